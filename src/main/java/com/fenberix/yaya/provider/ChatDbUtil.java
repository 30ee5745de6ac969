/*
 * Stores and reads the app's local chat data through Android's ContentResolver: saved logins,
 * groups and group members, conversation-list rows, contact/system-message rows, one-to-one, group
 * and rich messages, and an ad entry. Most rows are scoped by the logged-in account id in a
 * yunvaid column (the rich-message table uses fenberixId instead), so callers pass the current
 * account id with nearly every call. Save methods first ask a has/is method whether a matching row
 * exists, then update or insert. The synchronized ones hold the ChatDbUtil.class lock across that
 * check and the write. Readers close their cursor in finally and, on a missing row or a caught
 * exception, return null, an empty object, an empty list, zero or a fixed default instead of
 * throwing. Methods that take a Context use it for the resolver; the others use the application
 * context captured when the class is loaded.
 */
package com.fenberix.yaya.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.logic.model.RichMsgItem;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.UserInfo;
import com.fenberix.yaya.network.tlv2.protocol.push.AdColumnsMsg;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is never instantiated. The only shared state is appContext,
 * plus the class-level lock that the synchronized methods take. That lock orders synchronized
 * methods only among themselves; unsynchronized writers such as clearUnreadCount or updateMessage
 * can run between a synchronized method's check and its write.
 */
public class ChatDbUtil {

    /**
     * Captured once, during class initialization, and used by every method that takes no Context
     * argument. The application context must therefore already be available the first time any
     * member of this class is touched.
     */
    private static Context appContext = YayaApplication.getContext();

    /**
     * Upserts a saved login keyed by yunvaid. hasUser decides the branch. Because hasUser returns
     * false when its query throws, a failing lookup sends the call to the insert path rather than
     * to updateUser.
     */
    public static void saveUser(UserBaseInfo userBaseInfo) {
        if (hasUser(appContext, userBaseInfo.getFenberixId())) {
            updateUser(appContext, userBaseInfo);
        } else {
            ContentValues values = new ContentValues();
            values.put("yunvaid", userBaseInfo.getFenberixId());

            // Password and phone_id are left out of a new row when they are null or empty, so
            // those columns start with whatever default the provider's table gives them.
            if (CharSequenceUtil.isNotEmpty(userBaseInfo.getPassword())) {
                values.put("password", userBaseInfo.getPassword());
            }
            values.put("login_time", userBaseInfo.getLoginTime());

            if (CharSequenceUtil.isNotEmpty(userBaseInfo.getThirdAccount())) {
                values.put("phone_id", userBaseInfo.getThirdAccount());
            }
            appContext.getContentResolver().insert(UserInfoColumns.uri, values);
        }
    }

    /**
     * Overwrites the login row whose yunvaid matches the given user. An empty password is skipped,
     * so the stored one survives. phone_id, by contrast, is always written, so a user with no
     * third account clears a previously stored value. The insert path in saveUser skips phone_id
     * instead.
     */
    public static void updateUser(Context context, UserBaseInfo userBaseInfo) {
        ContentValues values = new ContentValues();
        values.put("yunvaid", userBaseInfo.getFenberixId());
        if (CharSequenceUtil.isNotEmpty(userBaseInfo.getPassword())) {
            values.put("password", userBaseInfo.getPassword());
        }
        values.put("login_time", userBaseInfo.getLoginTime());
        values.put("phone_id", userBaseInfo.getThirdAccount());
        context.getContentResolver().update(UserInfoColumns.uri, values,
                "yunvaid=?",
                new String[] { String.valueOf(userBaseInfo.getFenberixId()) });
    }

