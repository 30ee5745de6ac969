/*
 * Opens GiftDetailActivity for a tapped search result, passing the gift's collect id and the
 * current group id as extras.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.GiftDetailActivity;

class GroupGiftSearchItemClickListener implements AdapterView.OnItemClickListener {

    private final GroupGiftSearchActivity activity;
    
    GroupGiftSearchItemClickListener(GroupGiftSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getContext(), GiftDetailActivity.class);
        // The adapter position is one ahead of the index into gifts, so position 1 maps to
        // gifts.get(0) and position 3 to gifts.get(2).
        intent.putExtra("id", activity.gifts.get(position - 1).getGiftCollectId());
        intent.putExtra("groupId", activity.groupId);
        // Started from the search activity itself, so going back returns to the results.
        activity.startActivity(intent);
    }
}
