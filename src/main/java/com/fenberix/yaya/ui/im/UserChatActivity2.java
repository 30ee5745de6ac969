/*
 * Runs a one-to-one chat screen. It takes the partner's id, nickname and avatar from the launching
 * intent and the local chat database, then loads stored history into a RecyclerView, one page at a
 * time, through a background task that puts each page at the front. Outgoing text, photo, gift and
 * voice messages are added to the end of the shared messages list, saved as a session summary and
 * posted as SendMessageEvent. When an ImChatP2PResp arrives, the item with the matching unique id
 * gets its sendState updated. EventBus picks each handler's thread from its name suffix, so
 * MainThread handlers change views directly while onMessageItemAsync passes items to
 * messageHandler. The send and receive paths share firstMessagePending, so at most one time
 * separator is added before the first new message on this screen.
 */
package com.fenberix.yaya.ui.im;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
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
import com.fenberix.yaya.ui.BaseActivity;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own click, touch and list-scroll listener. Press-and-hold on the voice button goes
 * through onTouch, while the footer buttons and the avatar button go through onClick.
 */
public class UserChatActivity2 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener {

    /** 单例 */
    public static UserChatActivity2 instance = null;

    /**
     * Static, so it can be read without a reference to the screen. It becomes true on the voice
     * button's ACTION_DOWN and false only when that gesture ends, not when the countdown runs out.
     */
    public static boolean recording = false; // 是否处于录音中

    /** 录音按钮 */
    private Button voiceSendButton;
    /** 发送按钮 */
    private Button sendButton;

    /**
     * The expanded footer area. While it is visible, either footerMenuLayout or faceLayout is
     * shown inside it, and btn_close is shown in place of btn_open.
     */
    private LinearLayout footerBottomLayout;
    private LinearLayout footerMenuLayout;
    /** 录音时上部分提示样式 */
    private LinearLayout recordVoiceStateLayout;
    /** 录音时提示样式说话声音效果 */
    private ImageView voiceStateImage;
    /** 录音效果 */
    private AnimationDrawable voiceAnimation;
    /**
     * The voice and keyboard buttons toggle each other, matching whether messageEdit or
     * voiceSendButton is currently shown.
     */
    private Button voiceButton;
    private Button keyboardButton;
    /**
     * The open and close buttons toggle each other, following footerBottomLayout's visibility.
     */
    private Button openMenuButton;
    private Button closeMenuButton;
    private Button faceButton;
    private Button pictureButton;
    private Button cameraButton;
    private Button giftButton;
    EditText messageEdit; // 消息编辑框
    private InputMethodManager inputMethodManager; // 键盘管理
    private ImageButton userInfoButton;
    private FaceRelativeLayout faceLayout;
    /** 语音时间 */
    private TextView recordTimeText;
    private AudioAmrFileRecordService recordService; // 音频录制：允许设置最大录音时长
    /** 定时器 */
    private Timer countdownTimer;
    /**
     * The timer and task are created together in startCountdown and released together in
     * cancelCountdown. A cancelled java.util.Timer or TimerTask cannot be scheduled again, so both
     * are set to null and rebuilt for each recording.
     */
    private TimerTask countdownTask;
    /**
     * Absolute path of the file handed to the camera. createCameraFile writes it,
     * onSaveInstanceState keeps it across recreation, and onActivityResult reads it when the
     * camera returns.
     */
    String curPhotoPath;

  //消息部分内容
	private static final byte GAMEMSG=20; //消息类型
	/**
	 * Type value given to the time separator item that is inserted before the first new message.
	 */
	private static final int MSG_TYPE_TIME = 3;  //时间消息
    //每次拉取的数量
	static int pageSize = 10;
	
	/**
	 * Computed once in onCreate from the app-wide contact list and not assigned anywhere else in
	 * this class.
	 */
	private boolean isFriend;

    /**
     * Profile of the logged-in user, assigned at the end of onCreate. The send paths read its id
     * and sex, so they depend on onCreate having completed.
     */
    QueryUserInfo currentUser;
    //RecyclerView
    RecyclerView recyclerView;
    ChatAdapter chatAdapter;
    
    /**
     * Partner id. It is 0 until onCreate reads the USERID extra and is reset to 0 in onDestroy.
     * Incoming notifications compare their sender id with it to decide whether an event belongs to
     * this conversation.
     */
    Long targetUserId = 0l;
    String nickname = "";
    String headIconUrl = "";
    private String chatType = "";
    /**
     * Backing list shared with chatAdapter. History pages are inserted at the front and new
     * messages are added at the end; the adapter is notified separately after each change.
     */
    List<MessageItem> messages = new ArrayList<>();

    int messageCount = 0;

    /**
     * Stays true until this screen sends a message, or receives one from the partner. The path
     * that clears it first adds one MSG_TYPE_TIME item to the list and to storage.
     */
    private boolean firstMessagePending = true;
    /**
     * Set by onScrollStateChanged to whether the last item was visible when scrolling stopped.
     */
    private boolean scrolledToBottom = true;
    /**
     * While true, onTouch ignores the voice button and returns false.
     */
    private boolean voiceInputLocked = false;
    /**
     * When set, both the end of the gesture and the end of the countdown skip
     * recordService.stopRecord(). Both then reset the flag to false.
     */
    boolean recordCancelled = false;
    private int recordSeconds = 0;
    /**
     * Set to 60 by startCountdown at the start of each recording.
     */
    int secondsLeft = 0;
    Handler updateHandler = new UserChat2CountdownHandler(this);

