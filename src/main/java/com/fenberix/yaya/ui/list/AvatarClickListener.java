/*
 * Handles a tap on the ranking fragment's top card by reading the fragment's topBillboard. A charm
 * entry whose isNotLiving is 0 and that has a room id opens that live room. Any other entry opens
 * the user's profile with its id, nickname and icon.
 */
package com.fenberix.yaya.ui.list;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 榜首点击：正在直播则进入房间，否则打开用户资料
 *
 */
class AvatarClickListener implements View.OnClickListener {
	final RankingListFragment fragment;

	AvatarClickListener(RankingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Nothing happens until a ranking response has set topBillboard.
		if (fragment.topBillboard != null) {
			Long fenberixId = null;
			String nickname = null;
			String iconUrl = null;
			if (fragment.topBillboard instanceof ChairCharmBillboard) {
				Integer isNotLiving = ((ChairCharmBillboard) fragment.topBillboard).getIsNotLiving();
				Long roomId = ((ChairCharmBillboard) fragment.topBillboard).getRoomId();
				// Both conditions are needed: a live flag without a room id falls through to the
				// profile.
				if (isNotLiving != null && isNotLiving.equals(0) && roomId != null) {
					IntentLauncher.openLiveRoom(fragment.getActivity(), roomId);
					return;
				} else {
					fenberixId = ((ChairCharmBillboard) fragment.topBillboard).getFenberixId();
					nickname = ((ChairCharmBillboard) fragment.topBillboard).getNickname();
					iconUrl = ((ChairCharmBillboard) fragment.topBillboard).getIconUrl();
				}
			} else if (fragment.topBillboard instanceof UserWealthBillboard) {
				fenberixId = ((UserWealthBillboard) fragment.topBillboard).getFenberixId();
				nickname = ((UserWealthBillboard) fragment.topBillboard).getNickname();
				iconUrl = ((UserWealthBillboard) fragment.topBillboard).getIconUrl();

			}
			// An entry of neither billboard type reaches here with all three values null.
			IntentLauncher.openChatUserInfoDefault(fragment.getActivity(), fenberixId, nickname, iconUrl);
		}

	}
}
