package com.fenberix.yaya.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.provider.GroupColumns;
import com.fenberix.yaya.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoObserver extends ContentObserver {

    private Handler handler;

    private Context context;

    private AppPreferences userSession;

    public GroupInfoObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
        userSession = new AppPreferences(context);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (userSession.getFenberixId() != 0L) {
            List<GroupInfo> groups = new ArrayList<GroupInfo>();
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(GroupColumns.CONTENT_URI, new String[]{
                                "_id",
                                "yunvaid",
                                "groupid",
                                "name",
                                "icon",
                                "announcement",
                                "level",
                                "verify",
                                "number_limit",
                                "owner",
                                "msgset",
                                "offline",
                                "user_count",
                                "role",
                                "alias"},
                        "yunvaid =?",
                        new String[]{String.valueOf(userSession.getFenberixId())}, "role ASC");
                if (cursor.moveToFirst()) {
                    do {
                        GroupInfo group = new GroupInfo();
                        group.setGroupId(cursor.getLong(cursor.getColumnIndex("groupid")));
                        group.setName(cursor.getString(cursor.getColumnIndex("name")));
                        group.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                        group.setAnnouncement(cursor.getString(cursor.getColumnIndex("announcement")));
                        group.setLevel((byte) cursor.getInt(cursor.getColumnIndex("level")));
                        group.setVerify((byte) cursor.getInt(cursor.getColumnIndex("verify")));
                        group.setNumber_limit(cursor.getInt(cursor.getColumnIndex("number_limit")));
                        group.setOwner(cursor.getLong(cursor.getColumnIndex("owner")));
                        group.setMsg_set((byte) cursor.getInt(cursor.getColumnIndex("msgset")));
                        group.setMsg_offline((byte) cursor.getInt(cursor.getColumnIndex("offline")));
                        group.setCurrent_count(cursor.getInt(cursor.getColumnIndex("user_count")));
                        group.setRole((byte) cursor.getInt(cursor.getColumnIndex("role")));
                        group.setAlias(cursor.getString(cursor.getColumnIndex("alias")));
                        groups.add(group);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            handler.obtainMessage(3, groups).sendToTarget();
        }
    }
}
