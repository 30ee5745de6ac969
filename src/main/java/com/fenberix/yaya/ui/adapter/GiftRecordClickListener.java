/*
 * Passes the record at a fixed position, and that position, to the adapter's play callback on tap;
 * the record is looked up when clicked, not when bound.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class GiftRecordClickListener implements View.OnClickListener {
    final int position;
    final GiftDynamicAdapter adapter;

    GiftRecordClickListener(GiftDynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPlayClick(adapter.records.get(position), position);
    }
}
