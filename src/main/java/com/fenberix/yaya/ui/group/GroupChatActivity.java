/*
 * Shows one group's chat, chosen by the "groupId" intent extra. The screen is backed by
 * messageItems, a LinkedList that is shared with GroupChatAdapter. History pages come from
 * ChatDbUtil through LoadHistoryTask and are pushed onto the front of the list. Outgoing text and
 * image messages are appended with send state 0 and handed off as SendGroupMessageEvent, then set
 * to 1 or 2 when an ImChatGroupResp with a matching id arrives. EventBus handlers registered in
 * onCreate take incoming pushes and close the screen on group destroy, quit or kick. Sending reads
 * groupInfo and myGroupNickname, which are loaded in onResume, so onResume must have run before
 * any send; push-to-talk recording is bounded by a Timer-driven 60-second countdown.
 */
package com.fenberix.yaya.ui.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupChatAdapter;
import com.fenberix.yaya.ui.bar.ImgFileListActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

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

public class GroupChatActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        AbsListView.OnScrollListener {
    static final String TAG = GroupChatActivity.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the live screen; it is
     * null while no instance exists.
     */
    public static GroupChatActivity instance = null;
    /**
     * True from onCreate and every onResume until the next onPause, telling other code whether
     * this chat is on screen.
     */
    public static boolean isForeground = false;
    Long groupId = 0L;
    /**
     * Passed as the second argument of the first loadHistory call; it stays 0 in the code here.
     */
    int historyOffset = 0;
    /**
     * Ensures that only the first message sent or received in this group during this instance's
     * life gets a type-3 time item; nothing here sets it back to true.
     */
    private boolean showTimeHeader = true;
    /**
     * Mirrors the list's transcript mode, so onScrollStateChanged calls setTranscriptMode only
     * when the mode actually has to change.
     */
    private boolean autoScrollEnabled = true;
    /**
     * While true, the voice button's touch events return false and no recording starts.
     */
    private boolean isVoiceLocked = false;
    /**
     * When true, the finger-up path and the countdown-end path skip stopRecord; both reset it to
     * false afterwards so the next press starts clean.
     */
    private boolean recordStopped = false;
    /**
     * One player is shared with GroupChatAdapter; it is stopped on pause and before a new
     * recording starts, so a recording does not begin over running playback.
     */
    private AudioAmrFilePlayService playService = new AudioAmrFilePlayService();
    int countdownSeconds = 0;
    Handler dispatchHandler = new GroupChatCountdownHandler(this);
    public static String GROUP_ID_KEY = "groupId";
    /**
     * Holds the most recent history task, so loadHistory can see whether a load is still running
     * or pending.
     */
    private LoadHistoryTask loadTask = null;

    QueryUserInfo currentUser;
    GroupInfo groupInfo;
    /**
     * The user's alias inside this group, read again on every onResume; sendTextMessage falls back
     * to the account nickname when it is empty.
     */
    String myGroupNickname;

    private Button backButton;
    private ImageButton userInfoButton;
    private TextView titleText;
    private Button voiceButton;
    private Button keyboardButton;
    private Button openButton;
    private Button closeButton;
    EditText messageEdit;
    private Button voiceSendButton;
    private Button sendButton;

    private LinearLayout footerBottomLayout;
    private LinearLayout footerMenuLayout;
    private Button faceButton;
    private Button pictureButton;
    private Button cameraButton;
    private FaceRelativeLayout faceLayout;

    private ImageView talkStateImage;
    private AnimationDrawable recordAnimation;
    private LinearLayout recordStateLayout;
    private TextView recordTimeText;
    private Timer countdownTimer;
    private TimerTask countdownTask;

    InputMethodManager inputManager;
    PullToRefreshListView listView;

    /**
     * Ordered oldest first: history pages are added at the front, while new sends and time items
     * go at the end. It is changed from onPostExecute, the MainThread event handlers and click
     * paths.
     */
    LinkedList<GroupMessageItem> messageItems;
    GroupChatAdapter messageAdapter;

    private AudioAmrFileRecordService recordService;

    /**
     * Used as the first argument of the initial loadHistory call in initList.
     */
    static int PAGE_SIZE = 10;

    /**
     * Written by createImageFile before the camera starts and read back in onActivityResult for
     * request code 1, which takes no path from the returned intent.
     */
    String cameraImagePath;

