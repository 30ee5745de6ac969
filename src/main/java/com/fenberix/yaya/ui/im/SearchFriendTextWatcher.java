/*
 * Runs a friend search on every text change in the search field, and clears the results when the
 * field becomes empty.
 */
package com.fenberix.yaya.ui.im;

import android.text.Editable;
import android.text.TextWatcher;

class SearchFriendTextWatcher implements TextWatcher
{
	final SearchFriendActivity activity;

    SearchFriendTextWatcher(SearchFriendActivity activity) {
        this.activity = activity;
    }


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
		String content = activity.searchEdit.getText().toString();
		// Any non-empty text starts a new search; an empty field clears the shared friends list
		// and refreshes the adapter, so no stale results remain.
		if (content != null && content.length() > 0) {
			activity.searchFriends(activity.searchEdit.getText().toString());
		}else{
			activity.friends.clear();
			activity.adapter.notifyDataSetChanged();
		}
	}
	
}
