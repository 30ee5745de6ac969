package com.fenberix.yaya.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.util.AppPreferences;

/**
 * @Description:消息ContentObserver
 */
public class UnreadCountObserver extends ContentObserver {

    private Handler handler;

    private Context context;

    private AppPreferences userSession;

    public UnreadCountObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
        userSession = new AppPreferences(context);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (userSession.getFenberixId() != 0L) {
            int unreadCount = 0;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(MessageListColumns.CONTENT_URI, new String[]{
                                "yunvaid",
                                "unread_count"},
                        "yunvaid=? AND userid!= 10000",
                        new String[]{String.valueOf(userSession.getFenberixId())}, null);
                if (cursor.moveToFirst()) {
                    do {
                        unreadCount = unreadCount + cursor.getInt(cursor.getColumnIndex("unread_count"));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            handler.obtainMessage(2, unreadCount).sendToTarget();
            return;
        }
        handler.obtainMessage(2, 0).sendToTarget();
    }
}
