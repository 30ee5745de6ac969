/*
 * Reloads the car list through MyCarsActivity.loadCars whenever the list is pulled to refresh.
 */
package com.fenberix.yaya.ui.mywallet;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class MyCarsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	
	final MyCarsActivity activity;
	
	MyCarsRefreshListener(MyCarsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadCars();
	}

}
