/*
 * Runs a live room screen with the room's video surface, a chat list, a horizontal gift grid and
 * gift animations. onCreate registers EventBus subscriber methods by name prefix, reads the intent
 * extras and builds the views, then initVideo gets or creates the FenberixLive1 singleton, logs
 * into the room and loads the gift list. Callbacks whose names end in Async run off the main
 * thread, so each wraps its payload in a Message with a fixed what code and posts it to
 * messageHandler. Chat entries live in chatMessages, which StarChatMsgAdapter shares, and the list
 * is trimmed to at most 61 entries. The static instance and selectedGift are set while the room is
 * open and cleared in onDestroy.
 */
package com.fenberix.yaya.ui.room.star;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GetGiftInfoEvent;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.model.RoomMessageNotify;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.type.WhoMessage;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.live.sdk.lib.utils.PromptManager;
import com.fenberix.live.sdk.logic.Avtran1Logic;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.MicLogic;
import com.fenberix.live.sdk.logic.ZlineMicLogic;
import com.fenberix.live.sdk.logic.listener.event.GetGiftInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSystemMsgNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.UserGiveGiftNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.VedioStateNotifyEvent;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeNotify;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.StarRoomLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.receiver.FenberixScreenReceiver;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.room.star.adapter.StarChatMsgAdapter;
import com.fenberix.yaya.ui.room.star.adapter.GiftGridAdapter;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreResp;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksResp;
import com.fenberix.yaya.ui.room.star.rank.StarContributionRankActivity;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.GiftAnimWeight;
import com.fenberix.yaya.view.widget.anipng.BigGiftView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** 
 * 主播房界面
 */
public class LiveStarRoomActivity1 extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, MessagePopupWindow.OnMessageSendListener {

	/**
	 * 当前活动的实例, 作用: 
	 * 		1.判断房间是否在前台展示 
	 * 		2.为切换礼物面板拿到store
	 */
	public static LiveStarRoomActivity1 instance = null;
	/** 窗口是否已经加入到房间 */
	boolean roomJoined = false;
	/** 房间id */
	private Long roomId = 1080l;

	/** 房间特效布局 */
	RelativeLayout parentLayout;
	/** 聊天面板布局 */
	private ListView chatListView;
	/** 星友榜按钮 */
	private Button rankButton;
	/** 底部按钮 */
	Button sendMsgButton;
	/** 标题布局 */
	RelativeLayout titleLayout;
	/** 视频布局 */
	SurfaceView surfaceView;
	/** 礼物放置布局 */
	LinearLayout giftAnimLayout;
	/** 赠送礼物的用户的昵称 */
	TextView nicknameView;
	/** 显示礼物图像 */
	ImageView giftImageView;
	/** 显示礼物的数量*/
	TextView giftCountView;
	float giftAnimLayoutWidth;
	/** 礼物动画*/
	Animation giftAnimation;
	/** 乘号*/
	ImageView multipleSignView;
	/** 倍数的个位*/
	ImageView onesDigitView;
	/** 倍数的十位*/
	ImageView tensDigitView;
	/** 显示礼物数量的drawable数组*/
	private int[] comboDrawables;
	/** 退出按钮 */
	private Button backButton;
	/** 本次直播是否有视频 */
	Boolean hasVideo;
	/** 明星秀id */
	Integer starShowId;
	/** 隐藏标题的延时毫秒 */
	private long hideDelayMillis = 5000L;
	/** 视频布局*/
	LinearLayout videoLayout;
	/** 聊天消息列表 */
	private LinkedList<RoomMessageInfo> chatMessages = new LinkedList<RoomMessageInfo>();
	int videoHeight = 0;
	/** 聊天消息适配器 */
	private StarChatMsgAdapter chatAdapter = null;
	/** 礼物弹幕 */
	private GiftAnimWeight giftAnimWeight;
	/** 全屏礼物动画view */
	BigGiftView bigGiftView;
	/** 礼物列表 */
	public GridView giftGridView;
	/** 底部的礼物列表 */
	private List<GiftInfo> giftInfoList = new ArrayList<GiftInfo>();
	/** 当前选中的礼物 */
	public static GiftInfo selectedGift;
	/** 礼物适配器 */
	private GiftGridAdapter giftAdapter = null;

	/** SDK接口实例 */
	FenberixLive1 fenberixLive = null;
	/** 当前用户信息 */
	private QueryUserInfo currentUserInfo = null;
	/** 显示视频画面的SurfaceHolder */
	private SurfaceHolder surfaceHolder;
	/** 快捷发言 */
	private List<String> fastSpeakList = new ArrayList<String>();

	/**
	 * Built anew on each click of the send button while no popup is showing, and dismissed by the
	 * next click; null until the first click.
	 */
	private MessagePopupWindow msgPopup;
	/** 消息窗口高度*/
	private int popupHeight;
	/** 消息窗口宽度 */
	private int popupWidth;
	int videoWidth;

	/**
	 * Used by initFastSpeaks to query the fast speak list and by addStarScore to report a score.
	 */
	private StarRoomLogic starRoomLogic = new StarRoomLogic();
	/** combo值*/
	int runningDownloads = 0;

	/** 背景图片url */
	String bgPicUrl = null;
	
	
	/** 是否为低端手机 **/
	boolean capableDevice = false;
	/** 是否是兼容机型 **/
	boolean compatibleModel = false;

	/** 房间消息处理逻辑 */
	private LiveLogic liveLogic = new LiveLogic();
	/** 上麦逻辑 */
	private MicLogic micLogic = new MicLogic();
	/** 视频上麦专用逻辑 */
	private ZlineMicLogic zlineMicLogic = new ZlineMicLogic();
	/** 音频上下麦专用逻辑 */
	private Avtran1Logic avtranLogic = new Avtran1Logic();

	/** 隐藏提示的handler */
	private Handler hideHandler = new HideTipHandler(this);

	/** 房间消息的handler */
	public Handler messageHandler = new StarRoomHandler(this);

