/*
 * Lists the quantity options for one gift. Each row shows "x" and the count, a title, and the
 * total cost as the gift price times the count with the currency name appended. The highlighted
 * row is the one whose position equals the static GiftPriceListDialog.selectedIndex, where -1
 * means nothing is selected. A selection change therefore shows only after the list is redrawn.
 */
package com.fenberix.yaya.ui.room.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.room.star.GiftPriceItem;
import com.fenberix.yaya.ui.room.star.GiftPriceListDialog;

import java.util.ArrayList;
import java.util.List;

public class StarPriceAdapter extends BaseAdapter{
	
	private List<GiftPriceItem> prices = new ArrayList<GiftPriceItem>();
	
	private Context context;
	
	public StarPriceAdapter(Context context, List<GiftPriceItem> prices) {
		this.context = context;
		this.prices = prices;
	}

	@Override
	public int getCount() {
		return prices.size();
	}

	@Override
	public Object getItem(int position) {
		return prices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new PriceViewHolder();

            convertView = View.inflate(context, R.layout.star_price_list_item, null);
            mViewHolder.amountText = (TextView) convertView.findViewById(R.id.live_sdk_star_amount_tv);
            mViewHolder.amountDesc = (TextView) convertView.findViewById(R.id.live_sdk_star_amount_des_tv);
            mViewHolder.totalPrice = (TextView) convertView.findViewById(R.id.live_sdk_all_price_tv);
            mViewHolder.rowLayout = (LinearLayout) convertView.findViewById(R.id.live_sdk_star_price_list_item_ll);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (PriceViewHolder) convertView.getTag();
        }
        
        GiftPriceItem item = prices.get(position);
        if(item != null){
        	GiftInfo gift = item.getGift();
        	if(gift != null){
        		Integer count = item.getCount();
        		String desc = item.getTitle();
        		
        		gift.getCurrencyType();
        		// Both branches compute the number before appending text, since + is evaluated
        		// left to right: price 10 and count 5 give "50" followed by the currency name.
        		if("1".equals(gift.getCurrencyType())){
        			mViewHolder.totalPrice.setText(gift.getPrice()/1*count + gift.getCurrencyName());
        		} else{
        			mViewHolder.totalPrice.setText(gift.getPrice()*count + gift.getCurrencyName());
        		}
        		
        		// A count of 5 is shown as "x5".
        		String amount = "x" + count;
        		mViewHolder.amountText.setText(amount);
        		mViewHolder.amountDesc.setText(desc);
        		
        		// Both branches set the state because rows are recycled; without the else, a
        		// reused row would keep an earlier highlight.
        		if(GiftPriceListDialog.selectedIndex != -1 && position == GiftPriceListDialog.selectedIndex){
        			mViewHolder.rowLayout.setSelected(true);
        		} else {
        			mViewHolder.rowLayout.setSelected(false);
        		}
        	}
        }

		return convertView;
	}
	
	/**
	 * Holds the row's child views, found once at inflation.
	 */
	class PriceViewHolder {
		TextView amountText;
		TextView amountDesc;
		TextView totalPrice;
		LinearLayout rowLayout;
	}

}
