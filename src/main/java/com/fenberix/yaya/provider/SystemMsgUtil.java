/*
 * Reads and writes system-message rows through the app's content provider, one row per owner,
 * target and type. saveSystemMsg first asks hasGroupMsg whether a row with the same yunvaid,
 * groupid and type exists, then updates that row or inserts a new one, and afterwards records a
 * chat session entry through ChatDbUtil. hasUserMsg runs the same existence check but matches
 * userid instead. Every method uses one application context captured when the class loads, and
 * each catches and prints exceptions rather than throwing them.
 */
package com.fenberix.yaya.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.CharSequenceUtil;

/**
 * @Description: 系统消息 操作
 */
public class SystemMsgUtil {
	
	private static String tag = "SMDBUtil";
	
	/**
	 * Captured once when the class loads, so YayaApplication must have its context ready before
	 * any method here is first called; if it is null, every resolver call fails into the catch
	 * blocks.
	 */
	private static Context context = YayaApplication.getContext();
	
	/**
	 * 检测群消息 是否存在
	 * @param yunvaid
	 * @param groupid
	 * @param type
	 * @return  true 存在  false 不存在
	 */
	public static boolean hasGroupMsg(Long yunvaid,Long groupid,int type){
		// Stays false unless the query returns at least one row; a null cursor or any exception
		// from the resolver also yields false.
		boolean flag = false;
		Cursor c = null;
		try {
			String columns[] = new String[] {"_id", SystemMsgColumns.GROUPID,SystemMsgColumns.YUNVAID,SystemMsgColumns.TYPE};
			// The Long arguments become strings by concatenation, so a null groupid or yunvaid is
			// bound as the text "null" rather than SQL NULL. Only the row count is used; the
			// projected columns are never read.
			c = context.getContentResolver().query(SystemMsgColumns.uri, columns,  "groupid =?" +" and yunvaid =? and type=?",  new String[]{"" + groupid, "" + yunvaid,String.valueOf(type)}, null);
			if (c != null) {
				int count = c.getCount();
				if (count >= 1) {
					flag = true;
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return flag;
	}
	
	/**
	 * 检测用户消息 是否存在
	 * @param yunvaid
	 * @param userid
	 * @param type
	 * @return  true 存在  false 不存在
	 */
	public static boolean hasUserMsg(Long yunvaid,Long userid,int type){
		boolean flag = false;
		Cursor c = null;
		try {
			String columns[] = new String[] {"_id", SystemMsgColumns.USERID,  SystemMsgColumns.YUNVAID,SystemMsgColumns.TYPE};
			// Same pattern as hasGroupMsg but matching userid; for example yunvaid 7, userid 42,
			// type 3 bind "42", "7", "3" in that order to fill the placeholders.
			c = context.getContentResolver().query(SystemMsgColumns.uri, columns,  "userid =?" +" and yunvaid =? and type=?",  new String[]{"" + userid, "" + yunvaid,String.valueOf(type)}, null);
			if (c != null) {
				int count = c.getCount();
				if (count >= 1) {
					flag = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return flag;
	}
	
	/**
	 * 保存 系统消息
	 * @param yunvaid 当前用户ID
	 * @param groupid 群/用户ID 
	 * @param type 消息类型
	 * @param state 状态
	 * @param lastmsg 最后消息
	 * @param greet 留言
	 * @param nickname 群名/用户昵称
	 * @param iconurl  群/用户头像
	 */
	public static void saveSystemMsg(Long yunvaid,Long groupid,int type,int state,String lastmsg,String greet,String nickname,String iconurl){
		try {
			ContentValues values = new ContentValues();
			values.put(SystemMsgColumns.YUNVAID, yunvaid);
			values.put(SystemMsgColumns.GROUPID, groupid);
			values.put(SystemMsgColumns.TYPE, type);
			// Null or empty text fields are left out of the values, so on update the stored
			// lastmsg, greet, iconurl and nickname keep their old values instead of being blanked.
			if(CharSequenceUtil.isNotEmpty(lastmsg)){
				values.put(SystemMsgColumns.LASTMSG, lastmsg);
			}
			// lasttime is stamped with the current time on every save, whether it inserts or
			// updates.
			values.put(SystemMsgColumns.LASTTIME, System.currentTimeMillis());
			if(CharSequenceUtil.isNotEmpty(greet)){
				values.put(SystemMsgColumns.GREET, greet);
			}
			if(CharSequenceUtil.isNotEmpty(iconurl)){
				values.put(SystemMsgColumns.ICONURL, iconurl);
			}
			if(CharSequenceUtil.isNotEmpty(nickname)){
				values.put(SystemMsgColumns.NICKNAME, nickname);
			}
			values.put(SystemMsgColumns.STATE, state);
			// The existence check and the update both match on yunvaid, groupid and type, so
			// saving the same triple again overwrites the matching row rather than adding a new
			// one.
			if(hasGroupMsg(yunvaid,groupid,type)){
				context.getContentResolver().update(SystemMsgColumns.uri, values, SystemMsgColumns.YUNVAID+" =? and "+SystemMsgColumns.GROUPID+" =? and "+SystemMsgColumns.TYPE+" =? ",new String[]{String.valueOf(yunvaid), String.valueOf(groupid),String.valueOf(type)});
			}else{
				context.getContentResolver().insert(SystemMsgColumns.uri, values);
			}
			// Runs only after the insert or update returns without throwing; an exception in
			// either step skips this session write and is only printed.
			ChatDbUtil.saveSession(context, yunvaid, 9999L, 15, nickname, 0, "", System.currentTimeMillis(), greet, "", 1);//15是系统消息
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
