/*
 * Connects the face picker to the message input of the second chat screen. Choosing a face appends
 * the styled text that FaceConversionUtil builds from the face's id and character. Deleting
 * removes either one character or a whole face code from the end of the input, judged by how far
 * the last slash lies from the end.
 */
package com.fenberix.yaya.ui.im;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

/**
 * 表情选择
 *
 */
class FaceSelectListener implements FaceRelativeLayout.OnCorpusSelectedListener {
    final UserChatActivity2 activity;

    FaceSelectListener(final UserChatActivity2 activity){
        this.activity = activity;
    }

    @Override
    public void onCorpusSelected(ChatEmoji emoji) {
        SpannableString spannableString = FaceConversionUtil.getInstace().addFace(activity.getApplicationContext(),
                emoji.getId(), emoji.getCharacter());
        activity.messageEdit.append(spannableString);
    }

    @Override
    public void onCorpusDeleted() {
        String str = activity.messageEdit.getText().toString();
        if(str != null && str.length() > 0) {
            // 最后一个字符的位置
            int lastTextIndex = str.length();
            // 最后一个斜杠所在的位置
            int lastCorpusIndex = str.lastIndexOf("/");
            if (lastCorpusIndex != -1) {
                // 如果最后一个字符和最后一个斜杠的下标差大于五，则说明待删除的字符并不是表情，删除一个字符即可，否则删除整个表情
                if (lastTextIndex - lastCorpusIndex > 5) {
                    activity.messageEdit.getText().delete((lastTextIndex-1), lastTextIndex);
                } else {
                    activity.messageEdit.getText().delete(lastCorpusIndex, lastTextIndex);
                }
            } else {
                // When there is no slash anywhere, only the last single character is deleted.
                activity.messageEdit.getText().delete((lastTextIndex-1), lastTextIndex);
            }
        }
    }
}
