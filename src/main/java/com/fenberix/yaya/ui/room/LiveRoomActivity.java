/*
 * Runs one live video room screen. onCreate reads the room id, chair id and room type from the
 * Intent, builds the video view, the chat and online tabs, the gift animation layer, the banner
 * list, the console overlay and the bottom input bar, then starts the room login and fires the
 * info queries. Server replies come back as EventBus events to the on...MainThread and on...Async
 * methods, which fill the anchor, room and show info, the follow button and the console. Gift and
 * car notices go load, then download if the file is missing, then post an event code, then
 * animate. Leaving goes through exitRoom, the view's logout callback and onExitRoom.
 */
package com.fenberix.yaya.ui.room;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GiftEvent;
import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.dialog.GiftMenuDialog;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.model.BubbleHotMsg;
import com.fenberix.live.sdk.lib.model.ChairDayRankNotifyMsg;
import com.fenberix.live.sdk.lib.model.HeadlineCountNotifyMsg;
import com.fenberix.live.sdk.lib.model.HeadlineRoomMsg;
import com.fenberix.live.sdk.lib.model.RoomVideoTypePushMsg;
import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout.OnCorpusSelectedListener;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.listener.event.RoomFloatWindowEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomGagNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomKickNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.ShowComeCarNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.UserGiveGiftNotifyEvent;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.RoomAnchorListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagCancelNotify;
import com.fenberix.network.protocol.packet.chatroom.constant.NetworkCodeMapper;
import com.fenberix.sdk.actual.logic.codec.AVDecoder;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.ResultCode;
import com.fenberix.yaya.eventbus.event.UserIdEvent;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.model.CustomEventType;
import com.fenberix.yaya.network.tlv2.packet.girl.UserBuyPackageItemResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOtherPlacesLoginNotify;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserPinGiftPackageMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHarvestInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserStateInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageResp;
import com.fenberix.yaya.observer.OnlineStatsObserver;
import com.fenberix.yaya.provider.OnlineColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.BannerAdapter;
import com.fenberix.yaya.ui.adapter.TabPagerAdapter;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.MoreDialog;
import com.fenberix.yaya.ui.dialog.NewcomerDialog;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.ui.room.popup.GuardDialog;
import com.fenberix.yaya.ui.room.view.LiveMenuWindow;
import com.fenberix.yaya.ui.room.popup.HeadlinePopup;
import com.fenberix.yaya.ui.room.popup.RoomRankPopup;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.view.AnimUtil;
import com.fenberix.yaya.ui.room.view.LiveConsoleView;
import com.fenberix.yaya.ui.room.view.LiveView2;
import com.fenberix.yaya.ui.room.view.RoomPaopaoView;
import com.fenberix.yaya.ui.room.view.RoomUtil;
import com.fenberix.yaya.ui.task.TaskRewardDialog;
import com.fenberix.yaya.util.SharedTimer;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.DeviceUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.GiftAnimWeight;
import com.fenberix.yaya.view.widget.PagerSlidingTabStrip;
import com.fenberix.yaya.view.widget.YayaEditText;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class LiveRoomActivity extends BaseActivity implements OnClickListener, OnLayoutChangeListener, OnClickGiftListener, OnCorpusSelectedListener, LiveView2.Callback, LiveView2.ExitRoomCallBack {
    final static String TAG = LiveRoomActivity.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists;
     * onNewComerGiftEventMainThread uses it as the newcomer dialog's context.
     */
    public static LiveRoomActivity instance = null;
    /**
     * Built once when the class loads, from the storage dir; showGiftNotify and loadGiftAndShow
     * build the same "/live/gift1" path inline, and onCreate wipes this folder once per
     * preferences flag.
     */
    public static final String GIFT_DIR = ConfigManager.getInstance().getStorageDir() + "/live" + "/gift1";
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private TabPagerAdapter pagerAdapter;
    private TextView attentionText;
    private TextView attentionCountText;
    private LinearLayout attentionLayout;
    LiveConsoleView consoleView;
    private Button landGiftButton;
    private RelativeLayout animLayout;
    RelativeLayout parentLayout;
    private GiftAnimWeight giftAnimView;
    private LinearLayout carAnimLayout;
    private ImageView carAnimImage;
    private OnlineStatsObserver chatObserver;
    LinearLayout bottomInputLayout;
    YayaEditText chatEditText;
    private Button chatFaceButton;
    ImageView chatGiftImage;
    private Button chatSendButton;
    /**
     * Read from preferences in onCreate; buyGift sends nothing while this is null.
     */
    private QueryUserInfo currentUserInfo;
    LiveMenuWindow actionDialog;
    ProgressDialog loadingDialog;
    private Button chatMoreButton;
    private FaceRelativeLayout faceLayout;
    private String secondBannerUuid;
    /**
     * A banner reply is taken only when its uuid equals one of these two; a reply matching
     * firstBannerUuid is put at the front of bannerList, one matching secondBannerUuid at the end.
     */
    private String firstBannerUuid;
    ListView floatList;
    private BannerAdapter floatAdapter;
    QueryGuardInfosResp guardInfos;
    FrameLayout roomLayout;
    private MoreDialog moreDialog;
    RoomPaopaoView paopaoView;
    private HorizontalScrollView bottomScroll;
    private HorizontalScrollView centerScrollView;
    private Long myUserId;
    AppPreferences userSession;
    HeadlinePopup roomDialog;
    RoomRankPopup roomEffectHelper;
    private RoomMarqueeManager roomLoader;
    private View dividerView;
    public ProgressDialog progressDialog;
    AnimationDrawable frameAnimation;
    QueryUserBaseInfo anchorInfo;
    QueryRoomBaseInfo roomBaseInfo;
    QueryShowBaseInfo showBaseInfo;
    private QueryUserStateInfo chairStateInfo;
    private QueryUserHarvestInfo harvestInfo;
    LiveView2 liveView;
    private LinearLayout chatLayout;
    PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Both default to 0 when the Intent lacks them. A chairId of 0 makes queryRoomData ask for the
     * chair first; the chair detail, anchor list and show detail replies all overwrite chairId
     * later.
     */
    Long roomId = 0L;
    Long chairId = 0L;
    /**
     * Defaults to 4 when the Intent lacks it. Type 10 picks source type 1 in initLiveView and the
     * timed user count after login; other types load chat history.
     */
    private int roomType = 4;
    /**
     * "0" shows the follow prompt and makes a tap send "1"; any other value shows the fans count,
     * disables the button and makes a tap send "0".
     */
    private String focusState = "0";
    FenberixLive1 fenberixLive = null;
    boolean videoEnabled = true;
    boolean audioEnabled = true;
    /**
     * Each gift or car download start raises its counter, and a download starts only while the
     * counter is at most 3, so with no reset each counter allows four starts: 0, 1, 2 and 3.
     */
    int giftRetryCount = 0;
    int carRetryCount = 0;
    /**
     * Both must be true for cartoon urls to survive in showGiftNotify and loadCarAndShow;
     * isPlayBigGift also decides whether playGiftAnim runs.
     */
    private boolean isPlayBigGift = false;
    private boolean isSupportBigGift = false;
    /**
     * These three gate loadHistory: history is asked for only after login (loggedIn) and the chat
     * tab's readiness (chatListening), and historyLoaded keeps it to one request.
     */
    boolean historyLoaded = false;
    boolean loggedIn = false;
    boolean chatListening = false;

    /**
     * Set in onCreate to 100 dp in pixels; onLayoutChange treats a move of the input bar's bottom
     * by more than this as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;
    List<QueryBannerInfo> bannerList = new ArrayList<QueryBannerInfo>();
    /**
     * 0 lets portrait show the input bar, banners and bubbles; any other value keeps banners and
     * bubbles hidden after rotating back to portrait.
     */
    int floatMode = 0;
    /**
     * Passed as a Long into RoomUtil.getRoomPeople when the online tab title is built.
     */
    private int chairCharm = 0;
    long roomPeopleCount = 0L;
    /**
     * Filled by event 149 when a user is @-mentioned; the send branch of onClick scans it to build
     * the id prefix.
     */
    private List<QueryUserInfo> atUserList = new ArrayList<QueryUserInfo>();
    /**
     * Time in ms of the last message sent; the send branch compares it against the room's speak
     * interval.
     */
    private long lastSpeakTime = 0L;
    /**
     * Both are written by onLayoutChange and passed to the heart animation in
     * onBubbleHotMsgMainThread so it can place itself relative to the keyboard.
     */
    boolean keyboardShown = false;
    int lastLayoutBottom = 0;

    /**
     * Also handed to the online observer; onDestroy clears every callback and message on it.
     */
    Handler handler = new RoomHandler(this);

    /**
     * Posted once from initBottomInput.
     */
    private Runnable initRunnable = new GiftIconAnimTask(this);

    /**
     * 25 * 1000 = 25,000 ms between runs of RoomUserCountTask.
     */
    private final int keepAliveIntervalMs = 1000 * 25;
    /**
     * A shared instance; onDestroy cancels it.
     */
    private SharedTimer keepAliveTimer = SharedTimer.getInstance();

    /**
     * watchCountRunnable runs 30 minutes and heartbeatRunnable 5 minutes after a show detail reply
     * with a transaction id; gagCancelRunnable is re-posted on each gag so only the newest delay
     * counts.
     */
    private Runnable watchCountRunnable = new WatchTimeStartTask(this);
    private Runnable heartbeatRunnable = new WatchTimeStopTask(this);
    private Runnable gagCancelRunnable = new ClearGagRunnable(this);
    /**
     * Set on each follow tap; onBatchFocusUserRespMainThread ignores replies carrying any other
     * uuid.
     */
    public static String focusRequestUuid;

    /**
     * The call order matters: events are registered before any query so no reply is missed,
     * initLiveView comes before initTabs because the chat layout's top margin reads the video box
     * height, bindMainViews comes before the console listeners because they post to roomLayout,
     * and initFloatList comes before queryRoomData because queryRoomData notifies floatAdapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Copies the SDK's video size into its iStrWidth and iStrHeigth statics and sets
        // AVDecoder.showType before any video view is built.
        LiveConstants.iStrWidth = LiveConstants.mVideoWidth;
        LiveConstants.iStrHeigth = LiveConstants.mVideoHeight;
        AVDecoder.showType = 1;
        // Inflated with no parent and attached only by setContentView at the end, so every child
        // is wired and sized before the screen appears.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.live_room_activity, null);
        userSession = new AppPreferences(this);
        currentUserInfo = userSession.getUserInfo();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Runs once per install state: while the preferences flag is false the gift cache folder
        // is deleted and the flag set, so later launches keep the cache.
        if (!userSession.isDelCache()) {
            FileUtils.deleteRecursively(GIFT_DIR);
            userSession.setDelCache(true);
        }
        instance = this;
        if (DensityUtil.isImmersiveSupported()) {
            toggleImmersiveMode();
        }


        Intent intent = getIntent();
        roomId = intent.getLongExtra("roomId", 0);
        chairId = intent.getLongExtra("chairId", 0);
        roomType = intent.getIntExtra("roomType", 4);
        myUserId = userSession.getFenberixId();
        Logger.debug(TAG, "roomId:" + roomId);
        Logger.debug(TAG, "roomType:" + roomType);
        Logger.debug(TAG, "chairId" + chairId);
        // The same FenberixLive1 object serves queryRoomData, the user count timer and the free
        // gift fields.
        fenberixLive = FenberixLive1.getInstance(this);

        registerEvents();
        initLiveView(layout);
        bindMainViews(layout);
        initTabs(layout);
        initGiftAnim(layout);
        initFloatList(layout);
        queryRoomData();
        bindPaopaoView(layout);

        chatObserver = new OnlineStatsObserver(this, handler);
        // The observer gets the activity's handler, so change reports come back through
        // RoomHandler.
        getContentResolver().registerContentObserver(OnlineColumns.CONTENT_URI, true, chatObserver);
        // Calling onChange once by hand counts the users already online before a real change
        // arrives.
        chatObserver.onChange(true);

        // For example at a density of 3, 100 dp gives 300 px.
        keyboardThreshold = DensityUtil.dip2px(LiveRoomActivity.this, 100);
        startBackgroundThread();

        // The console is sized like the video box, screen width by three quarters of it: a 1080 px
        // wide screen gives 1080 by 810 px, so the overlay covers the video exactly.
        if (null != layout) {
            LayoutParams p = new LayoutParams(DensityUtil.getScreenWidth(LiveRoomActivity.this), DensityUtil.getScreenWidth(LiveRoomActivity.this) * 3 / 4);
            consoleView = new LiveConsoleView(LiveRoomActivity.this);
            consoleView.setLayoutParams(p);
            bindConsoleListeners(layout);
            layout.addView(consoleView);
            attentionLayout.bringToFront(); // the follow row takes its taps over the console
            landGiftButton.bringToFront(); // so does the landscape gift button
        }

        // The input bar sits at the bottom of the frame; measure(0, 0) uses unspecified specs and
        // yields its natural height, which becomes the chat layout's bottom margin so the chat
        // list ends above the bar.
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.room_bottom_input_layout, null);
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.BOTTOM;
        bottomLayout.setLayoutParams(p);
        initBottomInput(bottomLayout);
        layout.addView(bottomLayout);
        bottomLayout.measure(0, 0);
        ((LayoutParams) chatLayout.getLayoutParams()).bottomMargin = bottomLayout.getMeasuredHeight(); // above the input bar

        // A full-width strip with no gravity, so it lies at the top of the frame; it and
        // centerScrollView are the two views the marquee manager fills.
        bottomScroll = new HorizontalScrollView(this);
        LayoutParams pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomScroll.setLayoutParams(pp);
        bottomScroll.setHorizontalScrollBarEnabled(false);
        layout.addView(bottomScroll);

        // Started here and stopped in onDestroy.
        roomLoader = new RoomMarqueeManager(getContext(), roomId, bottomScroll, centerScrollView);
        roomLoader.start();
        setContentView(layout);
    }


    /**
     * Binds the bubble view and sends its taps to FreeGiftClickListener.
     */
    private void bindPaopaoView(View v) {
        paopaoView = (RoomPaopaoView) v.findViewById(R.id.view_paopao);
        paopaoView.setOnPaopaoClickListener(new FreeGiftClickListener(this));
    }



    /**
     * Runs LiveRoomProviderTask on a new plain thread that is not tied to the activity's
     * lifecycle.
     */
    private void startBackgroundThread() {
        new Thread(new LiveRoomProviderTask(this)).start();
    }


    /**
     * The new Intent's extras are not read, so the queries run again for the current roomId and
     * chairId; the loading dialog is closed and the Intent is passed to the more dialog's share
     * handling.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != progressDialog && true == progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (moreDialog != null) {
            moreDialog.onShareNewIntent(intent);
        }
        queryRoomData();
    }

    /**
     * EventBus is unregistered first, so no handler touches views after the view is destroyed;
     * removeCallbacksAndMessages(null) also drops the gag, watch and newcomer tasks still queued.
     */
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestory");
        // Clears the newcomer guide state kept in NewbieGiftGuide's static fields.
        NewbieGiftGuide.reset();
        EventBus.getDefault().unregister(this);
        liveView.onDestroy();
        instance = null;
        if (null != handler) {
            handler.removeCallbacks(watchCountRunnable);
            handler.removeCallbacks(heartbeatRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (null != keepAliveTimer) {
            keepAliveTimer.cancel();
        }
        if (null != consoleView) {
            consoleView.hide();
        }
        if (null != roomLoader) {
            roomLoader.stop();
        }
        if (null != roomDialog && true == roomDialog.isShowing()) {
            roomDialog.dismiss();
        }
        getContentResolver().unregisterContentObserver(chatObserver);
    }


    /**
     * Portrait boxes the video at screen width by three quarters of it; landscape boxes it at
     * height times 4/3 by height, centered, so a 1080 px high screen gives 1440 by 1080 px. The
     * super call comes last, after the views are resized.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            LayoutParams p = new LayoutParams(DensityUtil.getScreenWidth(LiveRoomActivity.this), DensityUtil.getScreenWidth(LiveRoomActivity.this) * 3 / 4);
            if (null != consoleView) {
                consoleView.setLayoutParams(p);
                consoleView.setScreenOrientain(0);
            }

            LayoutParams pp = new LayoutParams(DensityUtil.getScreenWidth(LiveRoomActivity.this), DensityUtil.getScreenWidth(LiveRoomActivity.this) * 3 / 4);
            if (null != liveView) {
                liveView.setLayoutParams(pp);
            }

            chatLayout.setVisibility(View.VISIBLE);
            landGiftButton.setVisibility(View.GONE);
            getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.white));

            // With floatMode 0 the input bar, banners and bubbles come back; otherwise banners and
            // bubbles stay hidden and the input bar keeps its landscape state.
            if (floatMode == 0) {
                bottomInputLayout.setVisibility(View.VISIBLE);
                floatList.setVisibility(View.VISIBLE);
                paopaoView.setVisibility(View.VISIBLE);
            } else {
                floatList.setVisibility(View.GONE);
                paopaoView.setVisibility(View.GONE);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            int wid = DensityUtil.getScreenHeight(LiveRoomActivity.this);
            LayoutParams p = new LayoutParams(wid * 4 / 3, wid);
            p.gravity = Gravity.CENTER;
            if (null != consoleView) {
                consoleView.setLayoutParams(p);
                consoleView.setScreenOrientain(1);
            }

            LayoutParams pp = new LayoutParams(wid * 4 / 3, wid);
            pp.gravity = Gravity.CENTER;
            if (null != liveView) {
                liveView.setLayoutParams(pp);
            }

            chatLayout.setVisibility(View.GONE);
            landGiftButton.setVisibility(View.VISIBLE);
            getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.black));
            bottomInputLayout.setVisibility(View.GONE);
            InputUtil.hideSoftInput(chatEditText);
            floatList.setVisibility(View.GONE);
            paopaoView.setVisibility(View.GONE);
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Flips the immersive flags by XOR, so calling it twice restores the bar state. The test
     * (visibility | F) == visibility holds when F is already set and only picks the log line; on
     * API 14 to 17 only the hide-navigation flag is flipped.
     */
    @SuppressLint("NewApi")
    public void toggleImmersiveMode() {
        View decor = getWindow().getDecorView();
        int visibility = decor.getSystemUiVisibility();
        boolean id = (visibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == visibility;
        if (id) {
            Log.i(TAG, "Turning immersive mode mode off. ");
        } else {
            Log.i(TAG, "Turning immersive mode mode on.");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            visibility ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            visibility ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(visibility);
    }

    /**
     * Uses EventBus 2 registration by method name prefix: each name here matches methods that
     * start with it, and a suffix such as MainThread or Async picks the thread the event is
     * delivered on.
     */
    private void registerEvents() {
        EventBus.getDefault().register(this, "onLiveRoomEventDispense");
        EventBus.getDefault().register(this, "onQueryUserShowDetailResp");
        EventBus.getDefault().register(this, "onQueryChairDetailInfoResp");
        EventBus.getDefault().register(this, "onBatchFocusUserResp");
        EventBus.getDefault().register(this, "onRoomAnchorListNotify");
        EventBus.getDefault().register(this, "onImChatOtherPlacesLoginNotify");
        EventBus.getDefault().register(this, "onRoomKickNotifyEvent");
        EventBus.getDefault().register(this, "onUserGiveGiftNotifyEvent");
        EventBus.getDefault().register(this, "onShowComeCarNotifyEvent");
        EventBus.getDefault().register(this, "onGetRoomUserNumberResp");
        EventBus.getDefault().register(this, "onRoomGagNotifyEvent");
        EventBus.getDefault().register(this, "onQueryBannersResp");
        EventBus.getDefault().register(this, "onConsumeFreeGiftResp");
        EventBus.getDefault().register(this, "onUserBuyPackageItemResp");
        EventBus.getDefault().register(this, "onLittleGamePushMsgResp");
        EventBus.getDefault().register(this, "onSwichRoomEvent");
        EventBus.getDefault().register(this, "onQueryGuardInfosResp");
        EventBus.getDefault().register(this, "onBubbleHotMsg");
        EventBus.getDefault().register(this, "onChairDayRankNotifyMsg");
        EventBus.getDefault().register(this, "onQueryRoomHeadlineInfoResp");
        EventBus.getDefault().register(this, "onHeadlineCountNotifyMsg");
        EventBus.getDefault().register(this, "onHeadlineRoomMsg");
        EventBus.getDefault().register(this, "onRoomGagCancelNotify");
        EventBus.getDefault().register(this, "onUserPinGiftPackageMsg");
        EventBus.getDefault().register(this, "onRoomVideoTypePushMsg");
        EventBus.getDefault().register(this, "onNewComerGiftEvent");
        EventBus.getDefault().register(this, "onGetNewComerGiftEvent");
    }

    /**
     * With no chair id yet, the chair detail query goes first and its reply issues the show detail
     * and headline queries; otherwise both go out now. The SDK lists are refreshed, the TQ uuid is
     * stored in a static for its reply, and the banners are cleared and asked for again under a
     * fresh uuid, so a reply to a query from before a new Intent is dropped.
     */
    private void queryRoomData() {
        if (chairId == 0) {
            YayaLogic.queryChairDetailInfoReq(userSession.getFenberixId(), roomId);
        } else {
            YayaLogic.queryUserShowDetailReq(DeviceInfo.getDeviceId(), userSession.getFenberixId(), chairId, roomId, 2);
            PhoneLiveLogic.queryRoomHeadlineInfoReq(roomId, chairId);
        }

        fenberixLive.getEntityInfoList(true);
        fenberixLive.getGiftInfoList(true, NetworkCodeMapper.toCode(4));
        fenberixLive.getFunnyInfoListData(true);
        fenberixLive.getSpecialInfoList(true);
        fenberixLive.getLuckyInfoList(true, null);
        fenberixLive.getLabaInfoList(true);
        fenberixLive.getRoleListData(true);
        fenberixLive.getPowerListsData(true);
        fenberixLive.queryUserXz(userSession.getFenberixId(), roomId);

        LiveService1.TQ_HAS_UUID = UuidUtil.generateUuid();
        TqLogic.queryUserHasTq(userSession.getFenberixId(), userSession.getFenberixId(), LiveService1.TQ_HAS_UUID);

        bannerList.clear();
        floatAdapter.notifyDataSetChanged();
        firstBannerUuid = UuidUtil.generateUuid();
        YayaLogic.queryBannersReq(userSession.getFenberixId(), "8", firstBannerUuid, 0, 3);
    }

    /**
     * Gives the video view the same box as the console, width by three quarters of it, and starts
     * the room login; the reply comes back through onResp.
     */
    private void initLiveView(FrameLayout layout) {
        liveView = (LiveView2) layout.findViewById(R.id.live_view);
        liveView.setBackgroundResource(R.drawable.live_sdk_no_video_bg);
        LayoutParams p = new LayoutParams(DensityUtil.getScreenWidth(LiveRoomActivity.this), DensityUtil.getScreenWidth(LiveRoomActivity.this) * 3 / 4);
        liveView.setLayoutParams(p);
        // Keeps the video surface under the window so the overlays added later stay visible above
        // it.
        liveView.setZOrderOnTop(false);
        fenberixLive.setCloseVedio(true);

        // Room type 10 selects source type 1 in the static FenberixLive1 setting; every other type
        // uses 0.
        if (roomType == 10) {
            FenberixLive1.usourceType = 1;
        } else {
            FenberixLive1.usourceType = 0;
        }
        liveView.loginRoom(roomId, this);

        dividerView = layout.findViewById(R.id.view_divider);
    }

    /**
     * Each listener gets the activity. setGuardDay(null) clears the guard badge until
     * onQueryGuardInfosRespMainThread fills it, and posting to roomLayout runs ShowTopRankTask
     * after the next layout pass.
     */
    private void bindConsoleListeners(View v) {
        consoleView.setHideOrShowListener(new ScreenChangeListener(this));
        consoleView.setBackListener(new OrientationClickListener(this));
        consoleView.setFloatListener(new GuardedClickListener(this));
        consoleView.setScaleListener(new OrientationToggleListener(this));
        consoleView.setSoundListener(new AvVideoToggleListener(this));
        consoleView.setVoideListener(new AvAudioToggleListener(this));
        consoleView.setInfoListener(new TransactionClickListener(this));
        consoleView.setGuardDay(null);
        consoleView.setGuardListener(new GuardListClickListener(this));
        consoleView.setHotListener(new RoomDialogClickListener(this));
        consoleView.setTopListener(new RoomPopupClickListener(this));
        roomLayout.post(new ShowTopRankTask(this));
    }

    /**
     * Asks for the floating window, finishes this screen, then has the float window shown at x 0
     * and a quarter of the screen height down, for example 1920 / 4 = 480 px.
     */
    final void openFloatWindow() {
        YayaLogic.openFloatWindowReq(userSession.getFenberixId(), "4", String.valueOf(roomId));
        finish();
        RoomFloatWindowEvent event = new RoomFloatWindowEvent();
        event.setRoomInfo(1);
        EventBus.getDefault().post(event);
        int[] positionArray = new int[2];
        positionArray[0] = 0;
        positionArray[1] = (int) (DensityUtil.getScreenHeight(this) / 4);
        RoomFloatWindow.postShowEvent(roomId, (byte) 4, positionArray);
    }

    /**
     * Tab 0 is chat and tab 1 is online; the online title is rewritten with the people count by
     * onQueryUserShowDetailRespMainThread, and event 149 switches back to tab 0. An offscreen
     * limit of 2 keeps both fragments alive.
     */
    private void initTabs(View layout) {
        chatLayout = (LinearLayout) layout.findViewById(R.id.live_chat_layout);
        ((LayoutParams) chatLayout.getLayoutParams()).topMargin = liveView.getLayoutParams().height; // below the video's box (initLiveView)
        viewPager = (ViewPager) layout.findViewById(R.id.viewpage);
        tabStrip = (PagerSlidingTabStrip) layout.findViewById(R.id.tabs);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.live_page_indicator_selected));
        tabStrip.setDividerPadding(0);
        tabStrip.setTabPaddingLeftRight(DensityUtil.dip2px(LiveRoomActivity.this, 4));
        tabStrip.setIndicatorHeight(DensityUtil.dip2px(LiveRoomActivity.this, 3));
        tabStrip.setTextSize(DensityUtil.dip2px(LiveRoomActivity.this, 14));
        tabStrip.setTextColorResource(R.color.live_title_indicator_selector);
        tabStrip.setShouldExpand(true);
        viewPager.setOffscreenPageLimit(2);

        fragments = new ArrayList<Fragment>();
        fragments.add(RoomChatFragment.newInstance(roomId, (byte) 4));
        fragments.add(RoomOnlineFragment.newInstance(roomId));

        tabTitles = new ArrayList<String>();
        tabTitles.add(getString(R.string.live_title_chat));
        tabTitles.add(getString(R.string.live_title_online));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new RoomPageChangeListener(this));
    }

    /**
     * Binds the follow row, gift button and animation views; taps on the follow row and landscape
     * gift button go to onClick.
     */
    private void bindMainViews(View layout) {
        roomLayout = (FrameLayout) layout.findViewById(R.id.room_layout);
        animLayout = (RelativeLayout) layout.findViewById(R.id.live_anim_layout);
        centerScrollView = (HorizontalScrollView) layout.findViewById(R.id.centerScrollAnimView);
        landGiftButton = (Button) layout.findViewById(R.id.live_land_gift);
        attentionText = (TextView) layout.findViewById(R.id.tv_attention);
        attentionCountText = (TextView) layout.findViewById(R.id.tv_attention_count);
        attentionLayout = (LinearLayout) layout.findViewById(R.id.btn_attention);
        carAnimLayout = (LinearLayout) layout.findViewById(R.id.live_sdk_ll_car_anim);
        carAnimImage = (ImageView) layout.findViewById(R.id.live_sdk_iv_car_anim);

        attentionLayout.setOnClickListener(this);
        landGiftButton.setOnClickListener(this);
    }

    /**
     * Reads the two device checks that decide big gift playback, then adds the full-screen gift
     * animation view on top of the parent layout.
     */
    private void initGiftAnim(View layout) {
        isPlayBigGift = DeviceUtils.isCapableDevice(LiveRoomActivity.this);
        isSupportBigGift = DeviceUtils.isModelSupported();

        parentLayout = (RelativeLayout) layout.findViewById(R.id.live_sdk_layout_parent);
        giftAnimView = new GiftAnimWeight(this);
        giftAnimView.setAnimListener(new GiftAnimListener(this));
        parentLayout.addView(giftAnimView);
    }

    /**
     * Taps on the gift icon, send, face, more and edit text go to onClick, face picks go to
     * onCorpusSelected, and layout changes of the bar go to onLayoutChange for keyboard tracking.
     */
    private void initBottomInput(View layout) {
        bottomInputLayout = (LinearLayout) layout.findViewById(R.id.bottom_input);
        chatEditText = (YayaEditText) layout.findViewById(R.id.live_chat_edit_message);
        chatSendButton = (Button) layout.findViewById(R.id.live_chat_send);
        chatFaceButton = (Button) layout.findViewById(R.id.live_chat_face);
        chatGiftImage = (ImageView) layout.findViewById(R.id.live_chat_gift);
        chatMoreButton = (Button) layout.findViewById(R.id.live_chat_more);
        faceLayout = (FaceRelativeLayout) layout.findViewById(R.id.faceRelativeLayout);

        handler.post(initRunnable);

        chatGiftImage.setOnClickListener(this);
        chatSendButton.setOnClickListener(this);
        chatFaceButton.setOnClickListener(this);
        chatMoreButton.setOnClickListener(this);
        faceLayout.setOnCorpusSelectedListener(this);
        chatEditText.setOnClickListener(this);
        bottomInputLayout.addOnLayoutChangeListener(this);
    }

    /**
     * The adapter shares bannerList, so changing that list and calling notifyDataSetChanged is all
     * the banner replies need.
     */
    private void initFloatList(View layout) {
        floatList = (ListView) layout.findViewById(R.id.float_list);
        floatAdapter = new BannerAdapter(LiveRoomActivity.this, bannerList, R.layout.room_float_item);
        floatList.setAdapter(floatAdapter);
        floatList.setOnItemClickListener(new BannerItemClickListener(this));
    }


    /**
     * On failure a dialog shows the server message. On success the view is told of the login,
     * type-10 rooms start the user count timer and others try loadHistory. An active gag schedules
     * its end after the gag time plus 2 seconds, so 60 s gives 62,000 ms.
     */
    public void onResp(LoginRoomResp result) {
        Logger.debug(TAG, "msg:" + result);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!result.getResult().equals(ResultCode.SUCCESS)) {
            SingleButtonDialog dialog = new SingleButtonDialog(LiveRoomActivity.this, result.getMsg(), true, new RoomClickListener(this));
            dialog.show();
        } else {
            liveView.setLoginSuccess(true);
            liveView.resetLiveRoom(true);
            // Type-10 rooms poll the user count on a fixed 25-second timer; other rooms load chat
            // history once per room entry (loadHistory).
            loggedIn = true;
            if (roomType == 10) {
                startKeepAliveTimer();
            } else {
                loadHistory();
            }
            if (null != result.getGagtime() && result.getGagtime() > 0) {
                handler.removeCallbacks(gagCancelRunnable);
                handler.postDelayed(gagCancelRunnable, (result.getGagtime() + 5 - 3) * 1000);
            }
        }
    }


    /**
     * Asks for the chat history once both the login answer has come and the chat tab listens
     * (RoomChatFragment.onCreate), whichever comes last, so the answer is not lost; historyLoaded
     * keeps it to once per room entry.
     */
    void loadHistory() {
        if (roomType != 10 && loggedIn && chatListening && !historyLoaded) {
            LiveLogic.getChatChannelLastHistory(0L, -5L, roomId);
            historyLoaded = true;
        }
    }

    /**
     * Long.equals compares by value, so asking for the room already shown opens nothing.
     */
    private void showSwitchRoomDialog(Long targetRoomId) {
        if (!targetRoomId.equals(roomId)) {
            String message = String.format(getString(R.string.switch_room), targetRoomId);
            new DoubleButtonDialog(this, message, getString(R.string.cancel), getString(R.string.confirm), new RoomSwitchClickListener(this, targetRoomId)).show();
        }
    }

    /**
     * Back in landscape only returns to portrait; in portrait it starts the logout through
     * exitRoom. super is not called and false is returned for every key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                exitRoom();
            }
        }
        return false;
    }


    /**
     * The pos string goes on to buyGift as the gift type.
     */
    public void onClickGift(GiftInfo info, int num, Long receiverId, String pos) {
        Logger.debug(TAG, info.toString() + " count:" + num + " receiveriId:" + receiverId);
        if (null != info) {
            buyGift(info, num, receiverId, pos);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The keyboard is hidden first. The first tap shows the face panel and send button and
            // hides the gift icon, banners and bubbles; a second tap reverses each of these.
            case R.id.live_chat_face:
                InputUtil.hideSoftInput(chatEditText);
                if (false == YayaApplication.redirectToLoginIfNeeded(getContext())) {
                    if (faceLayout.getVisibility() == View.GONE) {
                        faceLayout.setVisibility(View.VISIBLE);
                        chatGiftImage.setVisibility(View.GONE);
                        chatSendButton.setVisibility(View.VISIBLE);
                        floatList.setVisibility(View.GONE);
                        paopaoView.setVisibility(View.GONE);
                    } else {
                        faceLayout.setVisibility(View.GONE);
                        chatGiftImage.setVisibility(View.VISIBLE);
                        chatSendButton.setVisibility(View.GONE);
                        floatList.setVisibility(View.VISIBLE);
                        paopaoView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Tapping the text box closes the face panel so the keyboard can take its place.
            case R.id.live_chat_edit_message:
                if (faceLayout.getVisibility() == View.VISIBLE) {
                    faceLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.live_chat_gift:
                // Posts event 101 with the chair id and the anchor's name, or an empty name before
                // show detail has come; onLiveRoomEventDispenseMainThread opens the gift menu from
                // it.
                EventBus.getDefault().post(new EventMessage(101, new GiftEvent(chairId, (null != anchorInfo) ? anchorInfo.getNickName() : "")));
                InputUtil.hideSoftInput(chatEditText);
                faceLayout.setVisibility(View.GONE);
                StatEvents.logEvent(LiveRoomActivity.this, StatEvents.eventCode24);
                break;
            // The checks run in this order: login, network, gag, empty text, speak interval, speak
            // length; each failure shows a toast and sends nothing.
            case R.id.live_chat_send:
                if (false == YayaApplication.redirectToLoginIfNeeded(getContext())) {
                    if (true == NetworkUtil2.isNetworkAvailable(LiveRoomActivity.this)) {
                        if (LiveService1.isGag == true) {
                            ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.speak_info2));
                            return;
                        }

                        String speakInfo = chatEditText.getText().toString();
                        if (speakInfo.trim().length() == 0) {
                            ToastUtil.showToast(this, getString(R.string.content_is_null));
                            return;
                        }

                        if (null != roomBaseInfo) {
                            // Interval is in seconds, and 0 or -1 means no limit. With an interval
                            // of 5 and the last message 3,000 ms ago, 3,000 < 5,000 and the send
                            // is refused.
                            if (null != roomBaseInfo.getSpeakInterval() && roomBaseInfo.getSpeakInterval() != 0
                                    && roomBaseInfo.getSpeakInterval() != -1) {
                                if (System.currentTimeMillis() - lastSpeakTime < roomBaseInfo.getSpeakInterval() * 1000) {
                                    ToastUtil.showToast(this, getString(R.string.speak_rank_limit, roomBaseInfo.getSpeakInterval()));
                                    return;
                                } else {
                                    Logger.debug(TAG, "1:" + System.currentTimeMillis() + "--2:" + lastSpeakTime);
                                }
                            }

                            // The limit is checked on the trimmed text, but the untrimmed text is
                            // what gets sent.
                            if (null != roomBaseInfo.getSpeakLength() && roomBaseInfo.getSpeakLength() > 0) {
                                if (speakInfo.trim().length() > roomBaseInfo.getSpeakLength()) {
                                    ToastUtil.showToast(this, getString(R.string.speak_length_limit, roomBaseInfo.getSpeakLength()));
                                    return;
                                }
                            }
                        }

                        // Prefix the message with the ids of the first @-mentioned user found in the text
                        if (null != atUserList && atUserList.size() > 0) {
                            if (speakInfo.contains("@")) {
                                String sendIds = "";
                                for (int i = 0; i < atUserList.size(); i++) {
                                    String name = atUserList.get(i).getNickName();
                                    // For example with atUserList holding Tom with id 7 and the
                                    // text "hi @Tom ok", splitting on "@" gives "hi " and "Tom
                                    // ok"; the second starts with "Tom", so sendIds is "7|" and
                                    // the sent text is "@$#AT:7|hi @Tom ok". The outer loop stops
                                    // at the first user that matches.
                                    String[] splitString = speakInfo.split("\\@");
                                    for (int j = 0; j < splitString.length; j++) {
                                        String ten = splitString[j];
                                        if (ten.length() >= name.length()) {
                                            String chat = ten.substring(0, name.length());
                                            if (name.equals(chat)) {
                                                sendIds += atUserList.get(i).getFenberixId() + "|";
                                                break;
                                            }
                                        }
                                    }
                                    if (sendIds.length() > 0) {
                                        break;
                                    }
                                }
                                if (sendIds.length() > 0) {
                                    speakInfo = "@$#AT:" + sendIds + speakInfo;
                                }
                            }
                        }

                        // The text goes out under event code 145; the box is emptied, the keyboard
                        // hidden and the send time stored for the next interval check.
                        EventBus.getDefault().post(new EventMessage(145, speakInfo));
                        chatEditText.setText("");
                        InputUtil.hideSoftInput(chatEditText);
                        lastSpeakTime = System.currentTimeMillis();
                        faceLayout.setVisibility(View.GONE);
                        if (faceLayout.getVisibility() == View.GONE) {
                            chatFaceButton.setVisibility(View.GONE);
                            chatSendButton.setVisibility(View.GONE);
                            chatGiftImage.setVisibility(View.VISIBLE);
                        }
                        if (floatList.getVisibility() == View.GONE) {
                            floatList.setVisibility(View.VISIBLE);
                        }
                        paopaoView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.network_error));
                    }
                }
                break;
            case R.id.live_land_gift:
                if (false == YayaApplication.redirectToLoginIfNeeded(getContext())) {
                    EventBus.getDefault().post(new EventMessage(101, new GiftEvent(chairId, (null != anchorInfo) ? anchorInfo.getNickName() : "")));
                }
                break;
            // The progress dialog stays up until onBatchFocusUserRespMainThread dismisses it. The
            // transaction id stays null until the show detail reply has come.
            case R.id.btn_attention:
                if (false == YayaApplication.redirectToLoginIfNeeded(getContext())) {
                    String transactionId = null;
                    if (null != showBaseInfo) {
                        transactionId = showBaseInfo.getTransactionId();
                    }

                    progressDialog.show();

                    List<Long> focusFenberixIds = new ArrayList<Long>();
                    focusFenberixIds.add(chairId);
                    focusRequestUuid = UuidUtil.generateUuid();
                    if (focusState.equals("0")) {
                        StatEvents.logEvent(this, StatEvents.eventCode22);
                        YayaLogic.batchFocusUserReq(userSession.getFenberixId(), "1", focusFenberixIds, 2, transactionId, focusRequestUuid);
                    } else {
                        YayaLogic.batchFocusUserReq(userSession.getFenberixId(), "0", focusFenberixIds, 2, transactionId, focusRequestUuid);
                    }
                }
                break;
            case R.id.live_chat_more:
                // Both values come from the show detail reply, so before it arrives the tap only
                // shows a toast.
                if (null != anchorInfo && null != roomBaseInfo) {
                    // The first tap creates the dialog; every tap shows the same instance.
                    if (moreDialog == null) {
                        moreDialog = new MoreDialog(this, anchorInfo.getFenberixId(),
                                anchorInfo.getNickName(), roomId, roomBaseInfo);
                    }
                    moreDialog.show();
                } else {
                    ToastUtil.showToast(this, getString(R.string.data_miss));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set false in onResume and true in onPause.
     */
    private boolean inBackground = false;

    /**
     * A newcomer dialog left pending by onNewComerGiftEventMainThread is shown after each resume.
     */
    protected void onResume() {
        super.onResume();
        inBackground = false;
        showPendingDialog();
    }

    protected void onPause() {
        super.onPause();
        inBackground = true;
    }

    /**
     * Only acts while NewbieGiftGuide.model is set; PostLoadTask runs one second later.
     */
    private void showPendingDialog() {
        if (NewbieGiftGuide.model != null) {
            handler.postDelayed(new PostLoadTask(this), 1000);
        }
    }

    /**
     * Builds the newcomer dialog from the stored model's package details, then clears the model so
     * the same dialog is not shown again on the next resume.
     */
    final void showFirstLoadDialog() {
        final NewcomerDialog newcomerDialog = new NewcomerDialog(LiveRoomActivity.this, R.style.firstload_dialog_style_set, NewbieGiftGuide.model.getUserRewardLoginPackageMsg().getPackageDetails());
        newcomerDialog.setConfirmListener(new RewardLoginCallback(this));
        newcomerDialog.show();
        NewbieGiftGuide.model = null;
    }

    /**
     * Passes the buyer's id, name and icon from currentUserInfo with the room and receiver;
     * nothing is sent while currentUserInfo is null.
     */
    private void buyGift(GiftInfo info, int receiverCount, Long receiverId, String giftType) {
        if (null != currentUserInfo) {
            UserLogic.buyGiftItemReq(getActivity(), info, roomId, currentUserInfo.getFenberixId(), currentUserInfo.getNickName(), currentUserInfo.getIconUrl(),
                    receiverId, giftType, receiverCount, 1);
        }
    }

    public void onGetRoomUserNumberRespMainThread(GetRoomUserNumberResp result) {
        Logger.debug(TAG, result.toString());
        if (result.getResult().equals(ResultCode.SUCCESS)) {
        }
    }

    /**
     * Appends the face as a span at the end of the text, not at the cursor.
     */
    public void onCorpusSelected(ChatEmoji emoji) {
        SpannableString ss = FaceConversionUtil.getInstace().addFace(LiveRoomActivity.this, emoji.getId(), emoji.getCharacter());
        chatEditText.append(ss);
    }

    /**
     * A tail of at most 5 characters after the last "/" is taken as one face and deleted whole;
     * otherwise one character goes. "hi/abc" has length 6 and slash at 2, tail 4, so chars 2 to 6
     * go, leaving "hi"; "a/abcdefg" has tail 8, so only the last char goes.
     */
    public void onCorpusDeleted() {
        String deleteString = chatEditText.getText().toString();
        if (null != deleteString && deleteString.length() > 0) {
            int length = deleteString.length();
            int slashIndex = deleteString.lastIndexOf("/");
            // A short tail after the last "/" is a face code and is removed as a whole
            if (slashIndex != -1) {
                int tailLength = length - slashIndex;
                if (tailLength > 5) {
                    chatEditText.getText().delete(length - 1, length);
                } else {
                    chatEditText.getText().delete(slashIndex, length);
                }
            } else {
                chatEditText.getText().delete(length - 1, length);
            }
        }
    }

    /**
     * Zero bottoms, as on a first layout, are skipped. With a 300 px threshold, a bottom moving
     * from 1900 to 1100 (800 px up) means the keyboard opened, and the reverse means it closed. An
     * open face panel then overrides the buttons as if the keyboard were up.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        lastLayoutBottom = bottom;
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            chatFaceButton.setVisibility(View.VISIBLE);
            chatSendButton.setVisibility(View.VISIBLE);
            chatGiftImage.setVisibility(View.GONE);
            floatList.setVisibility(View.GONE);
            paopaoView.setVisibility(View.GONE);
            consoleView.hide();
            keyboardShown = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            chatFaceButton.setVisibility(View.GONE);
            chatSendButton.setVisibility(View.GONE);
            chatGiftImage.setVisibility(View.VISIBLE);
            floatList.setVisibility(View.VISIBLE);
            paopaoView.setVisibility(View.VISIBLE);
            keyboardShown = false;
        }

        if (faceLayout.getVisibility() == View.VISIBLE) {
            chatFaceButton.setVisibility(View.VISIBLE);
            chatSendButton.setVisibility(View.VISIBLE);
            chatGiftImage.setVisibility(View.GONE);
            floatList.setVisibility(View.GONE);
            paopaoView.setVisibility(View.GONE);
        }
    }

    /**
     * The first run starts at once, with no delay, and then repeats every 25 seconds.
     */
    private void startKeepAliveTimer() {
        if (keepAliveTimer != null) {
            keepAliveTimer.scheduleAtFixedRate(new RoomUserCountTask(), 0, keepAliveIntervalMs);
        } else {
            keepAliveTimer = SharedTimer.getInstance();
            keepAliveTimer.scheduleAtFixedRate(new RoomUserCountTask(), 0, keepAliveIntervalMs);
        }
    }

    /**
     * A progress dialog covers the screen while the view logs out; the view then calls onExitRoom,
     * which finishes the screen.
     */
    final void exitRoom() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.show();
        liveView.logoutRoom(this);
    }

    /**
     * The logout callback may arrive off the main thread, so the finish runs through
     * runOnUiThread.
     */
    public void onExitRoom() {
        runOnUiThread(new FinishRoomTask(this));
    }

    /**
     * The codes chain: 1021 loads gift files and posts 102, 102 picks the animation and may post
     * 103, and 103 plays the small gift animation. For cars, 106 loads the icon and posts 105,
     * which plays the car animation.
     */
    public void onLiveRoomEventDispenseMainThread(EventMessage event) {
        switch (event.getWhat()) {
            case 101:
                if (false == NetworkUtil2.isNetworkAvailable(LiveRoomActivity.this)) {
                    ToastUtil.showToast(LiveRoomActivity.this, getString(R.string.network_error_promt));
                    return;
                }
                try {
                    // A fenberix id of 0 counts as not logged in and only shows a toast. Any gift
                    // menu still showing is dismissed first, so at most one menu is open:
                    // landscape uses GiftMenuDialog, portrait GiftMainMenuDialog with the cached
                    // gift list.
                    if (userSession.getFenberixId() != 0) {
                        GiftEvent giftEvent = (GiftEvent) event.getObj();
                        Logger.debug(TAG, "id:" + giftEvent.getId() + " name:" + giftEvent.getName());
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            try {
                                if (GiftMenuDialog.mLauncher != null && GiftMenuDialog.mLauncher.isShowing()) {
                                    GiftMenuDialog.mLauncher.dismiss();
                                    GiftMenuDialog.mLauncher = null;
                                }
                                if (GiftMenuDialog.mLauncher == null
                                        || GiftMenuDialog.mLauncher.isShowing()
                                        == false) {
                                    new GiftMenuDialog(LiveRoomActivity.this, this, userSession, roomId, (byte) 4, FenberixLive1.speakerId).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (GiftMainMenuDialog.mLauncher != null && GiftMainMenuDialog.mLauncher.isShowing()) {
                                GiftMainMenuDialog.mLauncher.dismiss();
                            }
                            GiftMainMenuDialog.mLauncher = null;
                            if (GiftMainMenuDialog.mLauncher == null || GiftMainMenuDialog.mLauncher.isShowing() == false) {
                                FenberixLive1 fenberixLive = FenberixLive1.getInstance(LiveRoomActivity.this);
                                List<GiftInfo> giftInfoList = fenberixLive.getGiftInfoList(false, NetworkCodeMapper.toCode(4));
                                new GiftMainMenuDialog(LiveRoomActivity.this, this, giftInfoList, userSession, roomId, 0, (byte) 4, 1, giftEvent.getId(), giftEvent.getName(), giftEvent.isShowSpecial()).show();
                            }
                        }
                    } else {
                        String result = TextUtil.getString2(R.string.not_success_login_channel);
                        ToastUtil.showToast(LiveRoomActivity.this, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                showGiftNotify((UserGiveGiftNotify) event.getObj());
                break;
            case 103:
                // The last argument is true while the main gift menu is on screen, so the
                // animation can allow for it.
                UserGiveGiftNotify userGiftNotify = (UserGiveGiftNotify) event.getObj();
                if (null != GiftMainMenuDialog.mLauncher && true == GiftMainMenuDialog.mLauncher.isShowing()) {
                    AnimUtil.startGiftAnim(LiveRoomActivity.this, animLayout, userGiftNotify.getChatPicUrl(), userGiftNotify.getNickname(), userGiftNotify.getGoodsItems(), true);
                } else {
                    AnimUtil.startGiftAnim(LiveRoomActivity.this, animLayout, userGiftNotify.getChatPicUrl(), userGiftNotify.getNickname(), userGiftNotify.getGoodsItems(), false);
                }
                break;
            case 105:
                showCarAnim((ShowComeCarNotify) event.getObj());
                break;
            case 106:
                loadCarAndShow((ShowComeCarNotify) event.getObj());
                break;
            case 147:
                if (null != consoleView) {
                    consoleView.hide();
                }
                break;
            case 148:
                // Guard details are null until onQueryGuardInfosRespMainThread has stored a reply.
                GuardDialog guardDialog = new GuardDialog(getContext(), userSession.getFenberixId(), roomId, (null != guardInfos) ? guardInfos.getGuardDetailInfos() : null);
                guardDialog.show();
                break;
            case 149:
                // The user is kept for the send-time id prefix, "@name " is appended with the
                // cursor at the end, and the chat tab and keyboard are brought up.
                QueryUserInfo userAt = (QueryUserInfo) event.getObj();
                atUserList.add(userAt);
                viewPager.setCurrentItem(0);
                if (null != chatEditText) {
                    chatEditText.setText(chatEditText.getText().toString() + "@" + userAt.getNickName() + " ");
                    chatEditText.setSelection(chatEditText.getText().toString().length());
                    InputUtil.showSoftInput(chatEditText, getWindow());
                }
                break;
            case 1021:
                loadGiftAndShow((UserGiveGiftNotify) event.getObj());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the car icon from the "/live/car1" cache; decodeFile gives null for a missing or
     * unreadable file, and then nothing is shown.
     */
    public void showCarAnim(ShowComeCarNotify carNotify) {
        Logger.info(TAG, "播放动画通知！");
        String iconUrl = ConfigManager.getInstance().getStorageDir() + "/live" + "/car1"
                + File.separator + FileUtil.getNewFileNameByUrl(carNotify.getCarIconUrl());
        Bitmap iconBitmap = null;
        try {
            iconBitmap = BitmapFactory.decodeFile(iconUrl);
        } catch (Exception e) {
            Logger.error(TAG, "iconBitmap" + e.getStackTrace().toString());
        }
        if (null != iconBitmap ) {
            carAnimLayout.setVisibility(View.VISIBLE);
            carAnimImage.setImageBitmap(iconBitmap);
            AnimUtil.startCarAnim(LiveRoomActivity.this, carAnimImage, carAnimImage.getWidth());
        }
    }

    /**
     * Without both device checks the cartoon url is blanked. If isPlayBigGift is false, event 103
     * is always posted; otherwise playGiftAnim runs, and 103 is posted only when it played
     * nothing.
     */
    private void showGiftNotify(UserGiveGiftNotify giftNotify) {
        Logger.debug(TAG, "showGiftToUser into  isPlayBigGift=" + isPlayBigGift + "  isSupportBigGift=" + isSupportBigGift);
        if (false == isPlayBigGift || false == isSupportBigGift) {
            giftNotify.setCartoonUrl("");
        }
        String url = giftNotify.getChatPicUrl();
        String iconUrl = ConfigManager.getInstance().getStorageDir() + "/live" + "/gift1"
                + File.separator + FileUtil.getNewFileNameByUrl(url);
        Bitmap iconBitmap = null;
        try {
            iconBitmap = BitmapFactory.decodeFile(iconUrl);
        } catch (Exception e) {
            Logger.error(TAG, "iconBitmap" + e.getStackTrace().toString());
        }

        if (!isPlayBigGift || playGiftAnim(giftNotify, iconBitmap) ) {
            EventMessage msg = new EventMessage();
            msg.setWhat(103);
            msg.setObj(giftNotify);
            EventBus.getDefault().post(msg);
        }
    }

    // Plays the full-screen animation for the special gift counts; returns true when none was played
    public boolean playGiftAnim(UserGiveGiftNotify giftNotify, Bitmap iconBitmap) {
        int goodsItem = giftNotify.getGoodsItems();
        boolean isExpression = true;
        // All four use 500 ms: 66 gives type 11 with count 5, 188 gives type 12 with 20, 520 gives
        // type 13 with 40, and 1314 gives type 14 with 30. Any other count returns true and leaves
        // the animation view untouched.
        if (goodsItem == 66 || goodsItem == 188 || goodsItem == 520 || goodsItem == 1314) {
            isExpression = false;
            switch (goodsItem) {
                case 66:
                    giftAnimView.setAnimType(11);
                    giftAnimView.setBitmap(iconBitmap);
                    giftAnimView.setDuration(500);
                    giftAnimView.setCount(5);
                    giftAnimView.start();
                    break;
                case 188:
                    giftAnimView.setAnimType(12);
                    giftAnimView.setBitmap(iconBitmap);
                    giftAnimView.setDuration(500);
                    giftAnimView.setCount(20);
                    giftAnimView.start();
                    break;
                case 520:
                    giftAnimView.setAnimType(13);
                    giftAnimView.setBitmap(iconBitmap);
                    giftAnimView.setDuration(500);
                    giftAnimView.setCount(40);
                    giftAnimView.start();
                    break;
                case 1314:
                    giftAnimView.setAnimType(14);
                    giftAnimView.setBitmap(iconBitmap);
                    giftAnimView.setDuration(500);
                    giftAnimView.setCount(30);
                    giftAnimView.start();
                    break;
            }
        }
        return isExpression;
    }

    /**
     * With a cartoon url, retries left and GiftUnpacker.needsUnpack true for "<name>.zip", the zip
     * is downloaded and its listener carries on. Otherwise the icon is decoded: a missing icon
     * with retries left is downloaded, and a present one posts event 102. With no icon and no
     * retries left, nothing is posted.
     */
    private void loadGiftAndShow(UserGiveGiftNotify giftNotify) {
        String url = giftNotify.getChatPicUrl();
        String cartoonUrl = giftNotify.getCartoonUrl();
        Logger.debug(TAG, "收到频道礼物消息通知 : " + giftNotify.toString());
        Bitmap iconBitmap = null;

        String fileName = ConfigManager.getInstance().getStorageDir() + "/live" + "/gift1"
                + File.separator + FileUtil.getNewFileNameByUrl(cartoonUrl);
        String pathUrl = fileName + ".zip";
        if (null != cartoonUrl && cartoonUrl.length() > 0 && giftRetryCount <= 3 && GiftUnpacker.needsUnpack(pathUrl)) {
            giftRetryCount++;
            new FileDownloadThread("2", cartoonUrl, pathUrl, new GiftAnimDownloadListener(this, giftNotify), 0).start();
        } else {
            fileName = ConfigManager.getInstance().getStorageDir() + "/live" + "/gift1"
                    + File.separator + FileUtil.getNewFileNameByUrl(url);
            try {
                iconBitmap = BitmapFactory.decodeFile(fileName);
            } catch (Exception e) {
                Logger.error(TAG, "iconBitmap" + e.getStackTrace().toString());
            }
            if (null == iconBitmap && null != url && url.length() > 0 && giftRetryCount <= 3) {
                giftRetryCount++;
                new FileDownloadThread("1", url, fileName, new GiftIconDownloadListener(this, giftNotify), 0).start();
            } else if (null != iconBitmap) {
                EventMessage msg = new EventMessage();
                msg.setWhat(102);
                msg.setObj(giftNotify);
                EventBus.getDefault().post(msg);
            }
        }
    }

    /**
     * Only a successful reply sets chairId, then sends the show detail and headline queries that
     * queryRoomData skipped.
     */
    public void onQueryChairDetailInfoRespMainThread(QueryChairDetailInfoResp chairDetailInfoResp) {
        Logger.debug(TAG, chairDetailInfoResp.toString());
        if (chairDetailInfoResp.getResult().equals(ResultCode.SUCCESS)) {
            chairId = chairDetailInfoResp.getQueryChairDetailInfo().getChairId();
            YayaLogic.queryUserShowDetailReq(DeviceInfo.getDeviceId(), userSession.getFenberixId(), chairId, roomId, 2);
            PhoneLiveLogic.queryRoomHeadlineInfoReq(roomId, chairId);
        }
    }

    /**
     * Stores the anchor, room, show, state and harvest parts of the reply; the later steps read
     * these fields, and other handlers read them on later events.
     */
    public void onQueryUserShowDetailRespMainThread(QueryUserShowDetailResp response) {
        Logger.debug(TAG, "videoType:" + ((null != response.getRoomBaseInfo()) ? response.getRoomBaseInfo().getVideoType() : null));
        if (response.getResult().equals(ResultCode.SUCCESS)) {
            anchorInfo = response.getChairBaseInfo();
            roomBaseInfo = response.getRoomBaseInfo();
            showBaseInfo = response.getShowBaseInfo();
            chairStateInfo = response.getChairStateInfo();
            harvestInfo = response.getChairHarvestInfo();

            if (null != anchorInfo && null != roomBaseInfo) {
                // The online tab title gets the count RoomUtil.getRoomPeople works out from the
                // room's people base, the anchor's charm level and chairCharm, for example
                // "Online(123)".
                tabStrip.setTabTitle(1, getString(R.string.live_title_online) + "(" + RoomUtil.getRoomPeople(roomBaseInfo.getPeopleCardinal(), anchorInfo.getCharmLevel(), Long.valueOf(chairCharm)) + ")");
            }

            // With a transaction id, the watch is reported now and the two runnables are queued at
            // 30 minutes (1,800,000 ms) and 5 minutes (300,000 ms).
            if (null != showBaseInfo && null != showBaseInfo.getTransactionId()) {
                YayaLogic.watchLiveCountReq(userSession.getFenberixId(), roomId, showBaseInfo.getTransactionId());
                handler.postDelayed(watchCountRunnable, 1000 * 60 * 30);
                handler.postDelayed(heartbeatRunnable, 1000 * 60 * 5);
            }

            // "0" shows the follow prompt; any other value disables the row, whitens its
            // background and greys its text.
            focusState = chairStateInfo.getOnFocus();
            if (chairStateInfo.getOnFocus().equals("0")) {
                attentionText.setText(getString(R.string.attention));
            } else {
                attentionText.setText(getString(R.string.fans_count));
                attentionLayout.setEnabled(false);
                attentionLayout.setBackgroundResource(R.color.white);
                attentionText.setTextColor(Color.parseColor("#999999"));
                attentionCountText.setTextColor(Color.parseColor("#999999"));
                attentionText.setCompoundDrawables(null, null, null, null);
            }

            if (null != harvestInfo) {
                attentionCountText.setText("" + harvestInfo.getTotalFollower());
            } else {
                attentionCountText.setText("0");
            }


            if (null != roomBaseInfo) {
                consoleView.setRoomName(roomBaseInfo.getRoomName() + " (" + roomBaseInfo.getRoomId() + ")");


                loadRoomPeople();

                // Resets the video for the room's video type now that the room info is known.
                liveView.setVideoType(roomBaseInfo.getVideoType());
                liveView.resetLiveRoom(true);
            }

            if (null != anchorInfo) {
                // The anchor's fenberix id replaces chairId, so later gift and follow actions target
                // this anchor.
                chairId = anchorInfo.getFenberixId();

                if (consoleView != null) {
                    consoleView.setHotMax(anchorInfo.getHotMax());
                    consoleView.setHotProgress(anchorInfo.getHotPrgress());
                    consoleView.setTopRank(anchorInfo.getRoomTopCount());
                    consoleView.setChairRank(anchorInfo.getChairRank());

                    consoleView.setChairName(anchorInfo.getNickName());
                }
            } else {
                consoleView.setChairName(getString(R.string.not_chair));
            }

            // A non-empty room notice is posted under code 142.
            if (CharSequenceUtil.isNotEmpty(roomBaseInfo.getRoomNotice())) {
                EventMessage e1 = new EventMessage();
                e1.setObj(roomBaseInfo.getRoomNotice());
                e1.setWhat(142);
                EventBus.getDefault().post(e1);
            }

            // Posts the anchor info itself, so any subscriber to that type gets it.
            EventBus.getDefault().post(anchorInfo);

        }
    }



    /**
     * A failed resultCode gives the timeout toast, and a failed inner result gives the server
     * message. Only a reply whose uuid matches the latest tap changes the button, and the fans
     * count comes from the first entry.
     */
    public void onBatchFocusUserRespMainThread(BatchFocusUserResp result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result.getResultCode().equals(ResultCode.SUCCESS)) {
            if (result.getResult().equals(ResultCode.SUCCESS)) {
                if (focusRequestUuid.equals(result.getUuid())) {

                    focusState = result.getFocus();
                    if (focusState.equals("0")) {
                        attentionText.setText(getString(R.string.attention));
                        attentionLayout.setEnabled(true);
                        attentionLayout.setBackgroundResource(R.color.red);
                        attentionText.setTextColor(Color.parseColor("#ffffff"));
                        attentionCountText.setTextColor(Color.parseColor("#ffffff"));
                        attentionText.setCompoundDrawables(null, null, null, null);
                    } else {
                        attentionText.setText(getString(R.string.fans_count));
                        attentionLayout.setEnabled(false);
                        attentionLayout.setBackgroundResource(R.color.white);
                        attentionText.setTextColor(Color.parseColor("#999999"));
                        attentionCountText.setTextColor(Color.parseColor("#999999"));
                        attentionText.setCompoundDrawables(null, null, null, null);
                    }
                    attentionCountText.setText("" + result.getUserFansCount().get(0).getFansCount());
                }
            } else {
                ToastUtil.showToast(this, result.getMsg());
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.timeout_try_again));
        }
    }

    /**
     * The first speaker in the list becomes chairId and the show detail is asked for again; an
     * empty or missing list puts back the no-video background and marks the chair offline.
     */
    public void onRoomAnchorListNotifyMainThread(RoomAnchorListNotify notify) {
        Logger.debug(TAG, "event:room anchor list");
        if (null != notify.getSpeakUserList() && notify.getSpeakUserList().size() > 0) {
            chairId = notify.getSpeakUserList().get(0).getFenberixId();
            Logger.debug(TAG, "event:room anchor list id:" + chairId);
            YayaLogic.queryUserShowDetailReq(DeviceInfo.getDeviceId(), userSession.getFenberixId(), chairId, roomId, 2);

            if (liveView != null) {
                liveView.setChairOnline(true);
                liveView.resetLiveRoom(false);
            }
        } else {
            liveView.setBackgroundResource(R.drawable.live_sdk_no_video_bg);
            liveView.setChairOnline(false);
        }
    }

    /**
     * The counting itself is done by BackgroundLoadTask.
     */
    private void loadRoomPeople() {
        new BackgroundLoadTask(this).execute();
    }

    /**
     * A login elsewhere leaves the room through the same logout path as the back key.
     */
    public void onImChatOtherPlacesLoginNotifyMainThread(ImChatOtherPlacesLoginNotify msg) {
        exitRoom();
    }

    /**
     * Picks one of three messages: a named kick with a time in minutes by integer division, so 150
     * s shows 2, a generic text when the reason is empty, or the reason itself.
     */
    public void onRoomKickNotifyEventMainThread(RoomKickNotifyEvent event) {
        String kickReason = event.getKickReason();
        if (TextUtil.isNotBlank(event.getNickName()) && null != event.getKickTime()) {
            int m = (int) (event.getKickTime() / 60);
            String info = getString(R.string.kick_info, event.getNickName(), m);
            showKickDialog(info, null);
        } else if (CharSequenceUtil.isEmpty(kickReason)) {
            showKickDialog(getString(R.string.live_room_tip21), null);
        } else {
            showKickDialog(getString(R.string.live_room_tip22, kickReason), null);
        }
    }

    /**
     * The dialog is not cancelable, and its button goes to ExitClickListener with the given room
     * id, null in every call here.
     */
    private void showKickDialog(String info, Long forceRoomId) {
        new SingleButtonDialog(this, info, false, new ExitClickListener(this, forceRoomId)).show();
    }

    /**
     * Delivered on a background thread (Async suffix). It acts when the notice is null or its
     * goods type is missing or not "free"; loadGiftAndShow then posts events to the main thread
     * handlers.
     */
    public void onUserGiveGiftNotifyEventAsync(UserGiveGiftNotifyEvent event) {
        Logger.debug(TAG, event.toString());
        UserGiveGiftNotify userGiveGiftNotify = event.getNotify();
        if (null == userGiveGiftNotify || null == userGiveGiftNotify.getGoodsType() || !userGiveGiftNotify.getGoodsType().equals("free")) {
            handleFreeGift(event);
            loadGiftAndShow(event.getNotify());
        }
    }


    /**
     * The free gift type is read from ext2, and a missing notice or ext2 ends the method.
     */
    private void handleFreeGift(UserGiveGiftNotifyEvent event) {
        if (event == null) {
            return;
        }
        if (event.getNotify() == null || event.getNotify().getExt2() == null) {
            return;
        }
        String freeGiftType = event.getNotify().getExt2();
        // For "21002", while the daily sum is under the daily limit, freeCount is drained and one
        // FreeGiftRunnable is queued per unit at 200 ms steps: a count of 3 queues them at 200,
        // 400 and 600 ms and leaves freeCount at 0. For "21003" the server count is zeroed and the
        // local one cleared on the UI thread.
        if (freeGiftType.equals("21001")) {
        } else if (freeGiftType.equals("21002")) {
            // Locking on the activity keeps two async events from both draining
            // FenberixLive1.freeCount.
            synchronized (this) {
                if (FenberixLive1.freeGiftInfo != null && FenberixLive1.freeGiftInfo.getDailySum() != null
                        && FenberixLive1.freeGiftInfo.getDailyLimit() != null
                        && FenberixLive1.freeGiftInfo.getDailySum() < FenberixLive1.freeGiftInfo.getDailyLimit()) {
                    int i = 0;
                    while (FenberixLive1.freeCount > 0) {
                        i = i + 200;
                        FenberixLive1.freeCount--;
                        handler.postDelayed(new FreeGiftRunnable(this, event), i);
                    }
                }
            }
        } else if (freeGiftType.equals("21003")) {
            YayaLogic.setFreeGiftToZeroReq(userSession.getFenberixId());
            runOnUiThread(new ClearFreeCountRunnable(this));
        }
    }

    /**
     * Delivered on a background thread, so the car handling moves to the UI thread through
     * ComeCarRunnable.
     */
    public void onShowComeCarNotifyEventAsync(ShowComeCarNotifyEvent event) {
        runOnUiThread(new ComeCarRunnable(this, event));
    }

    /**
     * An empty icon url ends it at once. A missing cached icon is downloaded while retries remain;
     * a present one posts event 105 unless the cartoon url is exactly "1", and a null cartoon url
     * counts as empty.
     */
    void loadCarAndShow(ShowComeCarNotify carNotify) {
        if (carNotify.getCarIconUrl() == null || carNotify.getCarIconUrl().length() == 0) {
            return;
        }
        if (false == isPlayBigGift || false == isSupportBigGift) {
            carNotify.setCartoonUrl("");
        }
        String cartoonUrl = carNotify.getCartoonUrl();
        Bitmap iconBitmap = null;
        String iconUrl = ConfigManager.getInstance().getStorageDir() + "/live" + "/car1"
                + File.separator + FileUtil.getNewFileNameByUrl(carNotify.getCarIconUrl());
        try {
            iconBitmap = BitmapFactory.decodeFile(iconUrl);
        } catch (Exception e) {
            Logger.error(TAG, "iconBitmap" + e.getStackTrace().toString());
        }
        if (null == iconBitmap && carRetryCount <= 3) {
            carRetryCount++;
            new FileDownloadThread("1", carNotify.getCarIconUrl(), iconUrl, new CarIconDownloadListener(this, carNotify), 0).start();
        } else {
            if (null != iconBitmap) {
                cartoonUrl = (null == cartoonUrl) ? "" : cartoonUrl;
                if (!cartoonUrl.equals("1")) {
                    EventMessage msg = new EventMessage();
                    msg.setWhat(105);
                    msg.setObj(carNotify);
                    EventBus.getDefault().post(msg);
                }
            }
        }
    }


    /**
     * A named gag with a positive time shows its minutes by integer division and re-times the gag
     * end to the time plus 2 seconds, so 300 s gives 302,000 ms; the dialog is shown in every
     * case.
     */
    public void onRoomGagNotifyEventMainThread(RoomGagNotifyEvent event) {
        String info = getString(R.string.speak_info2);
        if (CharSequenceUtil.isNotEmpty(event.getNickName()) && null != event.getGagTime() && event.getGagTime() > 0) {
            int m = (int) (event.getGagTime() / 60);
            info = String.format(getString(R.string.gag_info), event.getNickName(), m);

            handler.removeCallbacks(gagCancelRunnable);
            handler.postDelayed(gagCancelRunnable, (event.getGagTime() + 2) * 1000);
        }
        new SingleButtonDialog(this, info, true, new EmptyClickListener(this)).show();
    }

    /**
     * Each banner row after the first adds 63 dp: 1 gives 55, 2 gives 118, 3 gives 181. Any other
     * size, 0 included, sets height 0; the width is always 55 dp.
     */
    private void setFloatListHeight(int size) {
        int allHeight = 0;
        switch (size) {
            case 1:
                allHeight = DensityUtil.dip2px(LiveRoomActivity.this, 55);
                break;
            case 2:
                allHeight = DensityUtil.dip2px(LiveRoomActivity.this, 118);
                break;
            case 3:
                allHeight = DensityUtil.dip2px(LiveRoomActivity.this, 181);
                break;
            default:
                break;
        }
        ViewGroup.LayoutParams params = floatList.getLayoutParams();
        params.height = allHeight;
        params.width = DensityUtil.dip2px(LiveRoomActivity.this, 55);
        floatList.setLayoutParams(params);
    }

    /**
     * A reply to the first query goes in front and one to the second at the end; each then resizes
     * the list for the new count.
     */
    public void onQueryBannersRespMainThread(QueryBannersResp resp) {
        Logger.debug(TAG, resp.toString());
        if (resp.getResult().equals(ResultCode.SUCCESS) ) {
            if (firstBannerUuid.equals(resp.getUuid())) {
                bannerList.addAll(0, resp.getQueryBannerInfos());
                setFloatListHeight(bannerList.size());
                floatAdapter.notifyDataSetChanged();
            }
            if (null != secondBannerUuid && secondBannerUuid.equals(resp.getUuid())) {
                bannerList.addAll(resp.getQueryBannerInfos());
                setFloatListHeight(bannerList.size());
                floatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Success is silent; only a failure shows the server's message.
     */
    public void onConsumeFreeGiftRespMainThread(ConsumeFreeGiftResp resp) {
        Logger.debug(TAG, resp.toString());
        if (!resp.getResultCode().equals(ResultCode.SUCCESS)) {
            ToastUtil.showToast(this, resp.getResultMsg());
        }
    }

    /**
     * A result of 9 opens the recharge list instead of a toast; other failed results show the
     * message.
     */
    public void onUserBuyPackageItemRespMainThread(UserBuyPackageItemResp resp) {
        if (resp.getResultCode().equals(ResultCode.SUCCESS)) {
            if (resp.getResult().equals(ResultCode.SUCCESS)) {
                ToastUtil.showToast(this, getString(R.string.gift_success));
            } else if (resp.getResult().equals(9L)) {
                RechargeNavigator.startRechargeList(this);
            } else {
                ToastUtil.showToast(this, resp.getMsg());
            }
        } else {
            ToastUtil.showToast(this, resp.getResultMsg());
        }
    }

    /**
     * A successful resultCode shows resultMsg; otherwise msg is shown only when the inner result
     * also failed.
     */
    public void onLittleGamePushMsgRespMainThread(LittleGamePushMsgResp resp) {
        if (resp.getResultCode().equals(ResultCode.SUCCESS)) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else if (!resp.getResult().equals(ResultCode.SUCCESS)) {
            ToastUtil.showToast(this, resp.getMsg());
        }
    }

    /**
     * The event's user id is used as the target room id.
     */
    public void onSwichRoomEventMainThread(UserIdEvent event) {
        showSwitchRoomDialog(event.getUserId());
    }

    /**
     * The reply is stored even when null, since the guard dialog reads it; the console's guard
     * badge is set only when expire info is present.
     */
    public void onQueryGuardInfosRespMainThread(QueryGuardInfosResp queryGuardInfosResp) {
        Logger.debug(TAG, "resp:" + queryGuardInfosResp);
        guardInfos = queryGuardInfosResp;
        if (guardInfos != null && guardInfos.getExpireInfo() != null) {
            consoleView.setGuardDay(guardInfos.getExpireInfo());
        }
    }

    /**
     * The heart animation plays only for this room and only when the sender is not the current
     * user; the hot bar is updated for any hot value in this room.
     */
    public void onBubbleHotMsgMainThread(BubbleHotMsg msg) {
        if (msg != null && msg.getRoomId().equals(roomId)) {
            if (null != animLayout && !msg.getFenberixId().equals(myUserId)) {
                AnimUtil.startHeartAnim(this, roomLayout, msg.getColorType(), consoleView.getHot_progress(), keyboardShown, lastLayoutBottom);
            }
        }

        if (null != msg && null != msg.getRoomId() && msg.getRoomId().equals(roomId) && null != msg.getHot()) {
            consoleView.setHotProgress(msg.getHot());
        }
    }

    public void onChairDayRankNotifyMsgMainThread(ChairDayRankNotifyMsg msg) {
        if (msg.getRank() != null) {
            consoleView.setChairRank(msg.getRank());
        }
    }

    /**
     * A missing total shows as rank 0, and the open flag is passed to the console as it comes.
     */
    public void onQueryRoomHeadlineInfoRespMainThread(QueryRoomHeadlineInfoResp msg) {
        if (msg != null && null != consoleView) {
            consoleView.setTopOpen(msg.getOpen());
            if (msg.getTotal() != null) {
                consoleView.setTopRank(msg.getTotal());
            } else {
                consoleView.setTopRank(0);
            }
        }
    }

    public void onHeadlineCountNotifyMsgMainThread(HeadlineCountNotifyMsg msg) {
        if (consoleView != null) {
            consoleView.setTopRank(msg.getCurrentCount());
        }
    }

    /**
     * A headline room message resets the shown count to 0.
     */
    public void onHeadlineRoomMsgMainThread(HeadlineRoomMsg msg) {
        if (consoleView != null) {
            consoleView.setTopRank(0);
        }
    }

    /**
     * Shows the cancel notice only when the ungagged user is the current user.
     */
    public void onRoomGagCancelNotifyMainThread(RoomGagCancelNotify msg) {
        if (null != msg && null != msg.getUserId() && msg.getUserId().equals(userSession.getFenberixId())) {
            new SingleButtonDialog(getContext(), R.string.cancel_gag, false, null).show();
        }
    }

    /**
     * Shows the reward dialog only when the package has at least one detail.
     */
    public void onUserPinGiftPackageMsgMainThread(UserPinGiftPackageMsg msg) {
        if (null != msg && null != msg.getPackageDetails() && msg.getPackageDetails().size() > 0) {
            final TaskRewardDialog dialog = new TaskRewardDialog(getContext(), msg.getPackageDetails(), msg.getContent(), null);
            dialog.show();
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * Only a push for this room resets the video to its new type.
     */
    public void onRoomVideoTypePushMsgMainThread(RoomVideoTypePushMsg msg) {
        if (msg.getRoomId().equals(roomId) && liveView != null) {
            liveView.resetLiveRoom(msg.getVideoType().intValue());
        }
    }

    /**
     * State 2 shows the message and, while the newcomer guide is showing, posts event 101 to open
     * the gift menu for the current chair.
     */
    public void onGetNewComerGiftEventMainThread(RewardLoginPackageResp resp) {
        if (resp.getResult() == ResultCode.SUCCESS) {
            if (null != resp.getState() && resp.getState() == 2) {
                ToastUtil.showToast(this, resp.getMsg());
                if (NewbieGiftGuide.showing) {
                    EventBus.getDefault().post(
                            new EventMessage(101,
                                    new GiftEvent(chairId, (null != anchorInfo) ? anchorInfo.getNickName() : "")));
                }
            }
        } else {
            ToastUtil.showToast(this, resp.getMsg());
        }
    }

    /**
     * Acts only on type "1" with package state 1. Special accounts store the model and show the
     * dialog one second after the next resume check; others see the dialog at once.
     */
    public void onNewComerGiftEventMainThread(CustomEventType customEventType) {
        if (customEventType.getType().equals("1") && null != customEventType.getUserRewardLoginPackageMsg().getState() && customEventType.getUserRewardLoginPackageMsg().getState() == 1) {
            if (YayaApplication.isSpecialAccount(getApplicationContext())) {
                NewbieGiftGuide.model = customEventType;
                NewbieGiftGuide.showing = true;
                showPendingDialog();
            } else {
                final NewcomerDialog newcomerDialog = new NewcomerDialog(LiveRoomActivity.instance, R.style.firstload_dialog_style_set, customEventType.getUserRewardLoginPackageMsg().getPackageDetails());
                newcomerDialog.setConfirmListener(new RewardLoginListener(this));
                newcomerDialog.show();
            }
        }
    }

    /**
     * The polling path depends on the FenberixLive1.isYk flag: with it set, the count is read for the
     * current room id, if one is known; otherwise through fenberixLive.
     */
    class RoomUserCountTask extends TimerTask {

        @Override
        public void run() {
            if (FenberixLive1.isYk() == true) {
                if (null != FenberixLive1.currentRoomId) {
                    LiveLogic.getRoomPeoPleCount(FenberixLive1.currentRoomId);
                }
            } else {
                if (null != fenberixLive) {
                    fenberixLive.getRoomUserNumber();
                }
            }
        }
    }
}
