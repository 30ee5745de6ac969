/*
 * Item click handler for the novice list that passes the tapped banner's skip type, target, id and
 * name to SkipHandler.handleSkip.
 */
package com.fenberix.yaya.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.util.SkipHandler;

class NoviceBannerClickListener implements AdapterView.OnItemClickListener {

	final NoviceActivity activity;

	NoviceBannerClickListener(NoviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are offset by one against banners, so position 1 opens banners[0].
		QueryBannerInfo b = this.activity.banners.get(position - 1);
		SkipHandler.handleSkip(this.activity.getContext(), b.getSkipType(), b.getSkipTarget(), null, b.getBannerId(), b.getName());
	}

}
