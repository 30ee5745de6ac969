/*
 * Links pull gestures to the tab fragment. Pulling down reloads page 0 as a replacing refresh and
 * also reloads the banners. Pulling up asks for page pageNo + 1 when a network is available, and
 * otherwise shows a toast.
 */
package com.fenberix.yaya.ui.firstpage;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

class LiveRecommendTabRefreshListener implements PullRefreshRecyclerView.RefreshListener {
    final LiveRecommendTabFragment fragment;

    LiveRecommendTabRefreshListener(LiveRecommendTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PtrFrameLayout frame) {
        fragment.refreshing = true;
        // A load-more still in progress is completed before the refresh request is sent.
        if (fragment.recyclerView.isLoadingMore()) {
            fragment.recyclerView.refreshComplete();
        }
        // Resets the end-of-data state left by an empty page, so pull-up loading works again.
        fragment.recyclerView.setNoMore(false);
        fragment.recyclerView.setEmptyText(5);
        fragment.requestPage(0);

        // tabFragment is null until attachTabFragment has run.
        if (fragment.tabFragment != null) {
            fragment.tabFragment.loadBanners();
        }
    }

    @Override
    public void onPullUpToRefresh(PullRefreshRecyclerView view) {
        if (NetworkUtil2.isNetworkAvailable(fragment.getActivity())) {
            // refreshing is left unset, so the answer is appended and advances pageNo.
            fragment.requestPage(fragment.pageNo + 1);
        } else {
            ToastUtil.showToast(fragment.getActivity(), R.string.network_error_promt);
        }
    }
}
