package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves. The stand-in plays the Weibo app: sendRequest answers at once, as Weibo would, by starting
 * the activity that made the API again (single top) with the answer in its extras (sent when the
 * request carries something to post); handleWeiboResponse reads it back and hands it to the
 * handler. Nothing leaves the device.
 */
public class WeiboShareSDK {

	/** The multi-message level this stand-in understands (text and image in one post). */
	static final int SUPPORTED_API = 10351;

	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new StandInShareAPI(context, appKey);
	}

	private static final class StandInShareAPI implements IWeiboShareAPI {
		private final Context context;
		private final String appKey;
		private boolean registered;

		StandInShareAPI(Context context, String appKey) {
			this.context = context;
			this.appKey = appKey;
		}

		@Override
		public boolean registerApp() {
			registered = appKey != null;
			return registered;
		}

		@Override
		public boolean isWeiboAppInstalled() {
			return true;
		}

		@Override
		public boolean isWeiboAppSupportAPI() {
			return true;
		}

		@Override
		public int getWeiboAppSupportAPI() {
			return SUPPORTED_API;
		}

		@Override
		public boolean checkEnvironment(boolean throwIfFailed) {
			return appKey != null;
		}

		@Override
		public boolean sendRequest(BaseRequest request) {
			if (request == null || !(context instanceof Activity)) {
				return false;
			}
			boolean sent = request.hasContent();
			Intent intent = new Intent(context, context.getClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("weibo.resp.errcode", sent ? 0 : 2);
			intent.putExtra("weibo.resp.errmsg", sent ? "sent" : "nothing to post");
			intent.putExtra("weibo.resp.transaction", request.transaction);
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || handler == null || !intent.hasExtra("weibo.resp.errcode")) {
				return false;
			}
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra("weibo.resp.errcode", 0);
			response.errMsg = intent.getStringExtra("weibo.resp.errmsg");
			response.transaction = intent.getStringExtra("weibo.resp.transaction");
			handler.onResponse(response);
			return true;
		}
	}
}
