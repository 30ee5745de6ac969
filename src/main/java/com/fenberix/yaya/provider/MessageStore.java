/*
 * Writes single chat and group chat messages through the content resolver to the message and
 * group_msg URIs, turning each model item into ContentValues. getInstance builds one store lazily
 * with double-checked locking. saveMessage is synchronized on that store; saveGroupMessage is not.
 * Both return true once insert returns and false when their handled exception is caught.
 */
package com.fenberix.yaya.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.util.Log;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.util.CharSequenceUtil;

public class MessageStore {

	private static final String TAG = MessageStore.class.getSimpleName();
	/**
	 * volatile lets the double-checked getInstance publish a fully built store to other threads.
	 */
	private static volatile MessageStore instance = null;
	private Context context = null;

	// do not new MessageStore directly,use getInstance
	private MessageStore() {
		context = YayaApplication.getContext();
	}

	public static MessageStore getInstance() {
		if (instance == null) {
			synchronized (MessageStore.class) {
				if (instance == null) {
					instance = new MessageStore();
				}
			}
		}

		return instance;
	}

	public synchronized boolean saveMessage(Context context, MessageItem item) {
		Log.d("saveMessage", item.toString());
		Log.i(TAG, "saveMessage: snapchat flag=="+item.getSnapchat_flag());
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("yunvaid",
					item.getFenberixId());
			values.put("userid",
					item.getUserId());
			values.put("targetid", item.getTargetId());
			values.put("sourceid", item.getSourceId());
			values.put("type", item.getType());
			// Fields that are left out stay NULL, since the message table declares no column
			// defaults.
			if(CharSequenceUtil.isNotEmpty(item.getText()))
				values.put("text", item.getText());
			if(CharSequenceUtil.isNotEmpty(item.getTech_text()))
				values.put("tech_text", item.getTech_text());
			values.put("readstate",
					item.getReadState());
			values.put("sendstate",
					item.getSendState());
			values.put("msgtime",
					item.getTime());
			values.put("uniques", item.getUnique());
			// An index id of 0 is not written, so index_id stays NULL. SQLite never treats NULLs
			// as equal in the (yunvaid, sourceid, index_id) unique constraint, so such messages
			// are never rejected as duplicates.
			if (item.getIndexId() != 0)
				values.put("index_id",
						item.getIndexId());
			values.put("msg_type",
					item.getMsg_type());
			values.put("snapchat_flag",
					item.getSnapchat_flag());
			context.getContentResolver().insert(MessageColumns.CONTENT_URI,
					values);
			result = true;
		} catch (SQLiteConstraintException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	public boolean saveGroupMessage(Context context, GroupMessageItem item) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("yunvaid",
					item.getFenberixId());
			values.put("groupid",
					item.getGroupId());
			values.put("sendId",
					item.getSendId());
			values.put("icon", item.getIcon());
			values.put("name", item.getName());
			values.put("type", item.getType());
			values.put("text", item.getText());
			values.put("read_state",
					item.getRead_state());
			values.put("send_state",
					item.getSend_state());
			values.put("time", item.getTime());
			values.put("wealth", item.getWealth());
			// uniques and session are written only when non-empty, and index_id only when
			// non-zero. A zero index id leaves index_id NULL, so the group_msg unique constraint
			// cannot match that row.
			if(CharSequenceUtil.isNotEmpty(item.getUnique()))
				values.put("uniques", item.getUnique());
			
			if(CharSequenceUtil.isNotEmpty(item.getSession()))
				values.put("session", item.getSession());
			
			if (item.getIndexId() != 0)
				values.put("index_id",
						item.getIndexId());
			context.getContentResolver()
					.insert(GroupMessageColumns.CONTENT_URI, values);
			result = true;
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
}
