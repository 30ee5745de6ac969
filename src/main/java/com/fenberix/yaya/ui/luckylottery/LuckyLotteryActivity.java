/*
 * Runs a prize-wheel lottery screen. On start it asks LuckyLotteryLogic for the lottery info and
 * the free-draw count, and EventBus delivers each reply to a handler method ending in MainThread.
 * The info handler fills in the wheel image, price, currency and slot count; checkDataReady opens
 * play once both the info and currency flags are set, and starts a repeating 5-second timer task.
 * A tap on the point image calls drawLottery, which sends a start request; the reply names a slot,
 * and spinTo rotates the pointer into that slot, after which onSpinFinished shows the result or
 * end dialog. A prize claim goes through receiveItem, then a bind-info query, then the winner-info
 * commit screen. The handlers share mutable state such as balance, price, ticketCount,
 * freeMode/freeCount and recordList.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LuckyLotteryLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.model.ClientInfo;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryFreeCountResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryStatisticsResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryStatistics;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.dialog.BindPhoneDialog;
import com.fenberix.yaya.ui.luckylottery.adapter.RecordAdapter;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.luckylottery.LuckyLotteryRecordListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Implements three callbacks: view clicks, the TextSwitcher's view factory, and the result
 * dialog's receive button.
 */
