/*
 * Reacts to a tap on a user row in the add-friend list. It first asks the chat database whether
 * that user already appears in the current user's groups, and if so shows a toast naming the user.
 * Otherwise, when the user has a wealth level, it opens the activity's add-friend dialog for that
 * user's id. In every other case it only logs an error.
 */
package com.fenberix.yaya.ui.im;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 对列表项的点击监听，弹出请求添加朋友对话框。
 */
class AddFriendItemClickListener implements View.OnClickListener {
    final QueryUserInfo userInfo;
    final AddFriendActivity.UserAdapter adapter;

    AddFriendItemClickListener(final AddFriendActivity.UserAdapter adapter, QueryUserInfo userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View view) {
        // 数据库已经存在该项，已经不能再添加
        if (ChatDbUtil.hasUserInfoInGroups(adapter.activity, adapter.activity.userManager.getFenberixId().longValue(), userInfo.getFenberixId().longValue())) {
            ToastUtil.showToast(adapter.activity, String.format(adapter.activity.getString(R.string.affirm_notify), userInfo.getNickName()));
        } else if(userInfo != null && userInfo.getWealthLevel() != null){
            // 显示添加朋友对话框
            adapter.activity.showAddFriendDialog(userInfo.getFenberixId());
        }else {
            Log.e("AddFriendActivity",adapter.activity.getContext().getResources().getString(R.string.parameter_anomaly));
        }

    }
}
