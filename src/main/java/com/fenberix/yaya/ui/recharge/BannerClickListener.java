/*
 * Click handler holding one banner. A click passes the banner's skip type, target, id and name to
 * SkipHandler, which opens the destination.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.SkipHandler;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Opens the target of the recharge screen's banner, as the other banners do through SkipHandler.
 */
class BannerClickListener implements View.OnClickListener {
	final RechargeMainActivity activity;
	final QueryBannerInfo banner;

	BannerClickListener(RechargeMainActivity activity, QueryBannerInfo banner) {
		this.activity = activity;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		// Without a network no skip is attempted; a toast explains why nothing opens.
		if (!NetworkUtil2.isNetworkAvailable(activity)) {
			ToastUtil.showToast(activity, activity.getString(R.string.network_error_promt));
			return;
		}
		SkipHandler.handleSkip(activity, banner.getSkipType(), banner.getSkipTarget(), null, banner.getBannerId(),
				banner.getName());
	}
}
