/*
 * Collects a lottery winner's name, phone and address and sends them as delivery details for one
 * lottery transaction. The transaction id and any known contact values come from the launching
 * intent and prefill the three edit fields. commitInfo checks each field, then hands the values to
 * LuckyLotteryLogic. The server reply comes back through EventBus to
 * onSaveLotteryDeliveryRespMainThread, which closes the screen on success. Title bar listeners are
 * built here with this activity.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.LuckyLotteryLogic;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.SaveLotteryDeliveryResp;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 填写幸运大转盘中奖接收信息
 * 
 */
public class LuckyLotteryCommitInfoActivity extends LuckyLotteryBaseActivity {
	public static final String TAG = LuckyLotteryCommitInfoActivity.class
			.getSimpleName();

	/**
	 * Sent with the delivery request; it stays null if the intent lacks the extra.
	 */
	private String lotteryTransactionId;
	EditText nameEdit, phoneEdit, addressEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_lottery_commit_info_layout);
		initViews();
		registerEventBus();
		// Must run after initViews, because it writes prefill values into edit fields created
		// there.
		readIntentExtras();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so the destroyed activity stops getting
		// responses.
		unregisterEventBus();
		super.onDestroy();
	}

	/**
	 * 从Intent中读取参数
	 */
	private void readIntentExtras() {
		if (getIntent() != null) {
			Intent intent = getIntent();
			// Read before the prefill checks; blank or missing name, phone and address leave their
			// fields empty for the user.
			this.lotteryTransactionId = intent
					.getStringExtra("lotteryTransactionId");

			String Name = intent.getStringExtra("Name");
			if (TextUtil.isNotBlank(Name)) {
				nameEdit.setText(Name);
			}

			String Tel = intent.getStringExtra("Tel");
			if (TextUtil.isNotBlank(Tel)) {
				phoneEdit.setText(Tel);
			}

			String Address = intent.getStringExtra("Address");
			if (TextUtil.isNotBlank(Address)) {
				addressEdit.setText(Address);
			}
		}
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void registerEventBus() {
		super.registerEventBus();
		// Subscribes by method-name prefix; the handler below uses the MainThread-suffixed name,
		// which EventBus delivers on the UI thread.
		EventBus.getDefault().register(this, "onSaveLotteryDeliveryResp");
	}

	@Override
	public void unregisterEventBus() {
		super.unregisterEventBus();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 绑定事件及初始化各个视图
	 */
	@SuppressLint("CutPasteId")
	@Override
	public void initViews() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(R.string.lucky_lottery_commit_title);
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setRightText(R.string.lucky_lottery_commit_btn_txt);
		titlebar.setOnLeftClickListener(new CommitInfoBackListener(this));
		titlebar.setOnRightClickListener(new CommitInfoRightClickListener(this));

		LinearLayout nameLayout = (LinearLayout) findViewById(R.id.lucky_lottery_commit_info_edit_name);
		TextView txt = (TextView) nameLayout
				.findViewById(R.id.lucky_lottery_commit_info_edit_item_name_tv);
		txt.setText(getResources().getString(
				R.string.lucky_lottery_commit_contact_name));
		nameEdit = (EditText) nameLayout
				.findViewById(R.id.lucky_lottery_commit_info_edit_item_et);
		nameEdit.setHint(R.string.lucky_lottery_commit_contact_name_hint);
		nameEdit.setSingleLine();
		nameEdit.addTextChangedListener(new CommitInfoNameWatcher(this));

		LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.lucky_lottery_commit_info_edit_phone);
		txt = (TextView) phoneLayout
				.findViewById(R.id.lucky_lottery_commit_info_edit_item_name_tv);
		txt.setText(getResources().getString(
				R.string.lucky_lottery_commit_contact_phone));
		phoneEdit = (EditText) phoneLayout
				.findViewById(R.id.lucky_lottery_commit_info_edit_item_et);
		phoneEdit.setHint(R.string.lucky_lottery_commit_contact_phone_hint);
		phoneEdit.setSingleLine();
		// Phone keypad input; the text is still only checked for blankness before submitting.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneEdit.addTextChangedListener(new CommitInfoPhoneWatcher(this));

		LinearLayout addressLayout = (LinearLayout) findViewById(R.id.lucky_lottery_commit_info_edit_address);
		txt = (TextView) addressLayout
				.findViewById(R.id.lucky_lottery_commit_info_edit_item_name_tv);
		txt.setText(getResources().getString(
				R.string.lucky_lottery_commit_contact_address));
		addressEdit = (EditText) addressLayout
				.findViewById(R.id.lucky_lottery_commit_info_edit_item_et);
		addressEdit.setHint(R.string.lucky_lottery_commit_contact_address_hint);
		// The address field is not single-line and shows at least three lines, for longer
		// addresses.
		addressEdit.setMinLines(3);
		addressEdit.addTextChangedListener(new CommitInfoAddressWatcher(this));

	}

	/**
	 * Checks name, phone, then address, stopping at the first blank one and toasting that field's
	 * hint; e.g. a filled name with an empty phone shows the phone hint and sends nothing.
	 */
	final void commitInfo() {
		String name = nameEdit.getText().toString().trim();
		if (!TextUtil.isNotBlank(name)) {
			ToastUtil.showToast(
					this,
					getResources().getString(
							R.string.lucky_lottery_commit_contact_name_hint));
			return;
		}

		String phone = phoneEdit.getText().toString().trim();
		if (!TextUtil.isNotBlank(phone)) {
			ToastUtil.showToast(
					this,
					getResources().getString(
							R.string.lucky_lottery_commit_contact_phone_hint));
			return;
		}

		String address = addressEdit.getText().toString().trim();
		if (!TextUtil.isNotBlank(address)) {
			ToastUtil
					.showToast(
							this,
							getResources()
									.getString(
											R.string.lucky_lottery_commit_contact_address_hint));
			return;
		}

		Log.i(TAG,
				String.format("CommitInfo={name=%s, phone=%s, address=%s}",
						name, phone, address));
		submitInfo(name, phone, address);
	}

	private void submitInfo(String name, String phone, String address) {
		// Fire-and-forget: the outcome arrives later through onSaveLotteryDeliveryRespMainThread,
		// not as a return value.
		LuckyLotteryLogic.saveLotteryDeliveryReq(userSession.getUserId(),
				lotteryTransactionId, name, phone, address);
	}

	/**
	 * Status 1 toasts success and closes the screen; a null reply or status 0 toasts failure; any
	 * other nonzero status shows nothing and keeps the screen open.
	 */
	public void onSaveLotteryDeliveryRespMainThread(
			SaveLotteryDeliveryResp resp) {
		Log.d(TAG, String.format("SaveLotteryDeliveryResp=%s", resp));
		if (resp != null && resp.getReceiveStatus() != 0) {
			if (resp.getReceiveStatus() == 1) {
				ToastUtil.showToast(getContext(),
						TextUtil.getString2(R.string.post_success));
				finish();
			}
		} else {
			// 提交出错
			ToastUtil.showToast(getContext(),
					TextUtil.getString2(R.string.post_fail_try_again_later));
		}
	}
}
