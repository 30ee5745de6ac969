/*
 * Shows one mall order in detail. onCreate takes the order id from the "id" extra and, when
 * online, asks YayaLogic for that order. The reply arrives in
 * onMallOrderDetailRespEventMainThread, which stores it in delivery and calls showDelivery.
 * showDelivery fills the text fields and dates, then applyDeliveryType uses the order's type to
 * choose between the address block, the CD-key block, or neither. Replies arrive only while the
 * activity is registered with EventBus, from onCreate or onResume until onPause.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallDelivery;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @desc 商城订单详情
 * 
 */
@SuppressLint("SimpleDateFormat")
public class IntegarMallNoteDetailyActivity extends BaseActivity {

	private Button backButton,copyCdKeyButton;

	private TextView orderNumberText, orderDescText, downDateText,sendDateText,addressText,remarkText;
	
	TextView cdKeyText;
	
	private LinearLayout addressLayout,cdKeyLayout;
	

	/**
	 * Set only by the reply handler. showDelivery and applyDeliveryType read it and need it to be
	 * non-null.
	 */
	private MallDelivery delivery;
	private long deliveryId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integeral_shop_note_detaily);
		YayaApplication.addActivity(this);
		EventBus.getDefault().register(this, "onMallOrderDetailRespEvent");
		// A missing extra gives -1, which is still sent as the order id.
		deliveryId = getIntent().getLongExtra("id", -1);
		initViews();
		loadDetail();
	}

	private void loadDetail() {
		// Offline, the method returns silently with no request and no message, and the views keep
		// their layout contents.
		if (!NetworkUtil2.isNetworkAvailable(thisContext())) {
			return;
		}
		if (userSession.getUser().getFenberixId() != null) {
			YayaLogic.queryShopNoteDetaily(userSession.getUser().getFenberixId(), deliveryId);
		}
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		copyCdKeyButton = (Button) findViewById(R.id.btn_copy_cdkey);
		orderNumberText = (TextView) findViewById(R.id.tv_order_number);
		orderDescText = (TextView) findViewById(R.id.tv_order_desc);
		downDateText = (TextView) findViewById(R.id.tv_date_down);
		sendDateText = (TextView) findViewById(R.id.tv_send_date);
		addressText = (TextView) findViewById(R.id.tv_adress);
		cdKeyText = (TextView) findViewById(R.id.tv_cdkey);
		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		cdKeyLayout = (LinearLayout) findViewById(R.id.ll_cd_key);
		remarkText = (TextView) findViewById(R.id.tv_order_remark);
		backButton.setOnClickListener(new NoteDetailCloseListener(this));
	}

	private void showDelivery() {
		String orderNubmer = delivery.getTransactionId();
		String downDate = delivery.getCreateTime();
		String sendDate = delivery.getDeliveryTime();
		String address = delivery.getAddress();
		String orderDetail = delivery.getItemDesc();
		String cdKey = delivery.getCdKey();
		String remark = delivery.getOrderRemark();
		String name = delivery.getName();
		String phone = delivery.getTel();

		// Each field is set only when the order has a non-empty value for it; otherwise the layout
		// text stays.
		if (!TextUtils.isEmpty(remark)) {
			remarkText.setText("" + remark);
		}
		if (!TextUtils.isEmpty(orderNubmer)) {
			orderNumberText.setText(orderNubmer);
		}
		if (!TextUtils.isEmpty(orderDetail)) {
			orderDescText.setText(orderDetail);
		}
		showDates(downDate, sendDate);
		applyDeliveryType(address, cdKey, name,phone);
	}

	private void applyDeliveryType(String address, String cdKey, String name, String phone) {
		
		// The trimmed type must be numeric text, or parseInt throws. Type 2 hides and clears both
		// blocks. Type 3 shows the CD key and its copy button, whose listener is attached only
		// here. Every other type shows the address block.
		if (Integer.parseInt(delivery.getType().trim()) == 2) {
			cdKeyLayout.setVisibility(View.GONE);
			addressText.setText("");
			addressLayout.setVisibility(View.GONE);
			cdKeyText.setText("");
			copyCdKeyButton.setVisibility(View.GONE);
		} else if (Integer.parseInt(delivery.getType().trim()) == 3) {
			cdKeyLayout.setVisibility(View.VISIBLE);
			addressText.setText("");
			addressLayout.setVisibility(View.GONE);
			cdKeyText.setText("" + cdKey);
			copyCdKeyButton.setVisibility(View.VISIBLE);
			copyCdKeyButton.setOnClickListener(new NoteDetailCopyListener(this));
		} else {
			addressLayout.setVisibility(View.VISIBLE);
			copyCdKeyButton.setVisibility(View.GONE);
			cdKeyLayout.setVisibility(View.GONE);
			// The address block is filled only when an address exists, as three lines: name,
			// phone, then address.
			if (!TextUtils.isEmpty(address)) {
				String addressTextTemp = name+"\n"+phone+"\n"+address;
				addressText.setText(addressTextTemp);
			}
		}
	}

	private void showDates(String downDate, String sendDate) {

		// Both dates use the same server format and are shown with a four-digit year and no
		// seconds. A parse failure prints a stack trace and leaves that date view unchanged.
		if (!TextUtils.isEmpty(downDate)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				long millis = sdf.parse(downDate).getTime();
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
				downDateText.setText(sdf2.format(new Date(millis)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!TextUtils.isEmpty(sendDate)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				long millis = sdf.parse(sendDate).getTime();
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
				sendDateText.setText(sdf2.format(new Date(millis)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onMallOrderDetailRespEventMainThread(MallOrderDetailResp event) {
		Log.d("IntegarShopNoteActivity", event.toString());
		// getResultCode says whether the exchange worked, and getResult whether the order came
		// back. Only success with a non-null order updates the screen; failures show a toast and
		// leave the screen open.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(thisContext(), event.getResultMsg());
		} else {
			if (event.getResult() == AppConstants.CODE_SUCCESS) {
				delivery = event.getMallDelivery();
				if (delivery != null) {
					showDelivery();
				}
			} else {
				ToastUtil.showToast(thisContext(), event.getMsg());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped on the first resume because onCreate has already registered; after onPause it
		// restores the handler.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onMallOrderDetailRespEvent");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// A reply posted while the activity is paused does not reach it.
		EventBus.getDefault().unregister(this);
	}

	final Context thisContext() {
		return this;
	}
}
