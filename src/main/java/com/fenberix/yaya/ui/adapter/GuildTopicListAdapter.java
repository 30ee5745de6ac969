/*
 * Binds a list of QuerySubject posts to list rows, choosing per row between a title-and-cover
 * layout (type "2") and a normal layout with avatar, id, text or voice clip, and one image or an
 * image grid. getView recycles rows through ViewHolder and clears them with resetViews before
 * binding each post. Click handling is split into listener classes that call back into
 * package-private state: the subjects list, onAddImageListener, openImageViewer and requestPraise.
 * Voice playback goes through one shared service, and playingVoice with playingAnimation track the
 * clip being played across all rows, so rebinding a row can restore its animation.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectPraiseReq;
import com.fenberix.yaya.ui.bar.ShowImageActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.TextViewFixTouchConsume;

import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 
 * 社团帖子列表Adapter
 *
 */
public class GuildTopicListAdapter extends BaseAdapter {

	private final String TAG = "GuildTopicListAdapter";

	/**
	 * Path of the clip currently playing, or null; shared by every row so getView can restart the
	 * matching row's animation after it is recycled.
	 */
	String playingVoice = null;
	/**
	 * Animation of the row that started or last rebound the playing clip; stopped when playback
	 * ends, fails or another clip is tapped.
	 */
	AnimationDrawable playingAnimation;

	Context context;
	/**
	 * Backing data read by getCount and getView, and changed in place by PraiseClickListener2; it
	 * must be non-null for getCount to work.
	 */
	List<QuerySubject> subjects;

	private AppPreferences preferences;
	private String barFenberixId;

	/**
	 * Format string from resources, filled with each post's id in getView.
	 */
	private String userIdFormat;

	/**
	 * Obtained once from AudioPlayServiceFactory and shared by stopPlayback and every
	 * VoiceClickListener.
	 */
	private AudioAmrFilePlayService audioPlayService;

	/**
	 * Package-private so ImageItemClickListener2 can call it when an "add" grid cell is tapped; it
	 * may be null.
	 */
	OnAddImageListener onAddImageListener;
	/**
	 * Width in pixels of the image grid; TopicImageAdapter divides it by 3 to size each cell.
	 */
	private int imageSize;
	private LayoutParams gridLayoutParams;
	private LayoutParams singleImageLayoutParams;

	private DisplayImageOptions options;

	public GuildTopicListAdapter(Context context, List<QuerySubject> subjects, Activity activity,
			AppPreferences preferences, String fenberixId) {
		super();
		this.context = context;
		this.preferences = preferences;

		this.subjects = subjects;
		this.barFenberixId = fenberixId;

		userIdFormat = context.getResources().getString(R.string.topic_user_id);
		this.subjects = subjects;
		audioPlayService = AudioPlayServiceFactory.getAudioPlayService();

		int screenWidth = DensityUtil.getScreenWidth(activity);
		// The grid is 80% of the screen less 10 px: a 1080 px screen gives (1080 - 10) * 0.8 =
		// 856, so grid cells are 285 px square.
		this.imageSize = (int) ((screenWidth - 10) * 0.8);
		gridLayoutParams = new LayoutParams(imageSize, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// A lone picture is shown as a square half the screen wide, e.g. 540 x 540 on a 1080 px
		// screen, offset 5 dp from the top and left.
		int bigSize = screenWidth / 2;
		singleImageLayoutParams = new LayoutParams(bigSize, bigSize);
		int dp5 = DensityUtil.dip2px(context, 5.0F);
		singleImageLayoutParams.setMargins(dp5, dp5, 0, 0);
		// Loading, empty-URI and failure all show the same placeholder drawable; loads wait 1000
		// ms and are cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_pic_bar).showImageForEmptyUri(R.drawable.loading_pic_bar).showImageOnFail(R.drawable.loading_pic_bar).resetViewBeforeLoading(false)
				.delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).displayer(new SimpleBitmapDisplayer()).build();

	}

	/**
	 * Stops the shared audio service; playingVoice and playingAnimation are left unchanged.
	 */
	public void stopPlayback() {
		audioPlayService.stopAudio();
	}

