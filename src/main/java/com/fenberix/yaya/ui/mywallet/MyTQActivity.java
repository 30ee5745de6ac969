/*
 * Shows the signed-in user's current privilege and lets them renew it for a chosen duration.
 * Loading runs as a chain of EventBus responses. loadData asks whether the user holds a privilege,
 * and a positive privilege id triggers a detail query. The detail response then fills the header,
 * price text, discount and duration grid through updateDetail. The grid's DayAdapter reads the
 * shared sonItems list and selectedIndex, and the renew button prices the selected duration with
 * the stored discount before sending the purchase. A successful purchase of goods type 12 restarts
 * the chain by querying the privilege again.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GetGiftInfoEvent;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetail;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QuerySonItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的特权页面
 */
public class MyTQActivity extends BaseActivity implements View.OnClickListener {

	private ImageView ivCar;
	private ImageView ivTqIcon;
	private ImageView ivTqIconTxt;
	private ImageView ivMedalIcon;
	private LinearLayout llBuyRequest;
	private TextView tvTqTxtColor;
	private TextView tvSendGiftDes;
	private Button btnContinue;
	private MyGridView gridView;
	private TextView tvEndTime;
	private TextView tvDzCount;// 打折数
	private RelativeLayout reLayout;// 显示内容
	private TextView emptyView;// 空白内容

