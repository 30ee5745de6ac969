/*
 * Closes JoinVoteErrorDialog when its OK button is tapped.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class DismissJoinErrorListener implements View.OnClickListener {
    final JoinVoteErrorDialog dialog;

    DismissJoinErrorListener(JoinVoteErrorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
         dialog.dismiss();
    }
}
