/*
 * List adapter that shows a one-line preview for each QuerySubject. A subject with voice data
 * shows a voice-message label. Otherwise its text content is shown, with any leading '#...#'
 * segment cut off and face expressions converted by FaceConversionUtil, or a photo label is shown
 * when pictures are attached. setSubjects swaps the list and refreshes the view.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.util.AudioPlayServiceFactory;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {

	private Context context;
	private List<QuerySubject> subjects;
	private AudioAmrFilePlayService player;

	public SubjectAdapter(Context context, List<QuerySubject> subjects) {
		this.context = context;
		this.subjects = subjects;
		this.player = AudioPlayServiceFactory.getAudioPlayService();
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged so the view redraws with the new
	 * entries.
	 */
	public void setSubjects(List<QuerySubject> subjects) {
		this.subjects = subjects;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return subjects.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gamebar_top_item, null);
			holder = new ViewHolder();
			holder.contentText = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);	
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		QuerySubject subject = subjects.get(position);
		// Voice data takes precedence: a subject with both voice and text shows only the voice
		// label.
		if(subject.getVoice() != null) {
			holder.contentText.setText(context.getString(R.string.voice_message));
		} else if(subject.getContent() != null) {
			String content = subject.getContent();
			// Content starting with '#' is cut up to the next '#'. Other content, or content with
			// no second '#', is kept whole.
			String txt = content.substring(content.startsWith("#") ? content.indexOf('#', 1) + 1 : 0);
			SpannableString expStr = FaceConversionUtil.getInstace().getExpressionString(context, txt);
			
			if("".equals(expStr)) {
				holder.contentText.setText(expStr);
			} else {
				// When pictures are attached, the photo label replaces the converted text.
				if(subject.getPics() != null) {
					holder.contentText.setText(context.getString(R.string.photo));
				} else {
					holder.contentText.setText(expStr);
				}
			}
		}
		return convertView;
	}

	private class ViewHolder {

		TextView contentText;
	}
}
