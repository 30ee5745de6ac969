/*
 * Lets the user pick one gift from a list shown in a dialog. The constructor stores the gift list
 * and listener, and onCreate inflates the layout and wires the views. BuyCarAdapter makes one row
 * per gift, showing its name with its day count and its price. A row's buy button hands that gift
 * to the listener and closes the dialog. The cancel button closes it through
 * CancelBuyCarClickListener without calling the listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class BuyCarDialog extends Dialog  {
	
	private Context context;
	/**
	 * The list is kept by reference and read by the adapter each time the list lays out, so it
	 * must be non-null: getCount calls size() on it.
	 */
	public BuyCarDialog(Context context, List<GiftInfo> gifts,BuyCarListener listener) {
		super(context, R.style.dialog);
		this.context = context;
		this.gifts = gifts;
		this.listener = listener;
	}
	
	/**
	 * May be null; a buy click then only dismisses the dialog.
	 */
	BuyCarListener listener;
	
	public interface BuyCarListener {
		
		void onBuyCar(GiftInfo gift);
		
	}
	
	private ListView listView;
	private TextView titleView;
	private Button cancelButton;

	
	private List<GiftInfo> gifts;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_car_dialog);
		initViews();
	}
	
	/**
	 * Must run after setContentView in onCreate, because every findViewById here reads the
	 * inflated buy_car_dialog layout.
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(TextUtil.getString2(R.string.select_motor_days));
		listView.setDivider(context.getResources().getDrawable(R.drawable.line_1));
		listView.setSelector(context.getResources().getDrawable(R.color.transparent));
		listView.setAdapter(new BuyCarAdapter());
		cancelButton.setOnClickListener(new CancelBuyCarClickListener(this));
	}
	
	class BuyCarAdapter extends BaseAdapter {

		private BuyCarAdapter() {}

		@Override
		public int getCount() {
			return gifts.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// Rows are created once and bound to their position's gift every time, so a reused
			// view shows and buys its own item.
			if(view == null) {
				// Inflated with no parent, so the row is created detached and the ListView
				// attaches it when getView returns it.
				view = LayoutInflater.from(context).inflate(R.layout.buy_car_list_item, null);
			}
			TextView nameView = (TextView) view.findViewById(R.id.tv_name);
			TextView priceView = (TextView) view.findViewById(R.id.tv_price);
			Button buyButton = (Button) view.findViewById(R.id.btn_buy);
			final GiftInfo info = gifts.get(position);
			// The day string resource is formatted with the gift's valid time and appended
			// straight after the name, with no separator added here.
			nameView.setText(info.getName() + context.getString(R.string.day,info.getValidTime()));
			// Division binds tighter than string concatenation, so the price is divided by 100
			// first and then joined to the currency label.
			priceView.setText(info.getPrice() / 100 + TextUtil.getString2(R.string.douya));
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed whether or not a listener was supplied.
					if(listener != null) {
						listener.onBuyCar(info);
					}
					dismiss();
				}
			});
			return view;
		}
		
	}

}
