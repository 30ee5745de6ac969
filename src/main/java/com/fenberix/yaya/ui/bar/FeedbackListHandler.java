/*
 * Applies feedback-list network results to YayaFeedbackListActivity on the handler's thread.
 * msg.what picks the case: 0 for a failed or timed-out query, 1 for a page of topic subjects, 2
 * for one refreshed subject. Page loads use activity.maxId as the paging cursor, where null means
 * the first page. The handler updates subjectList, the adapter, the empty view and the
 * pull-to-refresh state together.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.TextUtil;

/**
 *
 * @Title: FeedbackListHandler.java
 * @Description: 问题反馈处理
 */
class FeedbackListHandler extends Handler {

    final YayaFeedbackListActivity activity;

    FeedbackListHandler(final YayaFeedbackListActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // On failure, the empty view shows the error text and the no-network icon, and the
                // refresh spinner stops so the user can pull again.
                activity.emptyView.setText(R.string.loading_error);
                activity.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
                activity.showToast(R.string.request_data_timeout);
                activity.listView.onRefreshComplete();
                break;
            case 2:
                String resultStr2 = (String) msg.obj;

                GetSingleSubjectResp resp2 = null;
                try {
                    resp2 = new Gson().fromJson(resultStr2, GetSingleSubjectResp.class);
                } catch (JsonSyntaxException e) {

                }
                // The reply is applied only while a row is selected. selectedPosition is then
                // reset to -1, so a repeated reply cannot overwrite a row. A parse error leaves
                // resp2 null, and the message is ignored.
                if (resp2 != null && resp2.getSubject() != null && activity.selectedPosition != -1) {
                    activity.subjectList.set(activity.selectedPosition, resp2.getSubject());
                    if (activity.adapter != null) {
                        activity.adapter.updateSubjects(activity.subjectList);
                    }
                    activity.selectedPosition = -1;
                }
                break;
            case 1:
                activity.listView.onRefreshComplete();
                String resultStr = (String) msg.obj;

                Gson gson = new Gson();
                GetTopicSubjectResp result = null;
                try {
                    result = gson.fromJson(resultStr, GetTopicSubjectResp.class);
                } catch (JsonSyntaxException e) {

                }
                if (result != null && result.getSubjects() != null && result.getSubjects().size() > 0) {
                    // A null maxId marks the first page: old rows are dropped and both pull
                    // directions are enabled.
                    if (activity.maxId == null) {
                        activity.subjectList.clear();
                        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    activity.subjectList.addAll(result.getSubjects());
                    activity.adapter.updateSubjects(activity.subjectList);

                    // The id of the last row becomes the cursor for the next pull-up load.
                    activity.maxId = activity.subjectList.get(activity.subjectList.size() - 1).getId();
                } else {

                    // An empty first page clears stale rows. An empty later page keeps the rows
                    // and only tells the user that there is no more data.
                    if (activity.maxId == null) {
                        activity.subjectList.clear();
                        activity.adapter.updateSubjects(activity.subjectList);

                    }
                    activity.emptyView.setText(activity.getString(R.string.nobody_post_feedback));
                    activity.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);

                    if (activity.maxId != null) {
                        activity.showToast(R.string.data_over);
                    }
                }

                // More data is assumed only when parsing succeeded and TextUtil.isSizeAtLeast
                // accepts the page against pageCount.
                activity.listView.setHasMoreData(result != null && TextUtil.isSizeAtLeast(result.getSubjects(), activity.pageCount.longValue()));
                break;

        }
    }

}
