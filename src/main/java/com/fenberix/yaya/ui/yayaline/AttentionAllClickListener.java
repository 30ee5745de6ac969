/*
 * Handles the header's follow-all button. It follows every user currently in the attention
 * fragment's list by sending status "1" with all their ids, and does nothing while the list is
 * empty.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

class AttentionAllClickListener implements View.OnClickListener {

	final YayaLineAttentionFragment fragment;

	AttentionAllClickListener(YayaLineAttentionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.userList != null && fragment.userList.size() > 0) {
			fragment.attentionUsers(fragment.getSelectedFenberixIds(), "1");
		}

	}

}
