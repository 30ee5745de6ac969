/*
 * Pages through the gift records of one user with pull-to-refresh, and plays the small gift
 * animations. onCreate reads the user id and name, reads the device flags, registers for the
 * gift-record reply, builds the list and animation views, and then requests page 0. The reply
 * handler clears the shared record list on page 0, appends otherwise, and sets the empty text or a
 * no-more-data toast when a reply is empty. The adapter's record listener and the two animation
 * callbacks are separate classes that receive this activity. playGiftAnimation starts one of four
 * animation types chosen by the gift quantity.
 */
package com.fenberix.yaya.ui.girl;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GiftDynamicAdapter;
import com.fenberix.yaya.util.DeviceUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.GiftAnimWeight;
import com.fenberix.yaya.view.widget.anipng.BigGiftView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GiftDynamic extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate and cleared in onDestroy; the reply handler uses it as the toast context.
	 */
	public static GiftDynamic instance = null;
	PullToRefreshListView giftList;
	private Button backButton;
	/**
	 * The adapter shares this list, so replies change it in place and then notify the adapter.
	 */
	private List<GiftRecord> giftRecords = new ArrayList<GiftRecord>();
	private GiftDynamicAdapter adapter;
	@SuppressWarnings("unused")
	boolean isLoading = false;
	long userId = 0l;
	Integer page = 0;
	/**
	 * Request size, also passed with each reply's record list to setHasMoreData.
	 */
	Integer pageSize = 8;
	ProgressDialog loadingDialog;
	RelativeLayout parentLayout;
	private GiftAnimWeight giftAnimWeight;
	private String girlName;
	BigGiftView bigGiftView;
	TextView emptyText;

	boolean capableDevice = false;
	boolean modelSupported = false;
	int retryCount = 0;
	GiftRecord replayRecord = new GiftRecord();

	@SuppressLint("HandlerLeak")
	Handler handler = new GiftDynamicHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_dynamic_activity);
		instance = this;
		YayaApplication.addActivity(this);
		
		userId = getIntent().getLongExtra("USERID", 0l);
		girlName = getIntent().getStringExtra("GIRLNAME");
		loadingDialog = new ProgressDialog(this);
		
		// Device flags are read once at start-up and kept for the rest of the screen's life.
		capableDevice = DeviceUtils.isCapableDevice(this);
		modelSupported = DeviceUtils.isModelSupported();

		// The MainThread suffix makes EventBus call onQueryGiftRecordRespMainThread on the UI
		// thread.
		EventBus.getDefault().register(this, "onQueryGiftRecordResp");

		initViews();
		initListeners();

		// Starts at page = 0, so the first reply replaces the list.
		GirlLogic.queryGiftRecordReq(page, pageSize, userId);
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		parentLayout = (RelativeLayout) findViewById(R.id.live_sdk_layout_parent);

		backButton = (Button) findViewById(R.id.btn_contribution_back);
		emptyText = (TextView) findViewById(R.id.emptyView);
		emptyText.setText(getString(R.string.loading));
		
		giftList = (PullToRefreshListView) findViewById(R.id.contribution_listview);
		giftList.getRefreshableView().setCacheColorHint(0);
		giftList.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
		giftList.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		// The plain text view serves as the empty view; it first says loading, and replies
		// overwrite it.
		giftList.setEmptyView(emptyText);
		giftList.setMode(PullToRefreshBase.Mode.BOTH);

		adapter = new GiftDynamicAdapter(this, giftRecords);
		giftList.setAdapter(adapter);
		giftList.setOnRefreshListener(new GiftDynamicRefreshListener(this));
		adapter.setListener(new GiftRecordListener(this));

		giftAnimWeight = new GiftAnimWeight(this);
		giftAnimWeight.setCallback(new GiftAnimListener(this));
		// The small-gift animation view is created in code and added to the parent layout rather
		// than inflated.
		parentLayout.addView(giftAnimWeight);

		this.bigGiftView = (BigGiftView) findViewById(R.id.bigGiftView);
		this.bigGiftView.setPlayCallback(new AniPngAnimListener(this));
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		// getWidth on Display is deprecated, which is what the SuppressWarnings on this method
		// covers.
		int widthPixels = wm.getDefaultDisplay().getWidth();

		// Square view as wide as the screen
		this.bigGiftView.getLayoutParams().width = widthPixels;
		this.bigGiftView.getLayoutParams().height = widthPixels;
		this.bigGiftView.invalidate();
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
	}


	public void onQueryGiftRecordRespMainThread(QueryGiftRecordResp resp) {
		Log.d("GiftDynamic", "送礼榜:" + resp);
		// Stops the pull indicator before any result check, so it ends on failures too.
		giftList.onRefreshComplete();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		// A failed resultCode shows the message both as a toast and in the empty view. A failed
		// result shows only the toast.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(instance, resp.getResultMsg());
			emptyText.setText(resp.getResultMsg());
		} else {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				Log.d("GiftDynamic", "查询成功.....");
				if (resp.getGiftRecords() != null && resp.getGiftRecords().size() > 0) {
					// page is an Integer; comparing it with 0 unboxes it, so a null value would
					// throw here.
					if (page == 0) {
						giftRecords.clear();
					}
					giftRecords.addAll(resp.getGiftRecords());
					adapter.notifyDataSetChanged();
				} else {
					// An empty later page with rows already shown means the end of the data;
					// otherwise the list is empty and the empty text changes.
					if (giftRecords.size() > 0 && page != 0) {
						ToastUtil.showToast(instance, TextUtil.getString2(R.string.no_more_data));
					} else {
						emptyText.setText(TextUtil.getString2(R.string.nobody_send_gift_to_this_guy));
					}
				}
				// Runs for every successful reply, so an empty or short page ends the load-more
				// paging.
				giftList.setHasMoreData(TextUtil.isSizeAtLeast(resp.getGiftRecords(), pageSize));
			} else {
				ToastUtil.showToast(this, resp.getResultMsg());
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_contribution_back:
			finish();
			break;
		default:
			break;
		}
	}


	/**
	 * Plays the small gift animation for the special quantities.
	 * Returns false when an animation was started here, true otherwise.
	 */
	public boolean playGiftAnimation(GiftRecord giftRecord, Bitmap bitmapToDraw) {
		// Starts as true and is set to false only when one of the four quantities starts an
		// animation. For example, 188 plays type 12 at speed 20 and returns false, while a
		// quantity of 10 plays nothing and returns true.
		boolean aniPngReady = true;

		// getGiftQuantity gives an Integer, which the == comparisons and the switch unbox, so a
		// null quantity would throw.
		Integer giftNumber = giftRecord.getGiftQuantity();
		Log.d("GiftDynamic", "礼物数量.." + giftNumber);
		// The four quantities share a duration of 500 and differ only in animation type (11 to 14)
		// and speed.
		if (giftNumber == 66 || giftNumber == 188 || giftNumber == 520 || giftNumber == 1314) {
			switch (giftNumber) {
			case 66:
				Log.d("GiftDynamic", "小礼物播放......" + "" + bitmapToDraw);
				this.giftAnimWeight.setType(11);
				this.giftAnimWeight.setBitmap(bitmapToDraw);
				this.giftAnimWeight.setDuration(500);
				this.giftAnimWeight.setSpeed(5);
				this.giftAnimWeight.play();
				break;
			case 188:
				this.giftAnimWeight.setType(12);
				this.giftAnimWeight.setBitmap(bitmapToDraw);
				this.giftAnimWeight.setDuration(500);
				this.giftAnimWeight.setSpeed(20);
				this.giftAnimWeight.play();
				break;
			case 520:
				this.giftAnimWeight.setType(13);
				this.giftAnimWeight.setBitmap(bitmapToDraw);
				this.giftAnimWeight.setDuration(500);
				this.giftAnimWeight.setSpeed(40);
				this.giftAnimWeight.play();
				break;
			case 1314:
				this.giftAnimWeight.setType(14);
				this.giftAnimWeight.setBitmap(bitmapToDraw);
				this.giftAnimWeight.setDuration(500);
				this.giftAnimWeight.setSpeed(30);
				this.giftAnimWeight.play();
				break;
			default:
				break;
			}
			aniPngReady = false;
		}
		else {
			aniPngReady = true;
		}
		return aniPngReady;
	}


	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference so the finished screen is not reached through it.
		instance = null;
		YayaApplication.removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers again only when not already registered, so the first resume after onCreate
		// does nothing here.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryGiftRecordResp");
		}
	}

}
