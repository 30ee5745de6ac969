package com.fenberix.yaya.ui.photo;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the reply input on PhotoAlbumAllComments by delegating to
 * showReplyInput.
 */
class CommentsSendListener implements OnClickListener {
	final PhotoAlbumAllComments comments;

	CommentsSendListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View v) {
		comments.showReplyInput();
	}
}
