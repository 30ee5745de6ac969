/*
 * Shows one gift with its icon, a chosen count and the total price. Tapping the count label opens
 * a popup list of preset counts, whose click listener writes back into the package-visible fields
 * selectedGift, selectedCount, countText, priceText and countPopup. The send button passes the
 * present and selectedCount to the GiftSendListener, and a tap on the root view dismisses the
 * dialog. onCreate must bind the views and set unitPrice before refreshGiftCounts computes the
 * first price.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.adapter.GiftCountAdapter;
import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingPresent;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 礼物赠送窗口
 */
public class GiftSendDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	private View rootView;
	private CrowdfundingPresent present;
	private ImageView iconView;
	TextView countText;
	private Button sendButton;
	TextView priceText;

	private View popupView;
	PopupWindow countPopup;
	private ListView  countListView;
	private GiftCountAdapter countAdapter;

	GiftCount selectedGift;
	/**
	 * Starts at 1 in refreshGiftCounts and is replaced by the popup listener when a preset is
	 * picked.
	 */
	Integer selectedCount;

	/**
	 * Price of a single gift, shown with two decimals after multiplying by the count.
	 */
	double unitPrice;

	private GiftSendListener sendListener;

	private ArrayList<GiftCount> giftCounts = new ArrayList<GiftCount>();

	public GiftSendDialog(Context context, CrowdfundingPresent present) {
		super(context, R.style.GiftMianMenuDialog);
		this.context = context;
		this.present = present;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.send_gift_view);

		countText = (TextView) findViewById(R.id.tv_count);
		iconView = (ImageView) findViewById(R.id.iv_icon);
		sendButton = (Button) findViewById(R.id.btn_send);
		rootView = findViewById(R.id.all_view);
		priceText = (TextView) findViewById(R.id.tv_price);

		// The icon is loaded only for a non-blank URL; otherwise the layout's own image stays.
		if(present != null && present.getItemIconUrl() != null && !present.getItemIconUrl().trim().equals("")){
			ImageLoaderUtils.displayImage(present.getItemIconUrl(), iconView);
		}

		countText.setText("1");

		countText.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		rootView.setOnClickListener(this);

		// Dividing by 100.0 keeps the fraction: an item price of 1990 gives 19.9. intValue drops
		// any fraction of the item price first.
		unitPrice = present.getItemPrice().intValue() / 100.0;

		// Needs priceText bound and unitPrice set, since it writes the first price.
		refreshGiftCounts();
	}

	public void setSendListener(GiftSendListener sendListener) {
		this.sendListener = sendListener;
	}

	public interface GiftSendListener {
		void onGiftSend(CrowdfundingPresent present, Integer count);
	}

	/**
	 * Rebuilds the seven presets 1, 10, 30, 66, 188, 520 and 1314, makes the first preset the
	 * selection, and resets the count and price to one gift.
	 */
	private void refreshGiftCounts() {
		giftCounts.clear();
		GiftCount gift = new GiftCount(1, getContext().getString(R.string.send_one));
		giftCounts.add(gift);
		selectedGift = gift;

		gift = new GiftCount(10, getContext().getString(R.string.send_ten));
		giftCounts.add(gift);
		
		gift = new GiftCount(30, getContext().getString(R.string.send_thirty));
		giftCounts.add(gift);
		
		gift = new GiftCount(66, getContext().getString(R.string.send_66));
		giftCounts.add(gift);
		
		gift = new GiftCount(188, getContext().getString(R.string.send_188));
		giftCounts.add(gift);
		
		gift = new GiftCount(520, getContext().getString(R.string.send_520));
		giftCounts.add(gift);
		
		gift = new GiftCount(1314, getContext().getString(R.string.send_1314));
		giftCounts.add(gift);

		selectedCount = 1;
		DecimalFormat df = new DecimalFormat("#.00");
		// With unitPrice 19.9 and count 1 this shows "19.90"; the leading-zero fix matches the
		// popup listener's.
		double totalPrice = unitPrice*selectedCount;
		if(df.format(totalPrice).startsWith(".")){
			priceText.setText("0"+df.format(totalPrice));
		}else{
			priceText.setText(df.format(totalPrice));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
				// Sending doesn't close the dialog, and without a listener the tap does nothing.
				if( sendListener != null ) {
					sendListener.onGiftSend(present, selectedCount);
				}
			break;
		case R.id.tv_count:
			showCountPopup(v);
			break;
		case R.id.all_view:
			dismiss();
			break;
		default:
			break;
		}

	}

	/**
	 * 赠送数量选择窗口
	 * @param parentView
	 */
	private void showCountPopup(View parentView) {
		// Each call inflates a new list and popup, so the preset list always reflects giftCounts.
		popupView = LayoutInflater.from(context).inflate(R.layout.live_sdk_gift_count_select_window, null);
		countListView = (ListView) popupView.findViewById(R.id.live_sdk_listView);
		countAdapter = new GiftCountAdapter(context,giftCounts);
		countListView.setAdapter(countAdapter);
		countPopup = new PopupWindow(parentView);
		countPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		countPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable and focusable lets a touch outside
		// the popup close it.
		countPopup.setBackgroundDrawable(new BitmapDrawable());
		countPopup.setOutsideTouchable(true);
		countPopup.setFocusable(true);
		countPopup.setContentView(popupView);
		int desWidth = countListView.getLayoutParams().width;
		// Centers the popup under the label: for a 100-pixel label and a 200-pixel list the x
		// offset is -100 + 50 = -50.
		countPopup.showAsDropDown(parentView, -desWidth / 2 + parentView.getWidth() / 2, 0);

		countListView.setOnItemClickListener(new GiftCountClickListener(this)); 
	}
	
}
