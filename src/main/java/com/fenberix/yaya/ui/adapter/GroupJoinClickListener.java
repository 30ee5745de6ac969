/*
 * Forwards a join-button click to the adapter's joinListener with this row's GroupInfo. Nothing
 * happens when no listener has been set.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.GroupInfo;

class GroupJoinClickListener implements View.OnClickListener {
    final GroupJoinAdapter adapter;
    final GroupInfo groupInfo;

    GroupJoinClickListener(GroupJoinAdapter adapter, GroupInfo groupInfo) {
        this.adapter = adapter;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(View v) {
        if (adapter.joinListener != null) {
            adapter.joinListener.onGroupJoinClick(groupInfo);
        }
    }
}
