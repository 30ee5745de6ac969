/*
 * Handles taps in the topic bar's action menu. The tapped ActionItem's id picks the text or the
 * voice posting screen, which is started with the bar's topic as its room name. The popup is then
 * closed after a short delay.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.ActionItem;

import java.util.List;

class BarMenuItemClickListener implements AdapterView.OnItemClickListener {
   final List items;
   final TopicSubjectBar topicBar;

   BarMenuItemClickListener(TopicSubjectBar topicBar, List items) {
      super();
      this.topicBar = topicBar;
      this.items = items;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // Ids other than 0 and 1 start no screen, but they still reach the delayed dismiss below.
      switch(((ActionItem)this.items.get(position)).getId()) {
      case 0:
         Intent textIntent = new Intent(this.topicBar.getContext(), GuildTextBarActivity.class);
         textIntent.putExtra("roomName", this.topicBar.topic);
         textIntent.putExtra("roomID", AppConstants.CODE_SERVER_ERROR);
         this.topicBar.startActivity(textIntent);
         break;
      case 1:
         Intent voiceIntent = new Intent(this.topicBar.getContext(), GuildVoiceBarActivity.class);
         voiceIntent.putExtra("roomName", this.topicBar.topic);
         voiceIntent.putExtra("roomID", AppConstants.CODE_SERVER_ERROR);
         this.topicBar.startActivity(voiceIntent);
      }

      // The popup closes 300 ms later on the bar's handler through DismissMenuRunnable, not at
      // once, and this happens for every id.
      this.topicBar.handler.postDelayed(new DismissMenuRunnable(this), 300L);
   }
}
