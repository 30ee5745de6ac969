/*
 * Item click listener for the fans list; it holds its activity but takes no action on any click.
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item点击监听器
 * 
 */
class FansItemClickListener implements AdapterView.OnItemClickListener {
	final FansActivity fansActivity;

	FansItemClickListener(FansActivity activity) {
		fansActivity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击条目时不做处理
	}

}
