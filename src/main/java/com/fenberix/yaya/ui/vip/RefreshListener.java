/*
 * Pull-down refresh handler for the car grid. It requests the list with true and ignores the
 * return value; the grid's spinner stops in onGetCarGiftInfoRespEventMainThread.
 */
package com.fenberix.yaya.ui.vip;

import android.widget.GridView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnPullRefreshListener<GridView> {

    final CarMallFragment fragment;

    RefreshListener(CarMallFragment carMallFragment) {
        fragment = carMallFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        FenberixLive1.getInstance(fragment.getActivity()).getCarGiftInfoList(true, null);
    }
}
