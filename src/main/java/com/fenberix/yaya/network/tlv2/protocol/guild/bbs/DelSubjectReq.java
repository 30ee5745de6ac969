/*
 * Carries the parameters for deleting a whole subject: appId, fenberixId and token identify the
 * caller, and subjectId and ownerFenberixId name the subject and its owner. It is filled either
 * through the constructor or through the empty constructor plus setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

public class DelSubjectReq {
	
	private String appId;
	private Long fenberixId;
	private Long subjectId;
	private Long ownerFenberixId;
	private String token;
	
	/**
	 * Same argument order as the DelReplyReq constructor. fenberixId, replyId, subjectId and
	 * ownerFenberixId are all Long, so a swapped argument still compiles.
	 */
	public DelSubjectReq(String appId, Long fenberixId, String token, Long replyId, Long subjectId, Long ownerFenberixId) {
		this.appId = appId;
		this.fenberixId = fenberixId;
		this.subjectId = subjectId;
		this.ownerFenberixId = ownerFenberixId;
		this.token = token;
	}
	
	public DelSubjectReq() {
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
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	@Override
	public String toString() {
		// Prints the five stored fields as pipe-separated key:value pairs, with the token
		// included.
		return "GetSubjectReplyReq:{appId:" + appId + "|fenberixId:" + fenberixId + "|subjectId:" + subjectId
				+ "|ownerFenberixId:" + ownerFenberixId + "|token:" + token + "}";
	}
	
}
