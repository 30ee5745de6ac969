/*
 * Lists groups to join, caching a GroupJoinViewHolder in each row's tag. Each row shows the
 * group's icon, name, current and maximum member count, and id. The join button is set visible
 * only once setJoinListener has been called. Button clicks go through GroupJoinClickListener,
 * which reads joinListener at click time.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class GroupJoinAdapter extends BaseAdapter {

	private Context context;
	private List<GroupInfo> groups;
	
	/**
	 * Set to true by setJoinListener and never set back to false in this class.
	 */
	private boolean showJoinButton = false;
	/**
	 * Package-private so GroupJoinClickListener can read it when a click happens, which means a
	 * listener set after binding still receives clicks.
	 */
	GroupJoinListener joinListener;
	
	public GroupJoinAdapter(Context context, List<GroupInfo> groups) {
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
		GroupJoinViewHolder holder; 
		// The first use of a row inflates it and stores the holder in its tag; later uses reuse
		// that holder without looking the views up again.
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.group_get_item, null);
			holder = new GroupJoinViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.iv_group_icon);
			holder.nameView = (TextView) view.findViewById(R.id.tv_group_name);
			holder.countView = (TextView) view.findViewById(R.id.tv_group_count);
			holder.idView = (TextView) view.findViewById(R.id.tv_group_id);
			holder.joinButton = (Button) view.findViewById(R.id.btn_group_join);
			view.setTag(holder);
		}else {
			holder = (GroupJoinViewHolder) view.getTag();
		}
		
		GroupInfo groupInfo = groups.get(position);
		if(groupInfo.getIcon() != null) {
			ImageLoaderUtils.displayImageWithOptions(groupInfo.getIcon(), holder.iconView, DisplayOptions.groupHeadOptions());
		}
		
		holder.nameView.setText(groupInfo.getName());
		// Example: current count 12 and limit 50 display as "12/50".
		holder.countView.setText(groupInfo.getCurrent_count() + "/" + groupInfo.getNumber_limit());
		// Concatenating with an empty string turns the id into text before it is passed to
		// setText.
		holder.idView.setText(groupInfo.getGroupId()+"");
		
		// This branch only makes the button visible and never hides it.
		if(showJoinButton) {
			holder.joinButton.setVisibility(View.VISIBLE);
		}
		
		// A new listener is created on every bind so the click carries this row's GroupInfo.
		holder.joinButton.setOnClickListener(new GroupJoinClickListener(this, groupInfo));
		return view;
	}
	
	/**
	 * Registering a listener also turns on the join button for rows bound from now on.
	 */
	public void setJoinListener(GroupJoinListener joinListener) {
		this.joinListener = joinListener;
		showJoinButton = true;
	}
	
	/**
	 * Callback that receives the group whose join button was clicked.
	 */
	public interface GroupJoinListener {
		public void onGroupJoinClick(GroupInfo group);
	}

	public class GroupJoinViewHolder {
		ImageView iconView;
		TextView nameView;
		TextView countView;
		TextView idView;
		Button joinButton;
	}
}
