/*
 * Click listener that dismisses the given TaskRewardDialog; the dialog attaches it to its OK
 * button.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TaskRewardDialog dialog;

    DismissClickListener(TaskRewardDialog rewardDialog) {
        dialog = rewardDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
