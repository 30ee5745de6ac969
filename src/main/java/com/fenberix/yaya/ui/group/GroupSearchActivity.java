/*
 * Searches groups by keyword and shows the results in a paged pull-to-refresh list. A search click
 * checks the keyword, resets page to 0 and calls searchGroups, which sends the request with the
 * current page and pageSize. The reply arrives through EventBus in onSearchGroupsRespMainThread,
 * which clears the list on page 0, appends each non-empty page and advances page. Group-setting
 * notifications patch matching entries in place, and a my-group-change event starts a refresh. The
 * refresh and item-click listeners are built with this activity, and page, groupInfos and
 * searchGroups are package-visible.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupListAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群
 *
 */
public class GroupSearchActivity extends BaseActivity implements View.OnClickListener
{
	private static final String TAG = GroupSearchActivity.class.getSimpleName();
	private EditText searchEdit;
	private Button searchButton;
	private PullToRefreshListView groupList;
	private TextView emptyView;
	
	private GroupListAdapter adapter;
	private String keyword;
	/**
	 * Backing list of the adapter. It is changed in place and followed by notifyDataSetChanged, so
	 * assigning a new list here would detach it from the adapter.
	 */
	List<QueryGroupInfo> groupInfos = new ArrayList<QueryGroupInfo>();
	/**
	 * Index of the next page to request. It starts at 0, a new search resets it to 0, and it grows
	 * by one only when a reply holds at least one group.
	 */
	int page = 0;
	private int pageSize = 8;

