/*
 * Binds contribution entries to leaderboard rows and ranks them purely by list order: the adapter
 * never sorts, so position 0 is first place. getView reuses rows through a RankViewHolder kept as
 * the view tag and fills in the avatar, nickname and contribution value. It then styles the row by
 * position: the first three get a medal icon and their own background colour, and the rest get a
 * plain background with a 1-based rank number. The list is the caller's own object, so changes to
 * it appear once notifyDataSetChanged is called.
 */
package com.fenberix.yaya.ui.room.star.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.room.star.rank.ContributionList;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ContributionRankAdapter extends BaseAdapter{
	
	private List<ContributionList> contributions = new ArrayList<ContributionList>();
	
	private Context context;
	
	/**
	 * Opaque ARGB backgrounds for the rows at positions 0, 1 and 2; otherColor is used for every
	 * later row.
	 */
	private int goldColor = 0xff2437ab;
	private int silverColor = 0xff18246c;
	private int bronzeColor = 0xff0b102d;
	private int otherColor = 0xff040404;

	
	public ContributionRankAdapter(Context context, List<ContributionList> contributions) {
		this.contributions = contributions;
		this.context = context;
	}

	public int getCount() {
		return contributions.size();
	}

	public Object getItem(int position) {
		return contributions.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new RankViewHolder();

            // Inflated without a parent; the child views are looked up once here and cached in the
            // holder, so recycled rows skip findViewById.
            convertView = View.inflate(context, R.layout.live_sdk_star_contribution_rank_list_item, null);
            mViewHolder.rowLayout = (LinearLayout) convertView.findViewById(R.id.live_sdk_star_rank_parent_ll);
            mViewHolder.avatar = (ImageView) convertView.findViewById(R.id.live_sdk_star_contribution_usericon_iv);
            mViewHolder.nickname = (TextView) convertView.findViewById(R.id.live_sdk_star_contribution_nickname_tv);
            mViewHolder.value = (TextView) convertView.findViewById(R.id.live_sdk_star_contribution_value_tv);
            mViewHolder.rankIcon = (ImageView) convertView.findViewById(R.id.live_sdk_star_contribution_number_iv);
            mViewHolder.rankNumber = (TextView) convertView.findViewById(R.id.live_sdk_star_contribution_number_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (RankViewHolder) convertView.getTag();
        }
        
        ContributionList item = contributions.get(position);
        if(item != null){
        	String nickName = item.getNickName();
        	String iconUrl = ImageUtil.toAbsoluteUrl(item.getIconUrl());
        	Integer value = item.getContribution();
        	
        	// Reset to the default head first so a recycled row does not keep the previous entry's
        	// avatar while the new one loads or when there is no URL.
        	mViewHolder.avatar.setImageResource(R.drawable.default_head_icon);
        	if(iconUrl != null){
        		ImageLoader.getInstance().displayImage(iconUrl, mViewHolder.avatar, DisplayOptions.girlVoiceOptions());
        	}
        	
        	if(nickName != null){
        		mViewHolder.nickname.setText(nickName);
        	}
        	
        	// Only a positive contribution is written, as the localized label, a colon and the
        	// number; for example 250 gives the label followed by ":250".
        	if(value != null && value > 0){
        		mViewHolder.value.setText(TextUtil.getString(R.string.contribution_degree) + ":" + value);
        	}
        	
        	// Positions 0 to 2 hide the number text and show a medal; visibility is set in both
        	// branches because a recycled row may come from the other branch.
        	if(position <= 2){
        		mViewHolder.rankNumber.setVisibility(View.GONE);
        		mViewHolder.rankIcon.setVisibility(View.VISIBLE);
        		if(position == 0){
        			mViewHolder.rowLayout.setBackgroundColor(goldColor);
        			mViewHolder.rankIcon.setImageResource(R.drawable.live_sdk_star_contribution_number1);
        		} else if(position == 1) {
        			mViewHolder.rowLayout.setBackgroundColor(silverColor);
        			mViewHolder.rankIcon.setImageResource(R.drawable.live_sdk_star_contribution_number2);
        		} else if(position == 2) {
        			mViewHolder.rowLayout.setBackgroundColor(bronzeColor);
        			mViewHolder.rankIcon.setImageResource(R.drawable.live_sdk_star_contribution_number3);
        		}
        		
        	} else {
        		mViewHolder.rankNumber.setVisibility(View.VISIBLE);
        		mViewHolder.rankIcon.setVisibility(View.GONE);
        		mViewHolder.rowLayout.setBackgroundColor(otherColor);
        		// Concatenating with "" passes a String; setText with a bare int would be read as
        		// a string resource id. Position 3 shows "4".
        		mViewHolder.rankNumber.setText("" + (position + 1));
        	}
        }

		return convertView;
	}
	
	class RankViewHolder {
		LinearLayout rowLayout;
		ImageView avatar;
		TextView nickname;
		TextView value;
		ImageView rankIcon;
		TextView rankNumber;
	}

}
