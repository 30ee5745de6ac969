/*
 * Runs on the topic bar's handler and applies fetch results to the shared subjects list. A page of
 * results is appended, and maxId moves to the last subject's id so that the next pull-up continues
 * from there. A null maxId marks a first-page load, which replaces the list. A single-subject
 * reply overwrites the entry at selectedPosition. Every message returns true.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.TextUtil;

class TopicSubjectMessageHandler implements Handler.Callback {
   final TopicSubjectBar topicBar;

   TopicSubjectMessageHandler(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public boolean handleMessage(Message message) {
      String json = null;
      GetTopicSubjectResp resp = null;
      // what: 0 = request failed, 1 = a page of subjects arrived, 2 = a single subject was reloaded
      switch(message.what) {
      case 0:
         this.topicBar.emptyView.setText(R.string.loading_error);
         this.topicBar.showToast(R.string.request_data_timeout);
         // On failure the dialog is also closed and the pull refresh ends, so the list is usable
         // again.
         this.topicBar.loadingDialog.dismiss();
         this.topicBar.listView.onRefreshComplete();
         break;
      case 1:
         this.topicBar.loadingDialog.dismiss();
         this.topicBar.listView.onRefreshComplete();
         json = (String)message.obj;
         Gson gson = new Gson();

         try {
            resp = gson.fromJson(json, GetTopicSubjectResp.class);
         } catch (JsonSyntaxException e) {
            ;
         }

         if(resp != null && resp.getSubjects() != null && resp.getSubjects().size() > 0) {
            // First page: the old entries are dropped and both pull directions are enabled.
            if(this.topicBar.maxId == null) {
               this.topicBar.subjects.clear();
               this.topicBar.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            this.topicBar.subjects.addAll(resp.getSubjects());
            this.topicBar.adapter.updateSubjects(this.topicBar.subjects);
            // For example, after 20 subjects are added, the id of subjects[19] becomes the cursor
            // for the next page.
            this.topicBar.maxId = this.topicBar.subjects.get(-1 + this.topicBar.subjects.size()).getId();
         } else {
            // An empty first page clears the list. An empty later page keeps the list and only
            // shows the no-more toast.
            if(this.topicBar.maxId == null) {
               this.topicBar.subjects.clear();
               this.topicBar.adapter.updateSubjects(this.topicBar.subjects);
            }

            // The empty text depends on whether the topic's key prefix is "groupId".
            if(AppConstants.getKeyPrefix(this.topicBar.topic).equals("groupId")) {
               this.topicBar.emptyView.setText(this.topicBar.getString(R.string.empty_dynamic_in_group));
            } else {
               this.topicBar.emptyView.setText(this.topicBar.getString(R.string.empty_dynamic_in_tieba));
            }

            if(this.topicBar.maxId != null) {
               this.topicBar.showToast(this.topicBar.getString(R.string.scroll_to_bottom_then_no_more));
            }
         }

         // TextUtil.isSizeAtLeast checks the returned list against pageSize. A null resp gives
         // false, which stops further pull-up loading.
         this.topicBar.listView.setHasMoreData(resp != null && TextUtil.isSizeAtLeast(resp.getSubjects(), this.topicBar.pageSize));
         break;
      case 2:
         String updateJson = (String)message.obj;
         GetTopicSubjectResp updateResp = null;

         try {
            updateResp = (new Gson()).fromJson(updateJson, GetTopicSubjectResp.class);
         } catch (JsonSyntaxException e) {
            ;
         }

         // A selectedPosition of -1 skips the update, as does an empty or unparsable reply.
         if(updateResp != null && updateResp.getSubjects() != null && updateResp.getSubjects().size() > 0 && this.topicBar.selectedPosition != -1) {
            // Only the first subject of the reply is used, and it replaces the list row that was
            // opened.
            QuerySubject updated = updateResp.getSubjects().get(0);
            this.topicBar.subjects.set(this.topicBar.selectedPosition, updated);
            if(this.topicBar.adapter != null) {
               this.topicBar.adapter.updateSubjects(this.topicBar.subjects);
            }
         }
      }

      return true;
   }
}
