/*
 * Shows one lottery win's details and lets the user claim it. Every onResume sends a detail query
 * for the transaction id taken from the intent, and the EventBus reply fills in the views
 * according to the item type. The copy button either copies the shown card key or sends a receive
 * request. A receive reply with status 2 saves the receiver data and queries phone binding; that
 * reply then opens the commit screen with the bound phone, or first shows BindPhoneDialog. A
 * receive status of 1 queries the details again.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LuckyLotteryLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.ui.dialog.BindPhoneDialog;
import com.fenberix.yaya.util.ClipboardUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 
 * [中奖详情界面]
 */
public class LuckyLotteryWinningDetailActivity extends LuckyLotteryBaseActivity implements View.OnClickListener {
	
	private static final String TAG = LuckyLotteryWinningDetailActivity.class.getSimpleName();
	
	/**交易订单*/
	String lotteryTransactionId;
	/**中奖条目描述*/
	private TextView descText;
	/**中奖日期*/
	private TextView createTimeText;
	/**发放日期*/
	private TextView sendDateText;
	/**卡密或收货地址标题*/
	private TextView deliveryTitleText;
	/**地址或者卡密*/
	private TextView addressText;
	/**备注*/
	private TextView remarkText;
	private TextView orderIdText;
	private Button copyButton;
	private LinearLayout deliveryLayout;
	
	private TextView createTimeTitleText;
	private TextView sendDateTitleText;
	
	private ImageView deliveryLine;
	
	/**
	 * Package-visible so WinningDetailBindListener can pass it on; it is set by each detail reply
	 * and again by a status-2 receive reply.
	 */
	String receiverName;
	private String receiverTel;
	/**
	 * Same visibility and update rules as receiverName.
	 */
	String receiverAddress;
	
	/**中奖条目类型，不同类型则展示不同的布局*/
	private int itemType = 0;
	
	//卡密是否可用
	private boolean cdKeyAvailable = false;
	
	/**
	 * Events are registered here, before onResume sends the first query, so that reply is not
	 * missed; the loading dialog shown here is closed by the detail reply handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initData();
		registerEvents();
		loadingDialog.show();
	}
	
	/**
	 * If the extra is absent, getStringExtra gives null, and every later query and receive request
	 * is sent with that null id.
	 */
	private void readIntentExtras() {
		if(getIntent()!=null){
		  lotteryTransactionId = getIntent().getStringExtra(
					"lotteryTransactionId");
		}
	}
	
	@Override
	protected void onPause(){
		super.onPause();
	}
	
	/**
	 * Queries on every resume, so coming back to this screen, for example from the commit screen,
	 * refreshes the claim state.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		queryLotteryDetail();
	}
	
	/**
	 * Unregisters before super, so no reply is delivered to this activity while it is being
	 * destroyed.
	 */
	@Override
	protected void onDestroy(){
		unregisterEvents();
		super.onDestroy();
	}
	
	/**
	 * 初始化view
	 * */
	@Override
	public void initViews() {
		setContentView(R.layout.lucky_lottery_winning_detail_layout);
		MyTitlebarView mytitlView = (MyTitlebarView)findViewById(R.id.tab_title_view);
		mytitlView.setTitleText(R.string.lucky_lottery_winning_detail_title); 
		mytitlView.setLeftIcon(R.drawable.btn_back_n);
		mytitlView.setOnLeftClickListener(new WinningDetailBackListener(this));
		orderIdText = (TextView)findViewById(R.id.lucky_lottery_detail_order_id_tv);
		descText = (TextView)findViewById(R.id.lucky_lottery_detail_desc_tv);
		createTimeText = (TextView)findViewById(R.id.lucky_lottery_detail_create_time_tv);
		sendDateText = (TextView)findViewById(R.id.lucky_lottery_detail_send_date_tv);
		addressText = (TextView)findViewById(R.id.lucky_lottery_detail_delivery_address_tv);
		copyButton = (Button)findViewById(R.id.lucky_lottery_detail_cd_key_copy_btn);
		copyButton.setVisibility(View.INVISIBLE);
		deliveryTitleText = (TextView)findViewById(R.id.lucky_lottery_detail_delivery_title_tv);
		remarkText = (TextView)findViewById(R.id.lucky_lottery_detail_remark_tv);
		deliveryLayout = (LinearLayout)findViewById(R.id.lucky_lottery_detail_delivery_linear_layout);
		deliveryLine = (ImageView)findViewById(R.id.lucky_lottery_detail_delivery_line_iv);
		createTimeTitleText = (TextView)findViewById(R.id.lucky_lottery_detail_create_time_title_tv);
		sendDateTitleText = (TextView)findViewById(R.id.lucky_lottery_detail_send_date_title_tv);
	}

