/*
 * Drives paging for the add-friend list, which shows either keyword search results or hot users
 * depending on the activity's searching flag. Pulling down resets the activity's shared pageIndex
 * to 0 and requests that page. Pulling up increments the same counter and requests the next one.
 * Both handlers pass the fixed argument 6 with each request.
 */
package com.fenberix.yaya.ui.im;

import android.widget.ListView;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.UuidUtil;

/**
 * 添加朋友刷新数据
 *
 */
class AddFriendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AddFriendActivity activity;

    AddFriendRefreshListener(final AddFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Search requests reuse the activity's current keyword; for example, after two pull-ups
        // pageIndex is 2, and the keyword search asks for index 2.
        if (activity.searching) {
            activity.pageIndex = 0;
            //需要boolean属性，区分搜索和热门用户查询
            UserLogic.searchUsersReq(activity.userManager.getFenberixId(), activity.keyword, activity.pageIndex, 6);
        } else {
            //选择热门用户列表
            activity.pageIndex = 0;
            // Each hot-users request also carries a freshly generated uuid.
            UserLogic.queryHotUsersReq(activity.userManager.getFenberixId(), activity.pageIndex, 6, UuidUtil.generateUuid());
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.searching) {
            activity.pageIndex++;
            //需要boolean属性，区分搜索和热门用户查询
            UserLogic.searchUsersReq(activity.userManager.getFenberixId(), activity.keyword, activity.pageIndex, 6);
        } else {
            //选择热门用户列表
            activity.pageIndex++;
            UserLogic.queryHotUsersReq(activity.userManager.getFenberixId(), activity.pageIndex, 6, UuidUtil.generateUuid());
        }
    }
}
