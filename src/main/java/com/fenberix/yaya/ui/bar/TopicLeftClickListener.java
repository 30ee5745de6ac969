/*
 * Back button of the topic bar. It stops the list adapter's playback and then finishes the
 * activity.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TopicLeftClickListener implements MyTitlebarView.OnLeftClickListener {
   final TopicSubjectBar topicBar;

   TopicLeftClickListener(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public void onLeftClick(View view) {
      this.topicBar.adapter.stopPlayback();
      this.topicBar.finish();
   }
}
