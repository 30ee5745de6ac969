package com.fenberix.yaya.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.fenberix.yaya.eventbus.event.SecretaryEvent;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.util.AppPreferences;

public class SecretaryObserver extends ContentObserver {

    private Handler handler;

    private Context context;

    private AppPreferences userSession;

    public SecretaryObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
        userSession = new AppPreferences(context);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (userSession.getFenberixId() != 0L) {

            Cursor cursor = null;
            SecretaryEvent secretaryEvent = null;


            try {
                cursor = context.getContentResolver().query(MessageListColumns.CONTENT_URI, new String[]{
                                "yunvaid",
                                "userid",
                                "iconurl",
                                "nickname",
                                "lasttime",
                                "lastmsg",
                                "unread_count"
                        },
                        "yunvaid=? and userid=?",
                        new String[]{String.valueOf(userSession.getFenberixId()), String.valueOf(10000)}, null);
                if (cursor.moveToFirst()) {

                    secretaryEvent = new SecretaryEvent();
                    secretaryEvent.setFenberixId(cursor.getLong(cursor.getColumnIndex("userid")));
                    secretaryEvent.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                    secretaryEvent.setIconUrl(cursor.getString(cursor.getColumnIndex("iconurl")));
                    secretaryEvent.setMtime(cursor.getLong(cursor.getColumnIndex("lasttime")));
                    secretaryEvent.setCount(cursor.getLong(cursor.getColumnIndex("unread_count")));
                    secretaryEvent.setLastMsg(cursor.getString(cursor.getColumnIndex("lastmsg")));

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            handler.obtainMessage(4, secretaryEvent).sendToTarget();
        }
    }
}
