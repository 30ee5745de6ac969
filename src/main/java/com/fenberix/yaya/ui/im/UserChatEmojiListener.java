/*
 * Connects the emoji panel to the chat input: a chosen emoji is appended as a styled span, and the
 * panel's delete key removes either a whole emoji code or a single character.
 */
package com.fenberix.yaya.ui.im;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

/**
 * 表情监听
 */
class UserChatEmojiListener implements FaceRelativeLayout.OnCorpusSelectedListener
{
	final UserChatActivity activity;

    UserChatEmojiListener(UserChatActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCorpusSelected(ChatEmoji emoji) {

		// FaceConversionUtil builds the span from the emoji's id and character.
		SpannableString spannableString = FaceConversionUtil.getInstace().addFace(activity.getApplicationContext(),
				emoji.getId(), emoji.getCharacter());
		activity.inputEdit.append(spannableString);

	}

	@Override
	public void onCorpusDeleted() {
		String content = activity.inputEdit.getText().toString();
		if (content != null && content.length() > 0) {
			int length = content.length();
			// A slash within the last five characters marks the start of an emoji code, which is
			// deleted whole: in "hi/abc" the slash is 4 from the end, so "/abc" is removed. In
			// "a/bcdefg" it is 7 from the end, so only "g" goes.
			int index = content.lastIndexOf("/");
			if (index != -1) {
				if (length - index > 5)
					activity.inputEdit.getText().delete(length - 1, length);
				else
					activity.inputEdit.getText().delete(index, length);
			} else
				activity.inputEdit.getText().delete(length - 1, length);
		}
	}

}
