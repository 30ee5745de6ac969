/*
 * Shows gifts in a grid, and each cell loads its icon from an absolute URL through the shared
 * ImageLoader. The highlighted cell is the one whose gift id equals the id of the static
 * LiveStarRoomActivity1.selectedGift. Changing that field therefore moves the highlight only after
 * the grid is redrawn with notifyDataSetChanged.
 */
package com.fenberix.yaya.ui.room.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.room.star.LiveStarRoomActivity1;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftGridAdapter extends BaseAdapter{
	
	private List<GiftInfo> gifts = new ArrayList<GiftInfo>();
	
	private Context context;

	
	public GiftGridAdapter(Context context, List<GiftInfo> gifts) {
		this.context = context;
		this.gifts = gifts;
	}

	public int getCount() {
		return gifts.size();
	}

	public Object getItem(int position) {
		return gifts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new GiftViewHolder();

            convertView = View.inflate(context, R.layout.live_sdk_star_gift_tables_gridview_item, null);
            mViewHolder.icon = (ImageView) convertView.findViewById(R.id.live_sdk_star_gift_icon_iv);
            mViewHolder.name = (TextView) convertView.findViewById(R.id.live_sdk_star_gift_name_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (GiftViewHolder) convertView.getTag();
        }
        
        GiftInfo item = gifts.get(position);
        if(item != null){
        	String iconUrl = item.getIconUrl();
        	// ImageUtil turns the stored URL into an absolute one before the asynchronous load
        	// replaces whatever the recycled cell showed.
        	ImageLoader.getInstance().displayImage(ImageUtil.toAbsoluteUrl(iconUrl), mViewHolder.icon, DisplayOptions.girlVoiceOptions());
        }
        
        // Selection is matched by id with equals, not by object identity, and a selected gift
        // without an id highlights nothing. Both branches set the state so a recycled cell drops
        // an old highlight.
        if(LiveStarRoomActivity1.selectedGift != null && LiveStarRoomActivity1.selectedGift.getId() != null
        		&& LiveStarRoomActivity1.selectedGift.getId().equals(item.getId())){
        	mViewHolder.icon.setSelected(true);
        } else {
        	mViewHolder.icon.setSelected(false);
        }

		return convertView;
	}
	
	class GiftViewHolder {
		private ImageView icon;
		private TextView name;
	}
}
