/*
 * Opens the order detail screen for a tapped recharge record, passing the record, the game id and
 * the game name as extras. Records whose state is null are ignored.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class RechargeHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeHistoryActivity activity;

    RechargeHistoryItemClickListener(RechargeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The record index is the position minus one, so list position 1 maps to recordList index
        // 0, matching one leading row ahead of the records.
        if (activity.recordList.get(position - 1).getState() != null) {
            Intent intent = new Intent(activity, OrderdetailActivity.class);
            intent.putExtra("info", activity.recordList.get(position - 1));
            intent.putExtra("gameId", activity.gameId);
            intent.putExtra("gamename", activity.gameName);
            activity.startActivity(intent);
            Log.i(activity.TAG, activity.recordList.get(position - 1).getState() + "down");
        }
    }

}
