/*
 * Shows recommended groups and lets the user apply to join one. onCreate asks for the first batch
 * with 0 as the argument. The list arrives as a ProxySccResp whose packet is UTF-8 JSON; Gson
 * parses it into RecommendBean, and each entry is copied field by field into a GroupInfo row.
 * showJoinDialog builds the application dialog, and openJoinDialog lets other classes in the
 * package open it. The result comes back as a GroupApplyResp and is reported by toast.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.network.http.json.group.RecommendBean;
import com.fenberix.yaya.network.http.json.group.xGroupInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupJoinAdapter;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = RecommendActivity.class.getSimpleName();
	
	private PullToRefreshListView listView;
	private TextView emptyView;
	private GroupJoinAdapter adapter;
	private List<GroupInfo> groups = new ArrayList<GroupInfo>();
	/**
	 * Counts the groups received since the list was last reset. At 0, the next successful reply
	 * replaces the list instead of appending to it.
	 */
	int loadedCount = 0;

	//供其他类打开申请加入群对话框
	static void openJoinDialog(RecommendActivity activity, GroupInfo group){
		activity.showJoinDialog(group);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_recommend_page);
		
		EventBus.getDefault().register(this, "onGroupApplyResp");
		EventBus.getDefault().register(this, "onProxySccResp");
		initViews();
		GroupLogic.queryRecommendGroupReq(loginSession.getFenberixId(),0);
	}
	
	private void initViews(){
		listView = (PullToRefreshListView) findViewById(R.id.pullList);
		emptyView = (TextView) findViewById(R.id.empty);
		listView.getRefreshableView().setEmptyView(emptyView);
		
		adapter = new GroupJoinAdapter(this, groups);
		listView.setAdapter(adapter);
		
		Long id = loginSession.getFenberixId();
		// The join listener receives the current user's id, read once when the views are built.
		adapter.setJoinListener(new RecommendJoinClickListener(this,id));
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new RecommendRefreshListener(this));
	
	}
	
	void showJoinDialog(final GroupInfo group){
		// Reuses the add-friend dialog layout with a join title and hint. Both buttons receive the
		// dialog, and OK also receives the input field and the target group.
		final Dialog d = new Dialog(RecommendActivity.this, R.style.dialog2);
		d.setContentView(R.layout.add_friend_dialog);
		d.setCancelable(true);
		TextView title = (TextView)d.findViewById(R.id.tv_title);
		title.setText(getString(R.string.group_join));//"申请加入群"
		
		final EditText input = (EditText) d.findViewById(R.id.dt_input);
		input.setHint(getString(R.string.please_input_auth_msg));
		Button cancel = (Button) d.findViewById(R.id.btn_cancel);
		
		cancel.setOnClickListener(new RecommendDismissClickListener(this, d));
		Button ok = (Button) d.findViewById(R.id.btn_conform);
		
		//申请加入群
		ok.setOnClickListener(new RecommendApplyClickListener(this, input, group, d));
		d.show();
	}
	
	
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 申请加入群
	 */
	public void onGroupApplyRespMainThread(GroupApplyResp response){
		Log.d(TAG, "onGroupApplyRespMainThread :" + response);
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		// There are three outcomes. A non-success result code shows the result message. Success
		// with an error number shows "number:error". Otherwise the request-sent toast appears and
		// MyGroupActivity.needRefresh is set.
		if(!response.getResultCode().equals(AppConstants.CODE_SUCCESS)){
			ToastUtil.showToast(this, response.getResultMsg());
		}else if (response.getErrorNo() != null){
			ToastUtil.showToast(this, response.getErrorNo()+":" + response.getError());
		}else{
			ToastUtil.showToast(this, getString(R.string.request_already_send_tip));//申请已发送
			MyGroupActivity.needRefresh = true;
		}
		
	}

	
	/**
	 * 推荐群列表
	 * @param response
	 */
	public void onProxySccRespMainThread(ProxySccResp response) {
		if(listView.isRefreshing()){
			listView.onRefreshComplete();
		}
		if (response.getResultCode() == AppConstants.CODE_SUCCESS)
		{
			// Example: a first reply with 10 groups clears the old rows and sets loadedCount to
			// 10; a later reply with 5 appends them and brings it to 15.
			if (loadedCount == 0)
			{
				groups.clear();
				adapter.notifyDataSetChanged();
			}
			// Any exception from decoding the bytes, from Gson, or from a null OBJ is caught below
			// and only printed. Rows added before the failure stay in the list.
			try
			{
				Gson gson = new Gson();
				RecommendBean bean = gson.fromJson(new String(response.getPacket(), "UTF-8"),
						RecommendBean.class);
				// A missing group array adds no rows and leaves loadedCount unchanged.
				if(bean.getOBJ().getxGroupInfo() != null){
					loadedCount += bean.getOBJ().getxGroupInfo().length;
					for (xGroupInfo xGroup : bean.getOBJ().getxGroupInfo())
					{
						GroupInfo group = new GroupInfo();
						group.setIcon(xGroup.getIcon());
						group.setGroupId(xGroup.getGroupId());
						group.setName(xGroup.getGroupName());
						group.setCurrent_count(xGroup.getCurrent_count());
						group.setNumber_limit(xGroup.getNumber_limit());
						// The verify value is narrowed to a byte to fit GroupInfo.
						group.setVerify((byte) xGroup.getVerify());
						groups.add(group);
					}
					adapter.notifyDataSetChanged();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}
	
	
}
