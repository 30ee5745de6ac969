package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: a request sent to Weibo.
 */
public abstract class BaseRequest {
	public String transaction;

	/** Whether the request carries something to post. */
	abstract boolean hasContent();
}
