/*
 * Lists one topic's subjects, 10 per page, under a head view, with pull-to-refresh at both ends.
 * Loading goes through EventBus: loadTopics posts a GetTopicSubjectReq, which reaches
 * onGetTopicSubjectReqAsync on a background thread and is sent by AsyncHttpClient with
 * TopicSubjectFetchCallback. Tapping a row opens TopicSubjectDetail and records the row in
 * selectedPosition. On the next onResume, the public static flags decide whether that row is
 * removed, the list is reloaded from the top, or only that subject is fetched again. EventMsg
 * events rebuild the adapter for the empty and non-empty states.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.DepartmentPopupWindow;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TopicSubjectBar extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * The flags are static, so code outside this instance can set them. onCreate clears them and
     * onResume consumes them: delete wins over pull reset, and pull reset wins over refresh, while
     * needsHeadRefresh is checked on its own.
     */
    public static boolean isDeleteRequested = false; //表示是否删除
    public static boolean needsRefresh = false; //表示需要刷新
    public static boolean needsPullReset = false; //表示需要再次拉取
    public static boolean needsHeadRefresh = false;
    protected DepartmentPopupWindow actionPopup; //动作弹出框

    PullToRefreshListView listView;
    SubjectListAdapter adapter;
    TopicSubjectHeadView headView;
    TextView emptyView;

    private final String TAG = "GuildDynamicActivity";
    String topic = "";
    private boolean isPost = false;
    private String topicName = "";

    long pageSize = 10L;
    /**
     * maxId is the paging cursor passed to loadTopics; null requests the first page, and a pull
     * reset sets it back to null.
     */
    Long maxId = null;

    public List<QuerySubject> subjects = new ArrayList<QuerySubject>();

    /**
     * -1 means no row has been opened yet, and onResume then skips the single-subject refresh.
     */
    int selectedPosition = -1;

    Handler handler = new Handler(new TopicSubjectMessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_dynamic_activity);
        topic = getIntent().getStringExtra("topic");
        isPost = getIntent().getBooleanExtra("is_post", true);
        topicName = getIntent().getStringExtra("name");

        // An empty topic leaves nothing to query, so the screen reports an error and closes.
        if (topic.equals("")) {
            showToast(getString(R.string.data_transfer_error));
            finish(); //接收不到信息，直接显示错误
        } else {
            // Clearing the shared flags stops values left by an earlier instance from acting on
            // this new list.
            needsRefresh = false;
            isDeleteRequested = false;
            needsPullReset = false;
            needsHeadRefresh = false;
            initListView();
            // With this EventBus API, a method-name prefix selects the handlers, and the Async and
            // MainThread suffixes choose the delivery thread. Registration must come before
            // loadTopics, or the posted request never reaches this screen.
            EventBus.getDefault().register(this, "onGetTopicSubjectReq");
            EventBus.getDefault().register(this, "onEventMsg");
            loadTopics(maxId);
        }
    }

    private void initListView() {
        initTitleBar();
        listView = (PullToRefreshListView) findViewById(R.id.guild_top_listview);
        listView.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
        // Eight dp of transparent divider separates the rows.
        int marginHeight = DensityUtil.dip2px(this, 8.0F);
        listView.getRefreshableView().setDividerHeight(marginHeight);
        // 设置Pull to Refresh 模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new TopicPullRefreshListener(this));
        emptyView = (TextView) findViewById(R.id.empty_view);

        // The head view is built with manager mode off; setManagerMode then applies the real flag
        // and installs its manager click listener.
        headView = new TopicSubjectHeadView(this, topic, userManager, false);
        boolean isManager = getIntent().getBooleanExtra("manager", false);
        headView.setManagerMode(isManager);
        // The header is added as non-selectable and before setAdapter. The rows it adds above the
        // data shift click positions, which onItemClick corrects.
        listView.getRefreshableView().addHeaderView(headView, null, false);
        listView.setEmptyView(emptyView);
        adapter = new SubjectListAdapter(getActivity(), subjects);
        adapter.setItemListener(new SubjectSelectListenerAlt(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTitleBar() {
        MyTitlebarView title = (MyTitlebarView) findViewById(R.id.tab_title_view);
        title.setTitle(TextUtil.isNotBlank(topicName) ? topicName : "" + topic);
        title.setRightTextResource(R.string.post_topic);
        title.setOnRightClickListener(new TopicRightClickListener(this));
        title.setLeftIcon(R.drawable.btn_back_n);
        title.setOnLeftClickListener(new TopicLeftClickListener(this));
    }

    /**
     * 创建动作菜单
     */
    final void showActionMenu() {
        // Each call builds a fresh popup with a text entry (id 0) and a voice entry (id 1); this
        // method does not show it.
        actionPopup = new DepartmentPopupWindow(this);

        List<ActionItem> items = new ArrayList<ActionItem>();
        items.add(new ActionItem(getString(R.string.text_subject), R.drawable.icon_motifyname, 0));
        items.add(new ActionItem(getString(R.string.voice_subject), R.drawable.icon_voice, 1));
        actionPopup.setItems(items);

        actionPopup.setOnItemClickListener(new BarMenuItemClickListener(this, items));
    }

    /**
     * 加载话题
     *
     * @param maxId 最大编号
     */
    void loadTopics(Long maxId) {
        GetTopicSubjectReq req = new GetTopicSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userManager.getFenberixId());
        req.setToken("pc");

        req.setTopic(topic);

        // A page request sends no sinceId; maxId bounds the page and pageSize caps it at 10.
        req.setSinceId(null);
        req.setMaxId(maxId);
        req.setCount(pageSize);
        EventBus.getDefault().post(req);
    }

    private void loadNewer(final long id) {
        GetTopicSubjectReq req = new GetTopicSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userManager.getFenberixId());
        req.setToken("pc");
        req.setTopic(topic);
        // Requests a single subject from just below the given id: id 42 gives sinceId 41, and 0
        // stays 0 instead of becoming -1.
        if (id != 0L) {
            req.setSinceId(id - 1L);
        } else {
            req.setSinceId(id);
        }
        req.setMaxId(null);
        req.setCount(1L);

        // Unlike loadTopics, this request runs on its own thread, not through EventBus.
        new TopicSubjectFetchThread(this, req).start();
    }

    /**
     * 异步方式加载动态
     */
    public void onGetTopicSubjectReqAsync(GetTopicSubjectReq req) {
        Log.d(TAG, "onGetTopicSubjectReqAsync:" + req);
        // EventBus delivers this on a background thread, so the HTTP call stays off the main
        // thread.
        AsyncHttpClient.queryGeneralSubject(this, req, new TopicSubjectFetchCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AudioPlayServiceFactory.getAudioPlayService().stopAudio();
        if (handler != null) {
            // Dropping pending messages and the handler reference keeps queued results from
            // reaching a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume:" + isDeleteRequested);
        if (needsHeadRefresh) {
            needsHeadRefresh = false;
            if (headView != null) {
                headView.refresh();
            }
        }
        if (isDeleteRequested) { // 如果是删除则不会执行pullReset和refresh
            Log.v(TAG, "IS_DELETE");
            isDeleteRequested = false;
            // selectedPosition comes from onItemClick and indexes subjects directly; the delete
            // branch skips both reload paths.
            subjects.remove(selectedPosition);
            if (adapter != null) {
                adapter.updateSubjects(subjects);
            }
        } else if (needsPullReset) {
            maxId = null;
            needsPullReset = false;
            // Switching to PULL_FROM_START before setRefreshing makes the refresh start from the
            // top; BOTH is restored afterwards so loading from the bottom keeps working.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.setRefreshing();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else if (needsRefresh) {
            // The flag is cleared only when a row has been opened, so with selectedPosition at -1
            // it stays set for a later resume.
            if (selectedPosition != -1) {
                needsRefresh = false;
                loadNewer(subjects.get(selectedPosition).getId());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions count the rows above the data, including the head view added in
        // initListView; subtracting 2 maps position 2 to subjects.get(0).
        selectedPosition = position - 2;
        boolean isManager = this.getIntent().getBooleanExtra("manager", false);

        Intent intent = new Intent(TopicSubjectBar.this, TopicSubjectDetail.class);
        intent.putExtra("info", subjects.get(position - 2));
        intent.putExtra("topic", topic);
        intent.putExtra("is_manager", isManager);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground, and again in onDestroy.
        AudioPlayServiceFactory.getAudioPlayService().stopAudio();
    }

    public void onEventMsgMainThread(EventMsg msg){
        // Both branches rebuild the adapter over the same subjects list; they differ in how the
        // empty view is handled and in the item listener class.
        if (msg.getType().equals(EventMsg.MSG_BBS_SET_EMPTY)){
            if(listView != null && emptyView != null){
                listView.setEmptyView(emptyView);
                adapter = new SubjectListAdapter(getActivity(), subjects);
                adapter.setItemListener(new SubjectSelectListenerSecond(this));
                listView.setAdapter(adapter);
            }
        }else if (msg.getType().equals(EventMsg.MSG_BBS_SET_NO_EMPTY)){
            if(listView != null && emptyView != null){
                // Hiding and detaching the empty view keeps the empty text from showing while data
                // is expected.
                emptyView.setVisibility(View.GONE);
                listView.setEmptyView(null);
                adapter = new SubjectListAdapter(getActivity(), subjects);
                adapter.setItemListener(new SubjectSelectListener(this));
                listView.setAdapter(adapter);
            }
        }

    }


}