	/** 刷礼物的handler */
	Handler giftHandler = new CountdownHandler(this);

	/**
	 * The subscriber registrations come first, so the login and gift replies already have a
	 * registered receiver when initVideo calls loginRoom.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With this EventBus, register(subscriber, name) binds every method whose name starts with
		// the given name, and the suffix picks the thread: onRoomMessageNotifyAsync and the other
		// Async methods below are called on a background thread, which is why they post to
		// messageHandler.
		EventBus.getDefault().register(this, "onRoomMessageNotify");
		EventBus.getDefault().register(this, "onUserGiveGiftResp");
		EventBus.getDefault().register(this, "onGetGiftInfosRespEvent");
		EventBus.getDefault().register(this, "onLoginRoomResp");
		EventBus.getDefault().register(this, "onUserGiveGiftNotifyEvent");
		EventBus.getDefault().register(this, "onRoomSystemMsgNotify");
		EventBus.getDefault().register(this, "onVedioStateNotifyEvent");

		// Keeps the display from sleeping while the room is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.live_sdk_star_room_layout);
		
		// capableDevice decides which gift counts sendGiftAnimMessage forwards to giftHandler.
		capableDevice = DeviceUtils.isCapableDevice(this);
		compatibleModel = DeviceUtils.isModelSupported();

		// A missing roomId extra gives 0, replacing the 1080 field default. A missing isHasVideo
		// gives true, and a missing starShowId gives 0, which makes initFastSpeaks skip its query.
		roomId = getIntent().getLongExtra("roomId", 0);
		hasVideo = getIntent().getBooleanExtra("isHasVideo", true);
		starShowId = getIntent().getIntExtra("starShowId", 0);
		bgPicUrl = getIntent().getStringExtra("bgPicUrl");

		// Published before the views are built, so code that checks instance sees the room as open
		// from here until onDestroy.
		instance = this;
		initViews();
		setListeners();
		// Must run before initVideo. initVideo can call updateGiftList, which calls
		// giftAdapter.notifyDataSetChanged and needs the adapter created here.
		initGiftGrid();
		initVideo();
		initFastSpeaks();
		// Index n holds the image for digit n; showComboDigits picks entries with count % 10 and
		// count / 10.
		comboDrawables = new int[] { R.drawable.live_sdk_combo_0, R.drawable.live_sdk_combo_1,
				R.drawable.live_sdk_combo_2, R.drawable.live_sdk_combo_3, R.drawable.live_sdk_combo_4,
				R.drawable.live_sdk_combo_5, R.drawable.live_sdk_combo_6, R.drawable.live_sdk_combo_7,
				R.drawable.live_sdk_combo_8, R.drawable.live_sdk_combo_9, };
		// activity打开5秒之后收起标题栏
		hideHandler.sendEmptyMessageDelayed(0, hideDelayMillis);
		// 计算屏幕高度变换回调对象
		sendMsgButton.getViewTreeObserver().addOnGlobalLayoutListener(
				new LiveStarLayoutListener(LiveStarRoomActivity1.this));
		// Each layout listener receives the activity and is called on every global layout pass of
		// its view.
		giftAnimLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new GifLayoutListener(LiveStarRoomActivity1.this));
		// The adapter reads the same chatMessages list that the append methods change, so showing
		// new rows only needs notifyDataSetChanged.
		chatAdapter = new StarChatMsgAdapter(this, chatMessages);
		chatListView.setAdapter(chatAdapter);
		// The popup is 150 dp wide and 200 dp tall; onClick places it popupHeight pixels above the
		// send button.
		popupHeight = DensityUtil.dip2px(this, 200.0F);
		popupWidth = DensityUtil.dip2px(this, 150.0F);
		
		// 检查网络连接
		if(!NetworkUtil2.isNetworkAvailable(this)){
			// Checked only once at start; the dialog's CloseClickListener receives the activity.
			showMessageDialog(getString(R.string.network_exception));
		}
	}

	/**
	 * 初始化表态需要的数据
	 */
	private void initFastSpeaks() {
		// These two names are registered only here, once per onCreate. onResume later re-registers
		// onQueryFastSpeaksResp but not onAddUserScoreResp.
		EventBus.getDefault().register(this, "onQueryFastSpeaksResp");
		EventBus.getDefault().register(this, "onAddUserScoreResp");

		// starShowId defaults to 0 from the intent, so rooms opened without it send no fast speak
		// query and fastSpeakList stays empty.
		if (starShowId != null && starShowId > 0) {
			starRoomLogic.onQueryFastSpeaksReq(starShowId);
		}
	}

	/**
	 * 
	 * @Title: initGiftGrid
	 * @Description: 初始化底部礼物列表
	 * @return void
	 */
	private void initGiftGrid() {
		// giftInfoList is still empty here, so layoutGiftGrid sets a width of 0 and 0 columns
		// until gifts arrive through updateGiftList.
		giftAdapter = new GiftGridAdapter(this, giftInfoList);
		giftGridView.setAdapter(giftAdapter);
		// 动态计算，将gridview的widthd大小设置为item大小的总和
		layoutGiftGrid(giftInfoList);
		// Tapping a gift goes to onItemClick.
		giftGridView.setOnItemClickListener(this);
	}

