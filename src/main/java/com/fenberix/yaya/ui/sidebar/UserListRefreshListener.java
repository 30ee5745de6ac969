/*
 * Turns pulls on UserListFragment's list into page requests. With no network it sends message 0 to
 * the fragment's handler for an error toast and leaves page unchanged. Otherwise pull-down sets
 * page to 0 and pull-up advances it by one, each before calling loadUsers.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Message;
import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.NetworkUtil2;

/**
 * 列表刷新
 * 
 */
final class UserListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final UserListFragment fragment;

	UserListRefreshListener(UserListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restores BOTH, so pull-up paging is enabled again after a reload.
		fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
		if(!NetworkUtil2.isNetworkAvailable(fragment.getActivity())){
			Message msg = Message.obtain();
			msg.what = 0;
			fragment.handler.sendMessage(msg);
		}else{
			fragment.page = 0;
			fragment. loadUsers();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(!NetworkUtil2.isNetworkAvailable(fragment.getActivity())){
			Message msg = Message.obtain();
			msg.what = 0;
			fragment.handler.sendMessage(msg);
		}else{
			fragment.page ++;
			fragment. loadUsers();
		}
		
	}
}
