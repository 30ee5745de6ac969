/*
 * Adapter for the pay channel list. CommonAdapter inflates layoutId for each RechargeItem, and
 * convert fills the icon and name of that row.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

/**
 * Rows of the recharge screen's pay channel list: the channel icon and name.
 */
class RechargeItemAdapter extends CommonAdapter<RechargeItem> {
	final RechargeMainActivity activity;

	RechargeItemAdapter(RechargeMainActivity activity, Context context, List<RechargeItem> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, RechargeItem item) {
		// The row layout passed as layoutId must contain iv_icon and tv_name, or these views are
		// not found.
		ImageView icon = holder.getView(R.id.iv_icon);
		TextView name = holder.getView(R.id.tv_name);
		icon.setImageResource(item.getIconResId());
		name.setText(item.getName());
	}
}
