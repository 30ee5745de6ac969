/*
 * Lists recommended users with pull-to-refresh and lets the user follow them from each row.
 * onCreate registers two EventBus subscriber prefixes, builds the list and requests the first page
 * with UserLogic.queryHotUsersReq. Replies land in onQueryHotUsersRespEventMainThread, which fills
 * the users list shared with RecommendAttentionAdapter. Follow actions go through
 * RecommendFocusListener. Their reply, in onFocusUserRespEventMainThread, removes pendingUser and
 * reloads page 0 when lastRowIndex is 0. Subscriptions are dropped in onPause and restored in
 * onResume, so replies are handled only while the screen is in the foreground.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.RecommendAttentionAdapter;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 推荐关注用户列表页面
 */
public class AttentionRecommendActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String LOG_TAG = "AttentionRecommendActivity";
	
	public static AttentionRecommendActivity instance = null;
	private TextView emptyText;
	
	// 返回箭头
	private Button backButton;
	// 推荐用户列表
	private PullToRefreshListView attentionListView;
	// 关注列表适配器
	private RecommendAttentionAdapter recommendAdapter;
	
	/**
	 * The adapter holds this same list by reference, so each change here is followed by
	 * notifyDataSetChanged.
	 */
	public ArrayList<QueryUserInfo> users = new ArrayList<QueryUserInfo>();
	/**
	 * With pageIndex 0 a reply replaces the rows; pageSize 8 is sent with every query and passed
	 * to setHasMoreData.
	 */
	Integer pageIndex = 0;
	int pageSize = 8;
	// 当前操作的用户
	QueryUserInfo pendingUser;
	/**
	 * Index of the last row when a follow was clicked. When this is 0, a successful follow
	 * reloads page 0. It starts at -1 so that no reload happens until a listener sets it.
	 */
	int lastRowIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.focus_on_activity);
		instance = this;
		YayaApplication.addActivity(this);
		// 添加关注
		EventBus.getDefault().register(this, "onFocusUserRespEvent");
		// 查询推荐用户列表
		EventBus.getDefault().register(this, "onQueryHotUsersRespEvent");
		initViews();
		bindClickListeners();
		if(userManager.getCurrentUser() != null){
			//查询推荐用户列表
		    UserLogic.queryHotUsersReq(userManager.getCurrentUser().getFenberixId(),pageIndex, pageSize, UuidUtil.generateUuid());
		}
	} 

	private void initViews(){
		// 返回按钮
		backButton = (Button) findViewById(R.id.btn_focuson_back);
		// 推荐用户列表
		emptyText = (TextView) findViewById(R.id.emptyView);
		emptyText.setText(getString(R.string.loading));
		attentionListView = (PullToRefreshListView) findViewById(R.id.attention_listview);
		((ListView)attentionListView.getRefreshableView()).setCacheColorHint(0);
		((ListView)attentionListView.getRefreshableView()).setDivider(getResources().getDrawable(R.color.transparent));
		((ListView)attentionListView.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		attentionListView.setEmptyView(emptyText);
		attentionListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 关注列表适配器
		recommendAdapter = new RecommendAttentionAdapter(this,users,userManager);
		// 设置适配器
		attentionListView.setAdapter(recommendAdapter);
		// 上拉刷新
		attentionListView.setOnRefreshListener(new RecommendRefreshListener(this));
		// 单个列表项点击
		attentionListView.setOnItemClickListener(new RecommendItemClickListener(this));
		// The follow listener is attached to the adapter, so the follow buttons in each row reach
		// this activity through it.
		recommendAdapter.setAttentionListener(new RecommendFocusListener(this));
	}
	
	
	/**
	 * 绑定监听器
	 */
	private void bindClickListeners(){
		backButton.setOnClickListener(this);
	}
	
	/**
	 * 查询所有用户的列表事件
	 */
	public void onQueryHotUsersRespEventMainThread(QueryHotUsersResp event){
		attentionListView.onRefreshComplete();
		Log.d(LOG_TAG, "推荐关注列表...."+event);
		// The null and isShowing checks let this run whether or not a dialog was opened for the
		// request.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
		// There are three outcomes: a non-success result code shows getResultMsg, success with a
		// matching getResult updates the list, and any other getResult shows getMsg.
		if(event.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, event.getResultMsg());
		}else if(event.getResult() == AppConstants.CODE_SUCCESS){
			Log.d(LOG_TAG, "查询成功.....");
			if(event.getQueryUserInfos() != null && event.getQueryUserInfos().size() > 0){
				// onCreate and onResume both ask for page 0, so clearing here stops the second
				// reply from duplicating the rows.
				if(pageIndex == 0){
					users.clear();
				}
				users.addAll(event.getQueryUserInfos());
				recommendAdapter.notifyDataSetChanged();
			}else{
				// An empty later page only reports that there is no more data; an empty first page
				// puts the no-data text in the empty view.
				if(users.size() > 0 && pageIndex != 0){  
					ToastUtil.showToast(instance, getString(R.string.no_more_data));
				}else{
					// 没数据
					emptyText.setText(getString(R.string.current_have_no_data));
				}
			}
			// Set from TextUtil.isSizeAtLeast over the returned list and pageSize on every
			// successful reply.
			attentionListView.setHasMoreData(TextUtil.isSizeAtLeast(event.getQueryUserInfos(), pageSize));
		}else{
			ToastUtil.showToast(this, event.getMsg());
		}
	}
	
	/**
	 * 添加关注的响应事件
	 */
	public void onFocusUserRespEventMainThread(FocusUserResp event){
		Log.d(LOG_TAG, "添加关注...."+event);
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
		if(event.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, event.getResultMsg());
		}else if(event.getResult() == AppConstants.CODE_SUCCESS ){
			Log.d(LOG_TAG, "查询成功....."+ pageIndex + lastRowIndex);
			ToastUtil.showToast(instance, TextUtil.getString2(R.string.added_attention));
			// List.remove matches by equals; if pendingUser is null or already gone, the list
			// stays the same and only the refresh runs.
			users.remove(pendingUser);
			recommendAdapter.notifyDataSetChanged();
			// When lastRowIndex is 0 the list is reloaded from the first page after removal.
			if(lastRowIndex == 0){
				pageIndex = 0;
				UserLogic.queryHotUsersReq(userManager.getCurrentUser().getFenberixId(),pageIndex, pageSize, UuidUtil.generateUuid());
			}
		}else{
			ToastUtil.showToast(instance, event.getMsg());
		}
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		// 点击退出
		case R.id.btn_focuson_back:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		EventBus.getDefault().unregister(this);
		instance = null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen always restarts paging, so the reply replaces whatever was shown
		// before.
		pageIndex = 0;
		if(userManager.getCurrentUser() != null){
			UserLogic.queryHotUsersReq(userManager.getCurrentUser().getFenberixId(),pageIndex, pageSize, UuidUtil.generateUuid());
		}
		// onPause unregistered both prefixes, so both are restored together; on the first resume
		// after onCreate the check skips them.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onFocusUserRespEvent");
			EventBus.getDefault().register(this, "onQueryHotUsersRespEvent");
		}
	}
	
	@Override
	protected void onPause() { 
		super.onPause();
		// Replies that arrive while the screen is paused are not delivered; onResume queries page
		// 0 again to make up for them.
		EventBus.getDefault().unregister(this); 
	}
	
}
