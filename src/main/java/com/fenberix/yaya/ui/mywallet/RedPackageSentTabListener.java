/*
 * Switches RedPackageNoteActivity to the sent-packets tab, mirroring the received-tab listener. It
 * applies the same one-second guard on lastSendTime and the same reset of totals, list and
 * pageIndex. The differences are queryType "1", the sent button selected in white, and header and
 * empty-state texts switched to their sent variants.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * RedPackageNoteActivity 的监听器，切换到"发出的红包"Tab 并重新查询。
 */
class RedPackageSentTabListener implements View.OnClickListener {

    final RedPackageNoteActivity activity;

    RedPackageSentTabListener(RedPackageNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lastSendTime is shared with the received tab, so switching in either direction within a
        // second of the last accepted switch only shows the too-fast toast.
        if ((System.currentTimeMillis() - this.activity.lastSendTime) <= 1000) {
            ToastUtil.showToast(activity.getContext(), activity.getString(R.string.click_too_fast));
        } else {
            this.activity.lastSendTime = System.currentTimeMillis();

            this.activity.numText.setText("0");
            this.activity.douyaText.setText("0.00");
            this.activity.packetList.clear();
            this.activity.adapter.notifyDataSetChanged();
            // queryType is stored on the activity before querying so that later pull-to-refresh
            // calls keep loading the sent list.
            this.activity.queryType = "1";
            this.activity.pageIndex = 0;
            this.activity.queryPacketInfos(this.activity.queryType);

            this.activity.outSelectButton.setSelected(true);
            this.activity.getSelectButton.setSelected(false);
            this.activity.getSelectButton.setTextColor(this.activity.getContext().getResources().getColor(R.color.black_2));
            this.activity.outSelectButton.setTextColor(this.activity.getContext().getResources().getColor(R.color.white));
            this.activity.getRedText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_out_package));
            this.activity.getMoneyText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_gout_money));
            this.activity.blackText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_empty_out_black));
            this.activity.grayText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_empty_out_gray));

        }
    }
}
