package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: Weibo's answer to a share, carried back in an Intent's extras.
 */
public class BaseResponse {
	public static final int TYPE_SHARE = 1;

	public int errCode;
	public String errMsg;
	public String transaction;

	public int getType() {
		return TYPE_SHARE;
	}
}
