/*
 * Shows the user's withdrawal history as a paged list that can be pulled in both directions.
 * requestHistory sends a query for the current page under a new uuid. HistoryRefreshListener
 * chooses between reloading from page 0 and loading the next page. The EventBus response handler
 * either replaces or extends the shared history list and moves page forward, and HistoryAdapter
 * draws each entry's amount, date and state.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawHistory;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import com.fenberix.yaya.util.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WithDrawHistoryActivity extends BaseActivity {

	private PullToRefreshListView	listView;
	private HistoryAdapter			adapter;
	private YayaEmptyView			emptyView;
	/**
	 * The same list instance is handed to HistoryAdapter, so the adapter sees the changes made in
	 * the response handler once it is notified.
	 */
	protected List<UserWithdrawHistory>	history			= new ArrayList<UserWithdrawHistory>();
	private String					uuid;
	/**
	 * Zero-based index of the next page to request. It is package-private so
	 * HistoryRefreshListener can reset it to 0.
	 */
	int								page			= 0;
	/**
	 * Page size for each request. It is also the threshold for whether pull-up may load more.
	 */
	private int						pageSize		= 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_history_activity);
		registerEvents();
		initTitleBar();
		initListView();
		// Offline at start, no request is made and the empty view gets state 1, the same state the
		// response handler uses when offline.
		if (NetworkUtil2.isNetworkAvailable(this)) {
			requestHistory();
		}else {
			emptyView.setState(1);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	protected void registerEvents() {
		EventBus.getDefault().register(this, "onGetWithdrawHistoryResp");
	}


	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(getString(R.string.money_get_history));
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setOnLeftClickListener(new HistoryTitleListener(this));
	}

	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.withdraw_history_refresh_list);
		emptyView = (YayaEmptyView) findViewById(R.id.my_empty_view);
		adapter = new HistoryAdapter(this, history, R.layout.withdraw_history_item);
		((ListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.line_1));
		((ListView) listView.getRefreshableView()).setSelector(getResources().getDrawable(
			R.drawable.list_selector_bg2));
		((ListView) listView.getRefreshableView()).setCacheColorHint(0);
		// BOTH enables pull-down and pull-up, which map to the two callbacks of
		// HistoryRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new HistoryRefreshListener(this));
	}

	final void requestHistory() {
		// A new uuid per request means a response to an earlier request is dropped once a newer
		// one is sent.
		uuid = UuidUtil.generateUuid();
		UserLogic.userWithdrawHistoryAction(userManager.getFenberixId(), uuid, page, pageSize);
	}

	public void onGetWithdrawHistoryRespMainThread(QueryUserWithdrawHistoryResp resp) {
		// Ends the pull animation before any check, so it stops even when the response is then
		// ignored.
		listView.onRefreshComplete();
		if (!NetworkUtil2.isNetworkAvailable(WithDrawHistoryActivity.this)) {
			ToastUtil.showToast(WithDrawHistoryActivity.this, getString(R.string.network_error_promt));
			emptyView.setState(1);
			return;
		}

		// Only the response to the latest request is applied.
		if (uuid.equals(resp.getUuid())) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				Logger.log("onGetWithdrawHistoryResp :", " " + resp);
				if (resp.getUserWithdrawHistory() != null
					&& resp.getUserWithdrawHistory().size() > 0) {
					// Page 0 means a first load or a pull-down, so the old rows are replaced
					// rather than appended to.
					if (page == 0) {
						Logger.log("onGetWithdrawHistoryResp :", "************** "
							+ resp.getUserWithdrawHistory().size());
						history.clear();
						history.addAll(resp.getUserWithdrawHistory());
						adapter.notifyDataSetChanged();
					} else {
						history.addAll(resp.getUserWithdrawHistory());
						adapter.notifyDataSetChanged();
					}
					// Advances only after a non-empty page. For example, the first load of page 0
					// leaves page at 1, so the next pull-up asks for page 1.
					page++;
				} else {
					// With an empty result, "no data" is shown for a first page or an empty list,
					// and "no more data" when rows are already present.
					if (page == 0 || history.size() <= 0) {
						ToastUtil.showToast(this, R.string.current_no_data);
					} else {
						ToastUtil.showToast(this, R.string.no_more_data);
					}
				}
				// Asks TextUtil.isSizeAtLeast whether the returned list reaches pageSize. With 8
				// rows, pull-up stays available; with 5 rows, it is turned off.
				listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getUserWithdrawHistory(),
					pageSize));
			} else {
				ToastUtil.showToast(this, resp.getMsg());
			}
		}
	}

	/**
	 * Inner class so it can reach the activity's resources to pick state texts and colors.
	 */
	class HistoryAdapter extends BaseListAdapter<UserWithdrawHistory> {

		public HistoryAdapter(Context context, List<UserWithdrawHistory> mDatas, int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void bindView(ViewHolder helper, UserWithdrawHistory item, int position) {
			TextView time = (TextView) helper.findView(R.id.tv_time);
			TextView moneys = (TextView) helper.findView(R.id.tv_moneys);
			TextView dealwith = (TextView) helper.findView(R.id.tv_dealwith);

			// The amount is shown as returned, followed by the 元 sign.
			moneys.setText(item.getApplyMoney() + "元");
			// The apply time is in seconds. Multiplying by 1000L gives milliseconds in long
			// arithmetic, which avoids int overflow.
			time.setText(TimeUtil2.formatYmd(item.getApplyTime() * 1000L));
			// State "2" uses the _ok text in the online-status color, "3" the _fail text in red,
			// and any other value the _ing text in dark.
			if (item.getApplyState().equals("2")) {
				dealwith.setText(WithDrawHistoryActivity.this.getString(R.string.my_drawwith_historystate_ok));
				dealwith.setTextColor(WithDrawHistoryActivity.this.getResources().getColor(
					R.color.chat_status_online_color));
			} else if (item.getApplyState().equals("3")) {
				dealwith.setText(WithDrawHistoryActivity.this.getString(R.string.my_drawwith_historystate_fail));
				dealwith.setTextColor(WithDrawHistoryActivity.this.getResources().getColor(
					R.color.red));
			} else {
				dealwith.setText(R.string.my_drawwith_historystate_ing);
				dealwith.setTextColor(WithDrawHistoryActivity.this.getResources().getColor(
					R.color.dark));
			}

		}

	}
}
