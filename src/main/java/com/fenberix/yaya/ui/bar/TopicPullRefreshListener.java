/*
 * Maps pull gestures to paging. Pulling down reloads from the first page and refreshes the header;
 * pulling up loads the page after maxId.
 */
package com.fenberix.yaya.ui.bar;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class TopicPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
   final TopicSubjectBar topicBar;

   TopicPullRefreshListener(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      // A null maxId also tells TopicSubjectMessageHandler to clear the old list before it adds
      // results.
      this.topicBar.maxId = null;
      this.topicBar.loadTopics(this.topicBar.maxId);
      this.topicBar.headView.refresh();
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      this.topicBar.loadTopics(this.topicBar.maxId);
   }
}
