package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: a text to post.
 */
public class TextObject extends BaseMediaObject {
	public String text;
}
