/*
 * Binds a list of QueryUserInfo to contact rows showing avatar, honour and VIP icons, sex,
 * nickname, id, level badge, online state and signature. For the list types "recommend" and
 * "user", each row also shows an attention button whose text follows the user's focus flag. A tap
 * on that button goes through AttentionClickListener, which reads this adapter's context, session,
 * users and listener. setUsers swaps the backing list and refreshes the view.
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

import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Built from the context in the constructor; AttentionClickListener uses it to compare a row's
	 * id with the signed-in user's id.
	 */
	AppPreferences session;
	List<QueryUserInfo> users;
	private String listType;
	/**
	 * Null until setListener is called, and attention taps do nothing while it is null.
	 */
	RecommendAttentionAdapter.OnAttentionClickListener listener;

	public UserListAdapter(Context context, List<QueryUserInfo> users, String listType) {
		this.users = users;
		this.context = context;
		this.listType = listType;
		session = new AppPreferences(this.context);
	}

	/**
	 * Replaces the list reference and asks the view to redraw, so the old list is no longer read.
	 */
	public void setUsers(ArrayList<QueryUserInfo> list) {
		this.users = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	
	public QueryUserInfo getUser(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new UserViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.contact_fragment_item, null);
			viewHolder.roomingIcon = (ImageView) convertView.findViewById(R.id.iv_rooming);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.charmIcon = (ImageView) convertView.findViewById(R.id.iv_charm);
			viewHolder.richIcon = (ImageView) convertView.findViewById(R.id.iv_rich);
			viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
			viewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
			viewHolder.nicknameText = (TextView) convertView.findViewById(R.id.nickname);
			viewHolder.groupLevelText = (TextView) convertView.findViewById(R.id.tv_group_level);
			viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
			viewHolder.signatureText = (TextView) convertView.findViewById(R.id.tv_signature);
			viewHolder.userIdText = (TextView) convertView.findViewById(R.id.userid);
			viewHolder.attentionButton = (Button) convertView.findViewById(R.id.btn_add);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserViewHolder) convertView.getTag();
		}
		
		QueryUserInfo data = users.get(position);
		
		// The VIP icon is hidden first and shown again only when a VIP url is present, so a
		// recycled row loses any stale badge.
		viewHolder.vipIcon.setVisibility(View.GONE);
		ImageLoaderUtils.displayImage(data.getIconUrl(), viewHolder.icon,
				DisplayOptions.headRoundedCircleOptions());
		// The charm and wealth fields are passed straight to the loader as image urls.
		ImageLoaderUtils.displayImage(data.getCharm(), viewHolder.charmIcon,
				DisplayOptions.headRoundedCircleOptions());
		ImageLoaderUtils.displayImage(data.getWealth(), viewHolder.richIcon,
				DisplayOptions.walletIconOptions());
		if(TextUtil.isNotBlank(data.getVip())){
			viewHolder.vipIcon.setVisibility(View.VISIBLE);
			ImageLoaderUtils.displayImage(data.getVip(), viewHolder.vipIcon,
					DisplayOptions.buildOptions(R.color.transparent, 0));
		}
		 
		 	// Only an isNotLiving value of 0 shows the in-room icon; a null or any other value
		 	// hides it.
		 	if(data.getIsNotLiving() != null && data.getIsNotLiving().equals(0)){//在房间
		 		viewHolder.roomingIcon.setVisibility(View.VISIBLE);
		 	}else{
		 		viewHolder.roomingIcon.setVisibility(View.GONE);
		 	}
		// The sex value must be non-null, because it is unboxed here.
		if(data.getSex().byteValue() == 1) {
			// 性别 1女，其余为男
			viewHolder.sexIcon.setImageResource(R.drawable.female_icon);
		} else {
			viewHolder.sexIcon.setImageResource(R.drawable.male_icon);
		}
		if(StringUtils.isNotEmpty(data.getNickName())){
			viewHolder.nicknameText.setText(data.getNickName());
		} else {
			// The text is cleared explicitly so a recycled row does not keep the previous user's
			// nickname.
			viewHolder.nicknameText.setText("");
		}
		viewHolder.userIdText.setText("(ID:" + data.getFenberixId() + ")");
		viewHolder.groupLevelText.setText("LV" + data.getLevel());
		// The level text and its background both come from getLevel, so level 5 reads LV5 on level
		// 5's background.
		GuildUtils.setLevelBackground(data.getLevel(), viewHolder.groupLevelText);
		// Only "1" counts as online; a missing value is shown as offline.
		if("1".equals(data.getOnline())) {
			viewHolder.stateText.setText("[" + context.getString(R.string.online) + "]");
		} else {
			viewHolder.stateText.setText("[" + context.getString(R.string.offline) + "]");
		}
		if(StringUtils.isNotEmpty(data.getSignature())) {
			viewHolder.signatureText.setText(data.getSignature());
		} else {
			// An empty signature shows the localized empty_sign text.
			viewHolder.signatureText.setText(context.getString(R.string.empty_sign));
		}
		
		// listType must be non-null, because equals is called on it.
		if(listType.equals("recommend") || listType.equals("user")) {
			viewHolder.attentionButton.setVisibility(View.VISIBLE);
			// A null or "0" focus shows the attention text, and "1" shows the cancel-attention
			// text.
			if(users.get(position).getFocus() == null) {
				viewHolder.attentionButton.setText(context.getString(R.string.attention));
			} else if(users.get(position).getFocus().equals("0")) {
				viewHolder.attentionButton.setText(context.getString(R.string.attention));
			} else if(users.get(position).getFocus().equals("1")) {
				viewHolder.attentionButton.setText(context.getString(R.string.cancel_attention));
			}
			
			// The listener captures this position, which is passed to the outer listener along
			// with the list size on tap.
			viewHolder.attentionButton.setOnClickListener(new AttentionClickListener(this, position));
		}

		return convertView;
	}
	
	public void setListener(RecommendAttentionAdapter.OnAttentionClickListener listener){
		this.listener = listener;
	}
	
	private class UserViewHolder {
		ImageView icon;
		ImageView richIcon;
		ImageView charmIcon;
		ImageView vipIcon;
		ImageView sexIcon;
		ImageView roomingIcon;
		TextView nicknameText;
		TextView userIdText;
		TextView groupLevelText;
		TextView signatureText;
		TextView stateText;
		Button attentionButton;
	}
}
