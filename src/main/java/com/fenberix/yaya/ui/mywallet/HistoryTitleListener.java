/*
 * Closes the withdraw history screen when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class HistoryTitleListener implements MyTitlebarView.OnLeftClickListener{
    
    final WithDrawHistoryActivity activity;

    HistoryTitleListener(WithDrawHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
