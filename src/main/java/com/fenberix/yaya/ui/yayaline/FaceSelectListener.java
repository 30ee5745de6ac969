/*
 * Connects the emoji panel to the reply input. Picking an emoji appends its converted spannable to
 * the activity's replyInput. The panel's delete key removes either a whole trailing face code or a
 * single character.
 */
package com.fenberix.yaya.ui.yayaline;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

class FaceSelectListener implements FaceRelativeLayout.OnCorpusSelectedListener {

    final YayaLineSubjectInfoActivity activity;

    FaceSelectListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCorpusSelected(ChatEmoji emoji) {
        SpannableString ss = FaceConversionUtil.getInstace().addFace(
                activity.getApplicationContext(),
                emoji.getId(),
                emoji.getCharacter());
        activity.replyInput.append(ss);
    }

    @Override
    public void onCorpusDeleted() {
        String oldString = activity.replyInput.getText().toString();
        if (oldString != null && oldString.length() > 0) {
            int endIndex = oldString.length();
            int faceIndex = oldString.lastIndexOf("/");
            // A face code is taken to start at the last '/'. For example, "ab/xyz" (length 6,
            // slash at 2, gap 4) loses "/xyz", while "a/bcdefg" (gap 7) loses only "g".
            if (faceIndex != -1) {
                // 最后五位作为表情截取
                if (endIndex - faceIndex > 5) {
                    activity.replyInput.getText().delete(endIndex - 1, endIndex);
                } else {
                    activity.replyInput.getText().delete(faceIndex, endIndex);
                }
            } else {
                activity.replyInput.getText().delete(endIndex - 1, endIndex);
            }
        }
    }
}
