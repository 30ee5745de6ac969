/*
 * Carries a report against one subject. The caller is identified by appId, fenberixId and token,
 * the target by subjectId, and remark holds the reporter's explanation. Each field is null until
 * its setter runs.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 举报话题的请求参数
 */
public class ReportSubjectReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private Long subjectId; // 话题id

	/**
	 * toString prints the remark in full, so a long remark makes a long log line.
	 */
	private String remark; // 举报说明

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

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		return "ReportSubjectReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", subjectId=" + subjectId + ", remark=" + remark + "]";
	}
}
