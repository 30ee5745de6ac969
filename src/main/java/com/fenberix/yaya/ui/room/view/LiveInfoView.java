/*
 * Shows the live room's host info panel: avatar, nickname, location, like and viewer counts, room
 * id and name, a running chronometer, a follow button and a latency readout. init inflates the
 * layout, starts the chronometer and posts the hide runnable, which 5000 ms later sends message 0
 * to the handler, whose startAnim collapses animLayout. Tapping the avatar also calls startAnim,
 * which toggles between collapsed and expanded and rearms the auto-collapse only when expanding.
 * The follow button shows the progress bar and passes the current isAttention to the listener, and
 * the caller reports the outcome through setAttention, which hides the progress bar again.
 */
package com.fenberix.yaya.ui.room.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.HeartbeatManager;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.view.widget.SystemTimeChronometer;

/**
 * 视频信息view
 */
public class LiveInfoView extends FrameLayout {


    private AppPreferences preferences;
    private Context context;
    /**
     * True while animLayout is shown at full size; startAnim reads it to pick collapse or expand
     * and then flips it.
     */
    private boolean isExpand = true;
    /**
     * Length in milliseconds of the whole AnimatorSet that startAnim builds.
     */
    private int duration = 500;
	private TextView tv_roomName;

    private LinearLayout animLayout;
    OnAttentionListener attentionListener;


    private ImageView iv_icon;
    private TextView tv_nickname;
    private TextView tv_lbs;
    private TextView tv_goog_count;
    private TextView tv_people_count;
    private SystemTimeChronometer chronometer;
    private Button btn_att;
    ProgressBar progressBar;
	private TextView tv_time_delay;
	private View view_attention;
    /**
     * setAttention treats exactly "0" as not followed and any other string as followed.
     */
    String isAttention = "0";

