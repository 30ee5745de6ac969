/*
 * Describes the outgoing add-user-score message. Two plain public int fields hold header values,
 * and three private body fields carry TlvSignalField tags for the TLV layer. The body can only be
 * filled through the setters, since there are no getters, and toString prints all three values for
 * logs.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 增加用户积分请求
 */
@TlvVoMsg
public class AddUserScoreReq extends TlvSignal {
    /**************消息头*******************/
    public int moduleKey = 9216;
    public int msgCode = 81;
    
    /**************消息内容*******************/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32) 
    private Long fenberixId;   /** 用户ID */
    
    @TlvSignalField(tag = 2) 
    private Integer score ; /** 积分 */
    
	@TlvSignalField(tag = 3) 
    private String appId ; /** 区分应用appCode */

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AddUserScoreReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|score:").append(score);
        sb.append("|appId:").append(appId);
        sb.append("}");
        return sb.toString();
    }

	/**
	 * Accepts null, which toString then prints as the word null.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

}