	@Override
	public void initData() {
		readIntentExtras();
	}

	/**
	 * Registered by method name; the handlers below carry these names with a MainThread suffix.
	 */
	@Override
	public void registerEvents() {
		EventBus.getDefault().register(this, "onQueryLotteryDetailResp");
		EventBus.getDefault().register(this, "onReceiveLotteryItemResp");
		EventBus.getDefault().register(this, "onQueryFenberixBindInfoResp");
	}

	@Override
	public void unregisterEvents() {
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Dismisses the loading dialog before any check, so a null or failed reply still closes it; a
	 * non-success result only shows the server message and leaves the views as they were.
	 */
	public void onQueryLotteryDetailRespMainThread(QueryLotteryDetailResp resp) {
		Log.d(TAG, String.format("--QueryLotteryDetailResp=%s",resp));
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (resp == null) {
			return;
		}
		if (!resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getMsg());
			return;
		}
		showDetail(resp);
	}
	
	/**
	 * 展示详情
	 * @param resp
	 */
	private void showDetail(QueryLotteryDetailResp resp){
		// Two passes over itemType: the first sets the date pair and its titles, the second sets
		// the delivery block. Types 1 to 3 show lottery and receive times, and 4 and 5 show order
		// and delivery-start times. Types 1 and 2 hide delivery, 3 shows the card key, and 4 and 5
		// show the contact. Any other type leaves all those views unchanged.
		descText.setText(resp.getItemDesc()==null? TextUtil.getString2(R.string.have_not) : resp.getItemDesc());
		itemType = resp.getItemType();
		switch (itemType) {
		case 1:
		case 2:
		case 3:
			createTimeText.setText(resp.getLotteryTime());
			sendDateText.setText(resp.getReceiveTime() == null ? getString(R.string.have_to_giveup) : resp.getReceiveTime());
			createTimeTitleText.setText(R.string.lucky_lottery_winning_detail_lottery_time);
			sendDateTitleText.setText(R.string.lucky_lottery_winning_detail_receive_time);
			break;
		case 4:
		case 5:
			createTimeText.setText(resp.getCreateOrderTime() == null ? getString(R.string.have_to_giveup) : resp.getCreateOrderTime());
			sendDateText.setText(resp.getStartDeliveryTime() == null ? getString(R.string.not_send_out_stats) : resp.getStartDeliveryTime());
			createTimeTitleText.setText(R.string.lucky_lottery_winning_detail_create_time);
			sendDateTitleText.setText(R.string.lucky_lottery_winning_detail_send_time);
			break;
		}
		switch(itemType) {
		case 1:
		case 2:
			setDeliveryVisibility(View.GONE);
			break;
		case 3:
			setDeliveryVisibility(View.VISIBLE);
			setDeliveryTitle(getResources().getString(R.string.lucky_lottery_winning_detail_cd_key));
			addressText.setText(String.format("%s", resp.getItemContent() == null? getString(R.string.have_not_get) : resp.getItemContent()));
			break;
		case 4:
		case 5:
			setDeliveryVisibility(View.VISIBLE);
			setDeliveryTitle(getResources().getString(R.string.lucky_lottery_winning_detail_delivery_address));
			// Null parts become empty strings; for example name "A", tel "123" and a null address
			// give "A  123" followed by an empty second line.
			addressText.setText(String.format("%s  %s\n%s", 
					resp.getName() == null ? "" : resp.getName(),
					resp.getTel() == null ? "" : resp.getTel(),
					resp.getAddress() == null ? "" : resp.getAddress()));
			break;
		}
		
		// Stored even when null, so a later bind flow on this screen uses the most recent detail
		// reply.
		this.receiverName = resp.getName();
		this.receiverTel = resp.getTel();
		this.receiverAddress = resp.getAddress();

		orderIdText.setText(resp.getTransactionId());
		remarkText.setText(resp.getDeliveryRemark()==null? TextUtil.getString2(R.string.have_not): resp.getDeliveryRemark());
		
		copyButton.setOnClickListener(this);
		
		// Status 0, 2 or 5 hides the button and marks the key unusable. Status 1 marks it usable
		// but shows the copy button only for type 3. Any other status leaves both the button and
		// cdKeyAvailable as they were, starting from invisible and false.
		if (resp.getReceiveStatus() == 0 || resp.getReceiveStatus() == 2 || resp.getReceiveStatus() == 5) {
			this.cdKeyAvailable = false;
			copyButton.setVisibility(View.GONE);
		} else if (resp.getReceiveStatus() == 1) {
			this.cdKeyAvailable = true;
			if (itemType == 3) {
				copyButton.setVisibility(View.VISIBLE);
				copyButton.setText(getResources().getString(R.string.lucky_lottery_winning_detail_copy_cd_key));
			} else {
				copyButton.setVisibility(View.GONE);
			}
		}
	}
	
