/*
 * Forwards a click on whatever view it is attached to into TaskActivity1.openLottery, ignoring the
 * clicked view.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;

class LuckyLotteryClickListener implements View.OnClickListener {
    final TaskActivity1 activity;

    LuckyLotteryClickListener(TaskActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLottery();
    }
}
