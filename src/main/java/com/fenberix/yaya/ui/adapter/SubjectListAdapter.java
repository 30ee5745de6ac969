/*
 * Shows a list of subjects, each row with an avatar, nickname, text, pictures, an optional voice
 * clip, a reply count and a praise counter. getView binds rows through a cached ViewHolder, first
 * resetting the conditional views and then showing only what the subject carries. The per-row
 * click listeners reach back into this adapter's package-visible fields and its openImagePreview
 * and sendPraise methods. One shared voice player is used, and starting a clip first stops any
 * clip already playing; playingVoicePath and currentAnimation track the playing clip so a rebound
 * row can restart its animation. Picture widths are computed once in the constructor from the
 * screen width.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class SubjectListAdapter extends BaseAdapter {

    /**
     * Also used by the click listeners in this package to start activities and log events.
     */
    Context context;

    /** 主题列表 */
    List<QuerySubject> subjects;

    /** 用户管理器 */
    AppPreferences userManager;

    /** 话题点击监听器 */
    OnAddImageListener itemListener;

    /** 主题话题图片列表项布局 */
    private LinearLayout.LayoutParams imageLayoutParams;

    /** 单张图列表项布局 */
    private LinearLayout.LayoutParams singleImageLayoutParams;

    /** 主题留言图片显示方式 */
    private DisplayImageOptions imageOptions;

    /** 语音播放器 */
    private AudioAmrFilePlayService voicePlayer;

    /** 当前语音文件路径 */
    String playingVoicePath = null;

    /** 当前播放语音的动画 */
    AnimationDrawable currentAnimation;

    /** 留言图片宽度 */
    private int itemWidth;

    /**
     * 话题中的图片点击监听器
     */
    public interface OnAddImageListener {
        /**
         * Gets the subject whose grid placeholder was tapped and that subject's row in the list.
         */
        void onAddImage(QuerySubject subject, int position);
    }

    /**
     * The listener may stay null; grid placeholder taps are then ignored.
     */
    public void setItemListener(OnAddImageListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every visible row.
     */
    public void updateSubjects(List<QuerySubject> subjects) {
        this.subjects = subjects;
        notifyDataSetChanged();
        Log.d("TEST", "1");
    }

    public SubjectListAdapter(Context context, List<QuerySubject> subjects) {
        this.context = context;
        this.subjects = subjects;
        userManager = new AppPreferences(context);

        // The picture area is the screen width less 70dp; e.g. a 1080px-wide screen where 70dp is
        // 210px gives 870px.
        itemWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 70);
        imageLayoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.setMargins(0, DensityUtil.dip2px(context, 15), 0, 0);

        // A lone picture is a square 60% of that width, 522px for the 870px example, truncated by
        // the int cast.
        int singleImageWidth = (int) (itemWidth * 0.6);
        singleImageLayoutParams = new LinearLayout.LayoutParams(singleImageWidth, singleImageWidth);
        singleImageLayoutParams.setMargins(0, DensityUtil.dip2px(context, 15), 0, 0);

        this.voicePlayer = AudioPlayServiceFactory.getAudioPlayService();
        // Subject pictures show one placeholder while loading, for an empty URI and on failure,
        // wait 1000ms before loading, and are cached in memory and on disk.
        this.imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_bg_squ)
                .showImageForEmptyUri(R.drawable.default_bg_squ)
                .showImageOnFail(R.drawable.default_bg_squ).resetViewBeforeLoading(false).delayBeforeLoading(1000).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();

    }

    @Override
    public int getCount() {
        // subjects must be non-null here; row data is read from it by position in getView, not
        // through getItem.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // A new row is inflated once and its views are looked up into a ViewHolder stored as the
        // tag; recycled rows reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.yayaline_list_item, null);
            holder = new ViewHolder();

            // 主题头像
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            // 主题名称
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            // 文字内容
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            // 主题发布时间
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            // 大图图标
            holder.singleImage = (ImageView) view.findViewById(R.id.iv_single_image);
            // 九宫格图片
            holder.imageGrid = (GridView) view.findViewById(R.id.gridView_image);
            // 语音布局
            holder.voiceLayout = view.findViewById(R.id.view_voice);
            // 播放语音按钮 
            holder.playVoiceButton = (ImageButton) view.findViewById(R.id.tv_play_voice);
            // 语音时长
            holder.duration = (TextView) view.findViewById(R.id.tv_duration);
            // 评论数量
            holder.commentText = (TextView) view.findViewById(R.id.txt_comment);
            // 赞数量(被赞)
            holder.praisedText = (TextView) view.findViewById(R.id.txt_zan_p);
            // 赞数量(未赞)
            holder.noPraiseText = (TextView) view.findViewById(R.id.txt_zan_n);
            // 点赞布局
            holder.praiseLayout = view.findViewById(R.id.layout_praise);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        QuerySubject item = subjects.get(position);
        String temp;
        if (item != null) {
            // Rows are reused, so the conditional parts are hidden and the default icon restored
            // first; each block below then shows only what this subject has.
            holder.resetViews();
            ImageLoaderUtils.displayImage(item.getIcon(), holder.icon, DisplayOptions.headRoundedCircleOptions());
            holder.icon.setOnClickListener(new AvatarClickListener2(this,item));// 跳转到用户个人信息
            if (TextUtil.isNotBlank(item.getNickName())) {
                holder.name.setText(item.getNickName());
            }
            if (TextUtil.isNotBlank(item.getContent())) {
                temp = item.getContent();
                // 去掉第二个 '#' 之前的话题前缀
                temp=temp.substring(temp.startsWith("#") ? temp.indexOf('#',1)+1 : 0);
                SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(context, temp);
                if (spannableString != null && !spannableString.toString().equals("null")) {
                    holder.content.setText(spannableString);
                    holder.content.setVisibility(View.VISIBLE);
                }
            }
            if (item.getPics() != null && item.getPics().size() > 0) {
                if (item.getPics().size() == 1) {
                    // 1张图
                    holder.singleImage.setVisibility(View.VISIBLE);
                    // The shared layout params size the single picture to the square computed in
                    // the constructor.
                    holder.singleImage.setLayoutParams(singleImageLayoutParams);
                    ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair(item.getPics().get(0), "1"), holder.singleImage, imageOptions);
                    holder.singleImage.setOnClickListener(new SingleImageClickListener(this, item));
                } else {
                    // 9张内的图片
                    List<String> pics = new ArrayList<String>();
                    pics.addAll(item.getPics());
                    // Grids are padded with "add" cells to full rows of three: 2 pictures get 1
                    // cell, 4 get 2 and 5 get 1, while 3 pictures, or 6 and more, are left as is.
                    if (item.getPics().size() < 3) {
                        // 2张图
                        for (int j = 0; j < 3 - (item.getPics().size()); j++) {
                            pics.add("add");
                        }
                    } else if (item.getPics().size() != 3 && item.getPics().size() < 6) {
                        for (int j = 0; j < 6 - (item.getPics().size()); j++) {
                            pics.add("add");
                        }
                    }
                    // 九宫格图片布局
                    holder.imageGrid.setVisibility(View.VISIBLE);
                    holder.imageGrid.setLayoutParams(imageLayoutParams);
                    holder.imageGrid.setSelector(R.color.transparent);
                    holder.imageGrid.setAdapter(new TopicImageAdapter(context, pics, itemWidth));
                    // The listener gets the padded list so it can recognise "add" cells, and this
                    // row's position for the add-image callback.
                    holder.imageGrid.setOnItemClickListener(new GridItemClickListener(this, pics, position, item));
                }
            }
            // 音频
            if (TextUtil.isNotBlank(item.getVoice())) {
                holder.voiceLayout.setVisibility(View.VISIBLE);
                if (item.getDuration() != null) {
                    holder.duration.setText(TimeUtil2.formatAudioDuration(item.getDuration()));
                }
                // VoiceClickListener gets this holder and the clip path, so a tap animates this
                // row's button.
                holder.voiceLayout.setOnClickListener(new VoiceClickListener(holder, item.getVoice()));

                // 当前播放文件是列表中的文件
                if (playingVoicePath != null && playingVoicePath.equals(item.getVoice())) {
                    holder.playVoiceButton.setImageResource(R.drawable.voice_bg_play);
                    currentAnimation = (AnimationDrawable) holder.playVoiceButton.getDrawable();
                    currentAnimation.start();
                }
            }
            //留言数
            holder.commentText.setText(item.getReplyCount()+"");
            //赞数
            if(item.getPraised().equals("1")){//自己已经赞过
                holder.praisedText.setText(item.getPraiseCount() + "");
                holder.praisedText.setVisibility(View.VISIBLE);
            }else{
                holder.noPraiseText.setText(item.getPraiseCount() + "");
                holder.noPraiseText.setVisibility(View.VISIBLE);
            }
            // The listener keeps this holder and position so it can update the counters and the
            // list entry on tap.
            holder.praiseLayout.setOnClickListener(new PraiseClickListener4(this,holder,item,position));

            // 时间
            if (item.getCreateTime() != null) {
                temp = TimeUtil2.formatFriendlyTime(item.getCreateTime());
                holder.time.setText(temp);
            } else {
                // Cleared explicitly, since a recycled row may still show another subject's time.
                holder.time.setText("");
            }
        }
        return view;
    }

    /**
     * Holds one row's views; created only by getView and kept in the row's tag.
     */
    class ViewHolder {
        // 主题头像
        ImageView icon;
        // 主题名称
        TextView name;
        // 文字内容
        TextView content;
        // 主题发布时间
        TextView time;
        // 大图图标
        ImageView singleImage;
        // 九宫格图片
        GridView imageGrid;
        // 语音布局
        View voiceLayout;
        // 播放语音按钮
        ImageButton playVoiceButton;
        // 语音时长
        TextView duration;
        // 评论数量
        TextView commentText;
        // 赞数量(被赞)
        TextView praisedText;
        // 赞数量(未赞)
        TextView noPraiseText;
        //点赞布局
        View praiseLayout;

        private ViewHolder() {
        }

        /**
         * Resets only the views that getView shows conditionally; the time, the reply count and
         * the visible praise counter's text are rewritten on every bind.
         */
        public void resetViews() {
            icon.setImageResource(R.drawable.default_group_icon);
            singleImage.setVisibility(View.GONE);
            imageGrid.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            playVoiceButton.setImageResource(R.drawable.voice_bg_04);
            noPraiseText.setVisibility(View.GONE);
            praisedText.setVisibility(View.GONE);
        }
    }


    /**
     * 打开图片预览
     */
    void openImagePreview(List<String> pics, int position) {
        // The preview opens at position within pics; both values go to ShowImageActivity as a
        // single ShowImageItem extra.
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(position, pics));
        context.startActivity(intent);
    }

    /**
     * Plays or stops one row's clip. Playback state lives in the adapter's fields, so all rows
     * share one player and one current animation.
     */
    public class VoiceClickListener implements View.OnClickListener {
        ViewHolder holder;
        private String voicePath;

        public VoiceClickListener(ViewHolder holder, String voicePath) {
            this.holder = holder;
            this.voicePath = voicePath;
        }

        @Override
        public void onClick(View v) {
            // 当前有播放
            if (voicePlayer.isPlaying()) {
                // 将要播放的是当前播放的，停止这个播放
                if (playingVoicePath != null && playingVoicePath.equals(voicePath)) {
                    voicePlayer.stopAudio();
                    if (currentAnimation != null) {
                        currentAnimation.stop();
                    }
                    return;
                } else {
                    // 将要播放的不是当前播放的，停止当前播放，再播放下一个
                    voicePlayer.stopAudio();
                    if (currentAnimation != null) {
                        currentAnimation.stop();
                    }
                }
            }
            // 播放语音
            playingVoicePath = voicePath;
            holder.playVoiceButton.setImageResource(R.drawable.voice_bg_play);
            currentAnimation = (AnimationDrawable) holder.playVoiceButton.getDrawable();
            currentAnimation.start();
            // Both callbacks stop the animation, restore the static icon on the holder captured at
            // tap time, and clear playingVoicePath; on failure a toast is also shown.
            GuildUtils.playVoice(voicePlayer, voicePath, context, new GuildUtils.PlaybackListener() {
                @Override
                public void onPlayCompleted() {
                    currentAnimation.stop();
                    holder.playVoiceButton.setImageResource(R.drawable.voice_bg_04);
                    playingVoicePath = null;
                }

                @Override
                public void onPlayFailed() {
                    currentAnimation.stop();
                    holder.playVoiceButton.setImageResource(R.drawable.voice_bg_04);
                    Toast.makeText(context, context.getString(R.string.play_fail), Toast.LENGTH_SHORT).show();
                    playingVoicePath = null;
                }
            });
        }
    }

    /**
     * Stops the shared player if one was obtained; it does not touch the animation or
     * playingVoicePath.
     */
    public void stopPlayback(){
        if(voicePlayer !=null){
            voicePlayer.stopAudio();
        }
    }

    /**
     * Builds the praise request from the app id, the signed-in user's id, a fixed token, the
     * subject id and the type, which PraiseClickListener4 passes as "1"; the reply goes to
     * PraiseUploadListener.
     */
    void sendPraise(String type, Long subjectId){
        PublishSubjectPraiseReq r = new PublishSubjectPraiseReq();
        r.setAppId(DeviceInfo.getAppId());
        r.setFenberixId(userManager.getFenberixId());
        r.setToken("pc");
        r.setSubjectId(subjectId);
        r.setType(type);
        AsyncHttpClient.upLoadPublishSubjectPraiseReq(context,r,new PraiseUploadListener(this));
    }

}
