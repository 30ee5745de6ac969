/*
 * Handles a tap on a recommended group's join button. Groups already recorded locally for this
 * user are rejected with a toast. Otherwise the group's verify value chooses between a direct
 * request, the activity's join dialog, or a "cannot join" toast.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.adapter.GroupJoinAdapter;
import com.fenberix.yaya.util.ToastUtil;

class RecommendJoinClickListener implements
        GroupJoinAdapter.GroupJoinListener {

    final RecommendActivity activity;
    final Long fenberixId;

    RecommendJoinClickListener(RecommendActivity activity, Long fenberixId) {
        this.activity = activity;
        this.fenberixId = fenberixId;
    }

    @Override
    public void onGroupJoinClick(GroupInfo item) {
        // The duplicate check uses the id passed in at construction, not loginSession.
        if(ChatDbUtil.isRepeatGroupId(fenberixId, item.getGroupId())){
            ToastUtil.showToast(activity, activity.getString(R.string.already_join_this_group));
            return;
        }
        // With verify "1", the request is sent at once with a null message.
        if (item.getVerify().toString().equals("1")) {
            GroupLogic.groupApplyReq(item.getGroupId(),
                    activity.loginSession.getFenberixId(), null,
                    activity.loginSession.getNickName(),activity.loginSession.getUserInfo().getIconUrl());
            activity.progressDialog.show();
        } else if (item.getVerify().toString()
                .equals("3")) {
            activity.showJoinDialog(item);
        } else {
            ToastUtil.showToast(activity,activity.getString(R.string.group_can_not_join));
        }
    }
}
