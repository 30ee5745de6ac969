/*
 * Handles a game row's download button. Clicks that come within 800 ms of the last accepted click
 * are refused with a toast. An accepted click checks that external storage is mounted and the
 * network is connected, and shows a toast if either check fails. When both pass, it copies the
 * APK's download URL onto its game info and posts an OperationDownloadEvent with code "1" on the
 * default EventBus. The timestamp lives on the adapter, so the throttle covers all rows together.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.OperationDownloadEvent;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryApkInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.StorageUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

class DownloadClickListener implements View.OnClickListener {
    final GroupGameListAdapter.GroupGameViewHolder holder;
    final QueryApkInfo apkInfo;

    DownloadClickListener(GroupGameListAdapter.GroupGameViewHolder holder, QueryApkInfo apkInfo) {
        this.holder = holder;
        this.apkInfo = apkInfo;
    }

    @Override
    public void onClick(final View v) {
        // Example: last accepted click at 1000 ms and this click at 1500 ms gives 500 < 800, so
        // the toast shows and lastClickTime stays 1000.
        if (System.currentTimeMillis() - holder.adapter.lastClickTime < 800) {
            Toast.makeText(
                    holder.adapter.context,
                    holder.adapter.context.getString(R.string.click_too_fast),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The timestamp is taken before the storage and network checks, so a click refused by
            // those checks still starts a new 800 ms window.
            holder.adapter.lastClickTime = System.currentTimeMillis();
            if (!StorageUtil.isExternalStorageMounted()) {
                ToastUtil.showToast(holder.adapter.context, holder.adapter.context.getString(R.string.sdcard_error));
            } else if (!NetworkUtil2.isNetworkConnected(holder.adapter.context)) {
                ToastUtil.showToast(holder.adapter.context, holder.adapter.context.getString(R.string.network_exception));
            } else {
                // getQueryGameInfo must return non-null here, because setDownUrl is called on it
                // directly.
                QueryGameInfo gameInfo = apkInfo.getQueryGameInfo();
                gameInfo.setDownUrl(apkInfo.getDownUrl());

                apkInfo.setQueryGameInfo(gameInfo);
                // Code "1" marks this as the download operation; PauseClickListener posts the same
                // event type with "2".
                EventBus.getDefault().post(new OperationDownloadEvent(apkInfo.getQueryGameInfo(), "1"));
            }
        }
    }
}
