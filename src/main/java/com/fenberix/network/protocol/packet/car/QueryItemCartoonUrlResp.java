/*
 * Reply carrying the animation URL for one item, under module 113 and message 16. Its status and
 * text sit in tags 200 and 201, not the 208 and 209 used by the audio/video replies, so the result
 * tags of the two groups differ. Callers read cartoonUrl and itemId.
 */
package com.fenberix.network.protocol.packet.car;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 开播成功以后请求物品动画url
 * @ModuleClass(113)
 * @MessageType(16)
 */
@TlvMsg(moduleId = 113,msgCode=16)
public class QueryItemCartoonUrlResp extends TlvSignal {
	
	/**
	 * No default value is given, so it stays null until it is decoded or set, unlike the
	 * audio/video replies that start at 0.
	 */
	@TlvSignalField(tag = 200,unsigned=Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;
	
	@TlvSignalField(tag = 202)
	private String cartoonUrl;
	
	@TlvSignalField(tag = 203)
	private Integer itemId;
	
	/**
	 * result and msg have setters but no getters, so their values can be read only through
	 * toString.
	 */
	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getCartoonUrl() {
		return cartoonUrl;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	@Override
	public String toString() {
		return "QueryItemCartoonUrlResp [result=" + result + ", msg=" + msg
				+ ", cartoonUrl=" + cartoonUrl + ", itemId=" +itemId+ "]";
	}
	
}
