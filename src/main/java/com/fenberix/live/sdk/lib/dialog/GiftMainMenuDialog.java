/*
 * Shows a bottom-anchored gift picker for sending gifts to one receiver in a room, with four tabs:
 * regular, lucky, special and the user's package of owned items. Gift lists come from the
 * FenberixLive1 singleton and are split into pages of ten. Each page is a five-column GridView
 * inside a ScrollLayout, with one indicator dot per page in a PageControlView. Tapping a cell
 * stores the choice in one of the static select fields, which the send, lucky and use buttons read
 * before calling the OnClickGiftListener or sending a logic request. Currency balances and package
 * contents arrive through EventBus main-thread handlers, registered in onCreate and unregistered
 * in dismiss. The package is fetched ten items per request until a short response shows it is
 * complete.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.adapter.GiftCountAdapter;
import com.fenberix.live.sdk.lib.adapter.GiftInfoAdapter;
import com.fenberix.live.sdk.lib.adapter.PackageAdapter;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.live.sdk.lib.widget.PageControlView;
import com.fenberix.live.sdk.lib.widget.ScrollLayout;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.network.protocol.packet.chatroom.constant.NetworkCodeMapper;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.FreeGiftEvent;
import com.fenberix.yaya.logic.PwJfLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.callback.OnViewIndexClickListener;
import com.fenberix.yaya.ui.dialog.SelectGiftCountDialog;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.ui.room.NewbieGiftGuide;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 礼物主菜单
 * 
 */
public class GiftMainMenuDialog extends Dialog implements View.OnClickListener, OnClickGiftListener {

	/**
	 * Static, so the choice is shared across dialog instances; onCreate nulls it and the other
	 * static selections, so a new dialog starts with nothing selected. It is set only by a tap on
	 * a cell whose type equals the room's network code.
	 */
	public static GiftInfo selectGiftInfo = null;// 普通的礼物信息
	View gift_btn_menu_ll;// 菜单容器
	OnClickGiftListener mGiftListener;// 礼物点击回调
	private Button live_sdk_btn_give_gift;// 赠送按钮
	private Button live_sdk_btn_give_lucky;// 赠送幸运
	private Button live_sdk_btn_use;// 使用背包物品
	private ListView listView;// 弹出層ListView
	private View popupView;
	private View view_gift_comment;// 礼物描述容器
	private TextView tv_content;// 礼物描述信息
	private TextView tv_gift_info;// 标题
	private TextView tv_name;// 标题
	ScrollLayout mScrollLayout;// 分页容器
	/**
	 * Ten cells per page, which with the grids' five columns fills two rows; initGiftPage and
	 * initPackagePage both slice by this size.
	 */
	private static final int PAGE_MAX_SIZE = 10; // 每页最多显示10个gift
	PageControlView pageControl;// 分页小圆点容器
	/**
	 * Refers to the open dialog from onCreate until dismiss resets it to null; it is also the
	 * subscriber object handed to EventBus.
	 */
	public static GiftMainMenuDialog mLauncher = null;
	PopupWindow popupWindow;
	/**
	 * Count used by every send path. It starts as the preset at the stored preference index and is
	 * replaced by a popup pick or a typed custom count.
	 */
	GiftCount mGiftCount;
	private GiftCountAdapter mGiftCountAdapter;

	private Button btn_recharge;// 充值
	ScrollView live_sdk_sl_gift;
	TextView live_sdk_txt_count;// 赠送数量选择框
	private TextView txt_yadou_balance;// 亚豆余额

	private static final String TAG = "GiftMainMenuDialog";

	Context context;

	/** 礼物 */
	private static final String TYPE_GIFT = "GIFT";
	/** 幸运 */
	private static final String TYPE_LUCKY = "LUCKY";
	/** 背包 */
	private static final String TYPE_PAGEAGE = "PAGEAGE";
	/** 专属 */
	private static final String TYPE_SPECIAL = "SPECIAL";

	/**
	 * Cells of the current non-package tab; cleared and refilled on each tab switch before the
	 * pages are rebuilt.
	 */
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();// 礼物，幸运等数据集合

	/**
	 * Eight fixed count choices; the last has count 0 and stands for the custom-count entry
	 * handled in showWindow.
	 */
	private ArrayList<GiftCount> mGiftCountList = new ArrayList<GiftCount>();

	/** 礼物 */
	private RadioButton rb_check_gift;
	/** 幸 */
	private RadioButton rb_check_lucky;
	/** 背 */
	private RadioButton rb_check_knapsack;
	/** 专属 */
	private RadioButton rb_check_special;

	private GiftInfoAdapter giftInfoAdapter;
	private PackageAdapter packageAdapter;
	private List<MatInfo> mMatList = new ArrayList<MatInfo>();
	/**
	 * Package items accumulated across all paged responses; turned into pages only once
	 * isPackageReadlly is true.
	 */
	private List<PackageUserInfo> packageItems = new ArrayList<PackageUserInfo>();
	Long roomId = 0L;// 房间号
	/**
	 * A value of 1 makes windowDeploy use a TYPE_PHONE window instead of an application window; it
	 * is also passed on to SelectGiftCountDialog and SingleButtonDialog.
	 */
	int type = 0;
	/**
	 * Converted with NetworkCodeMapper.toCode to choose the regular gift list, the package query
	 * and which cell type counts as a regular gift.
	 */
	int roomType = 6;
	private FenberixLive1 fenberixLive;
	AppPreferences preferences;
	private int showWhatFirst = 1;
	public static GiftInfo selectLuckyInfo = null;// 幸运礼物
	Long receiver = null;// 接收者ID
	String receiverNackname;// 接收者昵称
	/**
	 * 选中的礼物信息
	 */
	public static PlayGiftInfo selectPlayGiftInfo = null;
	/**
	 * 选择的背包信息
	 */
	public static PackageUserInfo selectPackageInfo = null;
	/**
	 * Selected special gift (type "21"); the lucky button sends it when no lucky gift is selected.
	 */
	public static GiftInfo specialGiftInfo = null;
	private boolean isShowSpecial = true;
	/**
	 * Next package page to request. It grows by one per successful response and is not reset
	 * within an instance, so each dialog fetches the package once.
	 */
	private int page = 0;
	/**
	 * Page size sent with each package query; a response holding exactly this many items triggers
	 * the next request.
	 */
	private int count = 10;
	private Window window = null;
	/**
	 * 是否已經請求完成
	 */
	boolean isPackageReadlly = false;

