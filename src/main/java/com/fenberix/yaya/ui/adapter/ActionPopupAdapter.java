/*
 * Adapts a list of ActionItem objects into popup rows, each row showing the item's icon and title
 * from the popupwindow_list_item layout.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;

import java.util.List;

public class ActionPopupAdapter extends BaseAdapter {

    private List<ActionItem> actions;

    private Context context;

    public ActionPopupAdapter(List<ActionItem> actions, Context context){
		this.actions = actions;
		this.context = context;
	}


	@Override
	public int getCount() {
		return actions.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A row is filled with its icon and title only in the branch that inflates a new view; a
		// convertView that is passed in is returned as it is.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.popupwindow_list_item, null);
			ImageView icon = (ImageView) convertView.findViewById(R.id.iv_head);
			TextView title = (TextView) convertView.findViewById(R.id.txt_title);
			
			// Both the image and the title come from the same position in the actions list.
			icon.setImageResource(actions.get(position).getImageId());
			title.setText(actions.get(position).getTitle());
		}
		
		return convertView;
	}

}
