/*
 * Header block for the topic screen that shows up to five of a topic's subjects in an inner list.
 * The topic constructor builds that list and immediately starts a TopicSubjectQueryThread, and
 * refresh sends the same request again. Clicks go to TopicSubjectItemClickListener until
 * setManagerMode replaces it with the manager listener.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.ui.adapter.SubjectAdapter;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicSubjectHeadView extends LinearLayout {

    ListView listView;
    SubjectAdapter adapter;
    private final String TAG = "TopicSubjectHeadView";
    public List<QuerySubject> subjects = new ArrayList<QuerySubject>();
    Handler handler = new TopicSubjectHeadHandler(this);
    private AppPreferences session;
    Context context;
    String topic;
    boolean isManager;

    /**
     * The XML constructor sets no topic or session and loads nothing.
     */
    public TopicSubjectHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicSubjectHeadView(Context context, String topic, AppPreferences loginManager, boolean isManager) {
        super(context);
        this.session = loginManager;
        this.context = context;
        this.topic = topic;
        this.isManager = isManager;
        // session and topic are assigned first because loadSubjects reads both; the adapter exists
        // before the request thread starts.
        initListView();
        loadSubjects();
    }

    public void setManagerMode(boolean isManager1) {
        this.isManager = isManager1;
        if (listView != null) {
            // This replaces the listener set in initListView and does nothing while listView is
            // null, which the topic constructor prevents.
            listView.setOnItemClickListener(new TopicSubjectManagerItemClickListener(this,isManager1));
        }
    }

    private void initListView() {
        View view = LayoutInflater.from(context).inflate(R.layout.guild_bar_head_view, null);
        listView = (ListView) view.findViewById(R.id.guild_top_listview);
        adapter = new SubjectAdapter(context, subjects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TopicSubjectItemClickListener(this));
        addView(view);
    }

    private void loadSubjects() {
        GetTopicSubjectReq req = new GetTopicSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(session.getFenberixId());
        req.setToken("pc");
        req.setTopic(topic);
        req.setSinceId(null);
        req.setMaxId(null);
        // With no sinceId, no maxId and a count of 5, the header asks for at most five subjects.
        req.setCount(5L);
        new TopicSubjectQueryThread(this, req).start();
    }

    public void refresh() {
        loadSubjects();
    }

    public void showToast(String text) {
        Toast t = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        t.show();
    }
}
