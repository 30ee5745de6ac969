/*
 * Listens on the EventBus for room float-window configuration and, on the main thread, shows,
 * shrinks or closes the room float window to match. registerListeners must run before events can
 * arrive, and release unregisters the controller and sets the first-upload-game preference back to
 * true.
 */
package com.fenberix.yaya.service;

import android.content.Context;

import com.fenberix.live.sdk.logic.listener.event.RoomFloatWindowEvent;
import com.fenberix.yaya.floatwindow.FloatOperateEvent;
import com.fenberix.yaya.floatwindow.FloatWindowConfig;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.view.widget.standout.StandOutWindow;

import de.greenrobot.event.EventBus;

/**
 * 悬浮窗控制器
 */
public class FloatWindowController{

    private final static String tag = FloatWindowController.class.getSimpleName();

    private Context context;
    private static int instanceCount = 0;
    String label = "";

    private AppPreferences settings;

    public FloatWindowController(Context context) {
        this.context = context;
        settings = new AppPreferences(context);
    }

    public void registerListeners() {
        // The string is a method-name prefix for EventBus: methods named with it plus the
        // MainThread suffix receive events on the main thread, and each method's parameter type
        // decides which events it gets.
        EventBus.getDefault().register(this,"onFloatEvent");
        EventBus.getDefault().register(this,"onRoomFloatWindowEvent");
    }

    public void release() {
        settings.setFirstUploadGame(true);
        EventBus.getDefault().unregister(this);
    }

    //房间悬浮窗口事件
    public void onFloatEventMainThread(FloatWindowConfig event) {
        // Any version other than 0 to 3 is ignored.
        if (event.getVersion() == 0) { // 全部关闭
            RoomFloatWindow.closeWindow(context, event.getTime());
        } else if (event.getVersion() == 1) { // 显示框
            RoomFloatWindow.showWindow(context, event.getTime(), event.getMode(), event.getAppIds());
        } else if ((event.getVersion() == 2)) { // 只显示icon
            // Closing the full window and every existing icon window first keeps the new icon from
            // showing alongside the full window or an earlier icon.
            RoomFloatWindow.closeWindow(context, event.getTime());
            StandOutWindow.closeAll(context, RoomFloatWindowIcon.class);
            RoomFloatWindowIcon.showWindow(context, event.getTime(), event.getMode(), event.getAppIds());
        } else if (event.getVersion() == 3) { // 重新打开房间
        	RoomFloatWindowIcon.reopenRoom(context);
        }
    }

    public void onRoomFloatWindowEventMainThread(RoomFloatWindowEvent event) {
        // Every room info value reaches the default branch, so these events have no effect here.
        switch (event.getRoomInfo()) {
            default:
                break;
        }
    }
    
    public void onFloatOperateEventMainThread(FloatOperateEvent event){
    	
    }
}
