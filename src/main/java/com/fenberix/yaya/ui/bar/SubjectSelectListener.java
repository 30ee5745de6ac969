/*
 * Opens the detail screen for a subject picked in the list. The subject goes as "info" and the
 * bar's topic as "topic".
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;

class SubjectSelectListener implements SubjectListAdapter.OnAddImageListener {
   final TopicSubjectBar topicBar;

   SubjectSelectListener(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public void onAddImage(QuerySubject subject, int position) {
      // Stored first, so that a later single-subject reply, message 2, can replace this list row.
      this.topicBar.selectedPosition = position;
      Intent intent = new Intent(this.topicBar.getContext(), TopicSubjectDetail.class);
      intent.putExtra("info", subject);
      intent.putExtra("topic", this.topicBar.topic);
      this.topicBar.startActivity(intent);
   }
}
