/*
 * Keeps the feedback text within the activity's width limit and records whether the screen has
 * content. After each edit it copies the text into activity.content. It sets pendingExit false for
 * blank or over-limit text and true otherwise.
 */
package com.fenberix.yaya.ui.sidebar;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.util.TextUtil;

/**
 * Watches the feedback content and trims it to the maximum length.
 */
class FeedbackTextWatcher implements TextWatcher {

    private int selectionStart;

    private int selectionEnd;

    final YayaFeedbackActivity activity;

    FeedbackTextWatcher(YayaFeedbackActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence,
     * int ,int ,int )
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
     * int ,int ,int )
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Read before any setText below, which moves the cursor; these positions mark the span
        // removed on overflow.
        selectionStart = activity.editContent.getSelectionStart();
        selectionEnd = activity.editContent.getSelectionEnd();
        activity.content = activity.editContent.getText().toString();
        if (activity.content == null || activity.content.trim().length() == 0) {
            activity.pendingExit = false;
        } else {
            // Width comes from TextUtil.getStringWidth, not from a plain character count. On
            // overflow the character before the cursor, plus any selection, is deleted and the
            // field is rewritten. setText notifies this watcher again, so trimming repeats until
            // the width fits, and the cursor is then placed at the end.
            if (TextUtil.getStringWidth(s.toString()) > activity.maxContentLength) {
                activity.pendingExit = false;
                int removeLen = selectionStart - 1;
                s.delete(removeLen, selectionEnd);
                activity.editContent.setText(s);
                activity.editContent.setSelection(s.toString().length());

            } else {
                activity.pendingExit = true;
            }
        }
    }

}
