/*
 * Minimised form of the room window: a draggable icon shown as a StandOutWindow service at a
 * stored screen point, which logs into the live room when attached. postShowEvent and
 * postCloseEvent announce versions 2 and 3 of FloatWindowConfig. showWindow stores the room id,
 * type and point before show(), and reopenRoom logs in again and closes the icon.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.floatwindow.FloatWindowConfig;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.view.widget.standout.StandOutWindow;
import com.fenberix.yaya.view.widget.standout.constants.StandOutFlags;
import com.fenberix.yaya.view.widget.standout.ui.WindowPosition;

import de.greenrobot.event.EventBus;

/**
 * 房间悬浮窗图标
 */
public class RoomFloatWindowIcon extends StandOutWindow {
    private final static String TAG = RoomFloatWindowIcon.class.getSimpleName();
    ImageView iconView;
    static byte roomType;
    static Long roomId = 0L;
    /**
     * 小窗位置
     */
    private static int[] position = new int[2];
    private final float edgeMargin = 20;
    private static FenberixLive1 liveSdk = null;
    float touchX;
    float touchY;

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    /**
     * 显示
     */
    public static void postShowEvent(Long id, byte rtype, int[] appIds) {
        FloatWindowConfig config = new FloatWindowConfig();
        // Version 2 means show the icon; it carries the room id, the type and the point taken from
        // the room window.
        config.setVersion(2);
        config.setTime(id);
        config.setMode(rtype);
        config.setAppIds(appIds);
        EventBus.getDefault().post(config);
    }

    /**
     * 关闭
     */
    public static void postCloseEvent() {
        FloatWindowConfig config = new FloatWindowConfig();
        // Version 3 means close, and no room data is attached.
        config.setVersion(3);
        EventBus.getDefault().post(config);
    }

    public static void showWindow(Context context, Long id, byte rtype, int[] appIds) {
        roomId = id;
        roomType = rtype;
        position = appIds;
        show(context, RoomFloatWindowIcon.class, 0);
    }

    /**
     * 重新登录直播房间并关闭图标窗口
     *
     * @param context
     */
    public static void reopenRoom(Context context) {
        // liveSdk is assigned only in createAndAttachView, so an icon window must have been
        // attached before this is called.
        liveSdk.loginRoom(roomId);
        closeAll(context, RoomFloatWindowIcon.class);
    }

    @Override
    public void createAndAttachView(int id, FrameLayout frame) {
        // 创建一个view，然后添加到父view上Frame
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // R.layout.float_icon(mLayoutInflater)解析安装到FrameLayout的视图
        View view = mLayoutInflater.inflate(R.layout.float_icon, frame, true);
        liveSdk = FenberixLive1.getInstance(this);
        initIconView(view);
        // Logs into the stored room as soon as the icon appears, once liveSdk has been set above.
        liveSdk.loginRoom(roomId);
    }

    /**
     * 初始化图标
     */
    private void initIconView(View view) {
        iconView = (ImageView) view.findViewById(R.id.iv_floatIcon);
        setupDrag();
    }

    @Override
    public StandOutLayoutParams createLayoutParams(int id, WindowPosition window) {
        // A wrap-content icon at the stored point, with y lowered by the status bar height.
        return new StandOutLayoutParams(id, StandOutLayoutParams.WRAP_CONTENT,
                StandOutLayoutParams.WRAP_CONTENT, position[0],position[1] - DensityUtil.getStatusBarHeight(this));

    }

    @Override
    public int getFlags(int id) {
        // Same flags as the room window: drag by the body, edge limits and no focus.
        return super.getFlags(id) | StandOutFlags.FLAG_BODY_MOVE_ENABLE
                | StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                | StandOutFlags.FLAG_WINDOW_FOCUSABLE_DISABLE;
    }

    private void setupDrag() {
        // IconTouchListener receives this window, so the touch handling lives outside this class.
        setOnWindowTouchListener(new IconTouchListener(this));
    }

}
