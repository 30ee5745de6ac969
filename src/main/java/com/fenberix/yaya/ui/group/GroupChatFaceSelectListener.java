/*
 * Handles the emoji panel for the group chat input box. A selected emoji is converted to a
 * SpannableString and appended to messageEdit. The delete key removes either one character or a
 * whole trailing emoji token, depending on where the last "/" is.
 */
package com.fenberix.yaya.ui.group;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

/**
 * 表情点击监听
 */
class GroupChatFaceSelectListener implements FaceRelativeLayout.OnCorpusSelectedListener {

    final GroupChatActivity activity;

    GroupChatFaceSelectListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCorpusSelected(ChatEmoji emoji) {
        SpannableString spannableString = FaceConversionUtil.getInstace()
                .addFace(activity.getApplicationContext(), emoji.getId(),
                        emoji.getCharacter());
        // The emoji always goes at the end of the text, not at the cursor.
        activity.messageEdit.append(spannableString);
    }

    @Override
    public void onCorpusDeleted() {
        CharSequence text = activity.messageEdit.getText().toString();
        // Does nothing when the field is empty.
        if (text != null && activity.messageEdit.getText().toString().length() > 0) {
            int length = text.length();
            int i = text.toString().lastIndexOf("/");
            if (i != -1) {
            	// If the last "/" is more than 5 characters from the end, only one character is
            	// removed. For "/abcdef", length is 7 and i is 0, so 7 - 0 = 7 > 5 and only "f"
            	// goes. For "hi/abc", 6 - 2 = 4, so "/abc" is removed and "hi" is left.
            	if((length-i)>5){
                	activity.messageEdit.getText().delete(length -1, length);
                }else{
                	activity.messageEdit.getText().delete(i, length);
                }
            } else {
                // With no "/" in the text, the last character is removed.
                activity.messageEdit.getText().delete(length -1, length);
            }
        }
    }
}