public class LuckyLotteryActivity extends LuckyLotteryBaseActivity implements
		View.OnClickListener, ViewSwitcher.ViewFactory,
		LuckyLotteryResultDialog.ReceiveClickListener {
	private static final String TAG = LuckyLotteryActivity.class
			.getSimpleName();

	/**
	 * 基本UI
	 */
	private TextSwitcher recordTitleSwitcher;
	/**
	 * Format for the winner title; updateRecordTitle overwrites it with the lottery_result_tip
	 * string on every call that has a reward.
	 */
	private String recordTitleFormat;
	/**
	 * Format used when the statistics reply carries no list; it takes only the winner count.
	 */
	private String noRewardText;
	private TextView coinText;
	private TextView countText;
	private TextView ruleDescView;
	private ImageView wheelBgView;
	/**
	 * Package-private; checkDataReady sets it clickable and initViews sets its text to the
	 * free-draw label.
	 */
	TextView pointerView;
	/**
	 * The image that actually rotates and receives draw clicks; its clickable state is what blocks
	 * repeat draws.
	 */
	private ImageView pointView;
	/**
	 * mainLayout, activityInfoLayout and notStartLayout are alternative panels; applyLotteryState
	 * keeps one of them visible.
	 */
	private RelativeLayout mainLayout;
	private RelativeLayout activityInfoLayout;
	private LinearLayout notStartLayout;

	/**
	 * lottery 活动编号
	 */
	private long lotteryId;
	/**
	 * Created lazily on the first win and reused after that.
	 */
	private LuckyLotteryResultDialog resultDialog = null;

	private FailDialog endDialog = null;

	/**
	 * 旋转动画对象
	 */
	private RotateAnimation rotateAnimation = null;
	/**
	 * Created in loadInitialData; it must exist before any spin, because computeTargetAngle and
	 * randomSpinRounds draw from it.
	 */
	private Random random = null;

	/**
	 * 单价
	 */
	double price = 1d;
	/**
	 * 货币种类
	 */
	int currencyType = 31;
	/**
	 * Maps a currency code to the string sent in currency queries and matched against
	 * UserBalance.getType().
	 */
	private SparseArray<String> currencyNames = null;
	SparseArray<String> currencyLabels = null;

	/**
	 * Number of wheel slots; computeTargetAngle divides 360 degrees by it, so it must be positive.
	 */
	private int itemSize = 8;
	/**
	 * 最近幸运记录
	 */
	private List<QueryLotteryRecord> recordList = new ArrayList<QueryLotteryRecord>();
	/**
	 * Last start reply; drawLottery clears it so a stale result is never shown after a later spin.
	 */
	private StartLotteryResp startResp = null;

	/**
	 * 结果索引
	 */
	private int resultIndex = 0;
	/**
	 * Local copy of the user's balance; spins deduct from it and currency replies overwrite it.
	 */
	private double balance = 0;
	/**
	 * 可抽奖次数
	 */
	private int ticketCount = 0;

	/**
	 * 幸运记录listview
	 */
	private LuckyLotteryRecordListView recordListView = null;
	private RecordAdapter recordAdapter = null;
	private ScrollView recordScrollView = null;

	/**
	 * End angle of the last spin without the full turns, so the next animation starts where the
	 * pointer visibly rests.
	 */
	private int lastAngle = 0;
	/**
	 * user data
	 */
	private long userId;

	/**
	 * Set by checkDataReady; onResume restarts the timer and requeries the balance only once this
	 * is true.
	 */
	boolean readyToPlay = false;
	/**
	 * Stops startRecordTimer from scheduling the same task twice.
	 */
	private boolean timerRunning = false;
	/**
	 * The record list is measured again only on its first non-empty load.
	 */
	private boolean firstRecordLoad = true;
	/**
	 * Average row height plus divider and padding; used as the pixel step for scrolling on older
	 * platforms.
	 */
	private int itemHeight = 0;

	/**
	 * 奖品信息，用于判断是否需要进行状态更新
	 */
	private String lastItemName;
	private String lastItemCount;
	private int lastRecordCount;

	/**
	 * Read from the "lotteryEntrance" extra (default 1) and sent with the info request.
	 */
	private int entrance = 0;
	/**
	 * infoLoaded and currencyLoaded must both be true before checkDataReady enables play.
	 */
	boolean infoLoaded = false;
	private boolean currencyLoaded = false;

	private DisplayImageOptions imageOptions = null;

	/**
	 * The winner fields are filled across the start and receive replies and read when submitting
	 * winner info.
	 */
	String transactionId;
	String winnerName;
	private String winnerTel;
	String winnerAddress;

	/**
	 * True while free draws remain; in this mode drawLottery skips the balance check and
	 * updateCoinText deducts nothing.
	 */
	boolean freeMode = false;
	private int freeCount = 0;

	/**
	 * Messages posted here go to LuckyLotteryMessageHandler; onDestroy clears any pending ones.
	 */
	Handler uiHandler = new Handler(new LuckyLotteryMessageHandler(this));
	
	private ClientInfo commonParams = null;

	/**
	 * Gate called once a load finishes: it enables the pointer, closes the loading dialog and
	 * starts the timer only after both the info and the currency have arrived.
	 */
	final void checkDataReady() {
		if (currencyLoaded && infoLoaded) {
			readyToPlay = true;
			pointerView.setClickable(true);
			// loadingDialog comes from the base class and may be null or already closed.
			if (loadingDialog != null && loadingDialog.isShowing())
				loadingDialog.dismiss();
			startRecordTimer();
		}
	}

	private Timer recordTimer = null;
	private TimerTask recordTimerTask = null;

	/**
	 * Built once: disk cache only, no scaling, and RGB_565 pixels (2 bytes instead of the 4 of
	 * ARGB_8888) for the large wheel bitmap.
	 */
	private void initImageOptions() {
		if (imageOptions == null) {
			this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.build();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.lucky_lottery_main_layout);
		// Views must exist before events are registered and requests sent, because every reply
		// handler writes to them.
		initViews();
		registerEvents();
		loadInitialData();
	}

	private void loadInitialData() {
		// Currency names must exist before any currency query, since queryUserCurrency looks up
		// the request string there.
		initCurrencyNames();
		initImageOptions();

		initBase();

		random = new Random();

		// userId must be set before the two requests below, which send it.
		userId = userSession.getUserId();
		readEntrance();

		if (NetworkUtil2.isNetworkAvailable(this)) {
			loadingDialog.show();
			// Both requests run in parallel; their replies arrive separately through EventBus.
			queryLotteryInfo();
			queryFreeCount();
		} else {
			// Offline: only a toast is shown, the loading dialog stays hidden and readyToPlay
			// stays false.
			ToastUtil.showToast(this, getString(R.string.network_error));
		}
	}

	private void queryLotteryInfo() {
		LuckyLotteryLogic.queryLotteryInfoReq(userId,
				entrance,
				5,
				DeviceInfo.getAppId(),
				2);
	}

	/**
	 * Without the extra, entrance falls back to 1.
	 */
	private void readEntrance() {
		if (getIntent() != null) {
			entrance = getIntent().getIntExtra(
					"lotteryEntrance",
					1);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the timer task but keeps the Timer thread, so onResume can schedule a fresh task
		// on it.
		stopRecordTimer();
		unregisterEvents();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onCreate has already registered; registerEvents checks isRegistered so this second call
		// does not register twice.
		registerEvents();
		if (readyToPlay) {
			// Refreshes the balance when returning, for example from the recharge screen, but only
			// after the first load is complete.
			startRecordTimer();
			queryUserCurrency(currencyType);
		}
	}

	@Override
	public void unregisterEvents() {
		super.unregisterEvents();
		// Replies that arrive while paused are not delivered to this activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public Context getContext() {
		return this;
	}

	private void initCurrencyNames() {
		if (currencyNames == null) {
			currencyNames = new SparseArray<String>(3);
			currencyLabels = new SparseArray<String>(3);
			// Three entries, keyed 31, 1 and 2; each name is the key's own decimal text, and each
			// label is a localized resource string.
			currencyNames.append(Integer
					.valueOf("31"),
					"31");
			currencyLabels.append(
					Integer.valueOf("31"),
					getString(R.string.jifen));
			currencyNames.append(Integer
					.valueOf("1"),
					"1");
			currencyLabels.append(
					Integer.valueOf("1"),
					getString(R.string.douya));

			currencyNames.append(Integer
					.valueOf("2"),
					"2");
			currencyLabels.append(
					Integer.valueOf("2"),
					getString(R.string.coin));
		}
	}

	@Override
	public void initBase() {
		super.initBase();
	}

	@Override
	public void registerEvents() {
		// EventBus matches methods whose names start with each prefix; the MainThread suffix makes
		// them run on the UI thread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onStartLotteryResp");
			EventBus.getDefault().register(this, "onQueryLotteryInfoResp");
			EventBus.getDefault().register(this, "onQueryUserCurrencyResp");
			EventBus.getDefault().register(this,
					"onQueryLotteryStatisticsResp");
			EventBus.getDefault().register(this, "onQueryLotteryRecordResp");
			EventBus.getDefault().register(this, "onReceiveLotteryItemResp");
			EventBus.getDefault().register(this, "onQueryFenberixBindInfoResp");
			EventBus.getDefault().register(this, "onQueryFreeCountResp");
		}
	}
	
	@Override
	public void initViews() {
		initTitleBar();

		wheelBgView = (ImageView) findViewById(R.id.lucky_lottery_wheel_bg_iv);

		// The wheel is a square of the computed size, centered in its parent; -1 is
		// RelativeLayout.TRUE.
		int size = DensityUtil.getWheelSize(this);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				size, size);
		relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		wheelBgView.setLayoutParams(relativeParams);

		pointerView = (TextView) findViewById(R.id.lucky_lottery_pointer_iv);
		pointerView.setText(getString(R.string.lottery_free_txt));

		pointView = (ImageView) findViewById(R.id.iv_point);
		// The point image is the draw button; its clicks reach onClick(View), which calls
		// drawLottery.
		pointView.setOnClickListener(this);

		ruleDescView = (TextView) findViewById(R.id.lucky_lottery_rule_desc_tv);

		recordListView = (LuckyLotteryRecordListView) findViewById(R.id.lucky_lottery_cur_record_list_view);
		// The adapter is built on the current recordList reference; refreshRecordList later hands
		// it a new list through setRecords.
		recordAdapter = new RecordAdapter(this, recordList);
		recordListView.setAdapter(recordAdapter);

		recordScrollView = (ScrollView) findViewById(R.id.lucky_lottery_scroll_view);

		recordTitleSwitcher = (TextSwitcher) findViewById(R.id.lucky_lottery_record_title_ts);
		// The switcher calls makeView to build its two TextViews.
		recordTitleSwitcher.setFactory(this);
		recordTitleSwitcher.setInAnimation(getContext(),
				R.anim.lucky_lottery_record_fade_in);
		recordTitleSwitcher.setOutAnimation(getContext(),
				R.anim.lucky_lottery_record_fade_out);

		recordTitleFormat = getResources().getString(
				R.string.lucky_lottery_record_title_txt);
		noRewardText = getString(R.string.lucky_lottery_record_statistics_no_reward_txt);

		coinText = (TextView) findViewById(R.id.lucky_lottery_coin_tv);
		countText = (TextView) findViewById(R.id.lucky_lottery_count_tv);

		// The adapter is still empty here, so itemHeight becomes 0; the first non-empty record
		// reply measures again.
		measureRecordList();

		mainLayout = (RelativeLayout) findViewById(R.id.lucky_lottery_main_layout);
		activityInfoLayout = (RelativeLayout) findViewById(R.id.lucky_lottery_activity_info_layout);
		notStartLayout = (LinearLayout) findViewById(R.id.lucky_lottery_activity_not_start_info_layout);
	}

	private void initTitleBar() {
		MyTitlebarView titleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleView.setTitle(getString(R.string.lucky_lottery_main_title));
		titleView.setBackgroundColor(getResources().getColor(
				R.color.lucky_lottery_title_bg));
		titleView.setLeftIcon(R.drawable.btn_back_n);
		// The back listener gets this activity so it can act on it.
		titleView.setOnLeftClickListener(new LuckyLotteryBackListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unlike onPause, this also cancels the Timer itself, ending its thread.
		cancelTimers();

		EventBus.getDefault().unregister(this);
		// Drops delayed messages, such as the one disablePointer posts, so none reach the
		// destroyed activity.
		uiHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Runs after the spin ends, so a dialog appears only when the wheel stops: status 1 shows the
	 * result, 2 shows the end dialog, any other status does nothing.
	 */
	private void handleLotteryStatus() {
		if (startResp != null) {
			switch (startResp.getStatus()) {
			case 1:
				showResultDialog();
				break;
			case 2:
				showEndDialog();
				break;
			default:
				break;
			}
		}
	}

	private void showResultDialog() {
		if (resultDialog == null) {
			resultDialog = new LuckyLotteryResultDialog(this,
					R.style.lucky_lottery_result_dialog_style);
			resultDialog.setReceiveListener(this);
		}

		resultDialog.showResult(startResp);
		// Set after showing, so the back key cannot close the result dialog; the user must go
		// through its listener.
		resultDialog.setCancelable(false);
	}

	private void showEndDialog() {
		if (endDialog == null) {
			endDialog = new FailDialog(this,
					R.style.lucky_lottery_result_dialog_style);
			endDialog.setListener(new LuckyLotteryRetryListener(this));
		}
		endDialog.show();
	}

	/**
	 * Package-private; while a rotation has started but not ended it returns without re-enabling,
	 * so a draw cannot start mid-spin.
	 */
	final void enablePointerIfIdle() {
		if (rotateAnimation != null && rotateAnimation.hasStarted()
				&& !rotateAnimation.hasEnded())
			return;
		pointView.setClickable(true);

		pointView.setSelected(false);
	}

	/**
	 * Blocks repeat clicks while the start request is pending, and posts message 6 to the UI
	 * handler after 2000 ms.
	 */
	private void disablePointer() {
		pointView.setClickable(false);
		uiHandler.sendMessageDelayed(uiHandler.obtainMessage(6),
				2000);
	}

	/**
	 * Receive button of the result dialog; id identifies the prize to claim.
	 */
	@Override
	public void onClick(Dialog dialog, String id) {
		receiveItem(id);
	}

	void submitWinnerInfo(String transactionId, String winnerName,
			String phone, String winnerAddress) {
		IntentLauncher.openLotteryCommit(this, transactionId, winnerName, phone,
				winnerAddress);
	}

	/**
	 * Paid mode draws only if balance covers one price and otherwise opens recharge; free mode
	 * draws only while freeCount is positive and otherwise does nothing.
	 */
	final void drawLottery() {
		startResp = null;
		if (!freeMode) {
			if (balance >= price) {
				startLottery();
			} else {
				goToRecharge();
			}
		} else if (freeCount > 0) {
			startLottery();
		}
	}

	private void goToRecharge() {
		RechargeNavigator.startRechargeList(getContext());
	}

	private void startLottery() {
		disablePointer();
		// lotteryId is narrowed to int for the request; getCommonParams supplies cached device
		// info.
		LuckyLotteryLogic.startLotteryReq(userId,
				(int) lotteryId, getCommonParams(), null);
	}

	private void queryStatistics() {
		LuckyLotteryLogic.queryLotteryStatisticsReq(userId,
				(int) lotteryId, 2);
	}

	private void queryRecords() {
		LuckyLotteryLogic.queryLotteryRecordReq(userId,
				(int) lotteryId, 0, 5, 1);
	}

	private void receiveItem(String id) {
		LuckyLotteryLogic.receiveLotteryItemReq(userId, id, "1");
	}

	/**
	 * Needs a logged-in user; it requests one currency type, by the string that currencyNames maps
	 * it to.
	 */
	void queryUserCurrency(int currenctType) {
		if (userSession.getUser() != null) {
			List<String> types = new ArrayList<String>();
			types.add(currencyNames.get(currenctType));
			UserLogic.queryUserCurrency(
					userSession.getUser().getFenberixId(), types);
		}
	}

	/**
	 * from is only logged. The ticket count and coin text are lowered before the spin ends, so the
	 * display already shows the cost of this draw.
	 */
	private void spinTo(int from, int to) {
		prepareRotation(from, to);

		pointView.setClickable(false);
		pointView.setSelected(true);
		pointView.startAnimation(rotateAnimation);
		updateCountText(true);
		updateCoinText(true);
	}

	private void prepareRotation(int from, int index) {
		Log.d(TAG, String.format("fromIndex=%s, toIndex=%s", from, index));

		int toAngle = computeTargetAngle(index);
		final int fromAngle = this.lastAngle;
		// The end angle is 5 or 6 full turns plus the slot angle; the pivot is slightly left of
		// and above center (0.495, 0.498 of the image size).
		rotateAnimation = new RotateAnimation(fromAngle,
				randomSpinRounds() + toAngle, Animation.RELATIVE_TO_SELF,
				0.495f, Animation.RELATIVE_TO_SELF, 0.498f);
		// Only the slot angle is kept: whole turns leave the pointer in the same place, so the
		// next spin starts from where it rests.
		lastAngle = toAngle;
		rotateAnimation.setDuration(2000);
		// Keeps the pointer at its final angle after the animation instead of snapping back.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		rotateAnimation
				.setAnimationListener(new LuckyLotteryAnimationListener(this));
	}

	/**
	 * Inclusive on both ends and needs max >= min; otherwise nextInt gets a bound of zero or less
	 * and throws IllegalArgumentException.
	 */
	private int randomInRange(int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}

	/**
	 * Picks a random angle inside slot index, 2 degrees from each border. Example with 8 slots and
	 * index 2: each part is 45, start = ceil(92) = 92, end = floor(133) = 133, so the result is
	 * 92..133.
	 */
	private int computeTargetAngle(int index) {
		int startAngle;
		int endAngle;
		float everyPartAngle = 360f / itemSize;
		startAngle = (int) Math.ceil(everyPartAngle * index + 2);
		endAngle = (int) Math.floor(everyPartAngle * (index + 1) - 2);
		return randomInRange(startAngle, endAngle);
	}

	/**
	 * Returns 1800 or 2160 degrees, so every spin makes at least five visible turns.
	 */
	private int randomSpinRounds() {
		final int min = 5;// 5圈
		final int max = 6;
		int rat = randomInRange(min, max);
		return rat * 360;
	}

	/**
	 * Package-private end-of-spin step: shows the dialog for the stored reply, re-enables the
	 * pointer and refreshes the price display.
	 */
	final void onSpinFinished() {
		handleLotteryStatus();

		pointView.setClickable(true);
		refreshUi();
	}

	public void onStartLotteryRespMainThread(StartLotteryResp startLotteryResp) {
		Log.d(TAG, String.format("StartLotteryResp--%s", startLotteryResp));
		this.startResp = startLotteryResp;
		if (this.startResp != null) {
			// On failure, or on success with status 0, only the server message is shown: the wheel
			// does not spin and the transaction id is cleared.
			if (!this.startResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				ToastUtil.showToast(this, this.startResp.getMsg());
				transactionId = "";
			} else {
				if (this.startResp.getStatus() == 0) {
					ToastUtil.showToast(this, this.startResp.getMsg());
					transactionId = "";
				} else {
					transactionId = this.startResp.getTransactionId();
					// The server's slot index is 1-based; for example index 3 becomes slot 2.
					resultIndex = this.startResp.getIndex() - 1;
					spinTo(0, resultIndex);
					// A free draw is used only when the spin actually starts.
					decrementFreeCount();
				}
			}
		}
	}

	/**
	 * Leaves free mode when the count reaches zero. Example: freeCount 1 becomes 0, freeMode turns
	 * false, and the next draw checks the balance.
	 */
	private void decrementFreeCount() {
		if (freeMode) {
			freeCount--;
			if (freeCount == 0) {
				freeMode = false;
			}
		}
	}

	private void refreshUi() {
		// On the UI thread, runOnUiThread runs the updater at once; from another thread it queues
		// it.
		runOnUiThread(new LuckyLotteryPriceUpdater(this));
	}

	public void onQueryLotteryInfoRespMainThread(QueryLotteryInfoResp resp) {
		Log.d(TAG, String.format("--QueryLotteryInfoResp=%s", resp));

		// Checks in order: network, a null reply, a failed result (shown in the NULL panel with a
		// default timeout text), then the status.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
			return;
		}

		if (resp == null) {
			ToastUtil.showToast(this,
					getString(R.string.lottery_loading_fail));
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			return;
		}

		if (resp.getResult() == null
				|| !resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			if (resp.getMsg() == null) {
				resp.setMsg(getString(R.string.request_data_timeout));
			}
			applyLotteryState(LotteryState.NULL, resp.getMsg());
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			return;
		}

		// The point image comes from the server when a URL is given.
		if (resp.getPointUrl() != null) {
			Log.e("lottery-----------", resp.getPointUrl()+"");
			ImageLoaderUtils.displayImageWithOptions(resp.getPointUrl(), pointView,
					DisplayOptions.headIconPlainOptions());
		}

		// 0 means not started and shows the begin time, 1 means playing, 2 means ended and shows
		// the end time; other values change nothing.
		int status = resp.getStatus();
		if (status == 0) {
			applyLotteryState(LotteryState.NOT_START, resp.getBeginTime());
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (status == 1) {
			// For status 1 the loading dialog is left up; checkDataReady closes it once both flags
			// are set.
			applyLotteryState(LotteryState.PLAYING, null);

			lotteryId = resp.getLotteryId();
			currencyType = resp.getCurrencyType();

			if (currencyType == Integer.valueOf("1")) {
				price = resp.getPrice() / 1;
			} else {
				price = resp.getPrice();
			}

			// The server's slot count replaces the default 8 and drives every later angle
			// calculation.
			itemSize = resp.getItemSize();

			Log.e("lottery-----------", resp.getPicUrl()+"1");
			ImageLoaderUtils.displayImage(resp.getPicUrl(), wheelBgView,
					imageOptions, new LuckyLotteryImageListener(this));
			ruleDescView.setText((resp.getDesc() == null ? "" : resp.getDesc()));

			// Message 2 goes to LuckyLotteryMessageHandler once the lottery data is stored.
			uiHandler.obtainMessage(2).sendToTarget();
		} else if (status == 2) {
			applyLotteryState(LotteryState.END, resp.getEndTime());
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.lucky_lottery_title_info_history_btn:
			openHistory();
			break;
		case R.id.iv_point:
			drawLottery();
			break;
		default:
			break;
		}
	}

	private void openHistory() {
		Intent intent = new Intent(this, LuckyLotteryHistoryActivity.class);
		// The id is passed as an int extra under "luckyLotteryId".
		intent.putExtra("luckyLotteryId", (int)lotteryId);
		startActivity(intent);
	}

	/**
	 * Sizes the list to fit at most five rows so it does not scroll on its own inside the
	 * ScrollView; measure(0, 0) measures each row with an unspecified spec.
	 */
	private void measureRecordList() {
		int itemCount = recordAdapter.getCount();
		itemCount = itemCount <= 5 ? itemCount : 5;

		int totalHeight = 0;
		for (int i = 0; i < itemCount; i++) {
			View itemView = recordAdapter.getView(i, null, recordListView);
			itemView.measure(0, 0);
			totalHeight += itemView.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = recordListView.getLayoutParams();
		// Example: three rows of 40 px, divider 2, padding 10 + 10: height = 120 + 2*2 + 20 = 144.
		params.height = totalHeight
				+ recordListView.getDividerHeight()
				* (recordAdapter.getCount() - 1)
				+ (recordListView.getPaddingTop() + recordListView
						.getPaddingBottom());

		recordListView.setLayoutParams(params);

		if (itemCount == 0) {
			itemHeight = 0;
		} else {
			// For the same rows itemHeight = 120/3 + 2 + 20 = 62.
			itemHeight = totalHeight / itemCount
					+ recordListView.getDividerHeight()
					+ recordListView.getPaddingTop()
					+ recordListView.getPaddingBottom();
		}
		recordScrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Colors the count parts of the title; the text must contain the marker characters in order,
	 * or setSpan gets an end before its start and throws.
	 */
	private void updateRecordTitle(String winCount, String itemCount, String itemName, boolean noReward) {
		if (noReward) {
			String text = String.format(noRewardText, winCount);
			SpannableString textWithColor = new SpannableString(text);
			// Without a reward only the winner count, between "有" and "人", is colored.
			if (text.contains("有")) {
				textWithColor.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.lucky_lottery_cur_record_title_num)),
						text.indexOf("有")+1, text.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			recordTitleSwitcher.setText(textWithColor);
		} else {
			recordTitleFormat = getString(R.string.lottery_result_tip);
			String text = String.format(recordTitleFormat, winCount, itemCount, itemName);
			SpannableString textWithColor = new SpannableString(text);
			// With a reward three ranges are colored: the winner count, the item count between "出"
			// and "个", and the item name after "个" to the end.
			if (text.contains("有")) {
				textWithColor.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.lucky_lottery_cur_record_title_num)),
								text.indexOf("有")+1, text.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textWithColor.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.lucky_lottery_cur_record_title_num)),
								text.indexOf("出")+1, text.indexOf("个"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textWithColor.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.lucky_lottery_cur_record_title_num)),
						text.indexOf("个")+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			recordTitleSwitcher.setText(textWithColor);
		}
	}

	public void onQueryUserCurrencyRespMainThread(QueryUserCurrencyResp resp) {
		Log.d(TAG, "QueryUserCurrencyResp:" + resp);
		// When offline the loading dialog is closed without the null check used elsewhere.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			ToastUtil.showToast(this,
					getString(R.string.network_error_promt));
			loadingDialog.dismiss();
			return;
		}

		if (resp != null) {
			// Marked loaded even when the server reports failure, so play can still open.
			currencyLoaded = true;
			// Two checks: resultCode must succeed before result is examined.
			if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
				ToastUtil.showToast(this, resp.getMsg());
			} else {
				if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
					List<UserBalance> balances = resp.getBalances();
					for (UserBalance b : balances) {
						// Only the balance whose type string matches the current currency updates
						// the coin text and ticket count.
						if (b.getType().equals(currencyNames.get(currencyType))) {
							Log.d(TAG, String.format(
									"--query coin success-->>%d",
									b.getBalance()));
							if (currencyType == Integer.valueOf("1")) {
								this.balance = b.getBalance() / 1L;
							} else {
								this.balance = b.getBalance();
							}
							updateCoinText(false);
							updateTicketCount();
						}
					}
				}
				// Message 3 is sent whenever resultCode succeeds, even if result does not.
				uiHandler
						.obtainMessage(3)
						.sendToTarget();
			}
		}
	}

	public void onQueryLotteryStatisticsRespMainThread(QueryLotteryStatisticsResp resp) {
		Log.d(TAG, String.format("--QueryLotteryStatisticsResp=%s", resp));

		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
			return;
		}

		if (resp == null) {
			showNetworkError();
			return;
		}

		List<QueryLotteryStatistics> statistics = resp.getStatisticsList();
		// A null list means no prizes: the title shows only the people count and is redrawn only
		// when a positive count changes; a count of 0 always redraws "0".
		if (statistics == null) {
			int countNoReward = resp.getCount();
			if (countNoReward > 0) {
				if (countNoReward != lastRecordCount) {
					lastRecordCount = countNoReward;
					updateRecordTitle(String.valueOf(lastRecordCount), "0", "--",true);
				}
			} else {
				updateRecordTitle("0", "0", "--",true);
			}
		} else {
			// The last entry of the list is the one shown.
			QueryLotteryStatistics top = statistics.get(statistics.size() - 1);
			String item = top.getItemName();
			String itemCount = top.getItemCount();
			int totalPeopleCount = resp.getCount();
			// Example: the same name and item count with people rising from 12 to 13 still
			// redraws, with 13.
			if (!item.equals(lastItemName)
					|| !itemCount.equals(lastItemCount)
					|| totalPeopleCount != lastRecordCount) {
				lastItemName = item;
				lastItemCount = itemCount;
				lastRecordCount = totalPeopleCount;
				updateRecordTitle(String.valueOf(lastRecordCount), lastItemCount, lastItemName, false);
			}
		}
	}

	private void showNetworkError() {
		ToastUtil.showToast(this, getString(R.string.network_error_promt));
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void onQueryLotteryRecordRespMainThread(QueryLotteryRecordResp resp) {
		Log.d(TAG, String.format("--QueryLotteryRecordResp=%s", resp));

		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
			return;
		}

		if (resp == null) {
			showNetworkError();
			return;
		}

		List<QueryLotteryRecord> resultList = resp.getRecordList();
		// Empty replies change nothing.
		if (resultList == null || resultList.size() == 0) {
			return;
		}

		int loadedCount;
		// At most the first five records are taken from each reply.
		if (resultList.size() >= 5) {
			loadedCount = 5;
		} else {
			loadedCount = resultList.size();
		}
		if (!recordList.isEmpty()) {
			// New rows are appended only when the reply's first record differs, by equals, from
			// the first local one; an unchanged head leaves the list as it is.
			if (!recordList.get(0).equals(resultList.get(0))) {
				List<QueryLotteryRecord> temp = resultList.subList(0,
						loadedCount);
				ArrayList<QueryLotteryRecord> nl = new ArrayList<QueryLotteryRecord>(
						temp);
				recordList.addAll(nl);

				recordAdapter.notifyDataSetChanged();

				if (firstRecordLoad) {
					firstRecordLoad = false;
					measureRecordList();
				}
				// Scrolls so the last five rows show. Example: 5 rows plus 5 new gives 10, so it
				// scrolls to index 5.
				scrollRecordList(recordList.size() >= 5 ? recordList.size() - 5
						: 0);
			}
			return;
		}

		List<QueryLotteryRecord> temp = resultList.subList(0, loadedCount);
		recordList.addAll(new ArrayList<QueryLotteryRecord>(temp));
		recordAdapter.notifyDataSetChanged();

		if (firstRecordLoad) {
			firstRecordLoad = false;
			measureRecordList();
		}
		scrollRecordList(recordList.size() >= 5 ? recordList.size() - 5 : 0);
	}

	private void scrollRecordList(int index) {
		// API 11 and up scroll to the position in 500 ms and post message 5 after 1000 ms; older
		// versions scroll by itemHeight * index pixels in 3000 ms and post message 5 after 3200
		// ms, so the message follows the scroll.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			recordListView.smoothScrollToPositionFromTop(index, 0, 500);
			uiHandler.sendEmptyMessageDelayed(5,
					1000);
		} else {
			recordListView.smoothScrollBy(itemHeight * index, 3000);
			uiHandler.sendEmptyMessageDelayed(5,
					1000 + 2200);
		}
	}

	/**
	 * Package-private; keeps only the last five rows by taking a subList view of the current list.
	 * Example: 10 rows keep entries 5..9. The new reference is passed through setRecords, because
	 * the adapter still holds the old one.
	 */
	final void refreshRecordList() {
		if (recordList != null) {
			int size = recordList.size();
			if (size >= 5) {
				recordList = recordList.subList(size - 5, size);
			}

			recordAdapter.setRecords(recordList);
			recordAdapter.notifyDataSetChanged();
			// Resets the list's own scroll offset once the trimmed rows are in place.
			recordListView.scrollTo(0, 0);
		}
	}

	public void onReceiveLotteryItemRespMainThread(ReceiveLotteryItemResp resp) {
		Log.d(TAG, String.format("--ReceiveLotteryItemResp=%s", resp));

		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
			return;
		}

		if (resp == null) {
			showNetworkError();
			return;
		}

		// A failed result shows the server message and leaves the result dialog open.
		if (!resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getMsg());
		} else {
			handleReceiveResult(resp);
		}
	}

	private void handleReceiveResult(ReceiveLotteryItemResp resp) {
		// Status 2 while the dialog is open means shipping details are needed: they are stored,
		// and the bound phone is looked up before submitting.
		if (resultDialog != null && resultDialog.isShowing()
				&& resp.getReceiveStatus() == 2) {
			// 记下收货信息，查询绑定手机后提交
			winnerName = resp.getName();
			winnerTel = resp.getTel();
			winnerAddress = resp.getAddress();
			queryBindInfo();
		}

		// The dialog closes for every successful reply, whatever the status.
		dismissResultDialog();

		if (resp.getReceiveStatus() == 1) {
			ToastUtil.showToast(this,
					this.getString(R.string.lottery_get_success_tip));
			queryUserCurrency(currencyType);
		} else if (resp.getReceiveStatus() == 0) {
			ToastUtil.showToast(this, this.getString(R.string.lottery_get_fail_tip));
		}
	}

	private void dismissResultDialog() {
		if (resultDialog != null && resultDialog.isShowing()) {
			resultDialog.dismiss();
		}
	}

	private void updateTicketCount() {
		// Truncates: balance 25 and price 10 give 2.
		ticketCount = (int) (balance / price);
		updateCountText(false);
	}

	private void updateCountText(boolean use) {
		// use lowers the count by one for a started draw, never below zero.
		if (use && ticketCount > 0) {
			ticketCount--;
		}
		
		// Builds "( price label once)" with the price rounded to a whole number; the span colors
		// from the start up to the label's first character, so for "( 10 label" that is indices
		// 0..5.
		String text = String.format("( %.0f %s" + getString(R.string.once)+ ")", price, this.currencyLabels.get(currencyType));
		SpannableString spannableString = new SpannableString(text);
		int index = text.indexOf(currencyLabels.get(currencyType).charAt(0));
		spannableString.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.lucky_lottery_title_remain_count)), 0, index,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countText.setText(spannableString);
		refreshUi();
	}

	private void updateCoinText(boolean use) {
		// Deducts only for a paid draw that the balance covers, mirroring the check in
		// drawLottery.
		if (use && balance >= price && !freeMode) {
			balance -= price;
		}
		// The balance is shown with no decimals; %.0f rounds it.
		coinText.setText(String.format(getString(R.string.my) + "%s：%.0f",
				currencyLabels.get(currencyType), balance));
	}

	@Override
	public View makeView() {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tv.setTextColor(getResources().getColor(
				R.color.lucky_lottery_cur_record_title_info));
		// The dimension is in pixels, so it is converted to sp, the unit setTextSize uses by
		// default.
		tv.setTextSize(DensityUtil.px2sp(getContext(),
				getResources().getDimension(R.dimen.text_size_16)));
		// Style 3 is Typeface.BOLD_ITALIC.
		tv.setTypeface(Typeface.DEFAULT, 3);
		tv.setPadding(0, DensityUtil.dip2px(getContext(), 28), 0, 0);
		tv.setText("");
		tv.setGravity(Gravity.CENTER);
		tv.setSingleLine();
		return tv;
	}

	/**
	 * The four panel states that applyLotteryState switches between.
	 */
	private enum LotteryState {
		NOT_START, PLAYING, END, NULL
	}

	/**
	 * 获取统一的客户端参数
	 */
	private ClientInfo getCommonParams() {
		// Device info is gathered once per activity and reused for every start request.
		if (commonParams != null)
			return commonParams;
		commonParams = new ClientInfo(DeviceInfo.getOsType(),
				DeviceInfo.getImei(this), DeviceInfo.getImsi(this),
				DeviceInfo.getMacAddress(this), DeviceInfo.getManufacturer(),
				DeviceInfo.getAppId(),
				DeviceInfo.getVersionName(this),
				DeviceInfo.getChannelId(this),
				LuckyLotteryActivity.class.getSimpleName(),
				DeviceInfo.getModel(),
				DeviceInfo.getOsVersion(),
				"",
				DeviceInfo.getAppName(this));
		return commonParams;
	}

	/**
	 * Package-private; requests the statistics, then the recent records; the two replies update
	 * the title and the list.
	 */
	final void queryAllRecords() {
		queryStatistics();
		queryRecords();
	}

	/**
	 * Synchronized because it is called from onResume and from checkDataReady. A cancelled
	 * TimerTask cannot be scheduled again, so the task is rebuilt whenever stopRecordTimer has
	 * cleared it; the first run is after 5000 ms, then every 5000 ms.
	 */
	private synchronized void startRecordTimer() {
		if (!timerRunning) {
			timerRunning = true;
			if (recordTimer == null) {
				recordTimer = new Timer("QueryRecordTimer");
			}
			if (recordTimerTask == null) {
				recordTimerTask = new LuckyLotteryTimerTask(this);
			}

			recordTimer.schedule(recordTimerTask, 5000, 5000);
		}
	}

	private void stopRecordTimer() {
		if (recordTimerTask != null) {
			// The task must be set to null here, or the next start would try to reschedule a
			// cancelled task and Timer would throw IllegalStateException.
			recordTimerTask.cancel();
			recordTimerTask = null;
		}
		timerRunning = false;
	}

	private void cancelTimers() {
		if (recordTimerTask != null) {
			recordTimerTask.cancel();
			recordTimerTask = null;
		}

		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}

		timerRunning = false;
	}

	public void onQueryFenberixBindInfoRespMainThread(QueryFenberixBindInfoResp resp) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		Log.d(TAG, String.format("--QueryFenberixBindInfoResp=%s", resp));
		if (resp != null) {
			// A failed query or a blank phone opens the bind-phone dialog; otherwise the bound
			// phone, not the tel from the receive reply, is submitted with the stored name and
			// address.
			if (!resp.getResult().equals(AppConstants.CODE_SUCCESS) || !TextUtil.isNotBlank(resp.getPhone())) {
				BindPhoneDialog dialog = new BindPhoneDialog(this, userSession);
				dialog.setContent(getString(R.string.get_gift_fail_tip));
				dialog.setResultListener(new LuckyLotteryBindListener(this));
				dialog.show();
			} else {
				Log.d(TAG, "已绑定手机");
				submitWinnerInfo(transactionId, winnerName, resp.getPhone(),
						winnerAddress);
			}
		}
	}

	private void queryBindInfo() {
		UserLogic.queryFenberixBindInfo(userSession
				.getUserId());
	}

	/**
	 * Each branch hides the other panels; a panel's content is set only when it turns visible, so
	 * repeating the same state does not redraw it.
	 */
	private void applyLotteryState(LotteryState state, String time) {
		TextView info = (TextView) activityInfoLayout
				.findViewById(R.id.lucky_lottery_activity_info_tv);
		switch (state) {
		case NOT_START:
			if (mainLayout.getVisibility() == View.VISIBLE) {
				mainLayout.setVisibility(View.GONE);
			}
			if (activityInfoLayout.getVisibility() == View.VISIBLE) {
				activityInfoLayout.setVisibility(View.GONE);
			}
			if (notStartLayout.getVisibility() != View.VISIBLE) {
				notStartLayout.setVisibility(View.VISIBLE);
				notStartLayout
						.setBackgroundResource(R.drawable.lucky_lottery_state_not_start_bg);

				ImageView icon = (ImageView) findViewById(R.id.lucky_lottery_activity_not_start_icon_iv);
				icon.setImageResource(R.drawable.lucky_lottery_state_not_start_icon);
				ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
				// Scales the icon to a 720-px-wide reference: on a 1080-px screen rt is 1.5, so
				// the size is 733 by 646.
				float rt = DensityUtil.getScreenWidth(this) / 720f;
				layoutParams.width = (int) (rt * 489);
				layoutParams.height = (int) (rt * 431);
				icon.setLayoutParams(layoutParams);

				TextView timeText = (TextView) findViewById(R.id.lucky_lottery_activity_not_start_time_tv);
				timeText.setBackgroundResource(R.drawable.lucky_lottery_state_time_bg);
				timeText.setText(time);
			}
			break;
		case PLAYING:
			if (activityInfoLayout.getVisibility() == View.VISIBLE) {
				activityInfoLayout.setVisibility(View.GONE);
			}
			if (notStartLayout.getVisibility() == View.VISIBLE) {
				notStartLayout.setVisibility(View.GONE);
			}
			if (mainLayout.getVisibility() != View.VISIBLE) {
				mainLayout.setVisibility(View.VISIBLE);
			}
			break;
		case END:
			if (mainLayout.getVisibility() == View.VISIBLE) {
				mainLayout.setVisibility(View.GONE);
			}
			if (notStartLayout.getVisibility() == View.VISIBLE) {
				notStartLayout.setVisibility(View.GONE);
			}
			if (activityInfoLayout.getVisibility() != View.VISIBLE) {
				activityInfoLayout.setVisibility(View.VISIBLE);
				// The end panel clears the text and shows the end image above it.
				info.setText("");
				info.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(
								R.drawable.lucky_lottery_end_img), null, null);
			}
			break;
		case NULL:
			if (mainLayout.getVisibility() == View.VISIBLE) {
				mainLayout.setVisibility(View.GONE);
			}
			if (notStartLayout.getVisibility() == View.VISIBLE) {
				notStartLayout.setVisibility(View.GONE);
			}
			if (activityInfoLayout.getVisibility() != View.VISIBLE) {
				activityInfoLayout.setVisibility(View.VISIBLE);
				// For NULL, time holds the error message: it is toasted and also shown in the
				// panel.
				ToastUtil.showToast(getContext(), time);
				info.setText(time);
			}
			break;
		default:
			break;
		}
	}

	private void queryFreeCount() {
		// Each request gets a fresh UUID.
		LuckyLotteryLogic.queryFreeCount(
				UuidUtil.generateUuid(), userId);
	}

	public void onQueryFreeCountRespMainThread(QueryLotteryFreeCountResp resp) {
		Log.d(TAG, "onQueryFreeCountResp=" + resp);
		if (resp != null) {
			// Success sets freeCount and enters free mode when it is positive; failure leaves free
			// mode. A null reply changes nothing.
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				freeCount = resp.getFreeCount();
				freeMode = freeCount > 0;
			} else {
				freeMode = false;
				freeCount = 0;
			}
			refreshUi();
		}
	}
}
