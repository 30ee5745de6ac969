/*
 * Sends clicks on the footer's retry text to the listener that LoadMoreFooterView holds at click
 * time, and does nothing when it has none.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.view.View;

class FooterClickListener implements View.OnClickListener{

    final LoadMoreFooterView owner;

    FooterClickListener(LoadMoreFooterView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.clickListener != null) {
            owner.clickListener.onClick(v);
        }
    }
}
