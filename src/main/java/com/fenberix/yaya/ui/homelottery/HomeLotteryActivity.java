/*
 * Drives a prize-wheel screen through a chain of server replies. onCreate reads the free-mode
 * extras and requests lottery info. A status-1 reply sets the price, currency and slice count,
 * loads the wheel image and posts message 2 to query the balance; the spin button enables only
 * after both the image and the balance have arrived. A tap sends a start request, and the reply's
 * 1-based index picks the slice the pointer animates to. When the animation ends, a result dialog
 * offers collection, which may check the bound phone and open the winner-details screen. EventBus
 * delivers the replies to the onXxxMainThread methods, and the helper classes in this package call
 * back into the package-private members.
 */
package com.fenberix.yaya.ui.homelottery;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LuckyLotteryLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.model.ClientInfo;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.BindPhoneDialog;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryResultDialog;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 首页抽奖
 * 
 */
public class HomeLotteryActivity extends BaseActivity implements View.OnClickListener, LuckyLotteryResultDialog.ReceiveClickListener {
	private static final String TAG = HomeLotteryActivity.class.getSimpleName();
	private ImageView wheelBgImageView;
	private TextView pointerAndPriceTextView;
	private TextView descTextView;
	private long fenberixId;// 雅雅id
	private long lotteryId;// 抽奖id
	/**
	 * Package-private so HomeLotteryMessageCallback can pass it to queryUserCurrency. The
	 * lottery-info reply overwrites it, and it is the key into both currency maps.
	 */
	int currencyType = 31;// 默认31
	/**
	 * Both maps are keyed by currency type (31, 1 and 2 from initCurrencyMaps). The keys map gives
	 * the string sent in balance queries and matched against UserBalance types; the labels map
	 * gives the unit shown on the button.
	 */
	private SparseArray<String> currencyTypeKeys = null;
	private SparseArray<String> currencyTypeLabels = null;
	
	/**
	 * Wheel angle where the last spin stopped, kept within one turn; the next RotateAnimation
	 * starts from it.
	 */
	private int currentAngle = 0;// 当前所在角度
	private RotateAnimation rotateAnimation = null;
	private Random random = null;
	/**
	 * Cost of one draw in display units; for currency type 1 the server price is divided by 100
	 * before being stored here.
	 */
	private double price = 1;// 价格
	/**
	 * Number of equal wheel slices; angleForIndex divides 360 degrees by it.
	 */
	private int itemSize = 8;// 奖项数
	private int queryType = 1;// 查询类型，值为1
	/**
	 * imageLoaded and balanceQueried are the two gates tryEnableSpin checks; imageLoaded and
	 * canStart are written by HomeLotteryImageLoadListener.
	 */
	boolean imageLoaded = false;
	private boolean balanceQueried = false;
	boolean canStart = false;
	/**
	 * Latest start reply; it is cleared before each new request so an earlier result is not shown
	 * when the next spin ends.
	 */
	private StartLotteryResp startLotteryResp = null;
	private DisplayImageOptions imageOptions = null;// 显示图片的设置
	private LuckyLotteryResultDialog resultDialog = null;
		
	private double balance = 0;// 余额
	private int availableCount = 0;// 可用次数
	private boolean freeMode = false;// 免费模式
	private int freeCount = 0;// 免费次数
	/**
	 * winnerName, winnerAddress and transactionId are package-private because
	 * HomeLotteryBindResultListener reads them after the phone-binding dialog succeeds.
	 */
	String winnerName;// 获奖人姓名
	private String winnerTel;// 获奖人电话
	String winnerAddress;// 获奖人地址
	String transactionId;// 交易id

	// 异步消息处理
	Handler handler = new Handler(new HomeLotteryMessageCallback(this));

	/**
	 * 尝试启用转盘转动功能
	 * <p>
	 * 转盘背景加载完成，并且余额查询已返回，满足这两个条件之后才可以启用转盘转动功能
	 */
	final void tryEnableSpin() {
		// Called from message 3 after the balance reply and from the image-load listener, so
		// whichever of the two arrives second enables the button and closes the loading dialog.
		if (balanceQueried && imageLoaded) {
			canStart = true;
			pointerAndPriceTextView.setClickable(true);
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_lottery_main_layout);
		// Order matters here. readIntent sets freeMode and freeCount, and initCurrencyMaps fills
		// the label map, before initViews renders the button and free-count texts from them.
		readIntent();
		initCurrencyMaps();
		initViews();
		registerEventBus();
		// EventBus is registered before loadInitialData sends the first query, so that query's
		// reply has a subscriber.
		loadInitialData();
	}