	/**
	 * Panel for physical gifts (type "23"). While it is showing, taps on gift cells are ignored,
	 * and every tab switch hides it.
	 */
	RoomEntityGiftDetailControl entityGiftDetailControl;

	/**
	 * Stores the arguments and builds the count presets; views are built later in onCreate.
	 * preferences is assigned before setGiftCountListData because that call reads the saved count
	 * index.
	 */
	public GiftMainMenuDialog(Context context, OnClickGiftListener mGiftListener, List<GiftInfo> list,
			AppPreferences preferences, Long roomId, int type, int roomType, int showWhatFirst, Long receiver,
			String receiverNackname, boolean isShowSpecial) {
		super(context, R.style.GiftMianMenuDialog);
		this.context = context;
		this.receiver = receiver;
		this.receiverNackname = receiverNackname;
		this.mGiftListener = mGiftListener;
		this.preferences = preferences;

		this.mList.clear();

		this.roomId = roomId;
		this.type = type;
		this.roomType = roomType;
		this.showWhatFirst = showWhatFirst;
		this.isShowSpecial = isShowSpecial;
		// Cached singleton; every tab-building step checks it for null and skips rebuilding when
		// it is absent.
		fenberixLive = FenberixLive1.getInstance();

		setGiftCountListData();

	}

	/**
	 * 获得礼物赠送个数
	 */
	private void setGiftCountListData() {

		// Rebuilds the presets from scratch, so repeated calls never duplicate entries. The order
		// matters because the saved preference index points into this list: index 3 picks the 66
		// entry, and index 7 the custom entry with count 0.
		mGiftCountList.clear();

		GiftCount mGiftCount = new GiftCount(1, getContext().getString(R.string.send_one));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(10, getContext().getString(R.string.send_ten));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(30, getContext().getString(R.string.send_thirty));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(66, getContext().getString(R.string.send_66));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(188, getContext().getString(R.string.send_188));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(520, getContext().getString(R.string.send_520));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(1314, getContext().getString(R.string.send_1314));
		mGiftCountList.add(mGiftCount);

		mGiftCount = new GiftCount(0, getContext().getString(R.string.send_other));
		mGiftCountList.add(mGiftCount);

		// The stored index must lie in 0..7, or get throws IndexOutOfBoundsException. The local
		// mGiftCount above shadows this field, hence the this.
		this.mGiftCount = mGiftCountList.get(preferences.getSelectGiftPosition());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A tap outside the dialog window cancels it.
		setCanceledOnTouchOutside(true);
		View vGiftMainMenu = LayoutInflater.from(context).inflate(R.layout.live_sdk_gift_main_menu_dialog, null);
		setContentView(vGiftMainMenu);
		// Set before the register calls, which subscribe this same object.
		mLauncher = this;
		// When the newbie guide is running, it is given this dialog's root view as its container.
		if (NewbieGiftGuide.showing) {
			NewbieGiftGuide.container = (ViewGroup) vGiftMainMenu;
		}
		// Each name is a method prefix. EventBus matches methods named prefix plus a thread-mode
		// suffix, so the MainThread handlers below run on the UI thread and may touch views.
		EventBus.getDefault().register(mLauncher, "onQueryUserCurrencyRespEvent");
		EventBus.getDefault().register(mLauncher, "onQueryUserPackageInfoResp");
		EventBus.getDefault().register(mLauncher, "onUsePackageItemResp");
		EventBus.getDefault().register(mLauncher, "onFreeGiftEvent");
		// The selections are static, so values left by an earlier dialog are cleared before the
		// pages are built.
		selectGiftInfo = null;
		selectLuckyInfo = null;
		selectPlayGiftInfo = null;
		selectPackageInfo = null;
		specialGiftInfo = null;
		initView(vGiftMainMenu);
	}

