/*
 * Opens the topic subject detail screen when the topic list adapter fires its add-image callback
 * for a subject, passing that subject and the topic.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

class StarConcertSubjectSelectListener implements GuildTopicListAdapter.OnAddImageListener{

    final StarConcertBeforeActivity activity;
    final String topic;

    StarConcertSubjectSelectListener(StarConcertBeforeActivity activity, String topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onAddImage(QuerySubject info, int position) {
        // Unlike the row click listener, this stores the adapter's position as is, without
        // subtracting one. The handler's message 2 later overwrites subjects at this index.
        activity.selectedIndex = position;
        Intent intent = new Intent(activity.getContext(), TopicSubjectDetail.class);
        intent.putExtra("info", info);
        intent.putExtra("topic", topic);
        activity.startActivity(intent);
    }
}
