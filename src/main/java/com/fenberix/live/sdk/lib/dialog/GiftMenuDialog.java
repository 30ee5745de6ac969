/*
 * Shows a bottom-anchored panel in a live room where the user picks a gift and a quantity and
 * sends them. onCreate registers three EventBus handlers, clears the shared
 * GiftMainMenuDialog.selectGiftInfo, builds the views, asks for the user's currency balances and
 * fills mList from a source chosen by roomType. Later gift-list events replace mList in place and
 * refresh the adapter. A tap on a gift stores it in GiftMainMenuDialog.selectGiftInfo, and the
 * count popup sets the static prevGiftCount. The give button hands both to the
 * OnClickGiftListener. dismiss unregisters every handler and clears the static mLauncher.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.adapter.GiftCountAdapter;
import com.fenberix.live.sdk.lib.adapter.GiftInfoListAdapter;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.live.sdk.logic.listener.event.GetGameGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetGiftInfosRespEvent;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.PwJfLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.callback.OnViewIndexClickListener;
import com.fenberix.yaya.ui.dialog.SelectGiftCountDialog;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.HorizontalListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播 赠送礼物主菜单
 */
public class GiftMenuDialog extends Dialog implements android.view.View.OnClickListener, OnClickGiftListener {

	private static final String TAG = "GiftMenuDialog";
	Context context;
	private GiftInfoListAdapter giftInfoAdapter;
	private HorizontalListView hlv_gift_list;
	private Button btn_recharge;
	private Button btn_give_gift;
	private LinearLayout addDy;
	AppPreferences preferences;
	Long receiver = null;
	/**
	 * Handed to GiftInfoListAdapter in initView and only ever cleared and refilled, never
	 * reassigned, so the adapter keeps seeing the current contents after notifyDataSetChanged.
	 */
	private List<GiftInfo> mList = new ArrayList<GiftInfo>();// 礼物列表
	Long roomId = 0L;
	// 数量相关数据
	TextView txt_gift_count;
	private ListView listView;
	private GiftCountAdapter mGiftCountAdapter;
	private ArrayList<GiftCount> mGiftCountList = new ArrayList<GiftCount>();
	/**
	 * Current quantity preset. It is restored from the saved list position in setGiftCountListData
	 * and replaced by whichever row is tapped in the count popup.
	 */
	GiftCount mGiftCount;
	private View popupView;
	PopupWindow popupWindow;

	// 剩余的雅斗
	private TextView txt_yadou_balance;
	private List<String> currencyType = new ArrayList<String>();// 要查询的货币类型
	private GiftInfo freeGift = new GiftInfo(-1L);// 虚拟的免费礼物对象
	private int roomType;// 房间类型
	private Window window = null;
	String receiverNackname;// 接收礼物的主播昵称
	private OnClickGiftListener mGiftListener;
	private String GIFT_UUID;// 赠送的礼物的唯一id
	/**
	 * Set in onCreate and reset to null in dismiss, so it is non-null only while a created panel
	 * has not been dismissed.
	 */
	public static GiftMenuDialog mLauncher = null;// 对外接口，用于存储创建的礼物面板dialog
	/** 上一次送礼的数量 */
	static int prevGiftCount = 1;

