/*
 * Stores reply and praise notifications for circle posts directly in the yayaline_notify table of
 * the SQLite database from MessageDbHelper, each row owned by one fenberixId. insertNotify
 * flattens a CircleReplyOrPraiseMsg into columns. queryNotifies rebuilds messages page by page,
 * highest _id first, and countUnread counts the rows still marked is_read = 0. markAllRead and
 * deleteNotify act on all of an owner's rows. Four of the five methods are synchronized on the
 * class, so those calls run one at a time; markAllRead is not synchronized.
 */
package com.fenberix.yaya.provider.circle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.CircleReplyOrPraiseMsg;
import com.fenberix.yaya.provider.MessageDbHelper;

import java.util.ArrayList;
import java.util.List;

public class NotifyDao {
	
	/**
	 * 插入一条消息通知
	 * @param context
	 * @param fenberixId  拥有者yunvaId
	 * @param msg  CircleReplyOrPraiseMsg
	 */
	synchronized public static void insertNotify(Context context, Long fenberixId, CircleReplyOrPraiseMsg msg) {
		// Column keys below must match the yayaline_notify schema; rep_yunvaid and sub_yunvaid
		// receive the reply author's and the subject author's ids.
		SQLiteDatabase db = MessageDbHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("fenberixId", fenberixId);
		c.put("rep_yunvaid", msg.getRepFenberixId());
		c.put("rep_head_url", msg.getRepHeadUrl());
		c.put("rep_content", msg.getRepContent());
		c.put("rep_nickname", msg.getRepNickName());
		c.put("rep_time", msg.getRepTime());
		c.put("rep_type", msg.getReplyType());
		c.put("sub_content", msg.getSubContent());
		c.put("sub_yunvaid", msg.getSubFenberixId());
		c.put("sub_head_url", msg.getSubHeadUrl());
		c.put("sub_nickname", msg.getSubNickName());
		c.put("sub_pics", msg.getSubPics());
		c.put("sub_time", msg.getSubTime());
		c.put("subject_id", msg.getSubId());
		c.put("is_read", msg.getIsRead());
		// The empty string is passed as the null-column hack; SQLiteDatabase.insert returns -1 on
		// failure instead of throwing, and that result is ignored here.
		db.insert("yayaline_notify", "", c);  
	}
	
	/**
	 * 根据yunvaId删除自己的所有消息
	 * @param context
	 * @param fenberixId
	 */
	synchronized public static void deleteNotify(Context context, Long fenberixId) {
		SQLiteDatabase db = MessageDbHelper.getInstance(context).getWritableDatabase();
		try {
			// Deletes every notification of this owner, read or unread; any exception is swallowed
			// silently, so the caller cannot tell whether rows were removed.
			db.delete("yayaline_notify", "fenberixId" + " = ?", new String[] {String.valueOf(fenberixId)});
		} catch (Exception e) {
		}
	}
	
