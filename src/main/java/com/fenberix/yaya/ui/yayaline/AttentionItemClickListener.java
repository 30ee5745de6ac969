/*
 * Opens the chat user-info screen for the recommended user whose list row was tapped. It passes
 * that user's id, nickname and avatar URL.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.util.IntentLauncher;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {

	final YayaLineAttentionFragment fragment;

	AttentionItemClickListener(YayaLineAttentionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter position is shifted by three before indexing userList, so position 3 maps to
		// the first user (index 0) and position 10 maps to index 7.
		RecommendUserFocusInfo recommendUserFocusUserInfo =fragment.userList.get(position -3);
		IntentLauncher.openChatUserInfo(fragment.getActivity(), recommendUserFocusUserInfo.getFenberixId(),recommendUserFocusUserInfo.getNickName(), recommendUserFocusUserInfo.getHeadUrl(), null);
	}

}
