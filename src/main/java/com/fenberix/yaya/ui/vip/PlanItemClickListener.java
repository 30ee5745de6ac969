/*
 * Makes a tapped VIP plan the only selected one: it clears every plan's flag in the fragment's
 * list, marks the tapped plan and redraws the grid.
 */
package com.fenberix.yaya.ui.vip;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPPlanInfo;

class PlanItemClickListener implements AdapterView.OnItemClickListener {

	final VipFragment outer;
	 
	PlanItemClickListener(VipFragment outer){
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		outer.clearSelection();
		QueryVIPPlanInfo info = outer.planList.get(position);
		info.setIsSelect(true);
		// Writes the same object back at its index.
		outer.planList.set(position, info);
		outer.adapter.notifyDataSetChanged();
	}
}
