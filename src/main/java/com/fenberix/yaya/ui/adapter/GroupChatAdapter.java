/*
 * Binds the rows of a group chat ListView to a list of GroupMessageItem records and plays their
 * voice clips. getItemViewType picks one of twelve row layouts from the message type and whether
 * the sender is the current user. getView inflates a layout once per recycled row, keeps its views
 * in a holder, and fills it from fields that it splits out of the '|' separated message text.
 * Voice playback runs through playVoiceAt and playVoice, which share audioPlayer, playingAnimation
 * and currentVoiceText with getView, so a row that is redrawn while its clip plays keeps
 * animating. Click handling lives in separate listener classes that each receive this adapter.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

import org.apache.http.Header;

import java.io.File;
import java.util.List;

public class GroupChatAdapter extends BaseAdapter{
	
	/**
	 * View type ids. BaseAdapter requires every value from getItemViewType to lie in 0 to
	 * getViewTypeCount()-1, so these must stay contiguous from 0 to 11.
	 */
	private final int viewTypeLeftText = 0;
	private final int viewTypeLeftImage = 1;
	private final int viewTypeLeftVoice = 2;
	private final int viewTypeRightText = 3;
	private final int viewTypeRightImage = 4;
	private final int viewTypeRightVoice = 5;
	private final int viewTypeTime = 6;
	private final int viewTypeLeftRedPacket = 7;	//红包
	private final int viewTypeRightRedPacket = 8;
	private final int viewTypeNotify = 9;
	private final int viewTypeLeftAir = 10;
	private final int viewTypeRightAir = 11;
	/**
	 * Must equal the number of distinct ids above. The ListView keeps one recycle pool per type,
	 * so a convertView passed back into getView always comes from a row of the same type, and the
	 * holder cast on getTag matches.
	 */
	private final int viewTypeCount = 12;	//样式数量

	/**
	 * Shared by every adapter instance. findNextUnreadVoice stops searching once autoReadCount
	 * reaches this value.
	 */
	private static int maxAutoReadCount = 5;
	boolean autoPlayEnabled = false;
	/**
	 * Counts calls to findNextUnreadVoice. It is incremented before the limit check, so with the
	 * limit at 5 only the first four calls can return a found position.
	 */
	int autoReadCount = 0;
	Context context;
	List<GroupMessageItem> messages;
	AudioAmrFilePlayService audioPlayer;
    /**
     * The play-button animation of the clip that is playing now. getView sets it when it redraws
     * that row, and playVoice compares it with a newly tapped button to tell a repeat tap from a
     * tap on a different clip.
     */
    AnimationDrawable playingAnimation;
	/**
	 * Compared with each voice message's full text in getView to decide which row should show the
	 * playing animation. The empty default matches no message that has text.
	 */
	String currentVoiceText = "";
	/**
	 * Only the four-argument constructor sets this. playVoiceAt reads it without a null check, so
	 * that method needs that constructor.
	 */
	private PullToRefreshListView listView;
	private AppPreferences userSession;
    private ImageLoader imageFetcher;
    private DisplayImageOptions displayOptions;
	private LayoutInflater inflater;
    /**
     * Written by getView on each call and read only inside that call. getItemViewType uses its own
     * local variable of the same name.
     */
    private int viewType;
	
	/**
	 * Leaves listView null, so an adapter built this way can draw rows, but calling playVoiceAt on
	 * it fails.
	 */
	public GroupChatAdapter(Context context, List<GroupMessageItem> messages, AudioAmrFilePlayService audioPlayer) {
		this.context = context;
		this.messages = messages;
	    this.audioPlayer = audioPlayer;
	    this.imageFetcher = ImageLoader.getInstance();
	    this.displayOptions = DisplayOptions.headCornerOptions();
	    this.userSession = new AppPreferences(context);
	    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Same setup as the other constructor, plus the pull-to-refresh list that playVoiceAt uses to
	 * find the on-screen row of a message.
	 */
	public GroupChatAdapter(Context context, PullToRefreshListView listView,
			List<GroupMessageItem> messages, AudioAmrFilePlayService audioPlayer) {
		this.context = context;
		this.messages = messages;
		this.listView = listView;
	    this.audioPlayer = audioPlayer;
	    this.imageFetcher = ImageLoader.getInstance();
	    this.displayOptions = DisplayOptions.headCornerOptions();
	    this.userSession = new AppPreferences(context);
	    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so ids shift whenever messages are inserted above a row.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A message counts as the user's own, and is drawn on the right, when getSendId equals
		// getFenberixId. Time (3) and notify (12) rows are the same on both sides.
		int viewType;

		//消息类型 0:图片 1:语音 3:时间 8:红包 12:群通知 16:空投 其他:文本
		if(messages.get(position).getSendId().equals(messages.get(position).getFenberixId())){
			switch (messages.get(position).getType()) {
			case 0:
				viewType = viewTypeRightImage;
				break;
			case 1:
				viewType = viewTypeRightVoice;
				break;
			case 3:
				viewType = viewTypeTime;
				break;
			case 8:
				viewType = viewTypeRightRedPacket;
				break;
			case 12:
				viewType = viewTypeNotify;
				break;
			case 16:
				viewType = viewTypeRightAir;
				break;
			default:
				viewType = viewTypeRightText;
				break;
			}
		}else{
			switch (messages.get(position).getType()) {
			case 0:
				viewType = viewTypeLeftImage;
				break;
			case 1:
				viewType = viewTypeLeftVoice;
				break;
			case 3:
				viewType = viewTypeTime;
				break;
			case 8:
				viewType = viewTypeLeftRedPacket;
				break;
			case 12:
				viewType = viewTypeNotify;
				break;
			case 16:
				viewType = viewTypeLeftAir;
				break;
			default:
				viewType = viewTypeLeftText;
				break;
			}
		}
		return viewType;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageLeftViewHolder imageLeftViewHolder;
		ImageRightViewHolder imageRightViewHolder;
		VoiceLeftViewHolder voiceLeftViewHolder;
		VoiceRightViewHolder voiceRightViewHolder;
		TextLeftViewHolder textLeftViewHolder;
		TextRightViewHolder textRightViewHolder;
		RedPacketViewHolder redPacketViewHolder;
		TimeViewHolder timeViewHolder;
		NotifyViewHolder notifyViewHolder;
		AirLeftViewHolder airLeftViewHolder;
		AirRightViewHolder airRightViewHolder;

		// Rows are built in the branches below. Each branch either inflates a new layout and
		// caches its views in a holder tag, or reads the holder back from a recycled convertView,
		// and then rebinds every field so nothing from the row's previous message remains.
		viewType = getItemViewType(position);
		
		if(viewType == viewTypeRightImage){
			//图像发送
			if(convertView == null){
				// Inflating with a null parent means the layout root's own XML layout parameters
				// are not applied.
				convertView = inflater.inflate(R.layout.group_chat_right_img_item, null);
				imageRightViewHolder = new ImageRightViewHolder();
				imageRightViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				imageRightViewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
				imageRightViewHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				imageRightViewHolder.sendFailView = (ImageView) convertView.findViewById(R.id.iv_send_fail);
				imageRightViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				imageRightViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(imageRightViewHolder);
			}else{
				imageRightViewHolder = (ImageRightViewHolder) convertView.getTag();
			}
			// Own-image row: avatar, then name. A blank name is replaced with an empty string so a
			// recycled row drops the old name.
			ImageLoaderUtils.displayImageWithOptions(messages.get(position).getIcon(), imageRightViewHolder.iconView, displayOptions);
			imageRightViewHolder.nameView.setText(TextUtil.isNotBlank(messages.get(position).getName())?messages.get(position).getName():"");

			if(CharSequenceUtil.isNotEmpty(messages.get(position).getText())){
				// Two text layouts appear here. Outgoing images still on the device read
				// "local|path|scale". Other images have the URL in part [2] and the width/height
				// ratio in part [3]. With fewer parts, setImageSize falls back to its default
				// ratio.
				String[] text = messages.get(position).getText().split("\\|");
				if(text[0].equals("local")){
					//说明当前是发送的消息提示
					Bitmap bitmap = ImageUtil.decodeSampledBitmap(text[1], 100, 130);
					if(text.length >= 3){
						setImageSize(imageRightViewHolder.imageView, text[2]);
					}else{
						setImageSize(imageRightViewHolder.imageView, null);
					}
					imageRightViewHolder.imageView.setImageBitmap(bitmap);

				}else{
					if(text.length >= 4){
						setImageSize(imageRightViewHolder.imageView, text[3]);
					}else{
						setImageSize(imageRightViewHolder.imageView, null);
					}
					ImageLoaderUtils.displayImage(text[2], imageRightViewHolder.imageView, DisplayOptions.picOptions());

				}
			}
			// The wealth badge is hidden first and shown again only when this message has one,
			// because recycled rows may still show a badge from an earlier message.
			imageRightViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   imageRightViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), imageRightViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
			}
			//发送中
			if(messages.get(position).getSend_state() == 0){
				imageRightViewHolder.sendProgress.setVisibility(View.VISIBLE);
				imageRightViewHolder.sendFailView.setVisibility(View.GONE);
			}else if(messages.get(position).getSend_state() == 1){
				//发送成功
				imageRightViewHolder.sendProgress.setVisibility(View.GONE);
				imageRightViewHolder.sendFailView.setVisibility(View.GONE);
			}else{
				imageRightViewHolder.sendProgress.setVisibility(View.GONE);
				imageRightViewHolder.sendFailView.setVisibility(View.VISIBLE);
			}
			// Splits the text again without the isNotEmpty check above, so it expects a non-null
			// text. The click handler opens element [1] as the preview.
			String[] local = messages.get(position).getText().split("\\|");
			imageRightViewHolder.imageView.setOnClickListener(new MediaOpenClickListener(this, local));
			imageRightViewHolder.sendFailView.setOnClickListener(new ResendClickListener(messages.get(position)));
		}else if(viewType == viewTypeRightVoice){
			//语音发送
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_right_voice_item, null);
				voiceRightViewHolder = new VoiceRightViewHolder();
				voiceRightViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				voiceRightViewHolder.playButton = (ImageButton) convertView.findViewById(R.id.btn_play_voice);
				voiceRightViewHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				voiceRightViewHolder.sendStateView = (ImageView) convertView.findViewById(R.id.iv_send_state);
				voiceRightViewHolder.bubbleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
				voiceRightViewHolder.durationView = (TextView) convertView.findViewById(R.id.tv_time);
				voiceRightViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				voiceRightViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(voiceRightViewHolder);
			}else{
				voiceRightViewHolder = (VoiceRightViewHolder) convertView.getTag();
			}
			
			voiceRightViewHolder.nameView.setText(TextUtil.isNotBlank(messages.get(position).getName())?messages.get(position).getName():"");
			// The play button background must be an AnimationDrawable. It is reset to frame 0
			// first so a recycled row does not keep animating for a clip that is no longer
			// playing.
			final Drawable btnPlayVoiceDrawable = voiceRightViewHolder.playButton.getBackground();
			((AnimationDrawable) btnPlayVoiceDrawable).stop();
			((AnimationDrawable) btnPlayVoiceDrawable).selectDrawable(0);
			// When this row's text matches the clip now playing, the animation restarts and is
			// stored in playingAnimation so playVoice can stop it later.
			if(CharSequenceUtil.equals(currentVoiceText, messages.get(position).getText()) && audioPlayer.isPlaying()){
				playingAnimation = (AnimationDrawable) btnPlayVoiceDrawable;
			    playingAnimation.start();
			}else{
			    ((AnimationDrawable) btnPlayVoiceDrawable).stop();
			    ((AnimationDrawable) btnPlayVoiceDrawable).selectDrawable(0);
			}
			voiceRightViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   voiceRightViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), voiceRightViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon,0));
			}
			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),voiceRightViewHolder.iconView,displayOptions);

			// Voice text is expected as "local|path|duration" for clips recorded on this device,
			// or with the remote path in part [1] otherwise. Part [2] is the duration, and both
			// branches read it without checking the length.
			String[] voiceTxt = messages.get(position).getText().split("\\|");
			if(voiceTxt != null){
				if(voiceTxt[0].equals("local") && CharSequenceUtil.isNotEmpty(voiceTxt[1])){
					//播放本地文件
					int len;
					try {
						// Quotes are removed from the duration before parsing. For example, "7\""
						// gives 7, and getBubbleWidth(7) gives 30% of the available width.
						len = getBubbleWidth(Integer.parseInt(voiceTxt[2].replace("\"", "")));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						// An unparsable duration falls back to a bubble width of 20 px.
						len = 20;
					}
					LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(len, LinearLayout.LayoutParams.MATCH_PARENT);
					// The bubble keeps an 8 dp right margin in both branches.
					layoutParam.setMargins(0, 0, DensityUtil.dip2px(context, 8),0);
					voiceRightViewHolder.bubbleLayout.setLayoutParams(layoutParam);
					voiceRightViewHolder.durationView.setText("\""+voiceTxt[2]);
					// Local and remote clips get different tap listeners. Each receives the split
					// text, the position and this row's animation drawable.
					voiceRightViewHolder.bubbleLayout.setOnClickListener(new PlayTextClickListener(this, position, voiceTxt, btnPlayVoiceDrawable));
				}else{
					int len;
					try {
						len = getBubbleWidth(Integer.parseInt(voiceTxt[2].replace("\"", "")));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						len = 20;
					}
					LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(len, LinearLayout.LayoutParams.MATCH_PARENT);
					layoutParam.setMargins(0, 0, DensityUtil.dip2px(context, 8),0);
					voiceRightViewHolder.bubbleLayout.setLayoutParams(layoutParam);
					voiceRightViewHolder.durationView.setText("\""+voiceTxt[2]);
					voiceRightViewHolder.bubbleLayout.setOnClickListener(new PlayTextClickListenerSecond(this, position, voiceTxt, btnPlayVoiceDrawable));
				}
			}

			//发送状态:发送失败
			if(messages.get(position).getSend_state() == 2){
				voiceRightViewHolder.sendProgress.setVisibility(View.GONE);
				voiceRightViewHolder.sendStateView.setVisibility(View.VISIBLE);
			}else if(messages.get(position).getSend_state() == 0){
				//发送中
				voiceRightViewHolder.sendProgress.setVisibility(View.VISIBLE);
				voiceRightViewHolder.sendStateView.setVisibility(View.GONE);
			}else{
				//成功
				voiceRightViewHolder.sendProgress.setVisibility(View.GONE);
				voiceRightViewHolder.sendStateView.setVisibility(View.GONE);
			}
			// The resend listener is attached on every bind, so it always refers to the message
			// now shown in this row.
			voiceRightViewHolder.sendStateView.setOnClickListener(new ResendClickListener(messages.get(position)));

		}else if(viewType == viewTypeRightAir){
			//空投
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_right_air_item, null);
				airRightViewHolder = new AirRightViewHolder();
				airRightViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				airRightViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
				airRightViewHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.pb_send_state);
				airRightViewHolder.sendStateView = (ImageView) convertView.findViewById(R.id.iv_send_state);
				airRightViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				airRightViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				airRightViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				airRightViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(airRightViewHolder);
			}else{
				airRightViewHolder = (AirRightViewHolder) convertView.getTag();
			}
			airRightViewHolder.nameView.setText(TextUtil.isNotBlank(messages.get(position).getName())?messages.get(position).getName():"");

			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),airRightViewHolder.iconView,displayOptions);
			
			// Air-drop text: [1] is the link text and the live room id used when tapped, [2] is
			// the title.
			String[] text = messages.get(position).getText().split("\\|");
			// With fewer than three parts, the text and title views are not set on this bind.
			if(text.length >= 3){
				// htmlEncode escapes the link text before it is wrapped in <u>, so markup inside
				// the message shows as plain characters and only the underline is rendered.
				airRightViewHolder.textView.setText(Html.fromHtml("<u>" + TextUtils.htmlEncode(text[1]) + "</u>"));
				airRightViewHolder.titleView.setText(text[2]);
			}
			airRightViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   airRightViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), airRightViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon,0));
			}
			//发送状态:发送失败
			if(messages.get(position).getSend_state() == 2){
				airRightViewHolder.sendProgress.setVisibility(View.GONE);
				airRightViewHolder.sendStateView.setVisibility(View.VISIBLE);
			}else if(messages.get(position).getSend_state() == 0){
				//发送中
				airRightViewHolder.sendProgress.setVisibility(View.VISIBLE);
				airRightViewHolder.sendStateView.setVisibility(View.GONE);
			}else{
				//成功
				airRightViewHolder.sendProgress.setVisibility(View.GONE);
				airRightViewHolder.sendStateView.setVisibility(View.GONE);
			}

			// A tap opens the live room whose id is [1]. See OpenLiveRoomClickListener.
			airRightViewHolder.layout.setOnClickListener(new OpenLiveRoomClickListener(this, text));
			airRightViewHolder.sendStateView.setOnClickListener(new ResendClickListener(messages.get(position)));

		}else if(viewType == viewTypeRightText){
			//文本发送
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_right_txt_item, null);
				textRightViewHolder = new TextRightViewHolder();
				textRightViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				textRightViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
				textRightViewHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.pb_send_state);
				textRightViewHolder.sendStateView = (ImageView) convertView.findViewById(R.id.iv_send_state);
				textRightViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				textRightViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(textRightViewHolder);
			}else{
				textRightViewHolder = (TextRightViewHolder) convertView.getTag();
			}
			
			textRightViewHolder.nameView.setText(TextUtil.isNotBlank(messages.get(position).getName())?messages.get(position).getName():"");

			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),textRightViewHolder.iconView,displayOptions);
			// The expression converter turns emoticon codes in the text into image spans.
			// Appending "" turns a null text into the string "null" instead of passing null.
			SpannableString spannableString = FaceConversionUtil.getInstace()
					.getExpressionString(context, 
							messages.get(position).getText()+"");
			textRightViewHolder.textView.setText(spannableString);
			textRightViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   textRightViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), textRightViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
			}
			//发送状态:发送失败
			if(messages.get(position).getSend_state() == 2){
				textRightViewHolder.sendProgress.setVisibility(View.GONE);
				textRightViewHolder.sendStateView.setVisibility(View.VISIBLE);
			}else if(messages.get(position).getSend_state() == 0){
				//发送中
				textRightViewHolder.sendProgress.setVisibility(View.VISIBLE);
				textRightViewHolder.sendStateView.setVisibility(View.GONE);
			}else{
				//成功
				textRightViewHolder.sendProgress.setVisibility(View.GONE);
				textRightViewHolder.sendStateView.setVisibility(View.GONE);
			}

			// A long press shows the paste popup.
			textRightViewHolder.textView.setOnLongClickListener(new TextLongClickListener2(this));
			textRightViewHolder.sendStateView.setOnClickListener(new ResendClickListener(messages.get(position)));
		}else if(viewType == viewTypeLeftImage){
			//图像显示
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_left_img_item, null);
				imageLeftViewHolder = new ImageLeftViewHolder();
				imageLeftViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				imageLeftViewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
				imageLeftViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
				imageLeftViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				imageLeftViewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);
				imageLeftViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(imageLeftViewHolder);
			}else{
				imageLeftViewHolder = (ImageLeftViewHolder) convertView.getTag();
			}
			// Incoming image text uses the same layout as the remote case above: part [1] is the
			// cache key checked below, part [2] is the image URL and part [3] is the ratio.
			String[] text = messages.get(position).getText().split("\\|");

			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),imageLeftViewHolder.iconView, displayOptions);
			imageLeftViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   imageLeftViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), imageLeftViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon,0));
			}
			// The sender id is passed to the avatar listener along with the position.
			final Long victorId = messages.get(position).getSendId();

			imageLeftViewHolder.iconView.setOnClickListener(new ProfileClickListener2(this, victorId,position));
			//设置显示图片宽度
			if(text.length >= 4){
				setImageSize(imageLeftViewHolder.imageView, text[3]);
			}else{
				setImageSize(imageLeftViewHolder.imageView, null);
			}


			// When the user has chosen to receive images, the picture always loads. Otherwise it
			// loads only if part [1] is already in the image cache, and any other case shows a
			// tap-to-download placeholder. Each case attaches a different tap listener.
			if(userSession.isReceiveImage()){
				imageLeftViewHolder.textView.setVisibility(View.GONE);
				imageLeftViewHolder.imageView.setVisibility(View.VISIBLE);
				if(text.length > 2){
					imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(text[2]), imageLeftViewHolder.imageView, DisplayOptions.picOptions());
				}
				imageLeftViewHolder.imageView.setOnClickListener(new CopyTextClickListener(this, text));
			}else{
				// The length check guards part [2] before the cache lookup. With two or fewer
				// parts, the placeholder is shown.
				if(text.length > 2 && ImageLoaderUtils.isCached(text[1])){
					//默认不显示图片，如果图片本地已缓存则直接加载
					ImageLoaderUtils.displayImage(text[2], imageLeftViewHolder.imageView, DisplayOptions.picOptions());
				}else{
					//显示“点击下载”图片
					imageLeftViewHolder.imageView.setImageResource(R.drawable.pic_not_down);
				}
				imageLeftViewHolder.imageView.setOnClickListener(new CopyTextClickListenerAlt(this, text));
			}

			if(TextUtil.isNotBlank(messages.get(position).getName())){
				imageLeftViewHolder.nameView.setText(""+messages.get(position).getName());
			}else{
				imageLeftViewHolder.nameView.setText("");
			}

			//把id:号码隐藏了,为了让界面不显示号码
			imageLeftViewHolder.idView.setVisibility(View.GONE);
			imageLeftViewHolder.idView.setText("(id:" + messages.get(position).getSendId()+ ")");
			
		}else if(viewType == viewTypeLeftVoice){
			
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_left_voice_item, null);
				voiceLeftViewHolder = new VoiceLeftViewHolder();
				voiceLeftViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				voiceLeftViewHolder.playButton = (ImageButton) convertView.findViewById(R.id.btn_play_voice);
				voiceLeftViewHolder.bubbleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
				voiceLeftViewHolder.durationView = (TextView) convertView.findViewById(R.id.tv_time);
				voiceLeftViewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);
				voiceLeftViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				voiceLeftViewHolder.readStateView = (ImageView) convertView.findViewById(R.id.iv_read_state);
				voiceLeftViewHolder.loadingView = (ProgressBar) convertView.findViewById(R.id.pb_loading);
				voiceLeftViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(voiceLeftViewHolder);
			}else{
				voiceLeftViewHolder = (VoiceLeftViewHolder) convertView.getTag();
			}
			
	        imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),voiceLeftViewHolder.iconView,displayOptions);
	        voiceLeftViewHolder.wealthView.setVisibility(View.GONE);
	        if(TextUtil.isNotBlank(messages.get(position).getWealth())){
	        	   voiceLeftViewHolder.wealthView.setVisibility(View.VISIBLE);
                   ImageLoaderUtils.displayImage(messages.get(position).getWealth(), voiceLeftViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon,0));
	        }
			// Read state 0 shows the unread dot. playVoice sets the state to 1 when the clip is
			// played.
			if(messages.get(position).getRead_state() == 0){
				voiceLeftViewHolder.readStateView.setVisibility(View.VISIBLE);
			}else{
				//已读
				voiceLeftViewHolder.readStateView.setVisibility(View.GONE);
			}
			final Long victorId = messages.get(position).getSendId();

			voiceLeftViewHolder.iconView.setOnClickListener(new ProfileClickListenerAlt(this, victorId,position));
			final Drawable drawable = voiceLeftViewHolder.playButton.getBackground();
			((AnimationDrawable) drawable).stop();
			((AnimationDrawable) drawable).selectDrawable(0);
			// Same rule as the outgoing voice row: the row animates only if its text is the
			// current clip and audio is playing.
			if(CharSequenceUtil.equals(currentVoiceText,
					messages.get(position).getText())
					&& audioPlayer.isPlaying()){
				Log.d("GroupChatAdapter","animationDrawable start"+position);
				playingAnimation = (AnimationDrawable) drawable;
			    playingAnimation.start();
			}else{
				((AnimationDrawable) drawable).stop();
				((AnimationDrawable) drawable).selectDrawable(0);
			}
			final String[] messageVoiceText =  messages.get(position).getText().split("\\|");
		            
			if(messageVoiceText != null){
				// A clip needs at least three parts (path in [1], duration in [2]). Shorter texts
				// get no width and no click listener on this bind.
				if(messageVoiceText.length > 2 ){
					int len;
					try {
						len = getBubbleWidth(Integer.parseInt(messageVoiceText[2].replace("\"", "")));
					} catch (NumberFormatException e) {
						e.printStackTrace();
						len = 20;
					}
					// These are captured as finals for the click listener so it can hide this
					// row's unread dot and spinner and update this row's message.
					final GroupMessageItem data = messages.get(position);
					final ProgressBar loadingView = voiceLeftViewHolder.loadingView;
					final ImageView readStateView = voiceLeftViewHolder.readStateView;
					LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(len, LinearLayout.LayoutParams.MATCH_PARENT);
					voiceLeftViewHolder.bubbleLayout.setLayoutParams(lpm);
					voiceLeftViewHolder.bubbleLayout.setOnClickListener(new VoiceClickListener(this, data,position,
							readStateView,messageVoiceText,drawable,loadingView));
				}
			}
			// Incoming rows show the duration followed by a quote mark. Outgoing rows put the
			// quote mark before the duration.
			voiceLeftViewHolder.durationView.setText(messageVoiceText.length > 2 ? messageVoiceText[2] +"\"" : "");
			
			voiceLeftViewHolder.idView.setText("(id:" + messages.get(position).getSendId()+ ")");
			
			if(TextUtil.isNotBlank(messages.get(position).getName())){
				voiceLeftViewHolder.nameView.setText(""+messages.get(position).getName());
			}else{
				voiceLeftViewHolder.nameView.setText("");
			}
			
		}else if(viewType == viewTypeTime){
			if(convertView == null){
				convertView = inflater.inflate(R.layout.user_chat_time_item, null);
				timeViewHolder = new TimeViewHolder();
				timeViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(timeViewHolder);
			}else{
				timeViewHolder = (TimeViewHolder) convertView.getTag();
			}
			// Time rows carry only a timestamp, which formatSmartTime renders as display text.
			timeViewHolder.timeView.setText("" + TimeUtil2.formatSmartTime(messages.get(position).getTime()));
		}else if(viewType == viewTypeLeftRedPacket){
			
			if(convertView == null){
				convertView = inflater.inflate(R.layout.user_chat_left_redpacket_item, null);
				redPacketViewHolder = new RedPacketViewHolder();
				redPacketViewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
				redPacketViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				redPacketViewHolder.packetView = convertView.findViewById(R.id.view_redpacket);
				redPacketViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				redPacketViewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);
				redPacketViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(redPacketViewHolder);
			}else{
				redPacketViewHolder = (RedPacketViewHolder) convertView.getTag();
			}
			
			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),redPacketViewHolder.iconView, displayOptions);
             Log.d("CCC", messages.get(position).getText());
             // Red-packet text is split on '|' with the display line in part [2]. When fewer than
             // three parts exist, the content view is not set on this bind.
             String[] text = messages.get(position).getText().split("\\|");
             if(text != null && text.length > 2){
            	 redPacketViewHolder.contentView.setText(text[2]);
             }
             redPacketViewHolder.wealthView.setVisibility(View.GONE);
             if(TextUtil.isNotBlank(messages.get(position).getWealth())){
            	   redPacketViewHolder.wealthView.setVisibility(View.VISIBLE);
     	            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), redPacketViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
			 }
				redPacketViewHolder.idView.setText("(id:" + messages.get(position).getSendId()+ ")");
				if(TextUtil.isNotBlank(messages.get(position).getName())){
					redPacketViewHolder.nameView.setText(""+messages.get(position).getName());
				}else{
					redPacketViewHolder.nameView.setText("");
				}
				// Incoming and outgoing red-packet rows use different tap listeners, and each
				// receives the whole split text.
				redPacketViewHolder.packetView.setOnClickListener(new RedPacketDetailClickListener(this, text));
		} else if(viewType == viewTypeRightRedPacket){
			
			if(convertView == null){
				convertView = inflater.inflate(R.layout.user_chat_right_redpacket_item, null);
				redPacketViewHolder = new RedPacketViewHolder();
				redPacketViewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
				redPacketViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				redPacketViewHolder.packetView = convertView.findViewById(R.id.view_redpacket);
				redPacketViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				redPacketViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(redPacketViewHolder);
			}else{
				redPacketViewHolder = (RedPacketViewHolder) convertView.getTag();
			}
			
			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),redPacketViewHolder.iconView, displayOptions);
			String[] text = messages.get(position).getText().split("\\|");
            if(text != null && text.length > 2){
           	 redPacketViewHolder.contentView.setText(text[2]);
            }
            redPacketViewHolder.wealthView.setVisibility(View.GONE);
            if(TextUtil.isNotBlank(messages.get(position).getWealth())){
           	   redPacketViewHolder.wealthView.setVisibility(View.VISIBLE);
    	            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), redPacketViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
			}
			if(TextUtil.isNotBlank(messages.get(position).getName())){
				redPacketViewHolder.nameView.setText(""+messages.get(position).getName());
			}else{
				redPacketViewHolder.nameView.setText("");
			}
			redPacketViewHolder.packetView.setOnClickListener(new RedPacketDetailTapListener(this, text));
		} else if(viewType == viewTypeNotify){
			
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_notify_item, null);
				notifyViewHolder = new NotifyViewHolder();
				notifyViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				notifyViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(notifyViewHolder);
			}else{
				notifyViewHolder = (NotifyViewHolder) convertView.getTag();
			}
			
			// Notification rows use plain head-icon options instead of the rounded options of chat
			// rows, and show the name field as their text.
			ImageLoaderUtils.displayImageWithOptions(messages.get(position).getIcon(),notifyViewHolder.iconView,DisplayOptions.headIconPlainOptions());
			notifyViewHolder.nameView.setText(messages.get(position).getName());
		} else if(viewType == viewTypeLeftAir){
			//空投
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_left_air_item, null);
				airLeftViewHolder = new AirLeftViewHolder();
				airLeftViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				airLeftViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
				airLeftViewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);
				airLeftViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				airLeftViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				airLeftViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				airLeftViewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				convertView.setTag(airLeftViewHolder);
			}else{
				airLeftViewHolder = (AirLeftViewHolder) convertView.getTag();
			}
			
			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),airLeftViewHolder.iconView, displayOptions);
			final Long victorId = messages.get(position).getSendId();
			// Incoming air-drop rows also open the sender's profile from the avatar.
			airLeftViewHolder.iconView.setOnClickListener(new ProfileClickListener(this, victorId,position));
			airLeftViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   airLeftViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), airLeftViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon,0));
			}
			 String[] text = messages.get(position).getText().split("\\|");
	            // Same air-drop format as the right-hand row; the tap goes through
	            // RoomEnterClickListener, which catches a bad id.
	            if(text.length >= 3){
	            	airLeftViewHolder.textView.setText(Html.fromHtml("<u>" + TextUtils.htmlEncode(text[1]) + "</u>"));
	            	airLeftViewHolder.titleView.setText(text[2]);
	            }
	            airLeftViewHolder.idView.setText("(id:" + messages.get(position).getSendId()+ ")");
				if(TextUtil.isNotBlank(messages.get(position).getName())){
					airLeftViewHolder.nameView.setText(""+messages.get(position).getName());
				}else{
					airLeftViewHolder.nameView.setText("");
				}
				airLeftViewHolder.layout.setOnClickListener(new RoomEnterClickListener(this, text));
		}else{
			//文本显示
			if(convertView == null){
				convertView = inflater.inflate(R.layout.group_chat_left_txt_item, null);
				textLeftViewHolder = new TextLeftViewHolder();
				textLeftViewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
				textLeftViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
				textLeftViewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);
				textLeftViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				textLeftViewHolder.wealthView = (ImageView) convertView.findViewById(R.id.iv_wealth);
				convertView.setTag(textLeftViewHolder);
			}else{
				textLeftViewHolder = (TextLeftViewHolder) convertView.getTag();
			}
			
			imageFetcher.displayImage(ImageUtil.toAbsoluteUrl(messages.get(position).getIcon()),textLeftViewHolder.iconView, displayOptions);
			final Long victorId = messages.get(position).getSendId();
			// Plain incoming text is the fallback for every left-side type not handled above,
			// including unknown message types.
			textLeftViewHolder.iconView.setOnClickListener(new ProfileTapListener(this, victorId,position));
			textLeftViewHolder.wealthView.setVisibility(View.GONE);
			if(TextUtil.isNotBlank(messages.get(position).getWealth())){
				   textLeftViewHolder.wealthView.setVisibility(View.VISIBLE);
		            ImageLoaderUtils.displayImage(messages.get(position).getWealth(), textLeftViewHolder.wealthView,DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
			}
			SpannableString spannableString = FaceConversionUtil.getInstace()
					.getExpressionString(context,
							messages.get(position).getText() + "");
			textLeftViewHolder.textView.setText(spannableString);
			
			textLeftViewHolder.idView.setText("(id:" + messages.get(position).getSendId()+ ")");
			if(TextUtil.isNotBlank(messages.get(position).getName())){
				textLeftViewHolder.nameView.setText(""+messages.get(position).getName());
			}else{
				textLeftViewHolder.nameView.setText("");
			}
			
			// Incoming and outgoing text rows attach different long-press listeners, each given
			// only the adapter.
			textLeftViewHolder.textView.setOnLongClickListener(new TextLongClickListener3(this));
		}
		return convertView;
	}
	
	/**
	 * Maps a voice duration to a bubble width in pixels, as a share of the screen width minus 172
	 * dp. For example, on a 1080 px screen at density 3 the base is 1080-516=564 px. A duration of
	 * 3 gives (int)(564*0.24)=135 px, and 20 gives 282 px.
	 */
	private int getBubbleWidth(int len){
		int retWidth = DensityUtil.getScreenWidth(context) -DensityUtil.dip2px(context, 172);
		// Durations 0 and 1 both give one fifth of the base. From 6 to 14 the share stays at 30%.
		if(len == 0){
			retWidth = retWidth/5;
		}else if(len == 1){
			retWidth = (int)(retWidth*0.2);
		}else if(len == 2){
			retWidth = (int)(retWidth*0.22);
		}else if(len == 3){
			retWidth = (int)(retWidth*0.24);
		}else if(len == 4){
			retWidth = (int)(retWidth*0.26);
		}else if(len == 5){
			retWidth = (int)(retWidth*0.28);
		}else if(len>5 && len<10){
			retWidth = (int)(retWidth*0.30);
		}
		else if(len>=10 && len<15){
			retWidth = (int)(retWidth*0.3);
		}else if(len>=15 && len<20){
			retWidth = (int)(retWidth*0.4);
		}else if(len>=20 && len<25){
			retWidth = (int)(retWidth*0.5);
		}else if(len>=25 && len<30){
			retWidth = (int)(retWidth*0.6);
		}else if(len>=30 && len<35){
			retWidth = (int)(retWidth*0.7);
		}
		else if(len>=35 && len<40){
			retWidth = (int)(retWidth*0.8);
		}
		//40-45这个阶段开始语音框最长
		else if(len>=45 && len<50){
			retWidth = (int)(retWidth*0.9);
		}else if(len>=50 && len<55){
			retWidth = (int)(retWidth*0.95);
		}
		return retWidth;
	}
	
	/**
	 * Plays the voice clip of messages[index], using the on-screen row, if one is found, for the
	 * animation, unread dot and spinner. If no row view is found, the clip still plays, without
	 * animation or spinner.
	 */
	public void playVoiceAt(int index){
        Drawable animDrawable = null;
        GroupMessageItem messageItem = messages.get(index);
        //可见范围内的消息换算成listview中子view的下标
        int lastItemPos = listView.getRefreshableView().getLastVisiblePosition();
        int firstItemPos = listView.getRefreshableView().getFirstVisiblePosition();
        int headerCount = listView.getRefreshableView().getHeaderViewsCount();
        int childIndex = index;
        // Converts a message index to a child index of the visible rows. For example, index 10
        // with the first visible position 8 and 1 header gives child 3. An index outside the
        // visible range is passed to getChildAt unchanged.
        if(index >= firstItemPos && index <= lastItemPos) {
            childIndex = index + headerCount;
            childIndex = childIndex - firstItemPos;
        }
        View mView = listView.getRefreshableView().getChildAt(childIndex);
        ProgressBar progressBar=null;
        if(mView != null) {
            ImageView imgReadState = (ImageView) mView.findViewById(R.id.iv_read_state);
            ImageButton ImgBtPlayVoice = (ImageButton) mView.findViewById(R.id.btn_play_voice);
            progressBar=(ProgressBar) mView.findViewById(R.id.pb_loading);
            if(ImgBtPlayVoice==null){
            	Log.d("GroupChatAdapter", "btn_play_voice null");
            }else{
            	animDrawable=ImgBtPlayVoice.getBackground();
            	// The unread dot is hidden at once. playVoice then marks the message read in
            	// memory and in the database.
            	if (messageItem.getRead_state() == 0 && imgReadState != null) {
                    imgReadState.setVisibility(View.GONE);
                }
            	
            }
        }
        String[] voiceText = messageItem.getText().split("\\|");
        Log.d("GroupChatAdapter", messageItem.toString());
        // Part [1] of the split text is the clip path or URL. A text without '|' plays nothing.
        if(voiceText.length > 1){
            playVoice(voiceText[1], animDrawable, progressBar, index);
        }
	}
	
	/**
     * 找到下一条未读的语音信息
     */
     final int findNextUnreadVoice(int position){
        // Returns the next incoming voice message after position that is still unread, or 0 when
        // there is none, when position equals the count, or when the auto-read limit has been
        // reached. Callers therefore cannot tell 0 apart from "nothing found".
        if (position == getCount())
            return 0;
        // The counter rises on every call that gets past the first check, including calls that
        // find nothing.
        if (++autoReadCount >= maxAutoReadCount)
            return 0;
        // Only rows whose type is viewTypeLeftVoice qualify, so clips the user sent are never
        // picked.
        for (int i = position + 1; i < getCount(); i++) {
            if (getItemViewType(i) == viewTypeLeftVoice
                    && ((GroupMessageItem) getItem(i)).getRead_state() == 0) {
                return i;
            }
        }
        return 0;

    }
	
	/**
	 * Keeps the message shown when the row was bound. A tap asks for confirmation in a two-button
	 * dialog, and the confirm action goes to ResendClickListener2 with this listener.
	 */
	class ResendClickListener implements OnClickListener{
		
		GroupMessageItem message;
		final GroupChatAdapter adapter = GroupChatAdapter.this;
		
		public ResendClickListener(GroupMessageItem message){
			this.message = message;
		}

		@Override
		public void onClick(View view) {
			new DoubleButtonDialog(context, "消息发送失败，是否重新发送", context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), new ResendClickListener2(this)).show();
		}
		
	}
	
	 
	 /**
	  * Rebinds a single visible row in place, without notifyDataSetChanged, by passing its
	  * existing child view back into getView as convertView. A message index that is not on screen
	  * does nothing.
	  */
	 public void refreshItemView(ListView listView, Long index){
			if(listView != null){
				int visibleFirstPos = listView.getFirstVisiblePosition();
				int visibleLastPos = listView.getLastVisiblePosition();
				int headers = listView.getHeaderViewsCount();
				for (int i = visibleFirstPos; i <= visibleLastPos; i++) {
					// index is a position in the message list; list positions count the headers too.
					if (index == i - headers) {
						View view = listView.getChildAt(i - visibleFirstPos);
						// The returned view is ignored. getView updates the recycled holder's
						// views directly, which is enough because convertView is not null here.
						getView(i - headers, view, listView);
						return;
					}
				}
			}
	}
	 
	 /**
	  * Holders cache findViewById results per recycled row. Each holder is stored as the row's tag
	  * and read back by getView.
	  */
	 private class ImageLeftViewHolder{
		 ImageView iconView;
		 ImageView imageView;
		 TextView textView;
		 TextView nameView;
		 TextView idView;
		 ImageView wealthView;
	 }
	 
	 private class ImageRightViewHolder{
		 ImageView iconView;
		 ImageView imageView;
		 ProgressBar sendProgress;
		 ImageView sendFailView;
		 TextView nameView;
		 ImageView wealthView;
	 }
	 
	 private class VoiceLeftViewHolder{
		 ImageView iconView;
		 ImageButton playButton;
		 RelativeLayout bubbleLayout;
		 TextView durationView;
		 TextView nameView;
		 TextView idView;
		 ImageView readStateView;
		 ProgressBar loadingView;
		 ImageView wealthView;
	 }
	 
	 private class VoiceRightViewHolder{
		 ImageView iconView;
		 ImageButton playButton;
		 ProgressBar sendProgress;
		 ImageView sendStateView;
		 RelativeLayout bubbleLayout;
		 TextView durationView;
		 ImageView wealthView;
		 TextView nameView;
	 }
	 
	 private class TextLeftViewHolder{
		 ImageView iconView;
		 TextView textView;
		 TextView nameView;
		 TextView idView;
		 ImageView wealthView;
	 }
	 
	 private class TextRightViewHolder{
		 ImageView iconView;
		 TextView textView;
		 ProgressBar sendProgress;
		 ImageView sendStateView;
		 ImageView wealthView;
		 TextView nameView;
	 }
	 
	 private class RedPacketViewHolder{
		 ImageView iconView;
		 TextView contentView;
		 View packetView;
		 TextView nameView;
		 TextView idView;
		 ImageView wealthView;
	 }
	 
	 private class AirLeftViewHolder{
		 ImageView iconView;
		 TextView textView;
		 TextView nameView;
		 TextView idView;
		 ImageView wealthView;
		 TextView titleView;
		 LinearLayout layout;
	 }
	 
	 private class AirRightViewHolder{
		 ImageView iconView;
		 TextView textView;
		 ProgressBar sendProgress;
		 ImageView sendStateView;
		 ImageView wealthView;
		 TextView nameView;
		 TextView titleView;
		 LinearLayout layout;
	 }
	 
	 private class TimeViewHolder{
		 TextView timeView;	 
	 }
	 
	 private class NotifyViewHolder{
		 ImageView iconView;
		 TextView nameView;
	 }
	 
	   /**
		 * 设置图片显示大小
		 */
		private void setImageSize(ImageView imageView, String scale){
			// Scale is the image width divided by its height. An empty, unparsable or zero value
			// keeps the default of 0.75.
			float scaleF = 0.75f;
			int width = 0;
			int height = 0;
			if(CharSequenceUtil.isNotEmpty(scale)){
				try {
					float tmpF = Float.parseFloat(scale);
					if(tmpF != 0){
						scaleF = tmpF;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			
			// The longer side is fixed at 150 dp. For example, at density 2 a scale of 1.5 gives
			// 300 by 200 px, and the default 0.75 gives 225 by 300 px.
			if(scaleF > 1.0f){
				width = DensityUtil.dip2px(context, 150.0f);
				height = (int)(width/scaleF);
			}else{
				height = DensityUtil.dip2px(context, 150.0f);
				width = (int)(height*scaleF);
			}
			// RelativeLayout parameters are used, so the image view's parent in these layouts must
			// be a RelativeLayout.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
			imageView.setLayoutParams(layoutParams);
		}
		
		final void openUserProfile(Long victorId, String victorName, String victorIcon){
			// Both ids are compared as strings. A match with the signed-in user opens the user's
			// own page, and any other id opens that member's chat profile.
			if(String.valueOf(victorId).equals(userSession.getUserInfo().getFenberixId().toString())){
				IntentLauncher.openOwnData(context);
			}else{
				IntentLauncher.openChatUserInfo(context, victorId, victorName, victorIcon, null);
			}
		}
	   
		/**
		 * 播放语音，本地不存在时先下载
		 */
		final void playVoice(String voiceUrl, Drawable animationDrawable,ProgressBar loadingProgress, int requestPosition){
			
			// Marks the message read in the list and in the database before anything else, so the
			// unread dot stays hidden even if playback or download then fails.
			GroupMessageItem message = messages.get(requestPosition);
			
			if(message.getRead_state() == 0){
				message.setRead_state(1);
				messages.set(requestPosition, message);
				ChatDbUtil.updateGroupMessageReadState(context, message.getFenberixId(), message.getGroupId(), 1, message.getIndexId());
			}
			// Only one clip plays at a time. Starting a new clip stops the current one first.
			if(audioPlayer.isPlaying()){
				audioPlayer.stopAudio();
				AnimationDrawable tmpAnimationDrawable = playingAnimation;
				playingAnimation = (AnimationDrawable) animationDrawable;
				/**如果正说的话与现在点击的一样，则停止播放并结束动画*/
				if(tmpAnimationDrawable == playingAnimation){
					// A tap on the button that is already animating only stops the audio, so a
					// second tap acts as stop.
					return;
				}
				//重置新点击项的动画
				if(playingAnimation != null){
					playingAnimation.stop();
					playingAnimation.selectDrawable(0);
				}
			}
			// An empty URL plays nothing, but the read-state update above has already happened.
			if(!CharSequenceUtil.isEmpty(voiceUrl)){
				String tmpVoiceUrl = ImageUtil.toAbsoluteUrl(voiceUrl);
				Log.d("GroupChatAdapter", "tmpVoiceUrl:"+tmpVoiceUrl);
				// Downloaded clips are cached under the storage directory. The directory is
				// created on first use.
				String filePathDir = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message";
				File fileSave = new File(filePathDir);
				if(!fileSave.exists()){
					fileSave.mkdirs();
				}
				String filePath = "";
				if(tmpVoiceUrl.startsWith("file://")){
					filePath = tmpVoiceUrl.substring("file://".length(), tmpVoiceUrl.length());
				}else{
					// Remote clips are cached under the MD5 of their absolute URL with an .amr
					// extension, so the same URL is downloaded only once.
					filePath = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message" +
							File.separator + FileUtils.md5(tmpVoiceUrl) + ".amr";
				}
				Log.d("GroupChatAdapter", "filepath:"+filePath);
				File fileTmp = new File(filePath);
				if(fileTmp.exists()){
					if(loadingProgress != null){
						loadingProgress.setVisibility(View.GONE);
					}
					if(animationDrawable != null){
						playingAnimation = (AnimationDrawable) animationDrawable;
						playingAnimation.start();
					}else{
						playingAnimation=null;
					}
					// VoicePlaybackListener is told which position played, so it can act on that
					// message when playback completes.
					audioPlayer.playAudio(filePath, new VoicePlaybackListener(this, requestPosition));
				}else{
					//本地文件不存在，先下载语音
					if(loadingProgress != null){
						// The spinner stays visible during the download, and the stored animation
						// is not started until the file is on disk.
						loadingProgress.setVisibility(View.VISIBLE);
					}
					// After download, AudioDownloadListener writes the bytes to filePath and plays
					// that file.
					AsyncHttpClient.download(tmpVoiceUrl, new AudioDownloadListener(this, loadingProgress,filePath, animationDrawable, requestPosition));
				}
			}
		}

}
