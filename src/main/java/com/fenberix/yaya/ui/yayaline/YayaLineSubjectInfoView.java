/*
 * Builds one list row for a QuerySubject by inflating a row layout into this LinearLayout and
 * filling it with the poster's icon and name, text with expression spans, one picture or a picture
 * grid, a voice clip, reply and praise counts and a friendly time. The three-argument constructor
 * runs initConfig first, so the image options, audio player and picture sizes exist, then
 * inflateItemView hides every optional part, then bindSubject shows only the parts the subject
 * has. updateCounts swaps in a new subject and refreshes only the counts. Clicks go to listener
 * objects that are given this view; voice clicks share playingVoiceUrl, voiceAnimation and one
 * audio player.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectPraiseReq;
import com.fenberix.yaya.ui.adapter.TopicImageAdapter;
import com.fenberix.yaya.ui.bar.ShowImageActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.List;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class YayaLineSubjectInfoView extends LinearLayout {
	private View itemView;
	private ImageView iconView;
	private TextView nameView;
	private TextView contentView;
	private TextView timeView;
	private ImageView singleImageView;
	private GridView imageGrid;
	private View voiceView;
	ImageButton playVoiceButton;
	private TextView durationView;
	private TextView commentView;
	private View praiseLayout;
	private DisplayImageOptions imageOptions;
	private LayoutParams gridParams;
	private LayoutParams singleImageParams;
	private int gridWidth;
	private AppPreferences accountStore;
	private AudioAmrFilePlayService audioPlayer;
	/**
	 * URL of the clip last started from this row; onClick compares it to tell a stop from a
	 * switch, and bindSubject compares it to restart the playing animation.
	 */
	String playingVoiceUrl = null;
	Context context;
	Activity activity;
	QuerySubject subject;
	TextView zanCountView;
	TextView praisedCountView;
	
	AnimationDrawable voiceAnimation;
	/**
	 * Only calls super: it sets no context or subject and inflates nothing, so row content comes
	 * only from the three-argument constructor.
	 */
	public YayaLineSubjectInfoView(Context context, AttributeSet attrs) {
		super(context, attrs );
	}
	
	public YayaLineSubjectInfoView(final Context context, final Activity activity, final QuerySubject subject){
		super(context);
		this.context = context;
		this.activity = activity;
		this.subject = subject;
		initConfig();
		inflateItemView();
		// With a null subject the row stays in the hidden default state that inflateItemView set;
		// bindSubject reads subject without null checks.
		if(subject != null){
			bindSubject();
		}
	}

	private void initConfig() {
		accountStore = new AppPreferences(context);
		// Every load state shows the same square placeholder; loading waits 1000 ms, caches in
		// memory and on disk, and subsamples by powers of two to save memory.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_bg_squ)
				.showImageForEmptyUri(R.drawable.default_bg_squ).showImageOnFail(R.drawable.default_bg_squ)
				.resetViewBeforeLoading(false).delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(new SimpleBitmapDisplayer()).build();
		audioPlayer =  AudioPlayServiceFactory.getAudioPlayService();
		// The grid is the screen width less 70dp, and a single picture is a square of 60% of that:
		// on a 1080px screen where 70dp is 210px, gridWidth is 870 and the square is 522px.
		gridWidth = DensityUtil.getScreenWidth(getContext()) -DensityUtil.dip2px(getContext(),70);
		gridParams = new LayoutParams(gridWidth, LayoutParams.WRAP_CONTENT);
		gridParams.setMargins(0, DensityUtil.dip2px(getContext(), 15), 0, 0);
		double ratio = 0.6;
		int dim = (int)(gridWidth * ratio);
		singleImageParams = new LayoutParams(dim, dim);
		singleImageParams.setMargins(0, DensityUtil.dip2px(getContext(), 15), 0, 0);
	}

	private void inflateItemView() {
		 // Inflated with no parent, so the layout root's own layout params are dropped; the
		 // explicit params set below replace them.
		 itemView = LayoutInflater.from(this.context).inflate(
				R.layout.yayaline_list_item, null);
		itemView.findViewById(R.id.view_all).setBackgroundResource(
				R.color.main_bg);
		iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
		
		contentView = (TextView) itemView.findViewById(R.id.tv_content);
		timeView = (TextView) itemView.findViewById(R.id.tv_time);
		singleImageView = (ImageView) itemView
				.findViewById(R.id.iv_single_image);
		imageGrid = (GridView) itemView.findViewById(R.id.gridView_image);
		voiceView = itemView.findViewById(R.id.view_voice);
		playVoiceButton = (ImageButton)itemView.findViewById(R.id.tv_play_voice);
		durationView = (TextView) itemView.findViewById(R.id.tv_duration);
		commentView = (TextView) itemView.findViewById(R.id.txt_comment);
		
		 zanCountView = (TextView) itemView.findViewById(R.id.txt_zan_n);
		 praisedCountView = (TextView) itemView.findViewById(R.id.txt_zan_p);
		praiseLayout =  itemView.findViewById(R.id.layout_praise);
		
		// Every optional part starts hidden, so bindSubject only has to make visible what the
		// subject carries.
		iconView.setImageResource(R.drawable.default_group_icon);
		singleImageView.setVisibility(View.GONE);
		imageGrid.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		voiceView.setVisibility(View.GONE);
		playVoiceButton.setImageResource(R.drawable.voice_bg_04);
		zanCountView.setVisibility(View.GONE);
		praisedCountView.setVisibility(View.GONE);
		
		// AbsListView params let this view be handed straight to a list as a row.
		setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		addView(itemView);
	}

	public void bindSubject(){
		ImageLoaderUtils.displayImage(subject.getIcon(), iconView,DisplayOptions.headRoundedCircleOptions());
		if (TextUtil.isNotBlank(subject.getNickName())) {
			nameView.setText(subject.getNickName());
		}

		if (TextUtil.isNotBlank(subject.getContent())) {
			String content = subject.getContent();
			// Only text that starts with '#' is cut: the search starts at index 1 and the text is cut
			// after the next '#': "#abc#hello" gives end 4 and "hello". Otherwise, or with no second
			// '#', end is -1 and substring(0) keeps the whole text.
			int end = content.startsWith("#") ? content.indexOf('#', 1) : -1;
			content = content.substring(end + 1);
			SpannableString sp = FaceConversionUtil.getInstace()
					.getExpressionString(getContext(), content);
			// Skips the text when the conversion gives null or the literal text "null", so a
			// "null" string is never shown.
			if (sp != null && !sp.toString().equals("null")) {
				contentView.setText(sp);
				contentView.setVisibility(View.VISIBLE);
			}
		}

		// One picture gets the fixed square and is loaded from the URL built by splitPair with "1"
		// and then toAbsoluteUrl; two or more go to a grid sized by gridWidth.
		if (subject.getPics() != null && subject.getPics().size() > 0) {
			if (subject.getPics().size() == 1) {
				singleImageView.setVisibility(View.VISIBLE);
				singleImageView.setLayoutParams(singleImageParams);
				ImageLoaderUtils.displayImage(ImageUtil.toAbsoluteUrl(GuildUtils.splitPair(subject.getPics().get(0), "1")),
						singleImageView, imageOptions);
				singleImageView.setOnClickListener(new PicsClickListener(this));
			} else {
				imageGrid.setVisibility(View.VISIBLE);
				imageGrid.setLayoutParams(gridParams);
				imageGrid.setSelector(R.color.transparent);
				imageGrid.setAdapter(new TopicImageAdapter(getContext(), subject
						.getPics(), gridWidth));
				imageGrid.setOnItemClickListener(new PicItemClickListener(this));
			}
		}

		if (TextUtil.isNotBlank(subject.getVoice())) {
			voiceView.setVisibility(View.VISIBLE);
			if (subject.getDuration() != null) {
				durationView.setText(TimeUtil2.formatAudioDuration(subject
						.getDuration()));
			}
			voiceView.setOnClickListener(new VoiceClickListener(subject
					.getVoice()));
			// Restarts the running animation when this row is bound again while its own clip is
			// the one last started.
			if(playingVoiceUrl != null && playingVoiceUrl.equals(subject.getVoice())){
				playVoiceButton.setImageResource(R.drawable.voice_bg_play);
				voiceAnimation = (AnimationDrawable) playVoiceButton
						.getDrawable();
				voiceAnimation.start();
			} 
		}

		commentView.setText(""+subject.getReplyCount());
		// getPraised must not be null here, since equals is called on it; "1" shows
		// praisedCountView, anything else shows zanCountView, and exactly one of the two ends up
		// visible.
		if(subject.getPraised().equals("1")){
			praisedCountView.setText(""+subject.getPraiseCount());
			praisedCountView.setVisibility(View.VISIBLE);
			zanCountView.setVisibility(View.GONE);
		}else{
			zanCountView.setText(""+subject.getPraiseCount());
			zanCountView.setVisibility(View.VISIBLE);
			praisedCountView.setVisibility(View.GONE);
		}
		praiseLayout.setOnClickListener(new PraiseClickListener(this));
		
		if (subject.getCreateTime() != null) {
			String time = TimeUtil2.formatFriendlyTime(subject
					.getCreateTime());
			timeView.setText(time);
		} else {
			timeView.setText("");
		}
	}
	
	/**
	 * Repeats only the count part of bindSubject, with the same non-null praised rule; text,
	 * pictures, voice and time are left as they were.
	 */
	public void updateCounts(QuerySubject sub){
		this.subject = sub;
		commentView.setText(""+subject.getReplyCount());
		if(subject.getPraised().equals("1")){
			praisedCountView.setText(""+subject.getPraiseCount());
			praisedCountView.setVisibility(View.VISIBLE);
			zanCountView.setVisibility(View.GONE);
		}else{
			zanCountView.setText(""+subject.getPraiseCount());
			zanCountView.setVisibility(View.VISIBLE);
			praisedCountView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The viewer gets the whole list and the tapped index in one ShowImageItem; it is started
	 * through the constructor's context.
	 */
	void openImageViewer(List<String> pics, int position) {
		Intent gridView = new Intent(getContext(), ShowImageActivity.class);
		gridView.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(
				position, pics));
		context.startActivity(gridView);
	}

	public class VoiceClickListener implements OnClickListener {
		// Lets the play callback reach the owning view
		final YayaLineSubjectInfoView owner = YayaLineSubjectInfoView.this;
		private String voiceUrl;

		public VoiceClickListener(String voiceUrl) {
			this.voiceUrl = voiceUrl;
		}

		@Override
		public void onClick(View v) {
			// Three cases: the same clip is playing, so it stops and returns as a toggle; another
			// clip is playing, so it stops and the new one starts; nothing is playing, so the new
			// one starts.
			if (audioPlayer.isPlaying()) {
				if (playingVoiceUrl != null && playingVoiceUrl.equals(voiceUrl)){
					audioPlayer.stopAudio();
					if(voiceAnimation != null)
						voiceAnimation.stop();
					return ;
				}else{
					audioPlayer.stopAudio();
					if(voiceAnimation != null)
						voiceAnimation.stop();
				}
			}
			playingVoiceUrl = voiceUrl;
			playVoiceButton.setImageResource(R.drawable.voice_bg_play);
			// The cast needs voice_bg_play to be an animation drawable; the animation is kept so a
			// later click can stop it.
			voiceAnimation = (AnimationDrawable) playVoiceButton
					.getDrawable();
			voiceAnimation.start();
			// Playback goes through GuildUtils with a VoicePlayCallback given this listener.
			GuildUtils.playVoice(audioPlayer, voiceUrl, getContext(), new VoicePlayCallback(this));
		}
	}
	
	/**
	 * Builds the praise request from the app id, the account id kept in AppPreferences, the fixed
	 * token "pc", the subject id and type; the reply goes to a FeedbackRefreshListener given this
	 * view.
	 */
	void sendPraise(String type, Long subjectId) {
		PublishSubjectPraiseReq req = new PublishSubjectPraiseReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(accountStore.getFenberixId());
		req.setToken("pc");
		req.setSubjectId(subjectId);
		req.setType(type);
		AsyncHttpClient.upLoadPublishSubjectPraiseReq(getContext(), req,
				new FeedbackRefreshListener(this));
	}
}
