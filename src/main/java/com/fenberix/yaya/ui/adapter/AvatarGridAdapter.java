/*
 * Shows user avatars in a grid, capped at maxCount cells. Each cell is a square ImageView whose
 * side is the given width less 8 dp. The cell starts with a placeholder, and the user's icon URL
 * is loaded over it when one exists.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class AvatarGridAdapter extends BaseAdapter {

	private Context context;
	private List<QueryUserInfo> users;
	private AbsListView.LayoutParams itemParams;
	private int maxCount;
	
	public AvatarGridAdapter(Context context, List<QueryUserInfo> users, int width, int maxCount) {
		this.context = context;
		this.users = users;
		this.maxCount = maxCount;
		// Example: width 100 px at a density where 8 dp is 16 px gives an 84 × 84 px cell.
		int size = width - DensityUtil.dip2px(context, 8.0F);
		itemParams = new AbsListView.LayoutParams(size, size);
	}

	@Override
	public int getCount() {
		// With 6 users and maxCount 4, this returns 4, so only the first four users are ever
		// passed to getView.
		return users.size() > maxCount ? maxCount :users.size() ;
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
		// A new ImageView is built on every call and the recycled view argument is not reused.
		ImageView iconView = new ImageView(context);
		iconView.setLayoutParams(itemParams);
		// The placeholder stays visible when the user or its icon URL is null.
		iconView.setImageResource(R.drawable.default_bg_squ);
		
		QueryUserInfo userInfo = users.get(position);
		if(userInfo != null && userInfo.getIconUrl() != null) {
			ImageLoaderUtils.displayImageWithOptions(userInfo.getIconUrl(), iconView, DisplayOptions
			.buildOptions(R.drawable.default_bg_squ, 5));
		}
		
		return iconView;
	}

}
