/*
 * Service base for floating windows, kept in a map from id to WindowPosition view and added
 * through the WindowManager. The static show and closeAll send intents, which onStartCommand turns
 * into the instance show(id) and closeAll. Subclasses supply the app name used as the window
 * title, the window content, the layout params and the flags. Closing the last window, or calling
 * closeAll, stops the service.
 */
package com.fenberix.yaya.view.widget.standout;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenberix.yaya.view.widget.standout.constants.StandOutFlags;
import com.fenberix.yaya.view.widget.standout.ui.WindowPosition;

/**
 * <pre>
 * 悬浮窗服务的基类: 每个子类是一个Service, 按id管理若干悬浮在其他界面之上的窗口。
 * 用静态的 show(context, 子类.class, id) / closeAll(context, 子类.class) 启动服务显示或关闭窗口;
 * 子类创建窗口内容(createAndAttachView)、给出窗口大小位置(createLayoutParams)和行为开关(getFlags)。
 * 全部窗口关闭后服务停止。
 * </pre>
 */
public abstract class StandOutWindow extends Service {

	static final String ACTION_SHOW = "com.fenberix.yaya.standout.SHOW";
	static final String ACTION_CLOSE_ALL = "com.fenberix.yaya.standout.CLOSE_ALL";
	static final String EXTRA_ID = "id";

	/**
	 * Shared by show, close and closeAll, which are synchronized on the service.
	 */
	private final SparseArray<WindowPosition> windows = new SparseArray<WindowPosition>();
	private WindowManager windowManager;
	private StandOutTouchListener windowTouchListener;

	/**
	 * 显示cls服务的id号窗口
	 */
	public static void show(Context context, Class<? extends StandOutWindow> cls, int id) {
		context.startService(new Intent(context, cls).setAction(ACTION_SHOW).putExtra(EXTRA_ID, id));
	}

	/**
	 * 关闭cls服务的全部窗口
	 */
	public static void closeAll(Context context, Class<? extends StandOutWindow> cls) {
		context.startService(new Intent(context, cls).setAction(ACTION_CLOSE_ALL));
	}

	public abstract String getAppName();

	public abstract int getAppIcon();

	/**
	 * 创建id号窗口的内容, 加到frame里
	 */
	public abstract void createAndAttachView(int id, FrameLayout frame);

	/**
	 * id号窗口的大小和位置
	 */
	public abstract StandOutLayoutParams createLayoutParams(int id, WindowPosition window);

	/**
	 * id号窗口的行为开关(StandOutFlags按位组合)
	 */
	public int getFlags(int id) {
		return 0;
	}

	/**
	 * 窗口上的每个触摸事件都先交给这个监听
	 */
	public final void setOnWindowTouchListener(StandOutTouchListener listener) {
		windowTouchListener = listener;
	}

	public final StandOutTouchListener getWindowTouchListener() {
		return windowTouchListener;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			if (ACTION_SHOW.equals(intent.getAction())) {
				// A missing id defaults to 0.
				show(intent.getIntExtra(EXTRA_ID, 0));
			} else if (ACTION_CLOSE_ALL.equals(intent.getAction())) {
				closeAll();
			}
		}
		// The system does not restart the service after killing it, so windows are not recreated.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes any windows still attached, so none outlive the service.
		closeAll();
	}

	/**
	 * 显示id号窗口, 已显示则不重复创建
	 */
	public final synchronized WindowPosition show(int id) {
		// Showing an id that is already shown returns the existing window without adding another.
		WindowPosition window = windows.get(id);
		if (window == null) {
			window = new WindowPosition(this, id);
			WindowManager.LayoutParams params = window.getWindowLayoutParams();
			params.setTitle(getAppName());
			windowManager.addView(window, params);
			windows.put(id, window);
		}
		return window;
	}

	/**
	 * 关闭id号窗口, 没有窗口了就停止服务
	 */
	public final synchronized void close(int id) {
		WindowPosition window = windows.get(id);
		if (window != null) {
			windows.remove(id);
			windowManager.removeView(window);
		}
		// Also runs when the id was unknown, so closing a missing id with no windows left still
		// stops the service.
		if (windows.size() == 0) {
			stopSelf();
		}
	}

	public final synchronized void closeAll() {
		while (windows.size() > 0) {
			// Removes the first key until the map is empty; close calls stopSelf when it removes
			// the last window, and stopSelf runs once more after the loop.
			close(windows.keyAt(0));
		}
		stopSelf();
	}

	public final void updateWindowLayout(WindowPosition window, WindowManager.LayoutParams params) {
		// Ignores a window whose id maps to no window or to a different one, so closed views are
		// never updated.
		if (windows.get(window.id) == window) {
			windowManager.updateViewLayout(window, params);
		}
	}

	/**
	 * 悬浮窗的布局参数: 左上角对齐, 放在(xpos, ypos), 不挡住窗口外的触摸
	 */
	public class StandOutLayoutParams extends WindowManager.LayoutParams {

		@SuppressWarnings("deprecation")
		public StandOutLayoutParams(int id, int w, int h, int xpos, int ypos) {
			// Uses the overlay window type from API 26 and the phone type before. NOT_TOUCH_MODAL
			// passes touches outside the window to whatever is behind it, and WATCH_OUTSIDE_TOUCH
			// still reports them to the window.
			super(w, h, Build.VERSION.SDK_INT >= 26 ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
					FLAG_NOT_TOUCH_MODAL | FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
			// The subclass's flags for this id can make the window unfocusable.
			if ((getFlags(id) & StandOutFlags.FLAG_WINDOW_FOCUSABLE_DISABLE) != 0) {
				flags |= FLAG_NOT_FOCUSABLE;
			}
			// Top-left gravity makes x and y offsets from the screen's top-left corner.
			gravity = Gravity.TOP | Gravity.LEFT;
			x = xpos;
			y = ypos;
		}
	}
}
