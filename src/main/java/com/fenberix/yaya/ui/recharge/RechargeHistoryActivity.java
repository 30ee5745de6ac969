/*
 * Lists the user's recharge records for one game in a pull-to-refresh list, requested page by page
 * through pageIndex and pageSize. initView sends the first request, and replies land in
 * onQueryReChargeDetailsRespMainThread, which appends to recordList, the list the adapter
 * displays, after clearing it when pageIndex is 0. Refresh and item clicks go to
 * RechargeHistoryRefreshListener and RechargeHistoryItemClickListener, each given this activity.
 */
package com.fenberix.yaya.ui.recharge;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.RechargeHistoryAdapter;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *  充值记录页面
 */
public class RechargeHistoryActivity extends BaseActivity implements View.OnClickListener {

	final String TAG = getClass().getSimpleName();

	private Button backButton;

	private PullToRefreshListView listView;
	private RechargeHistoryAdapter adapter;
	List<QueryReChargeDetailInfo> recordList;

	private TextView emptyView;

	/**
	 * Page 0 is the first page and makes the reply handler replace the list rather than append.
	 * These fields are package-private, so classes in this package can reach them.
	 */
	int pageIndex =0;
    int pageSize =8;
    String gameName;
    Long gameId = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_history);
		EventBus.getDefault().register(this, "onQueryReChargeDetailsResp");
		gameId = getIntent().getLongExtra("gameId", 0);
		gameName = getIntent().getStringExtra("gamename");
		initView();
	}

	private void initView() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.mListview);
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView.setEmptyView(emptyView);
		// The list exists before the request goes out and before the adapter is built, because the
		// adapter and the reply handler share this one list.
		recordList = new ArrayList<QueryReChargeDetailInfo>();
		YayaLogic.queryReChargeDetailReq(preferences.getFenberixId(),gameId, pageIndex,pageSize);
		adapter = new RechargeHistoryAdapter(this, recordList);
		listView.setAdapter(adapter);
		((ListView) listView.getRefreshableView())
				.setSelector(R.drawable.list_selector_bg2);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new RechargeHistoryRefreshListener(this));
		listView.setOnItemClickListener(new RechargeHistoryItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}

	}


	// 充值记录查询响应事件
	@SuppressWarnings("unused")
	public void onQueryReChargeDetailsRespMainThread(QueryReChargeDetailsResp msg) {
		Log.d(TAG, msg.toString());
		// The refresh indicator stops on every reply, whether it succeeded or not.
		listView.onRefreshComplete();
		if (msg.getResultCode() != AppConstants.CODE_SUCCESS) {
			emptyView.setText(msg.getResultMsg() + " ");
		} else {
			// Both values are compared as strings, so the check holds whatever numeric type result
			// has.
			if (AppConstants.CODE_SUCCESS.toString().equals(msg.getResult().toString())) {
				if (pageIndex == 0) {// 如果为第一页，先把数据清空
				  recordList.clear();
				}
				// An empty page keeps the rows already loaded; the no-history text only becomes
				// visible when the list itself is empty.
				if(msg.getQueryReChargeReturnInfos() == null || msg.getQueryReChargeReturnInfos().size() == 0){
					emptyView.setText(getString(R.string.have_not_recharge_history));
				} else {
					recordList.addAll(msg.getQueryReChargeReturnInfos());
				}
				adapter.notifyDataSetChanged();
			} else {
				emptyView.setText(msg.getMsg() + " ");
				ToastUtil.showToast(this, msg.getMsg());
			}
		}
	}
}
