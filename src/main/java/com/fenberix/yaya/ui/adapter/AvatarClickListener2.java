/*
 * Handles a tap on a subject's avatar in the subject list. If the subject's author id equals the
 * signed-in user's id from the adapter's preferences, it opens the own-profile screen; otherwise
 * it opens the chat user info screen for that author.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.personal.OwnDataDetails;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 头像点击监听器
 */
class AvatarClickListener2 implements View.OnClickListener {
    SubjectListAdapter adapter;
    QuerySubject item;
    public AvatarClickListener2(SubjectListAdapter adapter,QuerySubject item) {
        this.adapter=adapter;
        this.item=item;
    }
    @Override
    public void onClick(View v) {
        // A null author id never matches, so it takes the other-user branch.
        if (item.getFenberixId() != null && item.getFenberixId().equals(adapter.userManager.getFenberixId())) {
            // 跳转到自己信息详情界面
            Intent intent = new Intent(adapter.context, OwnDataDetails.class);
            adapter.context.startActivity(intent);
        } else {
            IntentLauncher.openChatUserInfo(adapter.context, item.getFenberixId(), item.getNickName(), item.getIcon(), null);
        }
    }
}
