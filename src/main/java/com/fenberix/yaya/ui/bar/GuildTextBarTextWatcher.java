package com.fenberix.yaya.ui.bar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the post text and its length display in step with the edit box.
 */
class GuildTextBarTextWatcher implements TextWatcher {
    final GuildTextBarActivity activity;

    GuildTextBarTextWatcher(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.content = s.toString();
        activity.contentCountView.setText(String.valueOf(s.length()));
    }
}
