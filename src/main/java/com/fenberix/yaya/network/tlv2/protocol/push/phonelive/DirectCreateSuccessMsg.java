/*
 * Holds a QueryUserDirectInfo together with a content string. It has getters, setters and a
 * pipe-separated toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

public class DirectCreateSuccessMsg {

	private QueryUserDirectInfo queryUserDirectInfo;
	private String content;

	@Override
	public String toString() {
		// The nested info prints through its own toString, so its braces end up inside this text.
		// With the info unset the output is
		// "DirectCreateSuccessMsg:{queryUserDirectInfo:null|content:hi}".
		StringBuffer buffer = new StringBuffer("DirectCreateSuccessMsg:{");
		buffer.append("queryUserDirectInfo:").append(queryUserDirectInfo)
				.append("|");
		buffer.append("content:").append(content);
		return buffer.append("}").toString();
	}

	public QueryUserDirectInfo getQueryUserDirectInfo() {
		return queryUserDirectInfo;
	}

	public void setQueryUserDirectInfo(QueryUserDirectInfo queryUserDirectInfo) {
		this.queryUserDirectInfo = queryUserDirectInfo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
