/*
 * Opens the detail screen for the chosen subject, with the extras "info" and "topic".
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;

class SubjectSelectListenerAlt implements SubjectListAdapter.OnAddImageListener {
   final TopicSubjectBar topicBar;

   SubjectSelectListenerAlt(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public void onAddImage(QuerySubject subject, int position) {
      // Remembering the row lets TopicSubjectMessageHandler later overwrite this entry with the
      // refreshed subject from message 2.
      this.topicBar.selectedPosition = position;
      Intent intent = new Intent(this.topicBar.getContext(), TopicSubjectDetail.class);
      intent.putExtra("info", subject);
      intent.putExtra("topic", this.topicBar.topic);
      this.topicBar.startActivity(intent);
   }
}
