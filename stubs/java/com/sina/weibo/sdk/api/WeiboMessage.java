package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: a message with one content object.
 */
public class WeiboMessage {
	public BaseMediaObject mediaObject;
}
