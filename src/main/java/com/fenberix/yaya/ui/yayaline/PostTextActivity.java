/*
 * Composes a text post with optional pictures and voice-to-text input. photoList holds the chosen
 * picture paths plus an "addFeedbackPic" placeholder entry for the add tile. The picture viewer
 * and the picker return their changes through onActivityResult. submitPost checks the input, then
 * either starts a background picture upload or sends handler message 1. handleUiMessage builds
 * PublishSubjectReq on the main thread and reacts to result codes 100, 200 and 300. Holding the
 * record button drives AudioAmrFileRecordService and a four-frame wave animation. Speech
 * recognition requests and responses reach this activity through EventBus.
 */
package com.fenberix.yaya.ui.yayaline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.ResultCode;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.network.http.json.SpeechDiscernResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.PicGridAdapter;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.ui.sidebar.ShowPicActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 雅言行-发表文字页面
 */
public class PostTextActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    static final String TAG = PostTextActivity.class.getSimpleName();
    /** 发表内容字数上限 */
    private int maxLength = 140;
    /** 发表内容 */
    private EditText editContent;
    /**
     * Stays null until submitPost first reads the edit box. confirmExit treats null as meaning
     * nothing was ever submitted.
     */
    private String contentText = null;
    /** 所有图片列表 */
    private MyGridView imageGridView;
    /**
     * Built over photoList, and rebuilt in onActivityResult whenever the list changes or is
     * replaced. Its listener is reattached on every resume.
     */
    PicGridAdapter photoAdapter;
    /** 存放图片列表 */
    ArrayList<String> photoList = new ArrayList<String>();
    /** 图片上传成功以后返回的路径 */
    ArrayList<String> uploadedPics = new ArrayList<String>();
    /** 单击时间间隔 */
    private long lastClickTime = 0;
    /** 缩略图宽度 */
    private int itemWidth;
    /** 语音录制 */
    private AudioAmrFileRecordService recordService = new AudioAmrFileRecordService();
    private ImageView recordButton;
    private ImageView waveImage;
    /**
     * While true, onTouch ignores the record button; onSpeechDiscernRespMainThread clears it when
     * a recognition result arrives.
     */
    boolean isSpeechBusy = false;
    TextView voiceTipView;
    /** 主线跳处理 */
    final MessageHandler handler = new MessageHandler(this);
    /** 用于线程同步上传图片的标志位 */
    int uploadIndex = 0;
    /** 需要上传的图片数量 */
    int picCount = 0;
    /** 是否发布中 */
    boolean isPosting = false;
    /** 是否发送中 */
    boolean isSending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_text_activity);
        YayaApplication.addActivity(this);
        
        // 注册EventBus
        EventBus.getDefault().register(this, "onSpeechDiscernResp");
        // Uses EventBus registration by method-name prefix. onSpeechDiscernReqAsync and
        // onSpeechDiscernRespMainThread match, and the suffix picks the thread: a background
        // thread for the request, the main thread for the response.
        EventBus.getDefault().register(this, "onSpeechDiscernReq");
        
        // 初始化图片列表
        itemWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 16.0F);
        // The placeholder starts as the only entry, so elsewhere a list size of 1 means no picture
        // is chosen.
        photoList.clear();
        photoList.add("addFeedbackPic");
        
        initViews();
        initAdapterListener();
        
        // 删除缓存目录下的临时图片
        File tempFile = new File(ConfigManager.getInstance().getStorageDir() + "/pic/" + "temp");
        // Clears a leftover temp image in the storage directory's pic folder.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        // 隐藏输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        
        // Cancelling the loading dialog goes to PostTextCancelListener, which is given this
        // activity.
        loadingDialog.setOnCancelListener(new PostTextCancelListener(this));
        
        // The saved entries are copied into the list the adapter already holds.
        if (savedInstanceState != null && savedInstanceState.containsKey("photoListKey")) {
            photoList.clear();
            photoList.addAll(savedInstanceState.getStringArrayList("photoListKey"));
            photoAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy is saved, placeholder included, and onCreate restores it entry for entry.
        outState.putStringArrayList("photoListKey", new ArrayList<String>(photoList));
    }
    
    /**
     * 初始化界面
     */
    private void initViews() {
        initTitleBar();
        recordButton = (ImageView) findViewById(R.id.iv_record);
        // Press and release on this button start and stop voice recording in onTouch.
        recordButton.setOnTouchListener(this);
        waveImage = (ImageView) findViewById(R.id.iv_anim);
        voiceTipView = (TextView) findViewById(R.id.tv_voice_comment);
        
        // 输入框
        editContent = (EditText) findViewById(R.id.edit_content);
        
        imageGridView = (MyGridView) findViewById(R.id.gridView);
        imageGridView.setSelector(R.color.transparent);
        imageGridView.setNumColumns(3);
        // itemWidth was computed in onCreate before initViews runs; it is the screen width less 16
        // dp.
        photoAdapter = new PicGridAdapter(this, photoList, itemWidth);
        imageGridView.setAdapter(photoAdapter);
    }
    
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // 标题栏内容
        MyTitlebarView topBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        topBar.setTitle(getString(R.string.text_subject));
        topBar.setLeftButtonIcon(R.drawable.btn_back_n);
        topBar.setRightButtonText(getString(R.string.send));
        // Both title buttons go to helper listener classes that hold this activity rather than to
        // anonymous classes.
        topBar.setOnLeftClickListener(new PostTextLeftClickListener(this));
        topBar.setOnRightClickListener(new PostTextRightClickListener(this));
    }
    
    /**
     * 初始化相片列表点击事件
     */
    private void initAdapterListener() {
        // Called from onCreate and again from onResume, so the current photoAdapter always has a
        // PostTextPicListListener.
        photoAdapter.setListener(new PostTextPicListListener(this));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_content:
                InputUtil.hideSoftInput(editContent);
                break;
        }
    }
    
    /**
     * 提交
     */
    final void submitPost() {
        // Debounces sends to one per second, and lastClickTime moves only when a click is
        // accepted. For example, clicks at 5000 ms and 5600 ms: the second shows click_too_fast. A
        // third click at 6100 ms is accepted, being 1100 ms after the first.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            contentText = editContent.getText().toString();
            // 如果没有加入图片并且内容为空，则不能发送
            if (photoList.size() == 1 && !TextUtil.isNotBlank(contentText)) {
                showToast(getString(R.string.must_have_some_thing_then_can_send));
                return;
            }
            InputUtil.hideSoftInput(editContent);
            // With pictures, uploadedPics is emptied and uploadPhotos starts the background
            // upload. This branch does not send message 1.
            if (photoList.size() > 1) {
                // 有图片的情况下，先上传图片，上传完成后再发帖
                uploadedPics.clear();
                uploadPhotos(photoList);
            } else {
                // 无图片的情况直接发帖
                isPosting = true;
                // isPosting must be set first, because message 1 does nothing while it is false.
                // Here the post goes out with an empty uploadedPics list.
                handler.sendEmptyMessage(1);
            }
        } else {
            showToast(getString(R.string.click_too_fast));
        }
    }
    
    /**
     * Runs on the main thread through MessageHandler. Code 1 sends the post, 100 shows msg.obj as
     * a string and resets state, 200 carries a PublishSubjectResp, and 300 reports a network
     * failure.
     */
    private void handleUiMessage(Message msg) {
        switch (msg.what) {
            case 1: // 发帖
                if (isPosting) {
                    loadingDialog.setMessage(TextUtil.getString2(R.string.posting));
                    loadingDialog.show();
                    // The request is built only when a current user exists.
                    QueryUserInfo user = userManager.getCurrentUser();
                    if (user != null) {
                        PublishSubjectReq req = new PublishSubjectReq();
                        req.setFenberixId(user.getFenberixId());
                        req.setAppId(DeviceInfo.getAppId());
                        req.setAnonymous("0");
                        // The content is read fresh from the edit box, so text typed after
                        // submitPost is included.
                        req.setContent(editContent.getText().toString());
                        req.setIcon(user.getIconUrl());
                        req.setNickName(user.getNickName());
                        req.setPics(uploadedPics);
                        req.setSex(String.valueOf(user.getSex()));
                        req.setStar(user.getStar());
                        req.setToken("pc");
                        // 房间ID和房间名称
                        req.setRoomId(userManager.getFenberixId());
                        req.setRoomName("fenberixId");
                        // The server result goes to PublishSubjectUploadListener, which holds this
                        // activity.
                        AsyncHttpClient.uploadPublishSubjectReq(getContext(), req, new PublishSubjectUploadListener(this));
                    }
                }
                break;
            case 100: // 提示
                // Clears both in-progress flags and the uploaded paths, so the next submit starts
                // the uploads over.
                isPosting = false;
                loadingDialog.dismiss();
                isSending = false;
                ToastUtil.showToast(this, (String) msg.obj);
                uploadedPics.clear();
                break;
            case 200: // 发帖成功，返回行列表
                loadingDialog.dismiss();
                PublishSubjectResp resp = (PublishSubjectResp) msg.obj;
                if (resp != null) {
                    // On success, the subject list page is flagged for refresh and result code 26
                    // is returned to the caller before finishing.
                    if (resp.getResult().equals(ResultCode.CODE_SUCCESS)) {
                        YayaLineUserSubjectPage.needRefresh = true;
                        setResult(26);
                        finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                } else {
                    showToast(TextUtil.getString2(R.string.post_fail_try_again_later));
                }
                break;
            case 300: // 发送失败
                loadingDialog.dismiss();
                showToast(TextUtil.getString2(R.string.network_exception));
                break;
            default:
                break;
        }
    }
    
    /**
     * 上传多张相片
     * @param pics
     */
    private void uploadPhotos(ArrayList<String> pics) {
        // Works on a copy so that stripping the placeholder leaves photoList, and the grid built
        // on it, unchanged.
        List<String> tPics = new ArrayList<String>();
        tPics.addAll(pics);
        for (int i = 0; i < tPics.size(); i++) {
            if (tPics.get(i).equals("addFeedbackPic")) {
                tPics.remove(tPics.get(i));
            }
        }
        // The counters are set before the thread starts. For example, three pictures plus the
        // placeholder give picCount 3 and uploadIndex 0.
        uploadIndex = 0;
        picCount = tPics.size();
        isPosting = true;
        Log.d(TAG, "照片大小：" + picCount);
        // Dismissing first and then showing makes the dialog display uploading_pic even if it was
        // already open with another message.
        if ((loadingDialog != null) && (loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMessage(getString(R.string.uploading_pic));
            loadingDialog.show();
        }

        // The upload thread is given this activity and the placeholder-free path list.
        PicUploadThread2 picUpload = new PicUploadThread2(this, tPics);
        picUpload.start();
    }
    
    /***
     * 上传单张相片
     * @param path
     */
    final void uploadPic(String path) {
        // An empty path only shows a toast, and no upload is made.
        if (CharSequenceUtil.isEmpty(path)) {
            ToastUtil.showToast(this,getString(R.string.no_find_pictrue));
        } else {
            // Compresses the image, fixes the orientation of the compressed file, and uploads that
            // file. PicUploadListener2 receives the compressed file name.
            String fName = ImageUtil.compressImageForUpload(path);
            ImageUtil.fixImageOrientation(fName);
            HttpReqUtil.uploadPic("1", fName, 300, new PicUploadListener2(this, fName));
        }
    }
    
    /**
     * 显示多张大图
     * @param pathList
     * @param position
     */
    protected void showPictures(List<String> pathList, int position) {
        // The viewer opens with deleting allowed; request code 1444 matches the branch in
        // onActivityResult that takes back the edited list.
        Intent intent = new Intent(this, ShowPicActivity.class);
        intent.putExtra(ShowPicActivity.EXTRA_ITEM, new ShowImageItem(position, pathList));
        intent.putExtra(ShowPicActivity.EXTRA_DELETABLE, true);
        this.startActivityForResult(intent, 1444);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 上传图片返回
        if ((requestCode == 106) && (data != null)) {
            // The new files go in before the last entry, which keeps the placeholder at the end.
            ArrayList<String> fileList = data.getExtras().getStringArrayList("files");
            if (photoList.size() != 0) {
                photoList.addAll(photoList.size() - 1, fileList);
            } else {
                photoList.addAll(fileList);
            }
            // Removes the last entry, the placeholder, when the list grows past six. For example,
            // four pictures plus the placeholder, plus two new files, give 7 entries; the
            // placeholder is dropped and 6 pictures remain.
            if (photoList.size() > 6) {
                photoList.remove(photoList.size() - 1);
            }
            // A new adapter is made over the current photoList and attached to the grid.
            photoAdapter = new PicGridAdapter(this, photoList, itemWidth);
            imageGridView.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
            Log.d(TAG, "上传照片:" + photoList);
        }
        if (requestCode == 1444) { // 删除单张图片返回
            ShowImageItem message = (ShowImageItem) data.getSerializableExtra(ShowPicActivity.EXTRA_ITEM);
            photoList.clear();
            // The viewer hands back its own list after deletions, which replaces photoList. That
            // list has no placeholder, so one is appended only while fewer than six entries
            // remain.
            photoList = (ArrayList<String>) message.getData();
            if (photoList.size() < 6) {
                photoList.add("addFeedbackPic");
            }
            // A new adapter is needed because photoList now refers to a different list object than
            // the old adapter holds.
            photoAdapter = new PicGridAdapter(this, photoList, itemWidth);
            imageGridView.setAdapter(photoAdapter);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YayaApplication.removeActivity(this);
        // Unregisters from EventBus and drops pending handler messages, so no post or toast is
        // handled after destruction.
        EventBus.getDefault().unregister(this);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        initAdapterListener();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, opens confirmExit, and the key is
        // consumed. Held-key repeats fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    /**
     * 确认退出
     */
    final void confirmExit() {
        InputUtil.hideSoftInput(editContent);
        // Finishes at once only when submitPost never read the content and only the placeholder is
        // in the list. Otherwise a confirmation dialog appears and PostTextDialogClickListener
        // handles the confirm.
        if (contentText == null && photoList.size() <= 1) {
            finish();
        } else {
            ConfirmationDialog dialog = new ConfirmationDialog(getContext());
            dialog.setTitle(getString(R.string.cancel_send));
            dialog.setContent(getString(R.string.subject_cancel_tip));
            dialog.setOnConfirmListener(new PostTextDialogClickListener(this));
            dialog.show();
        }
    }
    
    /**
     * Current wave frame, 0 to 3, read by updateWaveFrame.
     */
    private int waveIndex = 0;
    /**
     * Non-null only while the wave animation runs. stopWaveAnimation sets it to null.
     */
    private Handler waveHandler = null;
    
    @SuppressLint("HandlerLeak")
    private void startWaveAnimation() {
        // Stopping first resets the frame and nulls waveHandler, so a fresh PostTextTickHandler is always
        // created and started at frame 0.
        stopWaveAnimation();
        if (waveHandler == null) {
            waveHandler = new PostTextTickHandler(this);
            waveHandler.sendEmptyMessage(0);
        }
    }
    
    private void stopWaveAnimation() {
        if (waveHandler != null) {
            // Drops any pending frame ticks so the old handler stops advancing frames.
            waveHandler.removeMessages(0);
        }
        waveHandler = null;
        waveIndex = 0;
        // Leaves the image on frame 0 whenever the animation stops.
        waveImage.setBackgroundResource(R.drawable.sound_wave_0);
    }
    
    /**
     * 更新波纹动画
     */
    final void updateWaveFrame() {
        // This cycles through frames 0 to 3 and then wraps back to 0. It is driven by PostTextTickHandler
        // message 0.
        switch (waveIndex) {
            case 0:
                waveImage.setBackgroundResource(R.drawable.sound_wave_0);
                waveIndex++;
                break;
            case 1:
                waveImage.setBackgroundResource(R.drawable.sound_wave_1);
                waveIndex++;
                break;
            case 2:
                waveImage.setBackgroundResource(R.drawable.sound_wave_2);
                waveIndex++;
                break;
            case 3:
                waveImage.setBackgroundResource(R.drawable.sound_wave_3);
                waveIndex = 0;
                break;
            default:
                break;
        }
    }
    
    long timestamp = 0l;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while recognition is pending means the button consumes no touch and
        // recording cannot restart.
        if (isSpeechBusy) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "开始录音");
                startWaveAnimation();
                // Any earlier recording is stopped before a new one begins.
                recordService.stopRecord();
                // Recording results go to recordListener, a PostTextRecordListener holding this
                // activity.
                recordService.startRecord(recordListener, 3, 1000, 30000);
                voiceTipView.setText(getString(R.string.voice_not_hold_tip));
                InputUtil.hideSoftInput(editContent);
                break;
            case MotionEvent.ACTION_UP:
            // Release, a touch outside and a cancel all end the recording and the animation alike.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                Log.d(TAG, "停止录音");
                stopWaveAnimation();
                recordService.stopRecord();
                break;
            default:
                break;
        }
        // Returning true consumes the down event, so the later up or cancel event reaches this
        // listener.
        return true;
    }
    
    /**
     * Field initializers run at construction, so this listener exists before any touch calls
     * startRecord.
     */
    private RecordOnCompleteListener recordListener = new PostTextRecordListener(this);
    
    /**
     * 上传语音发送结果
     * 
     * @param event
     */
    public void onSpeechDiscernReqAsync(SpeechDiscernReq event) {
        // Delivered on an EventBus background thread. The HTTP result goes to
        // SpeechDiscernUploadListener along with the original request.
        HttpReqUtil.speechDiscernReq(getContext(), event, new SpeechDiscernUploadListener(this, event));
    }
    
    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    public void onSpeechDiscernRespMainThread(SpeechDiscernResp event) {
        Log.d(TAG, "resp:" + event);
        isSpeechBusy = false;
        voiceTipView.setText(getString(R.string.hold_down_to_talk));
        if (event.getResult().equals(ResultCode.CODE_SUCCESS)) {
            // 丢弃最后一个标点符号
            String aContent = event.getContent();
            // Only one trailing comma, ASCII or full-width, is dropped, and only when more than
            // one character is left. For example, "你好，" becomes "你好", while a lone "，" is kept.
            if (CharSequenceUtil.isNotEmpty(aContent) && (aContent.length() > 1) && (aContent.endsWith(",") || aContent.endsWith("，"))) {
                event.setContent(aContent.substring(0, aContent.length() - 1));
            }
            String tmp = editContent.getText().toString() + event.getContent();
            // The recognized text is appended to the current input, and the cursor moves to the
            // end.
            editContent.setText(tmp);
            editContent.setSelection(editContent.getText().toString().length());
        } else {
            showToast(event.getMsg());
        }
    }
    
    /**
     * 主线程回调事件的Handler
     */
    static class MessageHandler extends Handler {
        /**
         * The weak reference lets a finished activity be collected; after that, pending messages
         * are dropped instead of handled.
         */
        private final WeakReference<PostTextActivity> activityRef;
        
        MessageHandler(PostTextActivity activity) {
            activityRef = new WeakReference<PostTextActivity>(activity);
        }
        
        @Override
        public void handleMessage(Message msg) {
            PostTextActivity userSubjectPage = activityRef.get();
            if (userSubjectPage != null) {
                userSubjectPage.handleUiMessage(msg);
            }
        }
    }
}
