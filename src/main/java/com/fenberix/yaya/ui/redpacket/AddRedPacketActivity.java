/*
 * Lets the user set up a red packet for the owner id and type passed in the intent by choosing a
 * count, an amount and a description, then sends it and waits for the reply. count, price and
 * totalPrice are shared state: the mode switch and the submit step read them, and the text
 * watchers receive this activity. In random mode ("2") price holds the whole amount, and in even
 * mode ("1") it holds the amount per packet. Submitting sends price in hundredths through
 * RedPacketLogic. The reply arrives through EventBus on the main thread, and on success the
 * activity posts a notify event and closes.
 */
package com.fenberix.yaya.ui.redpacket;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AddRedPacketActivity extends BaseActivity implements View.OnClickListener{
	final String tag = AddRedPacketActivity.class.getSimpleName();
	/**
	 * Upper limit for the packet count: 100.
	 */
	private final int maxCount = 100;
	EditText countEdit,commonPriceEdit,randomPriceEdit;
	private long belongId;
	private String belongType;
	private TextView priceCommentText, priceChangeText, allPriceText;
	private View commonView, randomView;
	private Button addButton;
	/**
	 * 1平均发,2随机发
	 */
	String priceType = "2";//默认随机
	EditText contentEdit;//描述
	float price = 0;
	float totalPrice = 0;
	Integer count = 0;
	/**
	 * Amount ceiling: 1000000 - 100 = 999900.
	 */
	final private long maxPrice = 1000000-100L;
	private DecimalFormat priceFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_packet_add_activity);
		
		// -1 is the fallback when the intent carries no owner id, and in that case the screen
		// closes at once, before it registers for events.
		belongId = getIntent().getLongExtra("belongId", -1);
		belongType = getIntent().getStringExtra("belongType");
		if (belongId == -1) {
			finish();
			return;
		}
		
		// Given this method name, EventBus delivers AddRedPacketResp events to
		// onAddRedPacketRespMainThread on the main thread.
		EventBus.getDefault().register(this,"onAddRedPacketResp");
		initViews();
	}

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(R.string.red_packet_add);
		titlebar.setLeftText(getString(R.string.close));
		titlebar.setOnLeftClickListener(new TitlebarLeftClickListener(this));
	}
	
	private void initViews(){
		initTitleBar();
		findViewById(R.id.view_all).setOnClickListener(this);
		countEdit = (EditText) findViewById(R.id.et_count);
		commonPriceEdit = (EditText) findViewById(R.id.et_common_price);
		randomPriceEdit = (EditText) findViewById(R.id.et_random_price);
		contentEdit = (EditText) findViewById(R.id.et_content);
		
		priceCommentText = (TextView) findViewById(R.id.tv_price_comment);
		priceChangeText = (TextView) findViewById(R.id.tv_price_change);
		allPriceText = (TextView) findViewById(R.id.tv_all_price);
		// The starting total of 0 shows as "0.0" followed by the unit text.
		showTotalPrice(totalPrice);
		priceChangeText.setOnClickListener(this);
		
		addButton = (Button) findViewById(R.id.btn_add);
		// The button stays disabled until updateSubmitButton sees a nonzero count and a nonzero
		// price.
		addButton.setEnabled(false);
		addButton.setOnClickListener(this);
		commonView = findViewById(R.id.view_common);
		randomView = findViewById(R.id.view_random);
		
		contentEdit.addTextChangedListener(new DescriptionTextWatcher(this));
		countEdit.addTextChangedListener(new AddRedPacketCountWatcher(this));
		commonPriceEdit.addTextChangedListener(new AddRedPacketAmountWatcher(this));
		randomPriceEdit.addTextChangedListener(new AddRedPacketPriceWatcher(this));
		
		countEdit.setOnFocusChangeListener(new FocusSelectAllListener());
		commonPriceEdit.setOnFocusChangeListener(new FocusSelectAllListener());
		randomPriceEdit.setOnFocusChangeListener(new FocusSelectAllListener());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_price_change:
				// Switching to even mode turns the total into a per-packet amount. A total of 10
				// over 3 packets gives 3.333, which rounds to 3.33, and the total becomes 3.33 * 3
				// = 9.99. If there is no total, the branch only rounds the current price, or
				// clears the field when price is 0.
				if (priceType.equals("2")) {
					priceType = "1";
					commonView.setVisibility(View.VISIBLE);
					randomView.setVisibility(View.GONE);
					priceChangeText.setText(R.string.red_packet_change_random);
					priceCommentText.setText(R.string.red_packet_common_price);
					if (count != 0 && price != 0 && totalPrice != 0) {
						price =  (float)totalPrice / count;
						price = roundPrice(price);
						totalPrice = price * count;
						commonPriceEdit.setText(price + "");
						showTotalPrice(totalPrice);
					} else if (price != 0) {
						price = roundPrice(price);
						commonPriceEdit.setText(price + "");
					} else {
						price = 0;
						commonPriceEdit.setText("");
					}
				} else { //change to random
					priceType = "2";
					commonView.setVisibility(View.GONE);
					randomView.setVisibility(View.VISIBLE);
					priceChangeText.setText(R.string.red_packet_change_common);
					priceCommentText.setText(R.string.red_packet_random_price);
					// Switching back to random mode makes price the whole total again, rounded to
					// two decimals.
					if (count != 0 && price != 0 && totalPrice != 0) {
						price = totalPrice;
						showTotalPrice(totalPrice);
						price = roundPrice(price);
						Log.d(tag, "change price:" + price);
						randomPriceEdit.setText(price + "");
					} else if (price != 0) {
						price = roundPrice(price);
						randomPriceEdit.setText(price + "");
					} else {
						price = 0;
						randomPriceEdit.setText("");
					}
				}
			break;
			case R.id.btn_add:
				if (priceType.equals("2")) {
					// In random mode each packet must average at least 0.01. A total of 0.05 over
					// 10 packets gives 0.005, so the minimum-amount dialog shows instead of
					// sending.
					if (totalPrice / count < 0.01F) {
						new SingleButtonDialog(getContext(), R.string.red_packet_min_douya, false, null).show();
						return;
					}
				}
				String content = contentEdit.getText().toString();
				// An empty description is replaced by the hint text, and the reply handler applies
				// the same default so that the notify event carries the same text.
				if (!TextUtil.isNotBlank(content)) {
					content = getString(R.string.red_packet_hint);
				}
				Log.d(tag, "price:" + price);
				// The price is sent as an integer number of hundredths, rounded to the nearest one.
				int priceRequest = Math.round(price*100);
				// A price of 3.33 is sent as 333. In random mode this is the total, and in even
				// mode it is the per-packet amount.
				RedPacketLogic.addRedPacketReq(AddRedPacketActivity.this, userManager.getFenberixId(), belongId, belongType, content, "1", count, priceType, priceRequest);
				// The reply handler dismisses this dialog.
				progressDialog.show();
			break;
			case R.id.view_all:
				// Tapping the background hides the keyboard for all four input fields.
				if (contentEdit != null) {
					InputUtil.hideSoftInput(commonPriceEdit);
					InputUtil.hideSoftInput(contentEdit);
					InputUtil.hideSoftInput(countEdit);
					InputUtil.hideSoftInput(randomPriceEdit);
				}
			break;
		}
	}
	
	/**
	 * When a field gains focus, the cursor moves to the end of its current text and select-all is
	 * turned on for later focus gains.
	 */
	private class FocusSelectAllListener implements View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				switch (v.getId()) {
				case R.id.et_count:
					String countString = countEdit.getText().toString();
					countEdit.setSelectAllOnFocus(true);
					countEdit.setSelection(countString.length());
					break;
				case R.id.et_random_price:
					String priceString = randomPriceEdit.getText().toString();
					randomPriceEdit.setSelectAllOnFocus(true);
					randomPriceEdit.setSelection(priceString.length());
					break;
				case R.id.et_common_price:
					String commonPrice = commonPriceEdit.getText().toString();
					commonPriceEdit.setSelectAllOnFocus(true);
					commonPriceEdit.setSelection(commonPrice.length());
					break;
				}
			}
		}
	}
	/**
	 * Rounds the total to two decimals and appends the unit string. Nothing happens if the total
	 * text view has not been bound yet.
	 */
	void showTotalPrice(float total) {
		float roundPrice = roundPrice(total);
		if (allPriceText != null) {
			allPriceText.setText(roundPrice + getContext()
					.getString(R.string.douya));
		}
	}
	/**
	 * Rounds to two decimals by formatting and then parsing back. If parsing fails, it returns 0.
	 */
	private float roundPrice(float price) {
		// US symbols make the decimal mark '.', which Float.parseFloat needs. For example, 3.333
		// formats as "3.33".
		String priceString = priceFormat.format(price);
		float priceInt = 0;
		try {
			priceInt = Float.parseFloat(priceString);
		} catch(NumberFormatException e) {
		}
		return priceInt;
	}
	
	final void updateSubmitButton() {
		// The button is enabled only when both count and price are nonzero.
		if (count != 0 && price != 0) {
			addButton.setEnabled(true);
		} else {
			addButton.setEnabled(false);
		}
	}
	/**
	 * Handles the add reply. If checkResult returns true, handling stops. A success code with a
	 * packet id posts AddRedPacketNotify and closes the screen, result 9 opens the
	 * insufficient-funds dialog, and any other result shows the server's message.
	 */
	public void onAddRedPacketRespMainThread(AddRedPacketResp resp) {
		progressDialog.dismiss();
		if (GuildUtils.checkResult(resp, true, getContext())) {
			return;
		}
		if (GuildUtils.isSuccessCode(resp.getResult())) {
			// A success reply without a packet id leaves the screen open and posts nothing.
			if (resp.getPacketId() != null) {
				String content = contentEdit.getText().toString();
				if (!TextUtil.isNotBlank(content)) {
					content = getString(R.string.red_packet_hint);
				}
				EventBus.getDefault().post(new AddRedPacketNotify(belongType, belongId, resp.getPacketId(), content));
				finish();
			}
		} else if (resp.getResult().equals(9L)) {//金额不足
			new RedPacketNoMoneyDialog(getContext(), 0).show();
		} else {
			showToast(resp.getMsg());
		}
		return;
	}
}
