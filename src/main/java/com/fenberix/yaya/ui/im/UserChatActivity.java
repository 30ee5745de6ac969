/*
 * Runs a one-to-one chat screen with a single target user, chosen by the USERID extra, which shows
 * stored messages in a pull-to-refresh list and sends text, gift, photo and voice messages.
 * Outgoing messages are appended to the shared messages list, written to the session table through
 * ChatDbUtil and posted to EventBus as a SendMessageEvent. ImChatP2PResp replies then set each
 * item's send state by matching its unique id. Incoming messages and notices arrive through
 * EventBus handlers registered by name prefix in onCreate, and the background-thread handler moves
 * its item to mainHandler before the list is touched. History is read by LoadMessagesTask and put
 * at the head of the list. Voice input is driven by touches on the record button, a 60-step
 * countdown Timer and AudioAmrFileRecordService.
 */
package com.fenberix.yaya.ui.im;

import static com.fenberix.yaya.constant.ResultCode.CODE_SUCCESS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatBlacklistNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserResp;
import com.fenberix.yaya.network.tlv2.protocol.im.UserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.XContacts;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageStore;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ChatMessageAdapter;
import com.fenberix.yaya.ui.bar.ImgFileListActivity;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.dialog.ChatGiftDialog;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 用户聊天界面
 */
public class UserChatActivity extends BaseActivity implements OnClickListener, OnTouchListener, OnScrollListener {

    /**
     * 当前实例
     */
    public static UserChatActivity instance = null;

    /***
     * 分页大小
     */
    static int pageSize = 10;

    /*** 录音标识 */
    public static boolean isRecording = false;
    /***
     * 聊天输入框
     */
    EditText inputEdit;
    /***
     * 语音录入按钮
     */
    private Button btnSendVoice;
    /***
     * 发送消息按钮
     */
    private Button btnSendMessage;
    /***
     * 底部布局
     */
    private LinearLayout footerBottomLayout;
    /***
     * 功能菜单布局
     */
    private LinearLayout footerMenuLayout;
    /***
     * 表情按钮
     */
    private Button btnFace;
    /***
     * 图片按钮
     */
    private Button btnPicture;
    /***
     * 照相按钮
     */
    private Button btnCamera;
    /**
     * 送礼物按钮
     */
    private Button btnGift;
    /***
     * 表情布局
     */
    private FaceRelativeLayout faceLayout;
    /*** 显示录音动画容器 */
    private ImageView talkStateImage;
    /*** 录音动画 */
    private AnimationDrawable talkAnimation;
    /***
     * 录音布局
     */
    private LinearLayout recordVoiceLayout;
    /***
     * 录音进度
     */
    private ProgressBar recordProgress;
    /***
     * 录音时间
     */
    private TextView recordTimeText;
    /***
     *录音计时器
     */
    private Timer recordTimer;
    /**
     * Each Timer and TimerTask pair serves one recording only. cancelRecordTimer nulls both so
     * that startRecordTimer builds new ones, because a cancelled java.util.Timer or TimerTask
     * cannot be scheduled again.
     */
    private TimerTask recordTimerTask;

    /*** 录音Task */
    private AudioAmrFileRecordService recordService;
    /*** 当前拍照路径 */
    String curPhotoPath;
    // 当前的用户信息
    QueryUserInfo currentUser;
    /***
     * 用户详情按钮
     */
    private ImageButton btnUserInfo;
    /***
     *消息列表
     */
    PullToRefreshListView messageListView;
    /*** 消息列表数据源 */
    LinkedList<MessageItem> messages;
    /***
     * 消息列表适配器
     */
    ChatMessageAdapter chatAdapter;
    /*** 输入法控制器 */
    InputMethodManager inputMethodManager;
    /***
     * 切换到语音按钮
     */
    private Button btnVoice;
    /***
     * 切换到键盘按钮
     */
    private Button btnKeyboard;
    /**
     * 打开底部菜单布局按钮
     */
    private Button btnOpen;
    /***
     * 关闭底部菜单布局按钮
     */
    private Button btnClose;

    /*** 对方userid */
    Long targetUserId = 0L;
    /*** 对方nickname */
    String nickname = "";
    /*** 对方头像 */
    String iconUrl = "";
    /*** 聊天类型 */
    private String chatType = "";
    /*** 偏移数 （当前拉取的消息）*/
    int offset = 0;
    /*** 是否首条消息 ，如果是第一条消息。需要增加一条系统提醒消息*/
    private boolean isFirstMessage = true;
    /*** 是否自动滚动到底部*/
    private boolean autoScroll = true;
    /*** 是否禁用语音录制 */
    private boolean isVoiceBlocked = false;
    /*** 是否取消了录音*/
    boolean isRecordCancelled = false;
    /*** 音频播放服务 */
    private AudioAmrFilePlayService audioPlayService = new AudioAmrFilePlayService();
    // 是否是好友
    private boolean isFriend = false;
    // 录音时间
    int recordSecondsLeft = 0;
    // 录音倒计时
    Handler uiHandler = new UserChatCountdownHandler(this);


    /**
     * The history query in flight, if any. loadMessages checks its status to drop a new request
     * while this one is running, or to cancel it if it has not started.
     */
    private LoadMessagesTask loadTask = null;
    /*** 主线程更新UI使用的handler */
    private Handler mainHandler = new UserChatMessageHandler(this);

