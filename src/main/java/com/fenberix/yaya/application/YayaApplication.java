/*
 * Serves as the process-wide application object. It loads the native library when the class loads
 * and records itself as the static context from its constructor. In onCreate it sets up DNS
 * caching, crash reporting, preferences, the background service, image loading and logging. Static
 * lists track open activities, login screens and contacts, and static fields hold VIP, third-party
 * auth and live SDK state for other screens. exitApp tears this down and kills the process, while
 * redirectToLoginIfNeeded and gotoLogin finish tracked login screens before opening the main login
 * screen.
 */
package com.fenberix.yaya.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.fenberix.yaya.util.log.Logger;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.tlv2.protocol.im.XContacts;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.VipInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthReq;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.ui.login_resiger.LoginWindowBaseActivity;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;

import de.greenrobot.event.EventBus;

import java.security.Security;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用程序的Application
 */
@SuppressLint("SdCardPath")
public class YayaApplication extends MultiDexApplication {

    public static String tag;
    /**
     * Login screens to finish before a new login screen opens; finishLoginActivities finishes them
     * but does not empty this list.
     */
    public static List<LoginWindowBaseActivity> loginActivities = new ArrayList<LoginWindowBaseActivity>();
    private static Context appContext;
    /**活动窗口*/
    private static List<Activity> activityStack = new LinkedList<Activity>();
    /**联系人列表*/
    private static List<XContacts> contacts = new LinkedList<XContacts>();
    /**Vip信息*/
    public static VipInfo vipInfo = null;
    /**
     * Created in onCreate and null until then, which redirectToLoginIfNeeded treats the same as
     * having no current user.
     */
    private static AppPreferences sessionManager;
    public static FenberixLive1 liveSdk = null;
    private static Handler mainHandler;
    public static ThirdAuthReq thirdAuthRequest = null;
    /**
     * Starts true; for devices that are not special accounts, redirectToLoginIfNeeded sends the
     * user to login for as long as it stays true.
     */
    public static Boolean needLogin = true;

    static {
        // Tries the library by name first. UnsatisfiedLinkError is a LinkageError, so it is caught
        // first and any other LinkageError by the next clause. Both fall back to loading a file
        // from a fixed absolute path. A second failure is only logged, so the class still loads
        // without native code.
        try {
            System.loadLibrary("fenberix_cdefg");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            try {
                System.load("/data/data/com.fenberix.yaya/lib/libyunva_cdefg.so");
            } catch (UnsatisfiedLinkError ex) {
                Logger.debug("YayaApplication", "yaya11:" + ex.getMessage());
            }
        } catch (LinkageError e) {
            e.printStackTrace();
            try {
                System.load("/data/data/com.fenberix.yaya/lib/libyunva_cdefg.so");
            } catch (UnsatisfiedLinkError ex) {
                Logger.debug("YayaApplication", "yaya11:" + ex.getMessage());
            }
        } catch (Exception e) {
            Logger.debug("YayaApplication", "yaya11:" + e.getMessage());
        }
    }

    public YayaApplication() {
        super();
        // Set here rather than in onCreate so getContext works from the moment the application
        // object is constructed.
        YayaApplication.appContext = this;
    }

    /**
     * 获取appContext
     *
     * @return 上下文
     */
    public static Context getContext() {
        return YayaApplication.appContext;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.debug("YayaApplication", "onLowMemory");
        // Replaces the stored context with the application context; getContext returns whatever
        // was stored last.
        appContext = getApplicationContext();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Setting both JVM DNS cache lifetimes to 0 stops successful and failed lookups from
            // being cached, so host names are resolved afresh. Security.setProperty can throw a
            // SecurityException, which is why errors here are only printed.
            Security.setProperty("networkaddress.cache.ttl", String.valueOf(0));
            Security.setProperty("networkaddress.cache.negative.ttl", String.valueOf(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FaceConversionUtil.getInstace().getFileText(getApplicationContext());
        DeviceInfo.getDeviceId(this);
        // The environment read from the device is handed to ConfigManager before the service is
        // started below.
        String environment = DeviceInfo.getEnvironment(YayaApplication.this);
        ConfigManager.getInstance().setEnvironment(environment);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        sessionManager = new AppPreferences(this);
        EventBus.getDefault().configureLogSubscriberExceptions(false);
        Logger.debug("YayaApplication", "step 1");
        try {
            // A RuntimeException from starting the service is swallowed, so startup goes on
            // without the service.
            startService(new Intent(getApplicationContext(), YayaService.class));
        } catch (RuntimeException e) {

        }

        Logger.debug("YayaApplication", "step 3");
        // Relies on appContext already being set by the constructor, because initImageLoader looks
        // up ActivityManager through getContext rather than its parameter.
        YayaApplication.initImageLoader(getApplicationContext());
        boolean isInDebugging = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // Logger is set up only when external storage is mounted; otherwise its settings are left
        // as they were. Debuggable builds also write to a log file on external storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (isInDebugging) {
                Logger.setDebug(true);
                Logger.setTag("yaya");
                Logger.setLogFile(Environment.getExternalStorageDirectory().toString()
                        + "/yaya/logs/debug.log");
                Logger.setLevel(0);
            } else {
                Logger.setDebug(false);
                Logger.setTag("yaya");
                Logger.setLevel(0);
            }
        }
        // onCreate runs on the main thread, so this handler posts to the main looper.
        mainHandler = new Handler();
        Logger.debug("YayaApplication", "step 2");

    }

