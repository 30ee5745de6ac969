/*
 * Pull-to-refresh handler for the comments list: pulling down restarts at page 0, pulling up
 * advances pageIndex by one, and both then call loadReplies.
 */
package com.fenberix.yaya.ui.photo;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class CommentsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final PhotoAlbumAllComments comments;

	CommentsRefreshListener(PhotoAlbumAllComments comments) {
		this.comments = comments;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 从第0页重新加载
		comments.pageIndex = 0;
		comments.loadReplies();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex is shared activity state, so it is changed before loadReplies runs; e.g. from
		// page 2, a pull-up asks for page 3.
		comments.pageIndex = comments.pageIndex + 1;
		comments.loadReplies();
	}
}
