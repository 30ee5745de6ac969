/*
 * A game card top-up form. It preselects the first card type and its first amount from
 * RechargeConfig, and the user can change both through RechargeOptionPopup and PriceListPopup. The
 * popups call back into onCarInfoSelect and onCarPriceSelect, which keep selectedCar,
 * selectedPrice and the price labels in step. A label request sent at creation fills the contact
 * text when its reply arrives, and submitRecharge checks the selections and the card fields before
 * logging a statistics event.
 */
package com.fenberix.yaya.ui.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelResp;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

public class RechargeGameCarActivity extends RechargeBaseActivity implements View.OnClickListener, RechargeOptionPopup.OptionSelectListener, PriceListPopup.PriceSelectListener {

	private Button rechargeButton;
	private EditText numberEdit;
	private EditText passwordEdit;
	private View priceSelectView;
	private RechargeOption selectedCar;
	/**
	 * The amount in hundredths of a yuan; updatePriceViews divides it by 100 for the yuan label,
	 * so 5000 shows as 50.
	 */
	private Integer selectedPrice;
	private TextView qqView;

	private TextView carNameView;
	private TextView carPriceView;
	private TextView carPriceView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.recharge_game_car_activity);
		// 默认选中第一种卡及其第一个面额
		selectedCar = RechargeConfig.cardTypes.get(0);
		selectedPrice = (Integer) selectedCar.getAmounts().get(0);
		// Registration comes before queryLabelReq, so the handler is in place when the label reply
		// is posted.
		registerEventBus();
		setupTitleBar();
		initViews();
		YayaLogic.queryLabelReq("1");
	}

	private void registerEventBus() {
		// The isRegistered check keeps a repeated call from registering this activity a second
		// time.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryLabelResp");
		}
	}

	@SuppressWarnings("unused")
	public void onQueryLabelRespMainThread(QueryLabelResp msg) {
		// A blank label leaves qqView with whatever visibility the layout gives it.
		if (TextUtil.isNotBlank(msg.getValue())) {
			qqView.setVisibility(View.VISIBLE);
			qqView.setText(msg.getValue());
		}
	}

	private void setupTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText(R.string.top_up);
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setTitleListener(new RechargeGameCarTitleListener(this));
	}

	private void initViews() {
		numberEdit = (EditText) findViewById(R.id.edit_number);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		rechargeButton = (Button) findViewById(R.id.btn_recharge);
		rechargeButton.setOnClickListener(this);

		qqView = (TextView) findViewById(R.id.tv_qq);
		carNameView = (TextView) findViewById(R.id.tv_car_name);
		carPriceView = (TextView) findViewById(R.id.tv_car_price);
		carPriceView2 = (TextView) findViewById(R.id.tv_car_price2);
		priceSelectView = findViewById(R.id.view_select_price);
		if (selectedCar != null) {
			carNameView.setText(selectedCar.getName());
		}
		if (selectedPrice != null) {
			updatePriceViews();
		}
		carNameView.setOnClickListener(this);
		priceSelectView.setOnClickListener(this);
	}

	@Override
	public void onCarInfoSelect(RechargeOption option) {
		// The price is compared before selectedCar is replaced. A card with a different price
		// resets the amount to the first entry of its own list, while a same-priced card keeps the
		// current amount.
		if (selectedCar.getPrice() != option.getPrice()) {
			selectedPrice = (Integer) option.getAmounts().get(0);
			updatePriceViews();
		}
		selectedCar = option;
		carNameView.setText(option.getName());
	}

	@Override
	public void onCarPriceSelect(Integer selectPrice) {
		selectedPrice = selectPrice;
		updatePriceViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_recharge:
			submitRecharge();
			break;
		case R.id.tv_car_name:
			new RechargeOptionPopup(this, this).showAt(v);
			break;
		case R.id.view_select_price:
			// The list offered is always that of the currently selected card.
			new PriceListPopup(this, selectedCar.getAmounts(), this).showAt(v);
			break;
		default:
			break;
		}
	}

	private void submitRecharge() {
		if (selectedCar == null) {
			showToastById(R.string.recharge_please_choose_one);
		} else if (selectedPrice == null) {
			showToastById(R.string.recharge_please_choose_price);
		} else {
			String number = numberEdit.getText().toString();
			String pwd = passwordEdit.getText().toString();
			// A blank number is rejected before the password is checked, so only one error toast
			// appears per tap.
			if (!TextUtil.isNotBlank(number)) {
				showToastById(R.string.card_number_no_be_null);
			} else if (!TextUtil.isNotBlank(pwd)) {
				showToastById(R.string.card_password_no_be_null);
			} else {
				StatEvents.logEvent(getContext(), StatEvents.eventCode101);
			}
		}
	}
	private void updatePriceViews() {
		// Integer division truncates, so 5050 shows as 50 yuan while the second label shows the
		// raw 5050.
		int price = selectedPrice.intValue() / 100;
		carPriceView.setText(getString(R.string.recharge_price_yuan, price));
		carPriceView2.setText(getString(R.string.recharge_price_hailibi,selectedPrice));
	}

}
