/*
 * On tap, hands the adapter's play callback the record found at the stored position at click time,
 * together with that position.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class GiftRecordItemClickListener implements View.OnClickListener {
    final int position;
    final GiftDynamicAdapter adapter;

    GiftRecordItemClickListener(GiftDynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPlayClick(adapter.records.get(position), position);
    }
}
