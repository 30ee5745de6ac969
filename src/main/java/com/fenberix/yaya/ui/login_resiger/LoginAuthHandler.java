/*
 * Turns third-party login results posted by the main login window into follow-up actions; arg1
 * picks the outcome (1 success, 2 error, 3 cancel). On success, what==20 parses a Weibo bundle
 * into a token, stores it and requests user info with type 3. The what==10 path reads openid and
 * access_token from a JSON object and requests type 2 with the Tencent app id. The error and
 * cancel paths dismiss the window's loading dialog and toast a message. The window's ssoLogic
 * carries on the login.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.util.log.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.fenberix.yaya.R;
import com.fenberix.yaya.third.tencent.TencentConstant;
import com.fenberix.yaya.third.weibo.WeiBoAccessTokenKeeper;
import com.fenberix.yaya.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginAuthHandler extends Handler {
	final LoginWindowMainActivity activity;

	LoginAuthHandler(LoginWindowMainActivity loginWindowMainActivity) {
		activity = loginWindowMainActivity;
	}

	/**
	 * Written only by the what==20 branch; the what==10 branch declares a local String with the
	 * same name, so it never touches this field.
	 */
	private Oauth2AccessToken accessToken;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1:
			if (msg.obj != null) {
				if (msg.what == 20) {
					accessToken = Oauth2AccessToken
							.parseAccessToken((Bundle) msg.obj);

					// An invalid session is dropped without a dialog, toast or request.
					if (accessToken.isSessionValid()) {
						String uid = accessToken.getUid();
						String token = accessToken.getToken();
						WeiBoAccessTokenKeeper.writeAccessToken(accessToken);

						// Shows the dialog only when it is not already up, so a repeated message
						// doesn't show it twice.
						if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
							activity.loadingDialog.setMessage(activity.getString(R.string.logining));
							activity.loadingDialog.setCancelable(true);
							activity.loadingDialog.show();
						}
						// Type 3 passes the Weibo token, an app key and uid; the app id and openId
						// slots stay null.
						activity.ssoLogic.getThirdUserInfoReq(activity.getContext(), 3, token, null, null,
								"YOUR_WEIBO_APP_KEY", uid, null);
					}
				} else if (msg.what == 10) {
					String openId = null;
					String accessToken = null;
					JSONObject jsonObject = (JSONObject) msg.obj;
					if (jsonObject == null) {
						if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
							activity.loadingDialog.dismiss();
						}

						ToastUtil.showToast(activity.getContext(), activity.getString(R.string.auth_type_error));
						return;
					}
					// If either key is missing, getString throws JSONException, and the catch
					// dismisses the dialog and shows the auth error toast instead of requesting
					// user info.
					try {
						openId = jsonObject.getString("openid");
						accessToken = jsonObject.getString("access_token");
						Logger.i(activity.TAG, "jsonObject：" + jsonObject);
					} catch (JSONException e) {
						Logger.e(activity.TAG, e.toString());
						Logger.i(activity.TAG, "QQ认证出错....");
						e.printStackTrace();
						if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
							activity.loadingDialog.dismiss();
						}

						ToastUtil.showToast(activity.getContext(), activity.getString(R.string.auth_type_error));
						return;
					}

					if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
						activity.loadingDialog.setMessage(activity.getString(R.string.logining));
						activity.loadingDialog.setCancelable(true);
						activity.loadingDialog.show();
					}
					activity.ssoLogic.getThirdUserInfoReq(activity.getContext(), 2, accessToken, TencentConstant.APP_ID,
							openId, null, null, null);
				}
			}
			break;
		case 2:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}

			// With an error object, the toast reads the auth_type_error text, a colon, then the
			// object's toString(); without one, just the text.
			String authResult = msg.obj != null ? msg.obj.toString() : null;
			if (authResult != null) {
				ToastUtil.showToast(activity.getContext(),
						activity.getString(R.string.auth_type_error) + ":" + authResult);
			} else {
				ToastUtil.showToast(activity.getContext(), activity.getString(R.string.auth_type_error));
			}
			break;

		// Cancel also dismisses any open loading dialog before the cancel toast.
		case 3:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			ToastUtil.showToast(activity.getContext(), activity.getString(R.string.auth_type_cancel));
			break;

		default:
			break;
		}
	}
}
