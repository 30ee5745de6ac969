/*
 * Watches a name EditText on AddUserInformation and corrects the text after each edit. It reads
 * the field's cursor range and text, then applies the first rule that matches. Text equal to one
 * specific character sequence is cleared. Text with a space loses that space. Text whose measured
 * width exceeds 20 loses the characters around the cursor. Each correction shows a toast.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class InputLimitTextWatcher implements TextWatcher {
    final AddUserInformation activity;

    private int selectionStart;
    /**
     * 光标结束位置
     */
    private int selectionEnd;


    InputLimitTextWatcher(AddUserInformation addUserInformation) {
        activity = addUserInformation;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cursor range is captured before any edit, because the width rule deletes relative to
        // where the user was typing.
        selectionStart = activity.nameInput.getSelectionStart();
        selectionEnd = activity.nameInput.getSelectionEnd();
        String name = activity.nameInput.getText().toString();
        // An exact-match check only: the field is cleared when its whole content equals this
        // sequence, not when the sequence appears inside longer text.
        if (name.equals("\ud83d\ude01")) {
            ToastUtil.showToast(activity.thisContext(), activity.getString(R.string.can_not_input_this_char));
            activity.nameInput.setText("");
        } else if (name.contains(" ")) {
            ToastUtil.showToast(activity.thisContext(), activity.getString(R.string.can_not_input_this_char));
            // Removes the first space character; other characters are kept.
            int spaceIndex = s.toString().indexOf(' ');
            s.delete(spaceIndex, spaceIndex + 1);
            // Writing the edited text back and moving the cursor to the end keeps the field and
            // the Editable in step.
            activity.nameInput.setText(s);
            activity.nameInput.setSelection(s.toString().length());
        } else if (TextUtil.getStringWidth(s.toString()) > 20) {
            // Deletes from one character before the selection start up to the selection end. With
            // no selection this removes the character just typed. With a selection of 3 to 5 it
            // removes positions 2 to 4.
            s.delete(selectionStart - 1, selectionEnd);
            activity.nameInput.setText(s);
            activity.nameInput.setSelection(s.toString().length());
            ToastUtil.showToast(activity.thisContext(), activity.getString(R.string.input_limit));
        }
    }
}
