/*
 * Binds a list of QueryUserInfo records to rows of the member_list_item layout for a group member
 * list, reusing recycled rows through a ViewHolder stored in each row's tag. getView first clears
 * state left by a previous user, then fills the avatar, name, ID, sex, online state, signature,
 * level badge, role label and honour icons from the user at that position. When the adapter is
 * built with a non-null showRank, the first three rows also get rank images.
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
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

/**
 * @description 群成员Adapter
 *                 
 */
public class GroupMemberAdapter extends BaseAdapter {

	private Context context;
	private List<QueryUserInfo> users;
	/**
	 * Only whether this is null matters: any non-null value turns on the rank icons for positions
	 * 0 to 2, and the text itself is never read.
	 */
	private String showRank = null;

	public GroupMemberAdapter(Context context, List<QueryUserInfo> users) {
		this.context = context;
		this.users = users;
	}

	/**
	 * Passing null for showRank behaves the same as the two-argument constructor.
	 */
	public GroupMemberAdapter(Context context, List<QueryUserInfo> users, String showRank) {
		this.context = context;
		this.users = users;
		this.showRank = showRank;
	}

	@Override
	public int getCount() {
		return users.size();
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
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// A null v means there is no recycled row, so the layout is inflated and its child views
		// are looked up once and cached in the holder; otherwise the cached holder is read back
		// from the tag.
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.member_list_item, null);
			holder.avatar = (ImageView) v.findViewById(R.id.iv_icon);
			holder.nameText = (TextView) v.findViewById(R.id.tv_name);
			holder.idText = (TextView) v.findViewById(R.id.tv_id);
			holder.stateText = (TextView) v.findViewById(R.id.tv_state);
			holder.richIcon = (ImageView) v.findViewById(R.id.iv_rich);
			holder.charmIcon = (ImageView) v.findViewById(R.id.iv_charm);
			holder.signatureText = (TextView) v.findViewById(R.id.tv_signature);
			holder.sexIcon = (ImageView) v.findViewById(R.id.iv_sex);
			holder.levelText = (TextView) v.findViewById(R.id.tv_level);
			holder.roleText = (TextView) v.findViewById(R.id.tv_role);
			holder.rankIcon = (ImageView) v.findViewById(R.id.iv_sign_rank);
			holder.vipIcon = (ImageView) v.findViewById(R.id.iv_vip);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// A recycled row still shows the previous user's avatar, rank icon and VIP icon, and
		// resetting them here keeps them out of this row when a later branch does not overwrite
		// them.
		holder.resetState();

		QueryUserInfo user = users.get(position);
		// 头像
		ImageLoaderUtils.displayImage(user.getIconUrl(), holder.avatar, DisplayOptions.headRoundedCircleOptions());
		// 名称
		if (TextUtil.isNotEmpty(user.getNickName())) {
			holder.nameText.setText(user.getNickName() + "");
		} else {
			holder.nameText.setText("");
		}

