/*
 * Carries one user share event as a TLV message: the app, the client OS, the sharer's id, a share
 * type, the channel used and a share code, each bound to a numbered tag by its field annotation.
 * The VIA_ constants hold the string codes that shareVia takes. moduleId 0xc100 and msgCode 7 are
 * plain public ints with no tag, so they sit beside the six tagged fields rather than among them.
 * toString renders the six fields in a pipe-separated key:value layout.
 */
package com.fenberix.yaya.network.tlv2.protocol.action;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 用户分享操作
 * </pre>
 */
@TlvVoMsg
public class UserShareAction extends TlvSignal {

	/**
	 * String codes for shareVia, one for each channel listed in the shareVia field comment; for
	 * example, VIA_WCHAT_LINE is "wxcc" and VIA_QZONE is "txcc".
	 */
	public static String VIA_WCHAT = "weixin";	//微信 
    public static String VIA_WEIBO = "weibo"; 	//微博
    public static String VIA_QQ = "tx-QQ"; 	//QQ
    public static String VIA_WCHAT_LINE = "wxcc"; 	//微信朋友圈
    public static String VIA_QZONE = "txcc"; 	//QZONE
    @TlvSignalField(tag = 1)
    private String appId; // 应用ID

    @TlvSignalField(tag = 2)
    private String osType; // 客户端的类型

    /**
     * Marked UINT32, so the id ranges from 0 to 4294967295. It is typed Long because values above
     * 2147483647 do not fit in an int.
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 云冒ID
    
    @TlvSignalField(tag = 4)
    private Integer shareType; // 分享类型
    
    /**
     * Free text on the wire; any string is accepted, including ones outside the VIA_ codes, and
     * the field stays null until it is set.
     */
    @TlvSignalField(tag = 5)
    private String shareVia; // 分享的渠道: weixin(微信)，weibo(微博)，tx-QQ(QQ)，wxcc(微信朋友圈)，txcc(QZONE)
    
    @TlvSignalField(tag = 6)
    private String sharedCode; // 分享码
    
    /**
     * Has no field annotation and so no tag number; 0xc100 is 49408 in decimal.
     */
    public int moduleId = 0xc100;
    
    public int msgCode = 7;
    
    public UserShareAction() {
        super();
    }

    @Override
    public String toString() {
        // Prints null for any field not yet set, for example
        // UserShareAction:{appId:null|osType:null|...}.
        return "UserShareAction:{" 
        				+ "appId:" + this.appId 
        				+ "|osType:" + this.osType 
        				+ "|fenberixId:" + this.fenberixId
        				+ "|shareType:" + this.shareType 
        				+ "|shareVia:" + this.shareVia 
        				+ "|sharedCode:" + this.sharedCode
        				+ "}";

    }

    
    public void toBiLog() {
    	StringBuilder paramValueStr =  new StringBuilder();
    	paramValueStr.append("appId:").append(appId).append("|")
						.append("osType:").append(osType).append("|")
						.append("fenberixId:").append(fenberixId).append("|")
						.append("shareType:").append(shareType).append("|")
						.append("shareVia:").append(shareVia).append("|")
						.append("sharedCode:").append(sharedCode);
	
    }
    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        this.appId = value;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String value) {
        this.osType = value;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public Integer getShareType() {
        return shareType;
    }

    public void setShareType(Integer value) {
        this.shareType = value;
    }

    public String getShareVia() {
        return shareVia;
    }

    public void setShareVia(String value) {
        this.shareVia = value;
    }

    public String getSharedCode() {
        return sharedCode;
    }

    public void setSharedCode(String value) {
        this.sharedCode = value;
    }

}
