/*
 * Reacts to the picture finishing loading by hiding the spinner and the picture and showing a
 * status line chosen by imageFlag. The other loader callbacks do nothing, so the spinner stays up
 * on failure or cancellation.
 */
package com.fenberix.yaya.ui.snapchat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenberix.yaya.R;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class SnapImageLoadListener implements ImageLoadingListener {

	final SnapChatActivity activity;

	  SnapImageLoadListener(SnapChatActivity act) {
	    activity = act;
	  }

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		//加载完成，隐藏进度条和图片，显示内容文字
		activity.loadingProgress.setVisibility(View.GONE);
		activity.contentText.setVisibility(View.VISIBLE);
		activity.picImage.setVisibility(View.GONE);
		// Flag 0 means already viewed, so the destroyed notice is shown. Any other value shows the
		// long-press prompt.
		if (activity.imageFlag == 0) {
			Drawable top = activity.getResources().getDrawable(R.drawable.ic_snapchat_view);
			// setCompoundDrawables draws with the drawable's current bounds, so they are set to
			// its minimum size first; otherwise the icon would have no size.
			top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
			activity.contentText.setCompoundDrawables(null, top, null, null);
			activity.contentText.setText(activity.getString(R.string.pic_destruction));
		}else{
			Drawable top = activity.getResources().getDrawable(R.drawable.ic_snapchat_no_view);
			top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
			activity.contentText.setCompoundDrawables(null, top, null, null);
			activity.contentText.setText(activity.getString(R.string.long_click_read));
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	  
}
