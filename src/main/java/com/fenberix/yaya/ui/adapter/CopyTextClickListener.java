/*
 * Click handler that opens the image viewer with parts[1] in the chat adapter's context. The parts
 * array needs at least two elements, or the click throws ArrayIndexOutOfBoundsException.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class CopyTextClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final String[] parts;

    CopyTextClickListener(GroupChatAdapter adapter, String[] parts) {
        this.adapter = adapter;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openImageViewer(adapter.context, parts[1]);
    }
}
