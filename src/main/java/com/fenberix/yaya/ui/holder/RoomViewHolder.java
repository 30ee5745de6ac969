/*
 * Holds one room row for a RecyclerView. The constructor looks up each child view once by id and
 * keeps it in a public field, so binding code can set images and texts directly without repeated
 * findViewById calls. It adds no behaviour beyond what BaseViewHolder passes to
 * RecyclerView.ViewHolder.
 */
package com.fenberix.yaya.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class RoomViewHolder extends BaseViewHolder {

	public ImageView roomBgView;
	public ImageView headIconView;
	public ImageView onlineView;
	public TextView nameText;
	public TextView nicknameText;
	public TextView countText;
	public TextView lbsText;
	public TextView roomIdText;
	
	public View itemBg;
	public TextView topText;
	public ImageView roomTagView;
	
	public RoomViewHolder(View itemView) {
		super(itemView);
		// An id the item layout lacks makes findViewById return null, and the matching field stays
		// null.
		roomBgView = (ImageView) itemView.findViewById(R.id.live_page_room_bg_iv);
		headIconView = (ImageView) itemView.findViewById(R.id.iv_head_icon);
		onlineView = (ImageView) itemView.findViewById(R.id.iv_online);
		nameText = (TextView) itemView.findViewById(R.id.live_page_room_info_name_tv);
		nicknameText = (TextView) itemView.findViewById(R.id.tv_nickname);
		countText = (TextView) itemView.findViewById(R.id.live_page_room_info_count_tv);
		lbsText = (TextView) itemView.findViewById(R.id.tv_lbs);
		roomIdText = (TextView) itemView.findViewById(R.id.tv_room_id);
		
		itemBg = itemView.findViewById(R.id.item_bg);
		topText = (TextView) itemView.findViewById(R.id.tv_top);
		roomTagView = (ImageView) itemView.findViewById(R.id.iv_room_tag);
	}
	
	

}
