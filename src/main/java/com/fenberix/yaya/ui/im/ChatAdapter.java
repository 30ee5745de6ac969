/*
 * Renders one chat conversation in a RecyclerView. getItemViewType maps each MessageItem's type
 * and sender to a view-type code, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands the owner and peer fields to the holder before bind. Voice playback goes
 * through static state (audioPlayer, playingAnimation, playingPath) that playVoice,
 * syncVoiceAnimation and the listener classes read and reset, so the animating drawable is tracked
 * in one place. EventBus delivers resend and read-state updates to the two MainThread handlers,
 * and release() frees the player and drops the registration.
 */
package com.fenberix.yaya.ui.im;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.ui.im.viewholder.ChatMessageHolders;
import com.fenberix.yaya.ui.im.viewholder.IntPair;
import com.fenberix.yaya.ui.im.viewholder.MessageEvent;
import com.fenberix.yaya.ui.im.viewholder.MessageHolders;
import com.fenberix.yaya.ui.im.viewholder.MessageViewHolder;
import com.fenberix.yaya.ui.im.viewholder.RichMessageHolders;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TimeUtil2;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessageItem> messages;
    private Context context;
    private String peerId;
    private String peerIcon;
    private String peerName;
    private String ownerId;
    /**
     * Rebuilt by every constructor call and shared by all instances; its size comes from the
     * screen width, as worked out in the constructor.
     */
    public static LinearLayout.LayoutParams itemLayoutParams;

    
    /**
     * Shared player. The constructor replaces it and release() on the adapter that created it sets
     * it to null, so the static helpers below fail if called after that release().
     */
    public static AudioAmrFilePlayService audioPlayer;
    /**
     * The player this instance created; release() frees this one even after a newer adapter has
     * replaced audioPlayer.
     */
    private AudioAmrFilePlayService ownPlayer;
    /**
     * The drawable currently animating for voice playback; ChatVoiceStopListener,
     * VoiceDownloadCallback and VoicePlaybackListener also stop it and rewind it to frame 0.
     */
    public static AnimationDrawable playingAnimation;
    /**
     * Compared by syncVoiceAnimation with a row's path to decide whether that row is the one
     * playing.
     */
    public static String playingPath;

    /**
     * 构造器
     *
     * @param context 上下文对象
     */
    public ChatAdapter(Context context, List<MessageItem> messages, String ownerId, String peerId, String peerName, String peerIcon) {
        this.messages = messages;
        this.context = context;
        this.ownerId = ownerId;
        this.peerId = peerId;
        this.peerName = peerName;
        this.peerIcon = peerIcon;
        // Each new adapter takes over the static player, so the static helpers use the player of
        // the most recently built adapter.
        audioPlayer = ownPlayer = new AudioAmrFilePlayService();
        // Width is the screen width minus DensityUtil.dip2px(context, 48f) pixels, and height is
        // half of that; if that call gives 144 on a 1080-pixel screen, the params are 936 by 468.
        int width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 48f);
        itemLayoutParams = new LinearLayout.LayoutParams(width, width / 2);
        itemLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering greenrobot EventBus by method name finds onReplyChatMessageMainThread
            // and onChangeChatStateNotifyMainThread, and the MainThread suffix runs them on the
            // main thread, where changing messages and notifying the adapter is allowed.
            EventBus.getDefault().register(this, "onReplyChatMessage");
            EventBus.getDefault().register(this, "onChangeChatStateNotify");
        }
    }

    @Override
    public int getItemViewType(int position) {
      
        MessageItem item = messages.get(position);
        // A message counts as our own when the source id equals the fenberix id. Own messages use the
        // right-side layouts.
        boolean isIMe = item.getSourceId() == item.getFenberixId();
        int viewType;
        // 自己发送的消息使用右侧布局（类型值 +10）
        switch (item.getType()) {
            case 0:
                viewType = isIMe ? 12 : 2;
                break;
            case 1:
                viewType = isIMe ? 13 : 3;
                break;
            case 3:
                viewType = 0;
                break;
            case 4:
                viewType = isIMe ? 15 : 5;
                break;
            case 5:
                viewType = 21;
                break;
            case 6:
                viewType = 22;
                break;
            case 7:
                viewType = 23;
                break;
            case 16:
                viewType = isIMe ? 14 : 4;
                break;
            // Any unlisted type, such as 2, is shown as text: 11 when own, 1 otherwise.
            default:
                viewType = isIMe ? 11 : 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder;
        View view;
        // Every code getItemViewType can return has a case here, so the default throws only if
        // that mapping gains a code with no case. Inflating with a null root drops the layout
        // root's layout_ attributes, so RecyclerView gives each item its layout manager's default
        // params.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_time_item, null);
                holder = new TimeViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_left_txt_item, null);
                holder = new ChatMessageHolders.ExpressionHolder(view);
                break;
            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_right_txt_item, null);
                holder = new MessageHolders.TextHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_left_img_item, null);
                holder = new ChatMessageHolders.ImageHolder(view);
                break;
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_right_img_item, null);
                holder = new MessageHolders.ImageHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_left_voice_item, null);
                holder = new ChatMessageHolders.VoiceHolder(view);
                break;
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_right_voice_item, null);
                holder = new MessageHolders.VoiceHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_left_air_item, null);
                holder = new ChatMessageHolders.LinkHolder(view);
                break;
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_right_air_item, null);
                holder = new MessageHolders.CardHolder(view);
                break;
            // Gifts reuse the text layouts on both sides, with gift-specific holders.
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_left_txt_item, null);
                holder = new ChatMessageHolders.GiftHolder(view);
                break;
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_chat_right_txt_item, null);
                holder = new MessageHolders.GiftHolder(view);
                break;
            case 21:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_msg_single, null);
                holder = new RichMessageHolders.RichCardMoreHolder(view);
                break;
            case 22:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_msg_multi, null);
                holder = new RichMessageHolders.RichListHolder(view);
                break;
            case 23:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_msg_game, null);
                holder = new RichMessageHolders.RichCardHolder(view);
                break;
            default:
                throw new RuntimeException("un no view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageItem item = messages.get(position);
        // Every holder created above is a MessageViewHolder, TimeViewHolder included, so this
        // check passes for each row. The setters run before bind so that bind can read them.
        if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).setContext(this.context);
            ((MessageViewHolder) holder).setHeadIconUrl(ownerId);
            ((MessageViewHolder) holder).setNickname(peerId);
            ((MessageViewHolder) holder).setExtraText(peerName);
            ((MessageViewHolder) holder).setExtraTag(peerIcon);
            ((MessageViewHolder) holder).bind(item);
        }
    }

    /**
     * 获取数据源大小
     */
    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * The null check covers the case where release() has cleared the shared player. Nothing
     * happens when nothing is playing.
     */
    public void stopPlayback() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stopAudio();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The shared reference is cleared only when it still points to this adapter's player, so
        // releasing an older adapter after a newer one was built leaves the newer player in place.
        ownPlayer.release();
        if (audioPlayer == ownPlayer) {
            audioPlayer = null;
        }
        // The shared animation is stopped no matter which adapter started it.
        if (playingAnimation != null) {
            playingAnimation.stop();
            playingAnimation = null;
        }
        // Pairs with the constructor's registration, so the bus no longer holds this adapter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 同步音频动画
     */
    public static void syncVoiceAnimation(String path, ImageButton voiceView) {
        // A row animates only when its path equals playingPath and the shared player is playing.
        // For any other row, the current shared animation is stopped and rewound to frame 0.
        // audioPlayer must be non-null here, and the background must be an AnimationDrawable or
        // the cast throws.
        if (CharSequenceUtil.equals(playingPath, path) && audioPlayer.isPlaying()) {
            playingAnimation = (AnimationDrawable) voiceView.getBackground();
            playingAnimation.start();
        } else {
            if (playingAnimation != null) {
                playingAnimation.stop();
                playingAnimation.selectDrawable(0);
            }
        }
    }

    /**
     * 播放语音
     */
    public static void playVoice(String path, final Drawable animDrawable, final ProgressBar pBar, boolean isLocal) {
        // While something plays, tapping the row whose drawable is already animating only stops
        // playback, because of the early return. A different row's drawable becomes
        // playingAnimation, is reset to frame 0, and playback continues below.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stopAudio();
            final AnimationDrawable tmpAnimDrawable = playingAnimation;
            playingAnimation = (AnimationDrawable) animDrawable;
            if (tmpAnimDrawable == playingAnimation) {
                return;
            }
            if (playingAnimation != null) {
                playingAnimation.stop();
                playingAnimation.selectDrawable(0);
            }
        }
        // An empty path ends here, after any stop above.
        if (!CharSequenceUtil.isEmpty(path)) {
            String voiceUrl = ImageUtil.toAbsoluteUrl(path);
            // Remote voices are cached as <storage dir>/data/voice_imchat_message/<md5 of absolute
            // URL>.amr, so one URL always maps to one file. Local paths are used as given, and
            // when the local file is missing, voiceUrl is downloaded into the cache instead.
            String voicePath = ConfigManager.getInstance().getStorageDir()
                    + "/data/voice_imchat_message" + File.separator
                    + FileUtils.md5(voiceUrl) + ".amr";
            File voiceFile = isLocal ? new File(path) : new File(voicePath);
            if (voiceFile.exists()) {
                if (pBar != null) {
                    pBar.setVisibility(View.GONE);
                }
                if (animDrawable != null) {
                    // animDrawable must be an AnimationDrawable or this cast throws.
                    playingAnimation = (AnimationDrawable) animDrawable;
                    playingAnimation.start();
                } else {
                    playingAnimation = null;
                }
                // Playback uses the same file that passed the existence check.
                audioPlayer.playAudio(voiceFile.getPath(), new ChatVoiceStopListener());
            } else {
                if (pBar != null) {
                    pBar.setVisibility(View.VISIBLE);
                }
                // On a cache miss the spinner shows while the file downloads. The callback writes
                // the file to voicePath and then plays it, so the cache directory is created first.
                new File(voicePath).getParentFile().mkdirs();
                // The callback gets the same cache path and drawable, so the animation starts only
                // once the bytes arrive.
                AsyncHttpClient.download(voiceUrl, new VoiceDownloadCallback(pBar, voicePath, animDrawable));
            }
        }
    }

    /**
     * 通知消息回调事件
     */
    public void onReplyChatMessageMainThread(MessageEvent message) {
        // For a resend, the send state and retry flag are set before the item is posted as
        // SendMessageEvent. A position of -1 means no row is tied to the item, so only the event
        // goes out; otherwise notifyDataSetChanged redraws every row to show the reset state.
        MessageItem item = message.getItem();
        item.setSendState(0);
        item.setRetry(true);
        EventBus.getDefault().post(new SendMessageEvent(item));
        if (message.getPosition() != -1) {
            messages.set(message.getPosition(), item);
            notifyDataSetChanged();
        }
    }

    public void onChangeChatStateNotifyMainThread(IntPair intPair) {
        // first is the row index and second is the new read state. An index outside messages makes
        // get throw. set() stores back the same object that get() returned.
        MessageItem item = messages.get(intPair.getFirst());
        item.setReadState(intPair.getSecond());
        messages.set(intPair.getFirst(), item);
    }

    /**
     * Row for message type 3 (view type 0), showing only the message time.
     */
    public static class TimeViewHolder extends MessageViewHolder {

        TextView timeView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bind(MessageItem message) {
            // Concatenating with "" turns formatSmartTime's result into a String, and turns a null
            // result into the text "null".
            timeView.setText(""+ TimeUtil2.formatSmartTime(message.getTime()));
        }
    }
}
