/*
 * Edits the post text when the emoji panel reports a selection or a delete press.
 */
package com.fenberix.yaya.ui.bar;

import android.text.Editable;
import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

/**
 * 表情列表选中监听
 */
class GuildTextBarFaceListener implements FaceRelativeLayout.OnCorpusSelectedListener {
    final GuildTextBarActivity activity;

    GuildTextBarFaceListener(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @Override
    public void onCorpusSelected(ChatEmoji emoji) {
        // FaceConversionUtil turns the emoji into styled text. The text is inserted at the cursor
        // when the cursor lies inside the text. Otherwise, including when the cursor sits at the
        // very end, it is appended.
        SpannableString ss = FaceConversionUtil.getInstace().addFace(activity.getApplicationContext(), emoji.getId(), emoji.getCharacter());
        int index = activity.contentEdit.getSelectionStart();
        Editable et = activity.contentEdit.getEditableText();
        if (index >= 0 && index < et.length()) {
            et.insert(index, ss);
        } else {
            et.append(ss);
        }
    }

    @Override
    public void onCorpusDeleted() {
        String contentText = activity.contentEdit.getText().toString();
        if (contentText != null && contentText.length() > 0) {
            int end = contentText.length();
            // If the last slash is within five characters of the end, everything from that slash
            // on is removed. For example, in hi/abc the slash is 4 back, which leaves hi.
            // Otherwise, or when there is no slash, only the last character goes.
            int index = contentText.lastIndexOf("/");
            if (index != -1) {
                if (end - index > 5) {
                    activity.contentEdit.getText().delete(end - 1, end);
                } else {
                    activity.contentEdit.getText().delete(index, end);
                }
            } else {
                activity.contentEdit.getText().delete(end - 1, end);
            }

        }
    }
}