    /**
     * Returns true when at least one login row has this id. A null cursor or a failed query both
     * yield false, and the cursor is closed in every case.
     */
    public static boolean hasUser(Context context, Long userId) {
        Cursor cursor = null;
        boolean flag = false;
        try {
            cursor = context.getContentResolver().query(UserInfoColumns.uri,
                    new String[] { "yunvaid" },
                    "yunvaid=?",
                    new String[] { String.valueOf(userId) }, null);
            if (cursor != null && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    /**
     * Returns the first login row for userId, mapped column by column, or null. Null comes back
     * when no row matches, and also when the query throws. A null cursor raises a
     * NullPointerException at moveToFirst, which the empty catch swallows, so that case also ends
     * in null.
     */
    public static UserBaseInfo getUserBaseInfo(Context context, Long userId) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    UserInfoColumns.uri,
                    new String[] { "yunvaid",
                            "password",
                            "login_time",
                            "phone_id" },
                    "yunvaid=?",
                    new String[] { String.valueOf(userId) }, null);
            if (cursor.moveToFirst()) {
                UserBaseInfo userBaseInfo = new UserBaseInfo();
                userBaseInfo.setFenberixId(cursor.getLong(cursor
                        .getColumnIndex("yunvaid")));
                userBaseInfo.setPassword(cursor.getString(cursor
                        .getColumnIndex("password")));
                userBaseInfo.setLoginTime(cursor.getLong(cursor
                        .getColumnIndex("login_time")));

                userBaseInfo.setThirdAccount(cursor.getString(cursor
                        .getColumnIndex("phone_id")));
                return userBaseInfo;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * Lists all saved logins, most recent login_time first. The result is null rather than an
     * empty list when there are no rows or when the query fails, so callers must check for null
     * before iterating.
     */
    public static List<UserBaseInfo> listUsers(Context context) {
        Cursor cursor = null;
        try {
            cursor = context
                    .getContentResolver()
                    .query(UserInfoColumns.uri,
                            new String[] { "yunvaid",
                                    "password",
                                    "login_time",
                                    "phone_id" },
                            null,
                            null,
                            "login_time DESC");
            // Each pass builds a fresh UserBaseInfo from the current row. The do-while relies on
            // moveToFirst having already succeeded, so that the first row is read before
            // moveToNext is called.
            if (cursor.moveToFirst()) {
                List<UserBaseInfo> userBaseInfoList = new ArrayList<UserBaseInfo>();
                do {
                    UserBaseInfo userBaseInfo = new UserBaseInfo();
                    userBaseInfo.setFenberixId(cursor.getLong(cursor
                            .getColumnIndex("yunvaid")));
                    userBaseInfo.setPassword(cursor.getString(cursor
                            .getColumnIndex("password")));
                    userBaseInfo.setLoginTime(cursor.getLong(cursor
                            .getColumnIndex("login_time")));
                    userBaseInfo.setThirdAccount(cursor.getString(cursor
                            .getColumnIndex("phone_id")));
                    userBaseInfoList.add(userBaseInfo);
                } while (cursor.moveToNext());
                return userBaseInfoList;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * Removes every login row with this yunvaid. No other table is touched, so groups, sessions
     * and messages stored for the account remain.
     */
    public static void deleteUser(Context context, Long fenberixId) {
        context.getContentResolver().delete(UserInfoColumns.uri,
                "yunvaid=?",
                new String[] { String.valueOf(fenberixId) });
    }

    /**
     * Reads the group row for this account and group. Unlike queryGroupInfo, it always returns a
     * non-null GroupInfo: when no row matches or the query throws, the object holds only its
     * constructor defaults. Callers cannot tell "missing" from "stored with default values"
     * through this method. It is synchronized, unlike the other group readers.
     */
    public static synchronized GroupInfo getGroupInfo(Long fenberixId, Long groupId) {
        GroupInfo groupInfo = new GroupInfo();
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupColumns.CONTENT_URI,
                    new String[] { "yunvaid", "groupid",
                            "name", "icon",
                            "announcement", "level",
                            "verify", "number_limit",
                            "owner", "msgset",
                            "offline", "user_count",
                            "role", "alias" },
                    "groupid =? and yunvaid =?",
                    new String[] { String.valueOf(groupId),
                            String.valueOf(fenberixId) }, null);
            // Several columns are read as int and narrowed to byte: level, verify, msgset, offline
            // and role. A stored value outside -128..127 wraps; for example, 200 becomes -56.
            if (cursor.moveToFirst()) {
                groupInfo.setGroupId(cursor.getLong(cursor
                        .getColumnIndex("groupid")));
                groupInfo.setName(cursor.getString(cursor
                        .getColumnIndex("name")));
                groupInfo.setIcon(cursor.getString(cursor
                        .getColumnIndex("icon")));
                groupInfo.setAnnouncement(cursor.getString(cursor
                        .getColumnIndex("announcement")));
                groupInfo.setLevel((byte) cursor.getInt(cursor
                        .getColumnIndex("level")));
                groupInfo.setVerify((byte) cursor.getInt(cursor
                        .getColumnIndex("verify")));
                groupInfo.setNumber_limit(cursor.getInt(cursor
                        .getColumnIndex("number_limit")));
                groupInfo.setOwner(cursor.getLong(cursor
                        .getColumnIndex("owner")));
                groupInfo.setMsg_set((byte) cursor.getInt(cursor
                        .getColumnIndex("msgset")));
                groupInfo.setMsg_offline((byte) cursor.getInt(cursor
                        .getColumnIndex("offline")));
                groupInfo.setCurrent_count(cursor.getInt(cursor
                        .getColumnIndex("user_count")));
                groupInfo.setRole((byte) cursor.getInt(cursor
                        .getColumnIndex("role")));
                groupInfo.setAlias(cursor.getString(cursor
                        .getColumnIndex("alias")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        // Unlike queryGroupInfo, fenberixId is not copied into the result, even though the column is
        // selected.
        return groupInfo;
    }

    /**
     * Looks up one member's alias inside one group for this account. It returns null when the
     * member row is missing, when the query fails, or when the stored alias itself is null; the
     * caller sees no difference between these cases.
     */
    public static String getGroupUserAlias(long fenberixId, long groupId,
            long userId) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupUserInfoColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "groupid",
                            "userid",
                            "alias" },
                    "yunvaid=? and groupid=? and userid =?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId), String.valueOf(userId) },
                    null);
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(cursor
                        .getColumnIndex("alias"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * The userid argument is fenberixId itself, so this renames only the current account's own member
     * row in the group. Other members' aliases are not changed here.
     */
    public static void updateGroupUserAlias(long fenberixId, long groupId,
            String alias) {
        ContentValues values = new ContentValues();
        values.put("alias", alias);
        appContext.getContentResolver().update(
                GroupUserInfoColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=? and userid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId),
                        String.valueOf(fenberixId) });
    }

    /**
     * Changes only msgset on the account's row for this group. If no such row exists, the update
     * matches nothing and nothing is stored, because there is no insert fallback.
     */
    public static void updateGroupMsgSet(long fenberixId, long groupId,
            int msgset) {
        ContentValues values = new ContentValues();
        values.put("msgset", msgset);
        appContext.getContentResolver().update(
                GroupColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * Same update-only pattern as updateGroupMsgSet, for the verify column; a missing group row
     * leaves the table unchanged.
     */
    public static void updateGroupVerify(long fenberixId, long groupId, int verify) {
        ContentValues values = new ContentValues();
        values.put("verify", verify);
        appContext.getContentResolver().update(
                GroupColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * Update-only rename of the stored group row; the name is written as given, including null or
     * empty.
     */
    public static void updateGroupName(long fenberixId, long groupId, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        appContext.getContentResolver().update(
                GroupColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * Update-only replacement of the stored group icon string; it matches by yunvaid and groupid
     * like the other group setters.
     */
    public static void updateGroupIcon(long fenberixId, long groupId, String icon) {
        ContentValues values = new ContentValues();
        values.put("icon", icon);
        appContext.getContentResolver().update(
                GroupColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * Returns the member row, or null when it is missing or the query fails. The cursor is closed
     * in finally even on the return paths, because finally runs after the return value has been
     * computed. yunvaid is used only in the selection and is not copied into the result.
     */
    public static GroupUserInfo getGroupUserInfo(Long fenberixId, Long groupId,
            Long userId) {
        GroupUserInfo groupUserInfo = new GroupUserInfo();
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupUserInfoColumns.CONTENT_URI,
                    new String[] { "groupid",
                            "userid",
                            "alias",
                            "role",
                            "level",
                            "grade",
                            "lately_onlie",
                            "online",
                            "icon",
                            "sex" },
                    "yunvaid=? and groupid =? and userid =? ",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId), String.valueOf(userId) },
                    null);
            if (null != cursor && cursor.moveToFirst()) {
                // The byte fields role, level, online and sex are narrowed from int, so stored
                // values outside the byte range wrap. grade and lately_onlie stay as int.
                groupUserInfo.setGroupId(cursor.getLong(cursor
                        .getColumnIndex("groupid")));
                groupUserInfo.setUserId(cursor.getLong(cursor
                        .getColumnIndex("userid")));
                groupUserInfo.setAlias(cursor.getString(cursor
                        .getColumnIndex("alias")));
                groupUserInfo.setRole((byte) cursor.getInt(cursor
                        .getColumnIndex("role")));
                groupUserInfo.setLevel((byte) cursor.getInt(cursor
                        .getColumnIndex("level")));
                groupUserInfo.setGrade(cursor.getInt(cursor
                        .getColumnIndex("grade")));
                groupUserInfo.setLatelyOnlie(cursor.getInt(cursor
                        .getColumnIndex("lately_onlie")));
                groupUserInfo.setOnline((byte) cursor.getInt(cursor
                        .getColumnIndex("online")));
                groupUserInfo.setIcon(cursor.getString(cursor
                        .getColumnIndex("icon")));
                groupUserInfo.setSex((byte) cursor.getInt(cursor
                        .getColumnIndex("sex")));
                return groupUserInfo;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Collects member user ids for the group in the provider's default row order. size caps how
     * many ids are returned, and -1 lifts the cap. A group with no member rows, or a failed query,
     * yields null rather than an empty list.
     */
    public static List<Long> getGroupUserIds(Long fenberixId, Long groupId,
            int size) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupUserInfoColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "groupid",
                            "userid" },
                    "yunvaid=? and groupid =?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) },
                    null);
            if (null != cursor && cursor.moveToFirst()) {
                List<Long> userIds = new ArrayList<Long>();
                int i = 0;
                do {
                    userIds.add(cursor.getLong(cursor
                            .getColumnIndex("userid")));
                    // size -1 means no limit
                    if (size == -1) {
                        // Inside a do-while, continue jumps straight to the moveToNext condition.
                        // With size -1 the counter is therefore never incremented, and every row
                        // is added.
                        continue;
                    }
                    // The id is added before the count check, so at least one id is always
                    // returned when rows exist. For example, with 5 rows and size 3, i reaches 3
                    // after the third add and the loop stops with 3 ids. With size 0, or any
                    // negative value other than -1, the first add makes ++i equal 1, which is at
                    // least size, so exactly 1 id comes back.
                    if (++i >= size) {
                        break;
                    }
                } while (cursor.moveToNext());
                return userIds;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** 插入组成员信息**/
    public static synchronized void insertGroupUser(ContentValues values) {
        // The values go to the provider as given, with no existence check. Calling this twice for
        // the same member can store two rows unless the caller first checks isRepeatGroupUserId or
        // the table enforces uniqueness. Rows lacking yunvaid, groupid or userid will not be found
        // by the lookups here, since those lookups filter on these columns.
        appContext.getContentResolver().insert(
                GroupUserInfoColumns.CONTENT_URI, values);
    }

    /** 插入组信息**/
    public static synchronized void insertGroup(ContentValues values) {
        // Inserts the group row as given, with no duplicate check; isRepeatGroupId is the check
        // the caller can run first. The readers here find the row only if it carries yunvaid and
        // groupid.
        appContext.getContentResolver().insert(GroupColumns.CONTENT_URI, values);
    }

    /**
     * Counts member rows stored for the group, which can differ from the server-side user_count
     * kept on the group row. It returns 0 both for no rows and for a failed query; a null cursor
     * throws at getCount and is caught into 0.
     */
    public static int countGroupUsers(Long fenberixId, Long groupId) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupUserInfoColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "groupid" },
                    "yunvaid=? and groupid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) },
                    null);
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Returns the stored msgset, or 2 when the group row is missing or the query fails. A caller
     * therefore gets 2 for an unknown group rather than an error.
     */
    public static int getGroupMsgSet(Long fenberixId, Long groupId) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupColumns.CONTENT_URI,
                    new String[] { "yunvaid", "groupid",
                            "msgset" },
                    "yunvaid=? and groupid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) }, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor
                        .getColumnIndex("msgset"));
            } else {
                return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Returns the stored verify value, or 0 when the row is missing or the query fails.
     */
    public static int getGroupVerify(Long fenberixId, Long groupId) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupColumns.CONTENT_URI,
                    new String[] { "yunvaid", "groupid",
                            "verify" },
                    "yunvaid=? and groupid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) }, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("verify"));
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Deletes only the group row. Member rows and group messages are removed separately, through
     * deleteGroupUsers and deleteGroupMessages.
     */
    public static void deleteGroup(long fenberixId, long groupId) {
        appContext.getContentResolver().delete(
                GroupColumns.CONTENT_URI,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * Removes every member row of the group for this account. The group row itself and its
     * messages stay unless their own delete methods are also called.
     */
    public static void deleteGroupUsers(long fenberixId, long groupId) {
        appContext.getContentResolver().delete(
                GroupUserInfoColumns.CONTENT_URI,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * The parameter order is (fenberixId, userId, groupId), but the selection arguments are ordered
     * yunvaid, groupid, userid to match the placeholders.
     */
    public static boolean isRepeatGroupUserId(Long fenberixId, Long userId,
            Long groupId) {
        // Returns true when at least one matching member row exists. An exception is logged and
        // counted as "not present", so a caller using this before insertGroupUser would insert on
        // a failed lookup.
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupUserInfoColumns.CONTENT_URI,
                    new String[] { "_id",
                            "yunvaid",
                            "groupid",
                            "userid" },
                    "yunvaid =? and groupid =? and userid =?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId), String.valueOf(userId) },
                    null);
            if (null != cursor && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            Log.e("GroupUserInfo", " isRepeatGroupUserId Exception:" + e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    /** 判断组id是否已存在**/
    public static boolean isRepeatGroupId(long fenberixId, long groupId) {
        // Returns true when at least one group row exists for this account and group. A query
        // failure yields false, which makes an insert-if-absent caller insert.
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupColumns.CONTENT_URI,
                    new String[] { "_id", "yunvaid",
                            "groupid" },
                    "yunvaid=? and groupid =?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) }, null);
            if (null != cursor && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            Log.e("TEST", " isRepeatGroupId Exception:" + e);
            e.printStackTrace();
        } finally {
            // Runs in finally, so the logged value is the one about to be returned, whether the
            // query succeeded or failed.
            Log.d("TEST",
                    " isRepeatGroupId finally result:" + flag);
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return flag;

    }

    /**
     * Sets iconurl only on conversation-list rows for this account and target whose type is 7.
     * Rows of any other type for the same user keep their icon. It is update-only, so nothing is
     * inserted when no such row exists.
     */
    public synchronized static void updateUserIconUrl(long fenberixId,
            long targetId, String iconUrl) {
        ContentValues values = new ContentValues();
        values.put("iconurl", iconUrl);
        appContext.getContentResolver().update(
                MessageListColumns.CONTENT_URI,
                values,
                "yunvaid = ? AND userid = ? AND type = ?",
                new String[] { String.valueOf(fenberixId),
                        String.valueOf(targetId),
                        String.valueOf(7) });
    }

    /**单聊 会话**/
    public synchronized static void saveSession(Context context, Long fenberixId,
            Long userId, int type, String nickname, int sex, String iconUrl,
            Long lasttime, String lastmsg, String greet, int unreadCount) {
        // Upserts one conversation-list row keyed by (yunvaid, userid, type). It runs under the
        // class lock, so the hasSession check, the getUnreadCount read and the write are not
        // interleaved with other synchronized methods here. clearUnreadCount does not take that
        // lock.
        ContentValues values = new ContentValues();
        values.put("yunvaid", fenberixId);
        values.put("userid", userId);
        values.put("type", type);
        // nickname, iconurl, lastmsg and greet are put only when non-empty, and lasttime only when
        // non-null. On the update path, omitted columns keep their stored values instead of being
        // blanked. sex and type are always written.
        if (CharSequenceUtil.isNotEmpty(nickname)) {
            values.put("nickname", nickname);
        }
        values.put("sex", sex);
        if (CharSequenceUtil.isNotEmpty(iconUrl)) {
            values.put("iconurl", iconUrl);
        }
        if (lasttime != null)
            values.put("lasttime", lasttime);
        if (CharSequenceUtil.isNotEmpty(lastmsg)) {
            values.put("lastmsg", lastmsg);
        }
        if (CharSequenceUtil.isNotEmpty(greet)) {
            values.put("greet", greet);
        }
        // On an existing row the unread count accumulates. For example, a stored 3 plus an
        // incoming unreadCount of 2 writes 5. Passing 0 keeps the stored count unchanged while the
        // other fields are refreshed.
        if (hasSession(context, fenberixId, userId, type)) {
            int count = getUnreadCount(context, fenberixId, userId, type);
            values.put("unread_count", unreadCount + count);
            context.getContentResolver().update(
                    MessageListColumns.CONTENT_URI,
                    values,
                    "yunvaid=? and userid=? and type=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(userId), String.valueOf(type) });
        } else {
            // A new row starts with exactly the given unread count, with nothing added to it.
            values.put("unread_count", unreadCount);
            context.getContentResolver().insert(MessageListColumns.CONTENT_URI,
                    values);
        }
    }

    /**
     * Removes the conversation-list entry only; the messages of that conversation are left in the
     * message table.
     */
    public static void deleteSession(long fenberixId, long userId, int type) {
        appContext.getContentResolver().delete(
                MessageListColumns.CONTENT_URI,
                "yunvaid=? and userid=? and type=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(userId),
                        String.valueOf(type) });
    }

    /**
     * Deletes this conversation's messages of one msg_type, the same column getMessages filters
     * on. Any exception is swallowed silently, so the caller gets no signal that the delete
     * failed.
     */
    public static void deleteMessagesByType(long fenberixId, long targetId,
            int type) {
        try {
            appContext.getContentResolver().delete(
                    MessageColumns.CONTENT_URI,
                    "yunvaid=? and userid=? and msg_type=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(targetId), String.valueOf(type) });
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every stored message of the group for this account, with no filter on type or state.
     */
    public static void deleteGroupMessages(long fenberixId, long groupId) {
        appContext.getContentResolver().delete(
                GroupMessageColumns.CONTENT_URI,
                "yunvaid=? and groupid=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId) });
    }

    /**
     * This table uses the mixed-case column names "fenberixId" and "userId"; the selection must match
     * that spelling.
     */
    public static void deleteRichMsgs(long fenberixId, long targetId) {
        // Deletes all rich messages exchanged with targetId for this account; no type filter is
        // applied.
        appContext.getContentResolver().delete(
                RichMsgColumns.CONTENT_URI,
                "fenberixId=? and userId=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(targetId) });
    }

    /** 删除好友**/
    public static void deleteContacts(long fenberixId) {
        // Removes every contact/system-message row of this account, of every type and group, not a
        // single contact.
        appContext.getContentResolver().delete(SystemMsgColumns.uri,
                "yunvaid=? ",
                new String[] { String.valueOf(fenberixId) });
    }

    /**
     * Resets the unread counter on one conversation row. Because saveSession adds to the stored
     * count, this reset is what brings the sum back to zero.
     */
    public static void clearUnreadCount(long fenberixId, long targetId, int type) {
        ContentValues values = new ContentValues();
        values.put("unread_count", 0);
        appContext.getContentResolver().update(
                MessageListColumns.CONTENT_URI,
                values,
                "yunvaid=? and userid=? and type=?",
                new String[] { String.valueOf(fenberixId),
                        String.valueOf(targetId), String.valueOf(type) });
    }

    /**
     * Reads the stored unread count for one conversation row. It returns 0 for a missing row or a
     * failed query, which lets saveSession add to 0 when no row is found.
     */
    public static int getUnreadCount(Context context, long fenberixId,
            long targetId, int type) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MessageListColumns.CONTENT_URI,
                    new String[] { "unread_count",
                            "yunvaid",
                            "userid", "type" },
                    "yunvaid=? and userid=? and type=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(targetId), String.valueOf(type) },
                    null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor
                        .getColumnIndex("unread_count"));
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Returns true when at least one conversation row matches all three keys; a failed query
     * counts as false.
     */
    public static boolean hasSession(Context context, long fenberixId,
            long targetId, int type) {
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MessageListColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "userid", "type" },
                    "yunvaid=? and userid =? and type=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(targetId), String.valueOf(type) },
                    null);
            if (cursor != null && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    /** 判断个人信息是否已存在好友表**/
    public static boolean hasUserInfo(Context context, long fenberixId,
            long targetId) {
        // Checks the contacts table for this user regardless of which groups value the row
        // carries; hasUserInfoInGroups narrows this further.
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    ContactsColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "userid" },
                    "yunvaid=? and userid =? ",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(targetId) }, null);
            if (null != cursor && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    /** 判断个人信息是否已存在好友表**/
    public static boolean hasUserInfoInGroups(Context context, long fenberixId,
            long userId) {
        // Like hasUserInfo, but it also requires groups to equal UiStrings.MY_FRIENDS_TITLE
        // exactly. A row whose groups holds any other text, or that title among others, does not
        // count.
        boolean flag = false;

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    ContactsColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "userid" },
                    "yunvaid=? and userid =? and groups =?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(userId), UiStrings.MY_FRIENDS_TITLE },
                    null);
            if (null != cursor && cursor.getCount() >= 1) {
                flag = true;
            }

        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return flag;
    }

    /**
     * Returns the raw groups text stored for the contact, or null when the row is missing, the
     * query fails, or the column is null.
     */
    public static String getUserGroups(long fenberixId, long userId) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    ContactsColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "userid", "groups" },
                    "yunvaid=? and userid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(userId) }, null);
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor
                        .getColumnIndex("groups"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * Always returns a UserInfo object. When no contact row matches or the query fails, its fields
     * keep their constructor defaults, so callers cannot use null to detect a missing contact.
     */
    public static UserInfo getUserInfo(long fenberixId, long userId) {
        UserInfo userInfo = new UserInfo();

        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    ContactsColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "userid", "nickname",
                            "iconurl", "sex",
                            "signature" },
                    "yunvaid=? and userid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(userId) }, null);
            if (cursor.moveToFirst()) {
                userInfo.setUserId(cursor.getLong(cursor
                        .getColumnIndex("userid")));
                userInfo.setNickname(cursor.getString(cursor
                        .getColumnIndex("nickname")));
                userInfo.setHeadIcon(cursor.getString(cursor
                        .getColumnIndex("iconurl")));
                userInfo.setSex((byte) cursor.getInt(cursor
                        .getColumnIndex("sex")));
                userInfo.setSignature(cursor.getString(cursor
                        .getColumnIndex("signature")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return userInfo;
    }

    /**
     * Refreshes an existing contact row from a queried profile. This is update-only: when the
     * contact has no row yet for (yunvaid, userid), nothing is written. Any exception, including a
     * null profile, is caught and only printed.
     */
    public static void saveUserInfo(long fenberixId, QueryUserInfo queryUserInfo) {
        try {
            ContentValues values = new ContentValues();
            values.put("yunvaid", fenberixId);
            values.put("userid", queryUserInfo.getFenberixId());
            values.put("nickname", queryUserInfo.getNickName());
            values.put("sex", queryUserInfo.getSex());
            values.put("iconurl", queryUserInfo.getIconUrl());
            // Any online value other than the string "1", null included, is stored as 0.
            if ("1".equals(queryUserInfo.getOnline())) {
                values.put("online", (byte) 1);
            } else {
                values.put("online", (byte) 0);
            }
            values.put("level", queryUserInfo.getLevel());
            values.put("signature", queryUserInfo.getSignature());
            // Without honour info, vip, charm and rich are all written as empty strings, so values
            // from an earlier save are cleared rather than kept.
            if (queryUserInfo.getHonourInfo() != null) {
                values.put("vip", queryUserInfo.getHonourInfo()
                        .getVipIconUrl());
                // The charm icon is stored only for a positive charm level. For example, level 3
                // stores its icon URL, while level 0 or a null level stores an empty string.
                if (queryUserInfo.getHonourInfo().getChairCharmLevel() != null
                        && queryUserInfo.getHonourInfo().getChairCharmLevel() > 0) {
                    values.put("charm", queryUserInfo
                            .getHonourInfo().getChairCharmIconUrl());
                } else {
                    values.put("charm", "");
                }
                // The rich column takes the profile's wealth value, not a field of the honour
                // info. It is written only on this branch, where honour info is present.
                values.put("rich", queryUserInfo.getWealth());
            } else {
                values.put("vip", "");
                values.put("charm", "");
                values.put("rich", "");
            }
            appContext.getContentResolver().update(
                    ContactsColumns.CONTENT_URI,
                    values,
                    "yunvaid=? and userid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(queryUserInfo.getFenberixId()) });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the system-message table for a row matching target, account and type, across all
     * groups; saveContact uses this check.
     */
    public static boolean hasContact(Context context, long fenberixId,
            long targetId, int type) {
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    SystemMsgColumns.uri,
                    new String[] { "_id",
                            "userid", "yunvaid",
                            "type" },
                    "userid =? and yunvaid =? and type=?",
                    new String[] { String.valueOf(targetId),
                            String.valueOf(fenberixId), String.valueOf(type) },
                    null);
            if (null != cursor && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    /**
     * Same check as hasContact, but the row must also carry this groupid. A row for the same user
     * and type in another group does not count.
     */
    public static boolean hasContactInGroup(Context context, long fenberixId,
            long targetId, long groupId, int type) {
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    SystemMsgColumns.uri,
                    new String[] { "_id",
                            "userid", "yunvaid",
                            "type", "groupid" },
                    "userid =? and yunvaid =? and type=? and groupid=?",
                    new String[] { String.valueOf(targetId),
                            String.valueOf(fenberixId), String.valueOf(type),
                            String.valueOf(groupId) }, null);
            if (cursor != null && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    public synchronized static void saveContact(Context context, Long fenberixId,
            Long userId, int type, String nickname, int sex, String iconUrl,
            Long lasttime, String lastmsg, String greet, int state,
            int unreadCount) {
        // Upserts a system-message row keyed by (yunvaid, userid, type), using hasContact to pick
        // the branch. The whole body sits in a try, so any failure is only printed and the caller
        // is not told.
        try {
            ContentValues values = new ContentValues();
            values.put("yunvaid", fenberixId);
            values.put("userid", userId);
            if (!"".equals(type))
                values.put("type", type);

            if (!"".equals(nickname))
                values.put("nickname", nickname);
            if (!"".equals(iconUrl))
                values.put("iconurl", iconUrl);

            if (!"".equals(lasttime))
                values.put("lasttime", lasttime);

            if (!"".equals(lastmsg))
                values.put("lastmsg", lastmsg);

            if (!"".equals(greet))
                values.put("greet", greet);
            // state is always written, so every update overwrites the stored state with the given
            // value.
            values.put("state", state);
            if (hasContact(context, fenberixId, userId, type)) {
                context.getContentResolver().update(
                        SystemMsgColumns.uri,
                        values,
                        "yunvaid=? and userid=? and type=?",
                        new String[] { String.valueOf(fenberixId),
                                String.valueOf(userId), String.valueOf(type) });
            } else {
                context.getContentResolver().insert(SystemMsgColumns.uri,
                        values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static boolean insertMessage(Context context,
            MessageItem message) {
        // Inserts one chat message row and returns false only when an exception is caught. A null
        // Uri from the insert still counts as success.
        boolean flag = true;
        Log.i("DBUtil", "addMessage: snapchat flag==" + message.getSnapchat_flag());
        try {
            ContentValues values = new ContentValues();
            values.put("yunvaid", message.getFenberixId());
            values.put("userid", message.getUserId());
            values.put("targetid", message.getTargetId());
            values.put("sourceid", message.getSourceId());

            values.put("type", message.getType());
            values.put("text", message.getText());
            values.put("tech_text", message.getTech_text());
            values.put("readstate", message.getReadState());
            values.put("sendstate", message.getSendState());

            values.put("msgtime", message.getTime());
            values.put("uniques", message.getUnique());
            values.put("snapchat_flag", message.getSnapchat_flag());
            // index_id is written only when non-zero, so a message with index 0 leaves the column
            // at the table default. Such a row cannot later be found by updateMessageReadState
            // with index 0 unless that default is also 0.
            if (message.getIndexId() != 0)
                values.put("index_id", message.getIndexId());
            values.put("msg_type", message.getMsg_type());
            context.getContentResolver().insert(MessageColumns.CONTENT_URI,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * Rewrites the message row found by (yunvaid, userid, uniques). The unique string is the row
     * key here, so it must already match a stored row; otherwise nothing changes and no insert
     * follows.
     */
    public static void updateMessage(Context context, MessageItem messageItem) {
        Log.i("DBUtil", "updateMessageItem: snapchat flag==" + messageItem.getSnapchat_flag());
        ContentValues values = new ContentValues();
        values.put("yunvaid", messageItem.getFenberixId());
        values.put("userid", messageItem.getUserId());
        values.put("targetid", messageItem.getTargetId());
        values.put("sourceid", messageItem.getSourceId());

        values.put("type", messageItem.getType());
        values.put("text", messageItem.getText());
        // tech_text and uniques are put only when non-empty, so an empty value keeps what is
        // stored. Every other listed column is overwritten, even with null.
        if (CharSequenceUtil.isNotEmpty(messageItem.getTech_text())) {
            values.put("tech_text", messageItem.getTech_text());
        }

        values.put("readstate", messageItem.getReadState());
        values.put("sendstate", messageItem.getSendState());
        values.put("msgtime", messageItem.getTime());
        values.put("snapchat_flag", messageItem.getSnapchat_flag());
        if (CharSequenceUtil.isNotEmpty(messageItem.getUnique())) {
            values.put("uniques", messageItem.getUnique());
        }
        context.getContentResolver().update(
                MessageColumns.CONTENT_URI,
                values,
                "yunvaid=? and userid=? and uniques=?",
                new String[] { String.valueOf(messageItem.getFenberixId()),
                        String.valueOf(messageItem.getUserId()),
                        String.valueOf(messageItem.getUnique()) });
    }

    /**
     * Sets the read state on the message with this server index, using index_id and not the client
     * unique string. Messages inserted without an index_id cannot be reached through this method.
     */
    public static void updateMessageReadState(Context context, long fenberixId,
            long targetId, int readstate, int indexId) {
        ContentValues values = new ContentValues();
        values.put("readstate", readstate);
        int i = context.getContentResolver().update(
                MessageColumns.CONTENT_URI,
                values,
                "yunvaid=? and userid=? and index_id=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(targetId),
                        String.valueOf(indexId) });
        // Logs how many rows the update changed; 0 means no message carried this index_id for the
        // conversation.
        Log.d("DBUtil", "update i:" + i);
    }

    /**
     * The group message table spells the column read_state, while the chat message table uses
     * readstate; each update must use the spelling of its own table.
     */
    public static void updateGroupMessageReadState(Context context,
            long fenberixId, long groupId, int readstate, int indexId) {
        ContentValues values = new ContentValues();
        values.put("read_state", readstate);
        context.getContentResolver().update(
                GroupMessageColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=? and index_id=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId),
                        String.valueOf(indexId) });
    }

    /**
     * Sets only the send state of the message whose client unique string matches. The unique is
     * passed through as is, with no conversion.
     */
    public static void updateMessageSendState(Context context, long fenberixId,
            long targetId, int sendstate, String unique) {
        ContentValues values = new ContentValues();
        values.put("sendstate", sendstate);
        context.getContentResolver().update(
                MessageColumns.CONTENT_URI,
                values,
                "yunvaid=? and userid=? and uniques=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(targetId),
                        unique });
    }

    /**
     * Returns one page of a conversation's messages of a single msg_type, newest row first, as an
     * empty list when nothing matches or the query fails.
     */
    public synchronized static List<MessageItem> getMessages(Context context,
            long fenberixId, long targetId, int pageSize, int offset, int msgType) {
        List<MessageItem> messages = new ArrayList<MessageItem>();
        Cursor cursor = null;
        try {
            // The page bounds are appended to the sort order as SQL text. For example, pageSize 20
            // with offset 40 skips the 40 newest rows by _id and returns the next 20.
            cursor = context.getContentResolver().query(
                    MessageColumns.CONTENT_URI,
                    new String[] { "_id", "yunvaid",
                            "userid", "targetid",
                            "sourceid", "type",
                            "text", "tech_text",
                            "readstate", "sendstate",
                            "msgtime", "uniques",
                            "msg_type", "index_id", "snapchat_flag" },
                    "yunvaid=? and userid=? and msg_type =? ",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(targetId), String.valueOf(msgType) },
                    "_id DESC limit " + pageSize + " offset "
                            + offset);
            if (cursor.moveToFirst()) {
                do {
                    MessageItem message = new MessageItem();
                    // yunvaid and userid come from the arguments, not the cursor; they always
                    // equal the selection values, so reading them back would add nothing.
                    message.setFenberixId(fenberixId);
                    message.setUserId(targetId);
                    message.setTargetId(cursor.getLong(cursor
                            .getColumnIndex("targetid")));
                    message.setSourceId(cursor.getLong(cursor
                            .getColumnIndex("sourceid")));
                    message.setType(cursor.getInt(cursor
                            .getColumnIndex("type")));
                    message.setText(cursor.getString(cursor
                            .getColumnIndex("text")));
                    message.setTech_text(cursor.getString(cursor
                            .getColumnIndex("tech_text")));
                    message.setReadState(cursor.getInt(cursor
                            .getColumnIndex("readstate")));
                    message.setSendState(cursor.getInt(cursor
                            .getColumnIndex("sendstate")));
                    message.setTime(cursor.getLong(cursor
                            .getColumnIndex("msgtime")));
                    message.setUnique(cursor.getString(cursor
                            .getColumnIndex("uniques")));
                    message.setMsg_type(cursor.getInt(cursor
                            .getColumnIndex("msg_type")));
                    message.setIndexId(cursor.getInt(cursor
                            .getColumnIndex("index_id")));
                    message.setSnapchat_flag(cursor.getInt(cursor
                            .getColumnIndex("snapchat_flag")));
                    messages.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return messages;
    }

    /** 群消息 相关 **/
    public synchronized static void insertGroupMessage(Context context,
            GroupMessageItem message) {
        // Inserts without a duplicate check. The insert does not write index_id, so it stays at
        // the table default until some other writer sets it, and updateGroupMessageReadState
        // cannot reach the row through it before then.
        ContentValues values = new ContentValues();
        values.put("yunvaid", message.getFenberixId());
        values.put("groupid", message.getGroupId());
        values.put("sendId", message.getSendId());
        values.put("icon", message.getIcon());
        values.put("name", message.getName());
        values.put("type", message.getType());
        values.put("text", message.getText());
        values.put("read_state", message.getRead_state());
        values.put("send_state", message.getSend_state());
        values.put("time", message.getTime());
        values.put("uniques", message.getUnique());
        // session is stored but not read back by getGroupMessages, and updateGroupMessage does not
        // write it.
        values.put("session", message.getSession());
        values.put("wealth", message.getWealth());
        context.getContentResolver().insert(GroupMessageColumns.CONTENT_URI,
                values);
    }

    /**
     * Returns one page of group messages, newest by _id first. It returns an empty list, never
     * null, on no rows or failure. Paging works as in getMessages: limit is pageSize and offset is
     * the number of newest rows skipped.
     */
    public synchronized static List<GroupMessageItem> getGroupMessages(
            Context context, long fenberixId, long groupId, int pageSize,
            int offset) {
        List<GroupMessageItem> messages = new ArrayList<GroupMessageItem>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    GroupMessageColumns.CONTENT_URI,
                    new String[] { "yunvaid",
                            "groupid",
                            "sendId",
                            "icon", "name",
                            "type", "text",
                            "read_state",
                            "send_state",
                            "time",
                            "uniques",
                            "index_id",
                            "wealth" },
                    "yunvaid=? and groupid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) },
                    "_id DESC limit " + pageSize + " offset "
                            + offset);
            if (cursor.moveToFirst()) {
                do {
                    GroupMessageItem groupMessageItem = new GroupMessageItem();
                    groupMessageItem.setFenberixId(cursor.getLong(cursor
                            .getColumnIndex("yunvaid")));
                    groupMessageItem.setGroupId(cursor.getLong(cursor
                            .getColumnIndex("groupid")));
                    groupMessageItem.setSendId(cursor.getLong(cursor
                            .getColumnIndex("sendId")));
                    groupMessageItem
                            .setIcon(cursor.getString(cursor
                                    .getColumnIndex("icon")));
                    groupMessageItem.setName(cursor.getString(cursor
                            .getColumnIndex("name")));
                    groupMessageItem.setType(cursor.getInt(cursor
                            .getColumnIndex("type")));
                    groupMessageItem.setText(cursor.getString(cursor
                            .getColumnIndex("text")));
                    groupMessageItem.setRead_state(cursor.getInt(cursor
                            .getColumnIndex("read_state")));
                    groupMessageItem.setSend_state(cursor.getInt(cursor
                            .getColumnIndex("send_state")));
                    groupMessageItem.setTime(cursor.getLong(cursor
                            .getColumnIndex("time")));
                    groupMessageItem.setWealth(cursor.getString(cursor
                            .getColumnIndex("wealth")));
                    groupMessageItem.setUnique(cursor.getString(cursor
                            .getColumnIndex("uniques")));
                    groupMessageItem.setIndexId(cursor.getInt(cursor
                            .getColumnIndex("index_id")));
                    messages.add(groupMessageItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return messages;
    }

    /**
     * Matches by (yunvaid, groupid, uniques), the client-side unique string, so only the row of
     * this message is overwritten even when another one of the group has the same timestamp.
     */
    public static void updateGroupMessage(Context context,
            GroupMessageItem groupMessageItem) {
        // Every listed column is overwritten with the item's current values, nulls included. The
        // key columns are rewritten with the same values used in the selection, so the row keeps
        // its identity.
        ContentValues values = new ContentValues();
        values.put("yunvaid", groupMessageItem.getFenberixId());
        values.put("groupid", groupMessageItem.getGroupId());
        values.put("sendId", groupMessageItem.getSendId());
        values.put("icon", groupMessageItem.getIcon());
        values.put("name", groupMessageItem.getName());
        values.put("type", groupMessageItem.getType());
        values.put("text", groupMessageItem.getText());
        values.put("read_state",
                groupMessageItem.getRead_state());
        values.put("send_state",
                groupMessageItem.getSend_state());
        values.put("time", groupMessageItem.getTime());
        values.put("uniques", groupMessageItem.getUnique());
        values.put("wealth", groupMessageItem.getWealth());
        context.getContentResolver().update(
                GroupMessageColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=? and uniques=?",
                new String[] { String.valueOf(groupMessageItem.getFenberixId()),
                        String.valueOf(groupMessageItem.getGroupId()),
                        groupMessageItem.getUnique() });

    }

    /**
     * Update-only change of send_state for the group message whose client unique string matches.
     */
    public static void updateGroupMessageSendState(long fenberixId, long groupId,
            int sendstate, String unique) {
        ContentValues values = new ContentValues();
        values.put("send_state", sendstate);
        appContext.getContentResolver().update(
                GroupMessageColumns.CONTENT_URI,
                values,
                "yunvaid=? and groupid=? and uniques=?",
                new String[] { String.valueOf(fenberixId), String.valueOf(groupId),
                        unique });
    }

    /**
     * Unlike getGroupInfo, this returns null when the row is missing or the query fails, and it
     * fills fenberixId and groupId from the arguments.
     */
    public static GroupInfo queryGroupInfo(long fenberixId, long groupId) {
        // groupInfo stays null unless moveToFirst succeeds. That covers a missing row and a null
        // cursor, whose NullPointerException is caught.
        GroupInfo groupInfo = null;
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupColumns.CONTENT_URI,
                    new String[] { "yunvaid", "groupid",
                            "alias", "announcement",
                            "user_count", "icon",
                            "level", "msgset",
                            "name", "number_limit",
                            "offline", "owner",
                            "role", "verify" },
                    "yunvaid=? and groupid=?",
                    new String[] { String.valueOf(fenberixId),
                            String.valueOf(groupId) }, null);
            if (cursor.moveToFirst()) {
                groupInfo = new GroupInfo();
                groupInfo.setFenberixId(fenberixId);
                groupInfo.setGroupId(groupId);
                groupInfo.setAlias(cursor.getString(cursor
                        .getColumnIndex("alias")));
                groupInfo.setAnnouncement(cursor.getString(cursor
                        .getColumnIndex("announcement")));
                groupInfo.setCurrent_count(cursor.getInt(cursor
                        .getColumnIndex("user_count")));
                groupInfo.setIcon(cursor.getString(cursor
                        .getColumnIndex("icon")));
                groupInfo.setLevel((byte) cursor.getInt(cursor
                        .getColumnIndex("level")));
                groupInfo.setMsg_set((byte) cursor.getInt(cursor
                        .getColumnIndex("msgset")));
                groupInfo.setName(cursor.getString(cursor
                        .getColumnIndex("name")));
                groupInfo.setNumber_limit(cursor.getInt(cursor
                        .getColumnIndex("number_limit")));
                groupInfo.setMsg_offline((byte) cursor.getInt(cursor
                        .getColumnIndex("offline")));
                groupInfo.setOwner(cursor.getLong(cursor
                        .getColumnIndex("owner")));
                groupInfo.setRole((byte) cursor.getInt(cursor
                        .getColumnIndex("role")));
                groupInfo.setVerify((byte) cursor.getInt(cursor
                        .getColumnIndex("verify")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupInfo;
    }

    /** 富媒体消息 相关 **/
    public synchronized static List<RichMsgItem> getRichMsgs(Context context,
            long yunvaid, long userId, int pageSize, int offset) {
        // The rich-message table is keyed by fenberixId and userId, not yunvaid and userid. The
        // result is newest first by _id, paged as in getMessages, and empty rather than null when
        // there are no rows.
        Cursor cursor = null;
        List<RichMsgItem> richMsgs = new ArrayList<RichMsgItem>();
        try {
            cursor = context.getContentResolver().query(
                    RichMsgColumns.CONTENT_URI,
                    new String[] { "_id",
                            "fenberixId", "userId",
                            "type", "content",
                            "mtime" },
                    "fenberixId=? and userId=?",
                    new String[] { String.valueOf(yunvaid),
                            String.valueOf(userId) },
                    "_id DESC limit " + pageSize + " offset "
                            + offset);
            if (cursor.moveToFirst()) {
                do {
                    RichMsgItem richMsgItem = new RichMsgItem();
                    richMsgItem.setFenberixId(yunvaid);
                    richMsgItem.setUserId(userId);
                    richMsgItem.setType(cursor.getInt(cursor
                            .getColumnIndex("type")));
                    richMsgItem.setContent(cursor.getString(cursor
                            .getColumnIndex("content")));
                    richMsgItem.setTime(cursor.getLong(cursor
                            .getColumnIndex("mtime")));
                    richMsgs.add(richMsgItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return richMsgs;

    }

    /**
     * Counts the account's groups whose stored role equals the given value, after conversion to
     * text. It returns 0 for no match and for a failed query.
     */
    public static int countGroupsWithRole(Long fenberixId, Byte role) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    GroupColumns.CONTENT_URI,
                    new String[] { "yunvaid", "groupid" },
                    "yunvaid=? and role =? ",
                    new String[] { String.valueOf(fenberixId), String.valueOf(role) },
                    null);
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Returns true when any ad row exists for this account; a failed query yields false.
     */
    public static boolean hasAdColumn(Long fenberixId) {
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    AdColumns.CONTENT_URI,
                    new String[] { "yunvaid" },
                    "yunvaid=?",
                    new String[] { String.valueOf(fenberixId) }, null);
            if (null != cursor && cursor.getCount() >= 1) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return flag;
    }

    /**
     * Keeps at most one ad row per account by updating when hasAdColumn finds one and inserting
     * otherwise. The class lock makes the check and the write atomic with respect to other
     * synchronized methods here.
     */
    public synchronized static void saveAdColumn(Long fenberixId,
            String cover_url, String skip_type, String url, long close_time) {
        ContentValues values = new ContentValues();
        values.put("yunvaid", fenberixId);
        values.put("skip_type", skip_type);
        values.put("skip_url", url);
        values.put("cover_url", cover_url);
        values.put("close_time", close_time);
        if (hasAdColumn(fenberixId)) {
            appContext.getContentResolver().update(
                    AdColumns.CONTENT_URI,
                    values,
                    "yunvaid=?",
                    new String[] { String.valueOf(fenberixId) });
        } else {
            appContext.getContentResolver().insert(AdColumns.CONTENT_URI,
                    values);
        }
        // The event is posted after every save, whether it inserted or updated. It carries an
        // empty AdColumnsMsg, so subscribers must read the stored values back, for example with
        // getAdColumn.
        EventBus.getDefault().post(new AdColumnsMsg());

    }

    /**
     * Returns greet from the account's most recent system-message row by lasttime, or null when
     * there is none or the query fails; the empty catch hides failures.
     */
    public static String getContactGreet(Long fenberixId) {
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    SystemMsgColumns.uri,
                    new String[] { "yunvaid",
                            "lasttime",
                            "greet" },
                    "yunvaid=?",
                    new String[] { String.valueOf(fenberixId) },
                    "lasttime desc");
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor
                        .getColumnIndex("greet"));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * Returns lastmsg from the account's newest conversation row by lasttime, among rows whose
     * type is one of the seven listed values, or null when none match.
     */
    public static String getLastMsg(Long fenberixId) {
        Cursor cursor = null;
        try {
            // The selection closes and reopens parentheses inside the string. Once an outer pair
            // is placed around it, it reads (yunvaid =?) and (type=? or … or type=?), so the
            // account filter applies to every type alternative. Eight arguments fill the one
            // account placeholder and the seven type placeholders in order.
            cursor = appContext
                    .getContentResolver()
                    .query(MessageListColumns.CONTENT_URI,
                            new String[] { "yunvaid",
                                    "type",
                                    "lastmsg",
                                    "lasttime" },
                            "yunvaid =?) and (type=? or type=? or type=? or type=? or type=? or type=? or type=?",
                            new String[] {
                                    String.valueOf(fenberixId),
                                    String.valueOf(25),
                                    String.valueOf(11),
                                    String.valueOf(23),
                                    String.valueOf(21),
                                    String.valueOf(24),
                                    String.valueOf(22),
                                    String.valueOf(31) },
                            "lasttime desc"

                    );
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor
                        .getColumnIndex("lastmsg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return null;
    }

    /**
     * No selection is given, so the first row the provider returns is used, whichever yunvaid it
     * carries. The result is null when the table is empty or the query fails. skip_url_type is
     * selected but not copied into the message.
     */
    public static AdColumnsMsg getAdColumn() {
        AdColumnsMsg adColumnsMsg = null;
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                    AdColumns.CONTENT_URI,
                    new String[] { "close_time", "skip_type",
                            "skip_url", "cover_url",
                            "skip_url_type" }, null, null, null);
            if (cursor.moveToFirst()) {
                adColumnsMsg = new AdColumnsMsg();
                // cover_url goes into the message's content and skip_url into its forward URL, so
                // field names differ between the table and AdColumnsMsg.
                adColumnsMsg.setContent(cursor.getString(cursor
                        .getColumnIndex("cover_url")));
                adColumnsMsg.setForwardUrl(cursor.getString(cursor
                        .getColumnIndex("skip_url")));
                adColumnsMsg.setSkipType(cursor.getString(cursor
                        .getColumnIndex("skip_type")));
                adColumnsMsg.setCloseTime(cursor.getLong(cursor
                        .getColumnIndex("close_time")));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return adColumnsMsg;
    }
}
