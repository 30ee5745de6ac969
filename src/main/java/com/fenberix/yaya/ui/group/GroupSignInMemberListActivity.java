/*
 * Shows the members who signed in to one group, in a paged pull-to-refresh list. onCreate reads
 * the group id from the "Groupid" extra and finishes at once if it is absent; otherwise it
 * registers for the response and requests page 0. requestMembers tags each request with a fresh
 * uuid. onQueryGroupSignInUsersRespMainThread ignores any reply whose uuid differs from the latest
 * one, then appends the page to members and advances page. The refresh, item-click and title-bar
 * listeners are built with this activity, and page, members and requestMembers are
 * package-visible.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupMemberAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到成员列表
 *
 */
public class GroupSignInMemberListActivity extends BaseActivity implements View.OnClickListener{

	private GroupMemberAdapter adapter;
	private PullToRefreshListView listView;
	private TextView emptyView;
	private String TAG = GroupSignInMemberListActivity.class.getSimpleName();
	private long groupId;
	/**
	 * Tag of the most recent request. Each requestMembers call replaces it, so only the reply to
	 * the newest request is applied.
	 */
	private String uuid;
	
	List<QueryUserInfo> members = new ArrayList<QueryUserInfo>();
	
	int page = 0;
	private int pageSize = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_manager_activity);
		
		// -1 marks a missing extra. The activity then finishes without registering on the bus or
		// building its views.
		groupId = getIntent().getLongExtra("Groupid", -1);
		if(groupId == -1){
			this.finish();
		}else{
			EventBus.getDefault().register(this, "onQueryGroupSignInUsersResp");
			initViews();

			//列表从后台获取
			requestMembers();
		}
	}
	
	/**
	 * Uses page as it stands, so a caller must set it to 0 for a reload and leave it unchanged to
	 * fetch the next page.
	 */
	final void requestMembers(){
		uuid = UuidUtil.generateUuid();
		emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.loading_data_icon, 0, 0);//正在加载数据
		GroupEsbLogic.queryGroupSignInUsersReq(loginSession.getFenberixId(), groupId, page, pageSize, uuid);
	}

	private void initTitleBar()
	{
		MyTitlebarView mTitleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		mTitleBar.setTitleText(R.string.signin_list);
		mTitleBar.setLeftIcon(R.drawable.btn_back_n);
		mTitleBar.setLeftClickListener(new GroupSignInMemberTitleBarListener(this));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		
		initTitleBar();
		
		emptyView = (TextView) findViewById(R.id.txt_no_data);
		emptyView.setText(R.string.loading_data);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.getRefreshableView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
		listView.getRefreshableView().setSelector(this.getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setEmptyView(emptyView);

		adapter = new GroupMemberAdapter(GroupSignInMemberListActivity.this, members,"1");
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new GroupSignInMemberRefreshListener(this));
		//listview中item的单击监听器
		GroupSignInMemberItemClickListener onItemClickListener = new GroupSignInMemberItemClickListener(this);
		listView.setOnItemClickListener( onItemClickListener);
	}
	
	public void onQueryGroupSignInUsersRespMainThread(QueryGroupSignInUsersResp response){
		listView.onRefreshComplete();
		Log.d(TAG, "QueryGroupSignInUsersResp:" + response);
		// A reply to an older request is dropped without touching the list, though the refresh
		// spinner above has already been stopped.
		if (uuid.equals(response.getUuid())){
			if (GuildUtils.checkResult(response, true, this)){
				emptyView.setText(response.getResultMsg());
				emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.no_network_icon, 0, 0);//加载失败，请查看网络连接
			}else{
				if (GuildUtils.isSuccessCode(response.getResult())){
					if(response.getQueryUserInfos() != null && response.getQueryUserInfos().size() > 0){
						
						// Example with pageSize 8: a first reply of 8 users fills the list and
						// sets page to 1, so the next request asks for page 1. An empty reply
						// leaves page unchanged.
						if (page == 0){
							members.clear();
						}
						page++;
						members.addAll(response.getQueryUserInfos());
						adapter.notifyDataSetChanged();
					}else{
						// An empty reply shows the no-sign-in text and icon. The "all loaded"
						// toast appears only when members already exist and page is above 0.
						if(members.size() == 0){
						}else{
							if(page > 0){
								showToast(R.string.data_over);//数据已全部加载
							}
						}

						emptyView.setText(R.string.signin_null);
						emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.no_data_icon, 0, 0);
					}
					
					listView.updateLoadMore(response.getQueryUserInfos(),pageSize);
				}else{
					// A non-success result code shows the server message both on the empty view
					// and as a toast.
					emptyView.setText(response.getMsg());
					emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.no_network_icon, 0, 0);//加载失败，请查看网络连接
					showToast("" + response.getMsg());
				}
			}
		}
		
		
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
		
			break;
		default:
			break;
		}
	}

}