	/**
	 * The empty view and the adapter are attached to the list on the first response, not in
	 * initViews.
	 */
	private boolean firstLoad = true;//第一次进入

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_search_page);
		
		// The bus looks up handlers by these names plus a thread suffix, so "onSearchGroupsResp"
		// is delivered to onSearchGroupsRespMainThread on the UI thread.
		EventBus.getDefault().register(this, "onSearchGroupsResp");
		EventBus.getDefault().register(this, "onGroupSetNotify");
		EventBus.getDefault().register(this, "onEventMsg");
		
		initTitleBar();
		initViews();
	}

	private void initTitleBar()
	{
		MyTitlebarView mTitleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		mTitleBar.setTitleText(R.string.group_search);
		mTitleBar.setLeftIcon(R.drawable.btn_back_n);
		mTitleBar.setLeftClickListener(new GroupSearchTitleBarListener(this));
	}

	/**
	 * Sends a request for the stored keyword and the current page. It never changes page, so the
	 * caller decides whether this is a fresh search (page 0) or the next page.
	 */
	final void searchGroups()
	{
		//此处分页
		
		GroupEsbLogic.searchGroupsReq(loginSession.getFenberixId(), keyword, page, pageSize);
		// Shows the loading icon above the empty view's text while a request is out. The response
		// handler replaces it with a no-data or no-network icon.
		emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.loading_data_icon, 0, 0);//正在加载数据
	}

	private void initViews()
	{
		searchEdit = (EditText) findViewById(R.id.et_sreach);
		searchEdit.setHint(getString(R.string.search_group_hint));
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		groupList = (PullToRefreshListView) findViewById(R.id.pullList);
		groupList.getRefreshableView().setDivider(this.getResources().getDrawable(R.drawable.line_1));
		groupList.getRefreshableView().setSelector(this.getResources().getDrawable(R.drawable.list_selector_bg2));
		groupList.getRefreshableView().setCacheColorHint(0);
		
		emptyView = (TextView) findViewById(R.id.empty);
		emptyView.setText(R.string.search_group_hint);
		adapter = new GroupListAdapter(getContext(), groupInfos);
		// Pull gestures stay off until a valid search has been made, since there is no keyword to
		// page through yet.
		groupList.setMode(PullToRefreshBase.Mode.DISABLED);
		groupList.setOnRefreshListener(new GroupSearchRefreshListener(this));
		groupList.setOnItemClickListener(new GroupSearchItemClickListener(this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_search:
			keyword = searchEdit.getText().toString();
			// An empty keyword and one over 20 characters each only show a toast; a keyword of 1
			// to 20 characters starts a search.
			if (keyword.length() == 0)
			{
				showToast(R.string.keyword_empty);//搜索关键字不能为空
			}
			else
			{
				if (keyword.length() > 20)
				{
					showToast(R.string.keyword_too_max);//搜索关键字不能超过20个字
				}
				else
				{
					InputUtil.hideSoftInput(searchEdit);
					page = 0;//改变搜索条件，要重新从第0页开始查询
					searchGroups();
					emptyView.setText(R.string.loading_data);
					// After the first valid search, a pull down refreshes and a pull up asks for
					// the next page.
					groupList.setMode(PullToRefreshBase.Mode.BOTH);
					progressDialog.show();
				}
			}
			break;
		}
	}
	
	public void onSearchGroupsRespMainThread(SearchGroupsResp response)
	{
		Log.d(TAG, "SearchGroupsResp:" + response);
		groupList.onRefreshComplete();
		progressDialog.dismiss();
		if(firstLoad){
			firstLoad = false;
			groupList.setEmptyView(emptyView);
			groupList.setAdapter(adapter);
		}
		
		// When checkResult returns true, the reply is treated as failed: the result message and
		// the no-network icon go on the empty view, and the list is left as it was.
		if (GuildUtils.checkResult(response, true, this))
		{
			emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.no_network_icon, 0, 0);//加载失败，请查看网络连接
			emptyView.setText(response.getResultMsg());
		}
		else
		{
			if (GuildUtils.isSuccessCode(response.getResult()))
			{
				// Example with pageSize 8: a first search that returns 8 groups clears the list,
				// stores them and sets page to 1, so a pull up requests page 1 and appends its
				// groups.
				if(response.getQueryGroupInfos() != null && response.getQueryGroupInfos().size() > 0){
					if (page == 0)
					{
						groupInfos.clear();
					}
					page++;

					groupInfos.addAll(response.getQueryGroupInfos());
					adapter.notifyDataSetChanged();
				}else{
					// An empty page clears the list only when page is 0. On later pages the loaded
					// results stay and the "all data loaded" toast is shown.
					if (page == 0)
					{
						groupInfos.clear();
						adapter.notifyDataSetChanged();
					}
					emptyView.setText(R.string.search_no_data);//未检索到数据
					emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.no_data_icon, 0, 0);

					if(page != 0 && groupInfos.size() > 0){
						showToast(R.string.data_over);//数据已全部加载
					}
				}
				
				// Runs for every successful reply, whether the page was empty or not.
				groupList.updateLoadMore(response.getQueryGroupInfos(),pageSize);
			}
			else
			{
				emptyView.setText(response.getMsg() + "");
				emptyView.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.no_network_icon, 0, 0);//加载失败，请查看网络连接
			}
		}
	}
	
	
	/**
	 * 更新群信息
	 * @param response
	 */
	public void onGroupSetNotifyMainThread(GroupSetNotify response)
	{
		Log.d(TAG, "notify:" + response);
		// Finds the first group whose id equals the notified id. It copies only a non-blank icon,
		// name and description, plus a non-null role, then returns right after refreshing the
		// adapter.
		if(response != null && groupInfos.size() > 0){
			for(QueryGroupInfo group:groupInfos){
				if(group.getGroupId().equals(response.getGroupId())){
					int index = groupInfos.indexOf(group);
					
					if(TextUtil.isNotBlank(response.getIcon())){
						group.setGroupIconUrl(response.getIcon());
					}
					if(TextUtil.isNotBlank(response.getName())){
						group.setGroupName(response.getName());
					}
					if(TextUtil.isNotBlank(response.getDescription())){
						group.setDescription(response.getDescription());
					}
					
					if(response.getRoleId() != null){
						group.setRoleId(response.getRoleId());
					}
					groupInfos.set(index, group);
					adapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}
	
	/**
	 * 通知群列表重新拉取
	 * @param msg
	 */
	public void onEventMsgMainThread(EventMsg msg)
	{
		if (msg.getType().equals(EventMsg.MSG_MY_GROUP_CHANGE))
		{
			// Setting PULL_FROM_START first makes setRefreshing run as a pull from the top; both
			// directions are enabled again right after.
			groupList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			groupList.setRefreshing();
			groupList.setMode(PullToRefreshBase.Mode.BOTH);
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Removes every handler this activity registered, so the bus stops delivering to the
		// destroyed screen.
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}
}