	public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
		this.onAddImageListener = onAddImageListener;
	}

	/**
	 * Click handler for a row's voice area; a new one is made on each bind with that row's holder
	 * and clip path.
	 */
	public class VoiceClickListener implements View.OnClickListener {
		ViewHolder holder;

		private String voicePath;

		public VoiceClickListener(ViewHolder holder, String voicePath) {
			super();
			this.holder = holder;
			this.voicePath = voicePath;
		}

		@Override
		public void onClick(View v) {
			// Tapping the clip that is already playing stops it and returns; tapping another clip
			// stops the current one first and falls through to start the new one.
			if (audioPlayService.isPlaying()) {
				if (playingVoice != null && playingVoice.equals(voicePath)) {
					audioPlayService.stopAudio();
					if (playingAnimation != null) {
						playingAnimation.stop();
					}
					return;
				} else {
					audioPlayService.stopAudio();
					if (playingAnimation != null) {
						playingAnimation.stop();
					}
				}
			}
			// The clip is marked as playing before playback starts, and the animated icon is set
			// first so its drawable can be cast to AnimationDrawable.
			playingVoice = voicePath;
			holder.playVoiceButton.setImageResource(R.drawable.group_luanch_record_play_animation);
			playingAnimation = (AnimationDrawable) holder.playVoiceButton.getDrawable();
			playingAnimation.start();

			// Both callbacks stop the shared animation, restore an idle icon on the holder
			// captured at click time and clear playingVoice; failure also shows a toast.
			GuildUtils.playVoice(audioPlayService, voicePath, context, new GuildUtils.PlaybackListener() {
				@Override
				public void onPlayCompleted() {
					playingAnimation.stop();
					holder.playVoiceButton.setImageResource(R.drawable.voice_play1);
					playingVoice = null;

				}

				@Override
				public void onPlayFailed() {
					playingAnimation.stop();
					holder.playVoiceButton.setImageResource(R.drawable.voice_speak);
					Toast.makeText(context, context.getString(R.string.play_fail), Toast.LENGTH_SHORT).show();
					playingVoice = null;
				}
			});

		}
	}

	/**
	 * Receives taps on the "add" placeholder cells of a post's image grid, together with the post
	 * and its row position.
	 */
	public interface OnAddImageListener {

		void onAddImage(QuerySubject subject, int position);
	}

	/**
	 * A null list is ignored and the old one kept; otherwise the reference is replaced and the
	 * rows rebind.
	 */
	public void setSubjects(List<QuerySubject> subs) {
		if (subs != null) {
			this.subjects = subs;
			notifyDataSetChanged();
		}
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
		final ViewHolder holder;
		// A new row is inflated and its views are looked up once into a ViewHolder stored as the
		// tag; recycled rows reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bar_item, null);
			holder = new ViewHolder();

			holder.normalView = convertView.findViewById(R.id.normal_view);
			holder.htmlView = convertView.findViewById(R.id.html_view);

			// --------------------normalView----------
			holder.voiceView = convertView.findViewById(R.id.view_voice);
			// --------------------htmlView----------
			holder.htmlNickname = (TextView) convertView.findViewById(R.id.tv_html_nickname);
			holder.htmlTime = (TextView) convertView.findViewById(R.id.tv_html_time);
			holder.htmlTitle = (TextView) convertView.findViewById(R.id.tv_html_title);

			holder.htmlBg = (ImageView) convertView.findViewById(R.id.iv_html_bg);
			holder.htmlHead = (ImageView) convertView.findViewById(R.id.iv_html_head);

			// --------------------normalView----------

			holder.singleImage = (ImageView) convertView.findViewById(R.id.iv_single_image);
			holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.id = (TextView) convertView.findViewById(R.id.tv_id);
			holder.time = (TextView) convertView.findViewById(R.id.txt_time);
			holder.textAndImageContent = (LinearLayout) convertView.findViewById(R.id.layout_textandimage_content);
			holder.content = (TextView) convertView.findViewById(R.id.txt_content);
			holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView_image);
			holder.voiceContent = (LinearLayout) convertView.findViewById(R.id.layout_voice_content);
			holder.playVoiceButton = (ImageButton) convertView.findViewById(R.id.tv_play_voice);
			holder.voiceDuration = (TextView) convertView.findViewById(R.id.txt_voice_duration);
			holder.zanNormal = (TextView) convertView.findViewById(R.id.txt_zan_n);
			holder.zanPraised = (TextView) convertView.findViewById(R.id.txt_zan_p);
			holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.layout_praise);
			holder.comment = (TextView) convertView.findViewById(R.id.txt_comment);

			holder.hotTag = (ImageView) convertView.findViewById(R.id.hot_tag);

			holder.hotTag2 = (ImageView) convertView.findViewById(R.id.hot_tag2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// Clears what a recycled row may still show from its previous post before this post is
		// bound.
		holder.resetViews();
		final QuerySubject info = subjects.get(position);
		// Type "2" uses the html layout; any other type, including null, uses the normal layout.
		if (info.getType() != null && info.getType().equals("2")) {
			holder.htmlView.setVisibility(View.VISIBLE);
			// Posts with top "1" get hotTag2 here and hotTag in the normal layout; otherwise
			// resetViews has already hidden both.
			if (TextUtil.isNotBlank(info.getTop()) && info.getTop().equals("1")) {
				holder.hotTag2.setVisibility(View.VISIBLE);
			}
			holder.htmlNickname.setText(info.getNickName() + "");
			holder.htmlTime.setText(TimeUtil2.formatFriendlyTime(info.getCreateTime()));
			holder.htmlTitle.setText(info.getTitle() + "");
			ImageLoaderUtils.displayImageWithOptions(info.getIcon(), holder.htmlHead,
					DisplayOptions.headCornerOptions());
			if (info.getPics() != null && info.getPics().size() > 0) {
				Log.d(TAG, "info.size:" + info.getPics() + ":::" + info.getTitle());
				// Cover height is half the usable width: at 1080 px and density 3, 1080 - 30 =
				// 1050, giving 525 px.
				int ww = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 10.0F);
				LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, ww / 2);
				int dp5 = DensityUtil.dip2px(context, 5.0F);
				param.setMargins(dp5, 0, dp5, 0);
				holder.htmlBg.setLayoutParams(param);
				// Only the first picture is used as the cover, passed through splitPair with "1"
				// as in the single-image case.
				ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair((info.getPics().get(0)), "1"),
						holder.htmlBg, DisplayOptions.buildOptions(R.drawable.default_room_icon, 0));
				holder.htmlBg.setVisibility(View.VISIBLE);
			} else {
				holder.htmlBg.setVisibility(View.GONE);
			}
		} else {
			if (TextUtil.isNotBlank(info.getTop()) && info.getTop().equals("1")) {
				holder.hotTag.setVisibility(View.VISIBLE);
			}
			holder.normalView.setVisibility(View.VISIBLE);
			// When the icon is blank, the default head set by resetViews stays.
			if (!GuildUtils.isBlank(info.getIcon())) {
				ImageLoaderUtils.displayImageWithOptions(info.getIcon(), holder.head, DisplayOptions.headCornerOptions());
			}
			holder.name.setText(info.getNickName() + "");
			String idv = String.format(userIdFormat, info.getFenberixId());
			holder.id.setText(idv);
			String timeText = TimeUtil2.formatFriendlyTime(info.getCreateTime());
			holder.time.setText(timeText);
			// A non-blank voice path hides the text-and-image block and shows the voice block
			// instead.
			if (info.getVoice() != null && !info.getVoice().trim().equals("")) {
				holder.textAndImageContent.setVisibility(View.GONE);

				holder.voiceContent.setVisibility(View.VISIBLE);

				if (info.getDuration() != null) {
					holder.voiceDuration.setText(TimeUtil2.formatAudioDuration(info.getDuration()));
				}
				// voiceView gets a fresh listener on each bind, so a tap refers to this row's clip
				// and holder.
				holder.voiceView.setOnClickListener(new VoiceClickListener(holder, info.getVoice()));
				// If this row's clip is the one playing, its animation is restarted and becomes
				// the shared playingAnimation, so a recycled row keeps showing playback.
				if (playingVoice != null && playingVoice.equals(info.getVoice())) {
					holder.playVoiceButton.setImageResource(R.drawable.group_luanch_record_play_animation);
					playingAnimation = (AnimationDrawable) holder.playVoiceButton.getDrawable();
					playingAnimation.start();
				}
			} else {
				holder.textAndImageContent.setVisibility(View.VISIBLE);
				holder.voiceContent.setVisibility(View.GONE);
				if (info.getContent() != null) {
					String content = info.getContent();
					// Content starting with '#' keeps the text after the second '#'; other content, or
					// content with no second '#', is shown whole.
					int i = content.startsWith("#") ? content.indexOf('#', 1) : -1;
					// With "#tag#hi", indexOf returns 4 and substring(5) gives "hi"; with i at -1,
					// substring(0) keeps the whole text.
					String split = content.substring(i + 1);

					// The text goes through FaceConversionUtil before display; the content view
					// stays hidden unless that returns a non-null result.
					SpannableString ss = FaceConversionUtil.getInstace().getExpressionString(context, split);

					if (ss != null && !ss.equals("")) {
						holder.content.setText(ss);
						holder.content.setMovementMethod(TextViewFixTouchConsume.TouchConsumeMovementMethod.getInstance());
						holder.content.setVisibility(View.VISIBLE);

					}

				}
			}

			// Pictures are bound for normal posts whether or not they have a voice clip; one
			// picture uses singleImage, two or more use the grid.
			if (info.getPics() != null && info.getPics().size() > 0) {
				// The pictures are copied so placeholders can be appended without touching the
				// post's own list.
				List<String> list = new ArrayList<String>();
				list.addAll(info.getPics());
				if (info.getPics().size() == 1) {
					holder.singleImage.setVisibility(View.VISIBLE);
					holder.singleImage.setLayoutParams(singleImageLayoutParams);

					ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair((info.getPics().get(0)), "1"),
							holder.singleImage, DisplayOptions.squareBgPlainOptions());
					holder.singleImage.setOnClickListener(new ImageClickListener(this, info));
				} else {
					// 用 "add" 占位补齐网格到 3 或 6 格
					if (info.getPics().size() < 3) {
						// Two pictures get one "add"; of the larger counts, 3 or 6 and more get
						// none, 4 gets two and 5 gets one, which fills whole rows of three.
						for (int i = 0; i < 3 - info.getPics().size(); i++) {
							list.add("add");
						}

					} else if (info.getPics().size() == 3 || info.getPics().size() >= 6) {
						// none
					} else {
						for (int i = 0; i < 6 - info.getPics().size(); i++) {
							list.add("add");
						}
					}
					// Grid layout and adapter are set again on each bind because the holder may
					// have shown another post's pictures.
					holder.gridView.setVisibility(View.VISIBLE);
					holder.gridView.setPadding(5, 0, 5, 0);
					holder.gridView.setLayoutParams(gridLayoutParams);
					holder.gridView.setSelector(R.color.transparent);
					holder.gridView.setAdapter(new TopicImageAdapter(context, list, imageSize));
					// The listener holds the padded list so it can tell placeholders from
					// pictures.
					holder.gridView.setOnItemClickListener(new ImageItemClickListener2(this, list, position, info));
				}
			}

		}
		// Praised "0" shows the plain count and any other non-null value shows the praised count;
		// a null value leaves both views as they were.
		if (info.getPraised() != null) {
			if (info.getPraised().equals("0")) {
				holder.zanNormal.setVisibility(View.VISIBLE);
				holder.zanPraised.setVisibility(View.GONE);
				holder.zanNormal.setText(" " + info.getPraiseCount());
			} else {
				holder.zanPraised.setText(" " + info.getPraiseCount());
				holder.zanNormal.setVisibility(View.GONE);
				holder.zanPraised.setVisibility(View.VISIBLE);
			}
		}
		// Set again on each bind so a tap acts on this post and position.
		holder.praiseLayout.setOnClickListener(new PraiseClickListener2(this,holder,info,position));
		holder.comment.setText("  " + info.getReplyCount());

		return convertView;
	}

	/**
	 * Caches a row's views; created only in getView and kept as the row's tag.
	 */
	class ViewHolder {
		View normalView;
		View htmlView;
		View voiceView;
		ImageView head;
		TextView name;
		TextView id;
		TextView time;
		TextView content;

		MyGridView gridView;
		TextView voiceDuration;
		TextView zanNormal;
		TextView zanPraised;
		TextView comment;
		ImageButton playVoiceButton;
		LinearLayout textAndImageContent;
		LinearLayout voiceContent;

		LinearLayout praiseLayout;

		ImageView singleImage;

		ImageView hotTag;

		private ViewHolder() {
		}

		/**
		 * Hides both layouts, the single image, grid, content and hot tags, and restores the
		 * default head and the idle voice icon.
		 */
		public void resetViews() {
			normalView.setVisibility(View.GONE);
			htmlView.setVisibility(View.GONE);
			singleImage.setVisibility(View.GONE);
			head.setImageResource(R.drawable.default_head_icon);
			gridView.setVisibility(View.GONE);
			content.setVisibility(View.GONE);
			playVoiceButton.setImageResource(R.drawable.voice_play1);
			hotTag.setVisibility(View.GONE);
			hotTag2.setVisibility(View.GONE);
		}

		ImageView hotTag2;

		ImageView htmlHead;
		ImageView htmlBg;
		TextView htmlTitle;
		TextView htmlTime;
		TextView htmlNickname;

	}

	/**
	 * Opens ShowImageActivity with the picture URLs and the index to show first.
	 */
	void openImageViewer(List<String> urls, int i) {
		Intent intent = new Intent(context, ShowImageActivity.class);
		intent.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(i, urls));
		context.startActivity(intent);
	}

	/**
	 * Sends a praise request with the app id, the user id stored in preferences, the post id and
	 * the status; PraiseResultListener only logs the reply.
	 */
	void requestPraise(String status, Long subjectId) {
		PublishSubjectPraiseReq info = new PublishSubjectPraiseReq();
		info.setAppId(DeviceInfo.getAppId());
		info.setFenberixId(preferences.getFenberixId());
		info.setToken("pc");
		info.setSubjectId(subjectId);
		info.setType(status);
		Log.d(TAG, "getPublishSubjectPraiseReq:" + info);
		AsyncHttpClient.upLoadPublishSubjectPraiseReq(context, info, new PraiseResultListener(this));
	}
}