    /**
     * The static flags are set first, then the EventBus handlers are registered, then the group id
     * is read and the views and list are built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_chat_activity);
        isForeground = true;
        instance = this;
        currentUser = loginSession.getUserInfo();
        // Each name passed to register is the start of a handler method below; the MainThread or
        // Async ending on that method selects the thread it is called on.
        EventBus.getDefault().register(this, "onGroupMsgNotify");
        EventBus.getDefault().register(this, "onImChatGroupResp");
        EventBus.getDefault().register(this, "onGroupDestroyResp");
        EventBus.getDefault().register(this, "onGroupQuitResp");
        EventBus.getDefault().register(this, "onGroupKickNotify");
        EventBus.getDefault().register(this, "onGroupMessageItem");

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, groupId stays 0, and every database query and event filter below
            // then uses 0.
            groupId = intent.getLongExtra(GROUP_ID_KEY, 0L);
        }
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        recordService = new AudioAmrFileRecordService();
        // initViews must run before initList, because the history load started there ends in
        // appendMessages, which touches listView, and the scroll listener uses messageEdit.
        initViews();
        initList();
    }

    /**
     * Leaving the screen stops voice playback and clears the unread count for this group. The
     * count is cleared under conversation type 7, the value every group session call in this class
     * uses.
     */
    @Override
    protected void onPause() {
        super.onPause();

        isForeground = false;
        if (playService.isPlaying()) {
            playService.stopAudio();
        }
        // 设置消息已读
        ChatDbUtil.clearUnreadCount(currentUser.getFenberixId(), groupId, 7);
    }

    @Override
    protected void onDestroy() {
        // Only the static reference is cleared here; isForeground was already reset in onPause.
        super.onDestroy();
        instance = null;
    }

