/*
 * Handler callback that turns posted network results into UI changes, keyed by msg.what: 1 is a
 * publish-reply response, 2 a page of replies, -1 a request failure, 3 subject deleted, 4 reply
 * deleted at msg.obj's index, 6 a report response and 7 a loaded single subject. String payloads
 * are parsed with Gson, and missing or malformed text gives a retry toast, except in case 7, where
 * it leads to a post-not-found dialog that closes the activity. Cases other than 7 dismiss the
 * progress dialog first. Returning false lets the Handler's own handleMessage run as well.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSubjectReplyResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReplyResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.ReportSubjectResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.ui.bar.YayaFeedbackListActivity;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;

class SubjectReplyHandler implements Handler.Callback {

    final YayaLineSubjectInfoActivity activity;

    SubjectReplyHandler(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        GetSingleSubjectResp subjectResp;
        switch (msg.what) {
            case 1:
                activity.progressDialog.dismiss();
                try {
                    String resultStr = (String) msg.obj;
                    if (resultStr != null) {
                        Gson gson = new Gson();
                        PublishSubjectReplyResp replyResp = gson.fromJson(resultStr,
                                PublishSubjectReplyResp.class);
                        if (replyResp != null) {
                            if (replyResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
                                //发表成功
                                activity.replyInput.setText("");

                                // Refreshing in start-only mode shows the pull-down refresh, whose
                                // callback resets the cursor and reloads from the first page so
                                // the new reply appears. BOTH is restored afterwards so pull-up
                                // paging still works.
                                activity.replyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                activity.replyListView.setRefreshing();
                                activity.replyListView.setMode(PullToRefreshBase.Mode.BOTH);

                                activity.subject.setPraised("1");
                                // Counts are updated locally, so 5 replies becomes 6, and the
                                // caller learns through result 24 and the feedback list flag that
                                // this subject needs reloading.
                                activity.subject.setReplyCount(activity.subject.getReplyCount() + 1);
                                activity.subjectInfoView.updateCounts(activity.subject);

                                YayaFeedbackListActivity.needSingleSubjectLoad = true;
                                activity.setResult(24);
                            } else {
                                activity.showToast(replyResp.getMsg());
                            }
                        } else {
                            activity.showToast(activity.getString(R.string.data_error_try_again_later));
                        }
                    } else {
                        activity.showToast(activity.getString(R.string.data_error_try_again_later));
                    }
                } catch (JsonSyntaxException je) {
                    activity.showToast(activity.getString(R.string.data_error_try_again_later));
                }
                break;
            case 2:
                activity.progressDialog.dismiss();
                activity.replyListView.onRefreshComplete();
                try {
                    String resultStr = (String) msg.obj;
                    if (resultStr != null) {
                        Gson gson = new Gson();
                        GetSubjectReplyResp replyResp = gson.fromJson(resultStr,
                                GetSubjectReplyResp.class);
                        if (replyResp != null) {
                            if (replyResp.getReplies() != null && replyResp.getReplies().size() > 0) {
                                // A null lastReplyId marks a first-page load, so old rows are
                                // cleared; otherwise the page is appended. The last reply's id
                                // becomes the cursor for the next page.
                                if (activity.lastReplyId == null) {
                                    activity.replies.clear();
                                }
                                activity.replies.addAll(replyResp.getReplies());
                                activity.lastReplyId = replyResp.getReplies().get(replyResp.getReplies().size() - 1).getId();

                                activity.replyAdapter.notifyDataSetChanged();
                            } else if (activity.lastReplyId != null && activity.replies.size() > 0) {
                                activity.showToast(R.string.data_over);
                            }
                            // pageSize passes through a string and back to an int before it goes,
                            // with the page, to updateLoadMore.
                            String pageSizeText = activity.pageSize + "";
                            activity.replyListView.updateLoadMore(replyResp.getReplies(), Integer.parseInt(pageSizeText));
                        } else {
                            activity.showToast(activity.getString(R.string.data_error_try_again_later));
                        }
                    } else {
                        activity.showToast(activity.getString(R.string.data_error_try_again_later));
                    }
                } catch (JsonSyntaxException je) {
                    activity.showToast(activity.getString(R.string.data_error_try_again_later));
                }
                break;
            case -1:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.request_data_timeout);
                break;
            case 3:
                activity.progressDialog.dismiss();

                // Static flags tell the user subject page and the feedback list to drop this item,
                // and result 28 reports the deletion to the caller before finishing.
                YayaLineUserSubjectPage.itemRemoved = true;
                YayaFeedbackListActivity.needItemRemoval = true;

                activity.setResult(28);
                activity.finish();
                break;
            case 4:
                activity.progressDialog.dismiss();
                // msg.obj is the Integer list index from ReplyDeleteResultListener. Unboxed to
                // int, it makes remove drop the row at that index, so 2 removes the third reply.
                int position = (Integer) msg.obj;
                activity.replies.remove(position);
                activity.replyAdapter.notifyDataSetChanged();

                // The reply count drops locally, so 6 becomes 5.
                activity.subject.setReplyCount(activity.subject.getReplyCount() - 1);
                activity.subjectInfoView.updateCounts(activity.subject);
                break;
            case 6:
                activity.progressDialog.dismiss();
                try {
                    ReportSubjectResp response = new Gson().fromJson((String) msg.obj, ReportSubjectResp.class);
                    if (GuildUtils.isSuccessCode(response.getResult())) {
                        activity.showToast(TextUtil.getString2(R.string.report_success));
                    } else {
                        activity.showToast(response.getMsg() + "");
                    }
                } catch (JsonSyntaxException e1) {
                    activity.showToast(TextUtil.getString2(R.string.data_error_try_again_later));
                }
                break;
            case 7:

                subjectResp = null;
                // A parse error is swallowed, leaving subjectResp null so the not-found branch
                // below handles it.
                try {
                    subjectResp = new Gson().fromJson((String) msg.obj,
                            GetSingleSubjectResp.class);
                } catch (JsonSyntaxException e) {
                }

                if (subjectResp != null && subjectResp.getSubject() != null) {
                    activity.subject = subjectResp.getSubject();

                    activity.subjectInfoView.updateCounts(activity.subject);

                    // pendingBind marks the first load: only then is the full subject bound and
                    // the reply list loaded. Later loads refresh the counts only.
                    if (activity.pendingBind) {
                        activity.subjectInfoView.bindSubject();
                        activity.pendingBind = false;

                        activity.loadReplies();
                    }
                } else {
                    activity.progressDialog.dismiss();
                    // The dialog's button closes the activity through BackClickListener.
                    new SingleButtonDialog(activity.getContext(), R.string.post_is_not_exist, false,
                            new BackClickListener(this)).show();
                }

                break;

            default:
                break;
        }
        return false;
    }
}
