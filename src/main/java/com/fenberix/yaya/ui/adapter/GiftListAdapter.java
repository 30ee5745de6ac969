/*
 * Shows gift entries in a list where rows of type TYPE_HEAD act as section headers that
 * PinnedSectionListView keeps pinned at the top. Each row is inflated once from a layout that
 * holds three sections: a hot header, a normal header with a date, and a content block with game
 * icon, name, gift name and remaining ratio. On every bind, resetViews hides all three sections,
 * and then exactly one section is made visible from the item's type and position. setGifts swaps
 * in a new list and asks the list to redraw.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.NewsGiftInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.view.widget.PinnedSectionListView;

import java.util.List;

/**
 * 礼包列表适配器，头部类型的项可固定
 */
public class GiftListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * Used only to inflate row layouts.
	 */
	private Context context;
	/**
	 * Each entry's getType decides both how its row looks and whether it is pinned.
	 */
	private List<NewsGiftInfo> gifts;


	public GiftListAdapter(List<NewsGiftInfo> gifts, Context context){
		this.context = context;
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	/**
	 * Replaces the whole list, then notifyDataSetChanged makes the list view call getCount and
	 * getView again with the new data.
	 */
	public void setGifts(List<NewsGiftInfo> gifts) {
		this.gifts = gifts;
		notifyDataSetChanged();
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

		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.gift_best_item, null);

			holder.time = (TextView) convertView.findViewById(R.id.txt_time);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.name = (TextView) convertView.findViewById(R.id.txt_name);
			holder.giftName = (TextView) convertView.findViewById(R.id.txt_gift_name);
			holder.giftCount = (TextView) convertView.findViewById(R.id.txt_giftCount);
			holder.hasFlag = (ImageView) convertView.findViewById(R.id.iv_has);
			holder.contentView = convertView.findViewById(R.id.view_content);
			holder.hotView = convertView.findViewById(R.id.view_hot);
			holder.normalView = convertView.findViewById(R.id.view_normal);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        final NewsGiftInfo item = gifts.get(position);

		// Must run before any section is shown: reused rows still carry the visibility, icon and
		// flag of the last item they showed.
		holder.resetViews();
        // An entry without info keeps every section hidden and only writes a log line.
        if (item.getInfo() == null) {
        	Logger.log("TEST", "hahaha");
        } else {

        	// The "has" flag appears only when the gift's cd key is neither null nor empty.
        	if (item.getInfo().getCdKey() != null && !item.getInfo().getCdKey().equals("")) {
        		holder.hasFlag.setVisibility(View.VISIBLE);
        	}

    		// The first header in the list uses the hot layout; any later header shows the normal
    		// layout with the gift's date, e.g. a header at position 5 displays getDate.
    		if (item.getType() == NewsGiftInfo.TYPE_HEAD) {
    			if (position == 0) {
                    holder.hotView.setVisibility(View.VISIBLE);
    			} else {
    				holder.normalView.setVisibility(View.VISIBLE);
					holder.time.setText(item.getInfo().getDate());
    			}
    		} else {
				holder.contentView.setVisibility(View.VISIBLE);
				// The game icon and name are set only when game info exists; otherwise the default
				// group icon set by resetViews stays and the name keeps its previous text.
				if (item.getInfo() != null && item.getInfo().getQueryGameInfo() != null) {
					ImageLoaderUtils.displayImageWithOptions(item.getInfo().getQueryGameInfo().getIconUrl(), holder.icon, DisplayOptions.gameIconOptions());
				}
				if (item.getInfo() != null && item.getInfo().getQueryGameInfo() != null) {
					holder.name.setText(item.getInfo().getQueryGameInfo().getGameName() + "");
				}
				holder.giftName.setText(item.getInfo().getGiftName() + "");
				// If either count is null the ratio shows "0%"; otherwise
				// CharSequenceUtil.formatRatio gets the unused count first and the total count
				// second.
				if (item.getInfo().getGiftCount() == null || item.getInfo().getUnusedCount() == null) {
					holder.giftCount.setText("0%");
				} else {
					holder.giftCount.setText(CharSequenceUtil.formatRatio(item.getInfo().getUnusedCount(), item.getInfo().getGiftCount()));
				}
    		}
        }

		return convertView;
	}

	/**
	 * PinnedSectionListView calls this with a view type, and only the header type is pinned.
	 */
	@Override
	public boolean isItemPinned(int viewType) {

		return viewType == NewsGiftInfo.TYPE_HEAD;
	}

	/**
	 * BaseAdapter requires getItemViewType to return values from 0 to getViewTypeCount() - 1, so
	 * every NewsGiftInfo type must fall between 0 and 2.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the entry's own type field, which keeps header rows and content rows in
		// separate recycling pools.
		return gifts.get(position).getType();
	}

	private class ViewHolder {
		TextView time;
		ImageView icon;
		TextView name;
		TextView giftName;
		TextView giftCount;
		ImageView hasFlag;
		View contentView;
		View hotView;
		View normalView;

		/**
		 * It does nothing unless all of the checked views were found in the layout; hasFlag is set
		 * to INVISIBLE rather than GONE.
		 */
		public void resetViews() {
			if (hotView != null && normalView != null && contentView != null
					&& icon != null) {
				hotView.setVisibility(View.GONE);
				normalView.setVisibility(View.GONE);
				contentView.setVisibility(View.GONE);
				icon.setImageResource(R.drawable.default_group_icon);
				hasFlag.setVisibility(View.INVISIBLE);
			}
		}
	}


}
