/*
 * Refreshes or extends the grid of group users on pull, but only while a user is logged in; with
 * no current user both gestures do nothing. Before the very first load, when page is 0 and no
 * users are held, the empty view is switched to a loading text and icon.
 */
package com.fenberix.yaya.ui.group;

import android.widget.GridView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupGirlPullListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    private final GroupGirlActivity activity;
    
    GroupGirlPullListener(GroupGirlActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Without a current user no query is sent and the grid keeps its state.
        if (activity.userManager.getCurrentUser() != null) {
            // Only when nothing has been loaded yet does the empty view show loading, so a refresh
            // over existing results leaves it alone.
            if (activity.page == 0 && activity.users.size() == 0) {
                activity.emptyView.setText(R.string.loading);
                activity.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
            }
            // Set after the check above, so the check sees the page value from before this
            // refresh.
            activity.page = 0;
            activity.queryGroupUsers();
        }
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (activity.userManager.getCurrentUser() != null) {
            if (activity.page == 0 && activity.users.size() == 0) {
                activity.emptyView.setText(R.string.loading);
                activity.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
            }
            // Page is kept, so the query continues from the activity's current page.
            activity.queryGroupUsers();
        }
    }
}
