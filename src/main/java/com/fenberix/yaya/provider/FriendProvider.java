/*
 * Answers whether a user is in an account's local contacts by querying the contacts provider for a
 * row matching both ids. A null argument or any exception during the query counts as not a friend.
 */
package com.fenberix.yaya.provider;

import android.content.Context;
import android.database.Cursor;

/**
 * 好友关系查询：本地联系人表（contacts）中记录的好友
 */
public class FriendProvider {

	/**
	 * userId 是否在 fenberixId 的联系人表中
	 */
	public static boolean isFriend(Context context, Long fenberixId, Long userId) {
		if (context == null || fenberixId == null || userId == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(ContactsColumns.CONTENT_URI,
					new String[] { "_id" }, "yunvaid=? and userid=?",
					new String[] { String.valueOf(fenberixId), String.valueOf(userId) }, null);
			// Only whether a row exists matters, so only _id is projected; a null cursor from the
			// resolver also counts as no match.
			return cursor != null && cursor.getCount() > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
