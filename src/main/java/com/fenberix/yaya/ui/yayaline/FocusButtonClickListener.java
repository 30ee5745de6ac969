/*
 * Toggles whether the user shown in one attention-list row is followed. It sends a single-id
 * request through the adapter's owning fragment.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;

import java.util.ArrayList;
import java.util.List;

class FocusButtonClickListener implements View.OnClickListener {

	final RecommendUserFocusInfo recommendUserFocusInfo;
	final YayaLineAttentionFragment.AttentionUserAdapter adapter;

	FocusButtonClickListener(YayaLineAttentionFragment.AttentionUserAdapter adapter, RecommendUserFocusInfo recommendUserFocusInfo) {
		super();
		this.adapter = adapter;
		this.recommendUserFocusInfo = recommendUserFocusInfo;
	}

	@Override
	public void onClick(View v) {
		// A one-element list is built because attentionUsers takes a batch of ids.
		List<Long> fenberixIds = new ArrayList<Long>();
		fenberixIds.add(recommendUserFocusInfo.getFenberixId());
		// An isFocus of "0" means the user is not followed yet, so a follow ("1") is sent; any
		// other value sends an unfollow ("0").
		if (recommendUserFocusInfo.getIsFocus().equals("0")) {
			adapter.fragment.attentionUsers(fenberixIds, "1");
		} else {
			adapter.fragment.attentionUsers(fenberixIds, "0");
		}
	}

}
