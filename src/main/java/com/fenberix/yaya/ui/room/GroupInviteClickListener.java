/*
 * Confirms a room invitation from the group list. When the dialog is accepted, it logs a
 * statistics event and has the fragment send the invite to the chosen group. Cancelling does
 * nothing.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.StatEvents;

class GroupInviteClickListener implements OnViewToggleClickListener {

	final GroupListFragment fragment;
	final QueryGroupInfo info;

	GroupInviteClickListener(GroupListFragment fragment, QueryGroupInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void onClick(View view, boolean confirm) {
		if (confirm) {
			StatEvents.logEvent(fragment.getActivity(), StatEvents.eventCode15);
			fragment.sendInviteMessage(info);
		}
	}

}
