/*
 * Opens the topic subject detail screen for a tapped row in the star concert list, passing the
 * subject and the topic string.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

class StarConcertItemClickListener implements AdapterView.OnItemClickListener{
    final StarConcertBeforeActivity activity;
    final String topic;

    StarConcertItemClickListener(StarConcertBeforeActivity activity, String topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.v("StarConcertBeforeActivity", "position:" + position);
        // Storing the index lets the handler's message 2 later replace this entry. List position 1
        // maps to subjects index 0.
        activity.selectedIndex = position - 1;//从1开始 所以要-1
        Intent intent = new Intent(activity.getContext(), TopicSubjectDetail.class);
        intent.putExtra("info", activity.subjects.get(activity.selectedIndex));
        intent.putExtra("topic", topic);
        activity.startActivity(intent);
    }
}
