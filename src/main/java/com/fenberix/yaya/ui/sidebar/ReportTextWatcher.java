/*
 * Keeps the report text in the activity's feedbackText and sets posting to whether it may be sent.
 * Blank text disables posting, and so does text wider than maxPhotoSize as measured by
 * TextUtil.getStringWidth.
 */
package com.fenberix.yaya.ui.sidebar;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenberix.yaya.util.TextUtil;

class ReportTextWatcher implements TextWatcher {
    final ReportActivity activity;
    private int selectionStart;
    private int selectionEnd;
    ReportTextWatcher(ReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        Log.i(ReportActivity.TAG, "监听到文字改变");
        selectionStart = activity.contentEdit.getSelectionStart();
        selectionEnd = activity.contentEdit.getSelectionEnd();
        activity.feedbackText = activity.contentEdit.getText().toString();
        if (activity.feedbackText == null  || activity.feedbackText.trim().length() == 0) {
            activity.posting = false;
        } else {
            if(TextUtil.getStringWidth(s.toString())>activity.maxPhotoSize){
                activity.posting = false;
                // An over-wide edit deletes from the character before the cursor through the
                // selection end, which requires the cursor to be past position 0. It then writes
                // the text back and moves the cursor to the end. Writing the text back runs this
                // watcher again, which re-checks the shortened text.
                s.delete(selectionStart - 1, selectionEnd);
                activity.contentEdit.setText(s);
                activity.contentEdit.setSelection(s.toString().length());
            }else{
                activity.posting = true;
            }
        }
    }

}
