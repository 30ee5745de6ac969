/*
 * Opens the image viewer on the value in parts[1] of a split chat message when the view is tapped,
 * so parts must have at least two entries.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class PlainTextClickListener implements View.OnClickListener {
    final ChatMessageAdapter owner;
    final String[] parts;

    PlainTextClickListener(ChatMessageAdapter chatMessageAdapter, String[] parts) {
        owner = chatMessageAdapter;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openImageViewer(owner.context, parts[1]);
    }
}