    /**
     * 影藏view 定时器
     */
    private int hideTimer = 5000;
    /**
     * Posted with a hideTimer delay; startAnim removes it, so tapping the avatar cancels an
     * auto-collapse that is still pending.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * Created with no Looper, so it binds to the thread that constructs the view and startAnim
     * runs there; message 0 is the only one it acts on.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
        @Override
		public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    startAnim();
                    break;
            }
        }
    };
	private TextView tv_room_id;
    public LiveInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public LiveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public LiveInfoView(Context context) {
        super(context);
        init(context);
    }
    /**
     * 设置时间
     * @param time 传入的时间
     */
    public void setTime(Long time){
        if (chronometer != null){
            chronometer.setBaseTime(time);
        }
    }
    /**
     * 初始化
     */
    @SuppressLint("HandlerLeak")
	private void init(Context context) {
        this.context = context;
        preferences = new AppPreferences(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children are added straight into this FrameLayout
        // and the returned view is this view.
        View view = inflater.inflate(R.layout.live_info_view, this, true);

        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        tv_lbs = (TextView) view.findViewById(R.id.tv_lbs);
        tv_goog_count = (TextView) view.findViewById(R.id.tv_good_count);
        tv_people_count = (TextView) view.findViewById(R.id.tv_people_count);
        chronometer = (SystemTimeChronometer) view.findViewById(R.id.chronometer);
        animLayout = (LinearLayout) view.findViewById(R.id.layout);

        btn_att = (Button) view.findViewById(R.id.btn_att);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        view_attention = view.findViewById(R.id.view_attention);
        tv_roomName =  (TextView) view.findViewById(R.id.nickname);
        tv_time_delay = (TextView) view.findViewById(R.id.tv_time_delay);

        // Counts from construction time until setTime supplies a different base.
        chronometer.setBaseTime(System.currentTimeMillis());
        chronometer.setFormat("%s");
        starTimer();
        tv_room_id = (TextView) view.findViewById(R.id.tv_room_id);
        btn_att.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
                // The spinner stays visible until setAttention is called with the result.
                progressBar.setVisibility(View.VISIBLE);
                attentionListener.onAttention(isAttention);
            }
        });
        iv_icon.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
                startAnim();
            }
        });
        // First auto-collapse fires 5000 ms after the view is built.
        handler.postDelayed(runnable,hideTimer);
    }

	public void setAttentionListener(OnAttentionListener attentionListener){
        this.attentionListener = attentionListener;
    }

	public   void setIcon(String url){
        ImageLoaderUtils.displayImageWithOptions(url, iv_icon, DisplayOptions.girlVoiceOptions());
    }
    public void setNickname(String nickname){
        tv_nickname.setText(nickname);
    }
    public void setLocation(String local){
        tv_lbs.setText(local);
    }
    public void setPeopleCount(int count){
        tv_people_count.setVisibility(VISIBLE);
        tv_people_count.setText(String.valueOf(count));
    }

    public void setRoomId(Long id){
    	// For example, id 1234 shows as "ID:1234".
    	tv_room_id.setText("ID:"+id);
    }

    public void setGoodCount(Long count){
        tv_goog_count.setVisibility(VISIBLE);
        tv_goog_count.setText(String.valueOf(count));
    }

    public String isAttention(){
        return isAttention;
    }

	public   void setAttention(String attention){
        isAttention = attention;
        progressBar.setVisibility(View.GONE);
        // Once followed the button is hidden, so the user cannot send a second follow request from
        // this view.
        if (attention.equals("0")){
            btn_att.setText(context.getString(R.string.attention));
            btn_att.setVisibility(View.VISIBLE);

        }else {

            btn_att.setText(context.getString(R.string.attentioned));
            btn_att.setVisibility(View.GONE);

        }
    }

	/**
	 * 设置延时时间
	 */
	public void setTimeDelay(Long time){
		// Writes a static field on HeartbeatManager, so this setter changes heartbeat timing as
		// well as the label.
		HeartbeatManager.heartbeatSleepMillis = time;
		if (tv_time_delay != null) {
			// The 100 ms threshold is exclusive: 150 gets the first color and "150ms", while 100
			// gets the second color.
			if (time > 100) {
				tv_time_delay.setTextColor(0xffe64c6e);
			} else {
				tv_time_delay.setTextColor(0xff44b51c);
			}
			tv_time_delay.setText(time + "ms");
		}
	}

    /**
     * 启动计时
     */
    public void starTimer(){
        chronometer.start();
    }
    /**
     * 暂停计时
     */
    public void stopTimer(){
        chronometer.stop();
    }
    /**
     * 启动动画
     */
    public void startAnim(){
        // Any pending auto-collapse is dropped before toggling.
        handler.removeCallbacks(runnable);
        ObjectAnimator animScaleX;
        ObjectAnimator animScaleY;
        ObjectAnimator animX;
        ObjectAnimator animY;

        // Collapsing shrinks the layout to zero and slides it left by its width and up by its
        // height minus 62 dp; for example, with a 300 px height at density 2 (124 px), it moves up
        // 176 px.
        if (isExpand ){
            isExpand = false;
            // A single target value makes the animator start from the property's current value.
            animScaleX = ObjectAnimator.ofFloat(animLayout, "scaleX", 0f);
            animScaleY = ObjectAnimator.ofFloat(animLayout, "scaleY", 0f);
            animX = ObjectAnimator.ofFloat(animLayout, "translationX", 0f,
                    -animLayout.getWidth());
            animY = ObjectAnimator.ofFloat(animLayout, "translationY", 0f,
                    -(animLayout.getHeight()-dip2px(context, 62)));
        }else {
            isExpand = true;
            // Only expansion rearms the auto-collapse, so a collapsed panel stays collapsed until
            // tapped.
            handler.postDelayed(runnable, hideTimer);

            animScaleX = ObjectAnimator.ofFloat(animLayout, "scaleX", 0f,1f);
            animScaleY = ObjectAnimator.ofFloat(animLayout, "scaleY", 0f,1f);
            animX = ObjectAnimator.ofFloat(animLayout, "translationX", -animLayout.getWidth()
                    ,0f);
            // These values are the exact reverse of the collapse offsets, so the layout returns to
            // its laid-out position at scale 1.
            animY = ObjectAnimator.ofFloat(animLayout, "translationY",-(animLayout.getHeight()-dip2px(context, 62)),
                  0);
        }


        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        // All four animators run at once, each using the set's duration.
        set.playTogether(animX, animScaleY,animScaleX,animY);
        set.start();
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 62 dp at density 2.75 is
        // 170.5, which becomes 171.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * It receives the follow state from before the click, so the caller can tell whether to follow
     * or unfollow.
     */
    public interface OnAttentionListener{
        void onAttention(String isAttention);
    }

    /**
     * It takes effect from the next startAnim call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

	/**
	 * 设置关注按钮的显示/不显示
	 */
	public void setAttentionViewVisibility(int visibility) {
		if(view_attention != null){
			view_attention.setVisibility(visibility);
		}
	}


	/**
	 * 设置房间名称
	 */
	public void setRoomName(String roomName) {
		if(tv_roomName != null){
			tv_roomName.setText(roomName);
		}
	}
}