	/**
	 * 获取启动参数：是否为"免费"模式，以及免费次数
	 */
	private void readIntent() {
		if (getIntent() != null) {
			// When the extra is absent, freeMode defaults to true; when there is no intent at all,
			// it keeps its false field value and the page finishes.
			freeMode = getIntent().getBooleanExtra("isFreeMode", true);
			freeCount = getIntent().getIntExtra("freeCount", 0);
		}
		if (!freeMode) {// 如果非"免费"模式，则关闭该页面
			finish();
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		wheelBgImageView = (ImageView) findViewById(R.id.home_lottery_wheel_bg_iv);
		// 设置背景图片显示为正方形
		int screenWidth = DensityUtil.getScreenWidth(this);
		ViewGroup.LayoutParams layoutParams = wheelBgImageView.getLayoutParams();
		// Both sides take the screen width, so the wheel spans the full screen width.
		layoutParams.height = screenWidth;
		layoutParams.width = screenWidth;
		wheelBgImageView.setLayoutParams(layoutParams);
		pointerAndPriceTextView = (TextView) findViewById(R.id.home_lottery_pointer_and_price_tv);
		descTextView = (TextView) findViewById(R.id.home_lottery_desc_tv);
		updateFreeCountText();
		updateButtonText();
	}

	private void registerEventBus() {
		// The guard avoids a second registration. Each register call names a method prefix, and
		// EventBus delivers events to the matching onXxxMainThread method below on the main
		// thread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onStartLotteryResp");
			EventBus.getDefault().register(this, "onQueryLotteryInfoResp");
			EventBus.getDefault().register(this, "onQueryUserCurrencyResp");
			EventBus.getDefault().register(this, "onReceiveLotteryItemResp");
			EventBus.getDefault().register(this, "onQueryFenberixBindInfoResp");
		}
	}

