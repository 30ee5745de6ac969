/*
 * List adapter for contribution rankings. Each row shows the contributor's avatar, level, nickname
 * and ID, a female icon when sex is "1", and wealth and charm badges, with default drawables when
 * their URLs are empty. A fixed send-out label is followed by the present name and quantity. Rows
 * are reused through a holder kept in the view tag, and every field that is shown is set again on
 * each bind.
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
import com.fenberix.yaya.network.tlv2.protocol.exercise.ContributionRanking;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class RankingAdapter extends BaseAdapter {
	private List<ContributionRanking> rankings;
	private Context context;
	public RankingAdapter(Context context, List<ContributionRanking> rankings) {
		this.context = context;
		this.rankings = rankings;
	}

	@Override
	public int getCount() {
		return rankings.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return constants; callers that need an entry read it from the list
		// they passed in.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.friends_list_item_1, null);
			holder.layout = (View) convertView.findViewById(R.id.layout);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.nickname);
			holder.useridText = (TextView) convertView.findViewById(R.id.userid);
			holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
			holder.richIcon = (ImageView) convertView.findViewById(R.id.iv_rich);
			holder.charmIcon = (ImageView) convertView.findViewById(R.id.iv_charm);
			holder.signatureText = (TextView) convertView.findViewById(R.id.tv_signature);
			holder.giftText = (TextView) convertView.findViewById(R.id.tv_gift);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ContributionRanking ranking = rankings.get(position);
		ImageLoaderUtils.displayImage(ranking.getIconUrl(), holder.icon, DisplayOptions.headCornerOptions());
		// The selector background is set on every bind, whatever the recycled row had.
		holder.layout.setBackgroundResource(R.drawable.list_selector_bg2);
		// For example, level 12 shows as "Lv:12".
		holder.levelText.setText("Lv:" + ranking.getLevel());
		holder.nicknameText.setText(ranking.getNickName() + "");
		// For example, ID 1001 shows as "(ID:1001)".
		holder.useridText.setText("(ID:" + ranking.getFenberixId() + ")");
		
		// Only sex "1" sets the female icon; other entries clear it so a recycled row does not keep
		// the icon from an earlier female entry.
		if (ranking.getSex() != null && ranking.getSex().equals("1")) {// 女
			holder.levelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mini_women_icon, 0, 0, 0);
		} else {
			holder.levelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		// When CharSequenceUtil.isEmpty reports the wealth URL empty, the default wallet drawable
		// is set directly; otherwise the image is loaded with plain options. The charm badge
		// follows the same pattern.
		if (CharSequenceUtil.isEmpty(ranking.getWealth())) {
			holder.richIcon.setImageResource(R.drawable.default_wallet_icon);
		} else {
			ImageLoaderUtils.displayImageWithOptions(ranking.getWealth(), holder.richIcon, DisplayOptions.plainOptions());
		}
		if (CharSequenceUtil.isEmpty(ranking.getCharm())) {
			holder.charmIcon.setImageResource(R.drawable.default_charm_icon);
		} else {
			ImageLoaderUtils.displayImageWithOptions(ranking.getCharm(), holder.charmIcon, DisplayOptions.plainOptions());
		}

		holder.signatureText.setText(context.getString(R.string.send_out)); // 赠送了
		// Present "Rose" with quantity 5 shows "Rose*5"; the text is then made visible on every
		// bind, whatever the layout's initial visibility.
		holder.giftText.setText(ranking.getPresentName() + "*" + ranking.getQuantity());
		holder.giftText.setVisibility(View.VISIBLE);
		return convertView;
	}
	
	private class ViewHolder {

		View layout;
		ImageView icon;
		TextView stateText;
		TextView levelText;
		TextView nicknameText;
		TextView useridText;
		TextView signatureText;
		TextView giftText;
		ImageView richIcon;
		ImageView charmIcon;
	}
}
