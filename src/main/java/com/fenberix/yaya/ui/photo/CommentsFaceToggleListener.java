package com.fenberix.yaya.ui.photo;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler on PhotoAlbumAllComments that only delegates to hideReplyInput, which holds all
 * the logic.
 */
class CommentsFaceToggleListener implements OnClickListener {
	final PhotoAlbumAllComments comments;

	CommentsFaceToggleListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View v) {
		comments.hideReplyInput();
	}
}
