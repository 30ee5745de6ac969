/*
 * Carries a user info response and, when run, passes its QueryUserInfo to the fragment's
 * bindUserInfo. The response is read only at run time.
 */
package com.fenberix.yaya.ui;

import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;

class UserInfoLoadRunnable implements Runnable {
    final UserInfoFragment fragment;
    final QueryUserInfoResp queryResp;

    UserInfoLoadRunnable(UserInfoFragment fragment, QueryUserInfoResp queryResp) {
        this.fragment = fragment;
        this.queryResp = queryResp;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.bindUserInfo(this.queryResp.getQueryUserInfo());
    }
}
