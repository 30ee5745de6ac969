/*
 * Drives a prize-wheel screen. On creation it sends network queries for the wheel configuration
 * and the user's free-spin count. Each reply arrives through EventBus in an on…MainThread handler,
 * which updates shared fields such as lotteryId, price, balance, freeCount and ticketCount. A tap
 * on the pointer sends a start request; a successful reply picks a random angle inside the winning
 * slice, rotates the pointer, and when the rotation ends shows a win or fail dialog. Claiming a
 * prize may lead to a phone-binding check and then a commit screen. Polling on a Timer starts once
 * currencyLoaded and infoLoaded are both set; onPause stops it and unregisters from the bus, and
 * onResume restores both.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryStatistics;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.BindPhoneDialog;
import com.fenberix.yaya.ui.mywallet.WalletActivity;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 幸运大转盘界面
 */

public class LuckyLotteryDialogActivity extends BaseActivity implements View.OnClickListener,ViewSwitcher.ViewFactory{
	private static final String TAG = LuckyLotteryDialogActivity.class.getSimpleName();
	private Window window = null;
	private StartLotteryResp startResp = null;
	/**
	 * True while the server-reported free count is positive; onPointerClicked uses it to decide
	 * whether freeCount must be checked, and deductBalance uses it to decide whether the price is
	 * charged.
	 */
	boolean hasFreeChance = false;
	/**
	 * User's balance in display units; for currency type 1 the server value is divided by 100, so
	 * 250 becomes 2.5.
	 */
	private double balance = 0.0;
	/**
	 * Cost of one spin, in the same units as balance; it stays 1.0 until the config of a running
	 * lottery arrives.
	 */
	double price = 1.0;
	private int freeCount = 0;
	/**
	 * Set once both config and balance have loaded; onResume uses it to restart polling and
	 * refresh the balance.
	 */
	boolean readyToStart = false;
	private boolean timerRunning = false;
	/**
	 * Currency code of the lottery, used as the key into typeNames and typeLabels; it stays 31
	 * until the config says otherwise.
	 */
	int currencyType = 31;
	private int entrance = 0;//抽奖入口
	/**
	 * Maps each currency code to the type string sent in balance queries and compared against each
	 * returned UserBalance; typeLabels maps the same codes to display strings.
	 */
	private SparseArray<String> typeNames = null;
	SparseArray<String> typeLabels = null;
	private DisplayImageOptions imageOptions = null;
	private Random random = null;
	/**
	 * Number of wheel slices, used by pickAngle to size each slice; replaced by the config value.
	 */
	private int itemSize = 8;
	/**
	 * Zero-based index of the slice the current spin must land on.
	 */
	private int targetIndex = 0;
	/**
	 * Number of paid spins the balance covers; recomputed as balance / price and lowered by one
	 * for each spin.
	 */
	private int ticketCount = 0;
	boolean infoLoaded = false;
	private boolean currencyLoaded = false;
	private RotateAnimation spinAnimation = null;
	/**
	 * Resting angle of the pointer after the previous spin, used as the start of the next rotation
	 * so the pointer continues from where it stopped.
	 */
	private int lastAngle = 0;
	private LuckyLotteryResultDialog winDialog = null;
	private FailDialog tipDialog = null;
	private long userId;
	private long lotteryId;
	/**
	 * Messages 2, 3 and 6 posted by this class are handled by LotteryMessageHandler.
	 */
	Handler uiHandler = new Handler(new LotteryMessageHandler(this));
	private ImageView cancelIv;
	private ImageView cancelIv2;
	private ImageView cancelIv3;
	private ImageView wheelBgIv;
	private android.widget.TextSwitcher recordSwitcher;//记录开关
	private int screenWidth;//屏幕宽
	String transactionId;
	String receiverName;
	private String receiverTel;
	String receiverAddress;
	/**
	 * The task is recreated after each stop because a cancelled TimerTask cannot be scheduled
	 * again; the Timer itself lives until onDestroy.
	 */
	private Timer recordTimer = null;
	private TimerTask recordTask = null;
	/**
	 * Last statistics shown in the switcher; a new reply changes the text only when one of these
	 * differs.
	 */
	private String lastItemName;
	private String lastItemCount;
	private int lastCount;
	private ClientInfo clientInfo = null;
	private RelativeLayout infoLayout;
	private LinearLayout notStartLayout;//未开始布局
	private View  lotteryLayout;	//抽奖布局
	private String titleText;
	private String noRewardFormat;
	/**
	 * The pointer also serves as the start button; its clickable and selected states mark whether
	 * a spin is in progress.
	 */
	TextView pointerTv;