	/** 选择礼物的监听点击事件 */
	public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		// The free gift (id -1) and ordinary gifts are checked independently. A free gift whose
		// node is not "1" and whose type is 1, 10 or 13 is also recorded as selected after its
		// request is sent.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			GiftInfo info = (GiftInfo) parent.getItemAtPosition(position);
			if (info != null) {
				/* 判断是否为免费礼物 */
				if (info.getId() == -1) {
					// A null sum or limit also leads to the "over" toast. For example, sum 2 with
					// limit 3 passes, while sum 3 with limit 3 shows the toast.
					if (FenberixLive1.freeGiftInfo.getDailySum() != null && FenberixLive1.freeGiftInfo.getDailyLimit() != null
							&& FenberixLive1.freeGiftInfo.getDailySum() < FenberixLive1.freeGiftInfo.getDailyLimit()) {
						// With freeCount at 0 the tap does nothing at all: no request and no
						// toast.
						if (FenberixLive1.freeCount > 0) {
							YayaLogic.consumeFreeGiftReq(roomId, preferences.getFenberixId(),
									preferences.getNickname(), receiver, receiverNackname, info.getName(),
									info.getIconUrl(), null);
							dismiss();// 礼物送出之后隐藏礼物面板
						}
					} else {
						ToastUtil.showToast(context, context.getString(R.string.free_gift_over));
					}
				}
				/* 判断普通礼物 */
				if (!"1".equals(info.getNode())) {
					// Only types "1", "10" and "13" can be selected; other types and any gift
					// whose node is "1" are ignored. The adapter refresh redraws the rows after
					// the shared selection changes.
					if ("1".equals(info.getType())) {
						GiftMainMenuDialog.selectGiftInfo = info;
						if (parent.getAdapter() instanceof GiftInfoListAdapter) {
							((GiftInfoListAdapter) parent.getAdapter()).notifyDataSetChanged();
						}
					} else if ("10".equals(info.getType())) {
						GiftMainMenuDialog.selectGiftInfo = info;
						if (parent.getAdapter() instanceof GiftInfoListAdapter) {
							((GiftInfoListAdapter) parent.getAdapter()).notifyDataSetChanged();
						}
					} else if ("13".equals(info.getType())) {
						GiftMainMenuDialog.selectGiftInfo = info;
						if (parent.getAdapter() instanceof GiftInfoListAdapter) {
							((GiftInfoListAdapter) parent.getAdapter()).notifyDataSetChanged();
						}
					}

				}
			}
		}

	};

	/**
	 * preferences is assigned before setGiftCountListData runs because that method reads the saved
	 * preset position from it. getContext() works there because super has already run.
	 */
	public GiftMenuDialog(Context context, OnClickGiftListener mGiftListener, AppPreferences pre, Long roomId,
			int roomType, Long receiver) {
		super(context, R.style.GiftMianMenuDialog);
		this.context = context;
		this.receiver = receiver;
		this.mGiftListener = mGiftListener;
		this.preferences = pre;
		this.roomId = roomId;
		this.roomType = roomType;
		fenberixLive = FenberixLive1.getInstance();
		setGiftCountListData();
	}

	private FenberixLive1 fenberixLive;

	/**
	 * 设置数量列表数据
	 */
	private void setGiftCountListData() {
		// Clearing first stops repeated calls from adding the eight presets twice. The saved
		// position read at the end must be 0..7, otherwise get throws IndexOutOfBoundsException;
		// showWindow only ever stores 0..6.
		mGiftCountList.clear();
		GiftCount item1 = new GiftCount(1, "一心一意");
		mGiftCountList.add(item1);
		mGiftCount = item1;
		GiftCount item2 = new GiftCount(10, "十全十美");
		mGiftCountList.add(item2);
		GiftCount item3 = new GiftCount(30, "想你..");
		mGiftCountList.add(item3);
		GiftCount item4 = new GiftCount(66, "一切顺利");
		mGiftCountList.add(item4);
		GiftCount item5 = new GiftCount(188, "要抱抱");
		mGiftCountList.add(item5);
		GiftCount item6 = new GiftCount(520, "我爱你");
		mGiftCountList.add(item6);
		GiftCount item7 = new GiftCount(1314, "一生一世");
		mGiftCountList.add(item7);
		// A count of 0 marks the "other" row; showWindow opens a custom-quantity dialog for it
		// instead of using the count.
		GiftCount item8 = new GiftCount(0, getContext().getString(R.string.send_other));
		mGiftCountList.add(item8);
		// 选择上一次赠送礼物的数量
		mGiftCount = mGiftCountList.get(preferences.getSelectGiftPosition());
	}

	/**
	 * setContentView must come before initView, which looks up views from that layout. initView
	 * creates the adapter over the still-empty mList, so each branch below only has to notify it
	 * after filling the list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.live_sdk_gift_menu_dialog);
		mLauncher = this;
		// EventBus 2 finds handler methods by this name prefix, so the ...MainThread methods below
		// receive these events on the main thread.
		EventBus.getDefault().register(this, "onQueryUserCurrencyResp");
		EventBus.getDefault().register(this, "onGetGiftInfosRespEvent");
		EventBus.getDefault().register(this, "onGetGameGiftInfoRespEvent");
		// Clears any gift chosen in an earlier panel, so the give button cannot send a stale
		// selection.
		GiftMainMenuDialog.selectGiftInfo = null;
		windowDeploy();
		initView();

		// 获取接收礼物的主播昵称
		if (FenberixLive1.chairBaseInfo != null) {
			receiverNackname = FenberixLive1.chairBaseInfo.getNickName();
		}
		// 查询雅斗
		currencyType.clear();
		// Three currency types are requested, but onQueryUserCurrencyRespMainThread only displays
		// type "1".
		currencyType.add("1");
		currencyType.add("2");
		currencyType.add("31");
		// The balance query is skipped when there is no user id, and the balance text keeps its
		// layout value.
		if (preferences.getFenberixId() != null) {
			UserLogic.queryUserCurrency(preferences.getFenberixId(), currencyType);
		}
		// 根据房间类型,来匹配加载不同的礼物列表
		if (roomType == 5 || roomType == 6) {
			// Room types 5 and 6 list the first page of score gifts (offset 0, size 25) followed
			// by the personal gifts. Either part may be missing or empty.
			if (fenberixLive != null) {
				// 获取积分礼物
				List<GiftInfo> integralGiftInfoList = PwJfLogic.queryScoreGiftsReq(preferences.getFenberixId(), 0, 25);
				List<GiftInfo> personGiftInfoList = fenberixLive.getPersonGiftInfoList(true, null);
				mList.clear();
				if (integralGiftInfoList != null && integralGiftInfoList.size() > 0) {
					mList.addAll(integralGiftInfoList);
				}
				if (personGiftInfoList != null && personGiftInfoList.size() > 0) {
					mList.addAll(personGiftInfoList);
				}
				if (giftInfoAdapter != null) {
					giftInfoAdapter.notifyDataSetChanged();
				}
			}
		} else {
			if (fenberixLive != null) {
				mList.clear();
				// Room type 3 uses the game-room gift list; every other type falls through to the
				// ordinary gift list.
				if (roomType == 3) {
					List<GiftInfo> gameGiftInfoList = fenberixLive.getGameRoomGiftInfoList(true, null);
					mList.addAll(gameGiftInfoList);
					if (giftInfoAdapter != null) {
						giftInfoAdapter.notifyDataSetChanged();
					}
				} else {
					List<GiftInfo> list = fenberixLive.getGiftInfoList(true, null);
					mList.addAll(list);
					if (giftInfoAdapter != null) {
						giftInfoAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		hlv_gift_list = (HorizontalListView) findViewById(R.id.hlv_gift_list);
		btn_give_gift = (Button) findViewById(R.id.btn_give_gift);
		addDy = (LinearLayout) findViewById(R.id.add_dy);
		btn_recharge = (Button) findViewById(R.id.btn_recharge);
		txt_gift_count = (TextView) findViewById(R.id.txt_gift_count);
		txt_yadou_balance = (TextView) findViewById(R.id.txt_yadou_balance);
		txt_top = (TextView) findViewById(R.id.txt_top);

		btn_recharge.setOnClickListener(this);
		txt_top.setOnClickListener(this);
		btn_give_gift.setOnClickListener(this);
		txt_gift_count.setOnClickListener(this);
		// The adapter wraps mList itself rather than a copy of it.
		giftInfoAdapter = new GiftInfoListAdapter(context, mList);
		hlv_gift_list.setListAdapter(giftInfoAdapter);
		hlv_gift_list.setOnItemClickListener(listener);
		// The count is reset to the restored preset on every new panel, even if the last gift used
		// a custom count. For example, saved position 3 gives 66.
		prevGiftCount = mGiftCount.getCount();
		txt_gift_count.setText(mGiftCount.getCount() + "");
	}

	/**
	 * The recharge and give actions only proceed when redirectToLoginIfNeeded returns false.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 充值、跳转到充值中心
		case R.id.btn_recharge:
			if (!YayaApplication.redirectToLoginIfNeeded(context)){
				RechargeNavigator.startRechargeList(context);
				dismiss();
			}
			break;
		case R.id.txt_top:
			dismiss();
			break;
		// 点击数量选择弹窗
		case R.id.txt_gift_count:
			showWindow(v);
			break;
		// 发送选中的礼物信息
		case R.id.btn_give_gift:
			if (!YayaApplication.redirectToLoginIfNeeded(context)) {
				if (GiftMainMenuDialog.selectGiftInfo != null) {
					// dismiss does not clear GiftMainMenuDialog.selectGiftInfo, so the selection
					// is still available to the callback after the panel closes. The receiver id
					// and name passed come from FenberixLive1, not from the receiver field.
					dismiss();
					if (mGiftListener != null) {
						mGiftListener.onClickGift(GiftMainMenuDialog.selectGiftInfo, prevGiftCount,FenberixLive1.speakerId,FenberixLive1.speakerName);
						
					}
				} else {
					Toast.makeText(context, "请选择礼物.", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// 充值
		case R.id.add_dy:
			if (!YayaApplication.redirectToLoginIfNeeded(context)){
				RechargeNavigator.startRechargeList(context);
				dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * After this runs, none of the three event handlers receives events.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		EventBus.getDefault().unregister(this);
		mLauncher = null;
	}

	/**
	 * 设置大小
	 */
	public void windowDeploy() {
		// Spreads the window across the full display width and pins it to the bottom centre.
		window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		wl.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		wl.width = d.getWidth();
		window.setAttributes(wl);
	}

	/**
	 * Closes the panel first and then forwards all four values unchanged to the outer listener.
	 */
	@Override
	public void onClickGift(GiftInfo giftInfo, int count, Long id, String giftUUID) {
		dismiss();// 礼物送出之后隐藏礼物面板
		if (mGiftListener != null) {
			mGiftListener.onClickGift(giftInfo, count, id, giftUUID);
		}
	}

	private TextView txt_top;

	/** 数量选择的popupWindow */
	private void showWindow(View parent) {
		// A new popup and adapter are built on every tap. The list is fixed at 125 x 240 dp,
		// converted to pixels by DensityUtil.
		popupView = LayoutInflater.from(context).inflate(R.layout.live_sdk_gift_count_select_window, null);
		listView = (ListView) popupView.findViewById(R.id.live_sdk_listView);
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 125.0F), DensityUtil.dip2px(getContext(), 240.0F));
		listView.setLayoutParams(ll);
		
		mGiftCountAdapter = new GiftCountAdapter(context, mGiftCountList);
		listView.setAdapter(mGiftCountAdapter);
		popupWindow = new PopupWindow();
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background, outside touch and focus set, taps outside the popup and the back key
		// close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupView);
		int width = listView.getLayoutParams().width;
		int height = listView.getLayoutParams().height;

		// The popup sits at the top right of the parent's window, 10 px in from the right edge.
		popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 10, 0);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// 更新选择礼物数量信息
				mGiftCount = (GiftCount) adapter.getItemAtPosition(position);
				// The custom dialog only overwrites the count when the entered id is positive;
				// otherwise the previous count stays and is shown again. Entering 99 gives
				// prevGiftCount 99. The position is not saved here, so the next panel opens on the
				// last preset.
				if (mGiftCount.getCount() == 0) {
					// 自定义送礼物数量
					new SelectGiftCountDialog(context, 0, new OnViewIndexClickListener() {

						@Override
						public void onClick(View v, int id) {
							if (id > 0) {
								prevGiftCount = id;
							}
							txt_gift_count.setText("" + prevGiftCount);
							popupWindow.dismiss();
							// Dropping the reference is harmless because the next tap builds a
							// fresh popup.
							popupWindow = null;
						}

					}).show();
				} else {
					/* 预设送礼物的数量 */
					prevGiftCount = mGiftCount.getCount();
					// Saving the row index makes the next panel's setGiftCountListData restore
					// this preset.
					preferences.setSelectGiftPosition(position);
					txt_gift_count.setText("" + prevGiftCount);
					popupWindow.dismiss();
					popupWindow = null;
				}
			}

		});
	}

	/**
	 * Only a successful result with a balance list updates the view, and only the type "1" balance
	 * is written to the text.
	 */
	public void onQueryUserCurrencyRespMainThread(QueryUserCurrencyResp resp) {
		if (resp != null) {
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				List<UserBalance> balances = resp.getBalances();
				if (balances != null) {
					for (UserBalance balance : balances) {
						if ("1".equals(balance.getType())) {
							// 雅斗
							txt_yadou_balance.setText(balance.getBalance() / 1 + "");
						} else if ("2".equals(balance.getType())) {

						} else if ("31".equals(balance.getType())) {
						}
					}
				}

			}
		}
	}

	/** 获取普通礼物列表, 更新列表 */
	public void onGetGiftInfosRespEventMainThread(GetGiftInfosRespEvent event) {
		// A null or empty event list leaves the current gifts in place. Any non-empty list
		// replaces the whole list, whatever source roomType chose in onCreate.
		if (event.getGiftInfos() != null && event.getGiftInfos().size() > 0) {
			mList.clear();
			mList.addAll(event.getGiftInfos());
			if (giftInfoAdapter != null) {
				giftInfoAdapter.notifyDataSetChanged();
			}
		}
	}

	/** 获取游戏房间的礼物列表 */
	public void onGetGameGiftInfoRespEventMainThread(GetGameGiftInfoRespEvent event) {
		// Same replace-and-refresh rule as the ordinary gift event, applied to the game-room list.
		if (event.getGiftInfos() != null && event.getGiftInfos().size() > 0) {
			mList.clear();
			mList.addAll(event.getGiftInfos());
			if (giftInfoAdapter != null) {
				giftInfoAdapter.notifyDataSetChanged();
			}
		}
	}

}
