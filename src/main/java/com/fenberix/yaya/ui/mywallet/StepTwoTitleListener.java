/*
 * Closes withdraw step two when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class StepTwoTitleListener implements MyTitlebarView.OnLeftClickListener{
    
    final WithDrawActivitySteptwo steptwo;

    StepTwoTitleListener(WithDrawActivitySteptwo activity){
        this.steptwo = activity;
    }

    @Override
    public void onLeftClick(View v) {
        steptwo.finish();
    }
}
