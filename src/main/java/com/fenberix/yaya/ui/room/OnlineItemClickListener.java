/*
 * Item click handler for the online list that only redirects a signed-out user to login; the
 * fragment field must be set before any click arrives.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.application.YayaApplication;

 class OnlineItemClickListener implements AdapterView.OnItemClickListener {
	
	RoomOnlineFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (YayaApplication.redirectToLoginIfNeeded(fragment.getActivity())) {
			return;
		}
	}
}
