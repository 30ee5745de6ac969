/*
 * Feeds a list of gift-count options to a ListView, one plain TextView per row. The view is built
 * in code, so no layout resource is needed.
 */
package com.fenberix.live.sdk.lib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.model.GiftCount;

import java.util.List;

/**
 * 礼物数量选择列表的适配类：每行显示 "数量 名称"，数量为 0 的"其他"行只显示名称
 */
public class GiftCountAdapter extends BaseAdapter {

	private Context mContext;
	private List<GiftCount> mList;

	public GiftCountAdapter(Context context, List<GiftCount> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows nothing instead of failing.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// Only a recycled TextView is reused. Any other convertView is replaced by a new, fully
		// set-up TextView.
		if (convertView instanceof TextView) {
			textView = (TextView) convertView;
		} else {
			textView = new TextView(mContext);
			// The padding is 8dp turned into pixels. At density 2.0 this gives 16 px on each side.
			int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
			textView.setPadding(padding, padding, padding, padding);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}
		GiftCount giftCount = mList.get(position);
		// A count of 10 with the name "x" shows "10 x". A count of 0 or less shows the name alone.
		if (giftCount.getCount() > 0) {
			textView.setText(giftCount.getCount() + " " + giftCount.getName());
		} else {
			textView.setText(giftCount.getName());
		}
		return textView;
	}
}
