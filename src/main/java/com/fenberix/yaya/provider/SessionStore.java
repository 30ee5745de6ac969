/*
 * Keeps each user's chat and push session strings in one config row per fenberixId, reached
 * through the config content URI. The context used is the application context captured when the
 * class loads. Each save checks for an existing row, then updates it or inserts a new one. An
 * update writes only its own session column, so saving one session leaves the other in place.
 */
package com.fenberix.yaya.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenberix.yaya.application.YayaApplication;

//新增存session表，用于存储聊天和推送session功能
public class SessionStore {

	/**
	 * Read once at class initialization, so YayaApplication.getContext must already return a
	 * context when SessionStore is first used.
	 */
	private static Context context = YayaApplication.getContext();
	

	//单独存session的表
	public static boolean isSessionRowExists(Long fenberixId) {
		Cursor c = null;
		boolean result = false;
		try {
			c = context.getContentResolver().query(ConfigColumns.CONTENT_URI,
					new String[] { "_id",
							"fenberixId" },
					"fenberixId =? ",
					new String[] { String.valueOf(fenberixId) }, null);

			if (c != null) {
				// Any query error counts as no row, which sends both save methods down the insert
				// path.
				if (c.getCount() >= 1) {
					result = true;
				}
			}
		} catch (Exception err) {
			err.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * 保存聊天session
	 */
	public synchronized static void saveMsgSession(Long fenberixId,
			String msgSession) {
		ContentValues values = new ContentValues();
		values.put("fenberixId", fenberixId);
		values.put("msg_session",
				msgSession);
		// Both saves are static synchronized and share the class lock. Their check-then-insert
		// steps cannot interleave in this process, so they cannot create two rows for one user.
		if(isSessionRowExists(fenberixId))
			context.getContentResolver().update(ConfigColumns.CONTENT_URI,	values,"fenberixId=?",
					new String[] { String.valueOf(fenberixId) });
		else 
		context.getContentResolver().insert(ConfigColumns.CONTENT_URI,
				values);

		

	}

	public synchronized static void savePushSession(Long fenberixId,
			String pushSession) {

		ContentValues values = new ContentValues();
		values.put("fenberixId", fenberixId);
		values.put("push_session",
				pushSession);

		if (isSessionRowExists(fenberixId))
			context.getContentResolver().update(ConfigColumns.CONTENT_URI,
					values, "fenberixId=?",
					new String[] { String.valueOf(fenberixId) });
		else
			context.getContentResolver().insert(ConfigColumns.CONTENT_URI, values);


	}
}
