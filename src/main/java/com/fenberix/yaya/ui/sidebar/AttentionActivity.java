/*
 * Shows the current user's followed users in a pull-to-refresh list and links to the
 * recommendation screen. onCreate builds the views and sends UserLogic.queryFocusUsers. The reply
 * reaches onQueryFocusUsersRespEventMainThread through EventBus, which is registered with the
 * method-name prefix onQueryFocusUsersRespEvent so that the MainThread variant runs on the UI
 * thread. That handler fills the users list shared with the adapter and decides whether the list
 * or the no-follow layout is shown. onResume resets pageIndex to 0 and queries again, so the list
 * is rebuilt from the first page each time the screen comes back to the foreground.
 */
package com.fenberix.yaya.ui.sidebar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.MyAttentionAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的用户列表页面
 */
public class AttentionActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String LOG_TAG = "AttentionActivity";
	
	/**
	 * Set in onCreate and cleared in onDestroy, so it points at the live screen only between those
	 * calls; the response handler uses it as the toast context.
	 */
	public static AttentionActivity instance = null;
	
	// 返回箭头
	private Button backButton;
	private ImageView menuButton;
	// 推荐关注
	private Button recommendAttentionButton;
	// 没有关注
	private LinearLayout noConcernLayout;
	// 推荐列表
	private Button recommendListButton;
	// 列表为空时显示的文字
	private TextView emptyText;
	// 我的关注用户列表
	PullToRefreshListView attentionListView;
	// 关注列表适配器
	private MyAttentionAdapter userAdapter;
	
	/**
	 * The adapter is given this same list object, so changes made here show on screen only after
	 * notifyDataSetChanged.
	 */
	public List<QueryUserInfo> users = new ArrayList<QueryUserInfo>();
	
	/**
	 * Paging state for queryFocusUsers: with pageIndex 0 a reply replaces the rows instead of
	 * appending, and pageSize 8 is also the size passed to setHasMoreData.
	 */
	Integer pageIndex = 0;
	Integer pageSize = 8;
	// 是否在加载数据（防止重复加载）
	boolean loading = false;
	@SuppressLint("HandlerLeak")
    Handler handler = new AttentionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.users_attention_layout);
		instance = this;
		YayaApplication.addActivity(this);
		
		// Registering before any query is sent gives the reply a subscriber to reach.
		EventBus.getDefault().register(this, "onQueryFocusUsersRespEvent");
		
		Log.d(LOG_TAG, "onCreate");
		initViews();
		bindClickListeners();
		initRefresh();
		// A missing network only changes the messages; the query below is still sent.
		if(!NetworkUtil2.isNetworkAvailable(this)){
			ToastUtil.showToast(this, R.string.network_error_promt);
			emptyText.setText(R.string.network_error_promt);
		}
		if(userManager.getCurrentUser() != null){
			//查询关注列表
		    UserLogic.queryFocusUsers(userManager.getCurrentUser().getFenberixId(),pageIndex, pageSize, UuidUtil.generateUuid());
		}
	} 
	
	private void initViews(){
		//menu按钮
		menuButton = (ImageView) findViewById(R.id.btn_menu_totle);
		menuButton.setOnClickListener(this);
		// 返回按钮
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		// 推荐关注按钮
		recommendAttentionButton = (Button) findViewById(R.id.btn_recommend_attention);
		// 没有关注
		noConcernLayout = (LinearLayout) findViewById(R.id.ll_no_concern);
		// 推荐列表按钮
		recommendListButton = (Button) findViewById(R.id.btn_recommend_list);
		// 我的关注用户列表
		emptyText = (TextView) findViewById(R.id.emptyView);
		// The loading text stays in the empty view until a reply replaces it with an error message
		// or rows arrive.
		emptyText.setText(getString(R.string.loading));
		attentionListView = (PullToRefreshListView) findViewById(R.id.attention_listview);
		((ListView)attentionListView.getRefreshableView()).setCacheColorHint(0);
		((ListView)attentionListView.getRefreshableView()).setDivider(getResources().getDrawable(R.color.transparent));
		((ListView)attentionListView.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		attentionListView.setEmptyView(emptyText);
		// Mode.BOTH lets the user pull from either the top or the bottom of the list.
		attentionListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 关注列表适配器
		userAdapter = new MyAttentionAdapter(this,users);
		// 设置适配器
		attentionListView.setAdapter(userAdapter);
		// 单个列表项点击
		attentionListView.setOnItemClickListener(new AttentionItemClickListener(this));
	}
	
	private void initRefresh(){
		// 上拉刷新监听
		attentionListView.setOnRefreshListener(new AttentionRefreshListener(this));
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindClickListeners(){
		recommendAttentionButton.setOnClickListener(this);
		recommendListButton.setOnClickListener(this);
	}
	
	/**
	 * 查询所有被关注用户的列表事件
	 */
	public void onQueryFocusUsersRespEventMainThread(QueryFocusUsersResp event){
		// The refresh indicator is ended first, whatever the outcome, so a failed or empty reply
		// does not leave it running.
		attentionListView.onRefreshComplete();
		Log.d(LOG_TAG, "我关注的用户列表...."+event);
		// A non-success result code puts the server message in a toast and in the empty view; if
		// the code is success but getResult differs, nothing further happens.
		if(event.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, event.getResultMsg());
			emptyText.setText(event.getResultMsg());
		}else if(event.getResult() == AppConstants.CODE_SUCCESS){
			Log.d(LOG_TAG, "查询成功.....");
			if(event.getQueryUserInfos() != null && event.getQueryUserInfos().size() > 0){
				// On page 0 the rows are replaced. onCreate and onResume both query page 0 at
				// startup, so two replies arrive, and clearing here keeps the rows from appearing
				// twice.
				if(pageIndex == 0){
					users.clear();
				}
				noConcernLayout.setVisibility(View.GONE);
				attentionListView.setVisibility(View.VISIBLE);
				users.addAll(event.getQueryUserInfos());
				userAdapter.notifyDataSetChanged();
				// 有关注显示推荐列表
				recommendListButton.setVisibility(View.VISIBLE);
			}else{
				// An empty reply on a later page with rows already loaded only means the end was
				// reached; an empty first page swaps the list for the no-follow layout and hides
				// the recommend-list button.
				if(users.size() > 0 && pageIndex != 0){  
					ToastUtil.showToast(instance, getString(R.string.no_more_data));
					noConcernLayout.setVisibility(View.GONE);
					attentionListView.setVisibility(View.VISIBLE);
				}else{
					// 没有关注隐藏推荐列表
					recommendListButton.setVisibility(View.GONE);
					// 没有关注
					noConcernLayout.setVisibility(View.VISIBLE);
					attentionListView.setVisibility(View.GONE);
				}
			}
			// The flag comes from TextUtil.isSizeAtLeast applied to the returned list and
			// pageSize, and it is set on every successful reply, empty or not.
			attentionListView.setHasMoreData(TextUtil.isSizeAtLeast(event.getQueryUserInfos(), pageSize));
		}
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		// 点击退出
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_menu_totle:
			// Posts an ActionItem to EventBus for any subscriber of that type; this screen has no
			// handler for it.
			EventBus.getDefault().post(new ActionItem("",1,1));
			break;
		// Both recommendation buttons open the same AttentionRecommendActivity.
		case R.id.btn_recommend_list:
			startActivity(new Intent(this, AttentionRecommendActivity.class));
			break;
		case R.id.btn_recommend_attention:
			startActivity(new Intent(this, AttentionRecommendActivity.class));
			break;
		
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(LOG_TAG, "onDestroy");
		YayaApplication.removeActivity(this);
		instance = null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(LOG_TAG, "onResume");
		// Resetting to page 0 makes the next reply replace the list rather than append to it.
		pageIndex = 0;
		// Like onCreate, this call checks getCurrentUser for null.
		if(userManager.getCurrentUser() != null){
			UserLogic.queryFocusUsers(userManager.getCurrentUser().getFenberixId(),pageIndex, pageSize, UuidUtil.generateUuid());
			// 设置用户头像
			ImageLoaderUtils.displayImageWithOptions(ImageUtil.toAbsoluteUrl(userManager.getCurrentUser().getIconUrl()), menuButton, DisplayOptions.girlVoiceOptions());
		}

		// The isRegistered check stops a second registration when onCreate has already registered
		// this subscriber.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onQueryFocusUsersRespEvent");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d(LOG_TAG, "onPause");
	}
	
}
