/*
 * Receives third-party authorization results on a Handler and turns a successful one into a
 * user-info request through the activity's ssoLogic. For Weibo, the Bundle in msg.obj is parsed
 * into an access token, which is stored; its uid and token are then sent with type 3. For QQ, a
 * JSONObject supplies openid and access_token, which are sent with type 2 and the Tencent app id.
 * Error and cancel messages dismiss the activity's progress dialog if it is showing, then show a
 * toast.
 */
package com.fenberix.yaya.ui;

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

class LoginWeiboAuthHandler extends Handler {
    /**
     * Holds the last parsed Weibo token; it is replaced by every Weibo success message and kept by
     * this handler between messages.
     */
    private Oauth2AccessToken accessToken;
    final LoginActivity activity;

    LoginWeiboAuthHandler(LoginActivity activity) {
        this.activity = activity;
    }

    // arg1: 1 = authorized, 2 = authorization error, 3 = authorization cancelled
    // what: 20 = Weibo result, 10 = QQ result
    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                // A success message without a payload is dropped, and any progress dialog that is
                // showing stays up.
                if (msg.obj == null) {
                    return;
                }
                if (msg.what == 20) {
                    Bundle mapData = (Bundle) msg.obj;
                    this.accessToken = Oauth2AccessToken.parseAccessToken(mapData);
                    if (this.accessToken.isSessionValid()) {
                        String openId = this.accessToken.getUid();
                        String accessToken = this.accessToken.getToken();
                        // The token is stored before the user-info request starts.
                        WeiBoAccessTokenKeeper.writeAccessToken(this.accessToken);
                        // The dialog is configured and shown only if it exists and is not already
                        // visible, so a repeated success does not reset it.
                        if (this.activity.progressDialog != null && !this.activity.progressDialog.isShowing()) {
                            this.activity.progressDialog.setMessage(this.activity.getString(R.string.logining));
                            this.activity.progressDialog.setCancelable(true);
                            this.activity.progressDialog.show();
                        }
                        // A Weibo request uses type 3 and fills the app key and open id slots,
                        // leaving the QQ slots null.
                        this.activity.ssoLogic.getThirdUserInfoReq(this.activity, 3, accessToken, null, null, "YOUR_WEIBO_APP_KEY", openId, null);
                        return;
                    }
                    String code = mapData.getString("code");
                } else if (msg.what != 10) {
                    return;
                } else {
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (jsonObject == null) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        ToastUtil.showToast(this.activity, this.activity.getString(R.string.auth_type_error));
                        return;
                    }
                    // These start as null so they are assigned after the try; a missing key throws
                    // JSONException before any request is made.
                    String openId2 = null;
                    String accessToken2 = null;
                    try {
                        openId2 = jsonObject.getString("openid");
                        accessToken2 = jsonObject.getString("access_token");
                        Logger.info(LoginActivity.TAG, "jsonObject：" + jsonObject.names());
                    } catch (JSONException e) {
                        Logger.error(LoginActivity.TAG, e.toString());
                        Logger.info(LoginActivity.TAG, "QQ认证出错....");
                        e.printStackTrace();
                        // Both paths show the same auth_type_error toast; the dialog is dismissed
                        // first only if it exists and is showing.
                        if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                            ToastUtil.showToast(this.activity, this.activity.getString(R.string.auth_type_error));
                            return;
                        }
                        this.activity.progressDialog.dismiss();
                        ToastUtil.showToast(this.activity, this.activity.getString(R.string.auth_type_error));
                        return;
                    }
                    // As in the Weibo branch, the logging dialog is shown only if it exists and is
                    // hidden.
                    if (this.activity.progressDialog != null && !this.activity.progressDialog.isShowing()) {
                        this.activity.progressDialog.setMessage(this.activity.getString(R.string.logining));
                        this.activity.progressDialog.setCancelable(true);
                        this.activity.progressDialog.show();
                    }
                    // A QQ request uses type 2 and passes the Tencent app id and the openid,
                    // leaving the Weibo slots null.
                    this.activity.ssoLogic.getThirdUserInfoReq(this.activity, 2, accessToken2, TencentConstant.APP_ID, openId2, null, null, null);
                }
                return;
            // Error and cancel handling ignores msg.what, so Weibo and QQ failures are treated the
            // same.
            case 2:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                // When present, the error text comes from msg.obj.toString() and is added after a
                // colon, e.g. a payload "timeout" shows the auth_type_error text followed by
                // ":timeout".
                String message = msg.obj != null ? msg.obj.toString() : null;
                if (message != null) {
                    ToastUtil.showToast(this.activity, this.activity.getString(R.string.auth_type_error) + ":" + message);
                    return;
                } else {
                    ToastUtil.showToast(this.activity, this.activity.getString(R.string.auth_type_error));
                    return;
                }
            case 3:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                ToastUtil.showToast(this.activity, this.activity.getString(R.string.auth_type_cancel));
                return;
            // Any other arg1 value is ignored.
            default:
                return;
        }
    }
}
