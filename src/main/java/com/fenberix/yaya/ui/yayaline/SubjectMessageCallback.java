/*
 * Runs on the fragment's handler and applies network results to YayaLineTabFragment's list state.
 * Message 0 carries a page of circle subjects as JSON. A null maxId means a first page, which
 * replaces the list; otherwise the page is appended, and maxId then moves to the last subject's id
 * for the next pull-up. Message 2 replaces the row at selectedPosition, and -1 or any other code
 * shows a retryable error.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserCircleSubjectsResp;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicMsg;

import de.greenrobot.event.EventBus;

class SubjectMessageCallback implements Handler.Callback {

    final YayaLineTabFragment owner;

    SubjectMessageCallback(YayaLineTabFragment yayaline) {
        owner = yayaline;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:// 帖子列表获取成功
                // The pull indicator is ended before parsing, so it stops even when the JSON is
                // bad or the server reports an error.
                owner.listView.onRefreshComplete();

                String result = (String) msg.obj;
                try {
                    Gson gson = new Gson();
                    GetUserCircleSubjectsResp resp = gson.fromJson(result, GetUserCircleSubjectsResp.class);
                    if (resp != null) {
                        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
                            if (resp.getSubjects() == null || resp.getSubjects().size() <= 0) {
                                // Only an empty first page requested with incSelf 0 posts
                                // MSG_NO_ATTENTION_BBS.
                                if (owner.maxId == null && owner.incSelf == 0) {
                                    EventBus.getDefault().post(new EventMsg(EventMsg.MSG_NO_ATTENTION_BBS));
                                }

                                owner.emptyView.setText(R.string.yayaline_no_data);
                                owner.emptyView.setOnClickListener(null);
                                // An empty later page, with rows already shown, brings the "data
                                // over" toast instead.
                                if (owner.maxId != null && owner.subjects.size() > 0) {
                                    owner.showToast(R.string.data_over);
                                }

                            } else {
                                // maxId is null after a pull-down or an empty-view tap, so old
                                // rows are cleared before adding, and the all-null
                                // CircleDynamicMsg is posted only on such fresh loads.
                                if (owner.maxId == null) {
                                    owner.subjects.clear();
                                    EventBus.getDefault().post(new CircleDynamicMsg(null, null, null));
                                }
                                owner.subjects.addAll(resp.getSubjects());
                                // For example, a page whose last subject has id 109 leaves maxId
                                // 109, which loadSubjects sends as the next request's max id.
                                owner.maxId = resp.getSubjects().get(resp.getSubjects().size() - 1).getId();
                                owner.adapter.updateSubjects(owner.subjects);

                                owner.emptyView.setText(R.string.yayaline_no_data);
                                owner.emptyView.setOnClickListener(null);
                            }
                            // The concatenation only turns the Long pageSize, 8, into an int for
                            // updateLoadMore.
                            owner.listView.updateLoadMore(resp.getSubjects(),
                                    Integer.parseInt("" + String.valueOf(owner.pageSize)));
                            owner.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                        } else {
                            owner.emptyView.setText(R.string.loading_error_refresh);
                            // On a server-side failure the empty view becomes tappable, and the
                            // fragment's onClick resets maxId and reloads.
                            owner.emptyView.setOnClickListener(owner);
                            owner.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                            owner.showToast("" + resp.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // A parse failure, or a null result field, leaves the list unchanged.
                    return false;
                }

                break;
            case 2: // 刷新单条帖子
                String subjectJson = (String) msg.obj;
                GetSingleSubjectResp response = null;
                try {
                    Gson gs = new Gson();
                    response = gs.fromJson(subjectJson, GetSingleSubjectResp.class);
                } catch (JsonSyntaxException e) {
                    response = null;
                }
                // selectedPosition is reset to -1 after the replace, so a later reply cannot
                // overwrite a row.
                if (response != null && response.getSubject() != null && owner.selectedPosition != -1) {
                    owner.subjects.set(owner.selectedPosition, response.getSubject());
                    owner.adapter.notifyDataSetChanged();
                    owner.selectedPosition = -1;
                }

                break;
            case -1:// 获取失败
            // Unknown codes are treated like a fetch failure.
            default:
                owner.listView.onRefreshComplete();
                owner.emptyView.setText(owner.getResources().getString(R.string.loading_error_refresh));
                owner.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                owner.emptyView.setOnClickListener(owner);
                break;
        }

        return false;
    }

}
