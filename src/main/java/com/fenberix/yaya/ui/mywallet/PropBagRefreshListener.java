/*
 * Refreshes the prop bag list on pull-down. Pulling up does nothing.
 */
package com.fenberix.yaya.ui.mywallet;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

class PropBagRefreshListener implements PullRefreshRecyclerView.RefreshListener{
    
    final MyPropBagActivity activity; 
    
    PropBagRefreshListener(MyPropBagActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PtrFrameLayout ptrFrameLayout) {
        if (NetworkUtil2.isNetworkAvailable(activity)) {
            // Resets pageIndex before loading, so loadProps starts again from the first page.
            activity.pageIndex = 0;
            activity.loadProps();
        } else {
            ToastUtil.showToast(activity, R.string.network_error_promt);
            // Offline, no load is started, so the pull animation is ended here after the toast.
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * Left empty, so a pull-up neither loads data nor ends any refresh state.
     */
    @Override
    public void onPullUpToRefresh(PullRefreshRecyclerView scrollablePancakeRecyclerView) {
        
    }
}
