/*
 * Request carrying sender and receiver ids, a room id, a mood value that defaults to 1, and ext
 * and appId strings. Callers fill these through setters, and the request is routed by the public
 * moduleId and msgCode fields.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class AddUserMoodsReq extends TlvSignal {
    /**
     * Sender id is unsigned 32-bit, as is receiveFenberixId, so both must fit in 0 to 4294967295.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    /** 接收者ID*/
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long receiveFenberixId;
    
    /**
     * An Integer here, so room ids above 2147483647 cannot be set, unlike the Long roomId in
     * UsePropReq.
     */
    @TlvSignalField(tag = 3)
    private Integer roomId;
        
	/** 表情类型*/
    @TlvSignalField(tag = 4)
    private Integer moods = 1;
    
    @TlvSignalField(tag = 5)
    private String ext;
    
    @TlvSignalField(tag = 6)
    private String appId;
    
    /**
     * Only calls super. The field initializers for moods, moduleId and msgCode still run after
     * super returns, wherever they sit in the class.
     */
    public AddUserMoodsReq() {
        super();
    }

    /**
     * Uses the same 0x2400 as UsePropReq; the msgCode of 0x03 separates this request from the
     * others in that module.
     */
    public int moduleId = 0x2400;

    public int msgCode = 0x03;

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

	public void setReceiveFenberixId(Long receiveFenberixId) {
		this.receiveFenberixId = receiveFenberixId;
	}

	public void setRoomId(Integer roomId) {
		this.roomId = roomId;
	}

	/**
	 * moods starts at 1, so a request built without this call keeps 1; null clears it.
	 */
	public void setMoods(Integer moods) {
		this.moods = moods;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		// Leaves out moduleId and msgCode, unlike UsePropReq's toString.
		return "AddUserMoodsReq [fenberixId=" + fenberixId + ", receiveFenberixId="
				+ receiveFenberixId + ", roomId=" + roomId + ", moods=" + moods
				+ ", ext=" + ext + ", appId=" + appId + "]";
	}
	
}
