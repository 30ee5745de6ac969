/*
 * Drives page loading from the pull gestures. Pulling down sets refreshing and re-requests page 0
 * so the reply replaces the list, after closing any load-more and clearing the no-more state.
 * Pulling up requests pageIndex + 1 to append, or shows a network-error toast when offline.
 */
package com.fenberix.yaya.ui.firstpage;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

class LiveRefreshListener implements PullRefreshRecyclerView.RefreshListener  {
	final LiveRecommendedFragment owner;
	
	LiveRefreshListener(LiveRecommendedFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPullDownToRefresh(PtrFrameLayout refreshView) {

		owner.refreshing = true;
		if (owner.recyclerView.isLoadingMore()) {
			owner.recyclerView.refreshComplete();
		}
		owner.recyclerView.setNoMore(false);
		owner.recyclerView.setEmptyText(5);
		owner.requestPage(0);
	}

	@Override
	public void onPullUpToRefresh(PullRefreshRecyclerView refreshView) {
		if (NetworkUtil2.isNetworkAvailable(owner.getActivity())) {
			owner.requestPage(owner.pageIndex + 1);
		} else {
			ToastUtil.showToast(owner.getActivity(),
					R.string.network_error_promt);
		}
	}
}
