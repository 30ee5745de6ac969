package com.fenberix.yaya.ui.photo;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the emoji panel on PhotoAlbumAllComments and swaps the two toggle buttons, so openButton
 * shows again and closeButton hides, keeping them in step with the panel.
 */
class CommentsHideFaceListener implements OnClickListener {
	final PhotoAlbumAllComments comments;

	CommentsHideFaceListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public void onClick(View v) {
		comments.faceLayout.setVisibility(View.GONE);
		comments.openButton.setVisibility(View.VISIBLE);
		comments.closeButton.setVisibility(View.GONE);
	}
}
