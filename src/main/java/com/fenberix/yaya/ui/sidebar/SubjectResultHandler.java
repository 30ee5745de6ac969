/*
 * Applies post-query results on the handler's thread: message 0 carries the JSON reply text, which
 * is parsed with Gson, and message 1 signals a failed query. A non-empty batch is appended to
 * subjects, or replaces them when maxId is null. maxId then moves to the last post's id, so the
 * next pull-up continues after it.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserSubjectsResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.TextUtil;

class SubjectResultHandler extends Handler {
    final PersonalDynamicActivity activity;
    SubjectResultHandler(PersonalDynamicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.d("PersonalDynamicActivity1","设置帖子详情：");
                String resp = (String)msg.obj;
                Gson gson = new Gson();
                GetUserSubjectsResp gusResp = gson.fromJson(resp, GetUserSubjectsResp.class);
                if(gusResp.getSubjects() != null && gusResp.getSubjects().size() >0){
                    Log.d("PersonalDynamicActivity1","帖子"+ gusResp.getSubjects().size());
                    // A null maxId marks a pull-down load, so old posts are cleared and both pull
                    // directions are re-enabled.
                    if (activity.maxId == null) {
                        activity.subjects.clear();
                        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    activity.subjects.addAll(gusResp.getSubjects());
                    activity.listAdapter.notifyDataSetChanged();
                    // maxId becomes the id of the last loaded post, which
                    // PersonalDynamicRefreshListener passes on the next pull-up.
                    activity.maxId = activity.subjects.get(activity.subjects.size() -1).getId();
                    activity.listView.onRefreshComplete();
                }
                else{
                    Log.d("PersonalDynamicActivity1","no more post");
                    activity.listView.onRefreshComplete();
                }
                // This runs for empty batches too: a batch of at least pageCount posts keeps
                // pull-up enabled, and a shorter one turns it off.
                activity.listView.setHasMoreData(TextUtil.isSizeAtLeast(gusResp.getSubjects(), activity.pageCount));
                break;
            case 1:
                // A failed query only ends the refresh.
                activity.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }

}
