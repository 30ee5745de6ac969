/*
 * Reads and writes per-user profile rows through the content provider at
 * OnlineColumns.CONTENT_URI, matching rows on the fenberixId column named by
 * UserInfoColumns.YUNVAID. saveUserInfo builds ContentValues, calls hasUserInfo, and then updates
 * the existing row or inserts a new one. getRole and updateRole touch only the role column. One
 * delete method removes a single user's rows and the other removes all rows. Every method shares
 * an application context captured once when the class loads.
 */
package com.fenberix.yaya.provider.circle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.provider.OnlineColumns;
import com.fenberix.yaya.provider.UserInfoColumns;
import com.fenberix.yaya.util.CharSequenceUtil;

public class UserInfoDao {
	
	private static Context context = YayaApplication.getContext();

	/**
	 * 检测用户是否存在
	 * @param fenberixId
	 * @return 
	 */
	public static boolean hasUserInfo(Long fenberixId){
		// True when at least one row matches; a null cursor or a query exception gives false, and
		// saveUserInfo then inserts instead of updating.
		boolean flag = false;
		Cursor c = null;
		try {
			String columns[] = new String[] {UserInfoColumns.YUNVAID};
			c = context.getContentResolver().query(OnlineColumns.CONTENT_URI, columns,  UserInfoColumns.YUNVAID + "=? ",  new String[]{"" + fenberixId}, null);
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
	 * 更新用户角色
	 * @param fenberixId
	 * @param role
	 */
	public static void updateRole(Long fenberixId, int role) {
		ContentValues values = new ContentValues();
		values.put("role", role);
		// Sets only the role column, without first checking whether a row for this id exists.
		context.getContentResolver().update(OnlineColumns.CONTENT_URI, values, UserInfoColumns.YUNVAID + "=?", new String[]{String.valueOf(fenberixId)});
	}
	
	/**
	 * 获取用户角色
	 * @param fenberixId
	 */
	public static int getRole(Long fenberixId) {
		Cursor c = null;
		// Stays 0 when no row matches or the query throws.
		int role = 0;
		try {
			c = context.getContentResolver().query(OnlineColumns.CONTENT_URI, new String[]{UserInfoColumns.YUNVAID, "role"},  UserInfoColumns.YUNVAID + "=? ",  new String[]{"" + fenberixId}, null);
			// Only the first matching row is read if several exist.
			if(c.moveToFirst()) {
				role = c.getInt(c.getColumnIndex("role"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return role;
	}

	/**
	 * 保存用户信息
	 * @param fenberixId
	 * @param nickname
	 * @param iconUrl
	 * @param vip
	 * @param vipUrl
	 * @param wealth
	 * @param rank
	 * @param role
	 * @param mTime 
	 * @param appId
	 * @param isGuest 是否是游客
	 */
	public static void saveUserInfo(Long fenberixId,String nickname,String iconUrl, Integer vip,String vipUrl, Integer wealth,String rank, Integer role, long mTime, String appId, int isGuest, Long sex, Integer charmLevel, String charmUrl,String personalMedalIcon){
		ContentValues values = new ContentValues();
		values.put(UserInfoColumns.YUNVAID, fenberixId);
		// Nullable fields that are null or empty are left out, so an update keeps their stored
		// values; for example, a call with nickname "" and vip null leaves the saved nickname and
		// vip unchanged.
		if(StringUtils.isNotEmpty(nickname)) {
			values.put("nickname", nickname);
		}
		if(StringUtils.isNotEmpty(iconUrl)) {
			values.put("iconUrl", iconUrl);
		}
		if(vip != null) {
			values.put("vip", vip);
		}
		if(StringUtils.isNotEmpty(vipUrl)) {
			values.put("vipUrl", vipUrl);
		}
		if(wealth != null) {
			values.put("Wealth", wealth);
		}
		if(StringUtils.isNotEmpty(rank)) {
			values.put("rank", rank);
		}
		if(role != null) {
			values.put("role", role);
		}
		if(StringUtils.isNotEmpty(appId)) {
			values.put("appId", appId);
		}else{
			// A null or empty appId is replaced with the fixed value "100005" rather than left
			// out.
			values.put("appId", "100005");
		}
		
		if(CharSequenceUtil.isNotEmpty(charmUrl)){
			values.put("charmUrl", charmUrl);
		}
		
		if(charmLevel != null){
			values.put("charmLevel", charmLevel);
		}
		
		// These four are written on every save; a null sex is stored as NULL and clears an earlier
		// value on update, while a null personalMedalIcon is stored as an empty string.
		values.put("mTime", mTime);
		values.put("isGuest", isGuest);
		values.put("sex",sex);
		values.put("personalMedalIcon",personalMedalIcon == null ? "" : personalMedalIcon );
		// The update matches on the same fenberixId selection as the lookup; the insert carries
		// the id itself, since it was put into the values first.
		if(hasUserInfo(fenberixId)){
			context.getContentResolver().update(OnlineColumns.CONTENT_URI, values, UserInfoColumns.YUNVAID + "=?", new String[]{String.valueOf(fenberixId)});
		}else{
			context.getContentResolver().insert(OnlineColumns.CONTENT_URI, values);
		}
	}
	
	/**
	 * 删除用户信息
	 * @param fenberixId
	 */
	public static void deleteUserInfo(Long fenberixId) {
		context.getContentResolver().delete(OnlineColumns.CONTENT_URI, UserInfoColumns.YUNVAID + "=?", new String[]{String.valueOf(fenberixId)});
	}
	
	/**
	 * 删除所有用户信息
	 */
	public static void deleteAllUserInfo() {
		// A null selection and null arguments delete every row behind this URI, for all users.
		context.getContentResolver().delete(OnlineColumns.CONTENT_URI, null, null);
	}
	
}