		// ID
		if (user.getFenberixId() != null) {

			// A null ID clears the text, so a recycled row does not keep another user's ID.
			holder.idText.setText("(ID: " + user.getFenberixId() + ")");
		} else {
			holder.idText.setText("");
		}
		// 性别
		if (user.getSex() != null && user.getSex() == 1) {
			// Sex value 1 selects the female icon, and null or any other value falls back to the
			// male icon.
			holder.sexIcon.setImageResource(R.drawable.female_icon);
		} else {
			holder.sexIcon.setImageResource(R.drawable.male_icon);
		}
		// 状态
		if (user.getOnline() != null && user.getOnline().equals("1")) {
			// Online status is a string, and only exactly "1" counts as online; null or any other
			// text shows the offline label.
			holder.stateText.setText(R.string.is_online);
		} else {
			holder.stateText.setText(R.string.is_outline);
		}
		// 签名
		if (TextUtil.isNotEmpty(user.getSignature())) {
			holder.signatureText.setText(user.getSignature() + "");
		} else {
			holder.signatureText.setText(R.string.guy_lazy_no_say_anything);
		}
		// 等级
		if (user.getLevel() != null) {
			// The level text and the badge background come from the same number, so level 5 shows
			// "LV5" with the background GuildUtils picks for 5.
			holder.levelText.setText("LV" + user.getLevel());
			GuildUtils.setLevelBackground(user.getLevel(), holder.levelText);
		} else {
			// A missing level is displayed as "LV1" but styled with background level 0.
			holder.levelText.setText("LV1");
			GuildUtils.setLevelBackground(0, holder.levelText);
		}
		// 管理
		if (user.getRoleId() != null) {
			// Role 2 gets the owner label with pink text and role 3 gets the admin label with
			// yellow text. Any other role, or a null role, hides the label with GONE so it takes
			// no space.
			if (user.getRoleId() == 2) {
				holder.roleText.setText(R.string.group_owner_01);
				holder.roleText.setBackgroundResource(R.drawable.group_owenr_bg);
				holder.roleText.setVisibility(View.VISIBLE);
				holder.roleText.setTextColor(context.getResources().getColor(R.color.pink));
			} else if (user.getRoleId() == 3) {
				holder.roleText.setText(R.string.group_admin);
				holder.roleText.setBackgroundResource(R.drawable.group_manager_bg);
				holder.roleText.setVisibility(View.VISIBLE);
				holder.roleText.setTextColor(context.getResources().getColor(R.color.yellow_03));
			} else {
				holder.roleText.setVisibility(View.GONE);
			}
		} else {
			holder.roleText.setVisibility(View.GONE);
		}

		// Honour icons are only set when honour info exists. The VIP icon was already hidden by
		// resetState, so a user without honour info shows no VIP badge.
		if (user.getHonourInfo() != null) {
			// 财富
			ImageLoaderUtils.displayImage(user.getHonourInfo().getWealthIconUrl(), holder.richIcon, DisplayOptions.walletIconOptions());

			if (TextUtil.isNotEmpty(user.getHonourInfo().getVipIconUrl())) {
				// VIP
				ImageLoaderUtils.displayImage(user.getHonourInfo().getVipIconUrl(), holder.vipIcon, DisplayOptions.buildOptions(R.color.transparent, 0));
				holder.vipIcon.setVisibility(View.VISIBLE);
			} else {
				holder.vipIcon.setVisibility(View.GONE);
			}
			// 魅力
			if (user.getHonourInfo().getChairCharmLevel() != null && user.getHonourInfo().getChairCharmLevel() > 0) {
				// The charm icon appears only for a charm level above zero; null or zero hides it.
				ImageLoaderUtils.displayImage(user.getHonourInfo().getChairCharmIconUrl(), holder.charmIcon, DisplayOptions.charmIconOptions());
				holder.charmIcon.setVisibility(View.VISIBLE);
			} else {
				holder.charmIcon.setVisibility(View.GONE);
			}
		}

		if (showRank != null) {
			// Positions 0, 1 and 2 map to the first, second and third sign images, and every later
			// position hides the icon.
			switch (position) {
			case 0:
				holder.rankIcon.setVisibility(View.VISIBLE);
				holder.rankIcon.setImageResource(R.drawable.group_sign_1);
				break;
			case 1:
				holder.rankIcon.setVisibility(View.VISIBLE);
				holder.rankIcon.setImageResource(R.drawable.group_sign_2);
				break;
			case 2:
				holder.rankIcon.setVisibility(View.VISIBLE);
				holder.rankIcon.setImageResource(R.drawable.group_sign_3);
				break;
			default:
				holder.rankIcon.setVisibility(View.GONE);
			}
		}

		return v;
	}

	/**
	 * Caches the child views of one inflated row so that recycled rows skip the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		ImageView avatar;

		TextView nameText;

		TextView idText;

		TextView stateText;

		ImageView richIcon;

		ImageView charmIcon;

		TextView signatureText;

		ImageView sexIcon;

		TextView levelText;

		TextView roleText;

		ImageView rankIcon;

		ImageView vipIcon;

		/**
		 * Called at the start of every bind. The default group icon stays in place until the image
		 * loader replaces it with the user's avatar.
		 */
		public void resetState() {
			avatar.setImageResource(R.drawable.default_group_icon);
			rankIcon.setVisibility(View.GONE);
			vipIcon.setVisibility(View.GONE);
		}
	}

}
