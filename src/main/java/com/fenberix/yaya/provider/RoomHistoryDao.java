/*
 * Records the rooms a user has visited through the roomhistory content URI, keeping one row per
 * user and room. Saving deletes any existing row for the pair before inserting, so the newest
 * visit gets the highest _id. getRoomIds sorts by _id descending and returns up to ten room ids,
 * latest first.
 */
package com.fenberix.yaya.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class RoomHistoryDao {
	public static void saveRoomHistory(Context context, Long fenberixId, Long roomId) {
		try {
			deleteRoomHistory(context, fenberixId,roomId);
			ContentValues values = new ContentValues();
			values.put("yunvaid", fenberixId);
			values.put("roomid", roomId);
			context.getContentResolver().insert(
					RoomHistoryColumns.CONTENT_URI,
					values);
		} catch (Exception err) {
			// A failure in either the delete or the insert is only logged and never reported to
			// the caller.
			err.printStackTrace();
		}
	}
	
	public static void deleteRoomHistory(Context context, Long fenberixId,Long roomId){
		context.getContentResolver().delete(
				RoomHistoryColumns.CONTENT_URI,
				"yunvaid = ? AND "
						+ "roomid"
						+ " = ? ",
				new String[] { String.valueOf(fenberixId),String.valueOf(roomId) });
	}

	public static void deleteRoomHistoryByUser(Context context, Long fenberixId){
		context.getContentResolver().delete(
				RoomHistoryColumns.CONTENT_URI,
				"yunvaid = ?",
				new String[] { String.valueOf(fenberixId) });
	}
	
	public static List<Long> getRoomIds(Context context, Long fenberixId) {
		Cursor c = null;
		List<Long> list = new ArrayList<Long>();
		try {

			c = context.getContentResolver().query(
					RoomHistoryColumns.CONTENT_URI,
					new String[] { "yunvaid",
							"roomid",
							"roomname",
							"roombg"}, // 要查询的列
					"yunvaid = ? ",
					new String[] { String.valueOf(fenberixId) },
					"_id DESC limit 10 offset 0");
			// A null cursor makes moveToFirst throw. That error, like any other, returns null
			// instead of an empty list, so callers must handle both.
			if (c.moveToFirst()) {
				do {
					long id = c.getLong(c
							.getColumnIndex("roomid"));
					list.add(id);
				} while (c.moveToNext());
			} 
		} catch (Exception err) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

}
