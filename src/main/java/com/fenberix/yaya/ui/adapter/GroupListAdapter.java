/*
 * Lists groups from QueryGroupInfo, caching a GroupListViewHolder in each row's tag. Each row
 * shows the group icon, name, id, description and people count. Every text field has a fallback: a
 * single space for the name, a bare "ID : " prefix for the id, a string resource for the
 * description, and "0" for the count.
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
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

	private Context context;
	private List<QueryGroupInfo> groups;
	
	public GroupListAdapter(Context context, List<QueryGroupInfo> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getCount() {
		return groups.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		GroupListViewHolder holder;
		// The first use of a row inflates it and stores its holder in the tag; recycled rows read
		// the holder back.
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.group_list_item, null);
			holder = new GroupListViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.numView = (TextView) view.findViewById(R.id.tv_num);
			holder.idView = (TextView) view.findViewById(R.id.tv_id);
			holder.descriptionView = (TextView) view.findViewById(R.id.tv_description);
			view.setTag(holder);
		}else {
			holder = (GroupListViewHolder) view.getTag();
		}
		
		QueryGroupInfo groupInfo = groups.get(position);
		ImageLoaderUtils.displayImage(groupInfo.getGroupIconUrl(), holder.iconView, DisplayOptions
				.groupIconOptions());
		
		if(TextUtil.isNotBlank(groupInfo.getGroupName())) {
			holder.nameView.setText(groupInfo.getGroupName());
		}else {
			// A blank name is shown as a single space.
			holder.nameView.setText(" ");
		}
		
		if(groupInfo.getGroupId() != null) {
			// Example: group id 1024 shows as "ID : 1024"; a null id leaves only the prefix.
			holder.idView.setText("ID : "+groupInfo.getGroupId());
		}else {
			holder.idView.setText("ID : ");
		}
		
		if(TextUtil.isNotBlank(groupInfo.getDescription())) {
			holder.descriptionView.setText(groupInfo.getDescription());
		}else {
			// A blank description falls back to the group_description_null string resource.
			holder.descriptionView.setText(R.string.group_description_null);
		}
		
		if(groupInfo.getPeopleCount() != null) {
			// Concatenating with an empty string turns the count into text; for example, 7 shows
			// as "7", and a null count shows "0".
			holder.numView.setText(groupInfo.getPeopleCount()+"");
		}else {
			holder.numView.setText("0");
		}
		
		
		return view;
	}
	
	/**
	 * Holds one row's views; it is stored in the row's tag so recycled rows skip findViewById.
	 */
	private class GroupListViewHolder {
		ImageView iconView;
		TextView nameView;
		TextView numView;
		TextView idView;
		TextView descriptionView;
	}

}
