/*
 * Shows the users of one group in a two-column pull-to-refresh grid, four per page. onCreate
 * closes the screen when the intent carries no group id; otherwise it registers for user-list
 * replies and requests the first page. onQueryGroupUsersRespMainThread appends each non-empty page
 * to the shared users list and advances page. Tapping a cell opens that user's chat profile from
 * the same list the grid shows.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GirlGridAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupGirlActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private final static String TAG  = GroupGirlActivity.class.getSimpleName();
	private long groupId;
	private PullToRefreshGridView gridView;
	private GirlGridAdapter adapter;
	TextView emptyView;
	int page = 0;
	private int pageSize = 4;
	List<QueryUserInfo> users = new ArrayList<QueryUserInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_girl_activity);
		// -1 marks a missing id. In that case finish() is called, and no views are set up and no
		// request is sent.
		groupId = getIntent().getLongExtra("Groupid", -1);
		if(groupId == -1){
			finish();
		}else{
			EventBus.getDefault().register(this, "onQueryGroupUsersResp");
			initViews();
			queryGroupUsers();
		}
	}
	
	final void queryGroupUsers(){
		// A new UUID is generated for every request, but the reply handler does not compare it, so
		// any reply of this type updates the grid.
		GroupEsbLogic.queryGroupUsersReq(loginSession.getFenberixId(), groupId, page, pageSize, "2",
				UuidUtil.generateUuid());
		emptyView.setText(R.string.loading_data);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
	}
	
	private void initViews(){
		emptyView = (TextView) findViewById(R.id.txt_no_data);
		gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
		gridView.getRefreshableView().setSelector(R.drawable.list_selector_bg2);
		gridView.getRefreshableView().setNumColumns(2);
		gridView.setEmptyView(emptyView);
		adapter = new GirlGridAdapter(this, users);
		gridView.setAdapter(adapter);
		gridView.getRefreshableView().setOnItemClickListener(this);
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		gridView.setOnRefreshListener(new GroupGirlPullListener(this));
	}
	
	public void onQueryGroupUsersRespMainThread(QueryGroupUsersResp resp){
		Log.d(TAG, "QueryGroupGoddessResp:"+resp);
		gridView.onRefreshComplete();
		// When checkResult returns true, the list is kept and a timeout message with the
		// no-network icon is shown.
		if(GuildUtils.checkResult(resp,true,this)){
			emptyView.setText(""+getResources().getString(R.string.request_data_timeout));
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
		}else{
			if(AppConstants.CODE_SUCCESS.equals(resp.getResult())){
				Log.d(TAG, "query user auth success:");
				if(resp.getQueryUserInfos() != null  && resp.getQueryUserInfos().size()>0){
					// Page 0 replaces old entries and later pages append. For example, two full
					// replies of 4 leave 8 users and page at 2.
					if(page == 0){
						users.clear();
					}
					users.addAll(resp.getQueryUserInfos());
					// The adapter receives the whole accumulated list, not just the new page.
					adapter.setGirls(users);
					page++;
				}else{
					// No rows on the first page with an empty list means the group has none to
					// show. An empty later page after earlier rows means paging has reached the
					// end.
					if(page == 0  && users.size() == 0){
						emptyView.setText(getResources().getString(R.string.group_no_girl));
						emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
					}else{
						if(page!=0 && users.size()>0 ){
							ToastUtil.showToast(this, getResources().getString(R.string.data_over));
						}
					}
				}
			}else{
				ToastUtil.showToast(this, ""+ resp.getMsg());
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
				emptyView.setText(resp.getMsg());
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
        default:
            break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes users directly, so users must stay in step with what the adapter
		// displays.
		QueryUserInfo girl = users.get(position);
		IntentLauncher.openChatUserInfo(getActivity(), girl.getFenberixId(),girl.getNickName(), girl.getIconUrl(), loginSession);
	}
}
