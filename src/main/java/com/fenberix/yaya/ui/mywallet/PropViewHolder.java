/*
 * Looks up the views of one prop list row once, in the constructor, and keeps them in public
 * fields so binding code can fill them without searching again.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.holder.BaseViewHolder;

public class PropViewHolder extends BaseViewHolder {
	
	public ImageView icon;
	public TextView name, date, count;
	public ImageView lineTop,lineBottom;
	
	/**
	 * itemView must be inflated from a layout that contains these ids. Any id the layout lacks
	 * leaves its field null.
	 */
	public PropViewHolder(View itemView) {
		super(itemView);
		this.icon = (ImageView) itemView.findViewById(R.id.iv_con);
		this.name = (TextView) itemView.findViewById(R.id.tv_name);
		this.date = (TextView) itemView.findViewById(R.id.tv_date);
		this.count = (TextView) itemView.findViewById(R.id.tv_count);
		this.lineTop = (ImageView) itemView.findViewById(R.id.line_top);
		this.lineBottom = (ImageView) itemView.findViewById(R.id.line_bottom);
	}
	
	
}
