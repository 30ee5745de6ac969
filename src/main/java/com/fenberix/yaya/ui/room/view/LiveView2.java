/*
 * A GLSurfaceView that shows a room's RTMP video through a LiveRender renderer and drives the
 * player in YayaLiveApi. Room login and logout go through the FenberixLive1 singleton, and login
 * results arrive through EventBus and are passed to the Callback given to loginRoom. The player
 * reports its status on its own callback, which sends it as a message to MyHandler. Statuses 1 to
 * 3 close the player and schedule reStartRunnable after RESET_TIME. That restart plays again only
 * if login succeeded, a video type is set, play is stopped and the chair is online. Callers set
 * those flags with setLoginSuccess, setVideoType and setChairOnline, and must call onDestroy to
 * cancel pending work, unregister from EventBus and release the player and renderer.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.fenberix.yaya.util.log.Logger;
import com.prinodor.rtmp.live.YayaLiveApi;
import com.prinodor.rtmp.live.media.YayaLivePlayerListener;
import com.prinodor.rtmp.live.view.widget.LiveRender;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.provider.circle.UserInfoDao;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.util.IntentLauncher;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class LiveView2 extends GLSurfaceView implements SurfaceHolder.Callback, YayaLivePlayerListener {

    private static final String TAG = LiveView2.class.getSimpleName();

    private FenberixLive1 fenberixLive1 = null;

    private LiveRender liveRender;

    private Context context;

    private Long roomId;

    private Integer videoType;

    private Callback callback = null;

    /**
     * Created in init with the no-argument Handler constructor, so it runs on the looper of the
     * thread that builds the view; status handling and restarts happen there.
     */
    private MyHandler handler;


    /**
     * Messages are dropped once the weakly held context has been collected.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> myContext;

        public MyHandler(Context context) {
            myContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (myContext.get() == null) {
                return;
            }
            switch (msg.what) {
                case STATUS_WHAT:
                    // onPlayStatus stores the status as a boxed Integer, so this cast unboxes it.
                    playStatus = (int) msg.obj;
                    Logger.d(TAG, "reciver status:" + playStatus);
                    switch (playStatus) {
                        case 0:
                            // Status 0 marks the stream as playing and drops any pending restart.
                            isStartLiveing = true;
                            //取消重启
                            handler.removeCallbacks(reStartRunnable);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            // Statuses 1 to 3 mark play as stopped and close the player on a later
                            // pass of the loop. Any pending restart is replaced with a new one, so
                            // repeated failures leave a single restart, 3000 ms after the last
                            // failure.
                            isStartLiveing = false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    closeLiveRoom();
                                }
                            });
                            //取消重启
                            handler.removeCallbacks(reStartRunnable);
                            //延时3秒重新播放
                            handler.postDelayed(reStartRunnable, RESET_TIME);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    private Runnable reStartRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the restart once the room activity is gone or the user has left the room.
            // Otherwise resetLiveRoom(false) applies its own checks, so play only starts when all
            // its flags allow it.
            if (LiveRoomActivity.instance == null || isExitRoom == true) {
                return;
            }
            resetLiveRoom(false);
        }
    };

    /**
     * Last status code reported by the player; it is 0 before any report arrives, and
     * setBackgroundResource reads 0 as "stream playing".
     */
    private int playStatus;

    private static final int STATUS_WHAT = 12;

    public interface Callback {
        public void onResp(LoginRoomResp resp);
    }


    private AppPreferences preferencesUtil;

    public LiveView2(Context context) {
        super(context);

        init(context);
    }

    private Bitmap defaultBmp;

    private int defaultResId;


    private boolean isLoginSuccess; //是否登录成功

    /**
     * Delay in milliseconds between a failure status and the restart attempt.
     */
    private static final long RESET_TIME = 3000l;
    /**
     * Set by startLiveRoom and by status 0, and cleared by closeLiveRoom and by statuses 1 to 3.
     * resetLiveRoom(boolean) starts play only while it is false.
     */
    private boolean isStartLiveing = false; //是否开始直播

    private boolean isChairOnline = false; //椅子上是否有人

    private YayaLiveApi yayaLiveApi;


    public LiveView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Returns early in the layout editor, so every field stays null there. The EGL client version
     * and config chooser are set before setRenderer, and the render mode after it, because
     * GLSurfaceView requires that order.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        registerEvent();
        preferencesUtil = new AppPreferences(context);
        this.context = context;
        handler = new MyHandler(context);
        //直播
        yayaLiveApi = YayaLiveApi.getInstance(context, ConfigManager.getInstance().isDebug());

        fenberixLive1 = FenberixLive1.getInstance(context);
        liveRender = new LiveRender(context);
        liveRender.setGlSurfaceView(this);
        this.setEGLContextClientVersion(2);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil; the alpha channel pairs with the translucent surface format below.
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        this.getHolder().setFormat(PixelFormat.TRANSLUCENT); // translucent半透明；transparent透明

        this.setRenderer(liveRender);
        // Frames are drawn only when a redraw is requested, not continuously.
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);

        this.setZOrderOnTop(false);
    }


    public void setAspectRatio(double ratio) {
        if (liveRender != null) {
            liveRender.setAspectRatio(ratio);
        }
    }

    public void setBgResId(int resId) {
        if (liveRender != null) {
            liveRender.setBgResId(resId);
        }
    }

    public void setBgFilePath(String filePath) {
        if (liveRender != null) {
            liveRender.setBgFilePath(filePath);
        }
    }

    public void setBgBitmap(Bitmap bitmap) {
        if (liveRender != null) {
        }
    }

    public void onDestroy() {
        // The restart and all queued status messages are cancelled before the player closes, so
        // nothing can start it again afterwards.
        handler.removeCallbacks(reStartRunnable);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        //关闭直播
        closeLiveRoom();
        yayaLiveApi.onDestroy();
        if (liveRender != null) {
            liveRender.onDestroy();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }

    /*************************************************
     * event bus 开始
     **************************************************/
    private void registerEvent() {
        // With this EventBus API, methods whose names start with onLoginRoomResp become
        // subscribers; the MainThread suffix makes onLoginRoomRespMainThread run on the main
        // thread.
        EventBus.getDefault().register(this, "onLoginRoomResp");

    }

    /*************************************************
     * event bus 结束
     **************************************************/

    public void setBitmapBackground(Bitmap bitmap) {
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Stores the resource for setDefaultBackground. While the chair is online and the stream
        // is playing it changes nothing, so the video stays on screen. Otherwise the image is
        // decoded, passed through BitmapSaver.scaleBitmap with 640 and 480, and given to the
        // renderer instead of becoming the view's own background.
        if (liveRender != null) {
            defaultResId = resid;
            if (isChairOnline && playStatus == 0) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid);
            bitmap = BitmapSaver.scaleBitmap(bitmap, 640, 480);
            liveRender.setBgBitmap(bitmap);
        }
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }


    public void switchRoom(Long roomId) {
        // Logs out of the current room before logging into the new one; the stored Callback is
        // kept.
        fenberixLive1.logoutRoom();
        fenberixLive1.loginRoom(roomId);
        this.roomId = roomId;
    }


    public void loginRoom(Long roomId, Callback callback) {
        // With no user info, the login screen opens and roomId and callback keep their old values.
        if (fenberixLive1.getUserInfo() == null) {
            IntentLauncher.openLoginPlain(context);
        } else {
            this.roomId = roomId;
            this.callback = callback;
            fenberixLive1.loginRoom(roomId);
        }
    }

    /**
     * Set only by logoutRoom and never cleared in this class, so every later status report and
     * restart is ignored for the rest of the view's life.
     */
    boolean isExitRoom = false;

    public void logoutRoom(final ExitRoomCallBack back) {
        // The player is closed on a new background thread, so the caller does not wait.
        // back.onExitRoom runs on that thread, not the main thread, and stored user info is
        // deleted at once, possibly before the player has closed.
        fenberixLive1.logoutRoom();
        isExitRoom = true;

        //防止主线程卡
        new Thread() {
            @Override
            public void run() {
                super.run();
                closeLiveRoom();
                if (back != null) {
                    back.onExitRoom();
                }
            }
        }.start();
        UserInfoDao.deleteAllUserInfo();
    }

    public interface ExitRoomCallBack {
        void onExitRoom();
    }

    /**
     * 开始播放
     */
    public void startLiveRoom() {
        // Set before the player starts, so a restart check that runs meanwhile does not start a
        // second player.
        isStartLiveing = true;
        int ret = yayaLiveApi.yayaLivePlayerInit();
        Logger.d(TAG, "result:" + ret);
        // The URL is built from roomId and videoType, so both should be set before play starts.
        String rtmpUrl = AppConstants.buildRtmpUrl(context, roomId, videoType);
        yayaLiveApi.yayaLivePlayerStart(rtmpUrl, 1 , this);
    }

    /**
     * 关闭直播
     */
    public void closeLiveRoom(){
        isStartLiveing = false;
        yayaLiveApi.yayaLivePlayerClose();
    }

    /**
     * 重置直播
     */
    public void resetLiveRoom(boolean isEmergency) {
        // The argument is not read. Play starts only when login succeeded, a video type is set,
        // play is not already marked as started and the chair is online.
        if (isLoginSuccess && videoType != null
                && !isStartLiveing && isChairOnline) {
            startLiveRoom();
        }
    }

    /**
     * 切换视频类型并重新播放
     */
    public void resetLiveRoom(final int size) {
        // Unlike the other overload, this always closes and starts again, ignoring the login and
        // chair flags, so the next URL uses the new video type.
        setVideoType(size);
        closeLiveRoom();
        startLiveRoom();
    }

    /**
     * 登录房间的监听
     */
    public void onLoginRoomRespMainThread(LoginRoomResp result) {
        if (LiveView2.this.callback != null) {
            LiveView2.this.callback.onResp(result);
        }
    }

    @Override
    public void onPlayStatus(final int status) {
        // The player may call this off the main thread, so the status is sent as a message and
        // handled on MyHandler's thread. Reports are dropped after leaving the room or once the
        // activity instance is gone.
        Logger.d(TAG, "play status:" + status);
        if (LiveRoomActivity.instance == null || isExitRoom == true) {
            return;
        }
        Message message = Message.obtain();
        message.what = STATUS_WHAT;
        message.obj = status;
        handler.sendMessage(message);

    }

    private void setDefaultBackground() {
        // A bitmap in defaultBmp wins. Without one, a nonzero defaultResId is applied again
        // through setBackgroundResource, which still does nothing while the stream plays.
        if (defaultBmp != null) {
            setBitmapBackground(defaultBmp);
        } else if (defaultResId != 0) {
            setBackgroundResource(defaultResId);
        }
    }


    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public void setLoginSuccess(boolean isLoginSuccess) {
        this.isLoginSuccess = isLoginSuccess;
    }

    public void setChairOnline(boolean isChairOnline) {
        this.isChairOnline = isChairOnline;
    }

    @Override
    public void getLocationInWindow(int[] location) {
        super.getLocationInWindow(location);
    }
}
