package com.fenberix.yaya.ui.bar;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped picture opens the viewer, where it can be deleted.
 */
class GuildTextBarGridItemClickListener implements AdapterView.OnItemClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarGridItemClickListener(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showImages(activity.photoList, position);
    }
}
