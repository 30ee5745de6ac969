/*
 * Collects a contact name, phone and address for a mall purchase and sends them with the item as
 * an order. onCreate reads the item details from the Intent, builds the form and, when online,
 * requests the user's last delivery details, which onQueryUserDeliveryRespEventMainThread uses to
 * prefill the form. Confirm validates the fields and sends the order through YayaLogic, and
 * onMallOrderAddRespEventMainThread closes the screen on any reply. Replies arrive only while the
 * activity is registered with EventBus, from onCreate or onResume until onPause.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDelivery;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

public class AddUserInformation extends BaseActivity  implements OnClickListener{

	EditText nameInput, phoneInput, addressInput;
	private Button confirmButton;
	private String userTel;
	private Long belongId;
	private String itemName;
	private int price;
	private String mallType;
	private String currencyType;
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_buy_information);
		YayaApplication.addActivity(this);
		// The string is EventBus's method-name prefix. A method with that name plus the MainThread
		// suffix receives its response type on the UI thread, so the handlers below can touch
		// views directly.
		EventBus.getDefault().register(this, "onMallOrderAddRespEvent");
		EventBus.getDefault().register(this, "onQueryUserDeliveryRespEvent");
		readIntentExtras();
		initTitleBar();
		initViews();
		// Offline, the prefill request is never sent, so fillForm never runs and not even the
		// "tel" phone gets filled in.
		if (!NetworkUtil2.isNetworkAvailable(thisContext())) {
			ToastUtil.showToast(thisContext(), R.string.network_error);
		}else{
			loadLastBuyInformation();
		}
	};
	
	private void initTitleBar() {
		MyTitlebarView  titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.lucky_lottery_commit_title));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new FinishOnLeftClickListener(this));
	}

	private void initViews(){
		nameInput = (EditText) findViewById(R.id.et_name);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		addressInput = (EditText) findViewById(R.id.et_address);
		confirmButton = (Button) findViewById(R.id.btn_confrim);
		confirmButton.setOnClickListener(this);
		nameInput.addTextChangedListener(new InputLimitTextWatcher(this));
		phoneInput.addTextChangedListener(new NameInputWatcher(this));
		addressInput.addTextChangedListener(new IntroInputWatcher(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confrim:
			submitInformation();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Missing extras give null strings, 0 for belongId and -1 for price, and these go into the
	 * order unchanged.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		userTel = intent.getStringExtra("tel");
		belongId = intent.getLongExtra("belongId",0);
		itemName = intent.getStringExtra("itemName");
		price = intent.getIntExtra("price",-1);
		mallType = intent.getStringExtra("mallType");
		currencyType = intent.getStringExtra("currencyType");
	}
	
	/**提交资料**/
	private void submitInformation() {
		String phone = phoneInput.getText().toString().trim();
		String address = addressInput.getText().toString().trim();
		String name = nameInput.getText().toString().trim();
		
		// The checks run in a fixed order: phone present, phone format, address, then name. The
		// first failure shows its toast and returns, so each tap gives at most one message and
		// sends no request.
		if(CharSequenceUtil.isEmpty(phone)){
			Toast.makeText(thisContext(), R.string.phone_not_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		if(!TextUtil.isMobileNumber(phone)){
			Toast.makeText(thisContext(), R.string.phone_format_false, Toast.LENGTH_SHORT).show();
			return;
		}
		if(CharSequenceUtil.isEmpty(address)){
			Toast.makeText(thisContext(), R.string.address_no_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		if(CharSequenceUtil.isEmpty(name)){
			Toast.makeText(thisContext(), R.string.linkman_no_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		
		String deviceid = DeviceInfo.getDeviceId(thisContext());
		// The order is sent only when the Intent supplied currencyType; otherwise an argument
		// error toast appears and nothing is sent.
		if(CharSequenceUtil.isNotEmpty(currencyType)){
			if(currencyType.equals("31")){
				YayaLogic.setUserBuyInformation(userSession.getUser().getFenberixId(), belongId, address, name, phone, mallType, thisContext(), null, null, price, itemName,deviceid,currencyType);
			}else{
				YayaLogic.setUserBuyInformation(userSession.getUser().getFenberixId(), belongId, address, name, phone, mallType, thisContext(), null, null, price, itemName,deviceid,currencyType);
			}
		}else{
			ToastUtil.showToast(thisContext(), getString(R.string.argument_wrong));
		}
	}
	
	public void onMallOrderAddRespEventMainThread(MallOrderAddResp event){
		// getResultCode says whether the exchange itself worked (message from getResultMsg), and
		// getResult says whether the order was accepted (message from getMsg). Every branch calls
		// finish, so the form closes after any reply.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, event.getResultMsg());
			finish();
		}else {
			if (event.getResult() == AppConstants.CODE_SUCCESS) {
				String msg = event.getMsg();
				ToastUtil.showToast(thisContext(), msg);
				finish();
			}else{
				ToastUtil.showToast(thisContext(), event.getMsg());
				finish();
			}
		}
	}
	
	private void loadLastBuyInformation() {
		YayaLogic.getUserLastBuyInformation(userSession.getUser().getFenberixId());
	}
	
	/**查询初始化用户物流信息**/
	public void onQueryUserDeliveryRespEventMainThread(QueryUserDeliveryResp event){
		// Uses the same two status levels as the order reply, but no branch finishes. On failure
		// the form stays empty for manual entry.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, event.getResultMsg());
		}else{
			if (event.getResult() == AppConstants.CODE_SUCCESS) {
				fillForm(event.getUserDelivery());
			}else{
				ToastUtil.showToast(thisContext(), event.getMsg());
			}
		}
	}
	
	private void fillForm(QueryUserDelivery userDelivery){
		// A stored phone number wins. With no stored number, or no record at all, the phone passed
		// in as "tel" is used.
		if (userDelivery != null) {
			if(CharSequenceUtil.isEmpty(userDelivery.getTel())){
				phoneInput.setText(userTel);
			}else{
				phoneInput.setText(userDelivery.getTel());
			}
			nameInput.setText("" + userDelivery.getName());
			addressInput.setText("" + userDelivery.getAddress());
		}else{
			phoneInput.setText(userTel);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onCreate has already registered, so this guard skips registration on the first resume
		// and restores both handlers after onPause.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onMallOrderAddRespEvent");
			EventBus.getDefault().register(this, "onQueryUserDeliveryRespEvent");
		}
	};
	
	@Override
	protected void onPause() {
		super.onPause();
		// Drops both handlers at once, so a reply posted while the activity is paused does not
		// reach it.
		EventBus.getDefault().unregister(this);
	}
	
	final Context thisContext() {
		return this;
	}
}