    /**
     * Reads the target from the intent, lets the stored contact row override nickname and icon,
     * then builds the views. initViews and initMessageList must run after that override, because
     * the title bar, the header icon and the adapter receive nickname and iconUrl at that moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_chat_activity);
        // Without a logged-in user the activity is closed. finish only schedules the close, so the
        // rest of this method still runs.
        if (userConfig.getUserInfo() == null) {
            finish();
        }
        instance = this;
        // greenrobot EventBus 2 finds handler methods whose names start with each prefix given
        // here. The suffix of each handler in this class, MainThread or Async, picks the thread it
        // is called on, so every prefix must match a method below.
        EventBus.getDefault().register(this, "onImChatP2PResp");
        EventBus.getDefault().register(this, "onImChatP2PNotify");
        EventBus.getDefault().register(this, "onImChatDelFriendNotify");
        EventBus.getDefault().register(this, "onMessageItem");
        EventBus.getDefault().register(this, "onUserGiveGiftResp");
        EventBus.getDefault().register(this, "onImChatPushUserResp");
        EventBus.getDefault().register(this, "onImChatBlacklistNotify");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing USERID leaves targetUserId at 0. NICKNAME and ICONURL may be null, and
            // they are replaced below only when the stored user info has values.
            targetUserId = intent.getLongExtra("USERID", 0L);
            nickname = intent.getStringExtra("NICKNAME");
            iconUrl = intent.getStringExtra("ICONURL");
            chatType = intent.getStringExtra("TYPE");
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        recordService = new AudioAmrFileRecordService();

        // The stored contact row for this pair of ids takes priority over the intent values, but
        // only for fields that are not empty.
        UserInfo userInfo = ChatDbUtil.getUserInfo(userConfig.getFenberixId(), targetUserId);
        if (CharSequenceUtil.isNotEmpty(userInfo.getNickname())) {
            nickname = userInfo.getNickname();
        }
        if (CharSequenceUtil.isNotEmpty(userInfo.getHeadIcon())) {
            iconUrl = userInfo.getHeadIcon();
        }
        initViews();
        initMessageList();

        // The camera app can run while this activity is destroyed and recreated. The path saved in
        // onSaveInstanceState is restored here so that onActivityResult still sends the right
        // file.
        if (savedInstanceState != null && savedInstanceState.containsKey("curPhotoPathByCamera")) {
            curPhotoPath = savedInstanceState.getString("curPhotoPathByCamera");
        }

        currentUser = userConfig.getUserInfo();
        // Computed once from the contacts cached in YayaApplication; later contact changes do not
        // update it in this class.
        isFriend = isFriend();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate. curPhotoPath is set by createImageFile just before
        // the camera starts.
        outState.putString("curPhotoPathByCamera", curPhotoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every time the screen leaves the foreground, the unread counter for this target under
        // session type 9 is reset, so messages seen here are not counted afterwards.
        ChatDbUtil.clearUnreadCount(userConfig.getFenberixId(), targetUserId, 9);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // progressDialog comes from BaseActivity and is also handed to ChatMessageAdapter. Any
        // instance still showing when the screen returns is closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** 查看是否是好友 */
    private boolean isFriend() {
        // Linear scan of the cached contact list. It returns false when the list is null or empty,
        // and true on the first contact whose userId equals targetUserId.
        boolean isFriend = false;
        List<XContacts> contacts = YayaApplication.getContacts();
        if (contacts == null || contacts.size() <= 0) {
            return isFriend;
        }
        for (int i = 0; i < contacts.size(); i++) {
            if (targetUserId.longValue() == contacts.get(i).getUserId()) {
                return true;
            }
        }
        return isFriend;
    }


    @Override
    protected void onDestroy() {
        // The player is released and then nulled, so nothing may use audioPlayService after this
        // point. Clearing instance means the static field no longer refers to this activity.
        super.onDestroy();
        instance = null;
        audioPlayService.release();
        audioPlayService = null;
        targetUserId = 0L;
    }

