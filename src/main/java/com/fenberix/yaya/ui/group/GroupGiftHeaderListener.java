/*
 * Reloads the gift list from the start when the header of the pull-to-refresh view is pulled.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.view.widget.PullToRefreshView;

class GroupGiftHeaderListener implements PullToRefreshView.OnHeaderRefreshListener {

    private final GroupGiftActivity activity;
    
    GroupGiftHeaderListener(GroupGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Page is reset before loadGifts so the request starts from the first page.
        activity.page = 0;
        activity.loadGifts();
    }
}
