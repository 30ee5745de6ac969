/*
 * Shows purchasable car gifts from the live SDK in a three-column pull-to-refresh grid and reports
 * the result of buying one. loadCarGifts gets the list either directly from an existing
 * FenberixLive1 or, on first use, from a GetCarGiftInfoRespEvent. Both routes wrap the list in a
 * Message with what 0x0001 and send it to BuyCarHandler. Purchase replies arrive through EventBus
 * in onUserGiveGiftRespMainThread, which shows a success message, a recharge dialog or the server
 * message.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.logic.listener.event.GetCarGiftInfoRespEvent;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GiftGridAdapter2;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BuyCarActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshGridView giftGridView;
	GiftGridAdapter2 giftAdapter;
	TextView emptyText;
	FenberixLive1 fenberixLive;
	private final String logTag = "BuyCarActivity";

	List<GiftInfo> carGifts = new ArrayList<GiftInfo>();
	private int startIndex = 0;
	private int pageSize = 6;
	public static BuyCarActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buy_car_activity);
		// Both prefixes are registered under one isRegistered check, so a repeated onCreate on the
		// same object does not register either of them twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onUserGiveGiftResp");
			EventBus.getDefault().register(this, "onGetCarGiftInfoRespEvent");
		}
		instance = this;
		initGridView();
		loadCarGifts();
	}

	private void initGridView() {
		emptyText = (TextView) findViewById(R.id.emptyView);
		emptyText.setText(R.string.loading_data);
		giftGridView = (PullToRefreshGridView) findViewById(R.id.gridView);
		// Only pulling down from the top is enabled for this grid.
		giftGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		((GridView) giftGridView.getRefreshableView()).setNumColumns(3);
		((GridView) giftGridView.getRefreshableView()).setSelector(getResources().getDrawable(R.color.transparent));
		giftAdapter = new GiftGridAdapter2(this, carGifts, new BuyCarGiftListener(this));
		giftGridView.setEmptyView(emptyText);
		giftGridView.setAdapter(giftAdapter);
		giftGridView.setOnRefreshListener(new BuyCarRefreshListener(this));
	}

	/**
	 * 购买礼物的结果
	 */
	public void onUserGiveGiftRespMainThread(UserGiveGiftResp resp) {
		Log.d(logTag, "resp:" + resp);
		// The dialog is dismissed before the result is examined, so it closes on every reply.
		progressDialog.dismiss();
		// The result is inspected only when GuildUtils.checkResult returns false: a success code
		// shows buy_success, 9 opens a two-button dialog handled by BuyCarRechargeListener, and
		// anything else shows getMsg.
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				showMessage(TextUtil.getString2(R.string.buy_success));
			} else if (resp.getResult().equals(9l)) {
				new DoubleButtonDialog(getContext(), TextUtil.getString2(R.string.please_recharge_to_continue), TextUtil.getString2(R.string.cancel), TextUtil.getString2(R.string.confirm), new BuyCarRechargeListener(this)).show();

			} else {
				// Concatenating with an empty string turns a null message into the text "null"
				// instead of passing null.
				showMessage("" + resp.getMsg());
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * 加载坐骑信息
	 */
	public void loadCarGifts() {
		Log.d(logTag, "is_fenberixLive:" + YayaApplication.liveSdk);
		// On first use the SDK is created with this context and stored in YayaApplication.liveSdk;
		// the returned list is ignored here and the gifts come back through
		// onGetCarGiftInfoRespEventMainThread.
		if (YayaApplication.liveSdk == null) {
			YayaApplication.liveSdk = FenberixLive1.getInstance(this);
			fenberixLive = YayaApplication.liveSdk;
			fenberixLive.getCarGiftInfoList(false, "4");

		} else {
			fenberixLive = FenberixLive1.getInstance();
			// This local list shadows the carGifts field; it travels only as msg.obj.
			List<GiftInfo> carGifts = fenberixLive.getCarGiftInfoList(false, "4");
			Message msg = Message.obtain();
			msg.what = 0x0001;
			msg.obj = carGifts;
			// Sending through the handler instead of updating directly gives this path the same
			// message code and handling as the event path.
			handler.sendMessage(msg);

		}
	}

	/**
	 * Initialised when the activity object is constructed, before onCreate runs, so loadCarGifts
	 * can already post to it from onCreate.
	 */
	public Handler handler = new BuyCarHandler(this);

	public void onGetCarGiftInfoRespEventMainThread(
			GetCarGiftInfoRespEvent event) {
		// A null event is ignored, but the list inside a non-null event is forwarded even if it is
		// null.
		if (event != null) {
			List<GiftInfo> carGifts = event.getCarInfos();
			Message msg = Message.obtain();
			msg.what = 0x0001;
			msg.obj = carGifts;

			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters both subscriber prefixes at once, so no purchase or gift-list reply reaches
		// this activity after it is destroyed.
		EventBus.getDefault().unregister(this);
		instance = null;
	}
}
