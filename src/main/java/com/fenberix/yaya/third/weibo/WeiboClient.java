/*
 * Wraps the Sina Weibo SDK for an Activity: authorization, sharing, private-message requests and
 * app invites. The constructor builds a WeiboAuth and an IWeiboShareAPI from the same app key.
 * anthorize() chooses SSO or web authorization, and both report through the shared Handler as what
 * 20 with arg1 1 (complete, Bundle), 2 (error, message) or 3 (cancel). The caller must forward
 * onActivityResult to onDataResult so SSO can finish, and can then pass the returned Bundle to
 * sendWeiBoInvite.
 */
package com.fenberix.yaya.third.weibo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.InviteAPI;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@SuppressLint("Registered")
public class WeiboClient {

	private final String TAG = WeiboClient.class.getSimpleName();

	private Activity activity;

	private boolean isRegister;

	public IWeiboShareAPI mWeiboShareAPI;

	private WeiboAuth mWeiboAuth;

	/**
	 * This is set only by ssoAnthorize; until then it is null and onDataResult does nothing.
	 */
	public SsoHandler mSsoHandler;

	/**
	 * sendWeiBoInvite overwrites this with the token parsed from each Bundle it receives.
	 */
	private Oauth2AccessToken mAccessToken;

	/**
	 * This is the only source of text for getTextObj() and getSharedText(); it stays null until
	 * setSendText is called.
	 */
	private String sendText;


	public WeiboClient(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// The scope string lists every permission requested at authorization; the redirect URL
		// must match the one registered for the app key.
		mWeiboAuth = new WeiboAuth(this.activity,
					"YOUR_WEIBO_APP_KEY",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this.activity,
				"YOUR_WEIBO_APP_KEY");
		Log.d(TAG, "mWeiboAuth:" + mWeiboAuth + "mWeiboShareAPI:"
				+ mWeiboShareAPI);
	}

	public String getSendText() {
		return sendText;
	}

	public void setSendText(String sendText) {
		this.sendText = sendText;
	}

