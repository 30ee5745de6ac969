/*
 * Shows user profile cards in a grid: picture, nickname, fan, praise and gift counts, and a voice
 * button. Each bind attaches a new GirlVoiceClickListener that holds the row's info and holder.
 * Those listeners, and the download and end handlers they create, all use this adapter's player
 * and context, so a tap while any clip plays stops it instead of starting another.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class GirlGridAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list, which the constructor fills with a copy of the passed items.
	 */
	private List<QueryUserInfo> girls = new ArrayList<QueryUserInfo>();
	Context context;

	//语音播放
	AudioAmrFilePlayService player;

	public GirlGridAdapter(Context context, List<QueryUserInfo> queryUserInfos) {
		this.context = context;
		this.girls.addAll(queryUserInfos);

		//读取语音播放对象
		new AudioPlayServiceFactory();
		player = AudioPlayServiceFactory.getAudioPlayService();
	}

	/**
	 * Unlike the constructor, this keeps the caller's list itself, so later changes to that list
	 * are seen on the next bind.
	 */
	public void setGirls(List<QueryUserInfo> queryUserInfos) {
		this.girls = queryUserInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return girls.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read items from the list they supplied.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		GirlViewHolder holder ;
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.yaya_girl_item,
					null);
			holder = new GirlViewHolder();
			holder.name = (TextView) view.findViewById(R.id.tv_girl_name);
			holder.photo = (ImageView) view.findViewById(R.id.iv_girl_pic);
			holder.voiceView = (TextView) view.findViewById(R.id.tv_girl_voice);
			holder.attentionView = (TextView) view.findViewById(R.id.tv_girl_attention);
			holder.praiseView = (TextView) view.findViewById(R.id.tv_girl_praise);
			holder.giftView = (TextView) view.findViewById(R.id.tv_girl_gift);
			view.setTag(holder);
		} else {
			holder = (GirlViewHolder) view.getTag();
		}

		final QueryUserInfo info = girls.get(position);
		// Square side is half the screen width minus 4dp; for example, 1080 px wide at density 3
		// gives 540 - 12, about 528 px.
		int width =  (context.getResources().getDisplayMetrics().widthPixels/2)- DensityUtil.dip2px(context,4.0F);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				width);
		holder.photo.setLayoutParams(layoutParams);
		//图片
		if(TextUtil.isNotBlank(info.getAuthIconUrl())){
			// The auth icon is preferred when it is not blank, otherwise the plain icon is used;
			// both pass through GuildUtils.splitPair with "0" before loading.
			ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair(info.getAuthIconUrl(),"0"), holder.photo, DisplayOptions.squareBgOptions());
		}else{
			ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair(info.getIconUrl(),"0"), holder.photo, DisplayOptions.squareBgOptions());
		}
		//昵称
		holder.name.setText(info.getNickName()+"");
		//关注数
		if(info.getFansCount() != null){
			// Null counts are shown as "0", so a recycled cell never keeps the previous user's
			// number.
			holder.attentionView.setText(info.getFansCount()+"");
		}
		else{
			holder.attentionView.setText("0");
		}
		//礼物数
		if(info.getGiftCount() != null){
			holder.giftView.setText(info.getGiftCount()+"");
		}else{
			holder.giftView.setText("0");
		}
		//点赞数
		if(info.getPraiseCount() != null){
			holder.praiseView.setText(info.getPraiseCount()+"");
		}else{
			holder.praiseView.setText("0");
		}

		// Only a null URL hides the button; otherwise it is shown, so a recycled cell does not
		// keep its earlier visibility.
		if(info.getSloganUrl()==null){
			holder.voiceView.setVisibility(View.GONE);
		}else{
			holder.voiceView.setVisibility(View.VISIBLE);
		}

		//语音播放监听
		holder.voiceView.setOnClickListener(new GirlVoiceClickListener(this,info,holder));

		return view;
	}

	class GirlViewHolder{
		public TextView name;
		public ImageView photo;
		public TextView voiceView;
		public TextView attentionView;
		public TextView praiseView;
		public TextView giftView;
	}
}
