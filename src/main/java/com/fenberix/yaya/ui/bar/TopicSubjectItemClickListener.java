/*
 * Opens TopicSubjectDetail for a tapped hot subject. It passes the subject, its topic, the header
 * view's current manager flag and a hot marker set to true. The row position indexes subjects
 * directly.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 *
 * @Title: TopicSubjectItemClickListener.java
 * @Description: 帖子详情
 */
class TopicSubjectItemClickListener implements AdapterView.OnItemClickListener {

    final TopicSubjectHeadView headView;

    TopicSubjectItemClickListener(final TopicSubjectHeadView view) {
        this.headView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this.headView.context, TopicSubjectDetail.class);
        i.putExtra("info", this.headView.subjects.get(position));
        i.putExtra("topic", this.headView.topic);
        i.putExtra("is_manager", this.headView.isManager);
        i.putExtra("hot", true);
        this.headView.context.startActivity(i);
    }
}
