/*
 * Backs a three-column gift grid in which each GiftInfo fills one cell and the last row is padded
 * with empty cells so the grid ends on a full row. updateCounts must run after the list is set or
 * changed, because getCount returns the cached totalCount, which is 0 until then. getView reuses
 * cells through GiftViewHolder, picks a frame background by row, then either binds gift data or
 * hides the cell's contents for padding cells. Tapping a real cell opens its buy dialog through
 * GiftClickListener, which reads this adapter's context and giftListener.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class GiftGridAdapter2 extends BaseAdapter{

    /**
     * Cells per row; the padding math and the row tests in getView are derived from it.
     */
    private int columns = 3;
    
    /**
     * Count of cells in completely filled rows; positions at or beyond it lie in the last, partial
     * row.
     */
    private int fullRowCount;
    
    /**
     * Gifts plus padding cells, as reported by getCount.
     */
    private int totalCount;
    
    /**
     * Empty cells appended to complete the last row.
     */
    private int padding;

	public class GiftViewHolder{
		private FrameLayout frame;
		private ImageView icon;
		private TextView nameView;
		private TextView priceView;
		private TextView charmView;
		private TextView numberView;
		private ImageView invertedIcon;
		private LinearLayout explainLayout;
	}	

	private List<GiftInfo> gifts;
	Context context;
	private LayoutInflater inflater;
	com.fenberix.yaya.ui.dialog.BuyCarDialog.BuyCarListener giftListener;

	public GiftGridAdapter2(Context context, List<GiftInfo> gifts, com.fenberix.yaya.ui.dialog.BuyCarDialog.BuyCarListener giftListener) {
		this.context = context;
		this.gifts = gifts;
		this.inflater = LayoutInflater.from(context);
		this.giftListener = giftListener;
	}

    /**
     * Example: 7 gifts give 7 % 3 = 1, padding 2, totalCount 9 and fullRowCount 6, so positions 7
     * and 8 are empty. 6 gifts give padding 0 and totalCount 6. An empty list gives all zeros.
     */
    public void updateCounts(){
        int size = gifts.size();
        if(size % columns != 0){
        	padding = columns - (size % columns);
		}else{
			padding = 0;
		}
        totalCount = padding + size;
        fullRowCount = size / columns * columns;
    }
    
	@Override
	public int getCount() {
		return totalCount;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below gifts.size() have an entry; padding positions lie past the list
		// end.
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		GiftViewHolder giftviewholder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.girl_gift_item1, null);
			giftviewholder = new GiftViewHolder();
			giftviewholder.frame = (FrameLayout) convertView.findViewById(R.id.flayout_gift);
			giftviewholder.icon = (ImageView) convertView.findViewById(R.id.iv_gift_icon);
			giftviewholder.nameView = (TextView) convertView.findViewById(R.id.tv_gift_name);
			giftviewholder.numberView = (TextView) convertView.findViewById(R.id.tv_gift_number);
			giftviewholder.priceView = (TextView) convertView.findViewById(R.id.tv_gift_price);
			giftviewholder.charmView = (TextView) convertView.findViewById(R.id.tv_gift_charm);
			giftviewholder.invertedIcon = (ImageView) convertView.findViewById(R.id.iv_gift_inverted);
			giftviewholder.explainLayout = (LinearLayout) convertView.findViewById(R.id.ll_gift_explain_base);
			convertView.setTag(giftviewholder);
		}else{
			giftviewholder = (GiftViewHolder) convertView.getTag();
		}
		// Cells in the first row (positions 0 to 2) keep their current background. Later cells get
		// bg2 in the last partial row and the plain background otherwise, so 7 gifts give position
		// 4 the plain background and positions 6 to 8 bg2.
		if(position > columns - 1){
			if(position >= fullRowCount){
				giftviewholder.frame.setBackgroundResource(R.drawable.gift_nolights_bg2);
			}else{
				giftviewholder.frame.setBackgroundResource(R.drawable.gift_nolights_bg);
			}
		}
		// A recycled cell may carry a previous gift's icon, texts and listener, so padding cells
		// hide the parts and drop the click listener.
		if(position < gifts.size()){
			GiftInfo gift = gifts.get(position);
			giftviewholder.icon.setVisibility(View.VISIBLE);
			giftviewholder.explainLayout.setVisibility(View.VISIBLE);
			giftviewholder.invertedIcon.setVisibility(View.VISIBLE);
			String url = gift.getIconUrl();
			ImageLoaderUtils.displayImageWithOptions(url, giftviewholder.icon, DisplayOptions.loadingBarOptions());
			// A null name clears the text instead of leaving a recycled cell's old name.
			if (gift.getName() != null) {
				giftviewholder.nameView.setText(gift.getName());
			} else {
				giftviewholder.nameView.setText("");
			}

			if(gift.getPrice() != null){
				giftviewholder.numberView.setText(context.getString(R.string.select_use_time));
			} else {
				giftviewholder.numberView.setText(context.getString(R.string.select_use_time));
			}
			// A fresh listener on each bind ties the tap to the gift now shown in this cell.
			giftviewholder.frame.setOnClickListener(new GiftClickListener(this, gift));
		}else{
			giftviewholder.icon.setVisibility(View.GONE);
			giftviewholder.explainLayout.setVisibility(View.GONE);
			giftviewholder.invertedIcon.setVisibility(View.GONE);
			giftviewholder.frame.setOnClickListener(null);
		}
		return convertView;
	}

}
