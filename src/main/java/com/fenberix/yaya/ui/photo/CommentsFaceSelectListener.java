/*
 * Connects the emoji panel to the comment input on PhotoAlbumAllComments: picking a face appends
 * its rendered span, and the panel's delete key removes either a whole face token or a single
 * character.
 */
package com.fenberix.yaya.ui.photo;

import android.text.SpannableString;

import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;

class CommentsFaceSelectListener implements FaceRelativeLayout.OnCorpusSelectedListener {
	final PhotoAlbumAllComments comments;

	CommentsFaceSelectListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public void onCorpusSelected(ChatEmoji emoji) {
		SpannableString ss = FaceConversionUtil.getInstace().addFace(comments.getApplicationContext(), emoji.getId(), emoji.getCharacter());
		comments.commentInput.append(ss);
	}

	@Override
	public void onCorpusDeleted() {
		CharSequence text = comments.commentInput.getText().toString();
		if (text != null && text.length() > 0) {
			int tLen = text.length();
			// A face token is taken to start at the last "/", and it is removed whole if that
			// slash lies within the last five characters; e.g. "hi/abc" (delT 4) becomes "hi",
			// while "a/bcdefg" (delT 7) loses only "g".
			int index = text.toString().lastIndexOf("/");
			if (index != -1) {
				int delT = tLen - index;
				if (delT > 5) {
					comments.commentInput.getText().delete(tLen - 1, tLen);
				} else {
					comments.commentInput.getText().delete(index, tLen);
				}
			} else {
				comments.commentInput.getText().delete(tLen - 1, tLen);
			}
		}
	}
}