	/**
	 * 
	 * @Title: initViews
	 * @Description: 初始化控件
	 * @return void
	 */
	private void initViews() {
		parentLayout = (RelativeLayout) findViewById(R.id.live_sdk_layout_parent);
		surfaceView = (SurfaceView) findViewById(R.id.live_sdk_surface_view);
		chatListView = (ListView) findViewById(R.id.live_sdk_list_chat_message);
		rankButton = (Button) findViewById(R.id.live_sdk_star_rank_btn);
		sendMsgButton = (Button) findViewById(R.id.live_sdk_star_send_msg_btn);
		giftGridView = (GridView) findViewById(R.id.live_sdk_start_gift_tables_gv);
		backButton = (Button) findViewById(R.id.btn_back);
		titleLayout = (RelativeLayout) findViewById(R.id.live_sdk_star_title_rl);
		videoLayout = (LinearLayout) findViewById(R.id.live_sdk_star_video_ll);
		giftAnimLayout = (LinearLayout) findViewById(R.id.live_sdk_ll_gif_layout);
		nicknameView = (TextView) findViewById(R.id.live_sdk_tv_nickname);
		giftImageView = (ImageView) findViewById(R.id.live_sdk_iv_gif_show);
		giftCountView = (TextView) findViewById(R.id.live_sdk_tv_gif_count);
		multipleSignView = (ImageView) findViewById(R.id.live_sdk_multiple_sinal);
		tensDigitView = (ImageView) findViewById(R.id.live_sdk_multiple_10_position);
		onesDigitView = (ImageView) findViewById(R.id.live_sdk_multiple_1_position);

		// Created in code rather than from the layout and added last to parentLayout, so the
		// RelativeLayout draws it above the children added before it.
		giftAnimWeight = new GiftAnimWeight(this);
		giftAnimWeight.setAnimListener(new GiftAnimStateListener(this));
		parentLayout.addView(giftAnimWeight);

		// 全屏礼物动画视图, 宽高都设为屏幕高度
		bigGiftView = (BigGiftView) findViewById(R.id.bigGiftView);
		bigGiftView.setPlayCallback(new AniPngStateListener(this));
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The full-screen gift view is made square, with each side equal to the display height in
		// pixels: a 1080 x 1920 portrait screen gives 1920 x 1920.
		int w = windowManager.getDefaultDisplay().getHeight();
		bigGiftView.getLayoutParams().width = w;
		bigGiftView.getLayoutParams().height = w;
		bigGiftView.invalidate();
	}

	/**
	 * 
	 * @Title: setListeners
	 * @Description: 设置监听器
	 * @return void
	 */
	private void setListeners() {
		// All four views share onClick, which switches on the view id.
		rankButton.setOnClickListener(this);
		sendMsgButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
	}

	/**
	 * 
	 * @Title: initVideo
	 * @Description: 初始化视频组件
	 * @return void
	 */
	private void initVideo() {
		getWindowManager().getDefaultDisplay();
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
		// The SDK object is cached in YayaApplication.liveSdk. Only the first room opened in the
		// process creates it with this context and attaches the native surface. Later rooms reuse
		// it through the no-argument getInstance, log in and query wealth.
		if (YayaApplication.liveSdk == null) {
			YayaApplication.liveSdk = FenberixLive1.getInstance(this);
			fenberixLive = YayaApplication.liveSdk;
			if (fenberixLive != null) {
				fenberixLive.setNativeSurface(surfaceHolder.getSurface(), 640, 480, 2);
				fenberixLive.loginRoom(roomId);
			}
			// These lines read nothing if getInstance returned null. The login above is skipped in
			// that case.
			currentUserInfo = fenberixLive != null ? fenberixLive.getUserInfo() : null;

			// The local giftInfoList shadows the field; this.giftInfoList below is the field that
			// the grid adapter shows.
			List<GiftInfo> giftInfoList = fenberixLive != null ? fenberixLive.getGiftInfoList(true, null) : null;
			if (giftInfoList != null && giftInfoList.size() > 0) {
				this.giftInfoList.clear();
				this.giftInfoList.addAll(giftInfoList);
				updateGiftList(this.giftInfoList);
			}

		} else {
			fenberixLive = FenberixLive1.getInstance();
			currentUserInfo = fenberixLive.getUserInfo();

			fenberixLive.loginRoom(roomId);
			List<GiftInfo> giftInfoList = fenberixLive.getGiftInfoList(true, null);
			if (giftInfoList != null && giftInfoList.size() > 0) {
				this.giftInfoList.clear();
				this.giftInfoList.addAll(giftInfoList);
				updateGiftList(this.giftInfoList);
			}
			// Wealth is queried only on this reuse path and only for a positive id.
			if (userManager.getFenberixId() > 0) {
				/** 请求财富值 */
				fenberixLive.queryOtherUserWealth(userManager.getFenberixId(), "WEALTH");
			}
		}
		/* 在SurfaceView上设置回调接口 */
		surfaceHolder.addCallback(new StarSurfaceCallback(this));
		// 声明广播接收器
		screenReceiver = new FenberixScreenReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// Listens for screen off and on; onDestroy unregisters this receiver.
		registerReceiver(screenReceiver, filter);
	}

