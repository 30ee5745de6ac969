/*
 * Connects the emoji panel to the detail screen's message field: a chosen emoji becomes a face
 * span from FaceConversionUtil and is appended, and a delete removes a trailing slash-started
 * token or one character.
 */
package com.fenberix.yaya.ui.bar;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

class FaceSelectionListener implements FaceRelativeLayout.OnCorpusSelectedListener {
    final TopicSubjectDetail detail;

    FaceSelectionListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onCorpusSelected(ChatEmoji emoji) {
        SpannableString faceText = FaceConversionUtil.getInstace().addFace(this.detail.getApplicationContext(), emoji.getId(), emoji.getCharacter());
        this.detail.messageEdit.append(faceText);
    }

    public void onCorpusDeleted() {
        String text = this.detail.messageEdit.getText().toString();
        if (text != null && text.length() > 0) {
            int length = text.length();
            int lastSlash = text.lastIndexOf("/");
            if (lastSlash != -1) {
                // Example: "hi/f12" has length 6 and its last slash at 2, and 6-2=4 is not over 5,
                // so "/f12" is removed whole; a slash further back removes only the final
                // character.
                if (length - lastSlash > 5) {
                    this.detail.messageEdit.getText().delete(length - 1, length);
                } else {
                    this.detail.messageEdit.getText().delete(lastSlash, length);
                }
            } else {
                this.detail.messageEdit.getText().delete(length - 1, length);
            }
        }

    }
}
