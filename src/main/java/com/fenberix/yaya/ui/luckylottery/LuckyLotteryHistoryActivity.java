/*
 * Lists the user's prize records for one lottery, paged ten at a time into a pull-to-refresh list
 * whose adapter shares the records field. Each resume reloads the first page, and replies come
 * back through EventBus to the MainThread handlers. Claiming a prize sends a receive request;
 * status 1 marks the selected row received. Status 2 stores the receiver details, then checks the
 * phone binding. A bound phone opens the delivery form, else a bind-phone dialog appears. Listener
 * classes built here with this activity read and write the package-private fields.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LuckyLotteryLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.dialog.BindPhoneDialog;
import com.fenberix.yaya.ui.luckylottery.adapter.HistoryAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运大转盘得奖记录Activity
 * 
 */
public class LuckyLotteryHistoryActivity extends LuckyLotteryBaseActivity {
	static final String TAG = LuckyLotteryHistoryActivity.class.getSimpleName();

	private PullToRefreshListView listView;
	private HistoryAdapter adapter;
	private TextView emptyText;

	/**
	 * Page p asks for pageSize records from offset p*pageSize, e.g. page 2 asks for records 20 to
	 * 29.
	 */
	private final int pageSize = 10;
	/**
	 * Stays -1 when the intent carries no id, and onResume then skips loading.
	 */
	private int luckyLotteryId = -1;

