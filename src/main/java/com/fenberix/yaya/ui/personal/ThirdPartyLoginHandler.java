/*
 * Handles third-party sign-in results for OwnDataDetails, dispatched first on msg.arg1 and then on
 * msg.what. For arg1 1 with a non-null obj, what 20 parses a Weibo token from a Bundle and what 10
 * reads openid and access_token from a JSONObject. In either case, if a user is already logged in,
 * it sends an account-binding request and shows the progress dialog. arg1 2 and any other arg1 do
 * nothing.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.third.tencent.TencentConstant;
import com.fenberix.yaya.third.weibo.WeiBoAccessTokenKeeper;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyLoginHandler extends Handler {
		private Oauth2AccessToken weiboToken;
		final OwnDataDetails details;
		
		ThirdPartyLoginHandler(OwnDataDetails details){
			this.details = details;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1:
				if (msg.obj == null) {
					break;
				}
				//微博登录
				if (msg.what == 20) {
					weiboToken = Oauth2AccessToken.parseAccessToken((Bundle) msg.obj);
					// An invalid or expired token skips both the binding request and saving the
					// token.
					if (weiboToken.isSessionValid()) {
						String uid = weiboToken.getUid();
						String accessToken = weiboToken.getToken();
						// 已登录进来的用户要绑定账号
						if (details.userSession.getUserInfo() != null) {
							SsoLogic.getUserBindingReq(details, accessToken,null,null,3,"YOUR_WEIBO_APP_KEY",uid,null,details.userSession.getUserId());
							details.progressDialog.show();
						}
						// 存储access_token
						WeiBoAccessTokenKeeper.writeAccessToken(weiboToken);
					}
				}
				if (msg.what == 10) {
					JSONObject jsonObject = (JSONObject) msg.obj;
					String openId;
					String accessToken;
					// A missing key throws JSONException, and the break then leaves the switch
					// without any binding request.
					try {
						// 腾讯登录
						openId = jsonObject.getString("openid");
						accessToken = jsonObject.getString("access_token");
					} catch (JSONException e) {
						 Log.i(OwnDataDetails.TAG, e.toString());
						 e.printStackTrace();
						 break;
					}
					// 已登录进来的用户要绑定账号
					if (details.userSession.getUserInfo() != null) {
						// This branch passes the app id and openId with type 2, while the Weibo
						// branch passes an app key and uid with type 3.
						SsoLogic.getUserBindingReq(details, accessToken,TencentConstant.APP_ID,openId,2,null,null,null,details.userSession.getUserId());
						details.progressDialog.show();
					}
				}
				break;
			case 2:
				// 登录时错误
				if (msg.obj == null) {
					break;
				}
				break;
			}
		}

	}
