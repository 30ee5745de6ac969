/*
 * Lists profile fields as title and content rows built from UserDataItem, with an optional arrow
 * on every row and no divider on rows of type 0. Rows of type 2 are a voice introduction: they
 * show either a prompt text or a tappable voice label. A tap on that label goes to
 * VoicePlayClickListener2, which uses this adapter's player, context and session.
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
import com.fenberix.yaya.logic.model.UserDataItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.util.AppPreferences;

import java.util.List;

/**
 * 用户资料适配器
 */
public class UserDataAdapter extends BaseAdapter {
	private static final String TAG = UserDataAdapter.class.getSimpleName();
	    /**
	     * Package-private, like context and session, so VoicePlayClickListener2 can reach them.
	     */
	    AudioAmrFilePlayService player;
		Context context;
		AppPreferences session;
	private List<UserDataItem> items;
	private LayoutInflater inflater;
	private boolean showArrow;
	
	public UserDataAdapter(Context context, List<UserDataItem> items, boolean showArrow,AppPreferences session,AudioAmrFilePlayService player){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.showArrow = showArrow;
		this.session=session;
		this.player=player;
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
		UserDataViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_data_item, null);
			viewHolder = new UserDataViewHolder();
			viewHolder.titleText = (TextView)convertView.findViewById(R.id.txt_title);
			viewHolder.arrowText = (TextView)convertView.findViewById(R.id.txt_arrows);
			viewHolder.contentText = (TextView)convertView.findViewById(R.id.txt_content);
			viewHolder.voiceText = (TextView)convertView.findViewById(R.id.tv_voice);
			viewHolder.lineView = (ImageView)convertView.findViewById(R.id.iv_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserDataViewHolder)convertView.getTag();
		}
		UserDataItem data = items.get(position);
		// The arrow follows a single flag for the whole list, set in the constructor.
		if (showArrow) {
			viewHolder.arrowText.setVisibility(View.VISIBLE);
		}else {
			viewHolder.arrowText.setVisibility(View.GONE);
		}
		
		if(data.type==0){
		    viewHolder.lineView.setVisibility(View.GONE);
		}else{
		    viewHolder.lineView.setVisibility(View.VISIBLE);
		}
		// 类型2为语音介绍
		if(data.type == 2){
		  
			// Content equal to the localized upload prompt means no voice exists yet, so the
			// prompt shows as plain text and the voice label is hidden.
			if (data.content.equals(context.getString(R.string.go_to_upload_voice_introduction))) {
				viewHolder.contentText.setVisibility(View.VISIBLE);
				viewHolder.voiceText.setVisibility(View.GONE);
				viewHolder.contentText.setText(""+data.content);
			}else {
				viewHolder.voiceText.setVisibility(View.VISIBLE);
				viewHolder.voiceText.setText(""+data.content);
				viewHolder.contentText.setVisibility(View.GONE);
			}
		}else{
		    // Non-voice rows hide the voice label. Each branch sets both views because rows are
		    // recycled across types.
		    viewHolder.voiceText.setVisibility(View.GONE);
            viewHolder.contentText.setVisibility(View.VISIBLE);
		}
		if (data != null) {
		    // The content text is set on every row here, even when the voice label is the view
		    // being shown.
		    viewHolder.contentText.setText(""+data.content);
			viewHolder.titleText.setText(""+data.typeName);
		}
		// Every row's voice label gets a listener, but the label can only be tapped on rows where
		// it is visible.
		viewHolder.voiceText.setOnClickListener(new VoicePlayClickListener2(this, viewHolder));
		return convertView;
	}
	
	class UserDataViewHolder {
		public TextView titleText;
		public TextView contentText;
		public TextView arrowText;
		public TextView voiceText;
		public ImageView lineView;

		private UserDataViewHolder() {}
	}
}
