/*
 * Records a short voice clip and submits it either as the user's own slogan or as a voice upload
 * for a room. submitVoice checks whether the "slogan" extra equals "ownData". That path uploads
 * through uploadVoice and HttpReqUtil. It finishes when onSetUserInfoGirlRespEventMainThread gets
 * a successful SetUserInfoGirlResp, returning the local path and duration with result code 108.
 * The other path needs voiceData and a logged-in user and uploads through AsyncHttpClient.
 * startCountdown runs a one-second Timer starting from 29, and updateCountdown resets the
 * recording UI once the count drops below zero. EventBus registration is dropped in onPause and
 * restored in onResume.
 */
package com.fenberix.yaya.ui.bar;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.ui.personal.OwnDataDetails;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文件描述：讨论猫窝自我介绍或用户详情自我语录
 */
public class GuildVoiceBarActivity extends BaseActivity {
    private final String tag = "GuildVoiceBarActivity";
    ImageView recordNowIcon;// 录制中
    TextView timeLeftView;
    LinearLayout recordTipLayout;
    LinearLayout recordDeleteLayout;
    ImageView recordYetIcon;// 录制完成
    ImageView recordRoundIcon; // 外面的圈圈
    TextView recordButton;
    AudioAmrFileRecordService recordService;
    AudioAmrFilePlayService playService;
    Timer timer = null;
    TimerTask timerTask = null;
    private Button deleteButton;
    TextView playView;
    boolean recording;
    long startTime = 0;
    /**
     * submitVoice turns this into whole seconds. For example, 12500 ms gives 12.
     */
    long voiceDuration; // 录音时长， 单位：毫秒
    Animation tipAnimation;
    Long roomId;
    String roomName;
    private String slogan;
    Integer voiceSeconds; // 录音时长， 单位：秒
    /**
     * The room path refuses to submit while this is null or empty, even though the upload sends
     * voicePath.
     */
    byte[] voiceData;
    /**
     * Non-null means a recording exists, so back asks for confirmation before leaving.
     */
    String voicePath;
    /**
     * While true, the slogan path refuses a second upload. A failed response or a missing file
     * resets it.
     */
    boolean uploading = false;// 语音是否正在上传
    /**
     * Copied into the stored user info on success only when not blank.
     */
    String sloganUrl = "";// 保存服务器返回的地址
    /**
     * Set when the room upload starts. While true, onKeyDown consumes the back key.
     */
    boolean posting;
    /**
     * Reset to 29 each time startCountdown runs.
     */
    int countdown = 0;
    /**
     * Time of the last accepted submit, used to reject taps less than 1000 ms apart.
     */
    private long lastClickTime = 0;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_voice_page);
        // With the onSetUserInfoGirlRespEvent prefix, EventBus delivers SetUserInfoGirlResp to the
        // MainThread-suffixed method on the UI thread.
        EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
        // Must be read before initViews, because the title bar reads slogan. Any non-blank value
        // gives the slogan title, but only "ownData" takes the slogan submit path.
        slogan = getIntent().getStringExtra("slogan");
        initViews();// 初始化布局
        initListeners();// 初始化监听器
        roomId = getIntent().getLongExtra("roomID", -1);
        roomName = getIntent().getStringExtra("roomName");
        recordService = new AudioAmrFileRecordService();
        playService = new AudioAmrFilePlayService();
        // Used only by the room submit path, where it is made non-cancelable while posting.
        progressDialog = new ProgressDialog(this);
    }

    /**
     * These field initialisers run when the activity object is constructed, before onCreate. At
     * that point this activity's view fields are still null.
     */
    @SuppressLint("HandlerLeak")
    Handler recordHandler = new VoiceUploadFailHandler(this);
    RecordOnCompleteListener recordCompleteListener = new PlayProgressHandler(this);
    @SuppressLint("HandlerLeak")
    Handler playHandler = new WaveTimerTask(this);

    @SuppressLint("HandlerLeak")
    Handler timerHandler = new PicItemListener(this);

    private void initViews() {
        initTitleBar();
        recordNowIcon = (ImageView) findViewById(R.id.iv_record_now);
        recordYetIcon = (ImageView) findViewById(R.id.iv_record_yet);
        recordRoundIcon = (ImageView) findViewById(R.id.iv_record_round);
        recordTipLayout = (LinearLayout) findViewById(R.id.voice_record_tip_layout);
        timeLeftView = (TextView) findViewById(R.id.tv_time_left);
        recordTipLayout.setVisibility(View.INVISIBLE);
        timeLeftView.setVisibility(View.INVISIBLE);

        recordDeleteLayout = (LinearLayout) findViewById(R.id.voice_record_del_layout);
        playView = (TextView) findViewById(R.id.tv_voice_play);
        deleteButton = (Button) findViewById(R.id.btn_voice_delete);
        recordButton = (TextView) findViewById(R.id.btn_voice_record);

        // A linear interpolator keeps the tip animation at a constant speed.
        tipAnimation = AnimationUtils.loadAnimation(this, R.anim.tip);
        LinearInterpolator lin = new LinearInterpolator();
        tipAnimation.setInterpolator(lin);
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setRightText(getString(R.string.confirm));
        titlebarView.setLeftIcon(R.drawable.btn_back_n);

        if (TextUtil.isNotBlank(slogan)) {
            titlebarView.setTitleText(getString(R.string.voice_slogan));
        } else {
            titlebarView.setTitleText(getString(R.string.voice_introduce));
        }

        titlebarView.setOnLeftClickListener(new WaveHandler(GuildVoiceBarActivity.this));
        titlebarView.setOnRightClickListener(new PicDeleteListener(GuildVoiceBarActivity.this));
    }

    /**
     * The confirm listener gets both the activity and the dialog it belongs to.
     */
    final void showCancelDialog() {
        ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivityContext());
        confirmDialog.setTitle(getString(R.string.cancel_send));
        confirmDialog.setContent(getString(R.string.voice_cancel_tip));
        confirmDialog.setOnConfirmListener(new ActivityExitDialogListener(GuildVoiceBarActivity.this, confirmDialog));
        confirmDialog.show();
    }

    @Override
    public void onBackPressed() {
        // A recorded file triggers the cancel confirmation. With no recording, back leaves
        // directly.
        if (voicePath != null) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void initListeners() {
        playView.setOnClickListener(new VoicePlayClickListener(GuildVoiceBarActivity.this));
        deleteButton.setOnClickListener(new VoiceDeleteClickListener(GuildVoiceBarActivity.this));
        // Recording is driven by touches on the record button, not clicks.
        recordButton.setOnTouchListener(new VoiceRecordTouchListener(GuildVoiceBarActivity.this));
    }

    //提交语音
    final void submitVoice() {
        // Rejects a submit within one second of the last accepted one. For example, taps at 0 ms
        // and 600 ms show the too-fast toast for the second. lastClickTime moves only when a tap
        // passes.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            showToast(getString(R.string.click_too_fast));
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (slogan != null && slogan.equals("ownData")) {//提交用户自我语录
            if (voicePath != null) {
                Log.d(tag, "用户详情");
                // The int cast applies before the division, so the integer division truncates to
                // whole seconds.
                voiceSeconds = (int) voiceDuration / 1000;
                Log.d(tag, "isUpVoice:" + uploading);
                //正在上传
                if (uploading) {
                    ToastUtil.showToast(this, getString(R.string.posting));
                    return;
                }
                uploadVoice(voicePath);
            } else {//没有录制
                showToast(getString(R.string.voice_record_fail));
            }
        } else {//猫窝自我介绍
            if (voiceData == null || voiceData.length <= 0 || voicePath == null) {//未录制
                ToastUtil.showToast(this, getString(R.string.have_not_record));
                return;
            }

            // When logged out, the local recording is deleted as well as refused.
            if (userManager.getUserInfo() == null) {// 判断当前是否登录
                ToastUtil.showToast(this, getString(R.string.already_logout));
                FileUtils.deleteFile(voicePath);
                return;
            }

            Log.d(tag, "发送语音聊天 size：" + voiceData.length);
            // Only shows the dialog if it is not already on screen, so repeated submits do not
            // stack messages.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.posting));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            Long fenberixId = userManager.getFenberixId();
            posting = true;

            Log.d(tag, "voiceUri:" + voicePath);
            // Uploads the file at voicePath in AMR format for the current user. The outcome goes
            // to VoiceUploadResultListener.
            AsyncHttpClient.uploadVoice("amr", voicePath, fenberixId, new VoiceUploadResultListener(GuildVoiceBarActivity.this));
        }
    }

    //上传语音
    public void uploadVoice(String path) {
        // The flag is set only for a non-empty path, and a missing file clears it and closes the
        // loading dialog.
        uploading = !CharSequenceUtil.isEmpty(path);
        if (!CharSequenceUtil.isEmpty(path)) {
            // The dialog is only reconfigured and shown when it is not already visible.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.setMessage(getString(R.string.uploading_voice_tip));
                loadingDialog.show();
            }

            Log.d(tag, "voicePath:" + path);
            if (!FileUtils.fileExists(path)) {
                ToastUtil.showToast(this, getString(R.string.voice_file_not_exist));
                uploading = false;
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            } else
                HttpReqUtil.uploadVoice("1", path, new SloganUploadResultListener(GuildVoiceBarActivity.this, path));
        }
    }

    /**
     * Closes the loading dialog first, then checks two codes in turn. A failing getResultCode
     * shows getResultMsg and allows a new upload. A failing getResult shows getMsg instead.
     */
    public void onSetUserInfoGirlRespEventMainThread(SetUserInfoGirlResp bean) {
        Log.d(tag, "修改用户信息");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (bean.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, bean.getResultMsg());
            uploading = false;
            return;
        }
        if (bean.getResult() == AppConstants.CODE_SUCCESS) {
            QueryUserInfo qb = userManager.getUserInfo();
            // Only updates and saves the cached profile when it belongs to the logged-in user.
            if (qb.getFenberixId().equals(userManager.getFenberixId())) {
                if (TextUtil.isNotBlank(sloganUrl)) {
                    qb.setSloganUrl(sloganUrl);
                    qb.setSloganDuration(voiceSeconds);
                }
                userManager.saveUserInfo(qb);
            }
            ToastUtil.showToast(this, getString(R.string.voice_update_success));
            //返回录音地址
            Intent intent = new Intent(this, OwnDataDetails.class);
            Bundle bundle = new Bundle();
            bundle.putString("SloganPath", voicePath);
            bundle.putLong("SloganTime", voiceDuration);
            intent.putExtras(bundle);
            // Returns result code 108 with "SloganPath" and "SloganTime" (milliseconds) to the
            // caller, then closes.
            setResult(108, intent);
            finish();
        } else {
            ToastUtil.showToast(this, bean.getMsg());
        }
    }

    void uploadSubject(PublishSubjectReq reqBean) {
        //发送
        AsyncHttpClient.uploadPublishSubjectReq(this, reqBean, new RecordCompleteHandler(GuildVoiceBarActivity.this));
    }

    /**
     * Shows the count with a trailing double quote. A negative count ends the countdown and
     * switches the UI to the recorded state.
     */
    void updateCountdown(int count) {
        Log.d(tag, "count:" + count);
        timeLeftView.setText(count + "\"");
        if (count < 0) {//已经停止计时
            stopCountdown();
            if (!recording) {
                recordService.stopRecord();
            }
            recording = false;
            timeLeftView.setVisibility(View.INVISIBLE);
            recordRoundIcon.clearAnimation();
            recordButton.setBackgroundResource(R.drawable.bt_playwith_bg);
            recordTipLayout.setVisibility(View.INVISIBLE);
            recordNowIcon.setVisibility(View.GONE);
            recordYetIcon.setVisibility(View.VISIBLE);
            recordRoundIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any earlier Timer first. Because stopCountdown nulls both fields, a new Timer and
     * task are always made; a cancelled TimerTask cannot be scheduled again. Delay 0 makes the
     * first run immediate.
     */
    final void startCountdown() {
        stopCountdown();
        countdown = 29;

        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new RecordTouchListener(GuildVoiceBarActivity.this);
        }

        timer.schedule(timerTask, 0, 1000); // 每1s执行一次
    }

    /**
     * A cancelled Timer cannot take new tasks, so both references are cleared for startCountdown
     * to rebuild.
     */
    final void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When not posting, the back case falls through to the default branch and the
                // normal key handling.
                if (posting) {
                    ToastUtil.showToast(this, getString(R.string.posting));
                    ret = true;
                    break;
                }
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers after onPause unregistered. The isRegistered check avoids registering the
        // same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops timerHandler's pending messages so none run after destruction.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus mBus = EventBus.getDefault();
        // While paused, no SetUserInfoGirlResp reaches this activity, and any playback is stopped.
        mBus.unregister(this);
        playService.stopAudio();
    }
}
