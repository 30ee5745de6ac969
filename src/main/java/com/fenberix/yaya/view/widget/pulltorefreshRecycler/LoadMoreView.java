/*
 * Contract between PullRefreshRecyclerView and its footer: visibility, retry wiring, and the
 * loading, no-more and idle states.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.view.View;

public interface LoadMoreView {
    void setHidden(boolean hidden);
    void setRetryListener(boolean pullUpEnabled, View.OnClickListener listener);
    void applyState();
    void showLoading();
    void showNoMore();
}
