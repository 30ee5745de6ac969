package com.fenberix.yaya.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.fenberix.yaya.eventbus.event.OnlineEvent;
import com.fenberix.yaya.provider.OnlineColumns;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;

public class OnlineStatsObserver extends ContentObserver {

    private Handler handler;

    private Context context;

    private AppPreferences userSession;

    public OnlineStatsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
        userSession = new AppPreferences(context);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        OnlineEvent onlineEvent = new OnlineEvent();
        int guestCount = 0;
        int sumCount = 0;
        int userCount = 0;
        try {
            cursor = context.getContentResolver().query(OnlineColumns.CONTENT_URI, new String[]{
                            "fenberixId",
                            "isGuest",
                            "appId"},
                    null,
                    null, null);
            if (cursor.moveToFirst()) {
                do {
                    int isGuest = cursor.getInt(cursor.getColumnIndex("isGuest"));
                    String appId = cursor.getString(cursor.getColumnIndex("appId"));

                    if (isGuest == 1 && CharSequenceUtil.equals(appId, DeviceInfo.getAppId())) {
                        userCount++;
                    } else {
                        guestCount = guestCount + 1;
                    }
                    sumCount = sumCount + 1;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        onlineEvent.setGuestCount(guestCount);
        onlineEvent.setSumCount(sumCount);
        onlineEvent.setUserCount(userCount);
        // 在线统计事件, 以及总数、游客数、用户数
        handler.obtainMessage(7, onlineEvent).sendToTarget();

        handler.obtainMessage(4, sumCount).sendToTarget();

        handler.obtainMessage(5, guestCount).sendToTarget();

        handler.obtainMessage(6, userCount).sendToTarget();
    }
}
