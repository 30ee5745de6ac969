/*
 * Lists profile rows of label and value; rows of type 2 show a voice introduction that can be
 * played. Each row is bound through a cached ViewHolder, and its voice view gets a
 * VoicePlayClickListener that reads this adapter's voiceUrl, context and shared player when it is
 * tapped. setVoiceUrl therefore has to be called before a tap for playback to start.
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
import com.fenberix.yaya.logic.model.OtherDataItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;

import java.util.List;

public class OtherDataAdapter extends BaseAdapter {
	
	private List<OtherDataItem> items;
	private LayoutInflater inflater;
	/**
	 * Applies to every row: the arrow view is shown for all of them or hidden for all of them.
	 */
	private boolean showArrows;
	Context context;
	/**
	 * One player is shared by every row's click listener, so a tap on any row can stop audio
	 * started from another row.
	 */
	AudioAmrFilePlayService player;
	
	public OtherDataAdapter(Context context,List<OtherDataItem> items,boolean showArrows, AudioAmrFilePlayService player) {
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.items=items;
		this.showArrows=showArrows;
		this.player = player;
	}
	
	/**
	 * Read by VoicePlayClickListener at click time, not at bind time, so every row plays the same
	 * URL.
	 */
	String voiceUrl;
	public void setVoiceUrl(String voiceUrl){
		this.voiceUrl = voiceUrl;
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
		ViewHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.other_data_item, null);
			holder=new ViewHolder();
			holder.title=(TextView) convertView.findViewById(R.id.txt_title);
			holder.arrows=(TextView) convertView.findViewById(R.id.txt_arrows);
			holder.content = (TextView) convertView.findViewById(R.id.txt_content);
			holder.voiceView = (TextView) convertView.findViewById(R.id.tv_voice);
			holder.line = (ImageView) convertView.findViewById(R.id.iv_line); 
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		OtherDataItem item = items.get(position);
		
		if(showArrows){
			holder.arrows.setVisibility(View.VISIBLE);
		}else{
			holder.arrows.setVisibility(View.GONE);
		}
		
		
		// Voice rows (type 2) drop the divider line; every other type shows it.
		if(item.type == 2){
			holder.line.setVisibility(View.GONE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
		}
	
		if(item.type == 2){
			String temp = context.getString(R.string.have_not_upload_voice_introduction); 
			// When the content equals the localized "not uploaded" text, it is shown as plain
			// text; otherwise the voice view shows the content and the plain text view is hidden.
			if(item.content.equals(temp)){
				holder.content.setVisibility(View.VISIBLE);
				holder.voiceView.setVisibility(View.GONE);
				holder.content.setText(item.content+"");
			}else{
				holder.voiceView.setVisibility(View.VISIBLE);
				holder.voiceView.setText(item.content+"");
				holder.content.setVisibility(View.GONE);
			}
		}else{
			holder.voiceView.setVisibility(View.GONE);
			holder.content.setVisibility(View.VISIBLE);	
		}
		
	
		
		// Title and content text are written for every row, including voice rows whose content
		// view is hidden.
		if(item!=null){
			holder.content.setText(item.content+"");
			holder.title.setText(item.typeName+"");
		}
		
		// A new listener is attached on each bind so that it refers to the holder this row is
		// using now.
		holder.voiceView.setOnClickListener(new VoicePlayClickListener(this, holder));
		
		return convertView;
	}
	
	class ViewHolder{
		public TextView title,arrows,content,voiceView;
		public ImageView line;

		private ViewHolder(){}
	}


}
