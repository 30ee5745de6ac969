/*
 * Connects the emoji panel to the chat input of GroupDragActivity. A selected emoji is turned into
 * a styled SpannableString by FaceConversionUtil and appended to messageEdit. The panel's delete
 * key removes either a trailing emoji code or a single character.
 */
package com.fenberix.yaya.ui.group;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

class EmojiSelectListener implements FaceRelativeLayout.OnCorpusSelectedListener {
	final GroupDragActivity activity;

	EmojiSelectListener(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCorpusSelected(ChatEmoji emoji) {
		SpannableString sp = FaceConversionUtil.getInstace().addFace(activity.getApplicationContext(),
				emoji.getId(), emoji.getCharacter());
		activity.messageEdit.append(sp);
	}

	@Override
	public void onCorpusDeleted() {
		String text = activity.messageEdit.getText().toString();
		if (text == null || text.length() <= 0)
			return;
		int allLength = text.length();
		//末尾是表情代码时整体删除，否则删除最后一个字符
		int lastIndex = text.lastIndexOf("/");
		if (!(lastIndex == -1)) {
			// If the last "/" is at most 5 characters from the end, everything from it onward is
			// removed as one code. For "hi/abc" (length 6, slash at index 2), 6 - 2 = 4, so "/abc"
			// goes. For "/abcdefg", 8 - 0 = 8, so only the last character goes.
			if (allLength - lastIndex > 5) {
				activity.messageEdit.getText().delete(allLength - 1, allLength);
			} else {
				activity.messageEdit.getText().delete(lastIndex, allLength);
			}
		} else {
			activity.messageEdit.getText().delete(allLength - 1, allLength);
		}
	}
}
