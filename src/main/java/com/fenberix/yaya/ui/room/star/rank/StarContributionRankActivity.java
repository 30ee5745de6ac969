/*
 * Shows a show's contribution board in a pull-to-refresh list. onCreate reads the show ID, wires
 * the views and listeners, registers for the board reply and sends the page 0 query.
 * RefreshListener sends the later queries, and onQueryContributionListRespMainThread merges each
 * reply into the list the adapter was built with.
 */
package com.fenberix.yaya.ui.room.star.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.StarRoomLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.room.star.adapter.ContributionRankAdapter;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StarContributionRankActivity extends BaseActivity implements
View.OnClickListener {
	private Button backButton;
	private TextView emptyView;
	private PullToRefreshListView refreshListView;
	private ContributionRankAdapter adapter;
	/**
	 * Taken from the starShowId intent extra, or -1 when it is absent; only values above 0 send
	 * the first query.
	 */
	Integer starShowId;
	/**
	 * The next page to request. It is reset to 0 on pull-down and advanced by one after each
	 * non-empty page.
	 */
	int pageIndex = 0;
	int pageSize = 10;	
	private List<ContributionList> contributionList = new ArrayList<ContributionList>();
	StarRoomLogic starRoomLogic = new StarRoomLogic();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_sdk_star_contribution_rank);
		starShowId = getIntent().getIntExtra("starShowId", -1);
		initViews();
		loadContributionList();
		// This check runs after the query is sent. Without a network it stops the spinner and
		// shows a dialog whose button finishes the activity.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			refreshListView.onRefreshComplete();
			showDialog(getString(R.string.network_exception));
		}

	}
	/**
	 * 显示对话框
	 * 
	 * @param value
	 */
	private void showDialog(String value) {
		SingleButtonDialog dialog = new SingleButtonDialog(this, value, false,
				new FinishClickListener(this));
		dialog.show();
	}

	/**
	 * 加载贡献榜列表数据
	 */
	private void loadContributionList() {
		// Registers before the query is sent so the reply can be received. With greenrobot
		// EventBus, the MainThread suffix on the matching handler delivers it on the UI thread.
		EventBus.getDefault().register(this, "onQueryContributionListResp");
		if (starShowId != null && starShowId > 0) {
		starRoomLogic.onQueryContributionListReq(starShowId, pageIndex, pageSize);
		}
	}

	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.live_sdk_star_contribution_list);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading));
		refreshListView.getRefreshableView().setCacheColorHint(0);
		refreshListView.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
		refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		refreshListView.setEmptyView(emptyView);
		// BOTH enables pull-down and pull-up, which RefreshListener maps to reloading page 0 and
		// fetching the next page.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new ContributionRankAdapter(this, contributionList);
		refreshListView.setAdapter(adapter); // 设置listview的adapter
		refreshListView.setOnRefreshListener(new RefreshListener(this));
		refreshListView.setOnItemClickListener(new ItemClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate has already registered, so this re-registers only after onPause has
		// unregistered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this,
					"onQueryContributionListResp");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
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
	
	// 贡献榜响应
	public void onQueryContributionListRespMainThread(QueryContributionListResp resp) {
		// Runs first, so the pull indicator also stops on failure replies.
		refreshListView.onRefreshComplete();
		// A null or unsuccessful reply changes nothing else, so the empty view keeps its loading
		// text if page 0 fails.
		if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			List<ContributionList> list = resp.getContributionList();
			if(list!=null && list.size()>0){
				// Page 0 means a fresh load or a pull-down, so old rows are dropped before the new
				// page is appended.
				if(pageIndex==0){
					contributionList.clear();
				}
				contributionList.addAll(list);
				adapter.notifyDataSetChanged();
				// Advanced only after a non-empty page, so after an empty reply the next pull-up
				// asks for the same page again.
				pageIndex ++;
			}else{
				if(pageIndex==0){
					emptyView.setText(getString(R.string.current_have_no_data));
				}else{
					showToast(R.string.data_over);
				}
			}
			// Sets whether more pages may load from TextUtil.isSizeAtLeast on the reply's list and
			// pageSize.
			refreshListView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getContributionList(), pageSize));

		}

	}

}
