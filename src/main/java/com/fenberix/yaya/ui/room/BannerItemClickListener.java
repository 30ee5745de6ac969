package com.fenberix.yaya.ui.room;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.ui.dialog.WebViewDialog;
import com.fenberix.yaya.util.SkipHandler;
import com.fenberix.yaya.util.StatEvents;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
	final LiveRoomActivity activity;

	BannerItemClickListener(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	/**
	 * Ignores clicks while the application sends the user to log in. The position indexes
	 * bannerList directly, so the list must match the adapter.
	 */
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		if (!YayaApplication.redirectToLoginIfNeeded(activity.getContext())) {
			StatEvents.logEvent(activity.getContext(), StatEvents.eventCode23);
			QueryBannerInfo queryBannerInfo = activity.bannerList.get(i);
			String skipType = queryBannerInfo.getSkipType();
			// skip type "1" opens the target as a web page inside a dialog
			if (skipType.equals("1")) {
				// The user's fenberixId is appended with "?", or with "&" when the target URL already
				// holds a query string.
				String target = queryBannerInfo.getSkipTarget();
				WebViewDialog webViewDialog = new WebViewDialog(activity, target + (target != null && target.contains("?") ? "&" : "?") + "fenberixId=" + activity.userSession.getFenberixId());
				webViewDialog.show();
			} else {
				// Every other skip type is passed on unchanged to SkipHandler.
				SkipHandler.handleSkip(activity.getContext(), queryBannerInfo.getSkipType(), queryBannerInfo.getSkipTarget(), null, queryBannerInfo.getBannerId(), null);
			}
		}
	}
}
