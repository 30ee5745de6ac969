/*
 * Shows a paste popup for the long-pressed view, which must be a TextView because it is cast. It
 * returns false, so the long click is not consumed.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class TextLongClickListener3 implements View.OnLongClickListener {
    final GroupChatAdapter adapter;

    TextLongClickListener3(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        PastePopupWindow.showPastePopup(adapter.context, v, (TextView) v);
        return false;
    }
}
