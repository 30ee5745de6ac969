/*
 * Receives results from third-party sign-in flows on UserInfoActivity's thread and turns them into
 * account-binding requests through SsoLogic.getUserBindingReq. Messages are routed first by arg1,
 * then by what. With arg1=1, what=20 carries a Weibo authorization Bundle, and what=10 carries a
 * JSON object holding openid and access_token. Binding is requested only while a current user
 * exists, but a valid Weibo token is saved with WeiBoAccessTokenKeeper either way. Messages with
 * arg1=2 do nothing.
 */
package com.fenberix.yaya.ui.sidebar;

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

class ThirdPartyBindHandler extends Handler {

    ThirdPartyBindHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    final UserInfoActivity activity;
    /**
     * This holds the last parsed Weibo token and is overwritten by each what=20 message.
     */
    private Oauth2AccessToken accessToken;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1: {
                if (msg.obj != null) {
                    if (msg.what == 20) {
                        Bundle values = (Bundle) msg.obj;
                        accessToken = Oauth2AccessToken.parseAccessToken(values);
                        // An invalid session is dropped without a binding request and without
                        // saving the token.
                        if (accessToken.isSessionValid()) {
                            String uid = accessToken.getUid();
                            String token = accessToken.getToken();

                            if (activity.userSession.getCurrentUser() != null) {

                                SsoLogic.getUserBindingReq(activity, token, null, null, 3, "YOUR_WEIBO_APP_KEY", uid, null, activity.userSession.getCurrentUser().getFenberixId());

                            }

                            WeiBoAccessTokenKeeper.writeAccessToken(accessToken);
                        }
                    }
                    if (msg.what == 10) {
                        JSONObject json = (JSONObject) msg.obj;
                        String token = null;
                        String openId = null;
                        try {
                            openId = json.getString("openid");
                            token = json.getString("access_token");
                        } catch (JSONException e) {
                            Log.i(activity.logTag, e.toString());
                            e.printStackTrace();
                            // break leaves the switch, so a JSON object missing either key sends
                            // no binding request.
                            break;
                        }

                        if (activity.userSession.getCurrentUser() != null) {
                            SsoLogic.getUserBindingReq(activity, token, TencentConstant.APP_ID, openId, 2, null, null, null, activity.userSession.getCurrentUser().getFenberixId());
                        }

                    }
                }
                break;
            }
            case 2: {
                if (msg.obj != null) {
                }
                break;
            }
        }
    }
}
