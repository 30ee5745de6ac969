/*
 * Lets the user send a chosen number of a vote's gift. onCreate binds the views, computes the unit
 * price, shows the icon and the one-gift cost, and builds the fixed count options with 1 selected.
 * Tapping the count opens a popup above it, and GiftCountSelectListener writes the new count,
 * selection and total back into this dialog's package-private fields. Send passes the vote and the
 * current count to the listener set by setListener; tapping all_view dismisses the dialog.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.lib.adapter.GiftCountAdapter;
import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SendGiftDialog extends Dialog implements View.OnClickListener  {
	
	private Context context;
	private GiftSendListener listener;
	private VoteResp vote;
	
	/**
	 * vote must be non-null, since onCreate reads its price and icon URL.
	 */
	public SendGiftDialog(Context context, VoteResp vote) {
		super(context, R.style.GiftMianMenuDialog);
		this.context = context;
		this.vote = vote;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voting_send_gift);
		countText = (TextView) findViewById(R.id.tv_count);
		iconView = (ImageView) findViewById(R.id.iv_icon);
		sendButton = (Button) findViewById(R.id.btn_send);
		allView = (View) findViewById(R.id.all_view);
		commentText = (TextView) findViewById(R.id.tv_comment);
		yadouText = (TextView) findViewById(R.id.tv_yadou);
		countText.setText("1");
		countText.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		allView.setOnClickListener(this);
		// The cast to double before dividing keeps the fraction: a present price of 250 gives 2.5,
		// not 2.
		unitPrice = (double) vote.getPresentPrice() / 100;
		ImageLoaderUtils.displayImage(vote.getPresentIconUrl(), iconView);
		DecimalFormat df = new DecimalFormat("#.00");
		// "#.00" drops the leading zero, so 0.5 formats as ".50" and the string with a leading 0
		// is used instead.
		if(df.format(unitPrice).startsWith(".")) {
			yadouText.setText(TextUtil.getFormattedString(R.string.use_0_douya, df.format(unitPrice)));
		}else {
			yadouText.setText(TextUtil.getFormattedString(R.string.use_douya, df.format(unitPrice)));
		}
		initGiftCounts();
	}
	
	/**
	 * countText, yadouText, selectedGift, giftCount, countPopup and unitPrice are package-private
	 * because GiftCountSelectListener updates them directly.
	 */
	TextView countText;
	private ImageView iconView;
	private Button sendButton;
	private View allView;
	private TextView commentText;
	TextView yadouText;
	
	public static interface GiftSendListener {
		
		void onGiftSend(VoteResp vote, Integer giftCount);
		
	}
	
	public void setListener(GiftSendListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_count:
			showCountPopup(v);
			break;
		case R.id.btn_send:
			// Sending does not close the dialog; what follows is up to the listener.
			if(listener != null) {
				listener.onGiftSend(vote,giftCount);
			}
			break;
		case R.id.all_view:
			dismiss();
			break;
		}
	}
	
	
	private View popupView;
	private ListView giftListView;
	private ArrayList<GiftCount> giftCounts = new ArrayList<GiftCount>();
	GiftCount selectedGift;
	/**
	 * Starts at 1 to match the "1" put in countText in onCreate.
	 */
	Integer giftCount = 1;
	PopupWindow countPopup;
	private GiftCountAdapter giftAdapter;
	
	
	/**
	 * List order is popup order. The first option also becomes selectedGift and giftCount, so the
	 * defaults are reset each time this runs.
	 */
	private void initGiftCounts() {
		giftCounts.clear();
		GiftCount one = new GiftCount(1, getContext().getString(R.string.send_one));
		giftCounts.add(one);
		selectedGift = one;
		GiftCount ten = new GiftCount(10, getContext().getString(R.string.send_ten));
		giftCounts.add(ten);
		GiftCount thirty = new GiftCount(30, getContext().getString(R.string.send_thirty));
		giftCounts.add(thirty);
		GiftCount c66 = new GiftCount(66, getContext().getString(R.string.send_66));
		giftCounts.add(c66);
		GiftCount c188 = new GiftCount(188, getContext().getString(R.string.send_188));
		giftCounts.add(c188);
		GiftCount c520 = new GiftCount(520, getContext().getString(R.string.send_520));
		giftCounts.add(c520);
		GiftCount c1314 = new GiftCount(1314, getContext().getString(R.string.send_1314));
		giftCounts.add(c1314);
		giftCount = 1;
	}
	
	double unitPrice;
	
	/**
	 * Each call inflates a fresh view, adapter and PopupWindow, so no popup state carries over
	 * between opens.
	 */
	private void showCountPopup(View anchor) {
		popupView = LayoutInflater.from(context).inflate(R.layout.live_sdk_gift_count_select_window2, null);
		giftListView = (ListView) popupView.findViewById(R.id.live_sdk_listView);
		giftAdapter = new GiftCountAdapter(context, giftCounts);
		giftListView.setAdapter(giftAdapter);
		countPopup = new PopupWindow(anchor);
		countPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		countPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a touch outside the popup
		// close it.
		countPopup.setBackgroundDrawable(new BitmapDrawable());
		countPopup.setOutsideTouchable(true);
		countPopup.setFocusable(true);
		countPopup.setContentView(popupView);
		// Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the view reports its natural
		// content size. The position below needs that size before the popup is shown.
		popupView.measure(0, 0);  
		int popupWidth = popupView.getMeasuredWidth(); 
		int popupHeight = popupView.getMeasuredHeight();
		Logger.debug("TEST", "popupHeight:" + popupHeight);
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// centre the popup horizontally over the anchor, 23dp above it
		countPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - DensityUtil.dip2px(context, 23));
		// The item listener is attached after showing; a pick closes the popup and clears
		// countPopup.
		giftListView.setOnItemClickListener(new GiftCountSelectListener(this));
	}
}
