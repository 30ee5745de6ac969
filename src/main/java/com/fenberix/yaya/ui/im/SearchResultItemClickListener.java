/*
 * Opens a profile when a row in the add-friend results is tapped, but only while a network is
 * available; otherwise it shows a network-error toast. Tapping one's own entry opens the own-data
 * screen. Any other entry opens the chat user info screen with that user's id, nickname and icon
 * URL.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 搜索结果项点击监听器
 *
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final AddFriendActivity activity;

    SearchResultItemClickListener(final AddFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtil2.isNetworkAvailable(activity.getApplicationContext())) {
            ToastUtil.showToast(activity, activity.getString(R.string.network_exception));
        } else {
            // The list position is offset by one, so row 1 reads element 0 of userInfos. Ids are
            // compared by their string forms, so two Long ids of 42 match even when they are
            // different objects.
            if (((QueryUserInfo) activity.userInfos.get(position - 1)).getFenberixId().toString().
                    equals(activity.userManager.getCurrentUserInfo().getFenberixId().toString())) {
                //如果点击自己，直接跳转自己详情
                IntentLauncher.openOwnData(activity.getContext());
            } else {
                IntentLauncher.openChatUserInfo(activity, ((QueryUserInfo) activity.userInfos.get(position - 1)).getFenberixId(),
                        ((QueryUserInfo) activity.userInfos.get(position - 1)).getNickName(), ((QueryUserInfo) activity.userInfos.get(position - 1)).getIconUrl(), null);
            }
        }
    }
}