	private FenberixScreenReceiver screenReceiver;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			showExitConfirm();
			break;
		case R.id.live_sdk_star_video_ll:
			// 单击屏幕时切换标题栏的显示
			if (titleLayout.getVisibility() == View.GONE) {
				titleLayout.setVisibility(View.VISIBLE);
				hideHandler.sendEmptyMessageDelayed(0, hideDelayMillis);
			} else {
				hideHandler.removeMessages(0);
				titleLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.live_sdk_star_rank_btn:
			// 点击星友榜事件
			Intent intent = new Intent(this, StarContributionRankActivity.class);
			intent.putExtra("starShowId", starShowId);
			startActivity(intent);
			break;
		case R.id.live_sdk_star_send_msg_btn:
			// 点击表态按钮事件
			if (msgPopup != null && msgPopup.isShowing()) {
				msgPopup.dismiss();
			} else {
				// The popup opens only when getSendMsgLastTime() returns a negative value; any
				// other value shows the too frequent toast.
				if (fenberixLive.getSendMsgLastTime() < 0) {
					try {
						msgPopup = new MessagePopupWindow(LiveStarRoomActivity1.this, fastSpeakList, popupWidth,
								popupHeight, this, (LayoutInflater.from(this)).inflate(
										R.layout.live_sdk_star_msg_popupwindow, null));
						int[] location = new int[2];
						sendMsgButton.getLocationOnScreen(location);
						// y is the button top minus popupHeight, so the popup's top-left sits one
						// popup height above the button: with the button at y 1700 and popupHeight
						// 400 px, the popup goes to y 1300.
						msgPopup.showAtLocation(sendMsgButton, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);
					} catch (Exception e) {
					}

				} else {
					PromptManager.showToastCenter(this, TextUtil.getString2(R.string.message_content_too_frequent_tip));
				}
			}
			break;
		
		default:
			break;
		}
	}

	/**
	 * activity销毁时先登出房间
	 */
	@Override
	protected void onDestroy() {
		// Logs out of the room before the receiver and EventBus are released. Clearing the statics
		// means instance no longer points at a destroyed activity and no gift stays selected for
		// the next room.
		if (fenberixLive != null) {
			fenberixLive.logoutRoom();
		}
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
		}
		instance = null;
		roomJoined = false;
		selectedGift = null;
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause unregisters everything, so on return isRegistered is false and the subscribers
		// are bound again. On the first resume after onCreate they are still registered and this
		// block is skipped.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryFastSpeaksResp");
			EventBus.getDefault().register(this, "onRoomMessageNotify");
			EventBus.getDefault().register(this, "onUserGiveGiftResp");
			EventBus.getDefault().register(this, "onGetGiftInfosRespEvent");
			EventBus.getDefault().register(this, "onLoginRoomResp");
			EventBus.getDefault().register(this, "onUserGiveGiftNotifyEvent");
			EventBus.getDefault().register(this, "onRoomSystemMsgNotify");
			EventBus.getDefault().register(this, "onVedioStateNotifyEvent");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While paused, the activity receives no events.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 
	 * @Title: updateGiftList
	 * @Description: 更新自定义礼物列表
	 * @param list
	 * @return void
	 */
	protected void updateGiftList(List<GiftInfo> list) {
		// A null list leaves the grid unchanged. The grid is resized for the new count before the
		// adapter is told to redraw.
		if (list != null) {
			giftInfoList.clear();
			giftInfoList.addAll(list);
			layoutGiftGrid(list);
			giftAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * @Title: showMessageDialog
	 * @Description: 显示提示对话框
	 */
	final void showMessageDialog(String msg) {
		SingleButtonDialog dialog = new SingleButtonDialog(LiveStarRoomActivity1.this, msg, false,
				new CloseClickListener(LiveStarRoomActivity1.this));
		dialog.show();
	}

	/**
	 * 动态计算gridview的大小
	 */
	private void layoutGiftGrid(List<GiftInfo> list) {
		// Each gift column is 52 dp. Example: 8 gifts at density 2.0 give a grid width of 8 * 52 *
		// 2 = 832 px and columns of 104 px, with no spacing or stretch and 8 columns, so all gifts
		// sit in one row.
		int size = list.size();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		float density = dm.density;
		int gridviewWidth = (int) (size * (52) * density);
		int itemWidth = (int) (52 * density);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
				LinearLayout.LayoutParams.FILL_PARENT);
		giftGridView.setFadingEdgeLength(0);
		giftGridView.setLayoutParams(params);
		giftGridView.setColumnWidth(itemWidth);
		giftGridView.setHorizontalSpacing(0);
		giftGridView.setStretchMode(GridView.NO_STRETCH);
		giftGridView.setNumColumns(size);
	}

	/**
	 * 
	 * @Title: showExitConfirm
	 * @Description: 显示退出提示
	 * @return void
	 */
	private void showExitConfirm() {
		// On confirm, ConfirmFinishListener receives the activity.
		ConfirmDialog dialog = new ConfirmDialog(LiveStarRoomActivity1.this,
				TextUtil.getString2(R.string.confirm_to_exit_tip), new ConfirmFinishListener(LiveStarRoomActivity1.this));
		dialog.show();
	}

	/**
	 * 物理按钮返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After showing the exit dialog the back key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitConfirm();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no network only a toast is shown, and the selection does not change.
		if(!NetworkUtil2.isNetworkAvailable(this)){
			PromptManager.showToast(this, getString(R.string.network_exception));
		}else{
			if (parent.getItemAtPosition(position) instanceof GiftInfo) {
				GiftInfo info = (GiftInfo) parent.getItemAtPosition(position);
				// Static, so it stays set across clicks until onDestroy clears it. The adapter is
				// refreshed right after so the grid redraws.
				selectedGift = info;
				// 设置礼物选择状态，然后通知礼物列表的数据更新
				if (parent.getAdapter() instanceof GiftGridAdapter) {
					GiftGridAdapter adapter = (GiftGridAdapter) parent.getAdapter();
					adapter.notifyDataSetChanged();
				}
				// The user info may have been null when initVideo ran, so it is fetched again here
				// when needed.
				if (currentUserInfo == null && fenberixLive != null) {
					currentUserInfo = fenberixLive.getUserInfo();
				}
				if (info != null && currentUserInfo != null) {
					// The dialog is shown only when currentUserInfo is set. Its fenberix id is passed
					// to the price dialog as the sender.
					final GiftPriceListDialog giftPriceDialog = new GiftPriceListDialog(this, info, currentUserInfo.getFenberixId(), new GiftClickListener(this));
					if (giftPriceDialog != null) {
						giftPriceDialog.show();
						// The dismiss listener is set after show and receives the activity.
						giftPriceDialog.setOnDismissListener(new StarDismissListener(this));
					}
				}
			}
		}
	}

	/**
	 * 赠送礼物
	 * @param giftInfo	礼物
	 * @param count	赠送的数量
	 */
	final void sendGift(GiftInfo giftInfo, int count, String uid) {
		// Does nothing when the SDK object is null. The count is boxed, the speaker id and name
		// come from FenberixLive1 static fields, and uid is passed through as given.
		if (fenberixLive != null) {
			fenberixLive.userGiveGift(getActivityContext(), giftInfo, Integer.valueOf(count), null, uid, null, null,
					FenberixLive1.speakerId, FenberixLive1.speakerName);
		}
	}

	/** 显示充值提示对话框
	 */
	final void showConfirmDialog(String msg) {
		// StarRechargeClickListener receives the activity.
		ConfirmDialog dialog = new ConfirmDialog(LiveStarRoomActivity1.this, msg, new StarRechargeClickListener(LiveStarRoomActivity1.this));
		dialog.show();
	}

	/**
	 * 
	 * @Title: appendSystemMessage
	 * @Description: 添加一条系统消息
	 * @param msg
	 * @return void
	 */
	public void appendSystemMessage(String msg) {
		// System entries put the label plus a colon in headPic and put the text in nickName, not
		// in message.
		RoomMessageInfo roomMessage = new RoomMessageInfo();
		roomMessage.setHeadPic(TextUtil.getString2(R.string.system_msg) + "：");
		roomMessage.setNickName(msg);
		roomMessage.setWhoMessage(WhoMessage.SYSTEM_MSG);
		// This trim rule is shared by every append path. The oldest entry is removed only when the
		// list already holds more than 60, so the list settles at 61: at 61, one entry is removed
		// and one is added.
		if (chatMessages != null && chatMessages.size() > 60) {
			chatMessages.removeFirst();
		}
		chatMessages.addLast(roomMessage);
		refreshChatList();
	}

	/**
	 * 
	 * @Title: appendRoomMessage
	 * @Description: 收到聊天消息
	 * @param notify
	 * @return void
	 */
	public void appendRoomMessage(RoomMessageNotify notify) {
		if (notify == null) {
			return;
		}
		String text = notify.getMessage();
		String nickname = notify.getNickname();
		// The server message type is stored as the entry's level.
		int messageType = notify.getMessageType();
		RoomMessageInfo roomMessage = new RoomMessageInfo();
		roomMessage.setWhoMessage(WhoMessage.CHAT_MSG);
		roomMessage.setHeadPic(nickname);
		roomMessage.setMessage(text);
		roomMessage.setLevel(messageType);
		if (chatMessages != null && chatMessages.size() > 60) {
			chatMessages.removeFirst();
		}
		chatMessages.addLast(roomMessage);
		refreshChatList();
	}

	/**
	 * 
	 * @Title: appendChatMessage
	 * @Description: 往消息列表中添加一条消息
	 * @param nickname	昵称
	 * @param text	消息内容
	 * @return void
	 */
	public void appendChatMessage(String nickname, String text) {
		RoomMessageInfo roomMessage = new RoomMessageInfo();
		roomMessage.setWhoMessage(WhoMessage.CHAT_MSG);
		roomMessage.setHeadPic(nickname);
		roomMessage.setMessage(text);
		// Local echoes always use level 0.
		roomMessage.setLevel(0);
		if (chatMessages != null && chatMessages.size() > 60) {
			chatMessages.removeFirst();
		}
		chatMessages.addLast(roomMessage);
		refreshChatList();
	}

	public void refreshChatList() {
		// Selecting position size, one past the last index, together with always-scroll transcript
		// mode keeps the list at its newest row.
		chatAdapter.notifyDataSetChanged();
		if (chatMessages != null && chatMessages.size() > 0) {
			chatListView.setSelection(chatMessages.size());
		}
		chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}

	@Override
	public void onClickSendMsg(String text) {
		// trim().length() is never negative, so any non-null text passes, blank text included. The
		// local echo is appended before sending and is skipped when the user info is null, while
		// sendText still runs.
		if (text != null && text.trim().length() >= 0) {
			// 聊天
			QueryUserInfo userInfo = fenberixLive.getUserInfo();
			if (userInfo != null) {
				this.appendChatMessage(userInfo.getNickName(), text);
			}
			fenberixLive.sendText(null, text, (byte) 0, null);
		}
	}

	/** 快捷发言列表回调 */
	public void onQueryFastSpeaksRespMainThread(QueryFastSpeaksResp resp) {
		// The MainThread suffix makes EventBus call this on the main thread. A failed or empty
		// reply keeps the previous fastSpeakList.
		if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			List<String> fastSpeaks = resp.getFastSpeaks();
			if (fastSpeaks != null && fastSpeaks.size() > 0) {
				fastSpeakList.clear();
				fastSpeakList.addAll(fastSpeaks);
			}
		}
	}
	
	/**
	 * 把送礼通知加入聊天消息列表, 连刷的礼物按步长拆成多条
	 * @param notify
	 */
	void showGiftAnimation(UserGiveGiftNotify notify) {
		// A notify without an item count adds nothing.
		if (notify.getGoodsItems() == null) {
			return;
		}
		
		String iconUrl = notify.getIconUrl();
		String medalIconUrl = notify.getMedalIconUrl();
		Integer goodsItems = notify.getGoodsItems();

		String giftPicUrl = notify.getChatPicUrl();
		String goodsName = notify.getGoodsName();
		String nickName = notify.getNickname();
		// Counts equal to one of the five continuous-show constants are split into entries with
		// rising counts, each loop ending at the constant's value. A limit of 30 gives 5, 10, ...,
		// 30, which is six entries.
		if(goodsItems.equals(LiveConstants.CONTINUOUS_SHOW_GIFT_30)){
			for (int i = 5; i <= LiveConstants.CONTINUOUS_SHOW_GIFT_30; i+=5) {
				RoomMessageInfo roomMessage = new RoomMessageInfo();
				roomMessage.setCount(i);
				roomMessage.setGiftName(goodsName);
				roomMessage.setGiftIcon(giftPicUrl);
				roomMessage.setHeadPic(nickName);
				roomMessage.setWhoMessage(WhoMessage.GIF_MSG);
				roomMessage.setDecodedText(iconUrl);
				roomMessage.setExtra(medalIconUrl);

				if (chatMessages != null && chatMessages.size() > 60) {
					chatMessages.removeFirst();
				}
				chatMessages.addLast(roomMessage);
			}
			// The list is refreshed once, after all split entries are added.
			refreshChatList();
		}else if(goodsItems.equals(LiveConstants.CONTINUOUS_SHOW_GIFT_66)){
			// Starts at 6 and steps by 10: a limit of 66 gives 6, 16, ..., 66, seven entries.
			for (int i = 6; i <= LiveConstants.CONTINUOUS_SHOW_GIFT_66; i+=10) {
				RoomMessageInfo roomMessage = new RoomMessageInfo();
				roomMessage.setCount(i);
				roomMessage.setGiftName(goodsName);
				roomMessage.setGiftIcon(giftPicUrl);
				roomMessage.setHeadPic(nickName);
				roomMessage.setWhoMessage(WhoMessage.GIF_MSG);
				roomMessage.setDecodedText(iconUrl);
				roomMessage.setExtra(medalIconUrl);

				if (chatMessages != null && chatMessages.size() > 60) {
					chatMessages.removeFirst();
				}
				chatMessages.addLast(roomMessage);
			}
			refreshChatList();
		}else if(goodsItems.equals(LiveConstants.CONTINUOUS_SHOW_GIFT_188)){
			// Starts at 8 and steps by 10: a limit of 188 gives 8, 18, ..., 188, nineteen entries.
			for (int i = 8; i <= LiveConstants.CONTINUOUS_SHOW_GIFT_188; i+=10) {
				RoomMessageInfo roomMessage = new RoomMessageInfo();
				roomMessage.setCount(i);
				roomMessage.setGiftName(goodsName);
				roomMessage.setGiftIcon(giftPicUrl);
				roomMessage.setHeadPic(nickName);
				roomMessage.setWhoMessage(WhoMessage.GIF_MSG);
				roomMessage.setDecodedText(iconUrl);
				roomMessage.setExtra(medalIconUrl);

				if (chatMessages != null && chatMessages.size() > 60) {
					chatMessages.removeFirst();
				}
				chatMessages.addLast(roomMessage);
			}
			refreshChatList();
		}else if(goodsItems.equals(LiveConstants.CONTINUOUS_SHOW_GIFT_520)){
			// Steps by 20: a limit of 520 gives 20, 40, ..., 520, twenty-six entries.
			for (int i = 20; i <= LiveConstants.CONTINUOUS_SHOW_GIFT_520; i+=20) {
				RoomMessageInfo roomMessage = new RoomMessageInfo();
				roomMessage.setCount(i);
				roomMessage.setGiftName(goodsName);
				roomMessage.setGiftIcon(giftPicUrl);
				roomMessage.setHeadPic(nickName);
				roomMessage.setWhoMessage(WhoMessage.GIF_MSG);
				roomMessage.setDecodedText(iconUrl);
				roomMessage.setExtra(medalIconUrl);

				if (chatMessages != null && chatMessages.size() > 60) {
					chatMessages.removeFirst();
				}
				chatMessages.addLast(roomMessage);
			}
			refreshChatList();
		}else if(goodsItems.equals(LiveConstants.CONTINUOUS_SHOW_GIFT_1314)){
			// Starts at 34 and steps by 40: a limit of 1314 gives 34, 74, ..., 34 + 32 * 40 =
			// 1314, which is 33 entries. That many can push older rows out of the 61-entry list.
			for (int i = 34; i <= LiveConstants.CONTINUOUS_SHOW_GIFT_1314; i+=40) {
				RoomMessageInfo roomMessage = new RoomMessageInfo();
				roomMessage.setCount(i);
				roomMessage.setGiftName(goodsName);
				roomMessage.setGiftIcon(giftPicUrl);
				roomMessage.setHeadPic(nickName);
				roomMessage.setWhoMessage(WhoMessage.GIF_MSG);
				roomMessage.setDecodedText(iconUrl);
				roomMessage.setExtra(medalIconUrl);

				if (chatMessages != null && chatMessages.size() > 60) {
					chatMessages.removeFirst();
				}
				chatMessages.addLast(roomMessage);
			}
			refreshChatList();
		}else{
			// Any other count becomes a single entry carrying that count.
			RoomMessageInfo roomMessage = new RoomMessageInfo();
			roomMessage.setCount(goodsItems);
			roomMessage.setGiftName(goodsName);
			roomMessage.setGiftIcon(giftPicUrl);
			roomMessage.setHeadPic(nickName);
			roomMessage.setWhoMessage(WhoMessage.GIF_MSG);
			roomMessage.setDecodedText(iconUrl);
			roomMessage.setExtra(medalIconUrl);
			
			if (chatMessages != null && chatMessages.size() > 60) {
				chatMessages.removeFirst();
			}
			chatMessages.addLast(roomMessage);
			refreshChatList();
		}
	}
	
	/**
	 * 
	 * @Title: showComboDigits
	 * @Description: 显示数字的倍数
	 * @param rcvCount
	 * @return void
	 */
	public void showComboDigits(int rcvCount) {
		// Only counts 1 to 99 are drawn; other counts leave the views unchanged. Example: 47 shows
		// the sign, ones digit 7 and tens digit 4. A count of 5 shows only the ones digit and
		// leaves the tens view as it was; onGiftAnimFinished hides it.
		if (rcvCount > 0 && rcvCount < 100) {
			multipleSignView.setVisibility(View.VISIBLE);
			int index = rcvCount % 10;
			if (index >= 0 && rcvCount > 0) {
				onesDigitView.setVisibility(View.VISIBLE);
				onesDigitView.setImageResource(comboDrawables[index]);
			}
			if (rcvCount >= 10) {
				int index1 = rcvCount / 10;
				tensDigitView.setVisibility(View.VISIBLE);
				tensDigitView.setImageResource(comboDrawables[index1]);
			}
		}
	}
	
	/**
	 * 发送礼物动画订阅消息
	 * @param goodsItems
	 */
	public void sendGiftAnimMessage(int goodsItems) {
		// On a capable device only count 30 is forwarded to giftHandler. Any other count plays no
		// animation there. The message what and obj both carry the count.
		if(capableDevice){
			// 低端机只播放30连刷的动画
			switch (goodsItems) {
			case 30:
				Message msg30 = giftHandler.obtainMessage(30);
				msg30.obj = 30;
				msg30.sendToTarget();
				break;
			default:
				break;
			}
		}else{
			// Other devices forward each of 30, 66, 188, 520 and 1314; any count not listed is
			// dropped.
			switch (goodsItems) {
			case 30:
				Message msg30 = giftHandler.obtainMessage(30);
				msg30.obj = 30;
				msg30.sendToTarget();
				break;
			case 66:
				Message msg66 = giftHandler.obtainMessage(66);
				msg66.obj = 66;
				msg66.sendToTarget();
				break;
			case 188:
				Message msg188 = giftHandler.obtainMessage(188);
				msg188.obj = 188;
				msg188.sendToTarget();
				break;
			case 520:
				Message msg520 = giftHandler.obtainMessage(520);
				msg520.obj = 520;
				msg520.sendToTarget();
				break;
			case 1314:
				Message msg1314 = giftHandler.obtainMessage(1314);
				msg1314.obj = 1314;
				msg1314.sendToTarget();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 
	 * @Title: playBigGiftAnim
	 * @Description: 播放连刷礼物的弹幕特效
	 * @param notify
	 * @return 不是66、188、520、1314连刷时返回true
	 */
	public boolean playBigGiftAnim(UserGiveGiftNotify notify, Bitmap bitmap) {
		// Returns true, without touching giftAnimWeight, for every count except 66, 188, 520 and
		// 1314. Each of those four sets its own animation type and speed, a 500 ms duration and
		// the given bitmap, then starts the animation and returns false.
		boolean giftComplete = true; 
		Integer goodsItems = notify.getGoodsItems();
		if (goodsItems.intValue() == 66 || goodsItems.intValue() == 188 || goodsItems.intValue() == 520 || goodsItems.intValue() == 1314) {
			giftComplete = false;
			switch(goodsItems){
			case 66:
				this.giftAnimWeight.setAnimType(11);
				this.giftAnimWeight.setBitmap(bitmap);
				giftAnimWeight.setDuration(500L);
				giftAnimWeight.setSpeed(5L);
				this.giftAnimWeight.startAnim();
				break;
			case 188:
				this.giftAnimWeight.setAnimType(12);
				this.giftAnimWeight.setBitmap(bitmap);
				giftAnimWeight.setDuration(500L);
				giftAnimWeight.setSpeed(20L);
				this.giftAnimWeight.startAnim();
				break;
			case 520:
				this.giftAnimWeight.setAnimType(13);
				this.giftAnimWeight.setBitmap(bitmap);
				giftAnimWeight.setDuration(500L);
				giftAnimWeight.setSpeed(40L);
				this.giftAnimWeight.startAnim();
				break;
			case 1314:
				this.giftAnimWeight.setAnimType(14);
				this.giftAnimWeight.setBitmap(bitmap);
				giftAnimWeight.setDuration(500L);
				giftAnimWeight.setSpeed(30L);
				this.giftAnimWeight.startAnim();
				break;
			}
		}
		return giftComplete;
	}
	
	
	/**
	 * 
	 * @Title: onGiftAnimFinished
	 * @Description: 礼物动画播放结束
	 * @param notify
	 * @return void
	 */
	public void onGiftAnimFinished(UserGiveGiftNotify notify) {
		// Hides the combo digits so the next showComboDigits starts from hidden views.
		multipleSignView.setVisibility(View.GONE);
		tensDigitView.setVisibility(View.GONE);
		onesDigitView.setVisibility(View.GONE);
		giftAnimLayout.setVisibility(View.INVISIBLE);
		// Clears the global running flag so the next gift animation can start. The receive queue
		// is reopened only when the finished gift was sent by the current user. This needs
		// currentUserInfo and the notify's fenberix id to be non-null.
		LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
		if (currentUserInfo != null && notify.getFenberixId().equals(currentUserInfo.getFenberixId())) {
			RevGifQueue.isOpenQueue = true;
		}
	}

	/**
	 * 增加明星的魅力值
	 */
	public void addStarScore(UserGiveGiftResp resp) {
		// A null response reports nothing. score is the count times the unit price: 30 items at 10
		// each report 300.
		if (resp != null) {
			Integer goodNum = resp.getGoodsItems();
			Integer pricePerGood = resp.getGoodsPrice();
			Integer score = goodNum * pricePerGood;
			// The id sent with the score comes from userManager.getFenberixId(), not from the roomId
			// field.
			Long roomId = userManager.getFenberixId();
			starRoomLogic.addStarChairScore(roomId, score);
		}
	}

	/**
	 * 积分上报回调
	 * @param resp
	 */
	public void onAddUserScoreRespAsync(AddUserScoreResp resp) {
		// Called off the main thread through the Async suffix. Only success is logged; other
		// results are ignored.
		if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			Logger.info("LiveStarRoomActivity1", "积分上报成功");
		}
	}

	/**
	 * The file name is derived from the url and stored under the storage dir in live/gift1. A
	 * cached file that decodes is shown at once as the video layout background, and the surface
	 * view is hidden. Otherwise, when the url is non-empty, a FileDownloadThread starts with
	 * GiftDownloadListener, and this call shows nothing.
	 */
	public void loadBackgroundImage(String url) {
		Bitmap myBitmap = null;
		String filePath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator
				+ FileUtil.getNewFileNameByUrl(url);
		// An exception while decoding counts as no cached image.
		try {
			if (FileUtil.isFileExist(filePath)) {
				myBitmap = BitmapFactory.decodeFile(filePath);
			}
		} catch (Exception e) {
			myBitmap = null;
		}
		if (myBitmap == null && url != null && url.length() > 0) {
			try {
				FileDownloadThread downloadThread = new FileDownloadThread("", url, filePath,
						new GiftDownloadListener(LiveStarRoomActivity1.this), 0);
				downloadThread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (myBitmap != null) {
			surfaceView.setVisibility(View.GONE);
			videoLayout.setVisibility(View.VISIBLE);
			videoLayout.setBackgroundDrawable(new BitmapDrawable(myBitmap));
		}
	}
	
	@SuppressLint("NewApi")
	void removeLayoutRule(int verb) {
		// RelativeLayout.LayoutParams.removeRule exists only from API 17, so older devices keep
		// the rule and the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bigGiftView.getLayoutParams();
			lp.removeRule(verb);
		}
	}

	public void onLoginRoomRespAsync(LoginRoomResp rep) {
		Logger.info("LiveStarRoomActivity1", "onLoginRoomResp : " + rep);
		// On success, the role, room id and room type go into FenberixLive1 static fields before
		// the follow-up queries run.
		if (LiveConstants.RESULT_OK.equals(rep.getResult())) {
			FenberixLive1.role = rep.getRole();
			FenberixLive1.currentRoomId = rep.getRoomId();
			FenberixLive1.currentRoomType = rep.getRoomType();
			
			if (rep.getGagtime() == null) {
			} else {

				if (FenberixLive1.userInfo != null) {
				   
				}
			}
			// sendTime is in seconds and can only raise the minimum interval, which is in
			// milliseconds: 3 gives 3000, which replaces 2000 but not 5000.
			if (rep.getSendTime() != null) {
				FenberixLive1.serverMinSendTime = rep.getSendTime();
				if (rep.getSendTime() * 1000 > FenberixLive1.minSendMessageTime) {
					FenberixLive1.minSendMessageTime = rep.getSendTime() * 1000;
				}
			}
			// Only a gag value of 1 sets the flag; any other value clears it.
			if (rep.getGag() == 1) {
				LiveService1.isGag = true;
			} else {
				LiveService1.isGag = false;
			}
			
			if(FenberixLive1.userInfo!=null){
				liveLogic.queryUserMatReq(FenberixLive1.appId,FenberixLive1.userInfo.getFenberixId(),FenberixLive1.userInfo.getFenberixId());
			}
			
			liveLogic.querySupportPriceListReq();
			
			// The room mode from the reply is posted on EventBus for other subscribers.
			ChangeRoomModeNotify changeNotify = new ChangeRoomModeNotify();
			changeNotify.setRoomMode(Long.valueOf(rep.getRoomMode()));
			EventBus.getDefault().post(changeNotify);

			// what 2 is posted only on success. The failure branch posts what 3 with the server
			// message.
			if (messageHandler != null) {
				messageHandler.obtainMessage(2).sendToTarget();
			}
		} else {
			Logger.info("LiveStarRoomActivity1", "onLoginRoomResp is failed : " + rep.getMsg());
			// A failed login clears the current room id.
			FenberixLive1.currentRoomId = null;
			Message message = messageHandler.obtainMessage(3);
			message.obj = rep.getMsg();
			message.sendToTarget();
		}
	}
	
	
	public void onGetGiftInfosRespEventAsync(GetGiftInfosRespEvent event) {
		if (event != null) {
			List<GiftInfo> giftInfos = event.getGiftInfos();
			// The gift list is forwarded as obj under what 54, even when it is null.
			Message message =  messageHandler.obtainMessage(54);
			message.obj = giftInfos;
			message.sendToTarget();
		}
	}
	
	public void onUserGiveGiftNotifyEventAsync(UserGiveGiftNotifyEvent event) {
		Logger.debug("LiveStarRoomActivity1", "SRoom-UserGiveGiftNotifyEvent=送礼显示通知"+0);
		if (event != null) {
			// The notify is forwarded as obj under what 10.
			Message message =  messageHandler.obtainMessage(10);
			message.obj = event.getNotify();
			message.sendToTarget();
		}
	}
	
	
	public void onUserGiveGiftRespAsync(UserGiveGiftResp rep) {
		Logger.info("LiveStarRoomActivity1", "onUserGiveGiftRespAsync : " + rep);
		try{
			if (rep != null) {
				// Success goes out as what 5 and any other result as what 6, both carrying the
				// whole response.
				if (LiveConstants.REQUEST_OK.equals(rep.getResult())) {
					Message message = messageHandler.obtainMessage(5);
					message.obj = rep;
					message.sendToTarget();
				} else {
					Message message = messageHandler.obtainMessage(6);
					message.obj = rep;
					message.sendToTarget();
				}
				
				// 送礼成功(或结果19)后刷新礼物信息, 并按物品类型刷新坐骑或道具列表
				if (CharSequenceUtil.isNotEmpty(rep.getGoodsId()) && (LiveConstants.REQUEST_OK == rep.getResult() || 19l == rep.getResult())) {
					EventBus.getDefault().post(new GetGiftInfoEvent(rep.getGoodsId()));
				
					if ("4".equals(rep.getGoodsType()) && FenberixLive1.getInstance() != null) {
						FenberixLive1.getInstance().getMatInfoList(true);
					}
					if ("6".equals(rep.getGoodsType()) && FenberixLive1.getInstance() != null) {
						FenberixLive1.getInstance().queryUserPropReq(true);
					}
				}
				
			}
		}catch(Exception e){
			 e.printStackTrace();
		}
	}
	
	public void onRoomMessageNotifyAsync(RoomMessageNotify notify) {
		// 收到房间通知消息
		Message message = messageHandler.obtainMessage(9);
		message.obj = notify;
		message.sendToTarget();
	}
	
	public void onRoomSystemMsgNotifyAsync(RoomSystemMsgNotifyEvent notify) {
		if (notify != null) {
			// Only the message text is forwarded, as what 7.
			Message message =  messageHandler.obtainMessage(7);
			message.obj = notify.getMsg();
			message.sendToTarget();
		}
	}
	
	public void onVedioStateNotifyEventAsync(VedioStateNotifyEvent rep) {
		if (rep != null) {
			String url = rep.getMsg();
			int state = rep.getResult();

			// Only state 0 converts the url to absolute. The state goes in arg1 and the url in obj
			// under what 22.
			if (state == 0) {
				url = ImageUtil.toAbsoluteUrl(url);
			}

			Message message = messageHandler.obtainMessage(22);
			message.arg1 = state;
			message.obj = url;
			message.sendToTarget();
		}
	}
	
}
