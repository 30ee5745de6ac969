/*
 * Lists gift entries in a list view, one row per entry. Each row shows a game icon and name, a
 * mark when the entry carries a non-empty code, and a remaining-to-total ratio. reset() clears the
 * icon and the mark first, because rows are recycled.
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
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

/**
 * 礼物列表Adapter 用于ListView适配使用
 */
public class GiftVipListAdapter extends BaseAdapter {

	private Context context;
	/**  礼物数据列表*/
	private List<QueryGiftInfo> giftList;

	/**
	 * 礼物列表Adapter构造方法
	 * 
	 * @param context
	 * @param giftList
	 */
	public GiftVipListAdapter(Context context, List<QueryGiftInfo> giftList) {
		this.giftList = giftList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return giftList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every row; rows are read from giftList
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftVipViewHolder vh = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gift_vip_list_item, null);
			vh = new GiftVipViewHolder();
			vh.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			vh.name = (TextView) convertView.findViewById(R.id.txt_name);
			// 剩余数量初始化
			vh.count = (TextView) convertView.findViewById(R.id.txt_giftCount);
			vh.hasIcon = (ImageView) convertView.findViewById(R.id.iv_has);
			convertView.setTag(vh);
		} else {
			vh = (GiftVipViewHolder) convertView.getTag();
		}
		// Puts back the default icon and hides the mark, so a recycled row does not show the
		// previous entry's icon or mark.
		vh.reset();
		// 初始化界面，获取当前位置数据model，将Model的数据动态添加进入界面中。
		QueryGiftInfo gi = giftList.get(position);
		// A null entry leaves the row as reset() left it, with the previous name and count text.
		if (null != gi) {
			if (gi.getGiftName() != null) {
				vh.name.setText(gi.getGiftName());
			} else {
				vh.name.setText("");
			}
			// 如果CDKEY是有效的，显示CDKEY标识
			if (gi.getCdKey() != null && !gi.getCdKey().equals("")) {
				// The mark shows only for a non-null, non-empty code; otherwise it stays hidden
				// from reset().
				vh.hasIcon.setVisibility(View.VISIBLE);
			}
			// 如果存在游戏信息 显示游戏图标信息
			if (gi.getQueryGameInfo() != null) {
				// Without game info the icon stays the default from reset().
				ImageLoaderUtils.displayImageWithOptions(gi.getQueryGameInfo().getIconUrl(), vh.icon, DisplayOptions.gameIconOptions());
			}
			// This replaces the name set above in every case: with the game name when there is
			// one, else with a single space.
			if (gi.getQueryGameInfo() != null && gi.getQueryGameInfo().getGameName() != null) {
				 vh.name.setText( ""+gi.getQueryGameInfo().getGameName());
			}else{
				 vh.name.setText(" ");
			}
			//剩余数量/总数量 格式化
			if (gi.getGiftCount() != null && gi.getUnusedCount() != null) {
				// Both counts are needed; if either is null the text is "0%".
				vh.count.setText(CharSequenceUtil.formatRatio( gi.getUnusedCount() , gi.getGiftCount()));
			}else{
				vh.count.setText("0%");
			}
		}
		return convertView;
	}
	/** ViewHolder */
	private class GiftVipViewHolder {
		ImageView icon;
		/** 名称*/
		TextView name;
		/** 礼物剩余数量*/
		TextView count;
		ImageView hasIcon;
		public void reset() {
			icon.setImageResource(R.drawable.default_group_icon);
			hasIcon.setVisibility(View.INVISIBLE);
		}
	}
}
