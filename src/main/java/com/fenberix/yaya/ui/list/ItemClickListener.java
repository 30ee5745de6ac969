/*
 * Opens the entry behind a tapped row of the ranking list. The row index is used directly as an
 * index into the fragment's rankItems, which holds the places after the top entry. On the charm
 * and hot lists a live charm entry opens its room; everything else opens the user's profile.
 */
package com.fenberix.yaya.ui.list;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.util.IntentLauncher;

/** 
 * 排行榜Item点击：正在直播则进入房间，否则打开用户资料
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final RankingListFragment fragment;
	ItemClickListener(RankingListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// The adapter always shows four rows, so a tap on a row with no loaded item does nothing.
		if (fragment.rankItems.size() >= index + 1) { // 有数据就显示
			Object userInfo = fragment.rankItems.get(index);
			// These defaults are passed on when the item is of neither billboard type.
			Long fenberixId = 0L;
			String nickname = "";
			String iconUrl = "";
			Long roomId = null;
			Integer isNotLiving = null;
			if (userInfo instanceof ChairCharmBillboard) {
				fenberixId = ((ChairCharmBillboard) userInfo).getFenberixId();
				nickname = ((ChairCharmBillboard) userInfo).getNickname();
				iconUrl = ((ChairCharmBillboard) userInfo).getIconUrl();
				isNotLiving = ((ChairCharmBillboard) userInfo).getIsNotLiving();
				roomId = ((ChairCharmBillboard) userInfo).getRoomId();
			} else if (userInfo instanceof UserWealthBillboard) {
				fenberixId = ((UserWealthBillboard) userInfo).getFenberixId();
				nickname = ((UserWealthBillboard) userInfo).getNickname();
				iconUrl = ((UserWealthBillboard) userInfo).getIconUrl();
			}
			// Only the charm and hot lists can open a room, and only when isNotLiving is 0 and a
			// room id is present.
			if ((fragment.rankType.equals("charm") || fragment.rankType.equals("hot")) && isNotLiving != null
					&& isNotLiving.equals(0) && roomId != null) {
				IntentLauncher.openLiveRoom(fragment.getActivity(), roomId);
			} else {
				IntentLauncher.openChatUserInfoDefault(fragment.getActivity(), fenberixId, nickname, iconUrl);
			}
		}
	}
}
