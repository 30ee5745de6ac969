/*
 * Carries one ad slot: an icon address, a jump type and a jump target, all strings bound to
 * TlvSignalField tags 1 to 3. It is marked @TlvVoMsg and has no module or message code.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 游戏广告位信息
 *
 */
@TlvVoMsg
public class QueryAdInfo extends TlvSignal {
	
	/**
	 * 广告Icon地址
	 */
	 @TlvSignalField(tag = 1)
	 private String adIconUrl;

     /**
      * 跳转类型:Url ,GameNews
      */
     @TlvSignalField(tag = 2)
     private String skipType;
     
     /**
      * 跳转目标:相应游戏id跳转，或者url跳转
      */
     @TlvSignalField(tag = 3)
     private String skipTarget;


    /**
     * Lists the three fields in tag order between QueryAdInfo:{ and }, separated by |; unset
     * fields print as null.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("QueryAdInfo:{");
        buffer.append("adIconUrl:").append(this.adIconUrl).append("|");
        buffer.append("skipType:").append(this.skipType).append("|");
        buffer.append("skipTarget:").append(this.skipTarget);
        buffer.append("}");

        return buffer.toString();
    }

	public String getAdIconUrl() {
		return adIconUrl;
	}

	public void setAdIconUrl(String adIconUrl) {
		this.adIconUrl = adIconUrl;
	}

	public String getSkipType() {
		return skipType;
	}

	/**
	 * Stores any string unchanged; nothing here checks it against a set of jump types.
	 */
	public void setSkipType(String skipType) {
		this.skipType = skipType;
	}

	public String getSkipTarget() {
		return skipTarget;
	}

	public void setSkipTarget(String skipTarget) {
		this.skipTarget = skipTarget;
	}
    
    

}
