/*
 * Handles a tap on a banner image from BannerPagerAdapter: the tap is refused with a toast when
 * the network is down or when the previous accepted banner tap was 1000 ms ago or less; otherwise
 * the banner's skip type and target go to SkipHandler and a stat event is logged.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.SkipHandler;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;

class BannerClickListener implements View.OnClickListener {

	final BannerPagerAdapter pager;
	final QueryBannerInfo banner;
	BannerClickListener(BannerPagerAdapter bannerPagerAdapter, QueryBannerInfo banner) {
		this.pager = bannerPagerAdapter;
		this.banner = banner;
	}

	@Override
	public void onClick(View view) {
		if(!NetworkUtil2.isNetworkAvailable(pager.context)){
			ToastUtil.showToast(pager.context, pager.context.getString(R.string.network_error_promt));
			return;
		}
		long currentTime = System.currentTimeMillis();
		// The timestamp lives on the adapter, so all banners in one pager share a single throttle.
		// For taps at 5000 and 5800 ms, the second is rejected and leaves lastClickTime at 5000.
		if(currentTime - pager.lastClickTime > 1000){
			pager.lastClickTime = currentTime;
		}else{
			ToastUtil.showToast(pager.context, pager.context.getString(R.string.click_too_fast));
			return;
		}
		String skipType = banner.getSkipType();
		String skipTarget = banner.getSkipTarget();
		SkipHandler.handleSkip(pager.context, skipType, skipTarget, null, banner.getBannerId(), banner.getName());
		StatEvents.logEvent(pager.context, StatEvents.eventCode2);
	}
}
