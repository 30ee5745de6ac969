package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: receives what IWeiboShareAPI.handleWeiboResponse finds in an Intent.
 */
public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse baseResponse);
	}
}
