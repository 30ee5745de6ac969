/*
 * Carries the parameters for deleting one reply under a subject. These are the caller's appId,
 * fenberixId and token, plus the replyId, the subjectId the reply belongs to, and the owner's id.
 * It can be filled through the six-argument constructor, or through the empty constructor and then
 * the setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

public class DelReplyReq {
	
	private String appId;
	private Long fenberixId;
	private String token;
	private Long replyId;
	private Long subjectId;
	private Long ownerFenberixId;
	
	/**
	 * Argument order differs from the field order: token comes third, before replyId. fenberixId,
	 * replyId, subjectId and ownerFenberixId are all Long, so two swapped arguments still compile.
	 */
	public DelReplyReq(String appId, Long fenberixId, String token, Long replyId, Long subjectId, Long ownerFenberixId) {
		this.appId = appId;
		this.fenberixId = fenberixId;
		this.token = token;
		this.replyId = replyId;
		this.subjectId = subjectId;
		this.ownerFenberixId = ownerFenberixId;
	}
	public DelReplyReq() {
		super();
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public Long getReplyId() {
		return replyId;
	}
	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}
	public Long getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}
	public Long getOwnerFenberixId() {
		return ownerFenberixId;
	}
	public void setOwnerFenberixId(Long ownerFenberixId) {
		this.ownerFenberixId = ownerFenberixId;
	}

	@Override
	public String toString() {
		// Builds a single line of pipe-separated key:value pairs for all six fields; a null field
		// prints as "null".
		return "GetSubjectReplyReq:{appId:" + appId + "|fenberixId:" + fenberixId + "|token:" + token + "|replyId:" + replyId
				+ "|subjectId:" + subjectId + "|ownerFenberixId:" + ownerFenberixId + "}";
	}

}
