/*
 * Opens the image viewer on parts[1] of a split chat message when the view is tapped; parts needs
 * at least two entries.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class ShareTextClickListener implements View.OnClickListener {
    final ChatMessageAdapter owner;
    final String[] parts;

    ShareTextClickListener(ChatMessageAdapter adapter, String[] parts) {
        this.owner = adapter;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openImageViewer(owner.context, parts[1]);
    }
}
