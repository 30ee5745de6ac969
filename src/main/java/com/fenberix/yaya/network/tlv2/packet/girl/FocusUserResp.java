/*
 * Reply to the follow or unfollow request, tied to its module and message codes through the
 * class-level TlvMsg annotation rather than public fields. It carries a result code, a message,
 * the focus state and the fan count under tags 1 to 4. Every field is a boxed type, so any field
 * never set stays null and toString prints it as null.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 关注/取关用户请求返回
 */
@TlvMsg(moduleId = 106, msgCode = 308)
public class FocusUserResp extends TlvSignal{
	
	/**
	 * result is marked UINT32 and held in a Long so that the full unsigned 32-bit range, up to
	 * 4294967295, fits.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;			//返回码 	
	@TlvSignalField(tag = 2)
	private String msg;		//提示信息
	@TlvSignalField(tag = 3)
	private String focus;   //关注 F:I:关注;F:C:取消关注;
	@TlvSignalField(tag = 4)
	private Integer fansCount;  //粉丝数
	
	
	@Override
	public String toString() {
		return "FocusUserResp:{" + "result:"+result+"|msg:"+msg+"|focus:"+focus+"|fansCount:"+fansCount+"}";
	}
	
	public Integer getFansCount() {
		return fansCount;
	}

	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}

	public Long getResult() {
		return result;
	}
	public void setResult(Long result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getFocus() {
		return focus;
	}
	public void setFocus(String focus) {
		this.focus = focus;
	}
	
	
	
}
