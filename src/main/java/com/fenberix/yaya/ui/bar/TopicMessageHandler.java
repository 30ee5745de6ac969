/*
 * Dispatcher on the handler's thread for results of the topic detail screen's network calls, keyed
 * by msg.what. Listeners such as GetReplyResultListener, PublishReplyResultListener and
 * ReportResultListener post raw JSON here; this handler parses it with Gson and updates the
 * screen's fields and views. Codes -1 and -2 report network errors; 1 loads a reply page; 2
 * handles a published reply; 3 a delete result; 4 a top change; 5 the subject itself; 6 a report.
 * Several cases set static flags on other screens so that they can reload.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSubjectReplyResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReplyResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.ReportSubjectResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.TopTopicSubjectResp;
import com.fenberix.yaya.ui.adapter.ReplyListAdapter;
import com.fenberix.yaya.ui.exercise.StarConcertBeforeActivity;
import com.fenberix.yaya.ui.exercise.YayaCrowdfundingActivityPage;
import com.fenberix.yaya.ui.group.GroupMainPageActivity;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.DensityUtil;

import java.util.ArrayList;

class TopicMessageHandler extends Handler {
    final TopicSubjectDetail detail;

    TopicMessageHandler(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // -2 closes the loading dialog and shows the network error as a one-button dialog; -1
            // below shows the same text as a toast.
            case -2:
                this.detail.loadingDialog.dismiss();
                this.detail.showSingleButtonDialog(this.detail.getString(R.string.network_exception));
                break;
            case -1:
                this.detail.loadingDialog.dismiss();
                this.detail.showToast(this.detail.getString(R.string.network_exception));
                break;
            case 1:
                // The pull-to-refresh spinner is stopped first, so it ends even when the body
                // below fails to parse.
                if (this.detail.pullRefreshView != null) {
                    this.detail.pullRefreshView.onRefreshComplete();
                }

                GetSubjectReplyResp replyResp;
                try {
                    String json = (String) msg.obj;
                    this.detail.findViewById(R.id.allView).setVisibility(View.GONE);
                    // Null or empty text and malformed JSON both leave the reply list untouched
                    // and put the loading error text into emptyView.
                    if (json != null && !json.equals("")) {
                        Log.e("TEST", "json:" + json);
                        replyResp = new Gson().fromJson(json, GetSubjectReplyResp.class);
                    } else {
                        this.detail.emptyView.setText(this.detail.getString(R.string.loading_error2));
                        break;
                    }
                } catch (JsonSyntaxException e) {
                    this.detail.emptyView.setText(this.detail.getString(R.string.loading_error2));
                    break;
                }

                // A null maxReplyId marks a first page: replies and queryReplies are reset and a
                // new adapter is attached; otherwise the page is appended and the existing adapter
                // gets the longer list.
                if (replyResp.getReplies() != null && replyResp.getReplies().size() > 0) {
                    if (this.detail.maxReplyId == null) {
                        this.detail.replies = new ArrayList();
                        this.detail.queryReplies.clear();
                    }

                    // queryReplies is passed along with the new page and is cleared only on a
                    // first page, so it carries across appended pages.
                    this.detail.replies.addAll(GuildUtils.buildReplyList(this.detail.queryReplies, replyResp.getReplies()));
                    Log.v("TopicSubjectDetil", this.detail.replies.size() + "size");
                    if (this.detail.maxReplyId == null) {
                        this.detail.replyAdapter = new ReplyListAdapter(this.detail, this.detail.replies, this.detail.userSession);
                        this.detail.replyAdapter.setSubject(this.detail.subject.getFenberixId(), this.detail.subjectId);
                        this.detail.listView.setAdapter(this.detail.replyAdapter);
                    } else {
                        this.detail.replyAdapter.setReplies(this.detail.replies);
                    }

                    // The last reply's id becomes the cursor for the next pull-up: a page ending
                    // with id 57 makes the next loadReplies call receive 57.
                    this.detail.maxReplyId = this.detail.replies.get(this.detail.replies.size() - 1).getInfo().getId();
                    // The message field becomes focusable only after a page with replies has
                    // loaded.
                    this.detail.messageEdit.setFocusable(true);
                    this.detail.messageEdit.setFocusableInTouchMode(true);
                    this.detail.messageEdit.requestFocus();
                } else {
                    // An empty page shows the empty-comment text; if earlier pages are already
                    // listed, a toast also says the end has been reached.
                    this.detail.emptyView.setText(this.detail.getString(R.string.empty_comment));
                    if (this.detail.replies.size() > 0) {
                        this.detail.showToast(this.detail.getString(R.string.scroll_to_bottom_then_no_more));
                    }
                }
                break;
            case 2:
                String publishJson = (String) msg.obj;
                this.detail.loadingDialog.dismiss();
                // A parse error leaves publishResp null, so the failure toast below adds nothing
                // after the comment-fail text.
                PublishSubjectReplyResp publishResp = null;

                try {
                    publishResp = new Gson().fromJson(publishJson, PublishSubjectReplyResp.class);
                } catch (JsonSyntaxException e) {
                }

                // A result of 0 means success: the footer is reset, replies reload from a first
                // page and the reply count rises by one.
                if (publishResp != null && publishResp.getResult().longValue() == 0L) {
                    this.detail.showDetailBottom();
                    this.detail.showNormalFooter();
                    this.detail.maxReplyId = null;
                    this.detail.loadReplies(this.detail.maxReplyId);
                    // Static flags on four other screen classes mark their data as needing a
                    // refresh.
                    TopicSubjectBar.needsRefresh = true;
                    StarConcertBeforeActivity.needRefresh = true;
                    YayaCrowdfundingActivityPage.pendingRefresh = true;
                    GroupMainPageActivity.needItemRefresh = true;
                    // Clears the voice URL that VoiceUploadResultListener2 stored once the reply
                    // carrying it has been published.
                    if (this.detail.voicePath != null) {
                        this.detail.voicePath = null;
                    }

                    // The count is raised locally, so 12 becomes 13 without a new server read; ""
                    // + turns the long into display text.
                    this.detail.subject.setReplyCount(this.detail.subject.getReplyCount() + 1L);
                    this.detail.commentText.setText("" + this.detail.subject.getReplyCount());
                } else {
                    this.detail.showToast(this.detail.getString(R.string.comment_fail) + (publishResp != null ? publishResp.getMsg() : ""));
                }
                break;
            case 3:
                // msg.obj must hold a non-null Integer result code; 0 means the post was deleted.
                int code = (Integer) msg.obj;
                this.detail.loadingDialog.dismiss();
                if (code == 0) {
                    // The "hot" intent extra decides which flags are set: head refresh for a hot
                    // entry, delete refresh otherwise, before the screen closes.
                    if (this.detail.getIntent().getBooleanExtra("hot", false)) {
                        TopicSubjectBar.needsHeadRefresh = true;
                        GroupMainPageActivity.needHeadRefresh = true;
                    } else {
                        TopicSubjectBar.isDeleteRequested = true;
                        GroupMainPageActivity.needDeleteRefresh = true;
                    }

                    this.detail.finish();
                } else {
                    this.detail.showToast(this.detail.getString(R.string.delete_post_fail));
                }
                break;
            case 4:
                String topJson = (String) msg.obj;
                this.detail.loadingDialog.dismiss();
                // As in case 2, a parse error leaves topResp null, which shows the data transfer
                // error below.
                TopTopicSubjectResp topResp = null;

                try {
                    topResp = new Gson().fromJson(topJson, TopTopicSubjectResp.class);
                } catch (JsonSyntaxException e) {
                }

                if (topResp != null && GuildUtils.isSuccessCode(topResp.getResult())) {
                    // A top value of "1" shows topPText and hides topNText; any other value swaps
                    // the two back.
                    if (topResp.getTop().equals("1")) {
                        this.detail.topNText.setVisibility(View.GONE);
                        this.detail.topPText.setVisibility(View.VISIBLE);
                        // For a hot entry needsPullReset is false when topped and true when not;
                        // otherwise isDeleteRequested takes the opposite values, true when topped
                        // and false when not.
                        if (this.detail.getIntent().getBooleanExtra("hot", false)) {
                            TopicSubjectBar.needsPullReset = false;
                            GroupMainPageActivity.needListRefresh = true;
                        } else {
                            TopicSubjectBar.isDeleteRequested = true;
                            GroupMainPageActivity.needDeleteRefresh = true;
                        }
                    } else {
                        this.detail.topNText.setVisibility(View.VISIBLE);
                        this.detail.topPText.setVisibility(View.GONE);
                        if (this.detail.getIntent().getBooleanExtra("hot", false)) {
                            TopicSubjectBar.needsPullReset = true;
                            GroupMainPageActivity.needListRefresh = true;
                        } else {
                            TopicSubjectBar.isDeleteRequested = false;
                            GroupMainPageActivity.needDeleteRefresh = true;
                        }
                    }

                    // Head refresh flags are set on both screens after every successful change,
                    // whatever the new state.
                    TopicSubjectBar.needsHeadRefresh = true;
                    GroupMainPageActivity.needHeadRefresh = true;
                } else {
                    this.detail.showToast(topResp != null ? topResp.getMsg() : this.detail.getString(R.string.data_transfer_error));
                }
                break;
            case 5:
                // Posted before any check, so the progress callback runs whether the subject load
                // fails or succeeds.
                this.detail.topicMessageHandler.post(this.detail.progressComplete);
                String subjectJson = (String) msg.obj;
                // A non-zero arg1 marks a failed request and ends the case with a network error
                // dialog.
                if (msg.arg1 != 0) {
                    this.detail.showSingleButtonDialog(this.detail.getString(R.string.network_exception));
                    break;
                }

                GetSingleSubjectResp subjectResp = null;

                // Any exception, not only a JSON syntax error, leaves subjectResp null and leads
                // to the post-missing dialog.
                try {
                    subjectResp = new Gson().fromJson(subjectJson, GetSingleSubjectResp.class);
                } catch (Exception e) {
                }

                if (subjectResp != null && subjectResp.getSubject() != null) {
                    this.detail.subject = subjectResp.getSubject();
                    this.detail.subjectId = this.detail.subject.getId();
                    int screenWidth = DensityUtil.getScreenWidth(this.detail);
                    // Images get 80 percent of the screen width less 10: a width of 1080 gives
                    // (1080-10)*0.8 = 856, with height wrapping content.
                    this.detail.imageWidth = (int) ((double) (screenWidth - 10) * 0.8D);
                    this.detail.imageLayoutParams = new LinearLayout.LayoutParams(this.detail.imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    this.detail.checkGameIntent();
                    this.detail.bindViews();
                    this.detail.fillSubjectInfo();
                    // Replies load only after the subject's views have been bound and filled.
                    this.detail.loadReplies(this.detail.maxReplyId);
                } else {
                    this.detail.showSingleButtonDialog(this.detail.getString(R.string.post_is_not_exist));
                }
                break;
            case 6:
                this.detail.loadingDialog.dismiss();

                // Only a JSON syntax error is caught here. A null reportResp, from null text,
                // shows the data transfer error.
                try {
                    ReportSubjectResp reportResp = new Gson().fromJson((String) msg.obj, ReportSubjectResp.class);
                    if (reportResp == null) {
                        this.detail.showToast(this.detail.getString(R.string.data_transfer_error));
                    } else if (GuildUtils.isSuccessCode(reportResp.getResult())) {
                        String successText = this.detail.getString(R.string.report_success);
                        this.detail.showToast(successText);
                    } else {
                        this.detail.showToast(reportResp.getMsg() + "");
                    }
                } catch (JsonSyntaxException e) {
                    String errorText = this.detail.getString(R.string.data_transfer_error);
                    this.detail.showToast(errorText);
                }
        }

    }
}
