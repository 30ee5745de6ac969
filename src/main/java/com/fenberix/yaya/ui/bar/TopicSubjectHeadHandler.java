/*
 * Fills the hot-subject header list of TopicSubjectHeadView from handler messages: 0 reports a
 * network error and 3 carries the topic subject JSON. It shows or hides the header list. It also
 * posts an EventBus message telling other parts of the board whether the hot list is empty.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class TopicSubjectHeadHandler extends Handler {

    final TopicSubjectHeadView headView;

    TopicSubjectHeadHandler(final TopicSubjectHeadView view) {
        this.headView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                headView.showToast(this.headView.context.getString(R.string.network_exception));
                break;
            case 3:
                try {
                    String result = (String) msg.obj;
                    Gson gson = new Gson();
                    GetTopicSubjectResp resp = gson.fromJson(result, GetTopicSubjectResp.class);
                    Log.v("TopicSubjectHeadView", "hot resp:" + resp);

                    if (resp.getSubjects() == null || resp.getSubjects().size() <= 0) {
                        headView.listView.setVisibility(View.GONE);

                        EventBus.getDefault().post(new EventMsg(EventMsg.MSG_BBS_SET_EMPTY));
                    } else {
                        // A fresh list is built for each reply, so rows from an earlier reply do
                        // not remain in subjects.
                        headView.subjects = new ArrayList<QuerySubject>();
                        headView.subjects.addAll(resp.getSubjects());
                        // The adapter may not exist yet, but subjects is still stored for later
                        // item clicks.
                        if (headView.adapter != null) {
                            headView.adapter.setSubjects(headView.subjects);
                        }
                        headView.listView.setVisibility(View.VISIBLE);

                        EventBus.getDefault().post(new EventMsg(EventMsg.MSG_BBS_SET_NO_EMPTY));
                    }
                    break;
                } catch (JsonSyntaxException e) {
                    // Malformed JSON hides the list without posting either EventBus message, then
                    // falls through to default.
                    headView.listView.setVisibility(View.GONE);
                }
            default:
                break;
        }
    }
}