    /**
     * Group info and the user's own alias are reloaded on every resume, so a name or alias changed
     * in GroupInfoActivity shows in the title and applies to later sends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        groupInfo = ChatDbUtil.queryGroupInfo(currentUser.getFenberixId(), groupId);

        // 查询群昵称
        myGroupNickname = ChatDbUtil.getGroupUserAlias(loginSession.getFenberixId(), groupId,
                loginSession.getFenberixId());
        titleText.setText(groupInfo.getName());
        isForeground = true;
    }

    @Override
    public void onClick(View v) {
        // The footer switches between text mode (the edit field and send button) and voice mode
        // (the hold-to-talk button), above a panel area that holds either the menu or the face
        // grid. The cases below toggle these views so that only one input mode is visible.
        switch (v.getId()) {
        case R.id.btn_back:
            // The soft keyboard is hidden before finishing so it does not stay up over the
            // previous screen.
            if (messageEdit != null) {
                InputUtil.hideSoftInput(messageEdit);
            }
            finish();
            break;
        // Switching to voice mode also collapses the panel area and hides the soft keyboard, since
        // no text field remains visible.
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
                openButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);

            }
            inputManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
            break;
        case R.id.btn_keyboard:
            messageEdit.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            voiceSendButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.VISIBLE);
            keyboardButton.setVisibility(View.GONE);
            break;
        // Tapping the text field closes any open panel, so the keyboard and a panel are not shown
        // together.
        case R.id.edit_message:
            if (footerBottomLayout.getVisibility() == View.VISIBLE) {
                footerBottomLayout.setVisibility(View.GONE);
                footerMenuLayout.setVisibility(View.GONE);
                faceLayout.setVisibility(View.GONE);
                openButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }
            break;
        // Opening the menu forces text mode back if voice mode was active, and hides the keyboard
        // so it does not cover the panel.
        case R.id.btn_open:
            footerBottomLayout.setVisibility(View.VISIBLE);
            footerMenuLayout.setVisibility(View.VISIBLE);
            faceLayout.setVisibility(View.GONE);
            openButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            if (voiceSendButton.getVisibility() == View.VISIBLE) {
                messageEdit.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
                voiceSendButton.setVisibility(View.GONE);
                voiceButton.setVisibility(View.VISIBLE);
                keyboardButton.setVisibility(View.GONE);
            }
            inputManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
            break;
        case R.id.btn_close:
            footerBottomLayout.setVisibility(View.GONE);
            footerMenuLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.GONE);
            openButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            break;
            
        case R.id.btn_send_message:
            // 文本消息发送
            String msg_content = messageEdit.getText().toString().trim();
            sendTextMessage(msg_content);
            break;
        case R.id.btn_face:
            footerMenuLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.btn_picture:
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                Intent imageIntent = new Intent(this, ImgFileListActivity.class);
                // The picker receives this activity's own "imagenum" extra (0 when absent) and an
                // upper limit of 6 under "imagemax"; its result comes back as request code 106.
                int imageNum = getIntent().getIntExtra("imagenum", 0);
                imageIntent.putExtra("imagenum", imageNum);
                Bundle bundle = new Bundle();
                bundle.putInt("imagemax", 6);
                imageIntent.putExtras(bundle);
                startActivityForResult(imageIntent, 106);
            } else {
                ToastUtil.showToast(this, getString(R.string.sdcard_error));
            }
            break;
        case R.id.btn_camera:
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                // openCamera runs only when external storage is mounted, since the photo file is
                // created there.
                openCamera();
            } else {
                ToastUtil.showToast(this, getString(R.string.sdcard_error));
            }
            break;
        case R.id.btn_userinfo:
            Intent intent = new Intent(GroupChatActivity.this, GroupInfoActivity.class);
            // GroupInfoActivity receives the group id under the key "GROUPID", not under
            // GROUP_ID_KEY.
            intent.putExtra("GROUPID", groupId);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the voice button is handled: a press starts recording, and a release or cancel
        // stops it. The method returns true in every case except the locked one, so the touch
        // events are consumed.
        int action = event.getAction();
        switch (v.getId()) {
        case R.id.btn_send_voice:
            if (isVoiceLocked) {
                return false;
            }
            switch (action) {
            case MotionEvent.ACTION_DOWN: {
                startVoiceRecord();
                break;
            }

            // Release, cancel and outside touches all end the recording the same way that
            // updateCountdown does when the countdown reaches zero.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                hideRecordState();
                cancelCountdown();
                if (!recordStopped) {
                    recordService.stopRecord();
                }
                recordStopped = false;
                break;
            }
            default:
                break;
            }

            break;
        default:
            break;
        }
        return true;
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        userInfoButton = (ImageButton) findViewById(R.id.btn_userinfo);

        // "#00000000" has alpha 0, so the button background is fully transparent and only the
        // image resource shows.
        userInfoButton.setBackgroundColor(Color.parseColor("#00000000"));
        userInfoButton.setImageResource(R.drawable.btn_userinfo_bg);

        backButton.setOnClickListener(this);
        userInfoButton.setOnClickListener(this);
        voiceButton = (Button) findViewById(R.id.btn_voice);
        keyboardButton = (Button) findViewById(R.id.btn_keyboard);
        openButton = (Button) findViewById(R.id.btn_open);
        closeButton = (Button) findViewById(R.id.btn_close);
        messageEdit = (EditText) findViewById(R.id.edit_message);
        voiceSendButton = (Button) findViewById(R.id.btn_send_voice);
        sendButton = (Button) findViewById(R.id.btn_send_message);
        footerBottomLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_bottom);
        footerMenuLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_menu);
        faceButton = (Button) findViewById(R.id.btn_face);
        pictureButton = (Button) findViewById(R.id.btn_picture);
        cameraButton = (Button) findViewById(R.id.btn_camera);
        faceLayout = (FaceRelativeLayout) findViewById(R.id.faceRelativeLayout);
        faceLayout.setOnCorpusSelectedListener(new GroupChatFaceSelectListener(this));
        voiceButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        messageEdit.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        voiceSendButton.setOnTouchListener(this);
        talkStateImage = (ImageView) findViewById(R.id.iv_talk_single_state);
        // Setting the animation as the background and reading it back gives the AnimationDrawable
        // that startRecordAnim and hideRecordState start and stop; the cast only works if
        // R.anim.record is an animation list.
        talkStateImage.setBackgroundResource(R.anim.record);
        recordAnimation = (AnimationDrawable) talkStateImage.getBackground();
        recordStateLayout = (LinearLayout) findViewById(R.id.layout_record_voice_state);
        recordTimeText = (TextView) findViewById(R.id.txt_record_time);
        // A long press on the text field goes to GroupChatLongClickListener; showPastePopup is
        // package-visible so such helpers can open the paste popup.
        messageEdit.setOnLongClickListener(new GroupChatLongClickListener(this));
    }

    /**
     * 显示粘贴弹窗
     * 
     * @param anchor
     */
    void showPastePopup(View anchor) {
        View popup = LayoutInflater.from(this).inflate(R.layout.paste_popwindow, null);
        final PopupWindow popupWnd = new PopupWindow(popup, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWnd.setBackgroundDrawable(new BitmapDrawable());
        popupWnd.setOutsideTouchable(true);
        popupWnd.setFocusable(true);
        Button pasteButton = (Button) popup.findViewById(R.id.btn_paste);
        pasteButton.setOnClickListener(new GroupChatPopupClickListener(this, popupWnd));
        // measure(0, 0) measures with unspecified size limits, so the popup's natural width and
        // height are known before it is shown.
        popup.measure(0, 0);
        int popupWidth = popup.getMeasuredWidth();
        int popupHeight = popup.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the popup horizontally on the anchor and puts its bottom edge on the anchor's
        // top edge. For example, an anchor at screen point (100, 800) that is 400 wide, with a
        // popup of 120 by 60, gives x = 100 + 200 - 60 = 240 and y = 800 - 60 = 740.
        popupWnd.showAtLocation(anchor, 0, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1]
                - popupHeight);
    }