    @Override
    public void onClick(View v) {
        // Each case toggles visibility to keep the footer in one of two input modes: text (the
        // edit box plus the send button) or voice (the hold-to-record button). The extra menu and
        // the emoji panel are either open or closed.
        switch (v.getId()) {
            case R.id.btn_voice: {// 切换到语音输入
                inputEdit.setVisibility(View.GONE);
                btnSendMessage.setVisibility(View.GONE);
                btnSendVoice.setVisibility(View.VISIBLE);
                btnVoice.setVisibility(View.GONE);
                btnKeyboard.setVisibility(View.VISIBLE);
                // Entering voice mode also collapses an open bottom panel and restores the open
                // button, so only the record button and the keyboard switch remain.
                if (footerBottomLayout.getVisibility() == View.VISIBLE) {
                    footerBottomLayout.setVisibility(View.GONE);
                    footerMenuLayout.setVisibility(View.GONE);
                    faceLayout.setVisibility(View.GONE);
                    btnOpen.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.GONE);
                }
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
            break;
            case R.id.btn_keyboard: {// 切换到键盘状态
                inputEdit.setVisibility(View.VISIBLE);
                btnSendMessage.setVisibility(View.VISIBLE);
                btnSendVoice.setVisibility(View.GONE);
                btnVoice.setVisibility(View.VISIBLE);
                btnKeyboard.setVisibility(View.GONE);
            }
            break;
            case R.id.edit_message: {// 文本编辑输入框
                // Tapping into the text box closes the menu and emoji panels so they are not shown
                // together with the soft keyboard.
                if (footerBottomLayout.getVisibility() == View.VISIBLE) {
                    footerBottomLayout.setVisibility(View.GONE);
                    footerMenuLayout.setVisibility(View.GONE);
                    faceLayout.setVisibility(View.GONE);
                    btnOpen.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.btn_open: {// 打开底部功能按钮布局
                footerBottomLayout.setVisibility(View.VISIBLE);
                footerMenuLayout.setVisibility(View.VISIBLE);
                faceLayout.setVisibility(View.GONE);
                btnOpen.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
                // Opening the menu while in voice mode also switches back to text mode, using the
                // same steps as the btn_keyboard case.
                if (btnSendVoice.getVisibility() == View.VISIBLE) {
                    inputEdit.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.VISIBLE);
                    btnSendVoice.setVisibility(View.GONE);
                    btnVoice.setVisibility(View.VISIBLE);
                    btnKeyboard.setVisibility(View.GONE);
                }
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
            break;

            case R.id.btn_close: {// 关闭底部功能按钮布局
                footerBottomLayout.setVisibility(View.GONE);
                footerMenuLayout.setVisibility(View.GONE);
                faceLayout.setVisibility(View.GONE);
                btnOpen.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
            }
            break;
            case R.id.btn_send_message: {
                // The text is trimmed before sending, so input made only of spaces becomes empty
                // and sendTextMessage sends nothing.
                String newPost = inputEdit.getText().toString().trim();
                sendTextMessage(newPost);
            }
            break;
            case R.id.btn_face: {// 选择表情
                footerMenuLayout.setVisibility(View.GONE);
                faceLayout.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.btn_picture: {
                // Both picking and taking photos need external storage mounted; otherwise only a
                // toast is shown. Request code 106 is matched again in onActivityResult.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent mIntent = new Intent(UserChatActivity.this, ImgFileListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("imagenum", 0);
                    bundle.putInt("imagemax", 6);
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, 106);
                } else {
                    ToastUtil.showToast(this, getString(R.string.sdcard_error));
                }
            }
            break;
            case R.id.btn_camera: {// 使用相机
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    openCamera();
                } else {
                    ToastUtil.showToast(this, getString(R.string.sdcard_error));
                }
            }
            break;
            case R.id.btn_gift: {// 送礼物
                // Any gift dialog still showing is dismissed and the static reference cleared. A
                // new dialog is then created with this activity, the target's id and nickname, and
                // userConfig.
                if (ChatGiftDialog.instance != null
                        && ChatGiftDialog.instance.isShowing()) {
                    ChatGiftDialog.instance.dismiss();
                }
                ChatGiftDialog.instance = null;
                if (ChatGiftDialog.instance != null
                        && ChatGiftDialog.instance.isShowing()) {
                    return;
                }
                new ChatGiftDialog(UserChatActivity.this, targetUserId, nickname,
                        userConfig, UserChatActivity.instance).show();
            }
            break;
            case R.id.btn_userinfo: {// 用户详情
                Intent intent = new Intent(this, ChatUserInfoActivity.class);
                intent.putExtra("USER_ID", targetUserId);
                intent.putExtra("NICKNAME", nickname);
                intent.putExtra("HEAD_ICON_URL", iconUrl);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the button keep its normal touch handling, and that happens only
        // while voice is blocked. Every other event, including moves during recording, is
        // consumed.
        boolean consumed = false;
        switch (v.getId()) {
            case R.id.btn_send_voice:
                if (isVoiceBlocked) {
                    return consumed;
                }
                switch (event.getAction()) {
                    // A press starts the recording sequence in this order: playback is stopped,
                    // the overlay is shown, the 60-second countdown starts, and then the recorder
                    // starts.
                    case MotionEvent.ACTION_DOWN:{//按下录音
                        Log.d("UserChatActivity", "按下录音");
                        isRecording = true;
                        //停止语音播放
                        if (audioPlayService.isPlaying()) {
                            audioPlayService.stopAudio();
                        }
                        showRecordingState();
                        startRecordTimer();
                        startVoiceRecord();
                        consumed = true;
                        break;
                    }
                    // Lifting the finger, leaving the window or a cancelled gesture all end the
                    // recording the same way: the overlay is hidden and the countdown is stopped.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_CANCEL: {
                        Log.d("UserChatActivity", "action_outside");
                        hideRecordingState();
                        cancelRecordTimer();
                        // stopRecord is skipped when the recording is already marked cancelled.
                        // The flag is then cleared so the next press starts clean.
                        if (!isRecordCancelled) {
                            recordService.stopRecord();
                        }
                        isRecordCancelled = false;
                        //录音状态为结束
                        isRecording = false;
                        consumed = true;
                        break;
                    }
                    default:
                        consumed = true;
                        break;
                }
                break;
            default:
                consumed = true;
                break;
        }
        return consumed;
    }

    /***
     * 初始化用户界面
     */
    private void initViews() {
        //标题栏
        initTitleBar();
        //用户详情icon
        btnUserInfo = (ImageButton) findViewById(R.id.btn_userinfo);
        // The target's head icon doubles as the button that opens the user-info screen.
        btnUserInfo.setVisibility(View.VISIBLE);
        ImageLoaderUtils.displayImage(iconUrl, btnUserInfo, DisplayOptions.girlVoiceOptions());
        btnUserInfo.setOnClickListener(this);
        // 切换到语音按钮
        btnVoice = (Button) findViewById(R.id.btn_voice);
        //切换到键盘按钮
        btnKeyboard = (Button) findViewById(R.id.btn_keyboard);
        //打开功能按钮布局
        btnOpen = (Button) findViewById(R.id.btn_open);
        btnClose = (Button) findViewById(R.id.btn_close);
        //文字聊天输入框
        inputEdit = (EditText) findViewById(R.id.edit_message);
        //语音录制输入按钮
        btnSendVoice = (Button) findViewById(R.id.btn_send_voice);
        //文字发送按钮
        btnSendMessage = (Button) findViewById(R.id.btn_send_message);
        // 底部布局
        footerBottomLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_bottom);
        footerMenuLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_menu);
        // 表情按钮
        btnFace = (Button) findViewById(R.id.btn_face);
        // 图片按钮
        btnPicture = (Button) findViewById(R.id.btn_picture);
        // 照相功能
        btnCamera = (Button) findViewById(R.id.btn_camera);
        // 底部表情面板
        faceLayout = (FaceRelativeLayout) findViewById(R.id.faceRelativeLayout);
        //Emoji监听器
        faceLayout.setOnCorpusSelectedListener(new UserChatEmojiListener(this));
        //绑定单击事件监听器
        btnVoice.setOnClickListener(this);
        btnKeyboard.setOnClickListener(this);
        btnOpen.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        btnSendMessage.setOnClickListener(this);
        btnFace.setOnClickListener(this);
        btnPicture.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        //绑定触摸事件监听器
        btnSendVoice.setOnTouchListener(this);
        //送礼物按钮
        btnGift = (Button) findViewById(R.id.btn_gift);
        btnGift.setOnClickListener(this);
        //显示录音动画容器
        talkStateImage = (ImageView) findViewById(R.id.iv_talk_single_state);
        //设置录音动画
        talkAnimation = (AnimationDrawable) talkStateImage.getBackground();
        //录音阶段布局
        recordVoiceLayout = (LinearLayout) findViewById(R.id.layout_record_voice_state);
        //录音进度
        recordProgress = (ProgressBar) findViewById(R.id.record_voice_progress);
        //录音时间
        recordTimeText = (TextView) findViewById(R.id.txt_record_time);
        //绑定长按事件
        inputEdit
                .setOnLongClickListener(new UserChatLongClickListener(this));
    }

    /***
     * 初始化标题栏
     */
    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        // Concatenating with an empty string shows the text null, instead of throwing, when
        // nickname is null.
        titlebarView.setTitle("" + nickname);
        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        UserChatBackListener backListener = new UserChatBackListener(this);
        titlebarView.setLeftClickListener(backListener);
    }

    /***
     * 刷新指定消息所在的行
     * @param item
     */
    void scrollToItem(MessageItem item) {
        // Finds the item's position in messages and asks the adapter to redraw only that row.
        // indexOf returns -1 for an item that is not in the list, and that value is passed on
        // unchanged.
        Long seq = Long.valueOf(messages.indexOf(item));
        chatAdapter.refreshRow((ListView) messageListView.getRefreshableView(), seq);
    }

    /***
     * 显示粘贴弹窗
     * @param anchor
     */
    void showPastePopup(View anchor) {
        // The view is inflated without a parent, so the popup's size is unknown until measure(0,
        // 0) asks for its natural size.
        View contentView = LayoutInflater.from(this).inflate(R.layout.paste_popwindow, null);
        // 创建一个PopupWindow对象
        final PopupWindow pop = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the focusable popup, and the back
        // key, can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // 获取并设置按钮
        Button pasteBtn = (Button) contentView.findViewById(R.id.btn_paste);
        pasteBtn.setOnClickListener(new UserChatInsertClickListener(this, pop));
        contentView.measure(0, 0);
        // contentView.getMeasuredWidth() 是获得contentView控件的宽度px
        int width = contentView.getMeasuredWidth();
        // contentView.getMeasuredHeight() 是获得contentView控件的高度px
        int height = contentView.getMeasuredHeight();
        // 获取锚点控件坐标
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 弹窗显示在锚点控件的上方居中
        int x = location[0] + anchor.getWidth() / 2 - width / 2;
        int y = location[1] - height;
        pop.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /***
     * 显示录音动画
     */
    private void showRecordingState() {
        recordVoiceLayout.setVisibility(View.VISIBLE);
        talkAnimation.start();
    }

    /***
     * 隐藏录音动画
     */
    final void hideRecordingState() {
        recordVoiceLayout.setVisibility(View.GONE);
        talkAnimation.stop();
    }

    /***
     * 停止录音计时器
     */
    final void cancelRecordTimer() {
        // Each object is cancelled and nulled separately. Calling this with no timer present does
        // nothing, which is the case for the first call from startRecordTimer.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
    }

    /***
     * 设置录音倒计时定时器，60S
     */
    private void startRecordTimer() {
        // Cancelling first means the two null checks below always create a new Timer and
        // TimerTask.
        cancelRecordTimer();
        recordSecondsLeft = 60;
        if (recordTimer == null) {
            recordTimer = new Timer();
        }
        if (recordTimerTask == null) {
            // Runs on the Timer's own thread. It only reads and decrements the counter and hands
            // the value to uiHandler in arg1; all UI changes are left to the handler.
            recordTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.arg1 = recordSecondsLeft;
                    uiHandler.sendMessage(msg);
                    recordSecondsLeft--;

                }
            };
        }
        // The first run happens at delay 0, then every 1000 ms. The handler receives 60, 59, and
        // so on down to 0 on the 61st run, about 60 seconds after the press.
        recordTimer.schedule(recordTimerTask, 0, 1000);

    }


    /***
     * 更新录音倒计时
     */
    void updateRecordTime(int timeLeft) {
        // Shows the seconds left, for example 45 followed by the R.string.second text. A value at
        // or below 0 also hides the overlay, stops the timer and stops the recorder.
        recordTimeText.setText(timeLeft
                + getResources().getString(R.string.second));
        // When the countdown reaches zero the recording is stopped; the flag is reset to false
        // before leaving, so it stays false once this block ends.
        if (timeLeft <= 0) {
            hideRecordingState();
            cancelRecordTimer();
            if (!isRecordCancelled) {
                recordService.stopRecord();
            }
            isRecordCancelled = false;
            recordVoiceLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 初始化消息列表
     */
    private void initMessageList() {
        messageListView = (PullToRefreshListView) findViewById(R.id.mListview);
        messageListView.setOnScrollListener(this);
        messageListView.setMode(Mode.PULL_FROM_START);
        // A LinkedList, so stored pages can be put in front with addFirst while new messages go to
        // the end with add.
        messages = new LinkedList<MessageItem>();
        QueryUserInfo queryUserInfo = userConfig.getUserInfo();
        // The current user's own icon falls back to an empty string when no user info is stored.
        chatAdapter = new ChatMessageAdapter(this, messageListView, messages, iconUrl, nickname,
                queryUserInfo == null ? "" : queryUserInfo.getIconUrl(),
                userConfig.getNickname(), audioPlayService, progressDialog);
        messageListView.setAdapter(chatAdapter);
        // The initial history query starts right after the adapter is attached. Its rows arrive
        // later, on the main thread, through onPostExecute.
        loadMessages(pageSize, 0);
        messageListView.setOnRefreshListener(new UserChatRefreshListener(this));
        ((ListView) messageListView.getRefreshableView()).setOnTouchListener(new HideKeyboardTouchListener(this));

    }

    /***
     * 加载消息数据
     * @param pageSize
     * @param offset
     */
    final void loadMessages(int pageSize, int offset) {
        // PENDING: a task that was created but never executed is cancelled and replaced. RUNNING:
        // the new request is dropped and the running query keeps its own arguments. FINISHED: a
        // new task is created, because an AsyncTask can execute only once.
        if (null != loadTask) {
            switch (loadTask.getStatus()) {
                case FINISHED:
                    break;
                case PENDING:
                    loadTask.cancel(false);
                    break;
                case RUNNING:
                    return;
            }
        }
        loadTask = new LoadMessagesTask(pageSize, offset);
        loadTask.execute();
    }


    /***
     * 接收User删除通知
     * @param imChatDelFriendNotify
     */
    public void onImChatDelFriendNotifyMainThread(
            ImChatDelFriendNotify imChatDelFriendNotify) {
        // Closes the chat when the removed contact is the user being chatted with.
        if (imChatDelFriendNotify.getUserInfo().getUserId() == targetUserId) {
            finish();
        }
    }


    public void onImChatP2PNotifyMainThread(ImChatP2PNotify imChatP2PNotify) {
        Log.d("UserChatActivity", imChatP2PNotify.toString());
        // Only data type 0 is handled; notifications of any other type are ignored here.
        if (imChatP2PNotify.getData().getType() == (byte) 0) {
            // Runs on the main thread, as the senders that change the same list do; the lock is
            // held on the activity while the notice item is added to messages.
            synchronized (this) {
                try {
                    String text = "";
                    byte property = imChatP2PNotify.getData().getProperty();
                    if (property == (byte) 0) {//图片
                        text = getString(R.string.photo);
                    } else if (property == (byte) 1) {//语音
                        text = getString(R.string.voice);
                    } else {//文字
                        text = imChatP2PNotify.getData().getText();
                    }
                    // The notice item is added only for a message from the current target, and
                    // only while isFirstMessage is still set. The sending methods clear the same
                    // flag before adding their own notice, so at most one such item is created per
                    // screen.
                    if (isFirstMessage && imChatP2PNotify.getSourceId().equals(targetUserId)) {
                        isFirstMessage = false;
                        MessageItem itemtemp = new MessageItem();
                        itemtemp.setFenberixId(userConfig.getFenberixId());
                        itemtemp.setUserId(imChatP2PNotify.getSourceId());
                        itemtemp.setTargetId(imChatP2PNotify.getTargetId());
                        itemtemp.setSourceId(imChatP2PNotify.getSourceId());
                        itemtemp.setType(3);
                        itemtemp.setTime(System.currentTimeMillis());
                        itemtemp.setIndexId(imChatP2PNotify.getCloudId());
                        itemtemp.setMsg_type(0);
                        messages.add(itemtemp);
                        chatAdapter.notifyDataSetChanged();
                        // This notice is persisted through MessageStore, whereas the sending
                        // methods store theirs with ChatDbUtil.insertMessage.
                        MessageStore.getInstance().saveMessage(this, itemtemp);
                    }
                    // Each type-0 notification updates the sender's session row, whether or not
                    // the sender is the open target. The summary is text, so a photo or voice
                    // message appears as its label.
                    ChatDbUtil.saveSession(this, userConfig.getFenberixId(),
                            imChatP2PNotify.getSourceId(),
                            imChatP2PNotify.getData().getType() == (byte) 20 ? 20 : 9,
                            imChatP2PNotify.getData().getSource().getNickName(),
                            1, 
                            imChatP2PNotify.getData().getSource().getHeadIco(),
                            System.currentTimeMillis(), // 时间
                            text, "", !imChatP2PNotify.getSourceId()
                                    .equals(targetUserId) ? 1 : 0);//消息文本
                    //如果不是当前用户，则广播通知事件
                    if (!imChatP2PNotify.getSourceId().equals(targetUserId)) {
                        //消息通知事件
                        MessageNotifyEvent notify = new MessageNotifyEvent();
                        // Only senders other than the open target get a MessageNotifyEvent. Its
                        // content is the chat_under_the_table string, then the sender's nickname,
                        // a colon and the same summary text.
                        String msgContent = getString(R.string.chat_under_the_table)
                                + imChatP2PNotify.getData().getSource().getNickName()
                                + ":" + text;
                        notify.setMsgContent(msgContent);
                        notify.setFenberixId(imChatP2PNotify.getSourceId());
                        notify.setNickname(imChatP2PNotify.getData().getSource().getNickName());
                        notify.setType(9);
                        notify.setIcon(imChatP2PNotify.getData().getSource().getHeadIco());
                        EventBus.getDefault()
                                .post(notify);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /***
     * P2P消息监听
     * @param messageItem
     */
    public void onMessageItemAsync(MessageItem messageItem) {
        // An Async handler runs off the main thread. It therefore only filters by sender and
        // passes the item to mainHandler as what = 1, instead of touching messages or views
        // directly.
        if (messageItem.getSourceId() == targetUserId.longValue()) {
            Message message = mainHandler.obtainMessage();
            message.obj = messageItem;
            message.what = 1;
            message.sendToTarget();
        }
    }

    /***
     * 推送用户响应
     * @param chatPushUserResp
     */
    public void onImChatPushUserRespMainThread(
            ImChatPushUserResp chatPushUserResp) {
        Log.i("UserChatActivity", "ImChatPushUserResp: " + chatPushUserResp);
    }


    /***
     * 送礼物的监听器
     * @param userGiveGiftResp
     */
    public void onUserGiveGiftRespMainThread(UserGiveGiftResp userGiveGiftResp) {
        List<String> listStr = new ArrayList<String>();
        // A non-success resultCode stops here and shows the server's message. A success code whose
        // result is not a success falls through to showGiftConfirm with getMsg instead.
        if (!CODE_SUCCESS.equals(userGiveGiftResp.getResultCode())) {//响应错误码
            ToastUtil.showToast(instance, userGiveGiftResp.getResultMsg());
            return;
        }
        if (userGiveGiftResp.getResult() == CODE_SUCCESS) {//赠送礼物成功
            // Only goods type "2" posts a gift message into the chat. For example, 3 items named
            // Rose give the text "3个Rose". Every successful gift, of any type, then refreshes the
            // balance through queryUserCurrency with the list ["1"].
            if (userGiveGiftResp.getGoodsType().equals("2")) {
                ToastUtil.showToast(instance, TextUtil
                        .getString2(R.string.send_gift_success));
                String sendGift = "";
                sendGift = userGiveGiftResp.getGoodsItems() + "个" + userGiveGiftResp.getGoodsName();
                //发送礼物消息
                sendGiftMessage(sendGift);
            }
            listStr.clear();
            listStr.add("1");
            UserLogic.queryUserCurrency(userConfig.getFenberixId(), listStr);
        } else {
            showGiftConfirm(userGiveGiftResp.getMsg());
        }
    }

    /***
     * 显示赠送提醒窗口
     * @param giftInfo
     */
    private void showGiftConfirm(String giftInfo) {
        String btnLeft = TextUtil.getString2(R.string.cancel);
        String btnRight = TextUtil.getString2(R.string.confirm);
        // The right button's action is handled by UserChatRechargeListener, which is built with
        // this activity.
        new DoubleButtonDialog(this, giftInfo,
                btnLeft, btnRight, new UserChatRechargeListener(this))
                .show();
    }

    private void sendGiftMessage(String sendGift) {
        // Uses the same checks as sendTextMessage: empty or blank text, or a zero user id, sends
        // nothing. inputEdit is cleared here too, even though the gift text did not come from it.
        if (!CharSequenceUtil.isEmpty(sendGift)) {
            if ("".equals(sendGift.trim())) {
                ToastUtil.showToast(this, getString(R.string.not_trim));
            } else if (userConfig.getFenberixId() != 0) {
                inputEdit.setText("");
                ChatDbUtil.saveSession(this, userConfig.getFenberixId(), targetUserId,
                        9, nickname, currentUser.getSex(), iconUrl,
                        System.currentTimeMillis(), sendGift, "", 0);
                if (isFirstMessage) {
                    isFirstMessage = false;
                    MessageItem itemtemp = new MessageItem();
                    itemtemp.setFenberixId(currentUser.getFenberixId());
                    itemtemp.setUserId(targetUserId);
                    itemtemp.setTargetId(targetUserId);
                    itemtemp.setSourceId(currentUser.getFenberixId());
                    itemtemp.setType(3);
                    itemtemp.setTime(System.currentTimeMillis());
                    itemtemp.setMsg_type(0);
                    messages.add(itemtemp);
                    ChatDbUtil.insertMessage(this, itemtemp);
                    scrollToItem(itemtemp);
                }
                MessageItem newItem = new MessageItem();
                newItem.setFenberixId(currentUser.getFenberixId());
                newItem.setUserId(targetUserId);
                newItem.setSourceId(currentUser.getFenberixId());
                newItem.setTargetId(targetUserId);
                // Type 4, with send state 0 and a new unique id. onImChatP2PRespMainThread later
                // matches that id, just as it does for text messages.
                newItem.setType(4);
                newItem.setText(sendGift);
                newItem.setReadState(1);
                newItem.setSendState(0);
                newItem.setTime(System.currentTimeMillis());
                newItem.setUnique(UuidUtil.generateUuid());
                newItem.setMsg_type(0);
                messages.add(newItem);
                // The item is already in messages with send state 0 when the event is posted, so
                // the row shows as pending until a response arrives.
                EventBus.getDefault().post(new SendMessageEvent(newItem));
                scrollToItem(newItem);
                ((ListView) messageListView.getRefreshableView()).setSelection(chatAdapter
                        .getCount());
            }
        }
    }

    /***
     * 接收P2P回执消息
     * @param imChatP2PResp
     */
    public void onImChatP2PRespMainThread(ImChatP2PResp imChatP2PResp) {
        Log.d("UserChatActivity", imChatP2PResp.toString() + imChatP2PResp.getUuid());
        // Failures are matched by getUuid and set to send state 2; successes are matched by
        // getUnique and set to 1. Both are compared with the unique value from UuidUtil set when
        // the item was sent. Every matching item is updated, then the adapter is refreshed once.
        if (!imChatP2PResp.getResultCode().equals(CODE_SUCCESS)) {
            String uuid = imChatP2PResp.getUuid();
            for (MessageItem item : messages) {
                if (CharSequenceUtil.equals(uuid, item.getUnique())) {
                    int index = messages.indexOf(item);
                    MessageItem newItem = messages.get(index);
                    newItem.setSendState(2);
                    messages.set(index, newItem);
                }
            }
        } else {
            String unique = imChatP2PResp.getUnique();
            for (MessageItem item : messages) {
                if (CharSequenceUtil.equals(unique, item.getUnique())) {
                    int index = messages.indexOf(item);
                    MessageItem newItem = messages.get(index);
                    newItem.setSendState(1);
                    messages.set(index, newItem);
                    scrollToItem(newItem);
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state matters. Coming to rest on the last row makes the list follow new
        // messages (TRANSCRIPT_MODE_ALWAYS_SCROLL); resting anywhere else stops following.
        // Example: with 25 rows, a last visible position of 24 turns following on, and 20 turns it
        // off. autoScroll only prevents setting the same mode twice.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                int count = view.getCount();// 列表项总数
                int lastPosition = view.getLastVisiblePosition();// 最后一个可视项索引
                if (lastPosition == count - 1) {
                    if (!autoScroll) {
                        ((ListView) messageListView.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        autoScroll = true;
                    }
                } else {
                    if (autoScroll) {
                        ((ListView) messageListView.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                        autoScroll = false;
                    }
                }
                break;
            default: 
                break;
        }
    }

    /***
     * 创建用于保存图片的文件
     *
     * @return
     * @throws IOException
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Returns null when external storage is not mounted. Otherwise it makes sure storage dir +
        // /Camera/ exists and returns yaya_ plus a 14-digit timestamp and .jpg inside it. As a
        // side effect it sets curPhotoPath, which is how onActivityResult later finds the photo.
        File file = null;
        String state = Environment.getExternalStorageState();
        String path = "";
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = ConfigManager.getInstance().getStorageDir() + "/Camera/";
            file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if (CharSequenceUtil.isEmpty(path)) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "yaya_" + timeStamp + ".jpg";
        curPhotoPath = path + imageFileName;
        file = new File(path, imageFileName);
        return file;
    }

    /***
     * 开启摄像头拍照
     */
    private void openCamera() {
        // Nothing happens when no app handles ACTION_IMAGE_CAPTURE. The photo is written to the
        // file given in EXTRA_OUTPUT, so the result intent may carry no image data, and
        // onActivityResult relies on curPhotoPath instead.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机存在
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                ToastUtil.showToast(this, getString(R.string.sdcard_error));
            }
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    /***
     * Activity结果监听
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("UserChatActivity", "requestCode = " + requestCode + ":::"
                + " resultCode=" + resultCode + ":::" + " data = " + data);
        // Code 106 needs data, because the picker's selection is read from its extras. Code 1
        // needs only a result other than RESULT_CANCELED (0), because the file is already at
        // curPhotoPath.
        if (requestCode == 106 && data != null) {// 从本地相册选择
            handleImagesResult(requestCode, resultCode, data);
        } else if (requestCode == 1 && resultCode != 0) {//手机拍照 保存
            sendPhotoMessage(curPhotoPath);
        }
    }

    /***
     * 处理图片选择结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void handleImagesResult(int requestCode, int resultCode, Intent data) {
        // Each path in the files list is sent as its own photo message, in list order.
        List<String> files = data.getExtras().getStringArrayList("files");
        Log.d("UserChatActivity", "files = " + files.toString());
        for (String filename : files) {
            sendPhotoMessage(filename);
        }
    }

    /***
     * 发送文本消息
     * @param newPost
     */
    private void sendTextMessage(String newPost) {
        // isEmpty catches null and the empty string. The trim check catches input made only of
        // spaces and shows a toast. A zero user id sends nothing and shows nothing.
        if (!CharSequenceUtil.isEmpty(newPost)) {
            if ("".equals(newPost.trim())) {
                ToastUtil.showToast(this, getString(R.string.not_trim));
            } else if (userConfig.getFenberixId() != 0) {
                // The draft is cleared and the session row is updated with the text as its summary
                // before the item is added to the list.
                inputEdit.setText("");
                ChatDbUtil.saveSession(this, userConfig.getFenberixId(), targetUserId,
                        9, nickname, currentUser.getSex(), iconUrl,
                        System.currentTimeMillis(), newPost, "", 0);
                if (isFirstMessage) {
                    isFirstMessage = false;
                    MessageItem itemtemp = new MessageItem();
                    itemtemp.setFenberixId(currentUser.getFenberixId());
                    itemtemp.setUserId(targetUserId);
                    itemtemp.setTargetId(targetUserId);
                    itemtemp.setSourceId(currentUser.getFenberixId());
                    itemtemp.setType(3);
                    itemtemp.setTime(System.currentTimeMillis());
                    itemtemp.setMsg_type(0);
                    messages.add(itemtemp);
                    ChatDbUtil.insertMessage(this, itemtemp);
                    scrollToItem(itemtemp);
                }
                MessageItem newItem = new MessageItem();
                newItem.setFenberixId(currentUser.getFenberixId());
                newItem.setUserId(targetUserId);
                newItem.setSourceId(currentUser.getFenberixId());
                newItem.setTargetId(targetUserId);
                // Type 2 with send state 0. The random unique id set below is the key that
                // onImChatP2PRespMainThread uses to set state 1 or 2 later.
                newItem.setType(2);
                newItem.setText(newPost);
                newItem.setReadState(1);
                newItem.setSendState(0);
                newItem.setTime(System.currentTimeMillis());
                newItem.setUnique(UuidUtil.generateUuid());
                newItem.setMsg_type(0);
                messages.add(newItem);
                EventBus.getDefault().post(new SendMessageEvent(newItem));
                scrollToItem(newItem);
                ((ListView) messageListView.getRefreshableView()).setSelection(chatAdapter.getCount());

            }
        }
    }

    /***
     * 发送图片消息
     * @param filename
     */
    private void sendPhotoMessage(String filename) {
        // Unlike the text path, there is no check for an empty path or a zero user id. The
        // first-message notice still comes before the photo.
        if (isFirstMessage) {
            isFirstMessage = false;
            MessageItem itemtemp = new MessageItem();
            itemtemp.setFenberixId(currentUser.getFenberixId());
            itemtemp.setUserId(targetUserId);
            itemtemp.setTargetId(targetUserId);
            itemtemp.setSourceId(currentUser.getFenberixId());
            itemtemp.setType(3);
            itemtemp.setTime(System.currentTimeMillis());
            itemtemp.setMsg_type(0);
            messages.add(itemtemp);
            ChatDbUtil.insertMessage(this, itemtemp);
            scrollToItem(itemtemp);
        }
        // The aspect ratio is packed into the text together with the path. For example, the path
        // /sd/Camera/a.jpg with ratio 0.75 gives local|/sd/Camera/a.jpg|0.75.
        float ratio = ImageUtil.getAspectRatio(filename);
        MessageItem newItem = new MessageItem();
        newItem.setFenberixId(userConfig.getFenberixId());
        newItem.setUserId(targetUserId);
        newItem.setTargetId(targetUserId);
        newItem.setSourceId(userConfig.getFenberixId());
        newItem.setType(0);
        newItem.setText("local|" + filename + "|" + ratio);
        newItem.setReadState(1);
        newItem.setSendState(0);
        newItem.setTime(System.currentTimeMillis());
        newItem.setUnique(UuidUtil.generateUuid());
        newItem.setMsg_type(0);
        messages.add(newItem);
        scrollToItem(newItem);
        ((ListView) messageListView.getRefreshableView()).setSelection(chatAdapter.getCount());
        // Here the event is posted after the row is shown. The session summary is the localized
        // photo label rather than the path.
        EventBus.getDefault().post(new SendMessageEvent(newItem));
        ChatDbUtil.saveSession(this, userConfig.getFenberixId(), targetUserId,
                9, nickname, currentUser.getSex(), iconUrl,
                System.currentTimeMillis(), getResources().getString(R.string.photo), "", 0);

    }

    /***
     * 录音开始
     */
    private void startVoiceRecord() {
        // Called on every press of the record button. The first-message notice is added before any
        // voice item exists, even if the recording is later cancelled.
        if (isFirstMessage) {
            isFirstMessage = false;
            MessageItem itemtemp = new MessageItem();
            itemtemp.setFenberixId(currentUser.getFenberixId());
            itemtemp.setUserId(targetUserId);
            itemtemp.setTargetId(targetUserId);
            itemtemp.setSourceId(currentUser.getFenberixId());
            itemtemp.setType(3);
            itemtemp.setTime(System.currentTimeMillis());
            itemtemp.setMsg_type(0);
            messages.add(itemtemp);
            ChatDbUtil.insertMessage(this, itemtemp);
            scrollToItem(itemtemp);
        }
        //停止语音播放
        if (audioPlayService.isPlaying()) {
            audioPlayService.stopAudio();
        }
        // Recording callbacks go to UserChatRecordListener. The last argument, 60 * 1000, equals
        // the length of the countdown started just before in onTouch.
        recordService.startRecord(new UserChatRecordListener(this), 1, 1 * 1000, 60 * 1000);
    }

    /***
     * 接收黑名单通知
     * @param imChatBlacklistNotify
     */
    public void onImChatBlacklistNotifyMainThread(ImChatBlacklistNotify imChatBlacklistNotify) {
        // Shows a toast and closes the chat if the open target is on the blacklist; the loop stops
        // at the first match.
        if (imChatBlacklistNotify.getBlackListId().size() != 0) {
            for (Long userId : imChatBlacklistNotify.getBlackListId()) {
                if (userId.equals(targetUserId)) {
                    showToast(R.string.black_list_to);
                    finish();
                    break;
                }
            }
        }
    }

    /***
     * 加载消息Task
     */
    private class LoadMessagesTask extends AsyncTask<Void, Void, List<MessageItem>> {
        private int count;
        private int startIndex;

        public LoadMessagesTask(int startIndex, int count) {
            this.count = count;
            this.startIndex = startIndex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MessageItem> doInBackground(Void... params) {
            // Runs on the AsyncTask worker thread, so only the database is read here. The messages
            // list is touched later, in onPostExecute on the main thread.
            List<MessageItem> items = new ArrayList<MessageItem>();
            items = ChatDbUtil.getMessages(UserChatActivity.this,
                    userConfig.getFenberixId(), targetUserId, startIndex,
                    count, 0);
            Log.d("UserChatActivity", "items:" + items);
            return items;
        }

        @Override
        protected void onPostExecute(List<MessageItem> result) {
            appendMessages(result);
        }

        protected void appendMessages(List<MessageItem> result) {
            // The pull-to-refresh indicator is stopped whether or not any rows came back.
            if (messageListView.isRefreshing()) {
                messageListView.onRefreshComplete();
            }
            // Each row is put at the head, so the last row of result ends up on top. For example,
            // [a, b, c] loaded in front of [x, y] gives c, b, a, x, y. Selecting position
            // result.size(), 3 here, is the index in messages of the row that was first before the
            // load.
            if (result.size() > 0) {
                for (MessageItem item : result) {
                    messages.addFirst(item);
                    scrollToItem(item);
                }
                ((ListView) messageListView.getRefreshableView()).setSelection(result.size());
            }
        }

    }
}