	/**
	 * 查询背包请求
	 */
	private void queryData() {
		// Marks the package as incomplete, so the knapsack tab shows no pages until the last
		// response arrives. It uses the current page and count, so each call after the first
		// fetches the next slice.
		isPackageReadlly = false;
		LiveLogic.queryUserPackageInfoReq(preferences.getFenberixId(), NetworkCodeMapper.toCode(roomType), page, count);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (NewbieGiftGuide.showing) {
			// Switches to the knapsack tab before showing the guide, since the guide targets the
			// package's first cell and the use button.
			rb_check_knapsack.performClick();
			NewbieGiftGuide.show();

		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (NewbieGiftGuide.showing) {
			// The guide is hidden whenever the dialog leaves the screen.
			NewbieGiftGuide.dismiss();
		}
	}

	/**
	 * 初始化各个控件
	 * 
	 * @param vGiftMainMenu
	 *            输入参数
	 */
	private void initView(View vGiftMainMenu) {
		// Runs first, so the window's gravity, size and type are set before the rest of the layout
		// is wired.
		windowDeploy();

		entityGiftDetailControl = new RoomEntityGiftDetailControl(getContext(), vGiftMainMenu, roomId,
				preferences.getQueryUserInfo(), receiver, receiverNackname);

		view_gift_comment = findViewById(R.id.view_gift_comment);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_content = (TextView) findViewById(R.id.tv_content);
		live_sdk_txt_count = (TextView) findViewById(R.id.live_sdk_txt_count);
		gift_btn_menu_ll = findViewById(R.id.gift_btn_menu_ll);
		live_sdk_btn_give_gift = (Button) findViewById(R.id.live_sdk_btn_give_gift);
		live_sdk_btn_give_lucky = (Button) findViewById(R.id.live_sdk_btn_give_lucky);
		mScrollLayout = (ScrollLayout) findViewById(R.id.live_sdk_scrollLayout);
		txt_yadou_balance = (TextView) findViewById(R.id.txt_yadou_balance);
		live_sdk_sl_gift = (ScrollView) findViewById(R.id.live_sdk_sl_gift);
		live_sdk_btn_use = (Button) findViewById(R.id.live_sdk_btn_use);
		live_sdk_btn_use.setOnClickListener(this);
		tv_gift_info = (TextView) findViewById(R.id.tv_gift_info);
		// The + "" turns a null receiver name into the text "null" rather than passing null to
		// format.
		tv_gift_info.setText(String.format(context.getString(R.string.gift_info), receiverNackname + ""));

		rb_check_gift = (RadioButton) findViewById(R.id.rb_check_gift);
		rb_check_gift.setOnClickListener(this);
		rb_check_lucky = (RadioButton) findViewById(R.id.rb_check_lucky);
		rb_check_lucky.setOnClickListener(this);
		rb_check_special = (RadioButton) findViewById(R.id.rb_check_special);
		rb_check_special.setOnClickListener(this);
		// Special gifts can be hidden by the caller; in that case the use button also refuses
		// package items of types "21" and "22".
		if (!isShowSpecial) {
			rb_check_special.setVisibility(View.GONE);
		}
		rb_check_knapsack = (RadioButton) findViewById(R.id.rb_check_knapsack);
		rb_check_knapsack.setOnClickListener(this);

		btn_recharge = (Button) findViewById(R.id.btn_recharge);
		btn_recharge.setOnClickListener(this);

		// While a finger is down on the pager, the outer ScrollView is told not to intercept, so
		// horizontal paging works; on ACTION_UP the ScrollView may intercept again. Returning
		// false leaves the event to ScrollLayout itself.
		mScrollLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					live_sdk_sl_gift.requestDisallowInterceptTouchEvent(false);
				} else {
					live_sdk_sl_gift.requestDisallowInterceptTouchEvent(true);
				}

				return false;
			}
		});
		pageControl = (PageControlView) findViewById(R.id.live_sdk_pageControl);
		// Any page change hides the description panel, since it described a cell on the page just
		// left.
		mScrollLayout.setOnScreenChangeListener(new ScrollLayout.OnScreenChangeListener() {

			@Override
			public void onScreenChange(int currentIndex) {
				showGiftDetailView(null);
			}
		});
		live_sdk_txt_count.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showWindow(live_sdk_txt_count);
				StatEvents.logEvent(getContext(), StatEvents.eventCode25);
			}
		});

		// The root area around the menu dismisses the dialog through onClick.
		findViewById(R.id.gift_opt_root_ll).setOnClickListener(this);
		live_sdk_btn_give_gift.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Login and network are checked first; either failure stops before anything is
				// dismissed or sent.
				if (YayaApplication.redirectToLoginIfNeeded(context)) {
					return;
				}
				if (!NetworkUtil2.isNetworkAvailable(context)) {
					ToastUtil.showToast(context, context.getString(R.string.network_error_promt));
					return;
				}

				// With a regular gift selected, the dialog closes, the listener is told, and a
				// score-gift purchase request goes out with the gift's id, version and the chosen
				// count.
				if (selectGiftInfo != null) {
					StatEvents.logEvent(context, StatEvents.eventCode26);
					dismiss();
					mGiftListener.onClickGift(selectGiftInfo, mGiftCount.getCount(), receiver, receiverNackname);
					// This uses the static FenberixLive1.currentRoomId, not this dialog's roomId
					// field.
					PwJfLogic.buyScoreGiftReq(context, preferences.getFenberixId(), FenberixLive1.currentRoomId, receiver,
							selectGiftInfo.getId(), mGiftCount.getCount(), selectGiftInfo.getVersionId());
				} else {
					if (selectGiftInfo != null) {
						StatEvents.logEvent(context, StatEvents.eventCode26);
						dismiss();
						if (mGiftListener != null) {
							mGiftListener.onClickGift(selectGiftInfo, mGiftCount.getCount(), receiver, receiverNackname);
						}
					} else {
						// Reached when no regular gift is selected; the dialog stays open and
						// prompts for a choice.
						Toast.makeText(context, context.getString(R.string.please_select_gift), Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});
		live_sdk_btn_give_lucky.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (YayaApplication.redirectToLoginIfNeeded(context)) {
					return;
				}
				if (!NetworkUtil2.isNetworkAvailable(context)) {
					ToastUtil.showToast(context, context.getString(R.string.network_error_promt));
					return;
				}

				// A selected lucky gift is checked before a special one, because the lucky button
				// serves both the lucky and the special tab.
				if (selectLuckyInfo != null) {
					dismiss();
					StatEvents.logEvent(context, StatEvents.eventCode102);
					if (mGiftListener != null) {
						mGiftListener.onClickGift(selectLuckyInfo, mGiftCount.getCount(), receiver, receiverNackname);
					}
				} else if (specialGiftInfo != null) {
					// 专属
					dismiss();
					if (mGiftListener != null) {
						mGiftListener.onClickGift(specialGiftInfo, mGiftCount.getCount(), receiver, receiverNackname);
					}
				} else {
					Toast.makeText(context, context.getString(R.string.please_select_gift), Toast.LENGTH_SHORT).show();
				}
			}

		});

		// Shows the current count, for example 66 when the saved index is 3.
		live_sdk_txt_count.setText(String.format(context.getString(R.string.total_of_some), mGiftCount.getCount()));

		gift_btn_menu_ll.setVisibility(View.VISIBLE);
		// Starts on the regular tab; onStart may switch to the knapsack tab afterwards.
		rb_check_gift.setChecked(true);

		// 初始化选项卡
		if (fenberixLive != null) {
			this.mList.clear();
			// Special gifts, when present and allowed, go in front of the regular list, so the
			// first page starts with them. addAll needs giftList to be non-null; a null would
			// throw NullPointerException here.
			List<GiftInfo> giftList = fenberixLive.getGiftInfoList(false, NetworkCodeMapper.toCode(roomType));
			List<GiftInfo> specialList = fenberixLive.getEntityInfoList(false);
			if (specialList != null && specialList.size() > 0 && this.isShowSpecial) {
				this.mList.addAll(0, specialList);
			}
			this.mList.addAll(giftList);
			initGiftPage(TYPE_GIFT);

			if (giftInfoAdapter != null) {
				giftInfoAdapter.notifyDataSetChanged();
			}
		}
		// 查询的货币类型
		currencyType.clear();
		// Asks for balances of currency types 1, 2 and 31; only type 1 is displayed when the
		// answer arrives.
		currencyType.add("1");
		currencyType.add("2");
		currencyType.add("31");

		// 获取分数(亚豆等)
		if (preferences.getFenberixId() != null) {
			UserLogic.queryUserCurrency(preferences.getFenberixId(), currencyType);
		}
		//查询自己的背包
		queryData();
		
		// The guide's anchor is the use button, which is visible only on the knapsack tab.
		NewbieGiftGuide.anchor = live_sdk_btn_use;
	}

	@Override
	public void onClick(View view) {
		// Handles the recharge button, the outside area, the four tab buttons and the use button;
		// the gift and lucky send buttons and the count box have their own listeners.
		switch (view.getId()) {

		// Recharge opens the recharge list and closes the picker; a redirect to login stops it
		// first.
		case R.id.btn_recharge:
			if (YayaApplication.redirectToLoginIfNeeded(context)) {
				return;
			}
			StatEvents.logEvent(getContext(), StatEvents.eventCode88);
			RechargeNavigator.startRechargeList(context);
			dismiss();
			break;
		case R.id.gift_opt_root_ll:
			dismiss();
			break;

		// 切换礼物及幸运菜单
		case R.id.rb_check_gift:
			// Each tab sets all four buttons itself, so exactly one stays checked. It then shows
			// only the buttons that tab needs and hides the physical-gift panel.
			rb_check_gift.setChecked(true);
			rb_check_lucky.setChecked(false);
			rb_check_knapsack.setChecked(false);
			rb_check_special.setChecked(false);
			live_sdk_btn_use.setVisibility(View.GONE);
			live_sdk_txt_count.setVisibility(View.VISIBLE);

			live_sdk_btn_give_gift.setVisibility(View.VISIBLE);
			live_sdk_btn_give_lucky.setVisibility(View.GONE);
			entityGiftDetailControl.hide();

			// 初始化礼物分类
			if (fenberixLive != null) {
				this.mList.clear();
				// Special gifts come first, matching the order built in initView.
				List<GiftInfo> specialList = fenberixLive.getEntityInfoList(false);
				List<GiftInfo> giftList = fenberixLive.getGiftInfoList(false, NetworkCodeMapper.toCode(roomType));
				if (specialList != null && specialList.size() > 0 && this.isShowSpecial) {
					this.mList.addAll(specialList);
				}
				this.mList.addAll(giftList);
				initGiftPage(TYPE_GIFT);

				if (giftInfoAdapter != null) {
					giftInfoAdapter.notifyDataSetChanged();
				}
			}

			break;

		case R.id.rb_check_lucky:
			rb_check_gift.setChecked(false);
			rb_check_lucky.setChecked(true);
			rb_check_knapsack.setChecked(false);
			rb_check_special.setChecked(false);
			live_sdk_btn_use.setVisibility(View.GONE);
			live_sdk_txt_count.setVisibility(View.VISIBLE);

			live_sdk_btn_give_gift.setVisibility(View.GONE);
			live_sdk_btn_give_lucky.setVisibility(View.VISIBLE);
			entityGiftDetailControl.hide();
			// 初始化幸运分类
			if (fenberixLive != null) {
				this.mList.clear();
				List<GiftInfo> luckyList = fenberixLive.getLuckyInfoList(false, null);
				this.mList.addAll(luckyList);
				// The lucky and special tabs both build pages with TYPE_LUCKY and send through the
				// lucky button.
				initGiftPage(TYPE_LUCKY);

				if (giftInfoAdapter != null) {
					giftInfoAdapter.notifyDataSetChanged();
				}
			}
			break;

		// 专属
		case R.id.rb_check_special:

			rb_check_gift.setChecked(false);
			rb_check_lucky.setChecked(false);
			rb_check_knapsack.setChecked(false);
			rb_check_special.setChecked(true);
			live_sdk_btn_use.setVisibility(View.GONE);
			live_sdk_txt_count.setVisibility(View.VISIBLE);

			live_sdk_btn_give_gift.setVisibility(View.GONE);
			live_sdk_btn_give_lucky.setVisibility(View.VISIBLE);
			entityGiftDetailControl.hide();
			// 初始化专属分类
			if (fenberixLive != null) {
				this.mList.clear();
				// The special tab is fed by getSpecialInfoList, while the front section of the
				// regular tab comes from getEntityInfoList.
				List<GiftInfo> luckyList = fenberixLive.getSpecialInfoList(false);
				this.mList.addAll(luckyList);
				initGiftPage(TYPE_LUCKY);

				if (giftInfoAdapter != null) {
					giftInfoAdapter.notifyDataSetChanged();
				}
			}
			break;

		case R.id.rb_check_knapsack:
			// The knapsack tab keeps the count box visible because the use request also sends
			// mGiftCount.
			live_sdk_btn_use.setVisibility(View.VISIBLE);
			live_sdk_txt_count.setVisibility(View.VISIBLE);

			live_sdk_btn_give_gift.setVisibility(View.GONE);
			live_sdk_btn_give_lucky.setVisibility(View.GONE);
			rb_check_gift.setChecked(false);
			rb_check_knapsack.setChecked(true);
			rb_check_lucky.setChecked(false);
			rb_check_special.setChecked(false);
			entityGiftDetailControl.hide();
			// Shows no pages while package responses are still arriving; the last response
			// rebuilds the pages if this tab is checked.
			initGiftPage(TYPE_PAGEAGE);

			if (packageAdapter != null) {
				packageAdapter.notifyDataSetChanged();
			}
			StatEvents.logEvent(context, StatEvents.eventCode27);
			break;
		// 使用背包的物品
		case R.id.live_sdk_btn_use:

			if (YayaApplication.redirectToLoginIfNeeded(context)) {
				return;
			}

			if (!NetworkUtil2.isNetworkAvailable(context)) {
				ToastUtil.showToast(context, context.getString(R.string.network_error_promt));
				return;
			}

			// A package item without an id is ignored with no message.
			if (selectPackageInfo != null && selectPackageInfo.getItemId() != null) {
				// When special gifts are hidden, package items of type "21" or "22" are refused
				// with a toast, and no request is sent.
				if (!isShowSpecial
						&& selectPackageInfo.getItemType() != null
						&& (selectPackageInfo.getItemType().equals("21") || selectPackageInfo
								.getItemType().equals("22"))) {
					// 专属
					ToastUtil.showToast(context, R.string.error_to_gift);
					return;
				}
				Logger.log("GiftMainMenuDialog", "giftCount:" + mGiftCount.getCount());
				// Sends the use request; the dialog stays open until
				// onUsePackageItemRespMainThread handles the answer.
				sendPacketInfo();
			}

			break;
		}
	}

	/**
	 * 使用背包请求
	 */
	private void sendPacketInfo() {
		// Sends the sender's id, nickname and avatar from the stored profile, together with the
		// selected item, room, receiver and chosen count; getQueryUserInfo must return non-null
		// here.
		QueryUserInfo queryUserInfo = preferences.getQueryUserInfo();
		UserLogic.userPackageItemReq(getContext(), selectPackageInfo, roomId, queryUserInfo.getFenberixId(),
				queryUserInfo.getNickName(), queryUserInfo.getIconUrl(), receiver, receiverNackname,
				mGiftCount.getCount());

	}

	@Override
	public void dismiss() {
		// After this, EventBus no longer calls the handlers below, and mLauncher no longer refers
		// to this dialog.
		super.dismiss();
		EventBus.getDefault().unregister(this);
		mLauncher = null;
	}

	/**
	 * 窗口布局设定
	 */
	public void windowDeploy() {
		window = getWindow(); // 得到对话框的窗口．
		WindowManager.LayoutParams wl = window.getAttributes();
		// Pins the dialog to the bottom centre at full display width and full height.
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // 设置重力
		Display display = window.getWindowManager().getDefaultDisplay();

		// 设置对话框的窗口
		if (type == 1) {
			// TYPE_PHONE is a system-level window type, which Android allows only with the overlay
			// permission; other callers get an ordinary application window.
			wl.type = WindowManager.LayoutParams.TYPE_PHONE;
		} else {
			wl.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		}

		wl.width = display.getWidth();
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
	}

	/**
	 * 初始化礼物,背包等的分页菜单哦
	 * 
	 * @param type
	 *            当前菜单类型
	 */
	private void initGiftPage(final String type) {
		// The description panel is hidden first because the cell it describes is about to be
		// replaced.
		showGiftDetailView(null);
		try {
			// Package pages are built from packageItems; every other type is built from mList.
			if (TYPE_PAGEAGE.equals(type)) {
				initPackagePage();
			} else {
				mScrollLayout.removeAllViews();
				pageControl.removeAllViews();
				// The page count rounds up. For example, 23 items give ceil(2.3) = 3 pages holding
				// 10, 10 and 3 cells, while an empty list gives 0 pages and no indicator dots.
				int count = (int) Math.ceil((mList.size() * 1.0F) / PAGE_MAX_SIZE);
				for (int i = 0; i < count; i++) {
					// Copying the slice keeps each page's adapter independent of mList, which the
					// next tab switch clears.
					List<GiftInfo> subList = new ArrayList<GiftInfo>();
					subList.addAll(mList.subList(i * PAGE_MAX_SIZE, Math.min((i + 1) * PAGE_MAX_SIZE, mList.size())));
					GridView grid = new GridView(context);
					// giftInfoAdapter is reassigned for each page, so after the loop it holds only
					// the last page's adapter.
					giftInfoAdapter = new GiftInfoAdapter(context, subList);
					grid.setAdapter(giftInfoAdapter);
					grid.setNumColumns(5);
					grid.setCacheColorHint(0x00000000);
					grid.setSelector(new ColorDrawable(0x00000000));
					// All pages share the one listener field that records the selection.
					grid.setOnItemClickListener(listener);
					grid.setGravity(Gravity.CENTER);
					mScrollLayout.addView(grid);
					pageControl.addView(initPageIndicator(context));
				}
				// The first dot gets the current-page drawable; the rest keep the one set in
				// initPageIndicator.
				if (pageControl.getChildCount() > 0) {
					ImageView imageView = (ImageView) pageControl.getChildAt(0);
					imageView.setImageResource(R.drawable.live_sdk_page_indicator);
				}
				// Replaced on every rebuild, so the listener always matches the current tab's
				// pages.
				mScrollLayout.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {

					@Override
					public void onScreenComplete(int currentIndex) {
						// Landing on another page clears the gift, lucky and special selections
						// and redraws that page's adapter.
						selectLuckyInfo = null;
						selectGiftInfo = null;
						specialGiftInfo = null;
						int count = pageControl.getChildCount();
						for (int i = 0; i < count; i++) {
							ImageView imageView = (ImageView) pageControl.getChildAt(i);
							imageView
									.setImageResource(i == currentIndex ? R.drawable.live_sdk_page_indicator
											: R.drawable.live_sdk_page_indicator_focused);
						}
						GridView grid = (GridView) mScrollLayout.getChildAt(currentIndex);
						if (grid != null && grid.getAdapter() != null && grid.getAdapter() instanceof GiftInfoAdapter) {
							GiftInfoAdapter adapter = (GiftInfoAdapter) grid.getAdapter();
							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onScreenChange(int currentIndex) {

					}

				});

				// Jumps back to the first page only once the pager has a width; before the first
				// layout it is left alone.
				if (mScrollLayout.getWidth() > 0) {
					mScrollLayout.setmCurScreen(0);
					mScrollLayout.snapToDestination();

					mScrollLayout.invalidate();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 背包页面处理
	 */
	private void initPackagePage() {
		// Old pages are removed even when the package is not ready, so the tab shows empty until
		// the data is complete.
		mScrollLayout.removeAllViews();
		pageControl.removeAllViews();
		if (isPackageReadlly) {
			int count = (int) Math.ceil((packageItems.size() * 1.0F) / PAGE_MAX_SIZE);
			for (int i = 0; i < count; i++) {
				// This subList is a view backed by packageItems rather than a copy, unlike the
				// slices on the gift pages.
				List<PackageUserInfo> subList = packageItems.subList(i * PAGE_MAX_SIZE,
						Math.min((i + 1) * PAGE_MAX_SIZE, packageItems.size()));
				final GridView grid = new GridView(context);
				TextView emptyView = new TextView(context);
				emptyView.setText("你的背包事空的");
				grid.setEmptyView(emptyView);
				packageAdapter = new PackageAdapter(context, subList);
				grid.setAdapter(packageAdapter);
				grid.setNumColumns(5);
				grid.setCacheColorHint(0x00000000);
				grid.setSelector(new ColorDrawable(0x00000000));
				grid.setGravity(Gravity.CENTER);
				mScrollLayout.addView(grid);
				pageControl.addView(initPageIndicator(context));
				grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
						// A package tap records the item in the static selectPackageInfo, shows
						// its description and redraws the page.
						selectPackageInfo = (PackageUserInfo) adapter.getItemAtPosition(index);
						showGiftDetailView(selectPackageInfo, 1);
						if (adapter.getAdapter() instanceof PackageAdapter) {
							PackageAdapter adapter2 = (PackageAdapter) adapter.getAdapter();
							adapter2.notifyDataSetChanged();
						}
					}
				});
				if (NewbieGiftGuide.showing) {
					// While the newbie guide is showing, the first cell is selected and pointed at
					// once the grid has laid out its children. The listener then removes itself.
					grid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							if (grid.getChildCount() > 0) {
								ViewGroup linearLayout = (ViewGroup) grid.getChildAt(0);
								if (linearLayout.getChildCount() > 0) {
									grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
									View targetView = linearLayout.getChildAt(0);
									NewbieGiftGuide.setTarget(targetView);
									grid.performItemClick(targetView, 0, 0);
								}
							}

						}
					});
				}
			}
			if (pageControl.getChildCount() > 0) {
				ImageView imageView = (ImageView) pageControl.getChildAt(0);
				imageView.setImageResource(R.drawable.live_sdk_page_indicator);
			}
			// Unlike on the gift pages, changing page here keeps selectPackageInfo.
			mScrollLayout.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {

				@Override
				public void onScreenComplete(int currentIndex) {
					int count = pageControl.getChildCount();
					for (int i = 0; i < count; i++) {
						ImageView imageView = (ImageView) pageControl.getChildAt(i);
						imageView
								.setImageResource(i == currentIndex ? R.drawable.live_sdk_page_indicator
										: R.drawable.live_sdk_page_indicator_focused);
					}
					GridView grid = (GridView) mScrollLayout.getChildAt(currentIndex);
					if (grid != null && grid.getAdapter() instanceof PackageAdapter) {
						PackageAdapter adapter = (PackageAdapter) grid.getAdapter();
						adapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onScreenChange(int currentIndex) {

				}
			});

			// Returns to the first page without checking the pager's width, unlike initGiftPage.
			mScrollLayout.setmCurScreen(0);
			mScrollLayout.snapToDestination();
		}

	}

	/**
	 * Dots start with the non-current drawable and 5-pixel margins; the caller marks the first one
	 * as current.
	 */
	private ImageView initPageIndicator(Context context) {
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imageViewLp.setMargins(5, 5, 5, 5);
		imageView.setLayoutParams(imageViewLp);
		imageView.setImageResource(R.drawable.live_sdk_page_indicator_focused);
		return imageView;
	}

	/**
	 * 点击礼物(GridView)显示或隐藏 详细信息.<br>
	 * 
	 */
	final void showGiftDetailView(GiftInfo defaultGiftInfo) {
		// Type "21" labels the gift as special and "19" as lucky; anything else, including a null
		// type, gets the regular label. Pipe characters in the description become line breaks, so
		// "a|b" shows as two lines; the backslashes escape the pipe for the regex.
		if (defaultGiftInfo != null) {
			view_gift_comment.setVisibility(View.VISIBLE);
			if (defaultGiftInfo.getType() != null && defaultGiftInfo.getType().equals("21")) {
				tv_name.setText(R.string.gift_cz_special);
			} else if (defaultGiftInfo.getType() != null && defaultGiftInfo.getType().equals("19")) {
				tv_name.setText(R.string.gift_cz_lucky);
			} else {
				tv_name.setText(R.string.gift_cz_check_gift);
			}
			if (defaultGiftInfo.getTypeDescription() != null) {
				String str = defaultGiftInfo.getTypeDescription().replaceAll("\\|", "\n");
				tv_content.setText(str);
			} else {
				tv_content.setText("");
			}
		} else {
			view_gift_comment.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 点击背包中(GridView)显示或隐藏 详细信息.<br>
	 * 
	 * @param packageUserInfo
	 */
	final void showGiftDetailView(PackageUserInfo packageUserInfo, int i) {
		// Uses the same labelling and description handling as the GiftInfo overload, reading the
		// package item's type instead.
		if (packageUserInfo != null) {
			view_gift_comment.setVisibility(View.VISIBLE);

			if (packageUserInfo.getItemType() != null && packageUserInfo.getItemType().equals("21")) {
				tv_name.setText(R.string.gift_cz_special);
			} else if (packageUserInfo.getItemType() != null && packageUserInfo.getItemType().equals("19")) {
				tv_name.setText(R.string.gift_cz_lucky);
			} else {
				tv_name.setText(R.string.gift_cz_check_gift);
			}
			if (packageUserInfo.getTypeDescription() != null) {
				String str = packageUserInfo.getTypeDescription().replaceAll("\\|", "\n");
				tv_content.setText(str);
			} else {
				tv_content.setText("");
			}
		} else {
			view_gift_comment.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 点击礼物后关闭对话框并回调.<br>
	 * 
	 * @param giftInfo
	 *            the Gift Info
	 */
	@Override
	public void onClickGift(GiftInfo giftInfo, int giftCount, Long receiverUserJid, String receiverUserName) {
		// Closes the dialog first, then forwards the gift and count. The receiver name passed on
		// is this dialog's receiverNackname, not the receiverUserName argument.
		dismiss();
		if (mGiftListener != null) {
			mGiftListener.onClickGift(giftInfo, giftCount, receiverUserJid, receiverNackname);
		}
	}

	/**
	 * 自定義礼物数量
	 * 
	 * @param parent
	 *            數量选择
	 */
	final void showWindow(View parent) {
		// A new popup and adapter are built on every tap of the count box.
		popupView = LayoutInflater.from(context).inflate(R.layout.live_sdk_gift_count_select_window, null);
		listView = (ListView) popupView.findViewById(R.id.live_sdk_listView);
		mGiftCountAdapter = new GiftCountAdapter(context, mGiftCountList);
		listView.setAdapter(mGiftCountAdapter);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 选择自定义礼物数量
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// With the background drawable set just above, outside touches can close the popup.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		int pW, pH;
		// 计算contentView的高宽
		popupWindow.getContentView().measure(0, 0);
		// measure(0, 0) passes UNSPECIFIED for both sides, so these are the content's natural
		// width and height.
		pW = popupWindow.getContentView().getMeasuredWidth(); // 获取宽度
		pH = popupWindow.getContentView().getMeasuredHeight(); // 获取高度
		Logger.log(TAG, "pW:" + pW + "--pH:" + pH);

		int[] location = new int[2];
		parent.getLocationOnScreen(location);

		// Places the popup with its bottom edge at the top of the count box and its centre on the
		// box's left edge. For example, a box at (300, 1500) and a 200x400 popup give (200, 1100).
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - pW / 2, location[1] - pH);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view, int index, long id) {
				final GiftCount picked = (GiftCount) parentView.getItemAtPosition(index);
				// Count 0 is the custom entry: a dialog asks for a number, and only a positive one
				// replaces mGiftCount. The custom value is not saved to preferences, so the next
				// dialog falls back to the last preset.
				if (picked.getCount() == 0) {
					new SelectGiftCountDialog(context, type, new OnViewIndexClickListener() {
						@Override
						public void onClick(View view, int giftCount) {
							if (giftCount > 0) {
								live_sdk_txt_count.setText(String.format(context.getString(R.string.total_of_some),
										giftCount));
								mGiftCount = new GiftCount(giftCount, giftCount + "");
							}
							if (popupWindow != null) {
								popupWindow.dismiss();
								popupWindow = null;
							}
						}
					}).show();
				} else {
					// A preset pick is stored as an index, which setGiftCountListData uses as the
					// default next time.
					mGiftCount = picked;
					live_sdk_txt_count
							.setText(String.format(context.getString(R.string.total_of_some), mGiftCount.getCount()));
					// 记住选择的礼物多少
					preferences.setSelectGiftPosition(index);
					if (popupWindow != null) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				}

			}
		});

	}

	/**
	 * Shared by every gift page's grid. Taps are ignored while the physical-gift panel is open;
	 * otherwise the tapped cell's type decides which static selection it fills.
	 */
	public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
			if (entityGiftDetailControl.isShowing()) {
				return;
			}
			final GiftInfo giftInfo = (GiftInfo) parent.getItemAtPosition(index);
			Logger.log("GiftMainMenuDialog", giftInfo.toString());
			if (!NetworkUtil2.isNetworkAvailable(context)) {
				ToastUtil.showToast(context, context.getString(R.string.network_error_promt));
				return;
			}
			if (giftInfo != null) {
				// 免费礼物
				if (giftInfo.getId() == -1) {
					// Id -1 marks the free gift. It is sent at once while today's sum is below the
					// daily limit and FenberixLive1.freeCount is positive, so sum 2 with limit 3
					// passes; a null sum or limit shows the used-up toast. Flow then continues
					// into the type checks below.
					if (FenberixLive1.freeGiftInfo.getDailySum() != null && FenberixLive1.freeGiftInfo.getDailyLimit() != null
							&& FenberixLive1.freeGiftInfo.getDailySum() < FenberixLive1.freeGiftInfo.getDailyLimit()) {
						if (FenberixLive1.freeCount > 0) {
							YayaLogic.consumeFreeGiftReq(roomId, preferences.getFenberixId(), preferences.getNickname(),
									receiver, receiverNackname, giftInfo.getName(), giftInfo.getIconUrl(), null);
							dismiss();
						}
					} else {
						ToastUtil.showToast(context, context.getString(R.string.free_gift_over));
					}
				}
				if ("1".equals(giftInfo.getNode())) {
					if (!"4".equals(giftInfo.getType()) && "1".equals(giftInfo.getType())) {
					}

				} else if (NetworkCodeMapper.toCode(roomType).equals(giftInfo.getType())) {
					// A regular gift is one whose type equals the room's network code; selecting
					// it clears the special selection.
					selectGiftInfo = giftInfo;
					specialGiftInfo = null;
					specialGiftInfo = null;
					if (parent.getAdapter() instanceof GiftInfoAdapter) {
						GiftInfoAdapter adapter = (GiftInfoAdapter) parent.getAdapter();
						adapter.notifyDataSetChanged();
					}
					showGiftDetailView(selectGiftInfo);
				} else if ("19".equals(giftInfo.getType())) {
					// 幸运礼物
					selectLuckyInfo = giftInfo;
					// Choosing a lucky gift clears the regular and special selections, so the
					// lucky button sends this one.
					specialGiftInfo = null;
					selectGiftInfo = null;
					if (parent.getAdapter() instanceof GiftInfoAdapter) {
						GiftInfoAdapter adapter = (GiftInfoAdapter) parent.getAdapter();
						adapter.notifyDataSetChanged();
					}
					showGiftDetailView(selectLuckyInfo);
				} else if ("21".equals(giftInfo.getType())) {
					// 专属礼物
					specialGiftInfo = giftInfo;
					// Choosing a special gift clears the lucky and regular selections.
					selectLuckyInfo = null;
					selectGiftInfo = null;
					if (parent.getAdapter() instanceof GiftInfoAdapter) {
						GiftInfoAdapter adapter = (GiftInfoAdapter) parent.getAdapter();
						adapter.notifyDataSetChanged();
					}
					showGiftDetailView(specialGiftInfo);
				} else if ("23".equals(giftInfo.getType())) {
					// 实物
					selectLuckyInfo = null;
					// A physical gift is not kept as a selection; it opens the detail panel
					// instead of the description view.
					selectGiftInfo = null;
					selectGiftInfo = null;
					entityGiftDetailControl.setGiftInfo(giftInfo);
					entityGiftDetailControl.show();
					showGiftDetailView((GiftInfo) null);
					if (parent.getAdapter() instanceof GiftInfoAdapter) {
						GiftInfoAdapter adapter = (GiftInfoAdapter) parent.getAdapter();
						adapter.notifyDataSetChanged();
					}

				}
			}
		}
	};

	/**
	 * 查询的货币类型
	 */
	private List<String> currencyType = new ArrayList<String>();

	/**
	 * 用户货币余额返回
	 */
	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp currencyResp) {
		// Only a successful response with a balance list is read; the type "1" balance is shown in
		// txt_yadou_balance.
		if (currencyResp != null && currencyResp.getResult().equals(AppConstants.CODE_SUCCESS)
				&& currencyResp.getBalances() != null) {
			for (int i = 0; i < currencyResp.getBalances().size(); i++) {
				UserBalance balance = currencyResp.getBalances().get(i);
				if ("1".equals(balance.getType())) {
					txt_yadou_balance.setText(balance.getBalance() / 1 + "");
				} else if ("2".equals(balance.getType())) {
				} else if ("31".equals(balance.getType())) {
				}
			}
		}
	}

	/**
	 * 背包返回
	 * 
	 * @param user
	 */
	public void onQueryUserPackageInfoRespMainThread(QueryUserPackageInfoResp user) {
		Logger.log("GiftMainMenuDialog", user.toString());
		// Package pages are fetched in a loop: each successful full response calls queryData again
		// for the next page.
		if (user.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			if (user.getResult().equals(AppConstants.CODE_SUCCESS)) {
				if (user.getPackageItems() != null) {
					// The first page replaces any old items; later pages append to them.
					if (page == 0) {
						this.packageItems.clear();
					}
					this.packageItems.addAll(user.getPackageItems());
					if (packageAdapter != null) {
						packageAdapter.notifyDataSetChanged();
					}
					page++;
					// With count 10 and 23 items, the first two responses each bring 10, raise
					// page and ask again. The third brings 3, so isPackageReadlly turns true and
					// the knapsack tab is rebuilt if it is checked.
					if (user.getPackageItems().size() == count) {
						queryData();
					} else {
						isPackageReadlly = true;
						if (this.rb_check_knapsack.isChecked()) {
							this.initPackagePage();
						}
					}
				} else {
					// A missing item list also ends the fetch, but no pages are rebuilt.
					isPackageReadlly = true;
				}

			} else {
				// A failed result shows the server message and stops paging; a failed resultCode
				// is dropped without any message.
				ToastUtil.showToast(context, user.getMsg());
			}
		}
	}

	/**
	 * 使用背包礼物返回
	 * 
	 * @param resp
	 */
	public void onUsePackageItemRespMainThread(UsePackageItemResp resp) {
		Logger.log("GiftMainMenuDialog", resp.toString());
		// A transport-level failure only shows its message, and the dialog stays open.
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(context, resp.getResultMsg());
			return;
		}
		// Success confirms with a toast and closes the dialog.
		if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			// 使用成功
			ToastUtil.showToast(context, context.getString(R.string.gift_success));
			dismiss();
			return;

		} else if (resp.getResult().equals(60003L)) {
			// Result 60003 keeps the picker open and shows an info dialog whose button does
			// nothing further.
			new SingleButtonDialog(context, context.getString(R.string.packet_use_info2), true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			}, type).show();
		} else {
			// Any other result shows the server message and closes the dialog.
			ToastUtil.showToast(context, resp.getMsg());
			dismiss();
		}
	}

	/**
	 * Refreshes only the adapter of the last-built gift page, which is the one giftInfoAdapter
	 * holds.
	 */
	public void onFreeGiftEventMainThread(FreeGiftEvent event) {
		// Until a gift page has been built, giftInfoAdapter is still null and nothing is refreshed.
		if (giftInfoAdapter != null) {
			giftInfoAdapter.notifyDataSetChanged();
		}
	}

}
