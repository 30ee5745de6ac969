/*
 * Fills chat message rows for five message kinds: text, voice, image, room card and gift. Each
 * holder looks up its child views once in its constructor and fills them in bind. Voice, image and
 * card payloads arrive as one pipe-separated string from getText, and bind splits it into fields
 * that drive the layout and are handed to the click listeners. Every bind turns getSendState into
 * a progress bar and a status icon, and attaches new listeners. Resend icons post a MessageEvent
 * over EventBus; the other listeners log, play voice through ChatAdapter, or open images and
 * rooms.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.graphics.Bitmap;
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
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;

public class MessageHolders {

    public static class TextHolder extends MessageViewHolder {
        TextView text;
        ImageView icon;//消息头像
        ImageView sendStateIcon;

        ProgressBar sendProgress;


        public TextHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            text = itemView.findViewById(R.id.tv_text);
            sendProgress = itemView.findViewById(R.id.pb_send_state);
            sendStateIcon=itemView.findViewById(R.id.iv_send_state);
        }

        @Override
        public void bind(MessageItem messageItem) {
            // The avatar comes from getExtraText rather than from messageItem.
            ImageLoaderUtils.displayImage(getExtraText(),icon, DisplayOptions.girlVoiceOptions());

            // Joining with an empty string turns a null text into the word null instead of
            // throwing.
            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(getContext(), "" + messageItem.getText());
            text.setText(spannableString);


            // State 2 shows the status icon, which resends when tapped; 0 shows the progress bar;
            // any other value hides both.
            if (messageItem.getSendState() == 2) {
                sendProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.VISIBLE);
            } else if (messageItem.getSendState() == 0) {
                sendProgress.setVisibility(View.VISIBLE);
                sendStateIcon.setVisibility(View.GONE);
            } else {
                sendProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.GONE);
            }
            // Listeners are rebuilt on every bind, so a recycled holder never keeps the previous
            // message's item.
            sendStateIcon.setOnClickListener(new TextResendListener(this,messageItem));
            text.setOnClickListener(new TextLogListener(this));
        }

    }

    /**
     * Shows a voice clip as a bar whose width follows its duration, with a duration label and a
     * play button.
     */
    public static class VoiceHolder extends MessageViewHolder {
        ImageView sendStateIcon;
        ProgressBar loadingProgress;

        TextView timeText;
        View layout;
        ImageButton playButton;//播放
        ImageView icon;

        public VoiceHolder(View itemView) {
            super(itemView);
            sendStateIcon=itemView.findViewById(R.id.iv_send_state);
            loadingProgress=itemView.findViewById(R.id.pb_loading);
            timeText=itemView.findViewById(R.id.tv_time);
            layout=itemView.findViewById(R.id.rl_layout);
            playButton=itemView.findViewById(R.id.btn_play_voice);
            icon=itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void bind(MessageItem messageItem) {
            ImageLoaderUtils.displayImage(getExtraText(),icon,DisplayOptions.girlVoiceOptions());

            LinearLayout.LayoutParams lp;
            // This gets the same full text that both play listeners store in
            // ChatAdapter.playingPath when tapped.
            ChatAdapter.syncVoiceAnimation(messageItem.getText(), playButton);
            // The expected form is source|path|duration, for example local|a.amr|5. With fewer
            // than three fields, the bar keeps its previous size, label and click listener.
            String[] fixText = messageItem.getText().split("\\|");
            if(fixText.length>=3){
                // The local branch is taken only when the first field is exactly local and the
                // path is non-empty; its listener passes true to playVoice. Any other text uses
                // VoicePlayListener2, which passes false.
                if(fixText[0].equals("local")&& CharSequenceUtil.isNotEmpty(fixText[1])){
                    //点击该语音条从本地文件直接读取
                    int voicesize = 20;
                    // Quote marks are removed before parsing, so 5 and "5 both give
                    // computeItemWidth(5). A field that still fails to parse leaves the width at
                    // 20 pixels.
                    try {
                        voicesize = computeItemWidth(Integer.parseInt(fixText[2].replace("\"", "")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    lp = new LinearLayout.LayoutParams(voicesize, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.rightMargin=DensityUtil.dip2px(getContext(),8.0F);
                    layout.setLayoutParams(lp);
                    // The label is a quote mark followed by the raw third field, so 5 shows as "5.
                    timeText.setText("\""+fixText[2]);
                    layout.setOnClickListener(new VoiceLocalPlayListener(this,messageItem,fixText));
                }else{
                    int voicesize = 20;
                    try {
                        voicesize = computeItemWidth(Integer.parseInt(fixText[2].replace("\"", "")));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    lp = new LinearLayout.LayoutParams(voicesize, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.rightMargin=DensityUtil.dip2px(getContext(),8.0F);
                    layout.setLayoutParams(lp);
                    timeText.setText("\""+fixText[2]);
                    layout.setOnClickListener(new VoicePlayListener2(this,messageItem,fixText));
                }
            }

            //发送状态处理
            if (messageItem.getSendState() == 2) {
                loadingProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.VISIBLE);
            } else if (messageItem.getSendState() == 0) {
                loadingProgress.setVisibility(View.VISIBLE);
                sendStateIcon.setVisibility(View.GONE);
            } else {
                loadingProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.GONE);
            }
            // The icon shown for state 2 posts this item for resending. States other than 0 and 2
            // hide both indicators.
            sendStateIcon.setOnClickListener(new VoiceResendListener(this,messageItem));
        }

    }

    /**
     * Shows a picture message, either local or remote, sized by an optional ratio field, with
     * loading and failure indicators.
     */
    public static class ImageHolder extends MessageViewHolder {

        ImageView icon;
        ImageView image;
        ProgressBar loadingProgress;
        ImageView sendFailIcon;//发送失败


        public ImageHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            image=itemView.findViewById(R.id.iv_img);
            loadingProgress=itemView.findViewById(R.id.pb_loading);
            sendFailIcon=itemView.findViewById(R.id.iv_send_fail);
        }



        @Override
        public void bind(MessageItem messageItem) {

            ImageLoaderUtils.displayImage(getExtraText(),icon,DisplayOptions.girlVoiceOptions());
            // The layout, the bitmap and the send-state indicators are updated only when the text
            // is non-empty.
            if(CharSequenceUtil.isNotEmpty(messageItem.getText())){
                String [] fixText = messageItem.getText().split("\\|");
                // split always returns at least one element, so reading fixText[0] stays in
                // bounds. The form local|path|ratio decodes the file at path directly, with 100
                // and 130 as the sampling arguments.
                if(fixText[0].equals("local") && fixText.length>=2){
                    Bitmap bitmap= ImageUtil.decodeSampledBitmap(fixText[1],100,130);
                    // If the ratio field is missing, null goes to setImageSizeByRatio.
                    if(fixText.length>=3){
                        setImageSizeByRatio(image,fixText[2]);
                    }else{
                        setImageSizeByRatio(image,null);
                    }
                    image.setImageBitmap(bitmap);
                }else if(fixText.length>=3){
                    if(fixText.length>=4){
                    setImageSizeByRatio(image,fixText[3]);
                    }else{
                        setImageSizeByRatio(image,null);
                    }
                    ImageLoaderUtils.displayImageWithOptions(fixText[2],image, DisplayOptions.picOptions());
                }
                // Here state 1 hides both indicators, and every other value except 0, such as 2 or
                // 3, shows the fail icon.
                if(messageItem.getSendState()== 0){
                    loadingProgress.setVisibility(View.VISIBLE);
                    sendFailIcon.setVisibility(View.GONE);
                } else if(messageItem.getSendState()== 1){
                    loadingProgress.setVisibility(View.GONE);
                    sendFailIcon.setVisibility(View.GONE);
                }else{
                    loadingProgress.setVisibility(View.GONE);
                    sendFailIcon.setVisibility(View.VISIBLE);
                }
            }

            // Split again outside the guard; a null text is treated like an empty one.
            String [] fixText = messageItem.getText() == null ? new String[]{""} : messageItem.getText().split("\\|");
            // A one-element array, as in the null case, makes LinkClickListener return without
            // opening anything.
            image.setOnClickListener(new LinkClickListener(this , fixText));
            sendFailIcon.setOnClickListener(new ImageResendListener(this,messageItem));
        }
    }

    /**
     * Shows a room card: the second text field is the underlined link, the third is the title, and
     * tapping the card opens that room.
     */
    public static class CardHolder extends MessageViewHolder{
        ImageView icon;
        View layout;
        TextView linkText;
        TextView titleText;

        ImageView sendStateIcon;

        ProgressBar sendProgress;

        public CardHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            layout=itemView.findViewById(R.id.layout);
            linkText = itemView.findViewById(R.id.tv_text);
            titleText=itemView.findViewById(R.id.tv_title);
            sendProgress = itemView.findViewById(R.id.pb_send_state);
            sendStateIcon=itemView.findViewById(R.id.iv_send_state);
        }

        @Override
        public void bind(MessageItem messageItem) {
            ImageLoaderUtils.displayImage(getExtraText(),icon,DisplayOptions.girlVoiceOptions());

            // The expected form is x|roomId|title. For example, card|1024|Lobby shows 1024
            // underlined and the title Lobby. With fewer than three fields, both labels keep their
            // previous text.
            String cardTexts[]=messageItem.getText().split("\\|");
            if(cardTexts.length>=3){
                // The field is placed inside HTML, so any markup it contains is interpreted as
                // well.
                linkText.setText(Html.fromHtml("<u>"+cardTexts[1]+"</u>"));
                titleText.setText(cardTexts[2]);
            }

            if (messageItem.getSendState() == 2) {
                sendProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.VISIBLE);
            } else if (messageItem.getSendState() == 0) {
                sendProgress.setVisibility(View.VISIBLE);
                sendStateIcon.setVisibility(View.GONE);
            } else {
                sendProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.GONE);
            }

            // The whole split array is passed on even when it is short; RoomClickListener catches
            // the resulting index or parse error.
            layout.setOnClickListener(new RoomClickListener(this, cardTexts));
            sendStateIcon.setOnClickListener(new CardResendListener(this,messageItem));
        }
    }

    /**
     * Shows a gift the user sent, with the same send-state indicators as text messages.
     */
    public static class GiftHolder extends MessageViewHolder {

        ImageView icon;
        TextView text;
        ImageView sendStateIcon;

        ProgressBar sendProgress;

        public GiftHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            text = itemView.findViewById(R.id.tv_text);
            sendProgress = itemView.findViewById(R.id.pb_send_state);
            sendStateIcon=itemView.findViewById(R.id.iv_send_state);
        }

        @Override
        public void bind(MessageItem messageItem) {
            ImageLoaderUtils.displayImage(getExtraText(),icon,DisplayOptions.girlVoiceOptions());

            // Reads as "You gave <getNickname> <text>", with the message text used as the gift's
            // name.
            text.setText("您向" + getNickname() + "赠送了" + messageItem.getText());

            // State 2 shows the resend icon, 0 shows the progress bar, and any other value hides
            // both.
            if (messageItem.getSendState() == 2) {
                sendProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.VISIBLE);
            } else if (messageItem.getSendState() == 0) {
                sendProgress.setVisibility(View.VISIBLE);
                sendStateIcon.setVisibility(View.GONE);
            } else {
                sendProgress.setVisibility(View.GONE);
                sendStateIcon.setVisibility(View.GONE);
            }

            sendStateIcon.setOnClickListener(new GiftResendListener(this,messageItem));
        }
    }

}
