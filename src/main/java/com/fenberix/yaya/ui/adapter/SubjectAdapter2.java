/*
 * Lists a user's subject posts. Each row can show a date tag, text with emoji converted by
 * FaceConversionUtil, a picture thumbnail with a count, and a voice clip. getView clears a
 * recycled row through SubjectViewHolder.reset and then branches on viewType: "1" adds a today
 * label or a day and month label, "2" shows only a compose icon and returns early, and other
 * values get no tag. Voice state is shared: VoicePlayClickListener sets playingVoiceUrl and
 * currentAnimation when it starts a clip on the shared audio service, SubjectVoicePlayCallback
 * clears them when playback ends, and getView restarts the animation on any row whose voice
 * matches.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.ui.yayaline.PostTextActivity;
import com.fenberix.yaya.ui.yayaline.PostVoiceActivity;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.List;

public class SubjectAdapter2 extends BaseAdapter implements View.OnClickListener{

	private List<QuerySubject> subjects;
	Context context;
	/**
	 * Single player fetched once from AudioPlayServiceFactory; every voice row plays through it,
	 * so starting one clip means stopping the current one first.
	 */
	private AudioAmrFilePlayService audioService;
	/**
	 * Content container layout for rows without pictures: full width, wrapped height and a right
	 * margin.
	 */
	private LinearLayout.LayoutParams wrapLayoutParams;
	/**
	 * Content container layout for rows with pictures: full width, a fixed 64dp height and left
	 * and right margins.
	 */
	private LinearLayout.LayoutParams fixedLayoutParams;
	private AlertDialog dialog;
	/**
	 * URL of the clip now playing, or null; getView compares each row's voice against it to put
	 * the playing animation back on that row after scrolling.
	 */
	String playingVoiceUrl = null;
	/**
	 * Animation of the play button for the playing clip; it is stopped when another clip starts or
	 * when playback ends.
	 */
	AnimationDrawable currentAnimation;


	public SubjectAdapter2(Context context, List<QuerySubject> subjects) {
		super();
		this.context = context;
		this.subjects = subjects;
		audioService = AudioPlayServiceFactory.getAudioPlayService();
		wrapLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		wrapLayoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 12), 0);
		fixedLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 64));
		fixedLayoutParams.setMargins(DensityUtil.dip2px(context, 8), 0, DensityUtil.dip2px(context, 12), 0);
	}

	/**
	 * Keeps the given list by reference and redraws the list view.
	 */
	public void setSubjects(List<QuerySubject> subjects) {
		this.subjects = subjects;
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		SubjectViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.yayaline_usersubject_item, null);
			holder = new SubjectViewHolder();
			holder.todayView = (TextView) convertView.findViewById(R.id.tv_today);
			holder.dayView = (TextView) convertView.findViewById(R.id.tv_day);
			holder.monthView = (TextView) convertView.findViewById(R.id.tv_month);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.durationView = (TextView) convertView.findViewById(R.id.tv_duration);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.voiceView = convertView.findViewById(R.id.view_voice);
			holder.playButton = (ImageButton) convertView.findViewById(R.id.tv_play_voice);
			holder.contentContainer = convertView.findViewById(R.id.view_content);
			holder.tagView = convertView.findViewById(R.id.view_tag);
			convertView.setTag(holder);
		}else{
			holder = (SubjectViewHolder) convertView.getTag();
		}
		// Hides every optional part so nothing from the previous subject shows; the code below
		// only turns parts back on.
		holder.reset();
		SpannableString spannableString = null;
		QuerySubject subject = subjects.get(position);
		if(subject.getContent() != null){
			String content = subject.getContent();
			// Only content that starts with a "#...#" tag is cut; the search begins at index 1 so the
			// opening '#' is skipped and the text after the closing '#' is kept. Otherwise, or with no
			// second '#', index is -1 and substring(0) keeps the whole string.
			int index = content.startsWith("#") ? content.indexOf('#', 1) : -1;
			// Example: "#topic#hello" gives index 6 and keeps "hello"; "#topic" gives -1 and keeps
			// the whole text.
			content = content.substring(index + 1);
			spannableString = FaceConversionUtil.getInstace().getExpressionString(context, content);
			// A converter result that reads as the literal text null is dropped, so such content
			// is not shown.
			if(spannableString != null && spannableString.toString().equals("null")){
				spannableString = null;
			}
		}
		// If the post's slash-formatted date equals today's, only the today label shows; otherwise
		// the day number and the localized month name show.
		if(subject.getViewType() != null && subject.getViewType().equals("1")){
			String timeStr0 = TimeUtil2.formatSlashDate(subject.getCreateTime());
			String timeStr1 = TimeUtil2.formatSlashDate(System.currentTimeMillis());
			holder.tagView.setVisibility(View.VISIBLE);
			if(timeStr0.equals(timeStr1)){
				holder.todayView.setVisibility(View.VISIBLE);
			}else{
				String timeStr2 = TimeUtil2.formatDay(subject.getCreateTime());
				holder.dayView.setVisibility(View.VISIBLE);
				holder.dayView.setText(timeStr2);
				String timeStr3 = "";
				// If the month text does not parse as an integer, the exception is swallowed and
				// the month label is set to an empty string.
				try{
					timeStr3 = monthName(Integer.valueOf(TimeUtil2.formatMonth(subject.getCreateTime())));
				}catch(Exception e){
				}
				holder.monthView.setVisibility(View.VISIBLE);
				holder.monthView.setText(timeStr3);
			}
		}else if(subject.getViewType() != null && subject.getViewType().equals("2")){
			holder.tagView.setVisibility(View.VISIBLE);
			holder.todayView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(R.drawable.choose_image_icon);
			holder.iconView.setClickable(true);
			holder.iconView.setOnClickListener(new PostTextClickListener(this));
			return convertView;
		}
		
		if(spannableString != null){
			holder.contentView.setText(spannableString);
			holder.contentView.setVisibility(View.VISIBLE);
		}
		
		// Picture rows show the first picture and the total count. The icon's listener and
		// clickability are cleared because a recycled compose row may have left its listener on
		// the same view.
		if(subject.getPics() != null && subject.getPics().size() > 0){
			holder.contentContainer.setLayoutParams(fixedLayoutParams);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setOnClickListener(null);
			holder.iconView.setClickable(false);
			holder.iconView.setBackgroundResource(R.color.white);
			String url = GuildUtils.splitPair(subject.getPics().get(0), "0");
			// SubjectImageLoadListener picks the icon's scale type once the bitmap's size is
			// known.
			ImageLoaderUtils.displayImage(url, holder.iconView, DisplayOptions.buildOptions(R.drawable.default_bg_squ, 0),
					new SubjectImageLoadListener(this, holder));
			holder.countView.setVisibility(View.VISIBLE);
			holder.countView.setText(context.getString(R.string.a_total_of_some, subject.getPics().size()));
			if(spannableString != null){
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(spannableString);
				// Transparent over picture rows, while text-only rows get a light grey box; the
				// color is set on each bind because rows are recycled.
				holder.contentView.setBackgroundColor(Color.parseColor("#00000000"));
			}
			// Blank voice strings count as no voice. A null duration leaves durationView as it
			// was.
			if(TextUtil.isNotBlank(subject.getVoice())){
				holder.voiceView.setVisibility(View.VISIBLE);
				if(subject.getDuration() != null){
					holder.durationView.setText(TimeUtil2.formatAudioDuration(subject.getDuration()));	
				}
				holder.voiceView.setOnClickListener(new VoicePlayClickListener(holder, subject.getVoice()));
				// When this row's clip is the one playing, the animation restarts on this row's
				// button and becomes currentAnimation, so the callback stops the visible one.
				if(playingVoiceUrl != null && playingVoiceUrl.equals(subject.getVoice())){
					holder.playButton.setImageResource(R.drawable.voice_bg_play);//动画
					currentAnimation = (AnimationDrawable) holder.playButton.getDrawable();
					currentAnimation.start();
				}
			}
		}else{
			// Text-only rows use the wrapping container.
			holder.contentContainer.setLayoutParams(wrapLayoutParams);
			if(spannableString != null){
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(spannableString);
				holder.contentView.setBackgroundColor(Color.parseColor("#f0f0f0"));
			}
			if(TextUtil.isNotBlank(subject.getVoice())){
				holder.voiceView.setVisibility(View.VISIBLE);
				if(subject.getDuration() != null){
					holder.durationView.setText(TimeUtil2.formatAudioDuration(subject.getDuration()));	
				}
				holder.voiceView.setOnClickListener(new VoicePlayClickListener(holder, subject.getVoice()));
				if(playingVoiceUrl != null && playingVoiceUrl.equals(subject.getVoice())){
					holder.playButton.setImageResource(R.drawable.voice_bg_play);//动画
					currentAnimation = (AnimationDrawable) holder.playButton.getDrawable();
					currentAnimation.start();
				}
			}
		}
		return convertView;
	}

	/**
	 * Maps 1 to 12 to the localized month names; any other value falls back to January's string.
	 */
	private String monthName(int month) {
		switch(month){
		case 1:
			return context.getString(R.string.jan);
		case 2:
			return context.getString(R.string.feb);
		case 3:
			return context.getString(R.string.mar);
		case 4:
			return context.getString(R.string.apr);
		case 5:
			return context.getString(R.string.may);
		case 6:
			return context.getString(R.string.jun);
		case 7:
			return context.getString(R.string.jul);
		case 8:
			return context.getString(R.string.aug);
		case 9:
			return context.getString(R.string.sep);
		case 10:
			return context.getString(R.string.oct);
		case 11:
			return context.getString(R.string.nov);
		case 12:
			return context.getString(R.string.dec);
		default:
			return context.getString(R.string.jan);
		}
	}

	/**
	 * Cached child views of one row, stored as the row's tag so recycled rows skip findViewById.
	 */
	class SubjectViewHolder{
		TextView todayView;
		TextView dayView;
		TextView monthView;
		TextView countView;
		ImageView iconView;
		View voiceView;
		ImageButton playButton;
		TextView durationView;
		TextView contentView;
		View contentContainer;
		View tagView;

		private SubjectViewHolder(){
		}

		/**
		 * INVISIBLE keeps the date labels' space in the tag area, while GONE removes the other
		 * parts from the layout entirely.
		 */
		public void reset(){
			iconView.setVisibility(View.GONE);
			todayView.setVisibility(View.INVISIBLE);
			dayView.setVisibility(View.INVISIBLE);
			monthView.setVisibility(View.INVISIBLE);
			voiceView.setVisibility(View.GONE);
			contentView.setVisibility(View.GONE);
			countView.setVisibility(View.GONE);
			tagView.setVisibility(View.GONE);
		}
	}
	

	/**
	 * Stops the shared player without touching currentAnimation or playingVoiceUrl.
	 */
	public void stopAudio() {
		if(audioService !=null){
			audioService.stopAudio();
		}
	}

	/**
	 * Starts or stops one row's voice clip on the shared audio service.
	 */
	public class VoicePlayClickListener implements View.OnClickListener {
		// outer adapter, used by the playback callback
		final SubjectAdapter2 adapter = SubjectAdapter2.this;
		private String voiceUrl;
		/**
		 * Row holder captured at bind time; the callback resets this holder's play button.
		 */
		SubjectViewHolder holder;

		public VoicePlayClickListener(SubjectViewHolder holder, String voiceUrl) {
			this.holder = holder;
			this.voiceUrl = voiceUrl;
		}

		@Override
		public void onClick(View v) {		
			// Tapping the playing clip stops it and returns without starting anything. Tapping
			// another clip while audio plays stops the old clip and its animation, then falls
			// through to start this one.
			if (audioService.isPlaying()) {
				if (playingVoiceUrl != null
						&& playingVoiceUrl.equals(voiceUrl)) {
					audioService.stopAudio();
					if(currentAnimation != null){
						currentAnimation.stop();
					}
					return;
				}
				audioService.stopAudio();
				if(currentAnimation != null){
					currentAnimation.stop();
				}

			}
			// State is set before playback starts, so getView and the callback treat this clip as
			// playing. The voice_bg_play drawable must be an AnimationDrawable for the cast to
			// work.
			playingVoiceUrl = voiceUrl;
			holder.playButton.setImageResource(R.drawable.voice_bg_play);//动画
			currentAnimation = (AnimationDrawable) holder.playButton.getDrawable();
			currentAnimation.start();
			// SubjectVoicePlayCallback resets the button and clears playingVoiceUrl when the clip
			// completes or fails.
			GuildUtils.playVoice(audioService, voiceUrl, context, new SubjectVoicePlayCallback(this));

		}
	}


	/**
	 * Handles the buttons of the post dialog. The dialog is dismissed only when it has been set.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		// btn_dismiss and view_all only close the dialog; btn_text and btn_voice open the text or
		// voice post screen first and then close it.
		switch (v.getId()) {
		case R.id.btn_dismiss:
		case R.id.view_all:
			if(dialog != null){
				dialog.dismiss();
			}
			break;
		case R.id.btn_text:
			intent = new Intent(context, PostTextActivity.class);
			context.startActivity(intent);
			if(dialog != null){
				dialog.dismiss();
			}
			break;
		case R.id.btn_voice:
			intent = new Intent(context, PostVoiceActivity.class);
			context.startActivity(intent);
			if(dialog != null){
				dialog.dismiss();
			}
			break;
		default:
			break;
		}

	}

}
