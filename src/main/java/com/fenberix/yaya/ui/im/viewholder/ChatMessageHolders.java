/*
 * Binds voice, emoticon text, picture, link-card and gift rows of a chat list to their views. Each
 * holder looks up its child views once in its constructor. Its bind loads the sender avatar from
 * the head icon URL stored on MessageViewHolder, makes the avatar open the sender's profile, and
 * fills the rest of the row from the message. Voice, picture and link messages pack several fields
 * into the text, separated by '|', and bind splits them into attachInfo and reads them by index.
 * For voice and link rows, too few fields leave a recycled row's earlier content in place.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.ui.im.ChatAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

public class ChatMessageHolders { 

	public static class VoiceHolder extends MessageViewHolder {

		public ImageView icon;

		public View layout;
		
		public ImageButton playButton;

		public ImageView readState;

		public TextView time;

		public ProgressBar progress;

		public VoiceHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.iv_icon);
			layout = itemView.findViewById(R.id.rl_layout);
			playButton = (ImageButton) itemView.findViewById(R.id.btn_play_voice);
			readState = (ImageView) itemView.findViewById(R.id.iv_read_state);
			time = (TextView) itemView.findViewById(R.id.tv_time);
			progress = (ProgressBar) itemView.findViewById(R.id.pb_loading);
		}

		/**
		 * Field 1 of the text is the voice source passed on to playback, and field 2 is its length
		 * in seconds, which sets both the bubble width and the time label.
		 */
		public void bind(final MessageItem item) {
			ImageLoaderUtils.displayImage(getHeadIconUrl(), icon, DisplayOptions.girlVoiceOptions());
			icon.setOnClickListener(new UserInfoClickListener(item.getSourceId()));
			ChatAdapter.syncVoiceAnimation(item.getText(), playButton);
			// A read state of 0 shows the unread indicator; any other value hides it, which also
			// clears it on a recycled row.
			if (item.getReadState() == 0) {
				readState.setVisibility(View.VISIBLE);
			}else{
				readState.setVisibility(View.GONE);
			}
			String[] attachInfo = item.getText().split("\\|");
			if (attachInfo != null && attachInfo.length > 1) {
				// Width in pixels used when field 2 is missing or not an integer. For example, the
				// field "'7'" becomes 7, and computeItemWidth(7) returns 0.3 of the base width.
				int width = 20;
				try {
					// Quotes are stripped before parsing. A text with exactly two fields keeps
					// the fallback width.
					if (attachInfo.length > 2) {
						width = computeItemWidth(Integer.parseInt(attachInfo[2].replace("'","")));
					}
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.setMargins(DensityUtil.dip2px(getContext(),8), 0, 0 ,0);
				layout.setLayoutParams(layoutParams);
				// A new listener on each bind captures this item and its fields, so a recycled row
				// plays its current message.
				layout.setOnClickListener(new VoiceClickListener(this,item,attachInfo));
				// The label is field 2 as written plus a double-quote mark, and it is emptied when
				// there are only two fields.
				time.setText(attachInfo.length > 2 ? attachInfo[2] + "\"" : "");
			}
		}
	}

	public static class ExpressionHolder extends MessageViewHolder {

		public TextView text;

		public ImageView icon;

		public ExpressionHolder(View itemView) {
			super(itemView);
			text = (TextView) itemView.findViewById(R.id.tv_text);
			icon = (ImageView) itemView.findViewById(R.id.iv_icon);
		}

		public void bind(final MessageItem item) {
			ImageLoaderUtils.displayImage(getHeadIconUrl(), icon, DisplayOptions.girlVoiceOptions());
			icon.setOnClickListener(new UserInfoClickListener(item.getSourceId()));
			if (item.getText() != null) {
				// Non-null text goes through FaceConversionUtil before display; null text empties
				// the label so a recycled row shows nothing stale.
				SpannableString displayText = FaceConversionUtil.getInstace().getExpressionString(getContext(), item.getText());
				text.setText(displayText);
			} else {
				text.setText("");
			}

		}
	}

	public static class ImageHolder extends MessageViewHolder {

		public ImageView image;

		public ImageView icon;

		public ImageHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.iv_icon);
			image = (ImageView) itemView.findViewById(R.id.iv_img);
		}

		public void bind(final MessageItem item) {
			ImageLoaderUtils.displayImage(getHeadIconUrl(), icon, DisplayOptions.girlVoiceOptions());
			icon.setOnClickListener(new UserInfoClickListener(item.getSourceId()));
			if (item.getText() != null) {
				String[] attachInfo = item.getText().split("\\|");
				if (attachInfo != null) {
					// Field 3 is the aspect ratio; without it, setImageSizeByRatio falls back to
					// its default.
					if (attachInfo.length >= 4) {
						setImageSizeByRatio(image, attachInfo[3]);
					} else {
						setImageSizeByRatio(image, null);
					}

					// Four or more fields load field 2, two or three fields load field 1, and a
					// single field loads an empty URL. For "a|b|c|1.5", the image is loaded from c
					// and a tap opens b.
					if (attachInfo.length > 3) {
						ImageLoaderUtils.displayImageWithOptions(attachInfo[2], image, DisplayOptions.picOptions());
					} else if(attachInfo.length > 1){
						ImageLoaderUtils.displayImageWithOptions(attachInfo[1], image, DisplayOptions.picOptions());
					} else{
						ImageLoaderUtils.displayImageWithOptions("", image, DisplayOptions.picOptions());
					}
					// Index 1 is only read when it exists; a text with no '|' gets no click
					// listener.
					image.setOnClickListener(attachInfo.length > 1 ? new UrlClickListener(attachInfo[1]) : null);
				}

			}
		}
	}

	public static class LinkHolder extends MessageViewHolder {

		public ImageView icon;
		public View layout;
		public TextView text;
		public TextView title;

		public LinkHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.iv_icon);
			layout = itemView.findViewById(R.id.layout);
			text = (TextView) itemView.findViewById(R.id.tv_text);
			title = (TextView) itemView.findViewById(R.id.tv_title);
		}

		public void bind(final MessageItem item) {
			ImageLoaderUtils.displayImage(getHeadIconUrl(), icon, DisplayOptions.girlVoiceOptions());
			icon.setOnClickListener(new UserInfoClickListener(item.getSourceId()));
			// Field 1 is the underlined link text and field 2 is the title; with fewer than three
			// fields, both keep their previous text.
			String[] attachInfo = item.getText().split("\\|");
			if (attachInfo.length >= 3) {
				text.setText(Html.fromHtml("<u>"+attachInfo[1]+"</u>"));
				title.setText(attachInfo[2]);
			}
			layout.setOnClickListener(new LiveRoomClickListener(this,attachInfo));
		}
	}

	public static class GiftHolder extends MessageViewHolder {

		public TextView text;
		public ImageView icon;

		public GiftHolder(View itemView) {
			super(itemView);
			text = (TextView) itemView.findViewById(R.id.tv_text);
			icon = (ImageView) itemView.findViewById(R.id.iv_icon);
		}

		public void bind(final MessageItem item) {
			ImageLoaderUtils.displayImage(getHeadIconUrl(), icon, DisplayOptions.girlVoiceOptions());
			icon.setOnClickListener(new UserInfoClickListener(item.getSourceId()));
			// Shows the sender nickname, a fixed phrase and the message text joined directly, with
			// no separators.
			text.setText(getNickname()+"向您赠送了"+item.getText());
		}
	}

}
