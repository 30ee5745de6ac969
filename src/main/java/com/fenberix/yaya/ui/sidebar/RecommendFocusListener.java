/*
 * Follows the user whose row button was tapped in the recommend activity, always with request
 * value "1". It then stores that user as pendingUser and itemCount - 1 as lastRowIndex on the
 * activity.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.ui.adapter.RecommendAttentionAdapter;

final class RecommendFocusListener implements RecommendAttentionAdapter.OnAttentionClickListener {
	private final AttentionRecommendActivity activity;

	RecommendFocusListener(AttentionRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttentionClick(QueryUserInfo user,
			int position, int itemCount) {
		// 关注
		GirlLogic.focusUserReq(activity.preferences.getQueryUserInfo()
				.getFenberixId(), user.getFenberixId(), "1");
		activity.pendingUser = user;
		activity.lastRowIndex = itemCount - 1;
	}
}
