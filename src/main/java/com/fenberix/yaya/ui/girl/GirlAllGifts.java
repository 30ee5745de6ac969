/*
 * Shows a paged grid of giftable items, the user's balance of currency type "1", and the results
 * of sending a gift. onCreate registers for the item-list, currency and gift-send replies, builds
 * the views, requests page 0 of items with type "2", and makes sure the live SDK singleton exists.
 * It then creates the grid adapter over the shared gift list with the target user id and name.
 * When a gift send succeeds with goods type "2", the screen shows a toast, saves a chat session
 * and posts a SendMessageEvent. Every successful send, and every onResume, asks for the balance
 * again. onPause unregisters all three handlers, and onResume registers them again.
 */
package com.fenberix.yaya.ui.girl;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GirlGiftGridAdapter;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GirlAllGifts extends BaseActivity implements View.OnClickListener, MyTitlebarView.OnLeftClickListener {
	public static GirlAllGifts instance = null;
	private PullToRefreshGridView gridList;
	private GirlGiftGridAdapter adapter;
	int page = 0;
	private Button rechargeButton;
	/**
	 * Items requested per page; the grid pages in steps of 12.
	 */
	int pageSize = 12;
	private TextView emptyText;
	private TextView balanceText;
	private String girlName;
	private String headIconUrl;
	/**
	 * Filled in onCreate from getCurrentUserInfo, so this holds the logged-in sender, not the gift
	 * receiver.
	 */
	private QueryUserInfo girlInfo;

	/**
	 * Shared with the adapter; replies clear it or append to it in place.
	 */
	private List<QueryItemInfo> gifts = new ArrayList<QueryItemInfo>();

	/**
	 * Reused for every balance query. It is cleared before "1" is added, so each request carries
	 * exactly one type.
	 */
	private List<String> currencyTypes = new ArrayList<String>();

	boolean isLoading = false;
	private long userId = 0l;
	private FenberixLive1 fenberixLive = null;
	private boolean flag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.girl_all_gifts);

		instance = this;

		userId = getIntent().getLongExtra("USERID", 0l);
		girlName = getIntent().getStringExtra("GIRLNAME");
		headIconUrl = getIntent().getStringExtra("HEAD_ICON_URL");
		Log.d("GirlAllGifts", "用户ID：" + userId + "昵称：" + girlName);

		EventBus.getDefault().register(this, "onQueryItemsResp");
		EventBus.getDefault().register(this, "onQueryUserCurrencyResp");
		EventBus.getDefault().register(this, "onUserGiveGiftResp");

		initViews();
		queryGiftItems();
		// The first screen that needs the SDK creates it with this context and stores it in
		// YayaApplication. Later screens fetch it with the no-argument getInstance.
		if (YayaApplication.liveSdk == null) {
			YayaApplication.liveSdk = FenberixLive1.getInstance(this);
			fenberixLive = YayaApplication.liveSdk;
		} else {
			fenberixLive = FenberixLive1.getInstance();
		}

		adapter = new GirlGiftGridAdapter(GirlAllGifts.this, gifts, userId, userManager, girlName);
		gridList.setAdapter(adapter);

		girlInfo = userManager.getCurrentUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initViews() {
		initTitleBar();
		balanceText = (TextView) findViewById(R.id.tv_gift_balance);
		rechargeButton = (Button) findViewById(R.id.btn_gift_recharge);
		// Underlines the recharge button text by setting the paint flag directly.
		rechargeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		rechargeButton.setOnClickListener(this);
		gridList = (PullToRefreshGridView) findViewById(R.id.grid_view_gift);
		emptyText = (TextView) findViewById(R.id.emptyView);
		emptyText.setText(getString(R.string.loading));
		gridList.getRefreshableView().setCacheColorHint(0);
		gridList.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		gridList.setEmptyView(emptyText);
		gridList.setMode(PullToRefreshBase.Mode.BOTH);
		gridList.setOnRefreshListener(new GirlAllGiftsRefreshListener(this));

	}

	public void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.chat_gift_title_view);
		titleBar.setTitle(R.string.all_gifts);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(this);
	}

	private void queryGiftItems() {
		// Sends the type argument "2", a null second argument, and the current page and page size.
		GirlLogic.queryItemsReq("2", null, page, pageSize);
	}

	public void onQueryItemsRespMainThread(QueryItemsResp resp) {
		gridList.onRefreshComplete();
		Log.d("GirlAllGifts", "RESP:" + resp);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(GirlAllGifts.this, resp.getResultMsg());
			emptyText.setText(resp.getResultMsg());
		} else {
			Log.d("GirlAllGifts", "礼物列表:" );
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				if (resp.getQueryItemInfos() != null && resp.getQueryItemInfos().size() > 0) {
					if (page == 0) {
						gifts.clear();
					}
					gifts.addAll(resp.getQueryItemInfos());
					// computeRowLayout runs on the updated list before the adapter is notified, so
					// the grid redraws with the new rows.
					adapter.computeRowLayout();
					adapter.notifyDataSetChanged();
					Log.d("GirlAllGifts", "添加成功：" + gifts);
				} else {
					// An empty later page with gifts already shown produces a no-more-gifts toast;
					// otherwise the empty view says there are no gifts.
					if (gifts.size() > 0 && page != 0) {
						ToastUtil.showToast(GirlAllGifts.this, TextUtil.getString2(R.string.no_more_gift));
					} else {
						emptyText.setText(TextUtil.getString2(R.string.current_have_not_gift));
					}

				}
			}
		}
	}

	public void onQueryUserCurrencyRespMainThread(QueryUserCurrencyResp resp) {
		Log.d("GirlAllGifts", "onQueryUserCurrencyRespMainThread:" + resp);
		if (resp == null || !resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(GirlAllGifts.this, resp.getResult() + ":" + resp.getMsg());
		} else {
			if (resp.getBalances() != null) {
				// Scans every returned balance; only entries of type "1" update the text.
				for (UserBalance balance : resp.getBalances()) {
					// Type "1" is the balance shown on this screen
					if (balance.getType().equals("1")) {
						long blance1 = balance.getBalance();
						long blance2 = blance1 / 1;
						balanceText.setText("" + blance2);
					}
				}
			}
		}
	}

	public void onUserGiveGiftRespMainThread(UserGiveGiftResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		// resultCode is compared with CODE_SUCCESS.equals, and result is then checked inside this
		// branch.
		if (!AppConstants.CODE_SUCCESS.equals(resp.getResultCode())) {
			ToastUtil.showToast(GirlAllGifts.this, resp.getResultMsg());
		} else {
			Log.d("GirlAllGifts", "送礼返回:" + resp);
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				// Only goods type "2" produces a toast and a chat message, but every successful
				// send refreshes the balance below.
				if (resp.getGoodsType().equals("2")) {
					ToastUtil.showToast(GirlAllGifts.this, TextUtil.getString2(R.string.send_gift_success));
					// The message text is the item count, "个", and the goods name; for example, 5
					// items of a gift named Rose give "5个Rose".
					sendGiftMessage(resp.getGoodsItems() + "个" + resp.getGoodsName());
				}
				currencyTypes.clear();
				currencyTypes.add("1");
				UserLogic.queryUserCurrency(userManager.getFenberixId(), currencyTypes);
			} else {
				// A failed result opens a two-button dialog with the server message; the confirm
				// and cancel handling is in GirlAllGiftsClickListener.
				showErrorDialog(resp.getMsg());
			}
		}
	}

	private void sendGiftMessage(final String msg) {
		if (!CharSequenceUtil.isEmpty(msg)) {
			// A message with only whitespace is rejected with a toast instead of being saved or
			// sent.
			if ("".equals(msg.trim())) {
				ToastUtil.showToast(GirlAllGifts.this, getString(R.string.not_trim));
			} else {
				// A fenberix id of 0 means no logged-in user, so nothing is saved or sent.
				if (userManager.getFenberixId() != 0) {
					// Saves or updates the local chat session with the receiver before the message
					// event is posted, stamped with the current time and the message text.
					ChatDbUtil.saveSession(GirlAllGifts.this, userManager.getFenberixId(), userId, 9, girlName,
							girlInfo.getSex().byteValue(), headIconUrl, System.currentTimeMillis(), msg, "", 0);
					// The sender is the logged-in user, stored as both fenberix id and source id,
					// and the target is the receiver userId. A fresh UUID gives every message its
					// own unique key.
					MessageItem item = new MessageItem();
					item.setFenberixId(girlInfo.getFenberixId());
					item.setUserId(userId);
					item.setSourceId(girlInfo.getFenberixId());
					item.setTargetId(userId);
					item.setType(4);
					item.setText(msg);
					item.setReadState(1);
					item.setSendState(0);
					item.setTime(System.currentTimeMillis());
					item.setUnique(UuidUtil.generateUuid());
					item.setMsg_type(0);
					// Hands the finished item to whatever subscribes to SendMessageEvent; this
					// screen does not send it itself.
					EventBus.getDefault().post(new SendMessageEvent(item));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gift_recharge:
			// Opens the recharge list. Returning to this screen runs onResume, which refreshes the
			// balance.
			RechargeNavigator.startRechargeList(getContext());
			break;

		default:
			break;
		}
	}

	private void showErrorDialog(String msg) {
		new DoubleButtonDialog(GirlAllGifts.this, msg, TextUtil.getString2(R.string.cancel),
				TextUtil.getString2(R.string.confirm), new GirlAllGiftsClickListener(this)).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so no replies reach this screen while it is
		// paused.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryItemsResp");
			EventBus.getDefault().register(this, "onQueryUserCurrencyResp");
			EventBus.getDefault().register(this, "onUserGiveGiftResp");
		}
		// Runs on every resume, including the first, so the balance is requested each time the
		// screen comes back.
		refreshBalance();
	}

	private void refreshBalance() {
		currencyTypes.clear();
		currencyTypes.add("1");
		UserLogic.queryUserCurrency(userManager.getFenberixId(), currencyTypes);
	}

	@Override
	public void onLeftClick(View v) {
		// The title bar's back icon closes the screen.
		this.finish();
	}
}
