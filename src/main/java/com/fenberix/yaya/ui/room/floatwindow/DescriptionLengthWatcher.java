/*
 * Caps the red packet description at 30 characters. onTextChanged keeps the changed text, and
 * afterTextChanged checks its length; when it is over 30, it shows a limit toast, deletes the
 * character just before the cursor and writes the text back into the dialog's content input.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;

/**
 * 内容限制
 */
class DescriptionLengthWatcher implements TextWatcher {
    final RedPacketAddDialog dialog;
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    DescriptionLengthWatcher(RedPacketAddDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = dialog.contentInput.getSelectionStart();
        selectionEnd = dialog.contentInput.getSelectionEnd();
        // Each pass removes one character before the cursor, and the setText below fires this
        // watcher again, so the check repeats on the shortened text.
        if (lastText.length() > 30) {
            dialog.showToast(dialog.context.getString(R.string.red_packet_description_limit_length));
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            dialog.contentInput.setText(s);
            dialog.contentInput.setSelection(tempSelection);
        }
    }
}
