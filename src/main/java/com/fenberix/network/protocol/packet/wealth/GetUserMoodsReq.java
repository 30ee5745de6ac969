/*
 * Request for a user's mood count, built from a user id and an app id through setters and routed
 * by moduleId 0x2400 and msgCode 0x01.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * @描述： 获取用户表情数量
 */
@TlvVoMsg
public class GetUserMoodsReq extends TlvSignal {
    /**
     * UINT32 in a Long, so the full range up to 4294967295 fits.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;  //用户ID
   
    @TlvSignalField(tag = 2)
    private String appId;
    
    /**
     * Only calls super; the routing field initializers still run afterwards.
     */
    public GetUserMoodsReq() {
        super();
    }

    public int moduleId = 0x2400;

    public int msgCode = 0x01;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		// Prints the two tagged fields only, not the routing numbers.
		return "GetUserMoodsReq [fenberixId=" + fenberixId + ", appId=" + appId + "]";
	}
    
}
