/*
 * Renders a room's contribution ranking from a list of ConsumerBean, where each bean's position
 * value picks the row kind. The values -1, -2 and -3 inflate one of three title layouts, and any
 * other value makes a ranked user row. A user row shows a rank badge, an avatar, at most one of
 * the wealth or charm icons, a VIP icon, a name and a contribution total. Tapping a user row goes
 * to RankItemClickListener, and the -3 title's button goes to SendGiftClickListener; both use this
 * adapter's context.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.model.ConsumerBean;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class RoomRankAdapter extends BaseAdapter{

	private List<ConsumerBean> items;
	private LayoutInflater inflater;
	/**
	 * Package-private so the click listeners in this package can build dialogs from it.
	 */
	Context context;
	
	private class RoomRankViewHolder
	{
		private RelativeLayout layout;
		private TextView rankSign;
		private ImageView headIcon;
		private ImageView vipIcon;
		private ImageView wealthIcon;
		private ImageView charmIcon;
		private TextView nickName;
		private TextView contributionValue;
	}
	
	public RoomRankAdapter(Context context, List<ConsumerBean> dataList)
	{
		this.items = dataList;
		this.context = context;
		this.inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomRankViewHolder viewHolder = null;
		// A recycled view with no tag is a title row, because title layouts are returned without a
		// holder, so such a view is replaced by a fresh user row.
		if(convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.room_rank_item, null);
			viewHolder = new RoomRankViewHolder();
			viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
			viewHolder.rankSign = (TextView) convertView.findViewById(R.id.tv_rank_sign);
			viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.iv_head_icon);
			viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
			viewHolder.wealthIcon = (ImageView) convertView.findViewById(R.id.iv_wealth);
			viewHolder.charmIcon = (ImageView) convertView.findViewById(R.id.iv_charm);
			viewHolder.nickName = (TextView) convertView.findViewById(R.id.tv_nickName);
			viewHolder.contributionValue = (TextView) convertView.findViewById(R.id.tv_contribution_value);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RoomRankViewHolder) convertView.getTag();
		}
		
		ConsumerBean consumer = items.get(position);
		
		// 负值位置为标题行
		if (consumer.getPosition() == -1){
			// Title rows are inflated fresh each time and get no holder, so the holder prepared
			// above goes unused for them.
			convertView = inflater.inflate(R.layout.room_rank_title_layout, null);
		} else if(consumer.getPosition() == -2){
			convertView =inflater.inflate(R.layout.room_rank_title_layout2, null);
		} else if(consumer.getPosition() == -3){
			convertView =inflater.inflate(R.layout.room_rank_title_layout3, null);
			Button btnSendGift = (Button) convertView.findViewById(R.id.btn_send_gift);
			btnSendGift.setOnClickListener(new SendGiftClickListener(this));
		} else {
			// Positions 1 to 3 get their own badge with white text. Any other position gets the
			// fourth badge with grey text; for example, position 7 shows "7" on rank_sign_4.
			if(consumer.getPosition() == 1) {
				viewHolder.rankSign.setBackgroundResource(R.drawable.rank_sign_1);
				viewHolder.rankSign.setTextColor(Color.WHITE);
			} else if(consumer.getPosition() == 2) {
				viewHolder.rankSign.setBackgroundResource(R.drawable.rank_sign_2);
				viewHolder.rankSign.setTextColor(Color.WHITE);
			} else if(consumer.getPosition() == 3) {
				viewHolder.rankSign.setBackgroundResource(R.drawable.rank_sign_3);
				viewHolder.rankSign.setTextColor(Color.WHITE);
			} else {
				viewHolder.rankSign.setBackgroundResource(R.drawable.rank_sign_4);
				viewHolder.rankSign.setTextColor(Color.parseColor("#666666"));
			}
			viewHolder.rankSign.setText(String.valueOf(consumer.getPosition()));
			
			String url = consumer.getQueryUserInfo().getIconUrl();
			
			// A blank url falls back to the bundled default head icon, so the recycled view's old
			// picture is not left showing.
			if(TextUtil.isNotBlank(url)){
				ImageLoaderUtils.displayImageWithOptions(url, viewHolder.headIcon,
						DisplayOptions.girlVoiceOptions());
			} else {
				viewHolder.headIcon.setImageResource(R.drawable.default_head_icon);
			}
			
			// At most one honour icon shows: none when both levels are 0, wealth when its level is
			// strictly higher, and charm otherwise. A tie such as 3 and 3 therefore shows charm.
			if(consumer.getQueryUserInfo().getHonourInfo().getWealthLevel() == 0 && consumer.getQueryUserInfo().getHonourInfo().getChairCharmLevel() == 0){
				viewHolder.charmIcon.setVisibility(View.GONE);
				viewHolder.wealthIcon.setVisibility(View.GONE);
			} else if(consumer.getQueryUserInfo().getHonourInfo().getWealthLevel() > consumer.getQueryUserInfo().getHonourInfo().getChairCharmLevel()){
				viewHolder.wealthIcon.setVisibility(View.VISIBLE);
				viewHolder.charmIcon.setVisibility(View.GONE);
				ImageLoaderUtils.displayImageWithOptions(consumer.getQueryUserInfo()
						.getHonourInfo().getWealthIconUrl(),viewHolder.wealthIcon, DisplayOptions.walletIconOptions());
			} else {
				viewHolder.wealthIcon.setVisibility(View.GONE);
				viewHolder.charmIcon.setVisibility(View.VISIBLE);
				ImageLoaderUtils.displayImageWithOptions(consumer.getQueryUserInfo()
						.getHonourInfo().getChairCharmIconUrl(),viewHolder.charmIcon, DisplayOptions.headRoundedCircleOptions());
			}
			// An exception while reading the VIP level is printed, and the row then keeps whatever
			// VIP visibility it had before.
			try {
				if(consumer.getQueryUserInfo().getHonourInfo().getVipLevel() > 0){
					viewHolder.vipIcon.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImage(consumer.getQueryUserInfo()
							.getHonourInfo().getVipIconUrl(),viewHolder.vipIcon, DisplayOptions.blankOptions());
				} else {
					viewHolder.vipIcon.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			String nickName = consumer.getQueryUserInfo().getNickName();
			String fenberixId = String.valueOf(consumer.getQueryUserInfo().getFenberixId());
			// A blank nickname shows the numeric id instead.
			viewHolder.nickName.setText(TextUtil.isNotBlank(nickName) ? nickName : fenberixId);
			Integer contribution = consumer.getQueryUserInfo().getContribution();
			// A null contribution shows as 0, appended after the localized label.
			String contributionValue = contribution == null ? "0" : String.valueOf(contribution);
			viewHolder.contributionValue.setText(context.getString(R.string.rank_contribution_value)+contributionValue);
			
			// A new listener is attached on each bind, so a tap opens this position's consumer and
			// not the one the recycled view held before.
			viewHolder.layout.setOnClickListener(new RankItemClickListener(this, consumer));
		}
		return convertView;
	}
	
}
