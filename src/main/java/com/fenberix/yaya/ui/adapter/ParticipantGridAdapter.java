/*
 * Shows contest participants in a grid of square photo cells, each with nickname, vote count, a
 * vote button and an optional voice button. getView clears each reused cell with reset, then binds
 * the participant and attaches new listeners. AvatarClickListener opens the user page,
 * ParticipantClickListener forwards vote taps to itemListener, and ParticipantVoiceClickListener
 * plays the voice clip. The voice path shares this adapter's audioPlayer with
 * GridVoicePlayEndListener and GridVoiceDownloadListener, and stopPlayback lets the owner stop it.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;

import java.io.File;
import java.util.List;

/**
 * 参赛者网格适配器
 */
public class ParticipantGridAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied.
     */
    private List<ParticipantInfo> participants;

    /**
     * Compared with "2" in getView to hide vote buttons; it must not be null, because equals is
     * called on it.
     */
    private String mode;
    /**
     * One params object, sized in the constructor, is applied to every newly inflated cell's
     * photo.
     */
    private FrameLayout.LayoutParams layoutParams;
    Activity activity;
    /**
     * May be null; ParticipantClickListener checks it before calling.
     */
    ParticipantItemListener itemListener;

    //语音播放
    AudioAmrFilePlayService audioPlayer;

    public ParticipantGridAdapter(Activity activity, int col, List<ParticipantInfo> participants,String mode) {
        this.activity = activity;
        // Cell side is the screen width minus 20 px, divided by the column count; for example,
        // 1080 px and 3 columns give (1080 - 20) / 3 = 353 px by integer division. A col of 0
        // throws ArithmeticException.
        int width = (DensityUtil.getScreenWidth(activity) - 20) / col;
        layoutParams = new FrameLayout.LayoutParams(width, width);
        this.mode = mode;
        this.participants = participants;
        this.audioPlayer = new AudioAmrFilePlayService();
    }

    public void setItemListener(ParticipantItemListener listener) {
        this.itemListener = listener;
    }

    public void stopPlayback() {
        if (audioPlayer != null)
            audioPlayer.stopAudio();
    }

    @Override
    public int getCount() {
        return participants.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {

        ParticipantViewHolder holder ;
        if (v == null) {
            v = LayoutInflater.from(activity).inflate(R.layout.yaya_activity_grid_item,
                    null);
            holder = new ParticipantViewHolder();
            holder.voteButton = (Button) v.findViewById(R.id.btn_zhichi);
            holder.photo = (ImageView) v.findViewById(R.id.iv_photo);
            holder.voiceView = (TextView) v.findViewById(R.id.tv_voice);
            holder.nameView = (TextView) v.findViewById(R.id.tv_name);
            holder.votesView = (TextView) v.findViewById(R.id.tv_num);
            // Size is applied only at inflation, since every cell uses the same square.
            holder.photo.setLayoutParams(layoutParams);
            v.setTag(holder);
        } else {
            holder = (ParticipantViewHolder) v.getTag();
        }
        ParticipantInfo info = participants.get(i);
        // Hides the voice and vote buttons and shows the default photo, so a recycled cell drops
        // the previous participant's state before the new bind.
        holder.reset();
        //图片
        ImageLoaderUtils.displayImageWithOptions(info.getIconUrl(), holder.photo, DisplayOptions.squareBgOptions());

        //昵称
        holder.nameView.setText(info.getNickName()+"");

        //投票量
        holder.votesView.setText(info.getVoteQuantity()+"");

        //点击图片查看用户详情
        holder.photo.setOnClickListener(new AvatarClickListener(this,info));

        //mode为"2"时隐藏支持按钮
        if(mode.equals("2")){
            holder.voteButton.setVisibility(View.INVISIBLE);
        }else{
            holder.voteButton.setVisibility(View.VISIBLE);
        }
        //给item的按钮添加监听
        holder.voteButton.setOnClickListener(new ParticipantClickListener(this,i,info));
        //语音宣言
        String voiceUrl = info.getSloganUrl();
        // Only a non-blank URL shows the voice button and gets a new listener; otherwise reset has
        // left the button gone, so an older listener on it cannot be tapped.
        if(TextUtil.isNotBlank(voiceUrl)){
            holder.voiceView.setVisibility(View.VISIBLE);
            holder.voiceView.setOnClickListener(new ParticipantVoiceClickListener(holder,voiceUrl));
        }
        return v;
    }

    /**
     * Inner class, so it reaches audioPlayer and activity of the enclosing adapter directly.
     */
    class ParticipantVoiceClickListener implements View.OnClickListener {
        //供下载回调访问外部适配器
        final ParticipantGridAdapter adapter = ParticipantGridAdapter.this;
        ParticipantViewHolder holder;
        private String voiceUrl;

        public ParticipantVoiceClickListener(ParticipantViewHolder holder, String voiceUrl) {
            this.voiceUrl = voiceUrl;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A tap while any clip plays only stops it, so tapping the same cell or another cell
            // acts as a stop button.
            if (audioPlayer.isPlaying()) {
				audioPlayer.stopAudio();
                return;
			}
            if (CharSequenceUtil.isNotEmpty(voiceUrl)) {
                AnimationDrawable anim = (AnimationDrawable) activity.getResources()
                        .getDrawable(R.drawable.girl_voice_play_animation0);
                holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(anim,null,null,null);
                anim.start();
                String url = ImageUtil.toAbsoluteUrl(voiceUrl);
                // Same cache naming as GirlVoiceClickListener, so both adapters reuse one cached
                // file for the same URL.
                String filepath = ConfigManager.getInstance().getStorageDir() + "/" + "data" + "/" + "voice_imchat_message"
                        + File.separator + FileUtils.md5(url) + ".amr";
                File check = new File(filepath);
                if (check.exists()) {
                    audioPlayer.playAudio(filepath,
                            new GridVoicePlayEndListener(this,anim));
                } else {
                    AsyncHttpClient.download(url, new GridVoiceDownloadListener(this,filepath,anim));
                }
            }
        }
    }

    class ParticipantViewHolder{
        ImageView photo;
        TextView voiceView;
        TextView nameView;
        TextView votesView;
        Button voteButton;

        /**
         * Puts the cell into its hidden default state; getView calls it before binding so that
         * visibility left from an earlier row is undone.
         */
        public void reset(){
            voiceView.setVisibility(View.GONE);
            photo.setImageResource(R.drawable.default_bg_squ);
            voteButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Implemented by the owner of the grid to react to vote taps, and registered through
     * setItemListener.
     */
    public interface ParticipantItemListener{
        public abstract void onItemClick(int position,ParticipantInfo info);
    }
}
