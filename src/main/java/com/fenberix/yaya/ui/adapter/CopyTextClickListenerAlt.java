/*
 * Click handler that opens the image viewer for parts[1] in the chat adapter's context. The parts
 * array must hold at least two elements, or indexing fails with an exception.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class CopyTextClickListenerAlt implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final String[] parts;

    CopyTextClickListenerAlt(GroupChatAdapter adapter, String[] parts) {
        this.adapter = adapter;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openImageViewer(adapter.context, parts[1]);
    }
}
