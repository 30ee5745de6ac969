/*
 * Request message for a feedback entry or report, filled through setters and sent with the public
 * module and code fields 0x5000 and 0x731. Its ten private fields map to TLV tags 1 to 10, and
 * toString prints all of them in tag order.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 问题反馈/举报请求
 */
@TlvVoMsg
public class UserFeedbackReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x731;

	/**
	 * Three ids here (this one, chairId and roomId) are UINT32 values carried in Longs, so values
	 * past 2147483647 still fit.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String type;

	/** 反馈内容 */
	@TlvSignalField(tag = 3)
	private String contect;

	@TlvSignalField(tag = 4)
	private String sloganUrl;

	/**
	 * The duration is a boxed Integer at tag 5, separate from the URL at tag 4, and it stays null
	 * when unset.
	 */
	@TlvSignalField(tag = 5)
	private Integer sloganDuration;

	/**
	 * Several strings travel in one List field at tag 6. setIconUrls stores the caller's list
	 * reference, so later edits to that list show up in this request.
	 */
	@TlvSignalField(tag = 6)
	private List<String> iconUrls;

	@TlvSignalField(tag = 7)
	private String ext;

	/**
	 * chairId and roomId share the UINT32-in-Long rule of the first id.
	 */
	@TlvSignalField(tag = 8, unsigned = Unsigned.UINT32)
	private Long chairId;

	@TlvSignalField(tag = 9, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 10)
	private String appId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setContect(String contect) {
		this.contect = contect;
	}

	public void setSloganUrl(String sloganUrl) {
		this.sloganUrl = sloganUrl;
	}

	public void setSloganDuration(Integer sloganDuration) {
		this.sloganDuration = sloganDuration;
	}

	public void setIconUrls(List<String> iconUrls) {
		this.iconUrls = iconUrls;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Prints all ten fields in tag order. A null list shows as null, and a filled list shows in
	 * its own toString form, such as [a, b].
	 */
	@Override
	public String toString() {
		return "UserFeedbackReq:{" + "fenberixId:" + fenberixId
				+ "|type:" + type
				+ "|contect:" + contect
				+ "|sloganUrl:" + sloganUrl
				+ "|sloganDuration:" + sloganDuration
				+ "|iconUrls:" + iconUrls
				+ "|ext:" + ext
				+ "|chairId:" + chairId
				+ "|roomId:" + roomId
				+ "|appId:" + appId + "}";
	}
}
