/*
 * Request to follow or unfollow another user: the caller sets both user ids and the focus string,
 * and each of these carries a TlvSignalField tag, 1 to 3, that identifies it in the TLV encoding.
 * moudleId and msgCode are plain public ints with no field annotation, and toString prints them
 * alongside the payload.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 关注/取关用户请求
 */
@TlvVoMsg
public class FocusUserReq extends TlvSignal{
	public int moudleId = 20480;
	public int msgCode = 307;
	
	/**
	 * Both ids are UINT32 on the wire but held as Long, because a value such as 3000000000 is
	 * above int's maximum of 2147483647.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId; 			//我的云频ID	
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long toFenberixId; 		//他的云频Id	
	@TlvSignalField(tag = 3)
	private String focus; 			//关注,取消 F:I:关注;F:C:取消关注;
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getToFenberixId() {
		return toFenberixId;
	}
	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
	public String getFocus() {
		return focus;
	}
	public void setFocus(String focus) {
		this.focus = focus;
	}
	
	@Override
	public String toString() {
		return "FocusUserReq [moudleId=" + moudleId + ", msgCode=" + msgCode
				+ ", fenberixId=" + fenberixId + ", toFenberixId=" + toFenberixId
				+ ", focus=" + focus + "]";
	}
	
}