    private void initList() {
        listView = (PullToRefreshListView) findViewById(R.id.mListview);
        // Only a pull at the start of the list triggers the refresh listener set below; pulling at
        // the bottom does nothing.
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnScrollListener(this);

        messageItems = new LinkedList<GroupMessageItem>();
        messageAdapter = new GroupChatAdapter(this, messageItems, playService);
        listView.setAdapter(messageAdapter);
        // The first page loads as soon as the adapter is attached; later pages are requested
        // through GroupChatRefreshListener.
        loadHistory(PAGE_SIZE, historyOffset);
        listView.setOnRefreshListener(new GroupChatRefreshListener(this));
        ListView list_view = listView.getRefreshableView();
        // The touch listener goes on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        list_view.setOnTouchListener(new GroupChatTouchListener(this));
    }

    /**
     * 初始化录音状态的动画
     */
    private void startRecordAnim() {
        recordStateLayout.setVisibility(View.VISIBLE);
        recordAnimation.start();
    }

    /**
     * 隐藏录音状态的动画
     */
    final void hideRecordState() {
        recordStateLayout.setVisibility(View.GONE);
        recordAnimation.stop();
    }

    /**
     * 取消倒计时
     */
    final void cancelCountdown() {
        // Both references are nulled after cancelling, which makes this method safe to call
        // repeatedly and signals startCountdown to build fresh objects.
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
     * 开始倒计时
     */
    private void startCountdown() {
        // 录音限时60秒
        cancelCountdown();
        countdownSeconds = 60;
        // Because cancelCountdown has just nulled both fields, new objects are always created. A
        // cancelled java.util.Timer, or a TimerTask that was already scheduled, throws
        // IllegalStateException if it is scheduled again.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new GroupChatTimerTask(this);
        }
        // The first run is immediate and later runs come every 1000 ms on the Timer's own
        // background thread, so any view update from the task has to be passed to the main thread.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * 更新倒计时
     */
    void updateCountdown(int i) {
        // The label is the number followed by the "second" string, so 42 shows as "42" plus that
        // text.
        recordTimeText.setText(i + getResources().getString(R.string.second));
        // At zero or below, recording ends exactly as it does on a finger release, and the state
        // panel is hidden.
        if (i <= 0) {
            // 倒计时结束
            hideRecordState();
            cancelCountdown();
            if (!recordStopped) {
                recordService.stopRecord();
            }
            recordStopped = false;
            recordStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 从数据库中查询消息记录
     */
    private class LoadHistoryTask extends AsyncTask<Void, Void, List<GroupMessageItem>> {
        /**
         * Both values are fixed at construction, so each page request needs a new task, which
         * loadHistory creates.
         */
        private int count;
        private int startIndex;

        /**
         * The first constructor argument becomes startIndex and the second becomes count.
         */
        public LoadHistoryTask(int startIndex, int count) {
            this.count = count;
            this.startIndex = startIndex;
        }

        @Override
        protected List<GroupMessageItem> doInBackground(Void... params) {
            return queryMessages(params);
        }

        /**
         * Runs off the main thread through doInBackground. It passes count and then startIndex to
         * getGroupMessages; the empty ArrayList is replaced by whatever the query returns.
         */
        protected List<GroupMessageItem> queryMessages(Void... params) {
            List<GroupMessageItem> items = new ArrayList<GroupMessageItem>();

            items = ChatDbUtil.getGroupMessages(GroupChatActivity.this, loginSession.getFenberixId(), groupId,
                    count, startIndex);

            Log.d(TAG, "items:" + items);
            return items;
        }

        @Override
        protected void onPostExecute(List<GroupMessageItem> result) {
            appendMessages(result);
        }

        /**
         * Runs on the main thread. Each item is pushed onto the front in turn, which reverses the
         * returned order: [A, B, C] ends up as C, B, A ahead of the older content.
         * setSelection(items.size()) then points at the first message that was already shown, so
         * the view does not jump to the top.
         */
        protected void appendMessages(List<GroupMessageItem> items) {
            // The refresh indicator is stopped even when the page comes back empty; otherwise a
            // pull with no more history would keep spinning.
            if (listView.isRefreshing()) {
                listView.onRefreshComplete();
            }
            if (items.size() > 0) {
                for (GroupMessageItem item : items) {
                    messageItems.addFirst(item);
                }

                messageAdapter.notifyDataSetChanged();
                listView.getRefreshableView().setSelection(items.size());

            }
        }

    }

    /**
     * 从数据库中加载历史消息
     */
    final void loadHistory(int recordCount, int count) {
        if (loadTask != null) {
            switch (loadTask.getStatus()) {
            case RUNNING:
                return;
            case PENDING:
                loadTask.cancel(false);
                break;
            default:
                break;
            }
        }

        loadTask = new LoadHistoryTask(recordCount, count);
        loadTask.execute();
    }

    /**
     * Only scroll-state changes are used; per-frame scroll callbacks do nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                if (!autoScrollEnabled) {
                    listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    autoScrollEnabled = true;
                }
            } else {
                if (autoScrollEnabled) {
                    listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                    autoScrollEnabled = false;
                }
            }
            // 隐藏键盘
            inputManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
            break;
        }
        default:
            break;
        }
    }

    /**
     * 创建用于保存照相图片的文件
     *
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // When storage is not mounted, imagePathDir stays empty and the method returns null
        // without throwing; openCamera then does not launch the camera.
        File image = null;
        String imagePathDir = "";
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            imagePathDir = ConfigManager.getInstance().getStorageDir() + "/Camera/";
            File file = new File(imagePathDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if (CharSequenceUtil.isEmpty(imagePathDir)) {
            return image;
        }

        // 使用当前时间戳命名
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "yaya_" + timeStamp + ".jpg";

        // The path is stored before returning because onActivityResult reads it later. new File
        // only builds a path and does not create the file; the camera app writes it.
        cameraImagePath = imagePathDir + imageFileName;
        image = new File(imagePathDir, imageFileName);
        return image;
    }

    /**
     * 照相
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, resolveActivity returns null and the tap does
        // nothing, without showing any message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photofile = null;
            try {
                photofile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast(this, getString(R.string.sdcard_error));
            }
            if (photofile != null) {
                // EXTRA_OUTPUT makes the camera write the full image to this file; the result
                // comes back as request code 1.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photofile));
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(TAG, "requestCode = " + requestCode + "::: resultCode=" + resultCode + "::: data = " + data);
        // The picker result must carry data; the camera result only needs a non-cancelled result
        // code, because the photo path was stored beforehand.
        if (requestCode == 106 && data != null) {
            // 相册图片包含单张与多张图片
            handleMultiImageResult(requestCode, resultCode, data);
        } else if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            Log.d(TAG, "mCurrentPhotoPath:" + cameraImagePath);
            sendImageMessage(cameraImagePath);
        }

    }

    /**
     * 处理多张相片的发送
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void handleMultiImageResult(int requestCode, int resultCode, Intent data) {
        // Each path in "files" becomes a separate image message, each with its own session save
        // and send event, in list order.
        ArrayList<String> files = data.getExtras().getStringArrayList("files");
        Log.d(TAG, "files = " + files.toString());
        for (String filePath : files) {
            sendImageMessage(filePath);
        }
    }

    /**
     * 处理群消息推送事件 {@link EventBus}
     * 
     * @param groupMsgNotify
     * @see GroupMsgNotify
     */
    public void onGroupMsgNotifyMainThread(GroupMsgNotify groupMsgNotify) {

        // 处理聊天界面
        synchronized (this) {
            // Any exception in either step is caught and printed. For example, a missing group
            // record for another group just skips that group's session update and notification.
            try {
                // 1.消息显示时间
                if (showTimeHeader && groupMsgNotify.getgId().equals(groupId)) {
                    showTimeHeader = false;
                    // 群消息
                    GroupMessageItem messageItem = new GroupMessageItem();
                    messageItem.setFenberixId(currentUser.getFenberixId());
                    messageItem.setGroupId(groupId);
                    messageItem.setSendId(groupMsgNotify.getData().getSendId());
                    messageItem.setIcon(groupMsgNotify.getData().getIcon());
                    messageItem.setName(groupMsgNotify.getData().getNickname());

                    messageItem.setType(3);
                    messageItem.setTime(System.currentTimeMillis());
                    messageItems.add(messageItem);
                    messageAdapter.notifyDataSetChanged();
                    // 保存群消息
                    ChatDbUtil.insertGroupMessage(this, messageItem);
                }

                // 2.群消息提示
                String[] subTexts = groupMsgNotify.getData().getSendText().split("\\|");
                String showText = "";
                if (subTexts[0].equals("00") && subTexts.length >= 2) {
                    showText = getString(R.string.msg_type_image);
                } else if (subTexts[0].equals("01") && subTexts.length >= 2) {
                    showText = getString(R.string.msg_type_vioce);
                } else {
                    showText = groupMsgNotify.getData().getSendText();
                }
                // Only messages for other groups update sessions and raise notifications here, and
                // only when getGroupMsgSet for that group is not 4.
                if (!groupMsgNotify.getgId().equals(groupId)
                        && ChatDbUtil.getGroupMsgSet(loginSession.getFenberixId(), groupMsgNotify.getgId()) != 4) {
                    // This local variable shadows the field and holds the other group's record,
                    // not the group on screen.
                    GroupInfo groupInfo = ChatDbUtil.queryGroupInfo(loginSession.getFenberixId(), groupMsgNotify.getgId());

                    // 保存会话记录
                    ChatDbUtil.saveSession(this, loginSession.getFenberixId(), groupMsgNotify.getgId(), 7,
                            groupInfo.getName(), 0, groupInfo.getIcon(), System.currentTimeMillis(),
                            groupMsgNotify.getData().getNickname() + ":" + showText, "", 1);
                    // The notification carries the group id in its fenberixId field with type 7.
                    // Its text is built from the sender's nickname for images and voice, and from
                    // the nickname plus the raw text otherwise.
                    MessageNotifyEvent notifyEvent = new MessageNotifyEvent();
                    notifyEvent.setFenberixId(groupMsgNotify.getgId());
                    notifyEvent.setType(7);
                    if (subTexts[0].equals("00") && subTexts.length >= 2) {
                        notifyEvent.setMsgContent(getString(R.string.group_pic_message, groupMsgNotify.getData().getNickname()));
                    } else if (subTexts[0].equals("01") && subTexts.length >= 2) {
                        notifyEvent.setMsgContent(getString(R.string.group_voice_message, groupMsgNotify.getData().getNickname()));
                    } else {
                        notifyEvent.setMsgContent(getString(R.string.group_message_tip, groupMsgNotify.getData().getNickname(),
                                groupMsgNotify.getData().getSendText()));
                    }

                    EventBus.getDefault().post(notifyEvent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * 处理聊天消息事件 {@link EventBus}
     * 
     * @param messageItem
     * @see GroupMessageItem
     */
    public void onGroupMessageItemAsync(GroupMessageItem messageItem) {
        // Items for other groups are ignored. Matching items go to itemHandler as message code 1
        // rather than being added here, because Async handlers run off the main thread while the
        // list and adapter are used by the UI.
        if (messageItem.getGroupId().equals(groupId)) {
            Message msg = itemHandler.obtainMessage();
            msg.obj = messageItem;
            msg.what = 1;
            msg.sendToTarget();
        }
    }

    /**
     * Field initializers run during construction, before onCreate registers for events, so
     * itemHandler is ready when the first item arrives even though it is declared after the method
     * that uses it.
     */
    private Handler itemHandler = new GroupChatMessageHandler(this);

    /**
     * 处理群消息发送 {@link EventBus}
     * 
     * @param imChatGroupResp
     * @see ImChatGroupResp
     */
    public void onImChatGroupRespMainThread(ImChatGroupResp imChatGroupResp) {
        Log.d(TAG, imChatGroupResp.toString() + imChatGroupResp.getUuid());
        // Failures are matched by getUuid and successes by getUnique, each compared with the
        // unique value set by UuidUtil at send time. For example, an item sent with state 0 moves
        // to 1 on a success response and to 2 on a failure.
        if (!imChatGroupResp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            String uuid = imChatGroupResp.getUuid();
            // indexOf uses equals and returns the first match. set is not a structural change, so
            // the for-each iterator stays valid; adding or removing items inside this loop would
            // throw ConcurrentModificationException.
            for (GroupMessageItem message : messageItems) {
                if (CharSequenceUtil.equals(uuid, message.getUnique())) {
                    int index = messageItems.indexOf(message);
                    GroupMessageItem item = messageItems.get(index);
                    item.setSend_state(2);
                    messageItems.set(index, item);
                }
            }
        } else {
            String unique = imChatGroupResp.getUnique();
            for (GroupMessageItem message : messageItems) {
                if (CharSequenceUtil.equals(unique, message.getUnique())) {
                    int index = messageItems.indexOf(message);
                    GroupMessageItem item = messageItems.get(index);
                    item.setSend_state(1);
                    messageItems.set(index, item);
                    Log.d(TAG, item.toString());
                }
            }
        }
        // The adapter is refreshed once after the loop, even when no item matched.
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * 解散群{@link EventBus}
     * 
     * @param groupDestroyResp
     * @see GroupDestroyResp
     */
    public void onGroupDestroyRespMainThread(GroupDestroyResp groupDestroyResp) {
        // Any GroupDestroyResp closes this screen; its group id is not compared.
        finish();
    }

    /**
     * 退出群{@link EventBus}
     * 
     * @param groupQuitResp
     * @see GroupQuitResp
     */
    public void onGroupQuitRespMainThread(GroupQuitResp groupQuitResp) {
        // Any GroupQuitResp closes this screen; its group id is not compared.
        finish();
    }

    /**
     * 被踢出群{@link EventBus}
     * 
     * @param groupKickNotify
     * @see GroupKickNotify
     */
    public void onGroupKickNotifyMainThread(GroupKickNotify groupKickNotify) {
        // The screen closes only when both the group id and the kicked user id match the current
        // group and the logged-in user.
        if (groupId.equals(groupKickNotify.getgId())) {
            if (groupKickNotify.getKickId() == loginSession.getFenberixId().longValue()) {
                ToastUtil.showToast(this, getString(R.string.has_been_get_out_group));
                finish();
            }
        }
    }

    /**
     * 文本消息发送
     * 
     * @param message
     *            消息内容
     */
    private void sendTextMessage(String message) {

        // A trimmed empty message returns before the field is touched, so a whitespace-only draft
        // stays in the field.
        if (CharSequenceUtil.isEmpty(message)) {
            return;
        }
        if (loginSession.getFenberixId() == 0) {
            return;
        }
        // The field is cleared before the save and the post, so a second tap on send finds it
        // empty and returns early.
        messageEdit.setText("");

        // 保存会话记录
        ChatDbUtil
                .saveSession(this, currentUser.getFenberixId(), groupId, 7,
                        groupInfo.getName(), 0, groupInfo.getIcon(), System.currentTimeMillis(),
                        currentUser.getNickName() + ":" + message, "", 0);
        // 消息显示时间
        if (showTimeHeader) {
            // The session row has already been saved with the preview nickname + ":" + text, for
            // example "nick:hi". The time header added below is only placed in the list.
            showTimeHeader = false;
            // 群消息
            GroupMessageItem messageItem = new GroupMessageItem();
            messageItem.setFenberixId(currentUser.getFenberixId());
            messageItem.setGroupId(groupId);
            messageItem.setSendId(currentUser.getFenberixId());
            messageItem.setIcon(currentUser.getIconUrl());
            messageItem.setName(currentUser.getNickName());

            messageItem.setType(3);
            messageItem.setTime(System.currentTimeMillis());
            messageItems.add(messageItem);

        }

        // 聊天消息
        GroupMessageItem item = new GroupMessageItem();
        item.setFenberixId(currentUser.getFenberixId());
        item.setGroupId(groupId);
        item.setSendId(currentUser.getFenberixId());
        item.setIcon(currentUser.getIconUrl());
        // The group alias takes priority, and the account nickname is used when no alias is set.
        if (CharSequenceUtil.isEmpty(myGroupNickname)) {
            item.setName(currentUser.getNickName());
        } else {
            item.setName(myGroupNickname);
        }

        // Type 2 marks text. send_state 0 means waiting until onImChatGroupRespMainThread sets it
        // to 1 or 2, and the unique set below is the key that response is matched on.
        item.setType(2);
        item.setText(message);
        item.setRead_state(1);
        item.setSend_state(0);
        item.setTime(System.currentTimeMillis());
        item.setUnique(UuidUtil.generateUuid());

        messageItems.add(item);

        messageAdapter.notifyDataSetChanged();
        // Selecting position getCount() scrolls to the newly added last item.
        listView.getRefreshableView().setSelection(messageAdapter.getCount());

        // 生成SendGroupMessageEvent事件给IM发送信息
        EventBus.getDefault().post(new SendGroupMessageEvent(item));
    }

    /**
     * 发送图片消息
     * 
     * @param path
     *            本地图片路径
     */
    private void sendImageMessage(String path) {

        // 保存会话记录
        ChatDbUtil.saveSession(this, currentUser.getFenberixId(), groupId, 7, groupInfo.getName(),
                0, groupInfo.getIcon(), System.currentTimeMillis(),
                currentUser.getNickName() + ":" + getString(R.string.msg_type_image), "", 0);

        // 获取图片宽度比例
        float aspectRatio = ImageUtil.getAspectRatio(path);

        // 显示消息至聊天界面
        GroupMessageItem item = new GroupMessageItem();
        // The ids come from loginSession here, while sendTextMessage takes them from currentUser;
        // the preview saved just above uses the image label.
        item.setFenberixId(loginSession.getFenberixId());
        item.setGroupId(groupId);
        item.setSendId(loginSession.getFenberixId());
        item.setIcon(currentUser.getIconUrl());
        if (CharSequenceUtil.isEmpty(groupInfo.getAlias())) {
            item.setName(myGroupNickname);
        } else {
            item.setName(myGroupNickname);
        }

        item.setType(0);
        // The text is "local|" + path + "|" + aspect ratio; for example, /x/a.jpg with a ratio of
        // 0.75 gives "local|/x/a.jpg|0.75". Type 0 marks an image.
        item.setText("local|" + path + "|" + aspectRatio);
        item.setRead_state(1);
        item.setSend_state(0);
        item.setTime(System.currentTimeMillis());
        // Like text messages, the item starts at send state 0 and carries a fresh unique, which
        // links it to its later ImChatGroupResp.
        item.setUnique(UuidUtil.generateUuid());
        messageItems.add(item);
        messageAdapter.notifyDataSetChanged();

        // 生成SendGroupMessageEvent事件给IM发送信息
        EventBus.getDefault().post(new SendGroupMessageEvent(item));
    }

    /**
     * 语音录制发送 最大录制时长60秒
     * 
     */
    private void startVoiceRecord() {
        // The order is: stop any earlier recording, show the state panel, start the 60-second
        // countdown, stop playback, and only then start recording, with GroupChatRecordListener
        // receiving its callbacks.
        Log.d(TAG, "按下录音");
        // 关闭之前的录音
        recordService.stopRecord();

        startRecordAnim();
        startCountdown();
        if (playService.isPlaying()) {
            playService.stopAudio();
        }
        // 设置录音模块
        recordService.startRecord(new GroupChatRecordListener(this), 1, 1000, 60000);
    }
}