	private void setDeliveryVisibility(int visibility) {
		deliveryLayout.setVisibility(visibility);
		deliveryLine.setVisibility(visibility);
	}
	
	private void setDeliveryTitle(String text) {
		deliveryTitleText.setText(text);
	}
	
	/***
	 * 抽奖流水详情
	 */
	private void queryLotteryDetail(){
		LuckyLotteryLogic.queryLotteryDetailReq(userSession.getFenberixId(), lotteryTransactionId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lucky_lottery_detail_cd_key_copy_btn:
			copyCdKey();
			break;
		}
	}
	
	/**
	 * 复制卡密
	 */
	private void copyCdKey() {
		// Copies the shown text only for a type-3 item whose last detail reply had status 1; every
		// other case sends a receive request instead.
		if (this.itemType == 3) {
			if (cdKeyAvailable) {
				ClipboardUtils.copyViewText(this, addressText, "");
				ToastUtil.showToast(this, TextUtil.getString2(R.string.copy_success));
			} else {
				receiveItem(lotteryTransactionId);
			}
		} else {
			receiveItem(lotteryTransactionId);
		}
	}
	
	/**
	 * 领取流水
	 */
	private void receiveItem(String _transactionId){
		// Sends the flag "1"; the give-up path in the result dialog sends "0" in the same request.
		LuckyLotteryLogic.receiveLotteryItemReq(userSession.getFenberixId(), _transactionId, "1");
	}
	
	/**
	 * Unlike the detail handler, this one does not touch the loading dialog.
	 */
	public void onReceiveLotteryItemRespMainThread(ReceiveLotteryItemResp resp) {
		Log.d(TAG, String.format("--ReceiveLotteryItemResp=%s",resp));
		if (resp == null) {
			return;
		}
		if (!resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getMsg());
			return;
		}
		handleReceiveResult(resp);
	}

	/**
	 * 领取结果
	 */
	private void handleReceiveResult(ReceiveLotteryItemResp resp) {
		// Status 2 replaces the receiver fields with the reply's values, then queries phone
		// binding, whose reply continues the flow. Status 1 shows a toast and queries the details
		// again so the view shows the claim. Status 0 only shows a toast, and any other status
		// does nothing.
		if(resp.getReceiveStatus() == 2){// 需要绑定手机
			receiverName = resp.getName();
			receiverTel = resp.getTel();
			receiverAddress = resp.getAddress();
			
			queryBindInfo();
		}else if (resp.getReceiveStatus() == 1) {// 领取成功
			ToastUtil.showToast(this, TextUtil
					.getString2(R.string.get_success));
			queryLotteryDetail();
		} else if (resp.getReceiveStatus() == 0) {// 领取失败
			ToastUtil.showToast(
					this,
					TextUtil.getString2(R.string.get_fail_please_try_again_in_log_page));
		}
	}

    /**提交绑定信息*/
    final void submitBindInfo(String transactionId, String name, String tel, String address) {
		// Package-visible and final so WinningDetailBindListener can call it; it hands the values
		// straight to IntentLauncher.openLotteryCommit.
		IntentLauncher.openLotteryCommit(this,transactionId, name, tel, address);
	}
	
	/**
	 * 用户绑定情况返回
	 */
	public void onQueryFenberixBindInfoRespMainThread(QueryFenberixBindInfoResp resp) {
		// Continues a status-2 claim. A successful reply with a non-blank phone goes straight to
		// the commit screen using that phone. Any other reply, including a failed query, shows
		// BindPhoneDialog, and WinningDetailBindListener resumes once a number is bound.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		Log.d(TAG, String.format("--QueryFenberixBindInfoResp=%s",resp));
		if (resp == null) {
			return;
		}
		if (resp.getResult().equals(AppConstants.CODE_SUCCESS) && TextUtil.isNotBlank(resp.getPhone())) {
			Log.d(TAG, "已绑定手机");
			submitBindInfo(this.lotteryTransactionId, this.receiverName, resp.getPhone(), this.receiverAddress);	
		} else {
			BindPhoneDialog dialog = new BindPhoneDialog(this, userSession);
			dialog.setContent(getString(R.string.get_gift_fail_tip));
			dialog.setResultListener(new WinningDetailBindListener(this));
			dialog.show();
		}
	}
	
	/**
	 * 手机绑定情况查询  
	 */
	private void queryBindInfo() {
		UserLogic.queryFenberixBindInfo(userSession.getFenberixId());
	}
	
}
