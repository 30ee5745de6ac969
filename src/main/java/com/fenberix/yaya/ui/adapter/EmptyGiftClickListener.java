package com.fenberix.yaya.ui.adapter;

import android.view.View;

/**
 * Reports a click on a slot without a gift record.
 */
class EmptyGiftClickListener implements View.OnClickListener {
    final int position;
    final GiftDynamicAdapter adapter;

    EmptyGiftClickListener(GiftDynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null record tells the listener that this position holds no gift record.
        adapter.listener.onPlayClick(null, position);
    }
}