	/**
	 * The no-argument form wraps sendText; the private overload wraps whatever text is passed in.
	 */
	public TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = getSharedText();
		return textObject;
	}

	public String getSharedText() {
		return sendText;
	}

	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	public void sendMultiMessage(boolean ifTextShare) {
		// 1. 初始化微博的分享消息
		mWeiboShareAPI.registerApp();
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		// When ifTextShare is false the request is still sent, with no text object in the message.
		if (ifTextShare) {
			weiboMessage.textObject = getTextObj();
		}

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		Log.d(TAG, "weibo request:" + request.transaction + ",msg:"
				+ request.multiMessage);
		// 3. 发送请求消息到微博，唤起微博分享界面
		Log.d(TAG, "mWeiboShareAPI:" + mWeiboShareAPI);
		mWeiboShareAPI.sendRequest(request);
	}

	public void anthorize() {

		// SSO is used only when all three checks pass; any failure falls back to authorization
		// through WeiboAuth.
		boolean sso = mWeiboShareAPI.isWeiboAppInstalled()
				&& mWeiboShareAPI.isWeiboAppSupportAPI()
				&& mWeiboShareAPI.checkEnvironment(true);

		Log.d(TAG, "normal:" + sso);
		if (sso) {
			ssoAnthorize();
		} else {
			signatureAnthorize();
		}
	}

	private void ssoAnthorize() {
		// A new SsoHandler is stored on every call, so onDataResult forwards results to the most
		// recent one.
		mSsoHandler = new SsoHandler(activity, mWeiboAuth);
		Log.d(TAG, "mSsoHandler:" + mSsoHandler);
		mSsoHandler.authorize(new com.sina.weibo.sdk.auth.WeiboAuthListener() {
			
			@Override
			public void onComplete(Bundle values) {
				Log.d(TAG, "ssoAnthorize onComplete:" );
				// sendMessage queues the Message on the Handler's thread, unlike the direct
				// handleMessage call in the QQ client.
				handler.sendMessage(getMessage(20,
						1, values));
			}

			@Override
			public void onWeiboException(WeiboException e) {
				Log.d(TAG, "ssoAnthorize onWeiboException:" );
				handler.sendMessage(getMessage(20,
						2, e.getMessage()));
			}

			@Override
			public void onCancel() {
				Log.d(TAG, "ssoAnthorize onCancel");
				handler.sendMessage(getMessage(20,
						3, null));
			}
		});
	}

	private void signatureAnthorize(){
		// Web authorization reports through the same what and arg1 codes as SSO, so the Handler
		// cannot tell which path produced a result.
		mWeiboAuth
		.anthorize(new com.sina.weibo.sdk.auth.WeiboAuthListener() {

			@Override
			public void onComplete(Bundle values) {
				Log.d(TAG, "signatureAnthorize onComplete");
				handler.sendMessage(getMessage(20,
						1, values));
			}

			@Override
			public void onWeiboException(WeiboException e) {
				Log.d(TAG, "signatureAnthorize onWeiboException:" + e);
				handler.sendMessage(getMessage(20,
						2, e.getMessage()));
			}

			@Override
			public void onCancel() {
				Log.d(TAG, "signatureAnthorize onCancel");
				handler.sendMessage(getMessage(20,
						3, null));
			}
		});
	}

	/**
	 * Builds the invite payload, parses values into a token, and sends the invite only when that
	 * session is valid. The token is saved first, and the invite goes to the uid carried in that
	 * same token. Every result callback only logs.
	 */
	public void sendWeiBoInvite(Bundle values) {
		JSONObject param = new JSONObject();
		try {
			param.put("text", YayaApplication.getContext().getString(R.string.join_us_to_play_this_game));
			param.put("url", "http://app.sina.com.cn/appdetail.php?appID=YOUR_APP_ID");
			param.put("invite_logo", "http://images.example/hubweb/contents/123_499.jpg");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		if (mAccessToken.isSessionValid()) {
			String uid = mAccessToken.getUid();
			String token = mAccessToken.getToken();
			WeiBoAccessTokenKeeper.writeAccessToken(mAccessToken);
			InviteAPI inviteAPI = new InviteAPI(mAccessToken);
			inviteAPI.sendInvite(uid, param, new RequestListener() {
				
				@Override
				public void onIOException(IOException e) {
					Log.d(TAG, "sendWeiBoInvite onIOException");
				}
				
				@Override
				public void onError(WeiboException e) {
					Log.d(TAG, "sendWeiBoInvite onError");
				}
				
				@Override
				public void onComplete4binary(ByteArrayOutputStream stream) {
					Log.d(TAG, "sendWeiBoInvite onComplete4binary");
				}
				
				@Override
				public void onComplete(String response) {
					Log.d(TAG, "sendWeiBoInvite onComplete");
				}
			});
		}
	}

	/**
	 * Sends plain text as a single-message request and returns whatever sendRequest reports,
	 * without going through sendText.
	 */
	public boolean sendPrivateMsg(String shareText) {
		SendMessageToWeiboRequest sendMessageToWeiboRequest = new SendMessageToWeiboRequest();
		WeiboMessage message = new WeiboMessage();
		message.mediaObject = getTextObj(shareText);
		sendMessageToWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());
		sendMessageToWeiboRequest.message = message;
		return mWeiboShareAPI.sendRequest(sendMessageToWeiboRequest);
	}

	private void sendWeiboMessage(String sharedText, Bitmap shareImage) {
		if (mWeiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			if (TextUtil.isNotBlank(sharedText)) {
				weiboMessage.textObject = getTextObj(sharedText);
			}
			if (shareImage != null) {
				weiboMessage.imageObject = getImageObj(shareImage);
			}
			// 2. 初始化从第三方到微博的消息请求
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// 用transaction唯一标识一个请求
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;

			// 3. 发送请求消息到微博，唤起微博分享界面
			mWeiboShareAPI.sendRequest(request);
		} else {
			WeiboMessage weiboMessage = new WeiboMessage();
			if (shareImage != null) {
				weiboMessage.mediaObject = getImageObj(shareImage);
			} else if (TextUtil.isNotBlank(sharedText)) {
				weiboMessage.mediaObject = getTextObj(sharedText);
			}
			// 2. 初始化从第三方到微博的消息请求
			SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
			// 用transaction唯一标识一个请求
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.message = weiboMessage;

			// 3. 发送请求消息到微博，唤起微博分享界面
			mWeiboShareAPI.sendRequest(request);
		}
	}

	private TextObject getTextObj(String text) {
		TextObject textObject = new TextObject();
		textObject.text = text;
		return textObject;
	}

	private ImageObject getImageObj(Bitmap bitmap) {
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(bitmap);
		return imageObject;
	}

	Handler handler;

	/**
	 * Message.obtain takes a pooled Message; what identifies the client and arg1 the result type.
	 */
	final Message getMessage(int client, int type, Object obj) {
		Message msg = Message.obtain();
		msg.what = client;
		msg.arg1 = type;
		msg.obj = obj;
		return msg;
	}

	/**
	 * Call this from the Activity's onActivityResult; before ssoAnthorize has run it has no
	 * effect.
	 */
	public void onDataResult(int requestCode, int resultCode, Intent data) {
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
}
