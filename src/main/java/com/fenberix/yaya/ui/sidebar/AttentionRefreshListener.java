/*
 * Handles pull-to-refresh gestures on AttentionActivity's focused-users list by turning each one
 * into a paged UserLogic.queryFocusUsers request. Both directions read and write the activity's
 * shared pageIndex, pageSize and loading fields. Pulling down resets to page 0, and pulling up
 * advances one page. While loading is set, gestures are ignored. When NetworkUtil2 reports no
 * network, a what=0 message goes to the activity's handler instead of a query.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Message;
import android.widget.ListView;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.UuidUtil;

class AttentionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    AttentionRefreshListener(AttentionActivity activity) {
        this.activity = activity;
    }
    
    final AttentionActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.loading) {
            if (!NetworkUtil2.isNetworkAvailable(AttentionActivity.instance)) {
                Message msg = Message.obtain();
                msg.what = 0;
                activity.handler.sendMessage(msg);
            } else {
                // Page 0 is requested afresh, so a later pull-up continues from page 1.
                activity.pageIndex = 0;
                UserLogic.queryFocusUsers(activity.userSession.getCurrentUser().getFenberixId(), activity.pageIndex, activity.pageSize, UuidUtil.generateUuid());
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.loading) {
            if (!NetworkUtil2.isNetworkAvailable(AttentionActivity.instance)) {
                Message msg = Message.obtain();
                msg.what = 0;
                activity.handler.sendMessage(msg);
            } else {
                // The index is incremented before the request is sent, so with pageIndex 2 a
                // pull-up asks for page 3.
                activity.pageIndex++;
                UserLogic.queryFocusUsers(activity.userSession.getCurrentUser().getFenberixId(), activity.pageIndex, activity.pageSize, UuidUtil.generateUuid());
            }
        }
    }
}
