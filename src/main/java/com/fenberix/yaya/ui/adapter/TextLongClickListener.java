/*
 * Shows the paste popup anchored at a long-pressed text view; the view must be a TextView because
 * of the cast. Returning false leaves the long click unconsumed, so Android continues with its own
 * long-press handling.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class TextLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter owner;

    TextLongClickListener(ChatMessageAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        PastePopupWindow.showPastePopup(owner.context, view, (TextView) view);
        return false;
    }
}
