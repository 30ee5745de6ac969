/*
 * A plain RecyclerView.ViewHolder base that only passes the item view up to its superclass.
 */
package com.fenberix.yaya.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

}
