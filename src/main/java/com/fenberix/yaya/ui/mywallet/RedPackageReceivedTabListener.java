/*
 * Switches RedPackageNoteActivity to the received-packets tab. After a one-second click guard it
 * clears the shown totals and the list, resets paging, sets queryType to "2" and starts a new
 * query. It then restyles both tab buttons and swaps the header and empty-state texts. It shares
 * lastSendTime, queryType and pageIndex with the sent-tab and refresh listeners.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * RedPackageNoteActivity 的监听器，切换到"收到的红包"Tab 并重新查询。
 */
class RedPackageReceivedTabListener implements View.OnClickListener {

    final RedPackageNoteActivity activity;

    RedPackageReceivedTabListener(RedPackageNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click within 1000 ms of the last accepted one is rejected. For example, after a click
        // accepted at 5000, a click at 5800 only toasts and one at 6001 passes. lastSendTime moves
        // only on accepted clicks, so rejected clicks do not extend the window.
        if ((System.currentTimeMillis() - this.activity.lastSendTime) <= 1000) {
            ToastUtil.showToast(this.activity.getContext(), this.activity.getString(R.string.click_too_fast));
        } else {
            this.activity.lastSendTime = System.currentTimeMillis();
            this.activity.numText.setText("0");
            this.activity.douyaText.setText("0.00");
            // The list is cleared and the adapter notified before the query, so rows from the
            // other tab are not shown while the new data loads.
            this.activity.packetList.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.pageIndex = 0;
            this.activity.queryType = "2";
            this.activity.queryPacketInfos(this.activity.queryType);

            this.activity.getSelectButton.setSelected(true);
            this.activity.outSelectButton.setSelected(false);
            this.activity.getSelectButton.setTextColor(this.activity.getContext().getResources().getColor(R.color.white));
            this.activity.outSelectButton.setTextColor(this.activity.getContext().getResources().getColor(R.color.black_2));
            this.activity.getRedText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_get_package));
            this.activity.getMoneyText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_get_money));
            this.activity.blackText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_empty_get_black));
            this.activity.grayText.setText(this.activity.getContext().getResources().getString(R.string.red_packet_empty_get_gray));

        }
    }
}
