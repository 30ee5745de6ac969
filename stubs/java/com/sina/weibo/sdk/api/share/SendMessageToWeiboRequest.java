package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: posts a message with one content object.
 */
public class SendMessageToWeiboRequest extends BaseRequest {
	public WeiboMessage message;

	@Override
	boolean hasContent() {
		return message != null && message.mediaObject != null;
	}
}
