/*
 * Opens the target of a tapped banner. The position indexes activity.banners directly, so that
 * list must be in the same order as the adapter. SkipHandler gets the banner's skip type, target,
 * id and name.
 */
package com.fenberix.yaya.ui.firstpage;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.util.SkipHandler;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
    final MainTabLiveRoomActivity activity;
    BannerItemClickListener(MainTabLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        QueryBannerInfo item = activity.banners.get(position);
        SkipHandler.handleSkip(activity, item.getSkipType(), item.getSkipTarget(), null, item.getBannerId(), item.getName());
    }
}
