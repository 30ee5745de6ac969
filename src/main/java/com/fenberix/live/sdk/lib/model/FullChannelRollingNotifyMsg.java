/*
 * Holds a full-channel rolling notice as three strings, the content plus a skip type and a skip
 * target, stored verbatim with no parsing or checks.
 */
package com.fenberix.live.sdk.lib.model;

public class FullChannelRollingNotifyMsg {
	
	private String skipType;
	private String skipTarget;
	private String content;
	
	@Override
	public String toString() {
		// For example, content "hello" with both skip fields null yields
		// FullChannelRollingNotifyMsg:{skipType:null|skipTarget:null|content:hello}.
		return new StringBuffer("FullChannelRollingNotifyMsg:{")
		.append("skipType:").append(skipType)
		.append("|skipTarget:").append(skipTarget)
		.append("|content:").append(content)
		.append("}").toString();
	}
	
	public String getSkipType() {
		return skipType;
	}
	
	public void setSkipType(String skipType) {
		this.skipType = skipType;
	}
	
	public String getSkipTarget() {
		return skipTarget;
	}
	
	public void setSkipTarget(String skipTarget) {
		this.skipTarget = skipTarget;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
}
