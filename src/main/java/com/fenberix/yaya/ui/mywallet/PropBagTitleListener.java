/*
 * Closes the prop bag screen when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class PropBagTitleListener implements MyTitlebarView.OnLeftClickListener{
    
    final MyPropBagActivity activity;
    
    PropBagTitleListener(MyPropBagActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
