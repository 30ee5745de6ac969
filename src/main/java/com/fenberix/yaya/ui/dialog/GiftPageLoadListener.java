/*
 * Keeps the gift page indicators and grids in step with the page the ScrollLayout settles on. When
 * a page change completes, every dot gets the unselected image except the one at currentIndex. The
 * adapter of the grid now on screen is refreshed so its items redraw. onScreenChange does nothing.
 */
package com.fenberix.yaya.ui.dialog;

import android.widget.GridView;
import android.widget.ImageView;

import com.fenberix.live.sdk.lib.adapter.ChatGiftInfoAdapter;
import com.fenberix.live.sdk.lib.widget.ScrollLayout;
import com.fenberix.yaya.R;

class GiftPageLoadListener implements ScrollLayout.OnScreenChangeListenerDataLoad {
	final ChatGiftDialog dialog;

    GiftPageLoadListener(ChatGiftDialog chatGiftDialog)
    {
    	dialog = chatGiftDialog;
    }
	@Override
	public void onScreenChange(int currentIndex) {

	}

	@Override
	public void onScreenComplete(int currentIndex) {
		int pageCount = dialog.pageControl.getChildCount();
	for (int i = 0; i < pageCount; i++) {
		ImageView imageView = (ImageView) dialog.pageControl.getChildAt(i);
		int pageImageRes = R.drawable.live_sdk_page_indicator_focused;
		if (i == currentIndex) {
			pageImageRes = R.drawable.live_sdk_page_indicator;
		}
		imageView.setImageResource(pageImageRes);
	}

	// getChildAt returns null for an index with no page, so the null check skips the refresh then.
	GridView grid = (GridView) dialog.pageLayout.getChildAt(currentIndex);
	if (grid != null && grid.getAdapter() != null) {
		if (grid.getAdapter() instanceof ChatGiftInfoAdapter) {
			ChatGiftInfoAdapter adapter = (ChatGiftInfoAdapter) grid.getAdapter();
			adapter.notifyDataSetChanged();
		}
		
	}

	}
}
