/*
 * Closes the cars screen when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyCarsTitleListener implements MyTitlebarView.OnLeftClickListener{
    
    final MyCarsActivity activity;
    
    MyCarsTitleListener(MyCarsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
