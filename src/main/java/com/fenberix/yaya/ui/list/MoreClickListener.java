/*
 * Opens RankingChildListActivity for the fragment's current rank type, passed as the "type" extra.
 * It then logs a statistics event for the charm and wealth lists; the hot list logs none.
 */
package com.fenberix.yaya.ui.list;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.util.StatEvents;

/**
 * 点击“更多”：打开完整排行榜
 *
 */
class MoreClickListener implements View.OnClickListener {
	final RankingListFragment fragment;

	MoreClickListener(RankingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), RankingChildListActivity.class);
		intent.putExtra("type", fragment.rankType);
		fragment.startActivity(intent);
		if (fragment.rankType.equals("charm")) {
			StatEvents.logEvent(fragment.getActivity(), StatEvents.eventCode28);
		} else if (fragment.rankType.equals("wealth")) {
			StatEvents.logEvent(fragment.getActivity(), StatEvents.eventCode32);
		}
	}
}
