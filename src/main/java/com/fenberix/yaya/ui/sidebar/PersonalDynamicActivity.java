/*
 * Shows one user's topics in a pull-to-refresh list that can refresh from either end. Each load
 * builds a GetUserSubjectsReq for pageCount items below an optional maxId and runs it on
 * SubjectQueryThread. The handler field is a SubjectResultHandler built around this activity, and
 * the list adapter is given the shared subjects list.
 */
package com.fenberix.yaya.ui.sidebar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserSubjectsReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人动态界面
 */
public class PersonalDynamicActivity extends BaseActivity implements View.OnClickListener{

	private final String 					tag = "PersonalDynamicActivity1";
	private Button 							backButton; 											// 返回按钮
	PullToRefreshListView 					listView;
	GuildTopicListAdapter 					listAdapter;
	/**
	 * Null asks for the first page; loadSubjects passes it to the request unchanged.
	 */
	Long 									maxId = null; 		// 首次加载时 maxId 为空
	int 									pageIndex = -1;
	/**
	 * Handed to GuildTopicListAdapter as its data.
	 */
	public List<QuerySubject> 				subjects = new ArrayList<QuerySubject>();
	/**
	 * Number of topics asked for per request.
	 */
	long 									pageCount = 5;
	@SuppressLint("HandlerLeak")
	Handler 								handler = new SubjectResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_dynamic_activity);
	
		initViews();
		// The request runs on its own thread, so onCreate goes on building the list while it is in
		// flight.
		loadSubjects(this.maxId);	// 查询个人话题

		listView = (PullToRefreshListView) findViewById(R.id.guild_top_listview);
		// BOTH lets pull-down and pull-up each trigger the refresh listener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listAdapter = new GuildTopicListAdapter(this, subjects, this ,userManager ,null);
		listView.setAdapter(listAdapter);
		
		listView.setOnRefreshListener(new PersonalDynamicRefreshListener(this));
		listView.setOnItemClickListener(new PersonalDynamicItemClickListener(this));
	}

	void loadSubjects(Long maxId){
		GetUserSubjectsReq req = new GetUserSubjectsReq();
		req.setAppId(DeviceInfo.getAppId());
		// The same id from getQueryUserInfo is used as requester and as owner, so the request asks
		// for that user's own topics.
		req.setFenberixId(userManager.getQueryUserInfo().getFenberixId());
		req.setOwnerFenberixId(userManager.getQueryUserInfo().getFenberixId());
		req.setToken("pc");
		req.setCount(this.pageCount); 		// 每次加载主题信息的 条数
		req.setMaxId(maxId);
		new SubjectQueryThread(this, req).start();			// 开启新线程进行数据请求
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		backButton = (Button) findViewById(R.id.btn_back1);
		bindClick();
	}
	
	private void bindClick(){
		backButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button simply closes the screen.
		case R.id.btn_back1:
			finish();
			break;
		}
	}

}
