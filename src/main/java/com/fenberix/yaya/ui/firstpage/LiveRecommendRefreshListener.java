/*
 * Links pull gestures to the fragment's paging. Pulling down reloads page 0 as a replacing
 * refresh. Pulling up asks for the page after pageNo when a network is available, and otherwise
 * shows a toast.
 */
package com.fenberix.yaya.ui.firstpage;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

class LiveRecommendRefreshListener implements PullRefreshRecyclerView.RefreshListener {
    final LiveRecommendFragment fragment;

    LiveRecommendRefreshListener(LiveRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PtrFrameLayout frame) {
        fragment.refreshing = true;
        // A load-more still in progress is completed before the new request goes out.
        if (fragment.pullView.isLoadingMore()) {
            fragment.pullView.refreshComplete();
        }
        // Clears the end-of-data state left by an empty page, so pull-up works again.
        fragment.pullView.setNoMore(false);
        fragment.pullView.setEmptyText(5);
        fragment.requestPage(0);
    }

    @Override
    public void onPullUpToRefresh(PullRefreshRecyclerView view) {
        if (NetworkUtil2.isNetworkAvailable(fragment.getActivity())) {
            // refreshing stays unset here, so the answer is appended and advances pageNo.
            fragment.requestPage(fragment.pageNo + 1);
        } else {
            ToastUtil.showToast(fragment.getActivity(), R.string.network_error_promt);
        }
    }
}
