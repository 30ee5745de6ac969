package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * Right title-bar button: the menu is prepared before the popup is anchored below the button.
 */
class TopicRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
   final TopicSubjectBar topicBar;

   TopicRightClickListener(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public void onRightClick(View view) {
      // Must run before show so the popup shows the current items.
      this.topicBar.showActionMenu();
      this.topicBar.actionPopup.show(view);
   }
}
