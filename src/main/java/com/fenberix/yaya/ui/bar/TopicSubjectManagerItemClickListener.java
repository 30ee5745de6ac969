/*
 * Opens TopicSubjectDetail for a tapped hot subject like TopicSubjectItemClickListener. It sends
 * the manager flag captured when this listener was built, not the header view's flag at click
 * time.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TopicSubjectManagerItemClickListener implements AdapterView.OnItemClickListener {

    final TopicSubjectHeadView headView;

    final boolean isManager;

    TopicSubjectManagerItemClickListener(final TopicSubjectHeadView view, final boolean manager) {
        this.headView = view;
        this.isManager = manager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this.headView.context, TopicSubjectDetail.class);
        i.putExtra("info", this.headView.subjects.get(position));
        i.putExtra("topic", this.headView.topic);
        i.putExtra("is_manager", this.isManager);
        i.putExtra("hot", true);
        this.headView.context.startActivity(i);
    }
}
