/*
 * Pause-button handler for a game row. It copies the APK's download URL onto its game info, then
 * posts an OperationDownloadEvent with code "2" on the default EventBus.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.OperationDownloadEvent;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryApkInfo;

import de.greenrobot.event.EventBus;

class PauseClickListener implements View.OnClickListener {
    final GroupGameListAdapter.GroupGameViewHolder holder;
    final QueryApkInfo apkInfo;

    PauseClickListener(GroupGameListAdapter.GroupGameViewHolder holder, QueryApkInfo apkInfo) {
        this.holder = holder;
        this.apkInfo = apkInfo;
    }

    @Override
    public void onClick(View v) {
        // getQueryGameInfo must return non-null, since setDownUrl is called on it directly.
        QueryGameInfo gameInfo = apkInfo.getQueryGameInfo();
        gameInfo.setDownUrl(apkInfo.getDownUrl());

        apkInfo.setQueryGameInfo(gameInfo);
        // Code "2" tells this apart from the download button's code "1" on the same event type.
        EventBus.getDefault().post(new OperationDownloadEvent(apkInfo.getQueryGameInfo(), "2"));
    }
}
