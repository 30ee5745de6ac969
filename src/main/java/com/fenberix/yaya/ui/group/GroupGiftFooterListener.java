/*
 * Loads more gifts when the footer of the pull-to-refresh view is pulled, keeping the activity's
 * current page value.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.view.widget.PullToRefreshView;

class GroupGiftFooterListener implements PullToRefreshView.OnFooterRefreshListener {

private final GroupGiftActivity activity;
    
    GroupGiftFooterListener(GroupGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Unlike the header listener, page is not reset here.
        activity.loadGifts();
    }
}
