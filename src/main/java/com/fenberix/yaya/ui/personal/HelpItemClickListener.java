/*
 * Opens the help page's entries. Each tap looks up the tapped item's id and starts the beginner
 * guide, the feedback list or the about page, or hands off to IntentLauncher; the first two also
 * log a stat event.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.AboutYayaActivity;
import com.fenberix.yaya.ui.NoviceActivity;
import com.fenberix.yaya.ui.bar.YayaFeedbackListActivity;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

	final HelpActivity activity;

	HelpItemClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> l, final View v, final int position, final long id) {

		// Items are indexed by position minus one, so list position 1 maps to items[0]; ids other
		// than 1 to 4 do nothing.
		switch (activity.items.get(position-1).getId()) {
		case 1:
			Intent novice = new Intent(activity.getContext(), NoviceActivity.class);
			activity.startActivity(novice);
			StatEvents.logEvent(activity.getContext(), StatEvents.eventCode76);
			break;
		case 2:
			Intent feedback = new Intent(activity.getContext(), YayaFeedbackListActivity.class);
			activity.startActivity(feedback);
			StatEvents.logEvent(activity.getContext(), StatEvents.eventCode77);
			break;
		case 3:
			IntentLauncher.openUsingItem(activity.getContext());
			break;
		case 4:
			Intent aboutYaya = new Intent(activity.getContext(), AboutYayaActivity.class);
			activity.startActivity(aboutYaya);
			break;
		}
		
	}

}
