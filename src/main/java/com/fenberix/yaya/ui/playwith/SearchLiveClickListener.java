/*
 * Handles the live-search hit button. It sets searchType to 3, hides both hit buttons, stores the
 * input text as the activity's keyword, and starts the search.
 */
package com.fenberix.yaya.ui.playwith;

import android.view.View;

class SearchLiveClickListener implements View.OnClickListener {
    final LiveSearchActivity activity;

    SearchLiveClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.searchType = 3;

        activity.liveHitButton.setVisibility(View.GONE);

        activity.userHitButton.setVisibility(View.GONE);

        activity.keyword = activity.searchInput.getText().toString();

        activity.search(activity.keyword);
    }
}