    /**
     * 载入图片配置
     *
     * @param context 上下文
     */
    public static void initImageLoader(Context context) {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = manager.getMemoryClass();
        Logger.debug("YayaApplication", "system memory:" + memoryClass);
        // One eighth of the app's memory class, in bytes: a memory class of 128 gives
        // 1024*1024*128/8 = 16,777,216 bytes for the LRU image cache.
        int cacheSize = 1024 * 1024 * memoryClass / 8;
        // Caps decoded images in memory at 480x800 and limits the disk cache to 50 MB and 100
        // files named by MD5. LIFO order loads the most recently requested images first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .memoryCache(new LruMemoryCache(cacheSize))
                .memoryCacheSize(cacheSize).tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Initialize the image loader with the configuration.
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Tells the SDK first, clears the VIP and auth state, finishes every tracked activity and then
     * kills the process. System.exit follows as a second way to end it.
     */
    public static void exitApp() {
        // 通知sdk
        if (liveSdk != null) {
            liveSdk.onDestroy();
        }

        vipInfo = null;
        thirdAuthRequest = null;
        // 退出程序时结束所有的activity
        for (Activity a : activityStack) {
            a.finish();
        }
        activityStack.clear();
        // 结束YayaApplication进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        if (null != activityStack && activityStack.size() > 0) {
            activityStack.remove(activity);
        }
    }

    public static void addContact(XContacts c) {
        contacts.add(c);
    }

    public static void addContacts(List<XContacts> cs) {
        contacts.addAll(cs);
    }

    public static List<XContacts> getContacts() {
        return contacts;
    }


    /**
     * Returns the most recently added activity still in the list, or null when none is tracked;
     * list order is the order of addActivity calls.
     */
    public static Activity getTopActivity() {
        Activity topActivity = null;
        if (null != activityStack && activityStack.size() > 0) {
            int lastActivityIndex = activityStack.size();
            topActivity = activityStack.get(lastActivityIndex - 1);
        }
        return topActivity;
    }

    /**
     * True only when the id from DeviceInfo starts with the prefix 6600.
     */
    public static boolean isSpecialAccount(Context context) {
        boolean specialAccount = false;
        String imei = DeviceInfo.getDeviceId(context);
        if (imei.startsWith("6600")) {
            specialAccount = true;
        }
        return specialAccount;
    }

    /**
     * Returns true when it opened the login screen. Special-account devices go there only when
     * there is no preferences object or no current user. All other devices go there whenever
     * needLogin is true.
     */
    public static boolean redirectToLoginIfNeeded(Context context) {
        boolean redirect = false;
        if (isSpecialAccount(context)) {
            if (sessionManager == null || sessionManager.getCurrentUser() == null) {
                YayaApplication.finishLoginActivities();
                context.startActivity(new Intent(context, LoginWindowMainActivity.class));
                redirect = true;
            }
        } else {
            if (needLogin == true){
                YayaApplication.finishLoginActivities();
                context.startActivity(new Intent(context, LoginWindowMainActivity.class));
                redirect = true;
            }
        }
        return redirect;
    }

    public static void gotoLogin(Context context) {
        YayaApplication.finishLoginActivities();
        context.startActivity(new Intent(context, LoginWindowMainActivity.class));
    }

    public static void finishLoginActivities() {
        if (loginActivities != null && loginActivities.size() > 0) {
            for (LoginWindowBaseActivity activity : loginActivities) {
                if (null != activity) {
                    activity.finish();
                }
            }
        }
    }
}
