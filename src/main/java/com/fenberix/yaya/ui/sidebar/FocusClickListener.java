/*
 * Handles the follow button in a UserListFragment row. A user whose focus is null or "0" is
 * followed with request value "1" unless that user is blacklisted, and any other user is
 * unfollowed with "0". Before either request it shows the fragment's progress dialog if it is
 * hidden, and it logs a separate stat event for each case. Afterwards it stores the row position
 * and the last row index on the fragment.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.ui.adapter.RecommendAttentionAdapter;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;

final class FocusClickListener implements RecommendAttentionAdapter.OnAttentionClickListener {

	private final UserListFragment fragment;

	FocusClickListener(UserListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAttentionClick(QueryUserInfo user, int position,
			int itemCount) {

		Log.d(fragment.tag, "关注状态：" + user.getFocus() + "position:" + position);

		String focusState = user.getFocus();
		if (null == focusState || focusState.equals("0")) {
			// 关注
			if(fragment.isBlockedNonFriend(user.getFenberixId())) {
				// A blacklisted user gets a toast instead of a request, and the fragment's stored
				// position stays as it was.
				ToastUtil.showToast(fragment.getActivity(), R.string.add_focus_but_in_black);
				return;
			} else {
				if(!fragment.progressDialog.isShowing()) {
					fragment.progressDialog.show();
				}
				StatEvents.logEvent(fragment.getActivity(),StatEvents.eventCode69);
				GirlLogic.focusUserReq(fragment.userSession.getFenberixId(),user.getFenberixId(), "1");
			}
			
		} else {
			if(!fragment.progressDialog.isShowing()){
           	 fragment.progressDialog.show();
			}
			StatEvents.logEvent(fragment.getActivity(),StatEvents.eventCode67);
			// 取消关注
			GirlLogic.focusUserReq(fragment.userSession.getFenberixId(),user.getFenberixId(), "0");
		}
		// Both fields are read in onFocusUserRespEventMainThread.
		fragment.lastRowIndex = itemCount - 1;
		fragment.clickedPosition = position;
	}
}