    /**
     * historyExhausted becomes true once a page returns fewer rows than requested. historyLoading
     * is cleared each time a page is shown.
     */
    boolean historyExhausted = false;
    boolean historyLoading = false;
    /**
     * Lets loadHistory check the previous query's status, so that no more than one history query
     * runs at a time.
     */
    private HistoryLoadTask historyLoadTask = null;
    /**
     * Receives items from onMessageItemAsync, which runs off the main thread, as messages with
     * what = 1.
     */
    private Handler messageHandler = new UserChat2MessageHandler(this);

    /**
     * Returns before registering for any events when no user is logged in. Each register call uses
     * a method-name prefix: the handler methods below whose names start with that prefix are
     * subscribed, and their suffix picks the thread. Nickname and avatar from the local database
     * replace the intent extras when they are non-empty. This has to happen before initViews and
     * initRecyclerView, because the title bar, the avatar button and the adapter are built from
     * those values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_chat_activity);
        if(userConfig.getUserInfo() == null){
            finish();
            return;
        }
        instance = this;

        //接收消息
        EventBus.getDefault().register(this,"onImChatP2PResp");
		EventBus.getDefault().register(this,"onImChatP2PNotify");
        EventBus.getDefault().register(this,"onImChatDelFriendNotify");
		EventBus.getDefault().register(this,"onMessageItem");
        EventBus.getDefault().register(this,"onUserGiveGiftResp");
        EventBus.getDefault().register(this,"onImChatPushUserResp");
        EventBus.getDefault().register(this, "onImChatBlacklistNotify");
        
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing. The nickname, icon and type extras may be
            // null at this point.
            targetUserId = intent.getLongExtra("USERID", 0L);
            nickname = intent.getStringExtra("NICKNAME");
            headIconUrl = intent.getStringExtra("ICONURL");
            chatType = intent.getStringExtra("TYPE");
            
        }
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        recordService = new AudioAmrFileRecordService();
        
        
        UserInfo userInfo = ChatDbUtil.getUserInfo(userConfig.getFenberixId(),targetUserId);
        if(CharSequenceUtil.isNotEmpty(userInfo.getNickname())){
            nickname = userInfo.getNickname();
        }
        if(CharSequenceUtil.isNotEmpty(userInfo.getHeadIcon())){
            headIconUrl = userInfo.getHeadIcon();
        }
        initViews();
        initRecyclerView();
        
        
        // Restores the camera target path when the activity is recreated while the camera app is
        // in front, so the photo can still be sent when the result arrives.
        if(savedInstanceState != null) {
   			if(savedInstanceState.containsKey("curPhotoPathByCamera")) {
   				curPhotoPath = savedInstanceState.getString("curPhotoPathByCamera");
   			}
   		}
        
        currentUser = userConfig.getUserInfo();

        isFriend = checkFriend();
        
    }
    
    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the pending camera path under the same key that onCreate reads back.
		outState.putString("curPhotoPathByCamera", curPhotoPath);
	}
    
    /**
     * 处理在对话页面点击Home键后，在列表页面有新消息提示未读状态
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause. It passes the same value 9 that the send paths pass to saveSession
        // for this conversation.
        ChatDbUtil.clearUnreadCount(userConfig.getFenberixId(),targetUserId,9);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the base class's loading dialog if it is still showing when the screen comes back
        // to the front.
        if (loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Scans YayaApplication.getContacts() in order. Returns false for a null or empty list, and
     * true at the first contact whose user id equals targetUserId.
     */
    private boolean checkFriend(){
        //标识是否是好友
        boolean result = false;
        List<XContacts> contacts = YayaApplication.getContacts();
        if(contacts != null && contacts.size() > 0){
            for(int i = 0;i < contacts.size();i++){
                if(targetUserId.longValue() == contacts.get(i).getUserId()){
                   return true; 
                }
            }
        }
        return result;
    }
    
    
    @Override
    protected void onDestroy() {
        // Clears the static instance that ChatGiftDialog and the gift toasts use, releases the
        // adapter, and sets targetUserId back to its initial 0.
        super.onDestroy();
        instance = null;    //销毁静态变量
        if (this.chatAdapter != null) {
            this.chatAdapter.release();
        }
		this.targetUserId = 0L;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        // Switches to voice input: hides the text box and send button, closes the footer if it was
        // open, and hides the soft keyboard.
        case R.id.btn_voice:
            messageEdit.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            voiceSendButton.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.VISIBLE);
            if (footerBottomLayout.getVisibility() == View.VISIBLE) {
                footerBottomLayout.setVisibility(View.GONE);
                footerMenuLayout.setVisibility(View.GONE);
                faceLayout.setVisibility(View.GONE);
                openMenuButton.setVisibility(View.VISIBLE);
                closeMenuButton.setVisibility(View.GONE);
            }
            inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
            break;
        // Switches back to text input and leaves the footer as it is.
        case R.id.btn_keyboard:
            messageEdit.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            voiceSendButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.VISIBLE);
            keyboardButton.setVisibility(View.GONE);
            break;
        // Tapping the text box closes any open footer and restores the open button.
        case R.id.edit_message:
            if (footerBottomLayout.getVisibility() == View.VISIBLE) {
                footerBottomLayout.setVisibility(View.GONE);
                footerMenuLayout.setVisibility(View.GONE);
                faceLayout.setVisibility(View.GONE);
                openMenuButton.setVisibility(View.VISIBLE);
                closeMenuButton.setVisibility(View.GONE);
            }
            break;
        // Opens the extra menu. If voice mode was active, it first switches back to the text row,
        // then hides the keyboard.
        case R.id.btn_open:
            footerBottomLayout.setVisibility(View.VISIBLE);
            footerMenuLayout.setVisibility(View.VISIBLE);
            faceLayout.setVisibility(View.GONE);
            openMenuButton.setVisibility(View.GONE);
            closeMenuButton.setVisibility(View.VISIBLE);
            if (voiceSendButton.getVisibility() == View.VISIBLE) {
                messageEdit.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
                voiceSendButton.setVisibility(View.GONE);
                voiceButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
            }
            inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
            break;
        case R.id.btn_close:
            footerBottomLayout.setVisibility(View.GONE);
            footerMenuLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.GONE);
            openMenuButton.setVisibility(View.VISIBLE);
            closeMenuButton.setVisibility(View.GONE);
            break;
        // The text is trimmed before sending, so input made only of spaces arrives empty and
        // nothing is sent.
        case R.id.btn_send_message:
            sendTextMessage(messageEdit.getText().toString().trim());
            break;
        // Replaces the menu with the emoji panel inside the footer that is already open.
        case R.id.btn_face:
            footerMenuLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.VISIBLE);
            break;
        // Starts the image picker with imagenum 0 and imagemax 6. Its result comes back under
        // request code 106.
        case R.id.btn_picture:
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(UserChatActivity2.this, ImgFileListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("imagenum", 0);
                bundle.putInt("imagemax", 6);
                intent.putExtras(bundle);
                startActivityForResult(intent, 106);
            } else {
                ToastUtil.showToast(this, getString(R.string.sdcard_error));
            }
            break;
        case R.id.btn_camera:
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                openCamera();
            } else {
                ToastUtil.showToast(this, getString(R.string.sdcard_error));
            }
            break;
        // Closes and forgets any gift dialog that is showing, then always opens a new one for this
        // partner, passing the static instance.
        case R.id.btn_gift:
            if (ChatGiftDialog.instance != null && ChatGiftDialog.instance.isShowing()) {
                ChatGiftDialog.instance.dismiss();
            }
            ChatGiftDialog.instance = null;
            if (ChatGiftDialog.instance == null || !ChatGiftDialog.instance.isShowing()) {
                new ChatGiftDialog(UserChatActivity2.this, targetUserId, nickname, userConfig, UserChatActivity2.instance).show();
            }
            break;
        // Opens the partner's profile screen with the id, nickname and avatar resolved in
        // onCreate.
        case R.id.btn_userinfo:
            Intent intent = new Intent(this,ChatUserInfoActivity.class);
            intent.putExtra("USER_ID",targetUserId);
            intent.putExtra("NICKNAME",nickname);
            intent.putExtra("HEAD_ICON_URL",headIconUrl);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    /**
     * Returning true on ACTION_DOWN matters here. A view that does not consume the down event
     * receives none of the later events of that gesture, so the release that stops recording would
     * never arrive.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean bRet = false;
        switch (v.getId()) {
        case R.id.btn_send_voice:
            // Returning false while locked leaves the press unconsumed, so the rest of the gesture
            // is not delivered here either.
            if (voiceInputLocked) {
                return false;
            }

            switch (event.getAction()) {
            // Playback is stopped, and the indicator and 60-second countdown start, before the
            // recorder does; startRecording stops playback a second time.
            case MotionEvent.ACTION_DOWN:
                Log.d("UserChatActivity", "按下录音");
                recording = true;
                chatAdapter.stopPlayback();
                showRecordState();
                startCountdown();
                startRecording();
                bRet = true;
                break;
            // Release, cancel and outside touch all end the recording the same way. stopRecord is
            // skipped only when recordCancelled is set, and the flag is cleared for the next
            // gesture.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("UserChatActivity", "action_outside");
                hideRecordState();
                cancelCountdown();
                if (!recordCancelled) {
                    recordService.stopRecord();
                }
                recordCancelled = false;
                recording = false;
                bRet = true;
                break;
            default:
                bRet = true;
                break;
            }
            break;
        default:
            bRet = true;
        }

        return bRet;
    }

    /**
     * Binds the footer and recording views and sets their listeners. The cast of the state image's
     * background to AnimationDrawable fails with ClassCastException unless the layout gives that
     * image an animation-list background.
     */
    private void initViews() {
        initTitleBar();

        userInfoButton = (ImageButton) findViewById(R.id.btn_userinfo);
        userInfoButton.setVisibility(View.VISIBLE);
        ImageLoaderUtils.displayImage(headIconUrl, userInfoButton, DisplayOptions.girlVoiceOptions());
        userInfoButton.setOnClickListener(this);

        voiceButton = (Button) findViewById(R.id.btn_voice);
        keyboardButton = (Button) findViewById(R.id.btn_keyboard);
        openMenuButton = (Button) findViewById(R.id.btn_open);
        closeMenuButton = (Button) findViewById(R.id.btn_close);
        messageEdit = (EditText) findViewById(R.id.edit_message);
        voiceSendButton = (Button) findViewById(R.id.btn_send_voice);
        sendButton = (Button) findViewById(R.id.btn_send_message);
        footerBottomLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_bottom);
        footerMenuLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_menu);
        faceButton = (Button) findViewById(R.id.btn_face);
        pictureButton = (Button) findViewById(R.id.btn_picture);
        cameraButton = (Button) findViewById(R.id.btn_camera);
        faceLayout = (FaceRelativeLayout) findViewById(R.id.faceRelativeLayout);

        faceLayout.setOnCorpusSelectedListener(new FaceSelectListener(this));

        voiceButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        openMenuButton.setOnClickListener(this);
        closeMenuButton.setOnClickListener(this);
        messageEdit.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        voiceSendButton.setOnTouchListener(this);
        giftButton = (Button) findViewById(R.id.btn_gift);
        giftButton.setOnClickListener(this);

        voiceStateImage = (ImageView) findViewById(R.id.iv_talk_single_state);
        voiceAnimation = (AnimationDrawable) voiceStateImage.getBackground();
        recordVoiceStateLayout = (LinearLayout) findViewById(R.id.layout_record_voice_state);
        recordTimeText = (TextView) findViewById(R.id.txt_record_time);

        messageEdit.setOnLongClickListener(new MessageLongClickListener(this));

    }

    /**
     * The title is the resolved nickname. Concatenating with an empty string turns a null nickname
     * into the text "null" instead of throwing.
     */
    private void initTitleBar() {
        MyTitlebarView titleView = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
        String nick = nickname;
        titleView.setTitle(""+nick);
        titleView.setLeftIcon(R.drawable.btn_back_n);
        titleView.setBackListener(new UserChat2BackListener(this));
    }
    /**
     * 粘贴
     * @param  textView  当前界面中的中哪一个控件。
     */
    void showPastePopup(View textView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.paste_popwindow, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // On older platform versions, setOutsideTouchable only closes the popup on outside taps
        // when a background drawable is set. Making it focusable also lets it take the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        Button paste = (Button) contentView.findViewById(R.id.btn_paste);
        paste.setOnClickListener(new UserChat2InsertClickListener(this, popupWindow));
        // 处理popWindow 显示内容
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 1.得到contentView的大小 ，为了测量其宽高来调整一些位置，显示的时候更美观
        int popHeight = contentView.getMeasuredHeight();
        // Measuring with UNSPECIFIED gives the content's natural size before the popup is shown,
        // which the placement below needs.
        int popWidth = contentView.getMeasuredWidth();
        // 2.得到控件在屏幕中的位置 x,y 坐标
        int[] location = new int[2];
        textView.getLocationOnScreen(location);// 获得改控件在屏幕中的位置
        // 3.绘制PopupWindow
        int startX = location[0]; // 获得x 坐标
        int startY = location[1]; // 获得y坐标
        // Centres the popup horizontally over the view and places its bottom edge at the view's
        // top. Example: a view at x=100, y=500 with width 200 and a popup of 80 by 40 gives x =
        // 100 + 100 - 40 = 160 and y = 500 - 40 = 460.
        popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, startX + textView.getWidth() / 2 - popWidth / 2, startY - popHeight);

    }


    private void showRecordState() {
        recordVoiceStateLayout.setVisibility(View.VISIBLE);
        voiceAnimation.start();
    }

    /**
     * Hides the recording indicator and stops its frame animation along with it.
     */
    final void hideRecordState() {
        recordVoiceStateLayout.setVisibility(View.GONE);
        voiceAnimation.stop();
    }

    /**
     * Can be called when nothing is scheduled. A timer or task that is not null is cancelled and
     * set to null, so the next startCountdown builds new ones.
     */
    final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * It always cancels first, so the null checks below always create a new Timer and task. The
     * task runs at once and then every second.
     */
    private void startCountdown() {
        cancelCountdown();
        // 60 * 1000 / 1000 evaluates to 60 seconds.
        secondsLeft = (int) (60 * 1000 / 1000); // 总时长60秒
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new UserChat2PollTask(this);
        }
        countdownTimer.schedule(countdownTask, 0, (int) (1 * 1000)); // 立刻执行，间隔1s执行一次
    }

    /**
     * Shows the remaining seconds followed by the localized "second" string, and it changes views,
     * so it must run on the main thread. At 0 or below it does the same teardown as releasing the
     * voice button, except that recording stays true until the finger is lifted.
     */
    void updateRecordTime(int seconds) {
        recordTimeText.setText(seconds + getResources().getString(R.string.second));
        if (seconds <= 0) {
            hideRecordState();
            cancelCountdown();
            if (!recordCancelled) {
                recordService.stopRecord();
            }
            recordCancelled = false;
            recordVoiceStateLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        // Loads the first page (pageSize items at offset 0) before attaching the scroll listener
        // that asks for more.
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        QueryUserInfo myInfo = userConfig.getUserInfo();
        // userConfig.getUserInfo() is not null here, because onCreate finishes early when it is.
        chatAdapter = new ChatAdapter(getContext(),messages,headIconUrl,nickname,myInfo.getIconUrl(),myInfo.getNickName());
        recyclerView.setAdapter(chatAdapter);
        loadHistory(pageSize, 0);
        recyclerView.setOnScrollListener(new RecyclerViewScrollListener(recyclerView, new UserChat2LoadMoreListener(this)));
    }

    /**
     * A running query takes priority, so a new request made meanwhile is dropped. A task still
     * pending is cancelled, and the PENDING case falls through to default, so both that case and a
     * finished task reach the new task below.
     */
    final void loadHistory(int limit, int offset) {
        if (historyLoadTask != null) {
            switch (historyLoadTask.getStatus()) {
            case RUNNING:
                return;
            case PENDING:
                historyLoadTask.cancel(false);
            default:
            }
        }
        historyLoadTask = new HistoryLoadTask(limit,offset);
        historyLoadTask.execute();
    }

    public void onImChatDelFriendNotifyMainThread(ImChatDelFriendNotify resp){
        // Closes the screen when the removed friend is the partner being chatted with.
        if(resp.getUserInfo().getUserId() == targetUserId){
            finish();
        }
    }

    /**
     * This runs on the main thread, like the send paths that share the list and the separator flag.
     */
    public void onImChatP2PNotifyMainThread(ImChatP2PNotify resp){
        Log.d("UserChatActivity",resp.toString());

        // Only data type 0 is handled; other types are ignored. The received message itself is not
        // added to the list here. This path only adds the time separator, updates the stored
        // session summary and, for other senders, notifies the session list.
        if(resp.getData().getType() == (byte)0){
            synchronized (this) {
                try {
                    // The summary uses the localized photo label for property 0, the voice label
                    // for property 1, and the raw text otherwise.
                    int msgType = resp.getData().getProperty();
                    String strContent = "";
                    if (msgType == 0) {
                        strContent = getString(R.string.photo);
                    } else if (msgType == 1) {
                        strContent = getString(R.string.voice);
                    } else {
                        strContent = resp.getData().getText();
                    }

                    // The separator is added only for messages from the current partner. It is
                    // stored through MessageStore, whereas the send paths use
                    // ChatDbUtil.insertMessage.
                    if (firstMessagePending && resp.getSourceId().equals(targetUserId)) {
                        firstMessagePending = false;
                        MessageItem message = new MessageItem();
                        message.setFenberixId(userConfig.getFenberixId());
                        message.setUserId(resp.getSourceId());
                        message.setTargetId(resp.getTargetId());
                        message.setSourceId(resp.getSourceId());
                        message.setType(MSG_TYPE_TIME);
                        message.setTime(System.currentTimeMillis());
                        message.setIndexId(resp.getCloudId());
                        message.setMsg_type(0);
                        addMessage(message);
                        chatAdapter.notifyDataSetChanged();
                        MessageStore.getInstance().saveMessage(this,message);
                    }

                    //保存聊天数据到本地
                    int type = resp.getData().getType() == GAMEMSG ? 20 : 9;
                    String extra = "";
                    // The last argument is 0 when the sender is the open conversation's partner
                    // and 1 otherwise.
                    ChatDbUtil.saveSession(this,userConfig.getFenberixId(),resp.getSourceId(),type,
                            resp.getData().getSource().getNickName(), (byte)1, resp.getData().getSource().getHeadIco(),
                            System.currentTimeMillis(), strContent, extra,
                            (resp.getSourceId().equals(targetUserId) ? 0 : 1));


                    // A message from someone else only refreshes the session list. The event
                    // content is the prefix string, then the sender's nickname, a colon and the
                    // summary.
                    if(!resp.getSourceId().equals(targetUserId)){
                        //修改消息列表数据
                        MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent();
                        messageNotifyEvent.setMsgContent(getString(R.string.chat_under_the_table)
                                + resp.getData().getSource().getNickName() + ":" + strContent);
                        messageNotifyEvent.setFenberixId(resp.getSourceId());
                        messageNotifyEvent.setNickname(resp.getData().getSource().getNickName());
                        messageNotifyEvent.setType(9);
                        messageNotifyEvent.setIcon(resp.getData().getSource().getHeadIco());
                        EventBus.getDefault().post(messageNotifyEvent);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The Async suffix makes EventBus call this off the main thread, so the item is passed to
     * messageHandler with what = 1 instead of changing the list or adapter here. Only items whose
     * sourceId equals the partner id are passed on.
     */
    public void onMessageItemAsync(MessageItem item){
        if(item.getSourceId() == targetUserId.longValue()){
            Message message = messageHandler.obtainMessage();
            message.obj = item;
            message.what = 1;
            message.sendToTarget();
        }
    }

    public void onImChatPushUserRespMainThread(ImChatPushUserResp resp){
        Log.i("UserChatActivity", "ImChatPushUserResp: " + resp);
    }

    public void onUserGiveGiftRespMainThread(UserGiveGiftResp resp) {
        List<String> list = new ArrayList<>();
        //系统异常
        if(!AppConstants.CODE_SUCCESS.equals(resp.getResultCode())){
            ToastUtil.showToast(UserChatActivity2.instance, resp.getResultMsg());
            return;
        }

        if (resp.getResult() == AppConstants.CODE_SUCCESS) {
            // Goods type "2" also adds a gift line to the chat, such as 3个 followed by the goods
            // name for three items.
            if(resp.getGoodsType().equals("2")){
                ToastUtil.showToast(UserChatActivity2.instance, TextUtil.getString(R.string.send_gift_success));
                sendGiftMessage(resp.getGoodsItems()+"个" + resp.getGoodsName());
            }
            list.clear();
            list.add("1");
            // Asks for the user's currency again with the one-element list ["1"].
            UserLogic.queryUserCurrency(userConfig.getFenberixId(),list);
        } else {
            //需要充值
            showConfirmDialog(resp.getMsg());
        }
    }

    /**
     * The dialog's confirm action is handled by UserChat2RechargeListener.
     */
    private void showConfirmDialog(String msg) {
        new DoubleButtonDialog(UserChatActivity2.this, msg,
                TextUtil.getString(R.string.cancel),
                TextUtil.getString(R.string.confirm), new UserChat2RechargeListener(this)).show();
    }

    /**
     * Follows the same steps as sendTextMessage but with item type 4 and no scroll to the new
     * item. It also clears messageEdit.
     */
    private void sendGiftMessage(String giftInfo){
        if (!CharSequenceUtil.isEmpty(giftInfo)) {
            if ("".equals(giftInfo.trim())) {
                ToastUtil.showToast(this, getString(R.string.not_trim));
            } else if(userConfig.getFenberixId() != 0){
                messageEdit.setText("");
                //本地写入聊天数据
                ChatDbUtil.saveSession(this,userConfig.getFenberixId(),targetUserId,9,
                        nickname,currentUser.getSex().byteValue(),headIconUrl,
                        System.currentTimeMillis(),giftInfo,"",0);

                if (firstMessagePending) {
                    firstMessagePending = false;
                    MessageItem message = new MessageItem();
                    message.setFenberixId(currentUser.getFenberixId());
                    message.setUserId(targetUserId);
                    message.setTargetId(targetUserId);
                    message.setSourceId(currentUser.getFenberixId());
                    message.setType(MSG_TYPE_TIME);
                    message.setTime(System.currentTimeMillis());
                    message.setMsg_type(0);
                    addMessage(message);
                    ChatDbUtil.insertMessage(this,message);
                }
                MessageItem item = new MessageItem();
                item.setFenberixId(currentUser.getFenberixId());
                item.setUserId(targetUserId);
                item.setSourceId(currentUser.getFenberixId());
                item.setTargetId(targetUserId);
                item.setType(4);
                item.setText(giftInfo);
                item.setReadState(1);
                item.setSendState(0);
                item.setTime(System.currentTimeMillis());
                item.setUnique(UuidUtil.generateUuid());
                item.setMsg_type(0);
                this.addMessage(item);
                EventBus.getDefault().post(new SendMessageEvent(item));
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the pending item by the UUID stored with setUnique. A failed result reads the id from
     * getUuid() and sets sendState 2; a success reads getUnique() and sets sendState 1. Matching
     * items are changed in place, and the adapter is refreshed once after the loop.
     */
    public void onImChatP2PRespMainThread(ImChatP2PResp resp) {
        Log.d("UserChatActivity", resp.toString() + resp.getUuid());
        if(!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)){
            String uuid = resp.getUuid();
            for(MessageItem item : messages){
                if(CharSequenceUtil.equals((CharSequence) uuid,(CharSequence) item.getUnique())){
                    int i = messages.indexOf(item);
                    MessageItem u = messages.get(i);
                    u.setSendState(2);
                    messages.set(i,u);
                }
            }
            chatAdapter.notifyDataSetChanged();
        }else{
            //发送成功
            String uuid = resp.getUnique();
            for(MessageItem item : messages){
                if(CharSequenceUtil.equals((CharSequence) uuid,(CharSequence) item.getUnique())){
                    int i = messages.indexOf(item);
                    MessageItem u = messages.get(i);
                    u.setSendState(1);
                    messages.set(i,u);
                }
            }
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }

    /**
     * Only the idle state updates the flag. Example: with 30 items, a last visible position of 29
     * sets scrolledToBottom to true, and a position of 25 sets it to false.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case SCROLL_STATE_IDLE:
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                if (!scrolledToBottom) {
                    scrolledToBottom = true;
                }
            } else {
                if (scrolledToBottom) {
                    scrolledToBottom = false;
                }
            }
            break;
        default:
        }
    }
    
    
    
    
    /**
     * Returns null when external storage is not mounted, because cameraDir then stays empty. The
     * file name uses the current time to the second, so two captures in the same second get the
     * same path. curPhotoPath is set before returning; the file itself is not created here.
     */
    private File createCameraFile()  throws IOException{
        File file = null;
        String cameraDir = "";
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	// 系统相机存储地址
        	cameraDir = ConfigManager.getInstance().getStorageDir() + "/Camera/";
        	File dir = new File(cameraDir);
        	if (!dir.exists()) {
        		dir.mkdirs();
        	}
        }

        if (CharSequenceUtil.isEmpty(cameraDir)) {
        	return file;
        }
        
        // 照片名称 - 根据系统当前的时间生成
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String photoName = "yaya_" + dateFormat.format(new Date()) + ".jpg";
        
        curPhotoPath = cameraDir + photoName;
        //file为相片在系统当中的地址 - 命名
		file = new File(cameraDir, photoName);
        return file;
    }
    
    /**
     * Continues only when some app can handle the capture intent. The camera writes into the file
     * from createCameraFile, and onActivityResult picks it up under request code 1.
     */
    private void openCamera(){
        //系统自带Camera
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(intent.resolveActivity(getPackageManager()) != null){
            File cameraFile = null;
            try {
                cameraFile = createCameraFile();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast(this,getString(R.string.sdcard_error));
            }
            if(cameraFile != null){
                intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(cameraFile));
                //startActivityForResult的参数，标示开启Camera
                startActivityForResult(intent,1);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("UserChatActivity", "requestCode = " + requestCode + "::: resultCode=" +resultCode+ "::: data = " + data);
        // Picker results need data to carry the file list. Camera results are matched only on the
        // request code and a non-cancelled result, because the image is at curPhotoPath.
        if(requestCode == 106 && data != null){ //传递进来的文件
            handlePickedFiles(requestCode, resultCode, data);
        } else if (requestCode == 1 && resultCode != RESULT_CANCELED) {
        	sendPhotoMessage(curPhotoPath);
        }
    }

    /**
     * Sends each path from the picker's "files" list as a separate photo message, in list order.
     */
    private void handlePickedFiles(final int requestCode, final int resultCode, final Intent data) {
        Bundle bundle = data.getExtras();
        @SuppressWarnings("unchecked")
        List<String> files = (List<String>) bundle.getStringArrayList("files");
        Log.d("UserChatActivity", "files = " + files.toString());
        for(String temp : files){
            sendPhotoMessage(temp);
        }
    }

    /**
     * Sends only when the text is non-empty and the logged-in id is not 0. Steps in order: clear
     * the box, update the session summary, add the separator if still pending, add the item with a
     * new UUID and sendState 0, post SendMessageEvent, then refresh and scroll to the end.
     * onImChatP2PRespMainThread later uses that UUID to find this item.
     */
    private void sendTextMessage(String input) {
        if (!CharSequenceUtil.isEmpty(input)) {
            if ("".equals(input.trim())) {
                ToastUtil.showToast(this,getString(R.string.not_trim));
            } else if(userConfig.getFenberixId() != 0){
                messageEdit.setText("");
                //本地写入聊天数据
                // 本地更新MessageInfo
                ChatDbUtil.saveSession(this,userConfig.getFenberixId(),targetUserId,9,
                        nickname,currentUser.getSex().byteValue(),headIconUrl,
                        System.currentTimeMillis(),input,"",0);

                // 若是第一次发起会话，更新会话时间列表
                if (firstMessagePending) {
                    firstMessagePending = false;
                    // 本地插入时间显示
                    MessageItem message = new MessageItem();
                    message.setFenberixId(currentUser.getFenberixId());
                    message.setUserId(targetUserId);
                    message.setTargetId(targetUserId);
                    message.setSourceId(currentUser.getFenberixId());
                    message.setType(MSG_TYPE_TIME);
                    message.setTime(System.currentTimeMillis());
                    message.setMsg_type(0);
                    addMessage(message);
                    ChatDbUtil.insertMessage(this,message);
                }
                // 端上消息，并进行发送
                MessageItem item = new MessageItem();
                item.setFenberixId(currentUser.getFenberixId());
                item.setUserId(targetUserId);
                item.setSourceId(currentUser.getFenberixId());
                item.setTargetId(targetUserId);
                item.setType(2);
                item.setText(input);
                item.setReadState(1);
                item.setSendState(0);
                item.setTime(System.currentTimeMillis());
                item.setUnique(UuidUtil.generateUuid());
                item.setMsg_type(0);
                this.addMessage(item);
                EventBus.getDefault().post(new SendMessageEvent(item));
                chatAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        }
    }

    
    /**
     * Unlike sendTextMessage, this checks neither for empty input nor for a logged-in id. The text
     * field packs the path and aspect ratio as local|path|ratio, for example local|/x/a.jpg|0.75.
     * The session summary stores the localized photo label instead of the path.
     */
    private void sendPhotoMessage(String picturePath) {
        if (firstMessagePending) {
            firstMessagePending = false;
            MessageItem message = new MessageItem();
            message.setFenberixId(currentUser.getFenberixId());
            message.setUserId(targetUserId);
            message.setTargetId(targetUserId);
            message.setSourceId(currentUser.getFenberixId());
            message.setType(MSG_TYPE_TIME);
            message.setTime(System.currentTimeMillis());
            message.setMsg_type(0);
            this.addMessage(message);
            ChatDbUtil.insertMessage(UserChatActivity2.this,message);
        }

        float ratio = ImageUtil.getAspectRatio(picturePath);

        MessageItem item = new MessageItem();
        item.setFenberixId(userConfig.getFenberixId());
        item.setUserId(targetUserId);
        item.setTargetId(targetUserId);
        item.setSourceId(userConfig.getFenberixId());
        item.setType(0);
        item.setText("local" + "|" + picturePath + "|" + ratio);
        item.setReadState(1);
        item.setSendState(0);
        item.setTime(System.currentTimeMillis());
        item.setUnique(UuidUtil.generateUuid());
        item.setMsg_type(0);
        this.addMessage(item);
        chatAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messages.size() - 1);
        EventBus.getDefault().post(new SendMessageEvent(item));

        String photoText = getResources().getString(R.string.photo);
        ChatDbUtil.saveSession(this,userConfig.getFenberixId(),targetUserId,9,
                nickname,currentUser.getSex().byteValue(),headIconUrl,
                System.currentTimeMillis(),photoText,"",0);
    }

    /**
     * Adds the separator if still pending and stops playback before starting the recorder. The
     * finished recording goes to RecordCompleteListener rather than being handled here.
     */
    private void startRecording() {
        if (firstMessagePending) {
            firstMessagePending = false;
            MessageItem message = new MessageItem();
            message.setFenberixId(currentUser.getFenberixId());
            message.setUserId(targetUserId);
            message.setTargetId(targetUserId);
            message.setSourceId(currentUser.getFenberixId());
            message.setType(MSG_TYPE_TIME);
            message.setTime(System.currentTimeMillis());
            message.setMsg_type(0);
            this.addMessage(message);
            ChatDbUtil.insertMessage(UserChatActivity2.this,message);
        }
        chatAdapter.stopPlayback();
        
        recordService.startRecord(new RecordCompleteListener(this), 1 , 1000, 60000);
        
    }

    /**
     * Adds to the end without notifying the adapter; callers refresh chatAdapter themselves.
     */
    void addMessage(MessageItem m) {
        messages.add(m);
    }

    /**
     * Finishes the screen as soon as the partner's id is found among the blacklisted ids. The size
     * check only skips the loop for an empty list.
     */
    public void onImChatBlacklistNotifyMainThread(ImChatBlacklistNotify notify) {
        if (notify.getBlackListId().size() != 0) {
            for (Long id : notify.getBlackListId()) {
                if (!id.equals(targetUserId)) {
                    continue;
                }
                showToast(R.string.black_list_to);
                finish();
                break;
            }
        }
    }


    /**
     * Queries one page on a worker thread and merges it on the main thread in onPostExecute. Each
     * task's limit and offset are set in the constructor.
     */
    private class HistoryLoadTask extends AsyncTask<Void,Void,List<MessageItem>>{

        private int offset;
        private int limit;

        public HistoryLoadTask(int limit,int offset) {
            this.offset = offset;
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MessageItem> doInBackground(Void... params) {
            return queryHistory(params);
        }

        @Override
        protected void onPostExecute(List<MessageItem> items) {
            showHistory(items);
        }

        /**
         * Runs on the worker thread, so it must not touch views or the messages list. The empty
         * list created first is replaced by the query result.
         */
        protected List<MessageItem> queryHistory(Void... p) {
            List<MessageItem> messageItems = new ArrayList<>();
            messageItems = ChatDbUtil.getMessages(UserChatActivity2.this,userConfig.getFenberixId(),targetUserId,limit,offset,0);
            return messageItems;
        }

        /**
         * Runs on the main thread and clears historyLoading first, whatever the page size.
         */
        protected void showHistory(List<MessageItem> messageItems) {
            historyLoading = false;
            if(messageItems.size() > 0){
                //保存最后一个可视Item
                int lastPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                for (int i = 0; i < messageItems.size(); i++) {
                    // Each returned item is inserted at index 0 in turn, so a page [a, b, c] ends
                    // up as c, b, a ahead of the existing items.
                    messages.add(0, messageItems.get(i));
                }
                chatAdapter.notifyDataSetChanged();
                // The first page (list no larger than limit) jumps to the newest item; later pages
                // keep the view near what was visible. Example: limit 10, last visible position 3
                // and 10 new items give a scroll to 3 + 10 - 1 = 12.
                if(messages.size() <= limit){
                    recyclerView.scrollToPosition(messages.size()-1);
                }else{
                    recyclerView.scrollToPosition(lastPosition + messageItems.size() - 1);
                }
                // A page shorter than limit, or an empty one below, marks history as exhausted.
                if (messageItems.size() < limit) {
                    historyExhausted = true;
                }
            }else{
                historyExhausted = true;
            }
        }
    }

}
