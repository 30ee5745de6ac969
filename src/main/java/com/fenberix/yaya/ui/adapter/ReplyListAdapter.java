/*
 * Renders forum replies for a PinnedSectionListView. Entries of type TYPE_HEAD become a hot or
 * normal section header; all others become reply rows with an avatar, name, ID, time, praise
 * count, and either emoticon text or a playable voice clip. Voice playback goes through one
 * voicePlayer, with playingVoice and playingAnimation held on the adapter, so only one clip runs
 * at a time and a rebound row can resume its animation. Praise and delete taps go to
 * PraiseClickListener and ReplyDeleteClickListener. The HTTP requests built here report back
 * through PublishReplyListener and DeleteReplyListener.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;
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
import com.fenberix.yaya.logic.model.BBSReplyInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.DelReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishReplyPraiseReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.PinnedSectionListView;

import java.util.List;

public class ReplyListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	/**
	 * Caches a row's child views. Both header kinds and the reply body share one layout and are
	 * switched by visibility.
	 */
	class ReplyViewHolder {

		ImageView headIcon;
		View hotReplyView;
		View normalReplyView;
		View contentView;
		TextView nameText;
		TextView contentText;
		TextView idText;
		TextView timeText;
		TextView starMaleText;
		TextView starFemaleText;
		TextView zanCountText;
		TextView zanPraisedText;
		public LinearLayout deleteLayout;
		View voiceView;
		ImageButton playButton;
		TextView voiceDurationText;

		private ReplyViewHolder() {
		}

		/**
		 * Hides both headers, the text, the content block and the voice block, and restores the
		 * default avatar. Each bind therefore starts from a blank row whatever the recycled view
		 * last showed. getView passes the holder itself as the argument.
		 */
		public void reset(ReplyViewHolder holder) {
			holder.hotReplyView.setVisibility(View.GONE);
			holder.normalReplyView.setVisibility(View.GONE);
			holder.headIcon.setImageResource(R.drawable.default_head_icon);
			holder.contentText.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
			holder.voiceView.setVisibility(View.GONE);
		}
	}

	Context context;
	List<BBSReplyInfo> replies;
	private Long barFenberixId;
	private Long subjectId;
	AppPreferences userInfo;
	ProgressDialog deleteDialog;
	String tag = "BBSReplyListAdapter";
	private AudioAmrFilePlayService voicePlayer;
	/**
	 * The animation on the button of the clip now playing. It is replaced whenever a clip starts
	 * or a row showing the playing clip is rebound.
	 */
	AnimationDrawable playingAnimation;
	/**
	 * The voice URL last started; it stays null until the first play.
	 */
	String playingVoice = null;
	Handler handler = new DeleteResultHandler(this);

	public ReplyListAdapter(Context context, List<BBSReplyInfo> replies, AppPreferences userInfo) {
		super();
		this.context = context;
		this.replies = replies;
		this.userInfo = userInfo;
		// Created once and shown by deleteReplyAt while a delete request is in flight.
		deleteDialog = new ProgressDialog(context);
		deleteDialog.setMessage(context.getString(R.string.deleting));
		voicePlayer = AudioPlayServiceFactory.getAudioPlayService();
	}

	/**
	 * subjectId is null until this runs and is sent with every delete request; barFenberixId is
	 * only logged.
	 */
	public void setSubject(Long barFenberixId, Long subjectId) {
		this.barFenberixId = barFenberixId;
		this.subjectId = subjectId;
	}

	public void setReplies(List<BBSReplyInfo> replies) {
		this.replies = replies;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return replies.size();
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
	public boolean isItemPinned(int position) {
		// Only the entry at position 1 is pinned, whatever its type.
		if (position == 1) {
			return true;
		}
		return false;
	}

	@Override
	public int getViewTypeCount() {
		// Android requires every getItemViewType result to lie in 0 to 2, so BBSReplyInfo types
		// must stay within that range.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// If reading the entry's type throws, the position and list size are logged and the type
		// at position - 1 is returned instead.
		try {
			return replies.get(position).getType();
		} catch (Exception e) {
			Log.v(tag, "this position error:" + position + "::: all size:" + replies.size());
		}
		return replies.get(position - 1).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.guild_bbs_reply_item, null);
			holder = new ReplyViewHolder();
			holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.idText = (TextView) convertView.findViewById(R.id.txt_id);
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.starFemaleText = (TextView) convertView.findViewById(R.id.txt_star_gg);
			holder.starMaleText = (TextView) convertView.findViewById(R.id.txt_star_mm);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			holder.zanCountText = (TextView) convertView.findViewById(R.id.txt_zan_n);
			holder.zanPraisedText = (TextView) convertView.findViewById(R.id.txt_zan_p);

			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.layout_delete);

			holder.hotReplyView = convertView.findViewById(R.id.hot_reply_view);
			holder.normalReplyView = convertView.findViewById(R.id.normal_reply_view);

			holder.contentView = convertView.findViewById(R.id.content_view);

			holder.voiceView = convertView.findViewById(R.id.view_voice);
			holder.playButton = (ImageButton) convertView.findViewById(R.id.tv_play_voice);
			holder.voiceDurationText = (TextView) convertView.findViewById(R.id.txt_voice_duration);

			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}

		holder.reset(holder);

		QueryReply info = replies.get(position).getInfo();
		if (replies.get(position).getType() == BBSReplyInfo.TYPE_HEAD) {
			// A hot tag of exactly "1" shows the hot header; null or any other value shows the
			// normal header.
			if (info.getHotTag() != null && info.getHotTag().equals("1")) {
				holder.hotReplyView.setVisibility(View.VISIBLE);
			} else {
				holder.normalReplyView.setVisibility(View.VISIBLE);
			}

		} else {

			holder.contentView.setVisibility(View.VISIBLE);

			Log.d(tag, "info:" + info);
			// A blank icon leaves the default avatar that reset put in place.
			if (!GuildUtils.isBlank(info.getIcon())) {
				ImageLoaderUtils.displayImageWithOptions(info.getIcon(), holder.headIcon, DisplayOptions.headCornerOptions());
			}
			holder.headIcon.setOnClickListener(new ReplyClickListener(this, info));
			holder.nameText.setText("" + info.getNickName());

			// A null or empty voice URL means a text reply; anything else shows the voice block
			// instead of the text.
			if (info.getVoice() == null || info.getVoice().equals("")) {
				holder.voiceView.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.VISIBLE);
				if (info.getContent() != null) {

					// For example, "#topic#hello" has its second '#' at index 6, so the substring
					// starts at 7 and gives "hello". With no closing '#', indexOf returns -1, the
					// start becomes 0, and the whole text is kept.
					String text = info.getContent();
					// strip the leading "#...#" prefix before converting emoticons
					String temp = text.substring(text.startsWith("#") ? text.indexOf('#', 1) + 1 : 0);
					Log.d(tag, "tempStr:" + temp);
					SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(context, temp);
					holder.contentText.setText(spannableString);
				}
			} else {
				holder.contentText.setVisibility(View.GONE);
				holder.voiceView.setVisibility(View.VISIBLE);
				if (info.getDuration() != null) {
					holder.voiceDurationText.setText(TimeUtil2.formatAudioDuration(info.getDuration()));
				}
				holder.voiceView.setOnClickListener(new VoicePlayClickListener(holder, info.getVoice()));
				// When this row's clip is the one playing, the animation restarts on the rebound
				// row's button and becomes the shared playingAnimation, so later stop calls reach
				// the button now on screen. The cast requires voice_bg_play to be an
				// AnimationDrawable.
				if (playingVoice != null && playingVoice.equals(info.getVoice())) {
					holder.playButton.setImageResource(R.drawable.voice_bg_play);
					playingAnimation = (AnimationDrawable) holder.playButton.getDrawable();
					playingAnimation.start();
				}
			}

			holder.idText.setText("(ID:" + info.getFenberixId() + ")");
			Log.d(tag, "BarFenberixId:" + barFenberixId + ",info:" + info.getFenberixId() + ",userInfo:" + userInfo.getFenberixId());
			// 创建时间
			String strTime = TimeUtil2.formatFriendlyTime(info.getCreateTime());
			holder.timeText.setText(strTime);
			// 回复的点赞次数

			if (info.getPraised() != null) {
				// A praised value of "0" shows the count in zanCountText; any other non-null value
				// shows it in zanPraisedText. A null value leaves both views as the recycled row
				// had them.
				if (info.getPraised().equals("0")) {
					holder.zanCountText.setText(" " + info.getPraiseCount());
					holder.zanCountText.setVisibility(View.VISIBLE);
					holder.zanPraisedText.setVisibility(View.GONE);
				} else {
					holder.zanPraisedText.setText(" " + info.getPraiseCount());
					holder.zanCountText.setVisibility(View.GONE);
					holder.zanPraisedText.setVisibility(View.VISIBLE);
				}
			}

			// Only zanCountText gets the praise listener here, and the row position is passed
			// along with the reply.
			holder.zanCountText.setOnClickListener(new PraiseClickListener(this, holder, info, position));
			holder.deleteLayout.setOnClickListener(new ReplyDeleteClickListener(this, info, position));
		}

		return convertView;
	}

	/**
	 * Toggles playback of one reply's clip. A tap on the clip already playing stops it. A tap on
	 * any other clip stops the current one and starts this one.
	 */
	public class VoicePlayClickListener implements View.OnClickListener {
		ReplyViewHolder holder;
		final ReplyListAdapter adapter = ReplyListAdapter.this;
		private String voiceUrl;

		public VoicePlayClickListener(ReplyViewHolder holder, String voiceUrl) {
			this.holder = holder;
			this.voiceUrl = voiceUrl;
		}

		@Override
		public void onClick(View v) {
			// If the same URL is playing, the method returns after stopping it. For a different
			// URL it falls through so that the new clip starts.
			if (voicePlayer.isPlaying()) {
				if (playingVoice != null && playingVoice.equals(voiceUrl)) {
					voicePlayer.stopAudio();
					if (playingAnimation != null)
						playingAnimation.stop();
					return;
				} else {
					voicePlayer.stopAudio();
					if (playingAnimation != null)
						playingAnimation.stop();
				}
			}
			// Recorded before playback starts so that getView can find the playing row when it
			// rebinds it.
			playingVoice = voiceUrl;
			holder.playButton.setImageResource(R.drawable.voice_bg_play);
			playingAnimation = (AnimationDrawable) holder.playButton.getDrawable();
			playingAnimation.start();
			GuildUtils.playVoice(voicePlayer, voiceUrl, context, new BannerVoicePlayCallback(this));
		}
	}

	/**
	 * Sends a delete request for the reply at position using the reply author's id and the reply
	 * id, then shows the progress dialog; DeleteReplyListener later receives the same position.
	 */
	public void deleteReplyAt(int position) {
		requestDeleteReply(replies.get(position).getInfo().getFenberixId(), replies.get(position).getInfo().getId(), position);
		deleteDialog.show();
	}

	/**
	 * 发布回复点赞的请求
	 * 
	 * @param type
	 *            是要对文章点赞还是要对回复点赞
	 * @param payId
	 *            回复的id
	 */
	void requestPraiseReply(String type, long payId) {
		// The request is sent under the current user's id from userInfo, and the server's answer
		// goes to PublishReplyListener.
		PublishReplyPraiseReq publishReplyPraiseReq = new PublishReplyPraiseReq();
		publishReplyPraiseReq.setAppId(DeviceInfo.getAppId());
		publishReplyPraiseReq.setReplyId(payId);
		publishReplyPraiseReq.setToken("pc");
		publishReplyPraiseReq.setType(type);
		publishReplyPraiseReq.setFenberixId(userInfo.getFenberixId());
		Log.d(tag, "PublishReplyPraiseReq:" + publishReplyPraiseReq);
		AsyncHttpClient.upLoadPublishReplyPraiseReq(context, publishReplyPraiseReq, new PublishReplyListener(this));
	}

	/**
	 * fenberixId is the reply author's id and is sent as the owner, while userInfo supplies the
	 * requesting user's id.
	 */
	final void requestDeleteReply(Long fenberixId, Long replyId, int position) {
		DelReplyReq delReplyReq = new DelReplyReq();
		delReplyReq.setAppId(DeviceInfo.getAppId());
		delReplyReq.setFenberixId(userInfo.getFenberixId());
		delReplyReq.setToken("pc");
		delReplyReq.setReplyId(replyId);
		// subjectId comes from setSubject and stays null if setSubject was never called.
		delReplyReq.setSubjectId(subjectId);
		delReplyReq.setOwnerFenberixId(fenberixId);
		Log.d(tag, "getDelReplyReq:" + delReplyReq);
		AsyncHttpClient.upLoadDelReplyReq(context, delReplyReq, new DeleteReplyListener(this, position));
	}

}
