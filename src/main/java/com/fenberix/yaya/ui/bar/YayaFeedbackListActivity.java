/*
 * Shows the user's own feedback threads in a pull-to-refresh list and offers links to the beginner
 * guide and the support chat. Pages are fetched by posting a GetTopicSubjectReq to EventBus; the
 * registered onGetTopicSubjectReq method name makes EventBus deliver it to
 * onGetTopicSubjectReqAsync on a background thread, which runs the HTTP query with a result
 * callback. Three public static flags, reset in onCreate and read in onResume, decide on return
 * whether to reload the whole list, reload one thread or remove one, with selectedPosition naming
 * the affected row.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.YayaSecretary;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.NoviceActivity;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;
import com.fenberix.yaya.ui.sidebar.YayaFeedbackActivity;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述：反馈和建议会话列表
 * 功能：列出自己反馈和建议
 * </pre>
 */
public class YayaFeedbackListActivity extends BaseActivity implements View.OnClickListener{
    final String TAG = this.getClass().getSimpleName();
    
	/**
	 * Static so it can be set from outside this activity; onResume clears it once it triggers a
	 * refresh.
	 */
	public static boolean needRefresh = false;      // 是否需要刷新整个列表
    public static boolean needSingleSubjectLoad = false;    // 是否需要重新加载某一条记录
    public static boolean needItemRemoval = false;  // 是否需要删除某一条记录
    /**
     * -1 means no row is selected; onResume only removes or reloads a row when this is a real
     * index into subjectList.
     */
    int selectedPosition = -1;      // 当前操作记录的位置
    
    PullToRefreshListView listView;
    SubjectListAdapter adapter;
    TextView emptyView;
    
    List<QuerySubject> subjectList = new ArrayList<QuerySubject>();
    /**
     * A null maxId asks for the newest page; it is handed as the page bound on each request.
     */
    Long maxId = null;
    /**
     * Eight threads are asked for per request.
     */
    Long pageCount = 8L; // 一页的显示条数
    
    /**
     * Cleared and dropped in onDestroy so no queued message runs after the screen is gone.
     */
    Handler handler = new FeedbackListHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yaya_feedback_activity);
        // The method name must match the prefix of onGetTopicSubjectReqAsync, whose Async suffix
        // puts delivery on a background thread.
        EventBus.getDefault().register(this, "onGetTopicSubjectReq");
        
        // 重置刷新标记
        needRefresh = false;
        needSingleSubjectLoad = false;
        needItemRemoval = false;
        
        initViews();
        // initViews must run first because loadTopicSubjects writes into emptyView.
        loadTopicSubjects();
    }
    
    /**
     * 加载会话列表
     */
    final void loadTopicSubjects() {
        //准备参数
        GetTopicSubjectReq req = new GetTopicSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userManager.getFenberixId());
        req.setToken("pc");//参数封装中标识
        req.setTopic(AppConstants.getFeedBackKey());
        // Only maxId bounds the page; sinceId is left null.
        req.setSinceId(null);
        req.setMaxId(maxId);
        req.setCount(pageCount);
        
        EventBus.getDefault().post(req);
        // The empty view shows a loading icon and text until results arrive, and is visible only
        // while the list has no rows.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
        emptyView.setText(R.string.loading_data);
    }
    
    
    /**
     * 重新查询单条记录
     */
    private void loadSingleSubject(long subjectId) {
        //准备参数
        GetSingleSubjectReq req = new GetSingleSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userManager.getFenberixId());
        req.setToken("pc");//参数封装中标识
        req.setSubjectId(subjectId);
        
        // The single-thread query runs off the main thread in SingleSubjectQueryRunnable.
        new Thread(new SingleSubjectQueryRunnable(this, req)).start();
    }

    /**
     * 接受组件发来的消息异步执行
     */
    public void onGetTopicSubjectReqAsync(GetTopicSubjectReq req) {
        // Runs on an EventBus background thread, so the HTTP call does not block the UI; the
        // callback gets the results.
        AsyncHttpClient.queryGeneralSubject(this, req, new FeedbackListQueryCallback(this));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //初始化标题栏
        initTitleBar();
        // 引导&联系客服view
        findViewById(R.id.btn_xinshou).setOnClickListener(this);
        findViewById(R.id.btn_kf).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.emptyView);
        listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        listView.setEmptyView(emptyView);
        // BOTH lets the list be pulled from the top or the bottom, and FeedbackRefreshListener
        // handles either.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // A cache colour hint of 0 keeps the row background transparent while scrolling.
        listView.getRefreshableView().setCacheColorHint(0);
        // 加载适配器
        adapter = new SubjectListAdapter(getContext(), subjectList);
        // FeedbackSubjectSelectListener receives item events from inside the adapter's rows, while
        // FeedbackItemClickListener handles taps on whole rows.
        adapter.setItemListener(new FeedbackSubjectSelectListener(this));
        listView.setAdapter(adapter);
        // 添加刷新事件
        listView.setOnRefreshListener(new FeedbackRefreshListener(this));
        // 添加点击事件
        listView.setOnItemClickListener(new FeedbackItemClickListener(this));
    }
    
    /**
     * 初使化标题栏
     */
    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
        titlebarView.setTitleText(getString(R.string.point_back));
        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        titlebarView.setLeftClickListener(new FeedbackTitleBarListener(this));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 新手引导
		case R.id.btn_xinshou:
			startActivity(new Intent(getContext(), NoviceActivity.class));
			break;
		// 联系客服
		case R.id.btn_kf:
			// The support account's id, icon and nickname come from a fresh YayaSecretary and open
			// a chat with it.
			YayaSecretary yayaSecretary = new YayaSecretary();
			IntentLauncher.openUserChat(getContext(), yayaSecretary.getFenberixId(), yayaSecretary.getIcon(), yayaSecretary.getNickname());
			break;
		// 点击feed back按钮
		case R.id.btn_put:
			startActivity(new Intent(getContext(), YayaFeedbackActivity.class));
			StatEvents.logEvent(this, StatEvents.eventCode79);
			break;
		default:
			break;
		}
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        if(adapter != null){
            // Playback started from the list is stopped whenever the screen leaves the foreground.
            adapter.stopPlayback();
        }
    }

    /**
     * 界面展示时根据标记刷新列表或其中的记录
     */
    @Override
    protected void onResume() {
        super.onResume();
        
        // 刷新整个列表
        if(needRefresh) {
            needRefresh = false;
            // The mode is set to PULL_FROM_START for the call so the refresh counts as a pull from
            // the top, then set back to BOTH.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.setRefreshing();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // 需要删除对应的话题内容
            if(needItemRemoval) {
                needItemRemoval = false;
                if(selectedPosition != -1) {
                    subjectList.remove(selectedPosition);
                    adapter.updateSubjects(subjectList);
                    selectedPosition = -1;
                    return;
                }
            }
            
            // 需要重新刷新单个子话题
            if(needSingleSubjectLoad) {
                needSingleSubjectLoad = false;
                if(selectedPosition != -1) {
                    // The row's id is read on the main thread, and only the query itself moves to
                    // a worker thread.
                    QuerySubject subject = subjectList.get(selectedPosition);
                    loadSingleSubject(subject.getId());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // A null token removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