	/**
	 * Formats the discount to one decimal place, so 85 from the server shows as 8.5.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.0");
	TextView tvOriginPrice;// 原价
	TextView tvRealPrice;// 现在

	DayAdapter adapter = null;
	/**
	 * Index into sonItems of the highlighted duration. It is -1 until a detail response with at
	 * least one duration arrives; updateDetail then sets it to 0 and DayAdapter highlights that
	 * cell.
	 */
	int selectedIndex = -1;
	/**
	 * The duration whose price the renew button charges; updateDetail sets it to the element at
	 * selectedIndex.
	 */
	QuerySonItemInfo selectedItem = null;
	/**
	 * Set in updateDetail from the server's integer discount divided by 100, so 85 becomes 0.85;
	 * while it stays 0 the renew button sends nothing.
	 */
	double discount = 0;// 此时是0--1
	String currencyType;// 货币类型
	/**
	 * Detail of the privilege being shown; onClick writes the chosen price and valid time into
	 * this same object before handing it to the purchase call.
	 */
	private QueryItemDetail queryItemDetail;
	/**
	 * Backing list of DayAdapter. It is cleared and refilled in place so the adapter keeps its
	 * reference, and notifyDataSetChanged must follow each change.
	 */
	private List<QuerySonItemInfo> sonItems = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_tq_main);

		// Each name is a handler prefix; the handler methods below add the MainThread suffix,
		// which asks EventBus to deliver them on the UI thread. Registration comes before loadData
		// so a response cannot arrive before the subscriber exists.
		EventBus.getDefault().register(this, "onQueryItemDetailResp");
		EventBus.getDefault().register(this, "onQueryUserPrivilegeResp");

		EventBus.getDefault().register(this, "onUserGiveGiftResp");

		// Views must be bound before loadData, which immediately toggles reLayout and emptyView.
		initViews();

		loadData();

	}

	/**
	 * 加载数据
	 */
	private void loadData() {

		// Without a connection no request is sent and only the network-error placeholder shows.
		if (NetworkUtil2.isNetworkAvailable(getContext())) {

			// Content stays hidden behind a loading placeholder until
			// onQueryUserPrivilegeRespMainThread decides what to show.
			reLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(R.string.loading);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);

			// 查询用户是否有特权
			String uuid = UuidUtil.generateUuid();
			// The user id is passed as both arguments, so the query concerns the signed-in user's
			// own privilege; the answer arrives in onQueryUserPrivilegeRespMainThread.
			TqLogic.queryUserHasTq(userSession.getUserId(), userSession.getUserId(), uuid);
		} else {
			reLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(R.string.network_error);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
		}

	}

	/**
	 * 初始化主界面
	 */
	private void initViews() {

		initTitleBar();

		reLayout = (RelativeLayout) findViewById(R.id.re_layout);
		emptyView = (TextView) findViewById(R.id.emptyView);
		ivTqIcon = (ImageView) findViewById(R.id.iv_tq_icon);
		ivTqIconTxt = (ImageView) findViewById(R.id.iv_tq_icon_txt);
		tvTqTxtColor = (TextView) findViewById(R.id.tv_tq_txt_color);
		tvSendGiftDes = (TextView) findViewById(R.id.tv_send_gift_des);
		ivCar = (ImageView) findViewById(R.id.iv_car);
		tvOriginPrice = (TextView) findViewById(R.id.tv_origin_price);
		tvRealPrice = (TextView) findViewById(R.id.tv_real_price);
		btnContinue = (Button) findViewById(R.id.btn_continue);
		tvDzCount = (TextView) findViewById(R.id.tv_dz_count);
		tvEndTime = (TextView) findViewById(R.id.tv_endtime);
		llBuyRequest = (LinearLayout) findViewById(R.id.ll_buy_request);
		ivMedalIcon = (ImageView) findViewById(R.id.iv_medal_icon);

		// The renew button stays hidden until a detail response has been displayed.
		btnContinue.setOnClickListener(this);
		btnContinue.setVisibility(View.GONE);

		gridView = (MyGridView) findViewById(R.id.gridview);

		// The adapter reads sonItems directly, so it starts empty and fills when updateDetail
		// refills the list.
		adapter = new DayAdapter(getContext());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new TQItemClickListener(this));

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {

		MyTitlebarView view = (MyTitlebarView) findViewById(R.id.tab_title_view);
		view.setTitle(getString(R.string.wallet_privilege));
		view.setLeftIcon(R.drawable.btn_back_n);
		view.setOnTitlebarListener(new TQTitleListener(this));
	}

	/**
	 * 事件监听回调方法: 用户是否有权限查询接口
	 * 
	 * @param resp
	 */
	public void onQueryUserPrivilegeRespMainThread(QueryUserPrivilegeResp resp) {
		// Two checks run in turn: getResultCode tells whether the request itself succeeded, and
		// getResult whether the user holds a privilege. Each failure shows its own placeholder.
		Logger.info("MyTQActivity", resp.toString());

		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(getContext(), resp.getResultMsg());
			reLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(resp.getResultMsg());
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
			return;
		}

		if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			// 有权限
			Integer privilegeId = resp.getPrivilegeId();
			if (privilegeId != null) {
				int id = privilegeId.intValue();
				if (id > 0) {
					// Only a positive privilege id leads to the detail query. The expire time is
					// forwarded as a string, and the loading dialog stays up until
					// onQueryItemDetailRespMainThread dismisses it.
					TqLogic.queryTqDetailReq(userSession.getUserId(), id, null, 0, 4, UuidUtil.generateUuid(), resp.getExpireTime() + "");
					reLayout.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					loadingDialog.show();
				}
			} else {
				// A success without a privilege id is treated the same as having no privilege.
				reLayout.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText(getString(R.string.have_no_privilege_please_buy_at_room));
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
			}
		} else {
			reLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(getString(R.string.have_no_privilege_please_buy_at_room));
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
			Logger.info("MyTQActivity", resp.getMsg());
		}
	}

	/**
	 * 事件监听回调方法: 查询商品详情
	 * 
	 * @param resp
	 */
	public void onQueryItemDetailRespMainThread(QueryItemDetailResp resp) {
		Logger.debug("onQueryItemDetailRespMainThread=", " " + resp);

		// Dismissed first so that every outcome below, including failure, clears the dialog shown
		// when the detail query was sent.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		// A failed request shows the network-error placeholder; the server message appears only as
		// a toast.
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(getContext(), resp.getResultMsg());
			reLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(R.string.network_error);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
			return;
		}

		if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {

			// expand is parsed with Long.valueOf and formatted by TimeUtil2 as a Chinese
			// year-month-day for the due-date line; a null or blank value hides that line.
			String expand = resp.getExpand();
			if (expand != null && expand.trim().length() > 0) {
				String formatChineseYmd = TimeUtil2.formatChineseYmd(Long.valueOf(expand));
				tvEndTime.setText(getString(R.string.due_time_tip) + formatChineseYmd);
				tvEndTime.setVisibility(View.VISIBLE);
			} else {
				tvEndTime.setVisibility(View.GONE);
			}

			queryItemDetail = resp.getQueryItemDetail();
			if (queryItemDetail != null) {
				reLayout.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);

				// Goods type 12 is what onUserGiveGiftRespMainThread checks to re-query the
				// privilege after a purchase, so this tag has to stay in step with that branch.
				queryItemDetail.setType("12");// 标记为特权商品类型
				updateDetail(queryItemDetail);
				btnContinue.setVisibility(View.VISIBLE);
				Logger.info("MyTQActivity", queryItemDetail.toString());
			}
		} else {
			// 没有权限,数据服务器异常等
			emptyView.setVisibility(View.VISIBLE);
			reLayout.setVisibility(View.GONE);
			emptyView.setText(getString(R.string.have_no_privilege_please_buy_at_room));
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_msg_icon, 0, 0);
			Logger.info("MyTQActivity", resp.getMsg());
		}
	}

	/**
	 * 更新查询详情数据结构到界面上
	 * 
	 * @param queryItemDetail
	 */
	private void updateDetail(QueryItemDetail queryItemDetail) {
		Logger.debug("update=", "" + queryItemDetail);
		String icon = queryItemDetail.getIconUrl();
		String ext_car = queryItemDetail.getExtEight();
		String ext_txt = queryItemDetail.getExtFive();
		String ext_Icon = queryItemDetail.getExtOne();
		// Only the icon and car image are turned into absolute URLs; extFive is loaded as given,
		// with a loading bar.
		icon = ImageUtil.toAbsoluteUrl(icon);
		ext_car = ImageUtil.toAbsoluteUrl(ext_car);

		if (ext_txt != null) {
			ImageLoaderUtils.displayImageWithOptions(ext_txt, ivTqIconTxt, DisplayOptions.loadingBarOptions());
		}
		if (ext_car != null) {
			ImageLoaderUtils.displayImage(ext_car, ivCar);
		}
		if (icon != null) {
			ImageLoaderUtils.displayImage(icon, ivTqIcon);
		}

		// extNine supplies the text of tvTqTxtColor and extOne its colour. An extOne that is
		// missing or lacks a leading # falls back to #434b5e, the same colour the grey segments of
		// the description use.
		String iconTxt = queryItemDetail.getExtNine();
		if (ext_Icon != null) {
			String lower = ext_Icon;
			if (!lower.startsWith("#")) {
				ext_Icon = "#434b5e";
			}
		} else {
			ext_Icon = "#434b5e";
		}
		
		String limitLevel = queryItemDetail.getLimitLevel(); //限制徽章等级
		// A limit level other than null or 0 greys out and disables the renew button when the
		// user's medal grade is known and lower, for example grade 3 against limit 5. An unknown
		// grade leaves the button enabled.
		if(limitLevel != null && !"0".equals(limitLevel)){ //限制等级
			if(limitLevel != null && FenberixLive1.medalGrade != null && FenberixLive1.medalGrade<Integer.valueOf(limitLevel)){
				btnContinue.setBackgroundResource(R.drawable.yaya_girl_info_text_bg);
				btnContinue.setClickable(false);
			}
		}else{
			llBuyRequest.setVisibility(View.GONE);
		}
		
		// This check runs last, so whether the medal requirement row shows depends only on a
		// non-blank medal icon URL, overriding the hiding above.
		String medalIconUrl = queryItemDetail.getMedalIcon(); // 限制徽章等级的URL
		if(medalIconUrl != null && medalIconUrl.trim().length()>0){ 
			llBuyRequest.setVisibility(View.VISIBLE);
			ImageLoaderUtils.displayImage(medalIconUrl, ivMedalIcon);
		}else{
			llBuyRequest.setVisibility(View.GONE);
		}
		
		
		// Currency code 1 uses the douya string, 2 coin, 27 gift_card, 31 jifen, and * no unit at
		// all; any other code keeps the douya default.
		String unit =TextUtil.getString2(R.string.douya);
		String type = queryItemDetail.getTqCurrenType();
		
		String mqPrice = queryItemDetail.getMqPrice();
		if (type != null && type.equals("1")) {// 豆芽
			unit = TextUtil.getString2(R.string.douya);
		} else if (type != null && type.equals("2")) {// 钻石
			unit = TextUtil.getString2(R.string.coin);
		} else if (type != null && type.equals("27")) {
			unit = TextUtil.getString2(R.string.gift_card);
		} else if (type != null && type.equals("31")) {
			unit = TextUtil.getString2(R.string.jifen);
		} else if (type != null && type.equals("*")) { //不限币种时，前端显示只显示数字，不显示任何单位
			unit = null;
		}

		String price = null;
		// For code 1 the stored amount is divided by 100 and rounded up, so "250" shows as 3.0
		// followed by the unit, because Math.ceil returns a double. Other codes show mqPrice as
		// given; with no unit it goes through the price_is string instead.
		if (type != null && type.equals("1")) {// 豆芽
			if(unit == null && mqPrice != null){
				Integer tempPrice = Integer.valueOf(mqPrice) ;
				price = getString(R.string.price_is, tempPrice == null ? " " : (Math.ceil((double)tempPrice/100)));
			}else if(unit != null && mqPrice != null){
				Integer tempPrice = Integer.valueOf(mqPrice) ;
				price = (tempPrice == null ? " " : Math.ceil((double)tempPrice/100) + unit);
			}
		} else {
			if(unit == null){
				price = getString(R.string.price_is, mqPrice == null ? " " : mqPrice);
			}else{
				price = (mqPrice == null ? " " : mqPrice + unit);
			}
		}

		// Built as HTML so the price and the last tip segment appear bold in a darker colour
		// between grey segments; price is inserted without escaping.
		String format = "<font color=#434b5e>"// 第一色值
			+ getString(R.string.send_over_once_tip1)
			+ "</font><font color=#040404><b>"// 第二色值
			+ price 
			+ "</b></font>"
			+ "<font color=#434b5e>"// 第一色值
			+ getString(R.string.send_over_once_tip2) 
			+ "</font>"
			+ "<font color=#040404><b>"// 第二色值
			+ getString(R.string.send_over_once_tip3)
			+ "</b></font>";
		tvSendGiftDes.setText(android.text.Html.fromHtml(format));
		tvTqTxtColor.setTextColor(Color.parseColor(ext_Icon));
		tvTqTxtColor.setText(iconTxt);

		List<QuerySonItemInfo> querySonItemInfos = queryItemDetail.getQuerySonItemInfos();
		// Cleared before refilling so a repeated detail response replaces the durations instead of
		// appending to them.
		sonItems.clear();
		if (querySonItemInfos != null && querySonItemInfos.size() > 0) {
			sonItems.addAll(querySonItemInfos);
		}

		if (sonItems != null && sonItems.size() > 0) {
			// The first duration is preselected so the renew button has an item to price without a
			// tap.
			selectedIndex = 0;// 默认首选日期
			selectedItem = sonItems.get(selectedIndex);
			adapter.notifyDataSetChanged();
		}

		if (selectedItem != null) {
			Integer _price = selectedItem.getPrice();
			Integer _discount = queryItemDetail.getDiscount();
			currencyType = queryItemDetail.getCurrencyType();
			// With _discount 85, discount becomes 0.85 for pricing and tvDzCount shows 8.5. A
			// value of 0 or below leaves the discount and price views untouched.
			if (_discount > 0) {
				discount = (double) _discount / 100;
				double _newPrice = ((double) _discount / 10);
				String _discountStr = priceFormat.format(_newPrice);
				tvDzCount.setText(_discountStr);

				if (_price > 0) {
					tvOriginPrice.setText("" + _price);
					tvRealPrice.setText("" + _price * discount);

					// currencyType picks the unit. For code 1, amounts are divided by 100 and
					// rounded up, so price 1000 at 0.85 shows 10.0 and 9.0. Other codes round up
					// the raw amount, giving 1000.0 and 850.0, and an unknown code uses the coin
					// unit.
					if (currencyType != null && currencyType.equals("1")) {
						tvOriginPrice.setText(Math.ceil((double)(_price)/100) + getString(R.string.douya));
						tvRealPrice.setText(Math.ceil((double)(_price * discount)/100) + getString(R.string.douya));
					} else if (currencyType != null && currencyType.equals("2")) {
						tvOriginPrice.setText(Math.ceil(_price) + getString(R.string.coin));
						tvRealPrice.setText(Math.ceil(_price * discount) + getString(R.string.coin));
					} else if (currencyType != null && currencyType.equals("27")) {
						tvOriginPrice.setText(Math.ceil(_price) + getString(R.string.gift_card));
						tvRealPrice.setText(Math.ceil(_price * discount) + getString(R.string.gift_card));
					} else if (currencyType != null && currencyType.equals("31")) {
						tvOriginPrice.setText(Math.ceil(_price) + getString(R.string.jifen));
						tvRealPrice.setText(Math.ceil(_price * discount) + getString(R.string.jifen));
					} else {
						// 未知, 按钻石
						tvOriginPrice.setText(Math.ceil(_price) + getString(R.string.coin));
						tvRealPrice.setText(Math.ceil(_price * discount) + getString(R.string.coin));
					}
				}

			}
		}
	}

	/**
	 * 事件监听回调方法: 购买礼物结果
	 * 
	 * @param resp
	 */
	public void onUserGiveGiftRespMainThread(UserGiveGiftResp resp) {
		Logger.info("MyTQActivity", "onUserGiveGiftRespAsync : " + resp);
		// A failed request only toasts the server message; nothing else in this handler runs.
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getResultMsg());
			return;
		}
		if (resp != null) {
			try {
				// On success, goods types 4, 6, 10 and 12 each toast the goods name with the
				// continue-success text; other types show nothing.
				if (LiveConstants.REQUEST_OK.equals(resp.getResult())) {
					if (resp != null && "4".equals(resp.getGoodsType())) {
						Toast.makeText(getContext(), resp.getGoodsName() + TextUtil.getString2(R.string.recharge_to_continue_success), Toast.LENGTH_SHORT).show();
					} else if (resp != null && "6".equals(resp.getGoodsType())) {
						Toast.makeText(getContext(), resp.getGoodsName() + TextUtil.getString2(R.string.recharge_to_continue_success), Toast.LENGTH_SHORT).show();
					} else if (resp != null && "10".equals(resp.getGoodsType())) {
						Toast.makeText(getContext(), resp.getGoodsName() + TextUtil.getString2(R.string.recharge_to_continue_success), Toast.LENGTH_SHORT).show();
					} else if (resp != null && "12".equals(resp.getGoodsType())) { // 12: 客户端设置的特权商品类型
						Toast.makeText(getContext(), resp.getGoodsName() + TextUtil.getString2(R.string.recharge_to_continue_success), Toast.LENGTH_SHORT).show();
						/**
						 * 购买成功之后，重新查询权限
						 */
						String uuid = LiveService1.TQ_HAS_UUID = UuidUtil.generateUuid();
						try {
							TqLogic.queryUserHasTq(userSession.getUserId(), userSession.getUserId(), uuid);
						} catch (Exception e) {
						}
					}
				} else {
					if (resp != null) {
						// Any other result shows a two-button dialog with the server message,
						// handled by MyTQRechargeListener.
						showConfirmDialog(resp.getMsg());
					} else {
						Toast.makeText(getContext(), getString(R.string.recharge_to_continue_fail), Toast.LENGTH_SHORT).show();
					}
				}
				// Independent of the toasts above, a non-empty goods id with result REQUEST_OK or
				// 19 posts GetGiftInfoEvent for that id. Types 4 and 6 also make FenberixLive1
				// reload its MatInfo list or user props when its instance exists.
				if (CharSequenceUtil.isNotEmpty(resp.getGoodsId())) {
					if ((LiveConstants.REQUEST_OK == resp.getResult() || 19L == resp.getResult().longValue())) {
						EventBus.getDefault().post(new GetGiftInfoEvent(resp.getGoodsId()));
						// 类型4: 重新获取 MatInfo 列表
						if ("4".equals(resp.getGoodsType())) {
							if (null != FenberixLive1.getInstance()) {
								FenberixLive1.getInstance().getMatInfoList(true);
							}
						}
						// 类型6: 刷新道具
						if ("6".equals(resp.getGoodsType())) {
							if (null != FenberixLive1.getInstance()) {
								FenberixLive1.getInstance().queryUserPropReq(true);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void showConfirmDialog(String msg) {
		// The activity serves both as the dialog's context and as the listener's argument.
		new DoubleButtonDialog(this, msg, TextUtil.getString2(R.string.cancel), TextUtil.getString2(R.string.confirm), new MyTQRechargeListener(this)).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_continue:

			// Checked before anything else so no purchase is attempted offline.
			if (!NetworkUtil2.isNetworkAvailable(getContext())) {
				ToastUtil.showToast(getContext(), getContext().getString(R.string.network_error_promt));
				return;
			}
			try {

				// A purchase is sent only when a detail, a selected duration and a positive
				// discount all exist. The chair info, when present, supplies an id and nickname to
				// the purchase; otherwise 0 and an empty name are sent.
				if (queryItemDetail != null && selectedItem != null && discount > 0) {

					// The charged price is the selected duration's price times the discount,
					// rounded up: 999 at 0.85 is 849.15, sent as 850. The price and the duration's
					// valid time are written into queryItemDetail itself, so each later purchase
					// overwrites them.
					double price = selectedItem.getPrice() * discount;
					price = Math.ceil(price);
					queryItemDetail.setPrice((int) price);
					Integer validTime = selectedItem.getValidTime();
					queryItemDetail.setValidTime(validTime);
					/**
					 * 购买特权
					 */
					GirlLogic.buyTqGift(queryItemDetail, getContext(), userSession.getUserInfo(), (null != FenberixLive1.chairInfo ? FenberixLive1.chairInfo.getFenberixId().longValue() : 0L), 1, (null != FenberixLive1.chairInfo ? FenberixLive1.chairInfo.getNickName() : ""));
				}
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Renders one cell per entry of the activity's sonItems list, reading selectedIndex to mark
	 * the chosen duration.
	 */
	class DayAdapter extends BaseAdapter {
		private Context context;

		public DayAdapter(Context context) {
			super();
			this.context = context;
		}

		@Override
		public int getCount() {
			return sonItems.size();
		}

		@Override
		public Object getItem(int position) {
			return sonItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder holder = null;
			// Cells are recycled: a new one is inflated only when no convertView is offered, and
			// the ViewHolder kept in its tag saves repeated view lookups.
			if (convertView == null) {
				view = View.inflate(context, R.layout.tq_check_day_item, null);

				holder = new ViewHolder();
				holder.button = (Button) view.findViewById(R.id.btn_sl);
				holder.priceView = (TextView) view.findViewById(R.id.tv_price);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			QuerySonItemInfo querySonItemInfo = sonItems.get(position);
			Integer validTime = querySonItemInfo.getValidTime();

			// Both branches write the same day text; only the selected state and text colour
			// differ between the cell at selectedIndex and the rest.
			if (selectedIndex == position) {
				holder.button.setSelected(true);
				holder.priceView.setTextColor(Color.parseColor("#ff00c3d5"));
				holder.priceView.setText(getString(R.string.day, validTime + ""));
			} else {

				holder.button.setSelected(false);
				holder.priceView.setTextColor(Color.parseColor("#ff9b9b9b"));
				holder.priceView.setText(getString(R.string.day, validTime + ""));
			}

			return view;
		}

		class ViewHolder {
			private Button button;
			private TextView priceView;
		}
	}

	/**
	 * Returns the activity itself, which the network checks, toasts and adapter use as their
	 * Context.
	 */
	public Context getContext() {
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate has already registered, so this only re-registers after onPause unregistered;
		// the isRegistered check avoids registering twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryItemDetailResp");
			EventBus.getDefault().register(this, "onQueryUserPrivilegeResp");
			EventBus.getDefault().register(this, "onUserGiveGiftResp");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This removes all three registrations made in onCreate. onResume registers them again,
		// so responses that arrive while paused are not delivered to this screen.
		EventBus.getDefault().unregister(this);
	}
}
