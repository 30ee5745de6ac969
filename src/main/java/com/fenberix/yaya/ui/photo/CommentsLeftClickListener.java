/*
 * Title bar back handler for PhotoAlbumAllComments: a tap finishes the comments screen with no
 * further checks.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class CommentsLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {
	final PhotoAlbumAllComments comments;

	CommentsLeftClickListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public void onLeftClick(View v) {
		comments.finish();
	}
}
