/*
 * Binds a chat conversation's MessageItem list to ListView rows, picking one of many row layouts
 * per message from its type code and from whether its source id equals its fenberix id. Own
 * messages go on the right; the peer's messages and system pushes go on the left. getView inflates
 * or recycles a layout, caches its child views in a holder stored as the view tag, and fills it
 * either from pipe-separated message text or, for pushes, from JSON in the tech text parsed with
 * Gson. Voice playback state is shared across rows through playingAnimation and playingText, so
 * rebinding a row can restart or rewind the frame animation of the clip the
 * AudioAmrFilePlayService is playing. playVoiceAt, playVoiceFile and findNextUnreadVoice let
 * playback move through unread voice messages and mark them read in the local database.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.push.GiftSoldOutMessage;
import com.fenberix.yaya.network.tlv2.protocol.push.RefundMessage;
import com.fenberix.yaya.network.tlv2.protocol.push.UserDayGiftCountMessage;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichMultiItem;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserWithDrawMsg;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.ScrollListView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/***
 * 聊天页面适配器.
 * 
 */
public class ChatMessageAdapter extends BaseAdapter {
	Context context;
	/**
	 * Backing list, kept by reference from the constructor. getCount, getItem and every bind read
	 * it directly, and playVoiceAt writes into it, so changes the owner makes appear after the
	 * next notifyDataSetChanged.
	 */
	List<MessageItem> messages;
	/**
	 * Must be larger than every view-type constant below, because the ListView recycles views per
	 * type index and requires each type to lie in 0 to count minus 1. The highest constant is 22,
	 * so 23 is the smallest count that fits.
	 */
	private final int viewTypeCount = 23;
	/**
	 * Overwritten at the start of each getView call and read only within that call, so it carries
	 * nothing from one row to the next.
	 */
	private int viewType;// 类型

	/**
	 * Used by playVoiceAt to reach the inner ListView and find the child view currently showing a
	 * given adapter position.
	 */
	private PullToRefreshListView listView;
	/**
	 * The peer's display name. It is the same for every row and is placed into the gift sentences
	 * and the user info extras.
	 */
	private String nickname;

	/** 对方头像 */
	private String leftIconUrl;
	/** 自己头像 */
	private String rightIconUrl;
	/**
	 * Display options for the round-cornered avatar images, despite the field name; every avatar
	 * load in getView uses them.
	 */
	private DisplayImageOptions imageLoader;
	private ProgressDialog progressDialog;

	private LayoutInflater inflater;

	/**
	 * One LayoutParams instance, computed once and shared by the cover of every single rich push
	 * row. Its width is the screen width minus 48dp and its height half of that; for example, a
	 * 1080px screen at density 3 gives 936 by 468px.
	 */
	private LinearLayout.LayoutParams imageLayoutParams;

	/** 声音播放 */
	AudioAmrFilePlayService audioPlayer;
	/** 网络设置 */
	private AppPreferences netHelper;

	/** 当前正在播放的语音 */
	AnimationDrawable playingAnimation;
	/**
	 * Text of the voice message whose VoicePlayClickListener was constructed most recently. Voice
	 * rows compare it with their own text to decide whether their button animation should run.
	 */
	String playingText;

	private String secondaryName;
	
	boolean pending = false;

