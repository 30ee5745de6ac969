/*
 * Handles the user-search hit button. It sets searchType to 2 so that search queries users, hides
 * both hit buttons, stores the input as the keyword, and starts the search.
 */
package com.fenberix.yaya.ui.playwith;

import android.view.View;

class SearchUserClickListener implements View.OnClickListener {
    final LiveSearchActivity activity;

    SearchUserClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.searchType = 2;

        activity.liveHitButton.setVisibility(View.GONE);

        activity.userHitButton.setVisibility(View.GONE);

        activity.keyword = activity.searchInput.getText().toString();

        activity.search(activity.keyword);
    }
}
