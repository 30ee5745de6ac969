/*
 * Grid adapter for the prizes on the egg detail screen: each cell loads the prize icon from its
 * URL and shows its name and quantity.
 */
package com.fenberix.yaya.ui.goldegg;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.PrizeItem;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

/**
 * The prizes won from an egg: icon, name and quantity of each.
 */
class PrizeGridAdapter extends CommonAdapter<PrizeItem> {
	final GoldEggDetailActivity activity;

	PrizeGridAdapter(GoldEggDetailActivity activity, Context context, List<PrizeItem> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, PrizeItem item) {
		ImageView icon = holder.getView(R.id.iv_icon);
		TextView name = holder.getView(R.id.tv_name);
		TextView count = holder.getView(R.id.tv_count);
		ImageLoaderUtils.displayImage(item.getItemIconUrl(), icon);
		name.setText(item.getItemName());
		// A null quantity leaves the label empty; a quantity of 3 shows as X3.
		count.setText(item.getQuantity() == null ? "" : "X" + item.getQuantity());
	}
}
