/*
 * Shows UserListFragment's network error toast on the main thread for message 0, which
 * UserListRefreshListener sends when no network is available. Any other code is ignored.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

final class FragmentMessageHandler extends Handler{
	private final UserListFragment fragment;

	FragmentMessageHandler(UserListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 网络连接失败
		case 0:
			ToastUtil.showToast(fragment.getActivity(), R.string.network_error_promt);
			break;
		}
	}
}
