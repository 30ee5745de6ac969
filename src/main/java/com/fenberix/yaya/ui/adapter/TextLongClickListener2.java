/*
 * Shows a paste popup anchored on the long-pressed view, which must be a TextView because it is
 * cast to one.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class TextLongClickListener2 implements View.OnLongClickListener {
    final GroupChatAdapter adapter;

    TextLongClickListener2(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onLongClick(View view) {
        PastePopupWindow.showPastePopup(adapter.context, view, (TextView) view);
        // Returning false leaves the long press unconsumed, so other long-press handling on the
        // view still runs.
        return false;
    }
}
