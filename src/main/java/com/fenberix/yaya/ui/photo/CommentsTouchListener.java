/*
 * Touch handler for PhotoAlbumAllComments: on each finger-down it folds away an open emoji panel
 * while the reply view is shown, and it always hides the soft keyboard.
 */
package com.fenberix.yaya.ui.photo;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenberix.live.sdk.lib.utils.InputUtil;

class CommentsTouchListener implements OnTouchListener {
	final PhotoAlbumAllComments comments;

	CommentsTouchListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏表情选择框
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (comments.replyView.getVisibility() == View.VISIBLE) {
				if (comments.faceLayout.getVisibility() == View.VISIBLE) {
					comments.faceLayout.setVisibility(View.GONE);
					comments.openButton.setVisibility(View.VISIBLE);
					comments.closeButton.setVisibility(View.GONE);
				}
			}
			InputUtil.hideSoftInput(comments.commentInput);
		}
		// Returning false leaves the touch unconsumed, so the touched view still gets its normal
		// scroll and click handling.
		return false;
	}
}
