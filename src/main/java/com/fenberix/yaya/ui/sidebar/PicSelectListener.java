/*
 * Handles taps in the feedback picture grid, where an "addFeedbackPic" entry stands in for the add
 * button. Tapping that entry opens the image picker, tapping a picture opens a preview, and delete
 * removes an entry and refreshes the activity's adapter.
 */
package com.fenberix.yaya.ui.sidebar;

import android.content.Intent;

import com.fenberix.yaya.ui.adapter.PicGridAdapter;
import com.fenberix.yaya.ui.bar.ImgFileListActivity;

import java.util.List;

class PicSelectListener implements PicGridAdapter.OnPicActionListener {
	final YayaFeedbackActivity activity;

	PicSelectListener(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddClick(List<String> paths, int position) {
		boolean shouldCallbackAdd = paths != null
				&& paths != null
				&& paths.get(position).equals("addFeedbackPic");
		if (shouldCallbackAdd) {
			Intent intent = new Intent(activity, ImgFileListActivity.class);
			// imagenum is photoList size minus one, so 3 entries give 2, with a limit of 3. The
			// picker's result comes back under request code 106.
			intent.putExtra("imagenum", activity.photoList.size() - 1);
			intent.putExtra("imagemax", 3);
			activity.startActivityForResult(intent, 106);
		}
	}

	@Override
	public void onPicClick(List<String> paths, int position) {
		if (paths != null) {
			activity.showPicPreview(paths, position);
		}
	}

	@Override
	public void onDeleteClick(List<String> paths, int position) {
		if (paths != null) {
			// Removing one of three real pictures leaves two, so the check below appends the
			// placeholder again.
			paths.remove(position);
			// put the "add picture" placeholder back while there is room for more pictures
			if (paths.size() < 3
					&& !paths.get(paths.size() - 1)
							.equals("addFeedbackPic")) {
				paths.add("addFeedbackPic");
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
