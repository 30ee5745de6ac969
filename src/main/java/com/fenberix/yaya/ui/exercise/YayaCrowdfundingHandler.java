/*
 * Runs on the handler's thread and applies topic-subject results to the crowdfunding page. Message
 * 0 reports a failed request. Message 1 carries a JSON page of subjects, which replaces the list
 * when maxId is null and is appended otherwise. Message 2 carries a JSON reply whose first subject
 * replaces the entry at selectedIndex. The page's subjects, maxId and selectedIndex are shared
 * with the listeners and threads that post here.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;

class YayaCrowdfundingHandler extends Handler {

    final YayaCrowdfundingActivityPage page;

    YayaCrowdfundingHandler(YayaCrowdfundingActivityPage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        GetTopicSubjectResp resp = null;
        switch (msg.what) {
        case 0:// 请求失败
            // Failure dismisses the progress dialog and shows a toast.
            page.progressDialog.dismiss();
            page.showToast(page.getString(R.string.network_exception));
            // Also ends the refresh state, so the layout can be pulled again after a failure.
            page.refreshLayout.onRefreshComplete();
            break;
        case 1:// 请求成功
            page.progressDialog.dismiss();
            page.refreshLayout.onRefreshComplete();
            String result = (String) msg.obj;
            Gson gson = new Gson();
            try {
                resp = gson.fromJson(result, GetTopicSubjectResp.class);
            } catch (JsonSyntaxException e) {
                // Malformed JSON falls through to the same branch as an empty reply instead of
                // throwing out of the handler.
                resp = null;
            }
            // A null reply, missing subjects or an empty subject list leave both the list and
            // maxId unchanged.
            if (resp == null || resp.getSubjects() == null || resp.getSubjects().size() <= 0) {
                if (page.subjects.size() > 0) {//不是第一次 加载更多的时候才会提示
                    page.showToast(page.getString(R.string.scroll_to_bottom_then_no_more));
                }
                break;
            }
            //maxId 为空时为重新加载 需要清空已有的话题
            if (page.maxId == null) {
                page.subjects.clear();
            }
            page.subjects.addAll(resp.getSubjects());
            page.subjectAdapter.setSubjects(page.subjects);
            // maxId becomes the id of the last subject held, so the next message 1 appends to the
            // list instead of clearing it.
            page.maxId = page.subjects.get(page.subjects.size() - 1).getId();
            break;
        case 2:
            String userResult = (String) msg.obj;
            gson = new Gson();
            try {
                resp = gson.fromJson(userResult, GetTopicSubjectResp.class);
            } catch (JsonSyntaxException e) {
                resp = null;
            }
            if (resp == null || resp.getSubjects() == null || resp.getSubjects().size() <= 0) {
                break;
            }
            // While selectedIndex is -1, a message 2 reply is dropped.
            if (page.selectedIndex != -1) {
                // Only the first subject in the reply is used, and it overwrites the entry at
                // selectedIndex.
                page.subjects.set(page.selectedIndex, resp.getSubjects().get(0));
                if (page.subjects != null) {
                    page.subjectAdapter.setSubjects(page.subjects);
                }
            }
            break;
        default:
            break;
        }
    }
}