	/**
	 * 查询消息
	 * @param context
	 * @param fenberixId
	 * @param offset 偏移量，即从哪一条开始查询
	 * @param limit 每页消息的个数
	 * @param repType 1：全部
	 * @return
	 */
	synchronized public static List<CircleReplyOrPraiseMsg> queryNotifies(Context context, Long fenberixId, int offset, int limit, String repType) {
		CircleReplyOrPraiseMsg msg = null;
		List<CircleReplyOrPraiseMsg> notifies = new ArrayList<CircleReplyOrPraiseMsg>();
		SQLiteDatabase db = MessageDbHelper.getInstance(context).getReadableDatabase();
		Cursor cursor = null;
		try {
			// A null repType or "1" means no type filter; any other value is bound as a rep_type
			// match, so "2" returns only rows whose rep_type is 2.
			if(repType == null || repType.equals("1")) {//1：全部
				// Paging is appended to the orderBy argument: limit 20 and offset 40 give "_id
				// desc  limit 20 offset 40", which is the 41st to 60th rows counted down from the
				// highest _id.
				cursor = db.query("yayaline_notify", null, "fenberixId" + " = ? ", new String[]{String.valueOf(fenberixId)}, null, null, "_id desc  limit " + limit + " offset " + offset);
			} else {
				cursor = db.query("yayaline_notify", null, "fenberixId" + " = ? AND " + "rep_type" + " = ?", new String[]{String.valueOf(fenberixId), repType}, null, null, "_id desc  limit " + limit + " offset " + offset);
			}
			if(cursor != null) {
				// An exception while reading ends the loop silently, and the rows already added
				// are still returned.
				while(cursor.moveToNext()) {
					msg = new CircleReplyOrPraiseMsg();
					msg.setRepContent(cursor.getString(cursor.getColumnIndex("rep_content")));
					msg.setRepHeadUrl(cursor.getString(cursor.getColumnIndex("rep_head_url")));
					msg.setReplyType(cursor.getInt(cursor.getColumnIndex("rep_type")));
					msg.setRepNickName(cursor.getString(cursor.getColumnIndex("rep_nickname")));
					msg.setRepTime(cursor.getLong(cursor.getColumnIndex("rep_time")));
					msg.setRepFenberixId(cursor.getLong(cursor.getColumnIndex("rep_yunvaid")));
					msg.setSubContent(cursor.getString(cursor.getColumnIndex("sub_content")));
					msg.setSubHeadUrl(cursor.getString(cursor.getColumnIndex("sub_head_url")));
					msg.setSubNickName(cursor.getString(cursor.getColumnIndex("sub_nickname")));
					msg.setSubPics(cursor.getString(cursor.getColumnIndex("sub_pics")));
					msg.setSubTime(cursor.getLong(cursor.getColumnIndex("sub_time")));
					msg.setSubFenberixId(cursor.getLong(cursor.getColumnIndex("sub_yunvaid")));
					msg.setSubId(cursor.getLong(cursor.getColumnIndex("subject_id")));
					notifies.add(msg);
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return notifies;
	}
	
	/**
	 * 根据yunvaId查询自己关于某种消息提醒的未读消息个数
	 * @param context
	 * @param fenberixId
	 * @param repType 1：全部
	 * @return
	 */
	synchronized public static int countUnread(Context context, Long fenberixId, String repType) {
		SQLiteDatabase db = MessageDbHelper.getInstance(context).getReadableDatabase();
		Cursor cursor = null;
		try {
			// Uses the same repType rule as queryNotifies plus is_read = 0; with no unread rows
			// the result is 0.
			if(repType == null || repType.equals("1")) {
				cursor = db.query("yayaline_notify", null, "fenberixId" + " = ? AND " + "is_read" + " = 0 ", new String[]{String.valueOf(fenberixId)}, null, null, null);
			} else {
				cursor = db.query("yayaline_notify", null, "fenberixId" + " = ? AND " + "rep_type" + " = ? AND " + "is_read" + " = 0 ", new String[]{String.valueOf(fenberixId), repType}, null, null, null);
			}
			if(cursor != null) {
				// The count comes from a cursor over every matching row and column; the finally
				// block still closes it after this return.
				return cursor.getCount();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Reached when the cursor is null or the query threw, so errors also report 0 unread.
		return 0;
	}

	/**
	 * 将所有未读消息标为已读
	 * @param context
	 * @param fenberixId
	 */
	public static void markAllRead(Context context, Long fenberixId) {
		SQLiteDatabase db = MessageDbHelper.getInstance(context).getReadableDatabase();
		ContentValues c = new ContentValues();
		// is_read is set to the string "1"; countUnread only selects is_read = 0, so the rows
		// updated here drop out of the unread count.
		c.put("is_read", "1");
		// Updates all of the owner's rows, not only the unread ones, and runs without the class
		// lock that the other four methods take.
		db.update("yayaline_notify", c, "fenberixId" + " = ? ", new String[]{String.valueOf(fenberixId)});
	}
}
