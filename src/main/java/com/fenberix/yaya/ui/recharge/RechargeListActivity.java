/*
 * The recharge center, listing purchasable price points above a header for entering a custom
 * amount. onCreate registers for three replies, builds the title bar and list, then requests the
 * price points and the contact label. The price reply refills pricePoints, the list the
 * PricePointAdapter displays, and a failed load makes the empty view a retry button.
 * createPayOrder, used by the custom recharge button, shows the dialog and requests an order; the
 * order reply closes it and hands the returned transid to IAppPay.startPay with a
 * RechargeResultCallback.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iapppay.sdk.main.IAppPay;
import com.fenberix.network.http.ipay.GetAppPricesResp;
import com.fenberix.network.http.ipay.IAppPayConstans;
import com.fenberix.network.http.ipay.IAppPayLogic;
import com.fenberix.network.http.ipay.IAppPayOrderResp;
import com.fenberix.network.http.ipay.IAppPaypointInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelResp;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RechargeListActivity extends RechargeBaseActivity implements
		View.OnClickListener {
	public static final String TAG = RechargeListActivity.class.getSimpleName();
	private ListView listView;
	private View headerView;// 自定义金额部分
	private TextView emptyView;
	EditText priceEdit;// 自定义金额输入框
	private Button rechargeButton;// 自定义金额充值按钮
	private PricePointAdapter priceAdapter;
	private TextView qqView;
	private final int maxPrice = 500000;//50万
	/**
	 * Refilled in place, so the adapter built on this same list sees the new items after
	 * notifyDataSetChanged.
	 */
	private List<IAppPaypointInfo> pricePoints = new ArrayList<IAppPaypointInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_list_page);
		registerEventBus();
		setupTitleBar();
		setupListView();
		loadPricesAndLabel();
	}

	private void registerEventBus() {
		// All three registrations sit under one isRegistered check, and each name prefix pairs
		// with a MainThread handler below.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onGetAppPricesResp");
			EventBus.getDefault().register(this, "onQueryLabelResp");
			EventBus.getDefault().register(this, "onIAppPayOrderResp");
		}
	}

	// 查询标签响应事件
	@SuppressWarnings("unused")
	public void onQueryLabelRespMainThread(QueryLabelResp msg) {
		if (TextUtil.isNotBlank(msg.getValue())) {
			qqView.setVisibility(View.VISIBLE);
			qqView.setText(msg.getValue());
		}
	}
	
	// 创建订单响应
	@SuppressWarnings("unused")
	public void onIAppPayOrderRespMainThread(IAppPayOrderResp resp) {
		// The dialog opened by createPayOrder is closed whatever the result. A result of 0 with a
		// null transid starts no payment and shows no message.
		progressDialog.dismiss();
		if (resp.getResult() == 0) {
			if (resp.getTransid() != null) {
				IAppPay.startPay(RechargeListActivity.this, String.format(IAppPayConstans.PARAMS, resp.getTransid(), IAppPayConstans.APP_ID),
						new RechargeResultCallback(this));
			}
		} else {
			showToast("请求支付失败,请重新尝试");
		}
	}
		
	// 查询充值点列表
	@SuppressWarnings("unused")
	public void onGetAppPricesRespMainThread(GetAppPricesResp resp) {
		// Only -1 counts as a failed load, and only that case offers retry. A successful reply
		// with no points shows the no-data state without retry.
		if (resp.getResult() != -1) {
			// 0或其他
			if ((resp.getPaypointInfos()) != null
					&& resp.getPaypointInfos().size() > 0) {
				pricePoints.clear();
				pricePoints.addAll(resp.getPaypointInfos());
				priceAdapter.notifyDataSetChanged();
			} else {
				showEmptyState(R.drawable.no_data_icon,
						getString(R.string.current_have_no_data), false);
			}
		} else {
			showEmptyState(R.drawable.no_data_icon,
					getString(R.string.loading_error_refresh), true);
		}
	}

	private void loadPricesAndLabel() {
		IAppPayLogic.getAppPricesReq(getContext(), activityHelper.getFenberixId());
		// The loading state stays in the empty view until the price reply replaces it or the list
		// gets rows.
		showEmptyState(R.drawable.loading_data_icon, getString(R.string.loading), false);
		YayaLogic.queryLabelReq("1");
	}

	final void createPayOrder(int amountInt, Long payId) {
		progressDialog.show();
		// amountInt is in cents; TextUtil.formatPrice turns it into text, which is parsed back as
		// the double amount sent with the order.
		double amount = Double.valueOf(TextUtil.formatPrice(amountInt));
		IAppPayLogic.iPayOrderReq(getContext(), activityHelper.getFenberixId(), amount,payId);
	}


	private void showEmptyState(int resId, String text, boolean refresh) {
		emptyView.setText(text);
		// The drawable goes in the top position, above the text.
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		// Clicks on the empty view reach onClick's emptyView case only while retry is enabled;
		// otherwise the listener is cleared.
		if (refresh) {
			emptyView.setOnClickListener(this);
		} else {
			emptyView.setOnClickListener(null);
		}
	}

	private void setupTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText(R.string.top_up);
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setTitleListener(new RechargeListTitleListener(this));
	}

	private void setupListView() {
		listView = (ListView) findViewById(R.id.listView);
		emptyView = (TextView) findViewById(R.id.emptyView);
		// 顶部的自定义充值金额布局
		headerView = LayoutInflater.from(getContext()).inflate(
				R.layout.recharge_list_header, null);
		// Added as a non-selectable header, so tapping the custom amount area does not fire list
		// item clicks.
		listView.addHeaderView(headerView, null, false);
		listView.setEmptyView(emptyView);
		// A zero cache colour hint makes the list's scroll cache transparent.
		listView.setCacheColorHint(0);
		priceAdapter = new PricePointAdapter(this, pricePoints,
				R.layout.recharge_list_item);
		listView.setAdapter(priceAdapter);

		qqView = (TextView) findViewById(R.id.tv_qq);
		priceEdit = (EditText) headerView.findViewById(R.id.edit_price);
		rechargeButton = (Button) headerView.findViewById(R.id.btn_recharge);
		rechargeButton.setOnClickListener(this);
		priceEdit.addTextChangedListener(new RechargeAmountWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.emptyView:
			loadPricesAndLabel();
			break;
		case R.id.btn_recharge:// 自定义充值
			String amountString = priceEdit.getText().toString().trim();
			if (TextUtil.isNotBlank(amountString)) {
				try {
					float amountFloat = Float.parseFloat(amountString);
					// Zero and negative amounts are rejected here; non-numeric text such as "abc"
					// reaches the NumberFormatException toast instead.
					if (amountFloat <= 0) {
						showToastById(R.string.recharge_diy_price_no_be_0);
						return;
					}
					// The float multiply is rounded to the nearest cent, so 16.8f * 100, which is
					// 1679.9999, becomes 1680. Inputs below 0.005 become 0.
					int amountInt = Math.round(amountFloat * 100);
					// A null payId marks a custom amount that is tied to no price point.
					createPayOrder(amountInt, null);
				} catch (NumberFormatException e) {
					showToast("金额出错啦");
				}

			} else {
				showToastById(R.string.recharge_diy_price_no_be_null);
			}
			break;
		default:
			break;
		}
	}

	final void showDialog(String msg) {
		SingleButtonDialog dialog = new SingleButtonDialog(getContext(), msg, true, null);
		dialog.show();
	}

	/**
	 * Currency codes "1" and "64" are requested together, and the query is skipped when the stored
	 * user id is 0.
	 */
	final void queryCurrency() {
		List<String> currencys = new ArrayList<String>();
		currencys.add("1");
		currencys.add("64");
		if (activityHelper.getFenberixId() != 0) {
			UserLogic.queryUserCurrency(activityHelper.getFenberixId(), currencys);
		}
	}

	class PricePointAdapter extends CommonAdapter {
		final RechargeListActivity activity = RechargeListActivity.this;

		public PricePointAdapter(Context context, List<IAppPaypointInfo> datas, int layoutId) {
			super(context, datas, layoutId);

		}

		@Override
		public void convert(ViewHolder holder, Object item) {
			bindItem(holder, (IAppPaypointInfo) item);

		}

		public void bindItem(ViewHolder holder, final IAppPaypointInfo data) {
			holder.setText(R.id.tv_douya, String.valueOf(data.getReceiveNum()));
			// The amount is formatted through TextUtil.formatPrice and followed by the currency
			// unit string.
			String price = TextUtil.formatPrice((long) data.getRealMoney().intValue());
			holder.setText(R.id.tv_price, price + RechargeListActivity.this.getString(R.string.rmb));
			if (TextUtil.isNotBlank(data.getPointDesc())) {
				holder.setText(R.id.tv_comment, data.getPointDesc());
			} else {
				// The description is cleared explicitly, so a recycled row does not keep the text
				// of an earlier price point.
				holder.setText(R.id.tv_comment, "");
			}
			Button priceButton = (Button) holder.findView(R.id.btn_recharge);
			// A new listener is made on every bind and tied to this row's data, so a reused button
			// acts for the point it currently shows.
			priceButton.setOnClickListener(new RechargePointClickListener(this,data));
		}
	}

}