	/**
	 * Fixes the avatar URLs and nickname for the adapter's whole life, so every left row shows the
	 * same peer avatar and every right row shows the same own avatar.
	 */
	public ChatMessageAdapter(Context context, PullToRefreshListView listView,
			List<MessageItem> messages, String leftIconUrl, String nickname,
			String rightIconUrl, String secondaryName,
			AudioAmrFilePlayService audioPlayer, ProgressDialog progressDialog) {
		this.context = context;
		this.listView = listView;
		this.messages = messages;

		this.leftIconUrl = leftIconUrl;
		this.nickname = nickname;
		this.rightIconUrl = rightIconUrl;
		this.secondaryName = secondaryName;

		this.audioPlayer = audioPlayer;
		this.progressDialog = progressDialog;
		
		// Read on each left image bind to decide whether images load automatically.
		this.netHelper = new AppPreferences(context);

		this.imageLoader = DisplayOptions.headCornerOptions();
		// Obtained once and reused for every row inflation.
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Computed in pixels from the display metrics at construction only, so a later change in
		// screen width does not update the cover size.
		int width = this.context.getResources().getDisplayMetrics().widthPixels
				- DensityUtil.dip2px(context, 48F);
		this.imageLayoutParams = new LinearLayout.LayoutParams(width, width / 2);
		this.imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable: inserting a message shifts the id
		// of every row after it.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	@Override
	public int getItemViewType(int position) {
		// A message is drawn on the right side (own message) only when its source id equals its
		// fenberix id. Every other message goes left, and so do all system and rich pushes.
		if (messages.get(position).getSourceId() == messages.get(position).getFenberixId()) {
			// Type code 3 maps to the one shared time view type on both sides. Any code not listed
			// here, for example 2, falls back to a right-side text row.
			switch (messages.get(position).getType()) {
			case 0:
				return RIGHT_MSG_TYPE_IMG;
			case 1:
				return RIGHT_MSG_TYPE_VOICE;
			case 3:
				return MSG_TYPE_TIME;
			case 4:
				return RIGHT_MSG_TYPE_VIP_CHAT_SEND;
			case 16:
				return RIGHT_MSG_TYPE_AIR;
			case 23:
				return RIGHT_MSG_TYPE_SNAPCHAT;
			default:
				return RIGHT_MSG_TYPE_TXT;
			}
		} else {
			// Codes 5, 6, 7, 9, 10, 11, 14 and 15 reach their own layouts only on this branch. The
			// same code on a message with matching ids becomes right-side text, and code 4 shows a
			// different gift sentence on each side.
			switch (messages.get(position).getType()) {
			case 0:
				return LEFT_MSG_TYPE_IMG;
			case 1:
				return LEFT_MSG_TYPE_VOICE;
			case 3:
				return MSG_TYPE_TIME;
			case 4:
				return LEFT_MSG_TYPE_YUN_GIFT_SEND;
			case 5:
				return MSG_TYPE_RICH_SINGLE;
			case 6:
				return MSG_TYPE_RICH_MULTI;
			case 7:
				return MSG_TYPE_RICH_GAME;
			case 9:
				return MSG_TYPE_GIFT_STATISTICS;
			case 10:
				return MSG_TYPE_GIFT_SOLDOUT;
			case 11:
				return MSG_TYPE_REFUND;
			case 14:
				return MSG_TYPE_EXTRACT_REFUSE;
			case 15:
				return MSG_TYPE_EXTRACT_SUCCESS;
			case 16:
				return LEFT_MSG_TYPE_AIR;
			case 23:
				return LEFT_MSG_TYPE_SNAPCHAT;
			default:
				return LEFT_MSG_TYPE_TXT;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("ChatAdapter ", "Position==" + position + " messagItem: " + messages.get(position));
		// Stored only for the comparisons below. Each branch handles exactly one type and leaves
		// the other layouts untouched.
		viewType = getItemViewType(position);

		// 右边图片
		if (this.viewType == RIGHT_MSG_TYPE_IMG) {
			// Right-side image text is pipe-separated. If the first value is local, the second is
			// a file path and the third an optional width-to-height ratio. Otherwise the third
			// value is the image URL and the fourth the ratio.
			ImageRightHolder holder;
			// A null convertView means no recycled row of this type is available, so the layout is
			// inflated, its children are looked up once and the holder is stored as the tag. A
			// recycled row reuses that holder; every branch below follows this pattern.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_right_img_item, null);
				holder = new ImageRightHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				holder.sendFail = (ImageView) convertView.findViewById(R.id.iv_send_fail);
				convertView.setTag(holder);

			} else {
				holder = (ImageRightHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(rightIconUrl, holder.icon, imageLoader);

			if (CharSequenceUtil.isNotEmpty(messages.get(position).getText())) {
				// For example, local|a.jpg|1.5 splits into three values: a.jpg is decoded and 1.5
				// sets a landscape shape.
				String[] values = messages.get(position).getText().split("\\|");
				if (values[0].equals("local")) {
					// 本地图片
					Bitmap bitmap = ImageUtil.decodeSampledBitmap(values[1], 100, 130);
					if (values.length >= 3) {
						setImageRatio(holder.image, values[2]);
					} else {
						setImageRatio(holder.image, null);
					}
					holder.image.setImageBitmap(bitmap);
				} else {
					// 网络图片
					if (values.length >= 4) {
						setImageRatio(holder.image, values[3]);
					} else {
						setImageRatio(holder.image, null);
					}
					// For a network image the third value is the URL; in a|b|c|0.5 the image comes
					// from c, and 0.5 sets a portrait shape.
					ImageLoaderUtils.displayImageWithOptions(values[2], holder.image, DisplayOptions.picOptions());
				}
			}

			// 发送状况：0正在发送，1发送成功，其他为发送失败
			if (messages.get(position).getSendState() == 0) { // 正在发送
				// Image rows treat only 1 as success, while text, voice and air rows treat only 2
				// as failure. A send state of 3 therefore shows the failure icon here but nothing
				// on those rows.
				holder.progress.setVisibility(View.VISIBLE);
				holder.sendFail.setVisibility(View.GONE);
			} else if (messages.get(position).getSendState() == 1) { // 发送成功
				holder.progress.setVisibility(View.GONE);
				holder.sendFail.setVisibility(View.GONE);
			} else { // 发送失败
				holder.progress.setVisibility(View.GONE);
				holder.sendFail.setVisibility(View.VISIBLE);
			}
			// Split again, outside the empty check, to hand the whole value array to the click
			// listener.
			String[] mediaArr = messages.get(position).getText().split("\\|");
			holder.image.setOnClickListener(new LinkClickListener(this, mediaArr));
			// The listener holds this MessageItem. A recycled row therefore gets a fresh listener
			// bound to its current message on every bind.
			holder.sendFail.setOnClickListener(new ResendClickListener(messages.get(position)));

		} else if (this.viewType == RIGHT_MSG_TYPE_SNAPCHAT) {
			Log.i("ChatAdapter", "RIGHT_MSG_TYPE_SNAPCHAT: SNAPCHAT==" + messages.get(position).getSnapchat_flag());
			ImageRightHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_right_img_item, null);
				holder = new ImageRightHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				holder.sendFail = (ImageView) convertView.findViewById(R.id.iv_send_fail);
				convertView.setTag(holder);

			} else {
				holder = (ImageRightHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(rightIconUrl, holder.icon, imageLoader);
			// Snapchat rows never show send progress or failure, whatever the send state.
			holder.progress.setVisibility(View.GONE);
			holder.sendFail.setVisibility(View.GONE);

			holder.image.setOnClickListener(new SnapChatClickListener3(this,position));

			// Flags 1 and 0 select different placeholder drawables. Any other value sets no image,
			// so a recycled row keeps what it showed before.
			if (messages.get(position).getSnapchat_flag() == 1) {
				holder.image.setImageResource(R.drawable.ic_default_snapchat);
			} else if (messages.get(position).getSnapchat_flag() == 0) {
				holder.image.setImageResource(R.drawable.ic_default_snapchat_yet);
			}
		} else if (this.viewType == RIGHT_MSG_TYPE_VOICE) {
			// 右边语音
			VoiceRightHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_right_voice_item, null);
				holder = new VoiceRightHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.playButton = (ImageButton) convertView.findViewById(R.id.btn_play_voice);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				holder.sendState = (ImageView) convertView.findViewById(R.id.iv_send_state);
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);

			} else {
				holder = (VoiceRightHolder) convertView.getTag();
				// This check runs only on recycled rows. If this message's text matches
				// playingText and audio is still playing, the shared playingAnimation is
				// re-pointed to this row's button background and started, so the animation follows
				// the row that now shows the clip. Otherwise the previous animation is stopped and
				// rewound to frame 0.
				if (CharSequenceUtil.equals(playingText, messages.get(position).getText()) && audioPlayer.isPlaying()) {
					playingAnimation = (AnimationDrawable) holder.playButton.getBackground();
					playingAnimation.start();
				} else {
					if (playingAnimation != null) {
						playingAnimation.stop();
						playingAnimation.selectDrawable(0);
					}
				}
			}

			ImageLoaderUtils.displayImage(rightIconUrl, holder.icon, imageLoader);

			ImageButton playButton = holder.playButton;
			// Voice text values are: whether the clip is local, a file path or URL, and the
			// duration in seconds, possibly carrying double quotes that are stripped before
			// parsing.
			String[] audioText = messages.get(position).getText().split("\\|");
			if (audioText != null) {
				// Local clips with a non-empty path use VoiceItemClickListener, which gets the
				// whole value array. Other clips use VoicePlayClickListener with the second value
				// as the URL.
				if (audioText[0].equals("local") && CharSequenceUtil.isNotEmpty(audioText[1])) {
					int seconds;
					try {
						// voiceBubbleWidth turns the duration into a pixel width. If parsing
						// fails, 20 is used directly as the width, with no scaling to the screen.
						seconds = voiceBubbleWidth(Integer.parseInt(audioText[2].replace("\"", "")));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						seconds = 20;
					}

					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(seconds,
							LinearLayout.LayoutParams.MATCH_PARENT);
					// Right bubbles keep an 8dp gap on their right side; left bubbles set the same
					// gap on their left.
					ll.rightMargin = DensityUtil.dip2px(context, 8F);
					holder.layout.setLayoutParams(ll);

					// The duration is shown after a leading double quote; a duration value of 7
					// displays as a quote mark followed by 7.
					holder.time.setText("\"" + audioText[2]);

					VoiceItemClickListener voiceItemClickListener = new VoiceItemClickListener(this,
							playButton, position, audioText);
					holder.layout.setOnClickListener(voiceItemClickListener);
				} else {
					int seconds;
					try {
						seconds = voiceBubbleWidth(Integer.parseInt(audioText[2].replace("\"", "")));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						seconds = 20;
					}

					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(seconds,
							LinearLayout.LayoutParams.MATCH_PARENT);
					ll.rightMargin = DensityUtil.dip2px(context, 8F);
					holder.layout.setLayoutParams(ll);

					holder.time.setText("\"" + audioText[2]);
					// Built on every bind, and its constructor also sets playingText to this
					// message's text. Binding a row therefore changes which text the animation
					// checks compare against.
					holder.layout.setOnClickListener(new VoicePlayClickListener(audioText[1], playButton, position,
							false));
				}
			}

			// 发送状况：0正在发送，2发送失败，其他为发送成功
			if (messages.get(position).getSendState() == 2) { // 发送失败
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.VISIBLE);
			} else if (messages.get(position).getSendState() == 0) { // 正在发送
				holder.progress.setVisibility(View.VISIBLE);
				holder.sendState.setVisibility(View.GONE);
			} else { // 发送成功
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.GONE);
			}
			holder.sendState.setOnClickListener(new ResendClickListener(messages.get(position)));

		} else if (this.viewType == RIGHT_MSG_TYPE_TXT) {
			// 右边文字
			TextRightHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_right_txt_item, null);
				holder = new TextRightHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.text = (TextView) convertView.findViewById(R.id.tv_text);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_send_state);
				holder.sendState = (ImageView) convertView.findViewById(R.id.iv_send_state);
				convertView.setTag(holder);

			} else {
				holder = (TextRightHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(rightIconUrl, holder.icon, imageLoader);

			// FaceConversionUtil turns the text into a spannable string with expression codes
			// replaced by images. The empty-string prefix turns a null text into the four letters
			// null instead of throwing.
			SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(context,
					"" + messages.get(position).getText());
			holder.text.setText(spannableString);

			// 发送状况：0正在发送，2发送失败，其他为发送成功
			if (messages.get(position).getSendState() == 2) { // 发送失败
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.VISIBLE);
			} else if (messages.get(position).getSendState() == 0) { // 正在发送
				holder.progress.setVisibility(View.VISIBLE);
				holder.sendState.setVisibility(View.GONE);
			} else { // 发送成功
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.GONE);
			}

			// Long-click handling differs by row kind: TextLongClickListener here, and
			// PostLongClickListener, CommentLongClickListener and ReplyLongClickListener on other
			// rows. Each receives only the adapter.
			holder.text.setOnLongClickListener(new TextLongClickListener(this));
			holder.sendState.setOnClickListener(new ResendClickListener(messages.get(position)));

		} else if (this.viewType == RIGHT_MSG_TYPE_AIR) {
			// 右边air，每次重新创建视图
			AirRightHolder holder = null;
			if (null == holder) {
				convertView = inflater.inflate(R.layout.user_chat_right_air_item, null);
				holder = new AirRightHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.text = (TextView) convertView.findViewById(R.id.tv_text);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_send_state);
				holder.sendState = (ImageView) convertView.findViewById(R.id.iv_send_state);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(holder);

			} else {
				holder = (AirRightHolder) convertView.getTag();
			}
			ImageLoaderUtils.displayImage(rightIconUrl, holder.icon, imageLoader);

			// Air text is pipe-separated. The second value is shown underlined through Html and
			// the third as the title. With fewer than three values, both views keep the layout's
			// own text.
			String[] airRoom = messages.get(position).getText().split("\\|");
			if (airRoom.length >= 3) {
				holder.text.setText(Html.fromHtml("<u>" + airRoom[1] + "</u>"));
				holder.title.setText(airRoom[2]);
			}

			// 发送状况：0正在发送，2发送失败，其他为发送成功
			if (messages.get(position).getSendState() == 2) { // 发送失败
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.VISIBLE);
			} else if (messages.get(position).getSendState() == 0) { // 正在发送
				holder.progress.setVisibility(View.VISIBLE);
				holder.sendState.setVisibility(View.GONE);
			} else { // 发送成功
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.GONE);
			}

			// The room listener receives the full split array, even when it has fewer than three
			// values.
			holder.layout.setOnClickListener(new LiveRoomClickListener(this, airRoom));
			holder.sendState.setOnClickListener(new ResendClickListener(messages.get(position)));

		} else if (this.viewType == LEFT_MSG_TYPE_IMG) {

			ImageLeftHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_left_img_item, null);
				holder = new ImageLeftHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
				convertView.setTag(holder);
			} else {
				holder = (ImageLeftHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(leftIconUrl, holder.icon, imageLoader);

			// Tapping the avatar opens the user info screen for this message's source id.
			holder.icon.setOnClickListener(new UserInfoClickListener(messages.get(position).getSourceId()));

			// Left image text uses the network format: the third value is the image URL and the
			// fourth the ratio. The cache check below looks up the second value, while display
			// uses the third.
			String[] mediaArr = messages.get(position).getText().split("\\|");
			if (mediaArr.length >= 4) {
				setImageRatio(holder.image, mediaArr[3]);
			} else {
				setImageRatio(holder.image, null);
			}

			// When the preference allows receiving images, the URL is loaded and clicks go to
			// PlainTextClickListener. Otherwise only an already cached image is shown, and clicks
			// go to ShareTextClickListener with the same values.
			if (netHelper.isReceiveImage()) {
				if (mediaArr.length > 2) {
					ImageLoaderUtils.displayImageWithOptions(mediaArr[2], holder.image, DisplayOptions.picOptions());
				}
				holder.image.setOnClickListener(new PlainTextClickListener(this, mediaArr));
			} else { // 不自动接收图片时只显示已缓存的图片
				if (mediaArr.length > 2 && ImageLoaderUtils.isCached(mediaArr[1])) {
					setImageRatio(holder.image, mediaArr.length >= 4 ? mediaArr[3] : null);
					ImageLoaderUtils.displayImage(mediaArr[2], holder.image, DisplayOptions.picOptions());
				} else {
					// Without a cached copy, the shape resets to the default 0.75 ratio and a
					// placeholder drawable is shown instead of the image.
					setImageRatio(holder.image, null);
					holder.image.setImageResource(R.drawable.pic_not_down);
				}
				holder.image.setOnClickListener(new ShareTextClickListener(this, mediaArr));
			}

		} else if (this.viewType == LEFT_MSG_TYPE_SNAPCHAT) {
			Log.i("ChatAdapter", "LEFT_MSG_TYPE_SNAPCHAT: SNAPCHAT==" + messages.get(position).getSnapchat_flag());
			ImageLeftHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_left_img_item, null);
				holder = new ImageLeftHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
				convertView.setTag(holder);
			} else {
				holder = (ImageLeftHolder) convertView.getTag();
			}
			ImageLoaderUtils.displayImage(leftIconUrl, holder.icon, imageLoader);
			holder.icon.setOnClickListener(new UserInfoClickListener(messages.get(position).getSourceId()));
			holder.image.setOnClickListener(new SnapChatClickListener(this, position));
			// Unlike the right side, any flag other than 1 shows the second placeholder, so a
			// recycled row is always overwritten.
			if (messages.get(position).getSnapchat_flag() == 1) {
				holder.image.setImageResource(R.drawable.ic_default_snapchat);
			} else {
				holder.image.setImageResource(R.drawable.ic_default_snapchat_yet);
			}
		} else if (this.viewType == LEFT_MSG_TYPE_VOICE) {
			// 左边语音
			VoiceLeftHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_left_voice_item, null);
				holder = new VoiceLeftHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.playButton = (ImageButton) convertView.findViewById(R.id.btn_play_voice);
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.readState = (ImageView) convertView.findViewById(R.id.iv_read_state);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				convertView.setTag(holder);

			} else {
				holder = (VoiceLeftHolder) convertView.getTag();
			}

			// Runs on new and recycled rows alike. If this row's text matches playingText while
			// audio plays, the shared animation moves to this row's button; otherwise the running
			// animation is stopped and rewound to its first frame.
			if (CharSequenceUtil.equals(playingText, messages.get(position).getText()) && audioPlayer.isPlaying()) {
				playingAnimation = (AnimationDrawable) holder.playButton.getBackground();
				playingAnimation.start();
			} else {
				if (playingAnimation != null) {
					playingAnimation.stop();
					playingAnimation.selectDrawable(0);
				}
			}

			holder.readState.setVisibility(View.GONE);
			ImageLoaderUtils.displayImage(leftIconUrl, holder.icon, imageLoader);
			holder.icon.setOnClickListener(new UserInfoClickListener(messages.get(position).getSourceId()));

			// Read state 0 marks a clip not yet heard and shows the dot. playVoiceAt sets the
			// state to 1 and hides the dot on the visible row.
			if (messages.get(position).getReadState() == 0) {
				holder.readState.setVisibility(View.VISIBLE);
			} else {
				holder.readState.setVisibility(View.GONE);
			}

			// Captured before the listener is built, so the click handler can animate this row's
			// button.
			Drawable background = holder.playButton.getBackground();

			String[] audioText = messages.get(position).getText().split("\\|");
			// With fewer than three values, the bubble width, click listener and duration text are
			// left as the row already had them.
			if (audioText != null && audioText.length > 2) {
				int seconds;
				try {
					// Left durations strip single quotes before parsing, where right durations
					// strip double quotes.
					seconds = voiceBubbleWidth(Integer.parseInt(audioText[2].replace("'", "")));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					seconds = 20;
				}

				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(seconds,
						LinearLayout.LayoutParams.MATCH_PARENT);
				ll.setMargins(DensityUtil.dip2px(context, 8F), 0, 0, 0);
				holder.layout.setLayoutParams(ll);

				MessageItem msg = messages.get(position);
				ProgressBar progressBar = holder.progress;
				VoiceMessageClickListener voiceMessageClickListener = new VoiceMessageClickListener(this, position,
						msg, audioText, background, progressBar);

				holder.layout.setOnClickListener(voiceMessageClickListener);
				// Here the duration is followed by a double quote, so 7 displays as 7 then a quote
				// mark.
				holder.time.setText(audioText[2] + "\"");
			}

		} else if (this.viewType == MSG_TYPE_TIME) {
			// 时间
			TimeHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_time_item, null);
				holder = new TimeHolder();
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
			} else {
				// A recycled view whose tag is not a TimeHolder is discarded and a fresh time
				// layout is inflated, so the cast below only ever sees a TimeHolder.
				if (convertView.getTag() instanceof TimeHolder) {
					holder = (TimeHolder) convertView.getTag();
				} else {
					convertView = inflater.inflate(R.layout.user_chat_time_item, null);
					holder = new TimeHolder();
					holder.time = (TextView) convertView.findViewById(R.id.tv_time);
					convertView.setTag(holder);
				}
			}

			// The empty-string prefix turns the formatter's result into text even if it is null.
			holder.time.setText("" + TimeUtil2.formatSmartTime(messages.get(position).getTime()));

		} else if (this.viewType == LEFT_MSG_TYPE_AIR) {
			// 左边air
			AirLeftHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_left_air_item, null);
				holder = new AirLeftHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.text = (TextView) convertView.findViewById(R.id.tv_text);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(holder);
			} else {
				holder = (AirLeftHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(leftIconUrl, holder.icon, imageLoader);
			holder.icon.setOnClickListener(new UserInfoClickListener(messages.get(position).getSourceId()));

			String[] airRoom = messages.get(position).getText().split("\\|");
			if (airRoom.length >= 3) {
				holder.text.setText(Html.fromHtml("<u>" + airRoom[1] + "</u>"));
				holder.title.setText(airRoom[2]);
			}

			// Left air rows use RoomEnterClickListener2 and right air rows use
			// LiveRoomClickListener; both receive the split values.
			holder.layout.setOnClickListener(new RoomEnterClickListener2(this, airRoom));

		} else if (this.viewType == LEFT_MSG_TYPE_YUN_GIFT_SEND) {
			TextLeftHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_left_txt_item, null);
				holder = new TextLeftHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.text = (TextView) convertView.findViewById(R.id.tv_text);
				convertView.setTag(holder);
			} else {
				holder = (TextLeftHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(leftIconUrl, holder.icon, imageLoader);
			holder.icon.setOnClickListener(new UserInfoClickListener(messages.get(position).getSourceId()));
			// Builds a Chinese sentence saying the peer sent you the gift named by the message
			// text, using the adapter-wide nickname.
			holder.text.setText(nickname + "向您赠送了" + messages.get(position).getText());
			holder.text.setOnLongClickListener(new PostLongClickListener(this));

		} else if (this.viewType == RIGHT_MSG_TYPE_VIP_CHAT_SEND) {
			TextRightHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_right_txt_item, null);
				holder = new TextRightHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.text = (TextView) convertView.findViewById(R.id.tv_text);
				holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_send_state);
				holder.sendState = (ImageView) convertView.findViewById(R.id.iv_send_state);
				convertView.setTag(holder);

			} else {
				holder = (TextRightHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(rightIconUrl, holder.icon, imageLoader);

			// The mirror sentence for own gifts: you sent the peer the item in the message text.
			String text = "您向" + nickname + "赠送了" + messages.get(position).getText();
			holder.text.setText(text);

			// 发送状况：0正在发送，2发送失败，其他为发送成功
			if (messages.get(position).getSendState() == 2) { // 发送失败
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.VISIBLE);
			} else if (messages.get(position).getSendState() == 0) { // 正在发送
				holder.progress.setVisibility(View.VISIBLE);
				holder.sendState.setVisibility(View.GONE);
			} else { // 发送成功
				holder.progress.setVisibility(View.GONE);
				holder.sendState.setVisibility(View.GONE);
			}

			holder.text.setOnLongClickListener(new CommentLongClickListener(this));
			holder.sendState.setOnClickListener(new ResendClickListener(messages.get(position)));
		} else if (this.viewType == LEFT_MSG_TYPE_TXT) {
			// 左边文字
			TextLeftHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_chat_left_txt_item, null);
				holder = new TextLeftHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				holder.text = (TextView) convertView.findViewById(R.id.tv_text);
				convertView.setTag(holder);
			} else {
				holder = (TextLeftHolder) convertView.getTag();
			}

			ImageLoaderUtils.displayImage(leftIconUrl, holder.icon, imageLoader);
			holder.icon.setOnClickListener(new UserInfoClickListener(messages.get(position).getSourceId()));

			SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(context,
					"" + messages.get(position).getText());
			holder.text.setText(spannableString);
			holder.text.setOnLongClickListener(new ReplyLongClickListener(this));

		} else if (this.viewType == MSG_TYPE_RICH_SINGLE) {
			RichSingleHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.rich_msg_single, null);
				holder = new RichSingleHolder();
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
				holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
				holder.moreButton = (TextView) convertView.findViewById(R.id.btn_more);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(holder);
			} else {
				holder = (RichSingleHolder) convertView.getTag();
			}

			// Rich push rows read JSON from the tech text rather than the plain text. Gson maps it
			// onto RichPush, and only the first item is displayed.
			String mTechtext = messages.get(position).getTech_text();
			// The cover shares the adapter-wide LayoutParams, so every single push cover has the
			// same screen-derived size.
			holder.cover.setLayoutParams(imageLayoutParams);
			try {
				Gson gson = new Gson();
				RichPush push = gson.fromJson(mTechtext, RichPush.class);

				// An empty title is replaced by a single space rather than left blank.
				if (CharSequenceUtil.isNotEmpty(push.getMsgObject().getItems().get(0).getTitle())) {
					holder.title.setText(push.getMsgObject().getItems().get(0).getTitle());
				} else {
					holder.title.setText(" ");
				}
				ImageLoaderUtils.displayImage(push.getMsgObject().getItems().get(0).getCoverUrl(), holder.cover,
						DisplayOptions.roomIconOptions());
				if (TextUtil.isNotBlank(push.getMsgObject().getItems().get(0).getSummary())) {
					holder.summary.setText("" + push.getMsgObject().getItems().get(0).getSummary());
					holder.summary.setVisibility(View.VISIBLE);
				} else {
					// Hidden here; made visible again when a recycled row gets a message that has
					// a summary.
					holder.summary.setVisibility(View.GONE);
				}
				holder.layout.setOnClickListener(new RichPushClickListener(this, push));
				Log.i("ChatAdapter", "target1: " + push.getMsgObject().getItems().get(0).getUrl());
				Log.i("ChatAdapter", "target2: " + push.getMsgObject().getItems().get(0).getUrlType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		} else if (this.viewType == MSG_TYPE_RICH_MULTI) {
			MultiRichHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.rich_msg_multi, null);
				holder = new MultiRichHolder();
				holder.scrollList = (ScrollListView) convertView.findViewById(R.id.scrollview);
				convertView.setTag(holder);
			} else {
				holder = (MultiRichHolder) convertView.getTag();
			}

			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				RichPush push = gson.fromJson(mTechtext, RichPush.class);
				List<RichMultiItem> items = push.getMsgObject().getItems();
				// A new inner adapter over all items is created on every bind. The ScrollListView
				// shows the whole list, and item clicks go to RichItemClickListener with the
				// parsed push.
				RichMsgMultiItemAdapter adapter = new RichMsgMultiItemAdapter(context, items);
				holder.scrollList.setAdapter(adapter);
				holder.scrollList.setOnItemClickListener(new RichItemClickListener(this, push));
				Log.i("ChatAdapter", "target2: " + push.getMsgObject().getItems().get(0).getUrlType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		} else if (this.viewType == MSG_TYPE_RICH_GAME) {
			RichGameHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.rich_msg_game, null);
				holder = new RichGameHolder();
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
				holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(holder);
			} else {
				holder = (RichGameHolder) convertView.getTag();
			}

			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				RichPush push = gson.fromJson(mTechtext, RichPush.class);
				// Unlike the single layout, the title and summary are always set, and the
				// empty-string prefix turns a missing value into the text null.
				holder.title.setText("" + push.getMsgObject().getItems().get(0).getTitle());
				ImageLoaderUtils.displayImage(push.getMsgObject().getItems().get(0).getCoverUrl(), holder.cover,
						DisplayOptions.roomIconOptions());
				holder.summary.setText("" + push.getMsgObject().getItems().get(0).getSummary());
				holder.layout.setOnClickListener(new RichButtonClickListener(this, push));
				Log.i("ChatAdapter", "target1: " + push.getMsgObject().getItems().get(0).getUrl());
				Log.i("ChatAdapter", "target2: " + push.getMsgObject().getItems().get(0).getUrlType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		} else if (this.viewType == MSG_TYPE_GIFT_STATISTICS) {
			GiftStatisticsHolder holder;
			if (convertView == null) {
				holder = new GiftStatisticsHolder();
				convertView = inflater.inflate(R.layout.rich_msg_gift_statistics, null);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.giftCount = (TextView) convertView.findViewById(R.id.tv_giftCount);
				holder.douyaCount = (TextView) convertView.findViewById(R.id.tv_douyaCount);
				holder.scoreCount = (TextView) convertView.findViewById(R.id.tv_scoreCount);
				convertView.setTag(holder);
			} else {
				holder = (GiftStatisticsHolder) convertView.getTag();
			}

			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				// Any exception during parsing or formatting is caught and logged, leaving fields
				// not yet set as they were.
				UserDayGiftCountMessage count = gson.fromJson(mTechtext, UserDayGiftCountMessage.class);
				// The send time is multiplied by 1000 before formatting, which treats the payload
				// value as seconds; for example, 60 becomes 60000 milliseconds.
				holder.time.setText(TimeUtil2.formatYmd(count.getSendTime() * 1000));
				holder.giftCount.setText("" + count.getGiftCount());
				holder.scoreCount.setText("" + count.getScoreCount());
				holder.douyaCount.setText("" + count.getDouyaCount());

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (this.viewType == MSG_TYPE_GIFT_SOLDOUT) {
			GiftSoldOutHolder holder;
			if (convertView == null) {
				holder = new GiftSoldOutHolder();
				convertView = inflater.inflate(R.layout.rich_msg_gift_soldout, null);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.giftName = (TextView) convertView.findViewById(R.id.tv_gift_name);
				convertView.setTag(holder);
			} else {
				holder = (GiftSoldOutHolder) convertView.getTag();
			}
			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				GiftSoldOutMessage giftSoldOutMsg = gson.fromJson(mTechtext, GiftSoldOutMessage.class);
				holder.time.setText(TimeUtil2.formatYmd(giftSoldOutMsg.getSoldOutTime() * 1000));
				// The gift name is wrapped in an HTML font color tag, placed between two localized
				// strings and full-width brackets, and the whole text goes through Html.fromHtml.
				String giftSoldOutText = context.getString(R.string.upload_gifts) + "【<font color='#00c2d4' >" + giftSoldOutMsg.getGiftName() + "</font></br>】"
						+ context.getString(R.string.sold_out);
				holder.giftName.setText(Html.fromHtml(giftSoldOutText));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (this.viewType == MSG_TYPE_REFUND) {
			RedpacketRefundHolder holder;
			if (convertView == null) {
				holder = new RedpacketRefundHolder();
				convertView = inflater.inflate(R.layout.rich_msg_redpacket_refund, null);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.money = (TextView) convertView.findViewById(R.id.tv_money);
				holder.mode = (TextView) convertView.findViewById(R.id.tv_mode);
				holder.arriveTime = (TextView) convertView.findViewById(R.id.tv_arrive_time);
				holder.describe = (TextView) convertView.findViewById(R.id.tv_describe);
				holder.order = (TextView) convertView.findViewById(R.id.tv_order);
				holder.refundReason = (TextView) convertView.findViewById(R.id.tv_refund_reason);
				convertView.setTag(holder);
			} else {
				holder = (RedpacketRefundHolder) convertView.getTag();
			}
			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				RefundMessage refundMsg = gson.fromJson(mTechtext, RefundMessage.class);

				holder.time.setText(TimeUtil2.formatYmd(refundMsg.getRefundTime() * 1000));
				// Currency code 1 shows the price as an integer with two decimals and the douya
				// suffix. Code 31 shows the raw price with the jifen suffix. Any other code leaves
				// the money text unchanged.
				if (refundMsg.getCurrencyType().equals("1")) {//豆币
					// intValue drops any fraction before formatting, so a price of 12.7 shows as
					// 12.00. The multiply and divide by 1d only convert the value to double.
					double money = refundMsg.getPrice().intValue() * 1d / 1d;
					holder.money.setText(priceFormat.format(money) + context.getString(R.string.douya));
				} else if (refundMsg.getCurrencyType().equals("31")) {//积分
					holder.money.setText(refundMsg.getPrice() + context.getString(R.string.jifen));
				}
				holder.mode.setText(refundMsg.getRefundType());
				holder.arriveTime.setText(TimeUtil2.formatYmd(refundMsg.getReceiveTime() * 1000));
				holder.describe.setText(refundMsg.getGiftDescription());
				holder.order.setText(refundMsg.getTransactionId());
				holder.refundReason.setText(refundMsg.getRefundReason());
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (this.viewType == MSG_TYPE_EXTRACT_REFUSE) {
			WithdrawRefundHolder holder;
			if (convertView == null) {
				holder = new WithdrawRefundHolder();
				convertView = inflater.inflate(R.layout.rich_msg_withdraw_refund, null);
				holder.money = (TextView) convertView.findViewById(R.id.tv_money);
				holder.mode = (TextView) convertView.findViewById(R.id.tv_mode);
				holder.arriveTime = (TextView) convertView.findViewById(R.id.tv_arrive_time);
				holder.order = (TextView) convertView.findViewById(R.id.tv_order);
				holder.refundReason = (TextView) convertView.findViewById(R.id.tv_refund_reason);
				convertView.setTag(holder);
			} else {
				holder = (WithdrawRefundHolder) convertView.getTag();
			}
			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				UserWithDrawMsg refundMsg = gson.fromJson(mTechtext, UserWithDrawMsg.class);

				// Same integer truncation and two-decimal format as the refund row, with the douya
				// suffix; for example, 30.9 shows as 30.00.
				double money = refundMsg.getMoney().intValue() * 1d / 1d;
				holder.money.setText(priceFormat.format(money) + context.getString(R.string.douya));

				holder.mode.setText(refundMsg.getType());
				holder.arriveTime.setText(TimeUtil2.formatYmd(refundMsg.getDealTime() * 1000));
				holder.order.setText(refundMsg.getTransactionId());
				holder.refundReason.setText(refundMsg.getRemark());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (this.viewType == MSG_TYPE_EXTRACT_SUCCESS) {
			WithdrawSuccessHolder holder;
			if (convertView == null) {
				holder = new WithdrawSuccessHolder();
				convertView = inflater.inflate(R.layout.rich_msg_withdraw_succ, null);
				holder.money = (TextView) convertView.findViewById(R.id.tv_money);
				holder.mode = (TextView) convertView.findViewById(R.id.tv_mode);
				holder.arriveTime = (TextView) convertView.findViewById(R.id.tv_arrive_time);
				holder.order = (TextView) convertView.findViewById(R.id.tv_order);
				holder.refundReason = (TextView) convertView.findViewById(R.id.tv_refund_reason);
				convertView.setTag(holder);
			} else {
				holder = (WithdrawSuccessHolder) convertView.getTag();
			}
			String mTechtext = messages.get(position).getTech_text();
			try {
				Gson gson = new Gson();
				UserWithDrawMsg refundMsg = gson.fromJson(mTechtext, UserWithDrawMsg.class);

				// Success rows append the raw money value and the rmb suffix, with no number
				// formatting.
				holder.money.setText(refundMsg.getMoney() + context.getString(R.string.rmb));
				holder.mode.setText(refundMsg.getType());
				holder.arriveTime.setText(TimeUtil2.formatYmd(refundMsg.getDealTime() * 1000));
				holder.order.setText(refundMsg.getTransactionId());
				holder.refundReason.setText(refundMsg.getRemark());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return convertView;
	}

	/**
	 * 根据语音时长调整气泡大小
	 * 
	 * @param seconds
	 */
	private int voiceBubbleWidth(int seconds) {
		// The base width is the screen width minus 172dp; for example, a 1080px screen at density
		// 3 gives 1080 minus 516, which is 564px.
		int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 172F);
		// Scales the base from a fifth for 0 or 1 second, rising by two hundredths per second to
		// 0.28 at 5 seconds, then by five-second bands up to 0.95 for 50 to 54 seconds. The
		// compound assignment truncates to int, so 20 seconds on a 564px base gives 282px. From 55
		// seconds on, the full base width is returned.
		if (seconds == 0) {
			width /= 5;
		} else if (seconds == 1) {
			width *= 0.2;
		} else if (seconds == 2) {
			width *= 0.22;
		} else if (seconds == 3) {
			width *= 0.24;
		} else if (seconds == 4) {
			width *= 0.26;
		} else if (seconds == 5) {
			width *= 0.28;
		} else if (seconds > 5 && seconds < 10) {
			width *= 0.3;
		} else if (seconds >= 10 && seconds < 15) {
			width *= 0.3;
		} else if (seconds >= 15 && seconds < 20) {
			width *= 0.4;
		} else if (seconds >= 20 && seconds < 25) {
			width *= 0.5;
		} else if (seconds >= 25 && seconds < 30) {
			width *= 0.6;
		} else if (seconds >= 30 && seconds < 35) {
			width *= 0.7;
		} else if (seconds >= 35 && seconds < 40) {
			width *= 0.8;
		} else if (seconds >= 45 && seconds < 50) {
			width *= 0.9;
		} else if (seconds >= 50 && seconds < 55) {
			width *= 0.95;
		}
		return width;
	}

	/**
	 * 发送失败-重新发送点击事件
	 */
	class ResendClickListener implements View.OnClickListener {

		/**
		 * Holds the message that was bound when the row was drawn. The confirm dialog's listener
		 * is given this object.
		 */
		MessageItem message;
		final ChatMessageAdapter adapter = ChatMessageAdapter.this;

		public ResendClickListener(MessageItem message) {
			this.message = message;
		}

		@Override
		public void onClick(View v) {
			// onClick itself only opens a cancel/confirm dialog; no resend happens in this method.
			DoubleButtonDialog dialog = new DoubleButtonDialog(context,
					context.getString(R.string.message_send_fail_try_again_tip),
					context.getResources().getString(R.string.cancel),
					context.getResources().getString(R.string.confirm), new ResendConfirmListener(this));

			dialog.show();
		}
	}

	/**
	 * 播放语音
	 */
	public void playVoiceAt(int position) {
		// Finds the row view for the position and takes its button animation and progress bar. It
		// then marks the message read in memory and in the database, resets any running animation,
		// and hands the clip's second text value to playVoiceFile.
		MessageItem message = messages.get(position);
		int last = listView.getRefreshableView().getLastVisiblePosition();// 可见项的最后一位
		int start = listView.getRefreshableView().getFirstVisiblePosition();// 可见项的第一项
		int headerCount = listView.getRefreshableView().getHeaderViewsCount();// 头部数量
		int childIndex = position;
		// For a visible position, the child index is the header count plus the offset from the
		// first visible item; position 12 with first visible 10 and one header gives child 3. An
		// off-screen position is tried as is. A null view leaves anim and pb null, so playback
		// runs without animation or spinner.
		if (position >= start && position <= last) {
			childIndex = headerCount + (position - start);
		}

		// 获取可见view
		View view = listView.getRefreshableView().getChildAt(childIndex);
		Drawable anim = null;
		ProgressBar pb = null;
		if (view != null) {
			ImageView readStateIv = (ImageView) view.findViewById(R.id.iv_read_state);
			ImageButton btnPlayVoice = (ImageButton) view.findViewById(R.id.btn_play_voice);
			pb = (ProgressBar) view.findViewById(R.id.pb_loading);

			if (btnPlayVoice != null) {
				anim = btnPlayVoice.getBackground();

				// 未读状态时隐藏未读标记
				if (message.getReadState() == 0) {
					readStateIv.setVisibility(View.GONE);
				}
			} else {
				Log.d("ChatAdapter", "btn_play_voice null");
			}
		}

		String[] audioText = message.getText().split("\\|");
		Log.d("ChatAdapter", "" + message.toString());
		// The message is changed in place and written back at the same index. Then the database
		// row keyed by fenberix id, user id and index id is set to read state 1.
		if (message.getReadState() == 0) {
			// 设置为已读
			message.setReadState(1);
			messages.set(position, message);
			// 更新本地数据库
			ChatDbUtil.updateMessageReadState(context, message.getFenberixId(), message.getUserId(), 1,
					message.getIndexId());
			Log.d("ChatAdapter", "change read state");
		}
		// stop old animation
		if (playingAnimation != null) {
			playingAnimation.stop();
			playingAnimation.selectDrawable(0);
		}
		// Text with no pipe has a single value, so nothing is played, although the message has
		// already been marked read.
		if (audioText.length > 1) {
			playVoiceFile(audioText[1], anim, pb, position);
		}
	}

	/**
	 * 查找下一条未听语音的位置
	 */
	final int findNextUnreadVoice(int position) {
		// Scans forward from position plus 1 for the first left voice message with read state 0
		// and returns its index. When none exists it returns 0; because the scan starts after
		// position, a real match can be 0 only when position is negative.
		if (position == getCount()) {
			return 0;
		}

		for (int i = position + 1; i < getCount(); i++) {
			int type = getItemViewType(i);
			if (type == LEFT_MSG_TYPE_VOICE) {
				MessageItem item = (MessageItem) getItem(i);
				if (item.getReadState() == 0) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * 播放指定语音
	 */
	class VoicePlayClickListener implements View.OnClickListener {
		int position = 0;
		boolean autoStart = false;
		final ChatMessageAdapter adapter = ChatMessageAdapter.this;

		private String audioText;

		private Drawable background;

		public VoicePlayClickListener(String audioText, ImageButton button, int position, boolean autoStart) {
			this.audioText = audioText;
			this.background = button.getBackground();
			this.position = position;
			this.autoStart = autoStart;
			playingText = messages.get(position).getText();
		}

		@Override
		public void onClick(View v) {
			// A click while any clip plays stops that clip and rewinds the current animation. If
			// the current animation is this row's own background, the click acts as a stop and
			// returns; otherwise it falls through and starts this row's clip.
			if (audioPlayer.isPlaying()) {
				audioPlayer.stopAudio();
				if (playingAnimation != null) {
					playingAnimation.stop();
					playingAnimation.selectDrawable(0);
				}

				AnimationDrawable oldAnim = playingAnimation;
				playingAnimation = (AnimationDrawable) this.background;
				if (oldAnim == playingAnimation) {
					return;
				}
			}
			if (!CharSequenceUtil.isEmpty(audioText)) {
				playingAnimation = (AnimationDrawable) this.background;
				playingAnimation.start();
				// Voice files are cached under the storage directory in data/voice_imchat_message,
				// named by the MD5 of the absolute URL plus .amr, so the same URL always maps to
				// the same file.
				String path = ImageUtil.toAbsoluteUrl(audioText);
				String filepath = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message"
						+ File.separator + FileUtils.md5(path) + ".amr";

				Log.d("ChatAdapter", "filepath:" + filepath);

				// 文件已存在
				if (new File(filepath).exists()) {
					// A cached file plays at once. Otherwise it is downloaded to that path through
					// VoiceDownloadListener, which is handed this listener.
					audioPlayer.playAudio(filepath, new VoiceStopListener(this));
				}
				// 文件不存在
				else {
					AsyncHttpClient.download(path, new VoiceDownloadListener(this, filepath));
				}
			}
		}
	}

	/**
	 * 播放语音
	 * 
	 * @param audioUrl
	 */
	final void playVoiceFile(String audioUrl, Drawable anim, ProgressBar progressBar, int position) {
		// stop old animation
		if (audioPlayer.isPlaying()) {
			// When called from playVoiceAt, the old animation has already been stopped. Here
			// playingAnimation is re-pointed to the new row's drawable; if that is the same
			// drawable, the call only stops the audio and returns.
			audioPlayer.stopAudio();
			AnimationDrawable oldAnim = playingAnimation;
			playingAnimation = (AnimationDrawable) anim;
			if (oldAnim == playingAnimation) {
				return;
			}
			if (playingAnimation != null) {
				playingAnimation.stop();
				playingAnimation.selectDrawable(0);
			}
		}

		// An empty URL does nothing beyond stopping the current audio.
		if (!CharSequenceUtil.isEmpty(audioUrl)) {
			// URL
			String path = ImageUtil.toAbsoluteUrl(audioUrl);
			String filepath = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message"
					+ File.separator + FileUtils.md5(path) + ".amr";

			Log.d("ChatAdapter", "filepath:" + filepath);

			// 文件已存在
			if (new File(filepath).exists()) {
				// For a cached file, the spinner is hidden and the row's animation, if there is
				// one, becomes the shared playingAnimation and starts. ChatVoicePlayListener
				// receives the adapter and position.
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}

				if (anim != null) {
					playingAnimation = (AnimationDrawable) anim;
					playingAnimation.start();
				} else {
					playingAnimation = null;
				}

				audioPlayer.playAudio(filepath, new ChatVoicePlayListener(this, position));
			}
			// 文件不存在
			else {
				// For a missing file, the spinner is shown and VoiceDownloadListener4 is given the
				// spinner, the target path, the animation and the position.
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
				}

				AsyncHttpClient.download(path, new VoiceDownloadListener4(this, progressBar, filepath, anim, position));
			}
		}
	}

	/** 设置图片显示大小 */
	private void setImageRatio(ImageView image, String ratio) {

		// The ratio is width over height. The default is 0.75; a parsed 0 is reset to 0.75, and an
		// unparsable value keeps 0.75.
		float ratioFloat = 0.75F;// 默认比例
		if (CharSequenceUtil.isNotEmpty(ratio)) {
			try {
				ratioFloat = Float.parseFloat(ratio);
				if (ratioFloat == 0) {
					ratioFloat = 0.75F;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		int width, height;
		// Landscape images are 140dp wide and all others 100dp, with height equal to width divided
		// by ratio. Ratio 2 gives 140 by 70dp and 0.75 gives 100 by about 133dp, computed in
		// pixels and truncated.
		if (ratioFloat > 1) {// 横图
			width = DensityUtil.dip2px(context, 140F);
			height = (int) (width / ratioFloat);
		} else {// 竖图
			width = DensityUtil.dip2px(context, 100F);
			height = (int) (width / ratioFloat);
		}

		// These are RelativeLayout params, so they take effect only when the image's parent is a
		// RelativeLayout.
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(width, height);
		image.setLayoutParams(ll);
	}

	/**
	 * 刷新ListView中的单行<br>
	 * 
	 * @param ListView
	 * @param userId
	 */
	public void refreshRow(ListView ListView, Long userId) {
		// Walks only the visible positions and rebinds the first item matched against userId into
		// its existing child view.
		if (ListView != null) {
			int i = 0;
			// 当前显示的ListView中的第一个可见的数据项的索引
			int first = ListView.getFirstVisiblePosition();
			// 当前显示的ListView中的最后一个可见的数据项的索引
			int last = ListView.getLastVisiblePosition();

			// 遍历所有的可见项，如果找到需要刷新的项则刷新该项，未找到则不刷新。
			for (i = first; i <= last; ++i) {
				if (userId == ListView.getItemAtPosition(i)) {
					// 刷新它，必须要这样找到对应的视图，才能更新UI,注意i - first这里的计算。
					this.getView(i, ListView.getChildAt(i - first), ListView);
					break;
				}
			}
		}
	}

	/**
	 * View-type ids returned by getItemViewType. Each must be unique and below viewTypeCount; 7
	 * and 14 are not assigned to any constant.
	 */
	private static final int LEFT_MSG_TYPE_TXT = 0;
	private static final int LEFT_MSG_TYPE_IMG = 1;
	private static final int LEFT_MSG_TYPE_VOICE = 2;
	private static final int MSG_TYPE_TIME = 6;
	private static final int LEFT_MSG_TYPE_AIR = 21;
	private static final int LEFT_MSG_TYPE_SNAPCHAT = 17;// 阅后即焚
	private static final int LEFT_MSG_TYPE_YUN_GIFT_SEND = 15;

	private static final int RIGHT_MSG_TYPE_TXT = 3;
	private static final int RIGHT_MSG_TYPE_IMG = 4;
	private static final int RIGHT_MSG_TYPE_VOICE = 5;
	private static final int RIGHT_MSG_TYPE_AIR = 22;
	private static final int RIGHT_MSG_TYPE_SNAPCHAT = 18;// 阅后即焚
	private static final int RIGHT_MSG_TYPE_VIP_CHAT_SEND = 16;

	/**
	 * Rich push layouts have no avatar or side and are reached only through the left branch of
	 * getItemViewType.
	 */
	private static final int MSG_TYPE_RICH_SINGLE = 8;
	private static final int MSG_TYPE_RICH_MULTI = 10;
	private static final int MSG_TYPE_RICH_GAME = 9;

	private static final int MSG_TYPE_GIFT_STATISTICS = 11;
	private static final int MSG_TYPE_GIFT_SOLDOUT = 12;
	private static final int MSG_TYPE_REFUND = 13;
	private static final int MSG_TYPE_EXTRACT_REFUSE = 19;
	private static final int MSG_TYPE_EXTRACT_SUCCESS = 20;

	/**
	 * Cached children of the right air layout. This branch inflates a new layout on every bind, so
	 * each holder serves a single bind.
	 */
	@SuppressWarnings("unused")
	private class AirRightHolder {
		ImageView icon;

		TextView text;

		TextView title;

		LinearLayout layout;

		ProgressBar progress;

		ImageView sendState;
	}

	@SuppressWarnings("unused")
	private class AirLeftHolder {
		ImageView icon;

		TextView text;

		TextView title;

		LinearLayout layout;
	}

	/**
	 * Shared by own text rows and own gift rows, which inflate the same layout.
	 */
	@SuppressWarnings("unused")
	private class TextRightHolder {
		ImageView icon;

		TextView text;

		ProgressBar progress;

		ImageView sendState;
	}

	/**
	 * Shared by peer text rows and peer gift rows, which inflate the same layout.
	 */
	@SuppressWarnings("unused")
	private class TextLeftHolder {
		ImageView icon;

		TextView text;
	}

	/**
	 * Shared by right image rows and right snapchat rows, which inflate the same layout with the
	 * same four children.
	 */
	@SuppressWarnings("unused")
	private class ImageRightHolder {
		ImageView icon;

		ImageView image;

		ProgressBar progress;

		ImageView sendFail;
	}

	/**
	 * Shared by left image rows and left snapchat rows.
	 */
	@SuppressWarnings("unused")
	private class ImageLeftHolder {
		ImageView icon;

		ImageView image;
	}

	/**
	 * playVoiceAt looks up the play button and spinner in the row view by id rather than through
	 * this holder.
	 */
	@SuppressWarnings("unused")
	private class VoiceRightHolder {
		ImageView icon;

		ImageButton playButton;

		ProgressBar progress;

		ImageView sendState;

		RelativeLayout layout;

		TextView time;
	}

	/**
	 * Adds the unread dot that playVoiceAt hides when the clip is played.
	 */
	@SuppressWarnings("unused")
	private class VoiceLeftHolder {
		ImageView icon;

		ImageButton playButton;

		RelativeLayout layout;

		TextView time;

		ImageView readState;

		ProgressBar progress;
	}

	/**
	 * Also the type the time branch checks with instanceof before reusing a recycled view.
	 */
	@SuppressWarnings("unused")
	private class TimeHolder {
		TextView time;
	}

	/**
	 * Opens ChatUserInfoActivity for the given user id, but the nickname and avatar extras always
	 * come from the adapter's peer fields, whatever user id was passed.
	 */
	private class UserInfoClickListener implements View.OnClickListener {

		private Long userId;

		public UserInfoClickListener(Long userId) {
			this.userId = userId;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, ChatUserInfoActivity.class);
			intent.putExtra("USER_ID", userId);
			intent.putExtra("NICKNAME", nickname);
			intent.putExtra("HEAD_ICON_URL", leftIconUrl);
			context.startActivity(intent);
		}

	}

	/**
	 * Holder for single rich pushes; its cover always gets the shared imageLayoutParams.
	 */
	private class RichSingleHolder {
		TextView title;
		ImageView cover;
		TextView summary;
		TextView moreButton;
		LinearLayout layout;
	}

	private class RichGameHolder {
		TextView title;
		ImageView cover;
		TextView summary;
		LinearLayout layout;
	}

	/**
	 * The inner scroll list gets a new adapter on every bind of a multi-item push.
	 */
	private class MultiRichHolder {
		ScrollListView scrollList;
	}

	/**
	 * The four text views are filled from a UserDayGiftCountMessage parsed from the tech text.
	 */
	private class GiftStatisticsHolder {
		TextView time;
		TextView giftCount;
		TextView douyaCount;
		TextView scoreCount;
	}

	private class GiftSoldOutHolder {
		TextView time;
		TextView giftName;
	}

	private class RedpacketRefundHolder {
		TextView time;
		TextView money; // 退款金额
		TextView mode; // 退款方式
		TextView arriveTime; // 到账时间
		TextView describe; // 退款描述
		TextView order; // 订单号
		TextView refundReason;// 退款原因
	}

	/**
	 * Same fields as WithdrawSuccessHolder; each of the two view types keeps its own holder class
	 * and layout.
	 */
	private class WithdrawRefundHolder {
		TextView money;
		TextView mode;
		TextView arriveTime;
		TextView order;
		TextView refundReason;
	}

	private class WithdrawSuccessHolder {
		TextView money;
		TextView mode;
		TextView arriveTime;
		TextView order;
		TextView refundReason;
	}

	/**
	 * Formats with at least one integer digit and exactly two decimals, so 5 becomes 5.00 and 0.5
	 * becomes 0.50. It is used only for douya amounts.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.00");
}