	private void unregisterEventBus() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy keeps later replies from reaching this finished
		// activity.
		unregisterEventBus();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.home_lottery_close_btn:
			finish();
			break;
		case R.id.home_lottery_pointer_and_price_tv:
			startLottery();
			break;
		default:
			break;
		}
	}

	private void loadInitialData() {
		initImageOptions();
		// random must exist before any spin, because randomBetween draws from it.
		random = new Random();
		fenberixId = userManager.getFenberixId();

		// 查询抽奖信息
		if (NetworkUtil2.isNetworkAvailable(this)) {// 网络可用
			loadingDialog.show();
			queryLotteryInfo();
		} else {// 网络不可用
			ToastUtil.showToast(this, getString(R.string.network_error));
		}
	}

	private void initImageOptions() {
		if (imageOptions == null) {
			// Built once: images are cached in memory and on disk, shown unscaled, decoded as
			// RGB_565, and have their EXIF orientation applied.
			imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565)// RGB_565更省内存
					.considerExifParams(true)
					.build();
		}
	}

	/**
	 * 查询抽奖信息
	 */
	private void queryLotteryInfo() {
		// The reply arrives through EventBus in onQueryLotteryInfoRespMainThread.
		LuckyLotteryLogic.queryLotteryInfoReq(fenberixId, queryType, 0, DeviceInfo.getVersionName(), 2);
	}

	/**
	 * Cached device and app description, sent with every start request; built by buildRequestInfo.
	 */
	private ClientInfo lotteryRequest = null;

	private void initCurrencyMaps() {
		if (currencyTypeKeys == null) {
			// The keys map stores each type's own number as a string, so currencyTypeKeys.get(31)
			// gives "31"; a type not added here yields null from either map.
			currencyTypeKeys = new SparseArray<String>(3);
			currencyTypeLabels = new SparseArray<String>(3);
			currencyTypeKeys.append(Integer.valueOf("31"), "31");
			currencyTypeLabels.append(Integer.valueOf("31"), getString(R.string.jifen));

			currencyTypeKeys.append(Integer.valueOf("1"), "1");
			currencyTypeLabels.append(Integer.valueOf("1"), getString(R.string.douya));

			currencyTypeKeys.append(Integer.valueOf("2"), "2");
			currencyTypeLabels.append(Integer.valueOf("2"), getString(R.string.coin));
		}
	}

	/**
	 * 抽奖信息查询回调方法
	 */
	public void onQueryLotteryInfoRespMainThread(QueryLotteryInfoResp resp) {
		Log.d(TAG, String.format("--QueryLotteryInfoResp=%s", resp));
		// Connectivity is checked before the reply itself, so an offline device shows the network
		// toast even when a reply has arrived.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
		} else if (resp == null) {
			ToastUtil.showToast(this, getString(R.string.lottery_loading_fail));
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} else if (resp.getResult() != null && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			int status = resp.getStatus();
			// Only status 1 continues the setup; statuses 0 and 2 just close the loading dialog.
			if (status == 0) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			} else if (status == 1) {
				lotteryId = resp.getLotteryId().intValue();
				currencyType = resp.getCurrencyType();
				if (currencyType == Integer.valueOf("1")) {
					// With currency type 1, a server price of 150 becomes 1.5, while other types
					// keep the integer as is, e.g. 10 stays 10.
					price = (double) resp.getPrice().intValue() / 100;// 斗芽都是以分为单位的
				} else {
					price = resp.getPrice().intValue();
				}
				itemSize = resp.getItemSize();
				updateButtonText();
				// The wheel image loads asynchronously; HomeLotteryImageLoadListener sets
				// imageLoaded and calls tryEnableSpin when loading completes.
				ImageLoaderUtils.displayImage(resp.getPicUrl(), wheelBgImageView, imageOptions, new HomeLotteryImageLoadListener(this));
				// Message 2 makes HomeLotteryMessageCallback call queryUserCurrency with the
				// currencyType just set, so the balance lookup uses this lottery's currency.
				handler.obtainMessage(2).sendToTarget();// 发送查询余额
			} else if (status == 2) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
		} else {
			// Any other result shows the server's own message text.
			ToastUtil.showToast(this, resp.getMsg());
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}

	}

	private void showNetworkError() {
		ToastUtil.showToast(this, getString(R.string.network_error_promt));
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	final void onSpinFinished() {
		// Runs through message 1 once the spin animation ends. The button is re-enabled and its
		// text refreshed, which switches to the price once the last free draw has been used.
		showLotteryResult();
		pointerAndPriceTextView.setClickable(true);
		updateButtonText();
	}

	/**
	 * 显示抽奖结果
	 */
	private void showLotteryResult() {
		if (startLotteryResp != null) {
			// Only status 1 opens the result dialog; a null reply or any other status shows
			// nothing.
			switch (startLotteryResp.getStatus()) {
			case 1:
				showResultDialog();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 显示结果对话框
	 */
	private void showResultDialog() {
		// The dialog is created lazily and reused, with this activity as its collect listener, so
		// its button reaches onClick(Dialog, String).
		if (resultDialog == null) {
			resultDialog = new LuckyLotteryResultDialog(this, R.style.lucky_lottery_result_dialog_style);
			resultDialog.setReceiveListener(this);// 设置领取按钮监听器
		}
		resultDialog.showResult(startLotteryResp);
	}

	/**
	 * 查询货币
	 */
	void queryUserCurrency(int currencyType) {
		// Without a current user no query is sent and balanceQueried stays false, so tryEnableSpin
		// keeps waiting.
		if (userManager.getCurrentUser() != null) {
			List<String> typeList = new ArrayList<String>();
			// The type string comes from currencyTypeKeys; a type missing from that map adds null
			// to the list.
			typeList.add(currencyTypeKeys.get(currencyType));
			UserLogic.queryUserCurrency(userManager.getCurrentUser().getFenberixId(), typeList);
		}
	}

	/**
	 * 启用抽奖按钮
	 */
	final void enableSpinButton() {
		// Re-enables only when no spin is running (no animation yet, not started, or ended);
		// during a spin, onSpinFinished re-enables the button instead.
		if (rotateAnimation == null || (!rotateAnimation.hasStarted() || rotateAnimation.hasEnded())) {
			pointerAndPriceTextView.setClickable(true);
			// Clears the selected state that spinToIndex sets.
			pointerAndPriceTextView.setSelected(false);
		}
	}

	/**
	 * 禁用抽奖按钮
	 */
	private void lockSpinButton() {
		// The button stays locked while the start request is pending. Message 6 calls
		// enableSpinButton after 2000 ms, so a failed or missing reply unlocks it again, while a
		// reply that starts a spin keeps it locked until the animation ends.
		pointerAndPriceTextView.setClickable(false);
		handler.sendMessageDelayed(handler.obtainMessage(6), 2000);
	}

	/**
	 * 准备好旋转动画
	 */
	private void prepareSpinAnimation(int fromIdx, int toIdx) {
		Log.d(TAG, String.format("fromIndex=%s, toIndex=%s", fromIdx, toIdx));
		// fromIdx is only logged; the animation's start angle comes from currentAngle.
		int toAngle = angleForIndex(toIdx);
		// The end angle adds 5 or 6 full turns: with currentAngle 100 and toAngle 200, the view
		// rotates from 100 to 2000 or 2360. The pivots are fractions of the view's own size.
		rotateAnimation = new RotateAnimation(currentAngle, toAngle + randomSpinOffset(), Animation.RELATIVE_TO_SELF, 0.495f, Animation.RELATIVE_TO_SELF, 0.498f);
		// Full turns are dropped because they leave the wheel in the same position: the next spin
		// starts at 200, which matches 2000 visually.
		currentAngle = toAngle;// 新起始角度
		rotateAnimation.setDuration(2000L);
		// fillAfter keeps the final rotation in place after the animation ends.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// The listener posts message 1 at the end, which leads to onSpinFinished.
		rotateAnimation.setAnimationListener(new HomeLotteryAnimationListener(this));
	}

	/**
	 * 随机返回min-max的数
	 */
	private int randomBetween(int min, int max) {
		// Both ends are inclusive: randomBetween(5, 6) gives delta 2, so nextInt returns 0 or 1
		// and the result is 5 or 6. If max is below min, the bound is zero or less and nextInt
		// throws IllegalArgumentException.
		int delta = max - min + 1;
		return random.nextInt(delta) + min;
	}

	/**
	 * 奖项对应的角度
	 * <p>
	 * 在奖项的范围角度内随机取一个角度
	 * </p>
	 * <p>
	 * 每个奖项的范围角度边缘向中点角度缩小两度
	 * </p>
	 * 
	 * @param idx
	 *            奖项索引，从0开始
	 * @return 奖项范围内的随机角度
	 */
	private int angleForIndex(int idx) {
		// With itemSize 8 each slice spans 45 degrees, so index 2 maps to a random angle in
		// 92..133 (90 + 2 rounded up, 135 - 2 rounded down). Slices narrower than about four
		// degrees leave an empty range.
		float itemWidth = 360f / (float) itemSize;
		return randomBetween((int) Math.ceil(itemWidth * idx + 2), (int) Math.floor(itemWidth * (idx + 1) - 2));
	}

	/**
	 * 转动圈数
	 * <p>
	 * 转5到6圈
	 * </p>
	 */
	private int randomSpinOffset() {
		// Yields 1800 or 2160 degrees.
		return randomBetween(5, 6) * 360;
	}

	/**
	 * 转动到某个索引
	 * <p>
	 * 转盘旋转到某个特定的奖项
	 * </p>
	 */
	private void spinToIndex(int fromIdx, int toIdx) {
		// The animation must be prepared before startAnimation uses rotateAnimation. It runs on
		// the pointer text view, which is locked and marked selected for the length of the spin.
		prepareSpinAnimation(fromIdx, toIdx);
		pointerAndPriceTextView.setClickable(false);
		pointerAndPriceTextView.setSelected(true);
		pointerAndPriceTextView.startAnimation(rotateAnimation);
	}

	/**
	 * 领取
	 */
	private void receiveItem(String transactionId) {
		// The reply arrives in onReceiveLotteryItemRespMainThread.
		LuckyLotteryLogic.receiveLotteryItemReq(fenberixId, transactionId, "1");
	}

	/**
	 * 绑定电话查询
	 */
	public void onQueryFenberixBindInfoRespMainThread(QueryFenberixBindInfoResp resp) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		Log.d(TAG, String.format("--QueryFenberixBindInfoResp=%s", resp));
		if (resp != null) {
			// A success result with a non-blank phone submits directly, and a null reply does
			// nothing. Any other reply opens the binding dialog, whose success listener submits
			// with the newly bound number.
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS) && TextUtil.isNotBlank(resp.getPhone())) {
				// 如果已绑定手机号，则直接提交用户信息
				submitWinnerInfo(transactionId, winnerName, resp.getPhone(), winnerAddress);
			} else {// 如果未绑定手机号，则弹出绑定手机号的提示框
				BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this, userManager);
				bindPhoneDialog.setContent(getString(R.string.get_gift_fail_tip));
				bindPhoneDialog.setResultListener(new HomeLotteryBindResultListener(this));
				bindPhoneDialog.show();
			}
		}
	}

	/**
	 * 提交用户信息
	 */
	final void submitWinnerInfo(String transactionId, String winnerName, String winnerTel, String winnerAddress) {
		// Opens the winner-details screen through IntentLauncher, passing the transaction id,
		// name, phone and address.
		IntentLauncher.openLotteryCommit(this, transactionId, winnerName, winnerTel, winnerAddress);
	}

	/**
	 * 查询绑定手机对象
	 */
	private void queryFenberixBindInfo() {
		// The reply arrives in onQueryFenberixBindInfoRespMainThread.
		UserLogic.queryFenberixBindInfo(userManager.getFenberixId());
	}

	/**
	 * 查询用户货币回调方法
	 */
	public void onQueryUserCurrencyRespMainThread(QueryUserCurrencyResp resp) {
		Log.d(TAG, "QueryUserCurrencyResp:" + resp);
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			ToastUtil.showToast(this, getString(R.string.network_error_promt));
			loadingDialog.dismiss();
		} else if (resp != null) {
			// Any non-null reply marks the balance as queried, but only the success path below
			// posts message 3 to tryEnableSpin.
			balanceQueried = true;
			if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
				ToastUtil.showToast(this, resp.getResultMsg());
			} else {
				if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
					for (UserBalance ub : resp.getBalances()) {
						// Only the entry whose type string matches the current currency is used;
						// for type 1 the amount is in hundredths, so 250 becomes 2.5.
						if (ub.getType().equals(currencyTypeKeys.get(currencyType))) {
							Log.d(TAG, String.format("--query success-->>%d", ub.getBalance().longValue()));
							if (currencyType == Integer.valueOf("1")) {
								balance = (double) ub.getBalance().longValue() / 100;
							} else {
								balance = ub.getBalance().longValue();
							}
							computeAvailableCount();// 计算可抽奖次数
						}
					}
				}
				// Posted whenever the result code succeeds, even if no entry matched, so
				// tryEnableSpin can check the image gate.
				handler.obtainMessage(3).sendToTarget();
			}
		}
	}

	/**
	 * 计算可用次数
	 */
	private void computeAvailableCount() {
		// Truncates toward zero: balance 10 with price 3 gives 3. A zero price gives Infinity,
		// which the cast turns into Integer.MAX_VALUE, or NaN and then 0 when the balance is also
		// 0.
		availableCount = (int) (balance / price);
	}

	/**
	 * 开始抽奖
	 */
	private void startLottery() {
		Log.d(TAG, "startLottery");
		// Cleared first so that showLotteryResult cannot show the previous draw if this request
		// gets no reply.
		startLotteryResp = null;
		if (!freeMode) {// 不是免费模式，直接开始抽奖
			sendStartLotteryRequest();
		} else {// 免费模式下，免费次数大于0，才能直接开始抽奖
			// In free mode with no free draws left, nothing is sent; consumeFreeCount leaves free
			// mode when the count reaches 0, so paid draws follow.
			if (freeCount > 0) {
				sendStartLotteryRequest();
			}
		}
	}

	private void sendStartLotteryRequest() {
		lockSpinButton();
		// The reply arrives in onStartLotteryRespMainThread.
		LuckyLotteryLogic.startLotteryReq(fenberixId, (int) lotteryId, buildRequestInfo(), null);
	}

	/**
	 * 开始抽奖回调方法
	 */
	public void onStartLotteryRespMainThread(StartLotteryResp resp) {
		Log.d(TAG, String.format("StartLotteryResp--%s", resp));
		startLotteryResp = resp;
		if (startLotteryResp != null) {
			// A failed result or status 0 shows the server's message and clears transactionId; the
			// button then comes back through the delayed message 6.
			if (!startLotteryResp.getResult().equals(AppConstants.CODE_SUCCESS)) {// 请求错误
				ToastUtil.showToast(this, startLotteryResp.getMsg());
				transactionId = "";
			} else {
				if (startLotteryResp.getStatus() == 0) {
					ToastUtil.showToast(this, startLotteryResp.getMsg());
					transactionId = "";
				} else {
					transactionId = startLotteryResp.getTransactionId();
					// The server index is 1-based, so index 3 spins to slice 2; a free draw is
					// consumed only when a spin actually starts.
					spinToIndex(0, startLotteryResp.getIndex() - 1);
					consumeFreeCount();
				}
			}
		}
	}

	/**
	 * 消耗免费次数
	 * <p>
	 * 每次开始转动都要消耗一个免费次数
	 * </p>
	 */
	private void consumeFreeCount() {
		if (freeMode) {
			// A freeCount of 1 becomes 0, which leaves free mode and hides the description; the
			// button text switches to the price when onSpinFinished calls updateButtonText.
			freeCount--;
			if (freeCount == 0) {// 免费次数用完，退出免费模式
				freeMode = false;
			}
		}
		if (freeMode) {// 继续处于免费模式
			updateFreeCountText();
		} else {// 退出免费模式
			descTextView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 根据是否处于"免费"模式来显示不同的字符串信息
	 */
	private void updateButtonText() {
		if (freeMode) {// 免费模式，则显示免费
			pointerAndPriceTextView.setText(getString(R.string.lottery_free_txt));
		} else {
			// Whole prices drop the decimals: 10 shows as "10" plus the unit, and 1.5 shows as
			// "1.50". The unit label comes from currencyTypeLabels and prints as "null" for an
			// unknown type.
			if (price % 1 == 0) {
				pointerAndPriceTextView.setText(String.format("%.0f%s" + getString(R.string.once), price, currencyTypeLabels.get(currencyType)));
			} else {
				pointerAndPriceTextView.setText(String.format("%.2f%s" + getString(R.string.once), price, currencyTypeLabels.get(currencyType)));
			}
		}
	}

	/**
	 * 领取回调
	 */
	public void onReceiveLotteryItemRespMainThread(ReceiveLotteryItemResp resp) {
		Log.d(TAG, String.format("--ReceiveLotteryItemResp=%s", resp));
		// No network and a null reply both show the network-error toast.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			showNetworkError();
		} else if (resp == null) {
			showNetworkError();
		} else if (!resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getMsg());
		} else {
			handleReceiveResult(resp);
		}
	}

	/**
	 * 处理领取结果
	 */
	private void handleReceiveResult(ReceiveLotteryItemResp resp) {
		// This isShowing check must run before dismissResultDialog below, because once the dialog
		// is closed this branch is skipped. Status 2 keeps the winner details and then checks
		// whether a phone is bound.
		if (resultDialog != null && resultDialog.isShowing() && resp.getReceiveStatus() == 2) {
			winnerName = resp.getName();
			winnerTel = resp.getTel();
			winnerAddress = resp.getAddress();
			queryFenberixBindInfo();
		}
		dismissResultDialog();
		// Status 1 refreshes the balance after a successful collection; status 2 gets no toast
		// here.
		if (resp.getReceiveStatus() == 1) {// 领取成功
			ToastUtil.showToast(this, getString(R.string.lottery_get_success_tip));
			queryUserCurrency(currencyType);// 重新查询货币
		} else if (resp.getReceiveStatus() == 0) {// 领取失败
			ToastUtil.showToast(this, getString(R.string.lottery_get_fail_tip));
		}
	}

	/**
	 * 关闭领奖结果对话框
	 */
	private void dismissResultDialog() {
		if (resultDialog != null && resultDialog.isShowing()) {
			resultDialog.dismiss();
		}
	}

	/**
	 * 更新免费抽奖次数显示
	 */
	private void updateFreeCountText() {
		// The description string formats the remaining free count.
		descTextView.setText(getString(R.string.home_lottery_desc, freeCount));
	}

	@Override
	public void onClick(Dialog dialog, String transactionId) {
		// Called by the result dialog's collect button with the transaction id the dialog passes.
		receiveItem(transactionId);
	}
	
	private ClientInfo buildRequestInfo() {
		// Built once and reused.
		if (lotteryRequest == null) {
			// Holds device identifiers (IMEI, IMSI, MAC), app and channel data, and this class's
			// simple name. The values are captured on first use, so later changes on the device
			// are not reflected.
			lotteryRequest = new ClientInfo(DeviceInfo.getOsType(), DeviceInfo.getImei(), 
					DeviceInfo.getImsi(getContext()), DeviceInfo.getMacAddress(getContext()),
					DeviceInfo.getManufacturer(), DeviceInfo.getAppId(), 
					DeviceInfo.getVersionName(), DeviceInfo.getChannelId(getContext()), 
					HomeLotteryActivity.class.getSimpleName(), DeviceInfo.getModel(),
					DeviceInfo.getOsVersion(), "", DeviceInfo.getAppName(getContext()));
		}
		
		return lotteryRequest;
	}

}
