/*
 * Click listener for the gift detail screen that keeps a reference to its activity but does
 * nothing on a click.
 */
package com.fenberix.yaya.ui;

import android.view.View;

class GiftDetailNoopClickListener implements View.OnClickListener {
    final GiftDetailActivity activity;

    GiftDetailNoopClickListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
