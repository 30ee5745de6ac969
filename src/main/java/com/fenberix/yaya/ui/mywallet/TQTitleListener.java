/*
 * Closes MyTQActivity when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TQTitleListener implements MyTitlebarView.OnLeftClickListener{
    
    final MyTQActivity activity;
    TQTitleListener(MyTQActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
    
    
}