	/**
	 * Screen states chosen from the config status; NULL shows an error message in the info layout.
	 */
	private enum LotteryState{
		NOT_START,PLAYING,END,NULL
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_lottery_dialog);
		// Registered before any request is sent, so the replies to the queries in loadData are not
		// missed.
		registerEventBus();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// screenWidth must already be set, because bindViews sizes the wheel background from it.
		bindViews();
		loadData();
	}

	// 读取配置参数
	private void loadData() {
		// The lookup tables and image options must exist before replies arrive, since the currency
		// and info handlers read them.
		initTypeNames();
		initImageOptions();
		random = new Random();
		userId = userSession.getUserId();
		readEntrance();
		// Without a network no query is sent and only a toast is shown.
		if (NetworkUtil2.isNetworkAvailable(this)) {
			loadingDialog.show();
			queryLotteryInfo();// 查询幸运大转盘配置
			queryFreeCount();//查询免费次数
		}else{
			ToastUtil.showToast(this,getString(R.string.network_error));
		}
	}

	private void queryLotteryInfo() {
		LuckyLotteryLogic.queryLotteryInfoReq(userId, entrance, 5,DeviceInfo.getChannelId(),2);
	}
	private void readEntrance() {
		if(getIntent() != null){
			// Defaults to entrance 1 when the extra is absent; the value is sent with the config
			// query.
			entrance = getIntent().getIntExtra("lotteryEntrance",1);
		}
	}

	/**
	 * 查询免费次数
	 */
	private void queryFreeCount(){
		// A freshly generated UUID is passed with each free-count query.
		LuckyLotteryLogic.queryFreeCount(UuidUtil.generateUuid(),userId);
	}
	private void initTypeNames() {
		// The null check makes repeated calls harmless. The keys 31, 1 and 2 are currency codes,
		// and each typeNames value is the same code as a string.
		if (typeNames == null) {
			typeNames = new SparseArray<String>(3);
			typeLabels = new SparseArray<String>(3);
			typeNames.append(Integer.valueOf("31"),"31");
			typeLabels.append(Integer.valueOf("31"),getString(R.string.jifen));
			typeNames.append(Integer.valueOf("1"),"1");
			typeLabels.append(Integer.valueOf("1"),getString(R.string.douya));
			typeNames.append(Integer.valueOf("2"),"2");
			typeLabels.append(Integer.valueOf("2"),getString(R.string.coin));
		}
	}
	private void initImageOptions() {
		if (imageOptions == null) {
			// Images are cached in memory and on disk, drawn without scaling, and decoded as
			// RGB_565, which uses two bytes per pixel instead of four.
			imageOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.build();
		}
	}

	private void bindViews() {
		cancelIv = (ImageView) findViewById(R.id.iv_lucky_cancel);
		cancelIv.setOnClickListener(this);
		cancelIv2 = (ImageView) findViewById(R.id.iv_lucky_cancel2);
		cancelIv2.setOnClickListener(this);
		cancelIv3 = (ImageView) findViewById(R.id.iv_lucky_cancel3);
		cancelIv3.setOnClickListener(this);
		wheelBgIv = (ImageView) findViewById(R.id.lucky_lottery_wheel_bg_iv);
		pointerTv = (TextView) findViewById(R.id.lucky_lottery_pointer_tv);
		pointerTv.setOnClickListener(this);
		recordSwitcher = (TextSwitcher) findViewById(R.id.ts_lucky_lottery_record);
		// The switcher asks makeView for its two child TextViews, then crossfades between them
		// with these animations on each setText.
		recordSwitcher.setFactory(this);//创建一个TextView对象
		recordSwitcher.setInAnimation(getContext(), R.anim.lucky_lottery_record_fade_in);
		recordSwitcher.setOutAnimation(getContext(), R.anim.lucky_lottery_record_fade_out);
		infoLayout = (RelativeLayout) findViewById(R.id.lucky_lottery_activity_info_layout);
		notStartLayout = (LinearLayout) findViewById(R.id.lucky_lottery_activity_not_start_info_layout);
		lotteryLayout = (View) findViewById(R.id.layout_lottery);
		titleText = getResources().getString(R.string.lucky_lottery_record_title_txt);
		noRewardFormat = getString(R.string.lucky_lottery_record_statistics_no_reward_txt);
		// The wheel background is a square as wide as the screen.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
		wheelBgIv.setLayoutParams(layoutParams);
	}

	final void refreshPointer(){
		// Re-enables the pointer only when no spin is running: there is no animation yet, or the
		// last one has ended. An animation that has started but not finished keeps the pointer
		// locked.
		if((spinAnimation == null) || !spinAnimation.hasStarted() || spinAnimation.hasEnded()){
			pointerTv.setClickable(true);
			pointerTv.setSelected(false);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lucky_lottery_pointer_tv:
				onPointerClicked();
				break;
			case R.id.iv_lucky_cancel:
			case R.id.iv_lucky_cancel2:
			case R.id.iv_lucky_cancel3:
				// All three close buttons just finish the activity; the timers are stopped in
				// onDestroy.
				this.finish();
				break;
			default:
				break;
		}
	}
	@Override
	public View makeView() {
		TextView t = new TextView(getContext());
		t.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		t.setTextColor(getResources().getColor(R.color.lucky_lottery_cur_record_title_info));
		// setTextSize takes sp, so the dimension, which getDimension returns in pixels, is
		// converted back to sp to keep its intended size.
		t.setTextSize(DensityUtil.px2sp(getContext(),getResources().getDimension(R.dimen.text_size_14) ));
		t.setTypeface(Typeface.DEFAULT,Typeface.BOLD_ITALIC);
		// A top padding of 10 dp, converted to pixels for this screen's density.
		int dp10 = DensityUtil.dip2px(getContext(),10.0F);
		t.setPadding(0,dp10,0,0);
		t.setText("");
		t.setGravity(Gravity.CENTER);
		t.setSingleLine();
		return t;
	}

	final void onPointerClicked(){
		// Clearing the previous result means onSpinFinished cannot show a stale dialog if this
		// request fails.
		startResp = null;
		// A paid spin goes straight to the request; a free spin also needs freeCount above zero,
		// otherwise the tap does nothing.
		if(!hasFreeChance){
			startLotteryRequest();
		}else if(freeCount > 0){
			startLotteryRequest();
		}
	}
	final void onSpinFinished(){
		// Runs when the rotation ends; the dialog chosen from startResp is shown before the
		// pointer is re-enabled.
		showResultByStatus();
		pointerTv.setClickable(true);
		refreshView();
	}

	private void showResultByStatus() {
		if(null != startResp){
			// Status 1 shows the win dialog and status 2 the fail dialog; any other status shows
			// nothing.
			switch(startResp.getStatus()){
				case 1:
					showWinDialog();
					break;
				case 2:
					showTipDialog();
					break;
			}
		}
	}

	private void showWinDialog() {
		// The dialog is built once and reused; each call shows it with the current startResp.
		if(null == winDialog){
			winDialog = new LuckyLotteryResultDialog(this,R.style.lucky_lottery_result_dialog_style);
			winDialog.setReceiveListener(new DialogClickHandler(this));
		}
		winDialog.showResult(startResp);
	}

	private void showTipDialog(){
		if(null == tipDialog){
			tipDialog = new FailDialog(this,R.style.lucky_lottery_result_dialog_style);
			tipDialog.setListener(new AgainClickListener(this));
		}
		tipDialog.show();
	}

	void receiveItem(String transactionId){
		// Sends the claim for the given transaction; the reply comes back in
		// onReceiveLotteryItemRespMainThread, which dismisses this loading dialog.
		LuckyLotteryLogic.receiveLotteryItemReq(userId,transactionId,"1");
		loadingDialog.show();
	}
	private synchronized void startPollingIfReady() {
		// Synchronized and guarded by timerRunning, so repeated calls from onResume and from
		// startPollingIfReadyAndShow schedule only one task.
		if (timerRunning)
			return;
		timerRunning = true;
		if (null == recordTimer)
			recordTimer = new Timer("QueryRecordTimer");
		if (null == recordTask)
			recordTask = new PollTimerTask(this);
		// First run after 5 s, then every 5 s.
		recordTimer.schedule(recordTask, 5000, 5000);
	}

	private void startLotteryRequest(){
		// The pointer is locked before the request is sent, and message 6 is posted 2 s later.
		disablePointerBriefly();
		// lotteryId is narrowed to int for the request.
		LuckyLotteryLogic.startLotteryReq(userId,(int)lotteryId, buildClientInfo(), null);
	}
	private void disablePointerBriefly(){
		pointerTv.setClickable(false);
		uiHandler.sendMessageDelayed(uiHandler.obtainMessage(6), 2000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers again because onPause unregisters; the isRegistered guard covers the first
		// resume that directly follows onCreate.
		registerEventBus();
		// Runs only after the first load has finished; before that, the loading path starts
		// polling itself.
		if (readyToStart) {
			startPollingIfReady();
			queryCurrency(currencyType);
		}
	}

	void queryCurrency(int type){
		// Needs the info of a logged-in user; otherwise no query is sent. The type string for the
		// code comes from typeNames.
		if(null != userSession.getUserInfo()){
			List<String> currents = new ArrayList<String>();
			currents.add(typeNames.get(type));
			UserLogic.queryUserCurrency(userSession.getUserInfo().getFenberixId(), currents);
		}
	}

	final void queryStatisticsAndRecords(){
		// Both queries use the current lotteryId, which is set only by the config of a running
		// lottery.
		queryStatistics();
		queryRecords();
	}

	private void queryStatistics(){
		LuckyLotteryLogic.queryLotteryStatisticsReq(userId,(int)lotteryId,2);
	}
	private void queryRecords(){
		LuckyLotteryLogic.queryLotteryRecordReq(userId,(int)lotteryId,0,5,1);
	}
	public void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			// EventBus delivers each event to the handler whose name starts with this prefix; the
			// MainThread suffix on those handlers makes them run on the main thread.
			EventBus.getDefault().register(this, "onStartLotteryResp");
			EventBus.getDefault().register(this, "onQueryLotteryInfoResp");
			EventBus.getDefault().register(this, "onQueryUserCurrencyResp");
			EventBus.getDefault().register(this, "onQueryLotteryStatisticsResp");
			EventBus.getDefault().register(this, "onQueryLotteryRecordResp");
			EventBus.getDefault().register(this, "onReceiveLotteryItemResp");
			EventBus.getDefault().register(this, "onQueryFenberixBindInfoResp");
			EventBus.getDefault().register(this, "onQueryFreeCountResp");
		}
	}

	private ClientInfo buildClientInfo() {
		// Device info is gathered once and reused for every start request.
		if(null == clientInfo){
			clientInfo = new ClientInfo(
					DeviceInfo.getOsType(),
					DeviceInfo.getImei(getContext()),
					DeviceInfo.getImsi(getContext()),
					DeviceInfo.getMac(getContext()),
					DeviceInfo.getManufacturer(),
					DeviceInfo.getAppId(),
					DeviceInfo.getVersionName(getContext()),
					DeviceInfo.getChannelId(),
					LuckyLotteryActivity.class.getSimpleName(),
					DeviceInfo.getModel(),
					DeviceInfo.getOsVersion(),
					"",
					DeviceInfo.getAppName(getContext()));
		}
		return clientInfo;
	}

	private void spinTo(int startIndex, int targetIndex) {
		Log.d(TAG, String.format("fromIndex=%s, toIndex=%s", startIndex, targetIndex));
		// Picks a random angle inside the target slice, then adds five or six full turns so the
		// pointer spins before it lands there.
		int degree = pickAngle(targetIndex);
		// The rotation pivots at 49.5% of the pointer's width and 49.8% of its height.
		spinAnimation = new RotateAnimation(lastAngle, degree + randomSpins(),
				Animation.RELATIVE_TO_SELF, 0.495f, Animation.RELATIVE_TO_SELF,
				0.498f);
		// Only the in-slice angle is kept. The extra turns are whole multiples of 360, so the next
		// spin starts from the same visible position.
		lastAngle = degree;
		spinAnimation.setDuration(2000);
		// Keeps the final angle after the animation ends instead of snapping back.
		spinAnimation.setFillAfter(true);
		spinAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		spinAnimation.setAnimationListener(new AnimationEndListener(this));

	}

	private int randomBetween(int min, int max) {
		// Inclusive on both ends: min 92 and max 133 give nextInt(42) + 92, so any value from 92
		// to 133.
		return random.nextInt((max - min) + 1) + min;
	}

	private int pickAngle(int itemIndex) {
		// With itemSize 8 each slice is 45 degrees; index 2 gives min ceil(90 + 2) = 92 and max
		// floor(135 - 2) = 133, keeping a 2-degree margin from each edge. Slices narrower than 4
		// degrees make min exceed max, so nextInt receives a non-positive bound and throws.
		float interval = 360.0f / itemSize;
		float offset = 2.0f;
		int minAngle = (int) Math.ceil(itemIndex * interval + offset);
		int maxAngle = (int) Math.floor(interval * (itemIndex + 1) - offset);
		return randomBetween(minAngle, maxAngle);
	}

	private int randomSpins() {
		// 1800 or 2160 degrees.
		return randomBetween(5, 6) * 360;
	}

	private void startSpin(int startIndex, int targetIndex) {
		// startIndex is only logged; the rotation always starts from lastAngle.
		spinTo(startIndex, targetIndex);
		pointerTv.setClickable(false);
		pointerTv.setSelected(true);
		// The pointer rotates, not the wheel image.
		pointerTv.startAnimation(spinAnimation);
		// The ticket is consumed and the view refreshed before deductBalance runs, and both happen
		// before decrementFreeCount in the caller, so a free spin is still seen as free when the
		// balance is checked.
		consumeTicket(true);
		deductBalance(true);

	}

	public void onStartLotteryRespMainThread(StartLotteryResp resp) {
		Log.d(TAG, String.format("StartLotteryResp--%s", resp));
		this.startResp = resp;
		if (null != startResp) {
			// A failed result shows the server message; result 6 also opens the recharge list and
			// result 7 the wallet, and no transaction is kept.
			if (!startResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				ToastUtil.showToast(this, startResp.getMsg());
				if(startResp.getResult() == 6){
					RechargeNavigator.startRechargeList(this);
				}
				else if(startResp.getResult() == 7){
					startActivity(new Intent(LuckyLotteryDialogActivity.this, WalletActivity.class));
				}
				this.transactionId = "";
			} else {
				int status = startResp.getStatus();
				// Status 0 on a successful result means no spin: only the message is shown.
				if(0 == status){
					ToastUtil.showToast(LuckyLotteryDialogActivity.this, startResp.getMsg());
					this.transactionId = "";
				}else{
					transactionId = startResp.getTransactionId();
					// The server index is one-based: slice 3 becomes targetIndex 2.
					targetIndex = startResp.getIndex() - 1;
					startSpin(0, targetIndex);
					decrementFreeCount();
				}

			}
		}
	}
	private void decrementFreeCount() {
		// Only free spins lower freeCount; when it reaches zero, hasFreeChance is cleared and
		// later taps are paid.
		if (hasFreeChance) {
			--freeCount;
			if (0 == freeCount) {
				hasFreeChance = false;
			}
		}
	}
	public void onReceiveLotteryItemRespMainThread(ReceiveLotteryItemResp resp){
		Log.d(TAG,String.format("--ReceiveLotteryItemResp=%s",resp));
		if(null != loadingDialog && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		// The network is checked first, so even a valid reply is ignored if the connection has
		// dropped in the meantime.
		if(!NetworkUtil2.isNetworkAvailable(this)){
			showNetworkError();
		}else{
			if(null == resp){
				showNetworkError();
			}else{
				if(!resp.getResult().equals(AppConstants.CODE_SUCCESS)){
					ToastUtil.showToast(this,resp.getMsg());
				}else{
					handleReceiveResult(resp);
				}
			}
		}
	}
	public void onQueryLotteryRecordRespMainThread(QueryLotteryRecordResp resp){
		Log.d(TAG, String.format("--QueryLotteryRecordResp=%s",resp));
	}

	private void handleReceiveResult(ReceiveLotteryItemResp resp){
		// Status 2 while the win dialog is open means the prize needs delivery details. The
		// server's name and address are kept for the commit screen, and the phone-binding check
		// starts. The dialog is dismissed in every case.
		if(null != winDialog && winDialog.isShowing() && resp.getReceiveStatus() == 2){
			receiverName = resp.getName();
			receiverTel = resp.getTel();
			receiverAddress = resp.getAddress();
			queryFenberixBind();
		}
		dismissWinDialog();
		// Status 1 means the prize was credited, so the balance is queried again; status 0 is a
		// failure; any other value only closes the dialog.
		if(resp.getReceiveStatus() == 1){
			ToastUtil.showToast(this,getString(R.string.lottery_get_success_tip));
			queryCurrency(currencyType);
		}else if(resp.getReceiveStatus() == 0){
			ToastUtil.showToast(this,getString(R.string.lottery_get_fail_tip));
		}
	}

	public void onQueryFenberixBindInfoRespMainThread(QueryFenberixBindInfoResp resp){
		if(null != loadingDialog && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		Log.d(TAG,String.format("--QueryFenberixBindInfoResp=%s",resp));
		// A null reply only closes the loading dialog. A successful reply with a bound phone opens
		// the commit screen with that phone instead of the tel from the claim reply; any other
		// reply asks the user to bind a phone.
		if(null != resp){
			if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){
				if(TextUtil.isNotBlank(resp.getPhone())){
					Log.d(TAG,"已绑定手机");
					sendPrizeInfo(transactionId,receiverName,resp.getPhone(),receiverAddress);
					return;
				}
			}
			BindPhoneDialog bindDialog = new BindPhoneDialog(this, userSession);
			bindDialog.setContent(getString(R.string.get_gift_fail_tip));
			bindDialog.setResultListener(new BindPhoneResultHandler(this));
			bindDialog.show();
		}
	}
	void sendPrizeInfo(String transactionId,String name,String tel,String address){
		IntentLauncher.openLotteryCommit(this,transactionId,name,tel,address);
	}
	private void queryFenberixBind(){
		UserLogic.queryFenberixBindInfo(userSession.getUserId());
	}
	private void dismissWinDialog(){
		if(null != winDialog && winDialog.isShowing()){
			winDialog.dismiss();
		}
	}

	public void onQueryFreeCountRespMainThread(QueryLotteryFreeCountResp resp){
		Log.d(TAG,"onQueryFreeCountResp="+resp);
		if(resp != null){
			// A failed query clears free chances, so every tap becomes a paid request.
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				freeCount = resp.getFreeCount();
				hasFreeChance = freeCount > 0 ? true : false;
			}else{
				hasFreeChance = false;
				freeCount = 0;
			}
			refreshView();
		}
	}

	public void onQueryLotteryInfoRespMainThread(QueryLotteryInfoResp resp) {
		Log.d(TAG, String.format("--QueryLotteryInfoResp=%s",resp));
		if(null != loadingDialog && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		if(!NetworkUtil2.isNetworkAvailable(this)){
			showNetworkError();
		}else{
			if(null == resp){
				ToastUtil.showToast(this, getString(R.string.lottery_loading_fail));
			}else{
				// Status 0 shows the not-started layout with the begin time, and status 2 the
				// ended layout. Only status 1 loads the wheel: id, currency, price, slice count
				// and background image, then posts message 2.
				if (null != resp.getResult() && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
					int status = resp.getStatus();
					if(status == 0){
						showState(LotteryState.NOT_START, resp.getBeginTime());
					}else if(status == 1){
						showState(LotteryState.PLAYING, null);
						lotteryId = resp.getLotteryId().intValue();
						currencyType = resp.getCurrencyType();
						// Prices in currency 1 arrive in hundredths, so 150 becomes 1.5; other
						// currencies are whole units.
						if(currencyType == Integer.valueOf("1")){
							price = resp.getPrice().intValue() / 100.0;
						}else{
							price = resp.getPrice().intValue();
						}
						itemSize = resp.getItemSize();
						ImageLoaderUtils.displayImage(resp.getPicUrl(), wheelBgIv, imageOptions, new ImageLoadListener(LuckyLotteryDialogActivity.this));
						uiHandler.obtainMessage(2).sendToTarget();
					}else if(status == 2){
						showState(LotteryState.END, resp.getEndTime());
					}
				} else {
					// A failed reply without a message falls back to the timeout text.
					if(resp.getMsg() == null){
						resp.setMsg(getString(R.string.request_data_timeout));
					}
					showState(LotteryState.NULL, resp.getMsg());
				}
			}
		}
	}

	public void onQueryLotteryStatisticsRespMainThread(QueryLotteryStatisticsResp resp) {
		Log.d(TAG, String.format("--QueryLotteryStatisticsResp=%s", resp));
		if(!NetworkUtil2.isNetworkAvailable(this)){
			showNetworkError();
		}else{
			if(null == resp){
				showNetworkError();
			}else{
				List<QueryLotteryStatistics> statistics = resp.getStatisticsList();
				// With no prize statistics only the participant count is shown, and only when it
				// changed; a count of zero or below always resets the text to 0.
				if(null == statistics || statistics.isEmpty()){
					int count = resp.getCount();
					if(count > 0){
						if(count != lastCount){
							lastCount = count;
							updateRecordTitle(String.valueOf(lastCount), "0", "--",true);
						}
					}else{
						updateRecordTitle("0", "0", "--",true);
					}
				}else{
					// The last entry is shown, and the text changes only when the item name, item
					// count or participant count differs from what is on screen. lastItemName
					// starts as null, so the first reply always updates.
					QueryLotteryStatistics statistic = statistics.get(statistics.size() - 1);
					String itemName = statistic.getItemName();
					String itemCount = statistic.getItemCount();
					int count = resp.getCount();
					if(!(itemName.equals(lastItemName)) || !(itemCount.equals(lastItemCount)) || count != lastCount){
						lastItemName = itemName;
						lastItemCount = itemCount;
						lastCount = count;
						updateRecordTitle(String.valueOf(lastCount), lastItemCount, lastItemName,false);
					}
				}
			}
		}
	}

	private void updateRecordTitle(String one, String two,String three,boolean noReward){
		if(noReward){
			// The no-reward format takes only the count.
			String result = String.format(noRewardFormat, one);
			SpannableString spannableString = new SpannableString(result);
			// Colours the text between the marker characters 有 and 人, which holds the count; the
			// formatted text must contain 人 after 有, or setSpan gets an invalid range.
			if(result.contains("有")){
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lucky_lottery_cur_record_title_num)), result.indexOf("有") + 1, result.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			recordSwitcher.setText(spannableString);
		}else{
			// titleText is reloaded here from a different resource, replacing the value read in
			// bindViews.
			titleText = getString(R.string.lottery_result_tip);
			String result = String.format(titleText, one, two,three);
			SpannableString spannableString = new SpannableString(result);
			// Three spans: the count between 有 and 人, the item count between 出 and 个, and the item
			// name from 个 to the end.
			if(result.contains("有")){
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lucky_lottery_cur_record_title_num)), result.indexOf("有") + 1, result.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lucky_lottery_cur_record_title_num)), result.indexOf("出") + 1, result.indexOf("个"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lucky_lottery_cur_record_title_num)), result.indexOf("个") + 1, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			recordSwitcher.setText(spannableString);
		}
	}


	public void onQueryUserCurrencyRespMainThread(QueryUserCurrencyResp resp){
		Log.d(TAG, "QueryUserCurrencyResp:" + resp);
		if(!NetworkUtil2.isNetworkAvailable(this)){
			ToastUtil.showToast(this,getString(R.string.network_error_promt));
			loadingDialog.dismiss();
		}else{
			if(null != resp){
				currencyLoaded = true;
				// Both the result code and the result must be success before any balance is read.
				if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
					ToastUtil.showToast(this, resp.getMsg());
				} else {
					if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){
						List<UserBalance> balances = resp.getBalances();
						// Only the balance whose type matches the lottery's currency is used; it
						// sets balance, recomputes the tickets and refreshes the view.
						for(UserBalance userBalance : balances){
							if(userBalance.getType().equals(typeNames.get(currencyType))){
								Log.d(TAG, String.format("--query coin success-->>%d", userBalance.getBalance().longValue()));
								if(currencyType == Integer.valueOf("1")){
									balance = userBalance.getBalance().longValue() / 100.0;
								}else{
									balance = userBalance.getBalance().longValue();
								}
								// Called with false, so it changes nothing here.
								deductBalance(false);
								updateTicketCount();
							}
						}
					}
					// Message 3 is posted after any successful reply, even when no balance
					// matched.
					uiHandler.obtainMessage(3).sendToTarget();
				}
			}
		}
	}
	private void deductBalance(boolean fromUI) {
		// Only a paid spin with enough balance is charged; a balance of 2.0 with a price of 1.5
		// leaves 0.5.
		if (fromUI && balance >= price && !hasFreeChance) {
			balance -= price;
		}

	}

	private void updateTicketCount() {
		// Counts whole spins only: a balance of 5.5 with a price of 2 gives 2. A price of 0 makes
		// the double division infinite, and the cast then yields Integer.MAX_VALUE.
		ticketCount = (int) (balance / price);
		consumeTicket(false);

	}

	private void consumeTicket(boolean fromUI) {
		// With false the view is only refreshed; with true one ticket is also spent, and the count
		// never drops below zero.
		if (fromUI && ticketCount > 0) {
			--ticketCount;
		}
		refreshView();
	}


	final void startPollingIfReadyAndShow() {
		// Both loaded flags must be set; the first call after both are set is the one that makes
		// the screen playable and starts polling.
		if (currencyLoaded && infoLoaded) {
			readyToStart = true;
			pointerTv.setClickable(true);
			if(null != loadingDialog && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			startPollingIfReady();
		}
	}

	private void showState(LotteryState state,String info){
		TextView infoTv = (TextView) infoLayout.findViewById(R.id.lucky_lottery_activity_info_tv);
		switch(state){
			case NOT_START:
				// Each case changes a layout only when its visibility must change, so content set
				// when a state is entered is not rebuilt on repeated calls.
				if(lotteryLayout.getVisibility() == View.VISIBLE){
					lotteryLayout.setVisibility(View.GONE);
					recordSwitcher.setVisibility(View.GONE);
				}
				if(infoLayout.getVisibility() == View.VISIBLE){
					infoLayout.setVisibility(View.GONE);
				}
				if(notStartLayout.getVisibility() != View.VISIBLE){
					notStartLayout.setVisibility(View.VISIBLE);
					notStartLayout.setBackgroundResource(R.drawable.lucky_lottery_state_not_start_bg);
					ImageView icon = (ImageView) findViewById(R.id.lucky_lottery_activity_not_start_icon_iv);
					// 图片填充
					icon.setImageResource(R.drawable.lucky_lottery_state_not_start_icon);
					// 大小调整
					ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
					// The icon is scaled from a 720-pixel-wide design: on a 1080-pixel screen the
					// factor is 1.5, giving 733 by 646.
					float scaleWidth = ((float) DensityUtil.getScreenWidth(this)) / 720;
					layoutParams.width = (int) (489 * scaleWidth);
					layoutParams.height = (int) (431 * scaleWidth);
					icon.setLayoutParams(layoutParams);

					TextView timeTv = (TextView) findViewById(R.id.lucky_lottery_activity_not_start_time_tv);
					timeTv.setBackgroundResource(R.drawable.lucky_lottery_state_time_bg);
					// Here info carries the begin time.
					timeTv.setText(info);
				}
				break;
			case PLAYING:
				if(infoLayout.getVisibility() == View.VISIBLE){
					infoLayout.setVisibility(View.GONE);
				}
				if(notStartLayout.getVisibility() == View.VISIBLE){
					notStartLayout.setVisibility(View.GONE);
				}
				if(lotteryLayout.getVisibility() != View.VISIBLE){
					lotteryLayout.setVisibility(View.VISIBLE);
					recordSwitcher.setVisibility(View.VISIBLE);
				}
				break;
			case END:
				if(lotteryLayout.getVisibility() == View.VISIBLE){
					lotteryLayout.setVisibility(View.GONE);
					recordSwitcher.setVisibility(View.GONE);
				}
				if(notStartLayout.getVisibility() == View.VISIBLE){
					notStartLayout.setVisibility(View.GONE);
				}
				if(infoLayout.getVisibility() != View.VISIBLE){
					infoLayout.setVisibility(View.VISIBLE);
					// The ended state shows only the end image above an empty text.
					infoTv.setText("");
					infoTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.lucky_lottery_end_img), null, null);
				}
				break;
			case NULL:
				if(lotteryLayout.getVisibility() == View.VISIBLE){
					lotteryLayout.setVisibility(View.GONE);
				}
				if(notStartLayout.getVisibility() == View.VISIBLE){
					notStartLayout.setVisibility(View.GONE);
				}
				if(infoLayout.getVisibility() != View.VISIBLE){
					// The message is shown as a toast and as text only when the info layout first
					// appears; a later NULL call while it is visible leaves the old text.
					infoLayout.setVisibility(View.VISIBLE);
					ToastUtil.showToast(getContext(), info);
					infoTv.setText(info);
				}
				break;
			default:
				break;
		}
	}
	private void showNetworkError() {
		ToastUtil.showToast(this,getString(R.string.network_error_promt));
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	private void refreshView() {
		// runOnUiThread runs PrizeTextUpdater at once when called on the main thread and posts it
		// otherwise, so the handlers here see the view updated before they return.
		runOnUiThread(new PrizeTextUpdater(LuckyLotteryDialogActivity.this));
	}

	private void stopRecordTask() {
		// A pause stops only the task; the Timer thread is kept for the next resume.
		if (null != recordTask) {
			recordTask.cancel();
			recordTask = null;
		}
		timerRunning = false;
	}

	private void stopAllTimers() {
		if (null != recordTask) {
			recordTask.cancel();
			recordTask = null;
		}
		if (null != recordTimer) {
			// onDestroy also cancels the Timer, which ends its thread.
			recordTimer.cancel();
			recordTimer = null;
		}
		timerRunning = false;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Polling and event delivery stop while the activity is paused; onResume restores both.
		stopRecordTask();
		EventBus.getDefault().unregister(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopAllTimers();
	}
}
