package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: posts text and an image together.
 */
public class SendMultiMessageToWeiboRequest extends BaseRequest {
	public WeiboMultiMessage multiMessage;

	@Override
	boolean hasContent() {
		return multiMessage != null && (multiMessage.textObject != null || multiMessage.imageObject != null);
	}
}
