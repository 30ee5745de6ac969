package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no Maven registry serves. The
 * stand-in plays the WeChat app: sendReq answers at once, as WeChat would, by starting the
 * activity that made the IWXAPI again (single top) with the answer in its extras; handleIntent
 * reads it back and hands it to the handler. A sign-in answers with an authorisation code for the
 * registered app id, a share answers sent. Nothing leaves the device.
 */
public class WXAPIFactory {

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXAPI(context, appId);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInWXAPI(context, appId);
	}

	private static final class StandInWXAPI implements IWXAPI {
		private final Context context;
		private String appId;

		StandInWXAPI(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String id) {
			appId = id;
			return id != null;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (req == null || appId == null) {
				return false;
			}
			BaseResp resp;
			if (req instanceof SendAuth.Req) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = appId + "-" + UUID.randomUUID().toString().replace("-", "");
				auth.state = ((SendAuth.Req) req).state;
				resp = auth;
			} else if (req instanceof SendMessageToWX.Req) {
				SendMessageToWX.Req share = (SendMessageToWX.Req) req;
				resp = new SendMessageToWX.Resp();
				if (share.message == null || (share.message.mediaObject != null && !share.message.mediaObject.checkArgs())) {
					resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
					resp.errStr = "invalid message";
				}
			} else {
				return false;
			}
			resp.transaction = req.transaction;
			if (!(context instanceof Activity)) {
				return false;
			}
			Bundle extras = new Bundle();
			resp.toBundle(extras);
			Intent intent = new Intent(context, context.getClass());
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtras(extras);
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			Bundle extras = intent == null ? null : intent.getExtras();
			if (extras == null || !extras.containsKey("wxapi.resp.type") || handler == null) {
				return false;
			}
			BaseResp resp;
			int type = extras.getInt("wxapi.resp.type");
			if (type == SendAuth.TYPE) {
				resp = new SendAuth.Resp();
			} else if (type == SendMessageToWX.TYPE) {
				resp = new SendMessageToWX.Resp();
			} else {
				return false;
			}
			resp.fromBundle(extras);
			handler.onResp(resp);
			return true;
		}
	}
}
