/*
 * Mutable holder for six nullable boxed fields of a finish notice, exposed through getters and
 * setters and printed by toString as pipe-separated key:value pairs.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

public class DirectFinishedMsg {

	private Integer noticeType;
	private Long fenberixId;
	private String content;
	private Integer forceTime;
	private String reason;

	private Integer finishType;

	@Override
	public String toString() {
		// The print order differs from the declaration order: content moves to the end, so it is
		// the only entry without a trailing "|", for example
		// "DirectFinishedMsg:{noticeType:1|fenberixId:2|forceTime:null|reason:null|finishType:3|content:bye}".
		StringBuffer buffer = new StringBuffer("DirectFinishedMsg:{");
		buffer.append("noticeType:").append(noticeType).append("|");
		buffer.append("fenberixId:").append(fenberixId).append("|");
		buffer.append("forceTime:").append(forceTime).append("|");
		buffer.append("reason:").append(reason).append("|");
		buffer.append("finishType:").append(finishType).append("|");
		buffer.append("content:").append(content);
		return buffer.append("}").toString();
	};

	/**
	 * Every field is a wrapper type, so each getter returns null until its setter is called, and
	 * callers unboxing into int or long must check first.
	 */
	public Integer getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(Integer noticeType) {
		this.noticeType = noticeType;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getForceTime() {
		return forceTime;
	}

	public void setForceTime(Integer forceTime) {
		this.forceTime = forceTime;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getFinishType() {
		return finishType;
	}

	public void setFinishType(Integer finishType) {
		this.finishType = finishType;
	}

}
