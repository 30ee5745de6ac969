/*
 * Closes withdraw step three when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class StepthreeTitleListener implements MyTitlebarView.OnLeftClickListener{
    
    final WithDrawActivityStepthree stepthree;

    StepthreeTitleListener(WithDrawActivityStepthree activity){
        this.stepthree = activity;
    }

    @Override
    public void onLeftClick(View v) {
        stepthree.finish();
    }
}
