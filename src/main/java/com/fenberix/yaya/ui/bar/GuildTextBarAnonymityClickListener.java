package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Toggles whether the post is sent anonymously; the view's selected state shows the choice.
 */
class GuildTextBarAnonymityClickListener implements View.OnClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarAnonymityClickListener(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.anonymous = !activity.anonymous;
        activity.anonymityView.setSelected(activity.anonymous);
    }
}