	private String receiverTel;
	String transactionId,
			receiverName, receiverAddress;
	/**
	 * Shared with the adapter by reference, so changes here show after notifyDataSetChanged.
	 */
	List<QueryLotteryRecord> records = new ArrayList<QueryLotteryRecord>();
	/**
	 * When true the next record reply is appended; when false it replaces the list.
	 */
	boolean loadMore = false;
	/**
	 * selectedPosition indexes records for the row marked received when a claim succeeds directly.
	 */
	int page = 0, selectedPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_lottery_history_layout);
		parseIntent();
		initViews();
	}

	@Override
	protected void onResume() {
		// Registered on each resume and removed on pause; the isRegistered guard keeps repeat
		// resumes from registering twice.
		registerEventBus();
		super.onResume();
		// Resets to the first page each time, so coming back from the delivery form shows fresh
		// claim statuses.
		if (luckyLotteryId != -1) {
			loadMore = false;
			page = 0;
			queryRecords();
		}
	}

	@Override
	protected void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void parseIntent() {
		if (getIntent() != null) {
			luckyLotteryId = getIntent().getIntExtra("luckyLotteryId", -1);
		}
	}

	private YayaEmptyView emptyView = null;

	/**
	 * 绑定事件及初始化各个视图
	 */
	@Override
	public void initViews() {
		initTitleBar();
		
		emptyText = (TextView) findViewById(R.id.lucky_lottery_history_empty_tv);
		emptyView = (YayaEmptyView) findViewById(R.id.lucky_lottery_history_empty_view);
		
		listView = (PullToRefreshListView) findViewById(R.id.lucky_lottery_history_listview);
		// Both pull directions are on, for reload and next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new HistoryAdapter(this, records);
		listView.setAdapter(adapter);
		// Shown while the adapter is empty; showLoadingHint and showNoDataHint swap its text and
		// icon.
		listView.setEmptyView(emptyText);
		((ListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(
				R.drawable.line_4));
		((ListView) listView.getRefreshableView()).setDividerHeight(DensityUtil.dip2px(this, 1.0F));
		((ListView) listView.getRefreshableView()).setSelector(R.color.transparent);
		listView.setOnRefreshListener(new HistoryPullListener(this));
		((ListView) listView.getRefreshableView())
				.setOnItemClickListener(new HistoryItemClickListener(this));
		adapter.setOnRecordClickListener(new RecordClickListener(this));
	}

	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitleText(getString(R.string.lucky_lottery_title_info_history_btn_txt));
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setOnLeftClickListener(new TitleBarBackListener(this));
	}

	@Override
	public void initData() {
	}

	@Override
	public void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryLotteryRecordResp");
			EventBus.getDefault().register(this, "onReceiveLotteryItemResp");
			EventBus.getDefault().register(this, "onQueryFenberixBindInfoResp");
		}
	}

	@Override
	public void unregisterEventBus() {
		EventBus.getDefault().unregister(this);
	}

	final void openWinningDetail(String lotteryTransactionId) {
		Intent intent = new Intent(this,
				LuckyLotteryWinningDetailActivity.class);
		intent.putExtra("lotteryTransactionId", lotteryTransactionId);
		startActivity(intent);
	}

	/**
	 * 接收奖品
	 */
	final void receivePrize(String lotteryTransactionId) {
		LuckyLotteryLogic.receiveLotteryItemReq(userSession.getUserId(),
				lotteryTransactionId, "1");
	}

	/**
	 * 幸运大转盘接收奖品反馈
	 */
	public void onReceiveLotteryItemRespMainThread(ReceiveLotteryItemResp resp) {
		Log.d(TAG, String.format("--ReceiveLotteryItemResp=%s", resp));
		if (resp != null) {
			// A failed result toasts the server's message and ends there.
			if (!resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				ToastUtil.showToast(this, resp.getMsg());
			} else {
				handleReceiveResult(resp);
			}
		}
	}

	private void handleReceiveResult(ReceiveLotteryItemResp resp) {
		// Status 2 means delivery details must be filled in; the reply's name, tel and address are
		// kept for the form that follows the bind check.
		if (resp.getReceiveStatus() == 2) { // 幸运大转盘进行地址登记
			receiverName = resp.getName();
			receiverTel = resp.getTel();
			receiverAddress = resp.getAddress();
			queryBindInfo();
		} else if (resp.getReceiveStatus() == 1) { // 直接领取成功
			ToastUtil.showToast(this,
					TextUtil.getString2(R.string.get_success));
			// Updates the row in place rather than reloading the page.
			records.get(selectedPosition).setReceiveStatus(1);
			adapter.notifyDataSetChanged();
		} else if (resp.getReceiveStatus() == 0) {
			ToastUtil.showToast(this, TextUtil
					.getString2(R.string.get_fail_please_try_again_in_log_page));
		}
	}

	/**
	 * 幸运大转盘中奖纪录反馈
	 */
	public void onQueryLotteryRecordRespMainThread(QueryLotteryRecordResp resp) {
		Log.d(TAG, String.format("--QueryLotteryRecordResp=%s", resp));
		// Called for every reply, including null or failed ones, so the pull indicator always
		// stops.
		listView.onRefreshComplete();
		if (resp != null && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			List<QueryLotteryRecord> recordList = resp.getRecordList();
			if (recordList != null && recordList.size() > 0) {
				if (!loadMore) {
					records.clear();
				}
				records.addAll(recordList);
				adapter.notifyDataSetChanged();
			} else {
				// An empty page shows the no-data hint only when nothing is listed yet; otherwise
				// the user gets a no-more-data toast.
				if(records.size() == 0){
					showNoDataHint();
				}else{
					ToastUtil.showToast(this, getString(R.string.no_more_data));
				}
			}
			// The has-more flag is judged from the returned list against pageSize.
			listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getRecordList(), pageSize));
		}
	}
	
	/**
	 * 显示正在加载中的提示
	 */
	private void showLoadingHint(){
		emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13));
		emptyText.setTextColor(0xFF201919);
		emptyText.setText(getString(R.string.loading2));
		emptyText.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.loading_data_icon), null, null);
	}

	/**
	 * 显示没有数据的提示界面
	 */
	private void showNoDataHint(){
		emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
		emptyText.setTextColor(getResources().getColor(R.color.lucky_lottery_history_no_data_txt));
		emptyText.setText(getString(R.string.lucky_lottery_history_no_data));
		emptyText.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.lucky_lottery_history_no_data_icon), null, null);
	}
	
	/**
	 * 获取幸运大转盘中奖记录请求
	 */
	final void queryRecords() {
		// The empty view reads "loading" until a reply arrives.
		showLoadingHint();
		LuckyLotteryLogic.queryLotteryRecordReq(userSession.getUserId(),
				luckyLotteryId, page * pageSize, pageSize, 2);
	}

	/**
	 * 打开发送中奖信息
	 */
	final void sendWinnerInfo(String transactionId, String receiver, String phone,
			String address) {
		IntentLauncher.openLotteryCommit(this, transactionId, receiver, phone, address);
	}

	/**
	 * 查询绑定信息反馈
	 */
	public void onQueryFenberixBindInfoRespMainThread(QueryFenberixBindInfoResp resp) {
		// Dismissed on any reply, so the dialog never stays up after the bind check.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		Log.d(TAG, String.format("--QueryFenberixBindInfoResp=%s", resp));
		if (resp != null) {
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)
					&& TextUtil.isNotBlank(resp.getPhone())) {
				Log.d(TAG, "已绑定手机");
				// transactionId is the one RecordClickListener stored for the row being claimed.
				sendWinnerInfo(transactionId, receiverName, resp.getPhone(),
						receiverAddress);
			} else {
				// Without a bound phone, the user is asked to bind one; the listener built with
				// this activity handles the dialog's result.
				BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this,
						userSession);
				bindPhoneDialog
						.setContent(getString(R.string.get_gift_fail_tip));
				bindPhoneDialog
						.setResultListener(new LuckyLotteryHistoryBindListener(
								this));
				bindPhoneDialog.show();
			}
		}
	}

	/**
	 * 查询绑定信息请求
	 */
	private void queryBindInfo() {
		// The reply goes to onQueryFenberixBindInfoRespMainThread, which decides between the form
		// and the bind dialog.
		UserLogic.queryFenberixBindInfo(userSession.getUserId());
	}
}
