/*
 * Fills rows of a recommended-users list from QueryUserInfo items. Each row shows an avatar, a
 * level with a sex icon, the ID, a nickname, online state, a signature, charm and wealth icons,
 * and a follow button. Each button gets a RecommendAttentionClickListener tied to this adapter and
 * the row position. That listener reads items, context, currentUser and attentionListener
 * directly, which is why those fields are package-private.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;

/**
 * 推荐关注列表适配器
 */
public class RecommendAttentionAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<QueryUserInfo> items;
	
	/**
	 * Set by the host; while null, taps that pass the self and network checks do nothing.
	 */
	OnAttentionClickListener attentionListener;
	/**
	 * Supplies the signed-in user's id, which the click listener compares with each row's id to
	 * stop a user following themselves.
	 */
	com.fenberix.yaya.util.AppPreferences currentUser;
	
	public interface OnAttentionClickListener{
		/**
		 * itemCount is the list size at the moment of the tap.
		 */
		public void onAttentionClick(QueryUserInfo item, int position, int itemCount);
	};
	
	public void setAttentionListener(OnAttentionClickListener attentionListener) {
		this.attentionListener = attentionListener;
	}
	
	public RecommendAttentionAdapter(Context context, ArrayList<QueryUserInfo> items, com.fenberix.yaya.util.AppPreferences appPreferences) {
		super();
		this.context = context;
		this.items = items;
		this.currentUser = appPreferences;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Typed accessor, used by getItem and by the click listener.
	 */
	public QueryUserInfo getUserAt(int position) {
        return items.get(position);
    }
	
	@Override
	public Object getItem(int position) {
		return getUserAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.attention_list_item, null);
			
			holder = new RecommendViewHolder();
			holder.layout = (LinearLayout) convertView.findViewById(R.id.list_view_all);
			holder.attentionButton = (Button) convertView.findViewById(R.id.btn_add_attention);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_recommended_head);
			holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_recommended_nickname);
			holder.idText = (TextView) convertView.findViewById(R.id.tv_recommended_id);
			holder.charmIcon = (ImageView) convertView.findViewById(R.id.iv_recommended_charm);
			holder.wealthIcon = (ImageView) convertView.findViewById(R.id.iv_recommended_wealth);
			
			holder.signatureText = (TextView) convertView.findViewById(R.id.tv_recommended_comments);
			holder.onlineText = (TextView) convertView.findViewById(R.id.tv_recommended_online);
			convertView.setTag(holder);
			
		}else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		
		//设置图像
		try {
		    // Any exception while starting the avatar load is logged and swallowed, so the rest of
		    // the row still binds.
		    ImageLoaderUtils.displayImageWithOptions(items.get(position).getIconUrl(), holder.avatarView, DisplayOptions.headCornerOptions());
		} catch (Exception e) {
			Log.d("RecommendAttentionAdapter", "image error");
		}
	
		// Level 5, for example, is shown as "Lv:5".
		holder.levelText.setText("Lv:" + items.get(position).getLevel());
		// getSex() is checked for null before it is unboxed. A value of 1 picks the women icon and
		// any other value the man icon; when it is null, no icon is set on this pass.
		if(items.get(position).getSex() != null) {
			if(items.get(position).getSex() == 1) {
				Drawable drawable = context.getResources().getDrawable(R.drawable.mini_women_icon);
				// setCompoundDrawables only draws a drawable whose bounds are set, so the bounds
				// are taken from its minimum size.
				drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
				holder.levelText.setCompoundDrawables(drawable, null, null, null);
			}else {
				Drawable drawable = context.getResources().getDrawable(R.drawable.mini_man_icon);
				drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
				holder.levelText.setCompoundDrawables(drawable, null, null, null);
			}
		}
		holder.idText.setText("ID:" + items.get(position).getFenberixId());
		
		//设置昵称
		if(items.get(position).getNickName() != null) {
			holder.nicknameText.setText(items.get(position).getNickName());
		}else {
			// With no nickname, the ID is shown instead; the "" + turns it into a String.
			holder.nicknameText.setText("" + items.get(position).getFenberixId());
		}
		
		//是否在线
		if(items.get(position).getOnline() == null || items.get(position).getOnline().equals("0")) {
			// Online is a string flag: null or "0" means offline, and any other value, such as
			// "1", means online.
			holder.onlineText.setText(context.getString(R.string.offline));
		}else {
			holder.onlineText.setText(context.getString(R.string.online));
		}
		
		// A signature that TextUtil.isNotBlank rejects falls back to a stock string.
		if(TextUtil.isNotBlank(items.get(position).getSignature())) {
			holder.signatureText.setText("" + items.get(position).getSignature());
		}else {
			holder.signatureText.setText(context.getString(R.string.guy_lazy_no_say_anything_tip2));
		}
		
		//设置魅力
		ImageLoaderUtils.displayImage(items.get(position).getCharm(), holder.charmIcon, DisplayOptions.headRoundedCircleOptions());
		//设置财富等级
		ImageLoaderUtils.displayImage(items.get(position).getWealth(), holder.wealthIcon, DisplayOptions.walletIconOptions());
		
		//添加关注
		if(items.get(position).getFocus() == null) {
			// Focus is a string flag: null or "0" offers to follow and "1" offers to cancel, with
			// the button enabled in each case.
			holder.attentionButton.setText(context.getString(R.string.attention));
			holder.attentionButton.setEnabled(true);
		}else if(items.get(position).getFocus().equals("0")) {
			holder.attentionButton.setText(context.getString(R.string.attention));
			holder.attentionButton.setEnabled(true);
		}else if(items.get(position).getFocus().equals("1")) {
			holder.attentionButton.setText(context.getString(R.string.cancel_attention));
			holder.attentionButton.setEnabled(true);
		}
		
		//添加关注按钮点击事件
		holder.attentionButton.setOnClickListener(new RecommendAttentionClickListener(this, position));
		
		return convertView;
	}
	
	
	
	/**
	 * Caches a row's views so findViewById runs only when the row is first inflated.
	 */
	private class RecommendViewHolder {
		public LinearLayout layout;
		public Button attentionButton;
		public  ImageView avatarView;
		
		public TextView levelText;
		public TextView nicknameText;
		public TextView idText;
		public TextView onlineText;
		
		public ImageView charmIcon;
		public ImageView wealthIcon;
		
		public TextView signatureText;
	}
	
}
