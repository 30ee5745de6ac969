/*
 * Shows the web detail page of a physical gift, loaded from the gift info's URL field, with two
 * buttons that buy it for the receiver named in the intent. The buttons differ only in the buy
 * type passed to UserLogic: 2 or 1. The purchase reply arrives over EventBus in
 * onGiveItemRespMainThread. That handler shows a success message, a recharge prompt, or the
 * server's message. The static instance is set while the activity exists and cleared in onDestroy,
 * when EventBus is also unregistered.
 */
package com.fenberix.yaya.ui.room;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 实物礼品的详细介绍
 */
public class RoomEntityGiftDetailWebActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Refers to the current activity from onCreate until onDestroy and is null otherwise.
	 */
	public static RoomEntityGiftDetailWebActivity instance;

	private WebView webView;
	private Button owenButton;
	private Button chairButton;
	private ProgressBar progressBar;
	private GiftInfo giftInfo;
	private Long receiverId;
	private String receiverName;
	private Long roomId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.room_entity_gift_web_detail_activity);
		this.giftInfo = (GiftInfo) getIntent().getSerializableExtra("gift_info");
		// The extra keys must match what the caller puts in the intent. Missing IDs become -1.
		this.receiverId = getIntent().getLongExtra("reciver_id", -1);
		this.receiverName = getIntent().getStringExtra("reciver_name");
		this.roomId = getIntent().getLongExtra("room_id", -1);

		// The handler is the method with this prefix and a "MainThread" suffix, so it runs on the
		// UI thread.
		EventBus.getDefault().register(this, "onGiveItemResp");

		RoomEntityGiftDetailWebActivity.instance = this;
		initTitleBar();
		initViews();
		// Without gift info no page is loaded.
		if (giftInfo != null) {
			webView.loadUrl(giftInfo.getExtThree());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RoomEntityGiftDetailWebActivity.instance = null;
		EventBus.getDefault().unregister(this);
	}

	private void initTitleBar() {
		MyTitlebarView myTitlebarView = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
		myTitlebarView.setTitle(R.string.entity_detail);
		myTitlebarView.setLeftIcon(R.drawable.btn_back_n);
		myTitlebarView.setOnLeftClickListener(new TitleBackListener(this));
	}

	private void initViews() {
		this.webView = (WebView) this.findViewById(R.id.webView);
		this.chairButton = (Button) this.findViewById(R.id.btn_send_chair);
		this.owenButton = (Button) this.findViewById(R.id.btn_send_owen);
		this.progressBar = (ProgressBar) this.findViewById(R.id.pb);
		// Matches the 0 to 100 progress range that WebChromeClient reports.
		this.progressBar.setMax(100);
		this.owenButton.setOnClickListener(this);
		this.chairButton.setOnClickListener(this);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// With LOAD_NO_CACHE, the detail page is always fetched from the network rather than from
		// the cache.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.webView.setWebChromeClient(new GiftWebChromeClient());
		this.webView.setWebViewClient(new GiftWebViewClient(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The btn_send_owen button buys with type 2 and the btn_send_chair button with type 1;
		// everything else in the request is the same.
		case R.id.btn_send_owen:
			this.sendGift(2);
			break;
		case R.id.btn_send_chair:
			this.sendGift(1);
			break;
		}
	}

	public void onGiveItemRespMainThread(GiveItemResp resp) {
		// The progress dialog shown by sendGift is closed before the reply is examined.
		progressDialog.dismiss();
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this.getContext(), resp.getResultMsg());
		} else if (resp != null) {
			try {
				if (LiveConstants.REQUEST_OK.equals(resp.getResult())) {
					// 物品类型为23且购买类型为2时，弹出购买成功对话框
					if (resp.getItemType().equals("23") && resp.getBuyType()!=null && resp.getBuyType().equals(2)) {
						SingleButtonDialog dialog = new SingleButtonDialog(getContext(), R.string.entity_gift_buy_success, false, new NoopClickListener(this));
						dialog.show();
					}
					Toast.makeText(getContext(), resp.getItemName() + TextUtil.getString2(R.string.buy_success), Toast.LENGTH_SHORT).show();
				} else if (resp.getResult().equals(9L)) {
					showRechargeDialog(TextUtil.getString2(R.string.balance_tip_to_recharge));
				} else {
					Toast.makeText(this.getContext(), resp.getMsg(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void sendGift(Integer buyType) {

		// The purchase is sent only when this call returns false.
		if (!YayaApplication.redirectToLoginIfNeeded(this.getContext())) {
			QueryUserInfo user = userManager.getUserInfo();
			// Without stored user info nothing is sent and no dialog appears.
			if (user != null) {
				// Always buys a quantity of 1, sending the buyer's ID, nickname and icon along
				// with the receiver and room.
				UserLogic.buyGiftItemReq(getContext(), giftInfo, this.roomId, user.getFenberixId(),
						user.getNickName(), user.getIconUrl(), receiverId, this.receiverName, 1,
						buyType);
				progressDialog.show();
			}
		}

	}

	private void showRechargeDialog(String message) {
		// Offers cancel and confirm buttons; the confirm choice is handled by
		// RechargeConfirmListener.
		new DoubleButtonDialog(this.getContext(), message, TextUtil.getString2(R.string.cancel),
				TextUtil.getString2(R.string.confirm), new RechargeConfirmListener(this)).show();
	}

	private class GiftWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// The bar is hidden once loading reaches 100 and is not shown again for later loads.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

}
