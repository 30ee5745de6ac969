/*
 * Exposes the app's local SQLite tables to callers through Android's ContentProvider interface,
 * giving each table two URI paths: one for the whole table and one for a single row chosen by its
 * numeric _id. Every operation first resolves the URI through the shared static matcher into a
 * code, then picks the table name from that code; an unregistered path raises
 * IllegalArgumentException. Reads go through SQLiteQueryBuilder on a readable database, while
 * writes go straight to a writable database. Each write then calls notifyChange, so cursors
 * returned by query, which register the requested URI, can learn that their data changed.
 */
package com.fenberix.yaya.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Every table here uses the same code layout: an odd code for the table path and the next even
 * code for that path plus a row id, so code 1 is "message" and code 2 is "message/5". Each of
 * query, getType, update, insert and delete repeats its own switch over these codes, so adding a
 * table means registering both paths and adding cases to all five.
 */
public class YaYaProvider extends ContentProvider {

	/**
	 * Built once in the static block and only read afterwards. match returns NO_MATCH (-1) for any
	 * path that was not registered, and that value falls to the default branch of every switch.
	 */
	private static final UriMatcher uriMatcher;
	
	/**
	 * Set in onCreate and used by every query, update, insert and delete call to get the database
	 * for that call.
	 */
	private MessageDbHelper dbHelper;
	
	/**
	 * Handed to SQLiteQueryBuilder on every matched query, where its entries decide how requested
	 * column names are rewritten. Nothing in this class fills it.
	 */
	private static HashMap<String, String> projectionMap;
	
	static {		
		// All paths share this provider's authority. The "#" wildcard only matches a segment made
		// of digits, so "message/abc" gets no match rather than reaching the row-id code.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "message", 1);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "message/#", 2);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "contacts", 3);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "contacts/#", 4);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "userinfo", 5);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "userinfo/#", 6);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "messagelist", 7);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "messagelist/#", 8);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "group", 9);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "group/#", 10);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "group_userinfo", 11);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "group_userinfo/#", 12);
		//查询系统消息
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "system_msg", 13);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "system_msg/#", 14);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "troop_info", 15);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "troop_info/#", 16);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "troop_set_table", 17);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "troop_set_table/#", 18);
		//查询群聊消息
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "group_msg", 19);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "group_msg/#", 20);
		
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "gameinfo", 21);//游戏
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "gameinfo/#", 22);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "appInfo", 23);//应用列表
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "appInfo/#", 24);
		

		// Codes 27 and 28 are registered before 25 and 26. The order of addURI calls does not
		// matter here because each path is distinct, and the odd/even pairing still holds.
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "richMsg", 27);//富消息
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "richMsg/#", 28);
		//工会群聊
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "guild_group_msg", 25);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "guild_group_msg/#", 26);

		//公告列表
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "guild_announce", 29);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "guild_announce/#", 30);
		//配置
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "config", 31);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "config/#", 32);
		//AD
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "adcolumn", 33);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "adcolumn/#", 34);
		//下载记录
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "download", 35);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "download/#", 36);
		//搜索记录
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "search_distroy", 37);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "search_distroy/#", 38);
		//登录时间
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "logintime", 39);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "logintime/#", 40);
		
		//点赞信息
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "praiseinfo", 41);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "praiseinfo/#", 42);
		//在线用户
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "online", 43);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "online/#", 44);
		//进入房间记录
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "roomhistory", 45);
		uriMatcher.addURI("com.fenberix.yaya.provider.YaYaProvider", "roomhistory/#", 46);
	}
	
	@Override
	public boolean onCreate() {
		// Returning true reports that the provider loaded. The database itself is requested per
		// call through getReadableDatabase or getWritableDatabase.
		dbHelper = MessageDbHelper.getInstance(getContext());
		return true;
	}

	
	
	/**
	 * Resolves the URI in two passes over the same match code. The first pass sets the table and
	 * sort order; the second applies the projection map and, for row paths, limits rows to the id
	 * in the URI. The caller's selection and selectionArgs pass through unchanged, and the builder
	 * combines them with that id restriction.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// A new builder is made for each call because the table, projection map and where clause
		// set below are all held in it.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		
		// Assigned in every branch of the first switch that does not throw, so it is always set
		// before the query runs. An empty or null sortOrder becomes "_id ASC"; a value such as
		// "time DESC" is used as given.
		String orderBy;
		// This pass only decides the table and order. The row restriction waits for the second
		// switch, so each URI is matched twice per query.
		switch (uriMatcher.match(uri)) {
		case 1:
		case 2:
			qb.setTables("message");
			// If no sort order is specified use the default
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
			
		case 3:
		case 4:
			qb.setTables("contacts");
			// If no sort order is specified use the default
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
			
		case 5:
		case 6:
			qb.setTables("userinfo");
			// If no sort order is specified use the default
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
			
		case 7:
		case 8:
			qb.setTables("messagelist");
			// If no sort order is specified use the default
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 9:
		case 10:
			qb.setTables("group_table");
			// If no sort order is specified use the default
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 11:
		case 12:
			qb.setTables("group_userinfo");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 13:
		case 14:
			qb.setTables("system_msg");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 15:
		case 16:
			qb.setTables("troop_info");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 17:
		case 18:
			qb.setTables("troop_set_table");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 19:
		case 20:
			qb.setTables("group_msg");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 21:
		case 22:
			qb.setTables("gameinfo");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 23:
		case 24:
			qb.setTables("appInfo");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 25:
		case 26:
			qb.setTables("guild_group_msg");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 27:
		case 28:
			qb.setTables("richMsg");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 29:
		case 30:
			qb.setTables("guild_announce");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 31:
		case 32:
			qb.setTables("config");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 33:
		case 34:
			qb.setTables("adcolumn");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 35:
		case 36:
			qb.setTables("download");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 37:
		case 38:
			qb.setTables("search_distroy");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 39:
		case 40:
			qb.setTables("logintime");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 41:
		case 42:
			qb.setTables("praiseinfo");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 43:
		case 44:
			qb.setTables("online");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		case 45:
		case 46:
			qb.setTables("roomhistory");
			orderBy = TextUtils.isEmpty(sortOrder) ? "_id ASC" : sortOrder;
			break;
		default:
			// Thrown before any database access, so an unregistered path never reaches
			// getReadableDatabase.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		

		// If this is a row URI, limit the result set to the passed in row.
		switch (uriMatcher.match(uri)) {
		// Table paths return every row the caller's selection allows, with only the projection map
		// applied.
		case 1:
		case 3:
		case 5:
		case 7:
		case 9:
		case 11:
		case 13:
		case 15:
		case 17:
		case 19:
		case 21:
		case 23:
		case 25:
		case 27:
		case 29:
		case 31:
		case 33:
		case 35:
		case 37:
		case 39:
		case 41:
		case 43:
		case 45:
			qb.setProjectionMap(projectionMap);
			break;
			
		case 2:
			qb.setProjectionMap(projectionMap);
			// For a row URI ending in "message/5", the path segments are ["message", "5"], so
			// get(1) is "5" and the builder adds "_id=5". The builder joins this with the caller's
			// selection using AND.
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 4:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 6:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 8:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 10:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 12:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 14:
		// Codes 14, 16 and 18 share one branch because each needs only the same id restriction.
		case 16:
		case 18:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 20:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 22:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 24:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 26:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 28:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 30:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 32:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 34:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 36:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 38:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 40:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;	
		case 42:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 44:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		case 46:
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("_id=" + uri.getPathSegments().get(1));
			break;
		default:
			// Both switches cover the same codes, so a URI that passed the first switch lands in a
			// case here. This default still catches any code added to one switch but not the
			// other.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Get the database and run the query
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Group-by and having are not used, and orderBy comes from the first switch.
		Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);

		// Tell the cursor what uri to watch, so it knows when its source data changes
		c.setNotificationUri(getContext().getContentResolver(), uri);
		// The cursor was registered on the requested URI, which also covers descendant URIs. A
		// cursor opened on "message" therefore hears notifyChange for "message" and for a new
		// row's URI such as "message/12" sent by insert.
		return c;		
	}

	/**
	 * Returns a directory MIME type for the odd table codes and an item type for the even row
	 * codes. Every table shares the same subtype, so the type tells callers only whether one row
	 * or many are expected, not which table is behind the URI.
	 */
	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 9:
		case 11:
		case 13:
		case 15:
		case 17:
		case 19:
		case 21:
		case 23:
		case 25:
		case 27:
		case 29:
		case 31:
		case 33:
		case 35:
		case 37:
		case 39:
		case 41:
		case 43:
		case 45:
			return "vnd.android.cursor.dir/com.fenberix.yaya.provider";
	
		case 2:
		case 4:
		case 6:
		case 8:
		case 10:
		case 12:
		case 14:
		case 16:
		case 18:
		case 20:
		case 22:
		case 24:
		case 26:
		case 28:
		case 30:
		case 32:
		case 34:
		case 36:
		case 38:
		case 40:
		case 42:
		case 44:
		case 46:
			return "vnd.android.cursor.item/com.fenberix.yaya.provider";
			
		default:
			// Uses the same unknown-path rule as the other operations.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	/**
	 * Returns the number of rows that SQLiteDatabase.update changed. Table paths pass selection
	 * and selectionArgs straight through. Row paths put a condition on _id first and wrap any
	 * caller selection in parentheses after AND, so "_id=5 AND (read=0)" changes row 5 only if it
	 * also has read=0.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// The database is opened before the URI is matched, so an unknown path still requests a
		// writable database before throwing.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count;
		
		switch (uriMatcher.match(uri)) {
		case 1:
			count = db.update("message", values, selection, selectionArgs);
			break;
		case 2: {
			String id = uri.getPathSegments().get(1);
			// With id "5" and selection "read=0", the clause becomes "_id=5 AND (read=0)"; a null
			// or empty selection leaves just "_id=5". The caller's selectionArgs stay aligned with
			// their placeholders because the id is written into the SQL text rather than bound.
			count = db.update("message", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 3:
			count = db.update("contacts", values, selection, selectionArgs);
			break;
		case 4: {
			String id = uri.getPathSegments().get(1);
			count = db.update("contacts", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 5:
			count = db.update("userinfo", values, selection, selectionArgs);
			break;
		case 6: {
			String id = uri.getPathSegments().get(1);
			count = db.update("userinfo", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 7:
			count = db.update("messagelist", values, selection, selectionArgs);
			break;
		case 8: {
			String id = uri.getPathSegments().get(1);
			count = db.update("messagelist", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 9:
			count = db.update("group_table", values, selection, selectionArgs);
			break;
		case 10: {
			// Parses the segment to a long first. The matcher already guarantees digits, but a
			// digit string too long for a long makes parseLong throw NumberFormatException here.
			long id = Long.parseLong(uri.getPathSegments().get(1));
			// This branch tests selection only for null, so the caller's selection is appended in
			// parentheses whenever it is non-null.
			count = db.update("group_table", values, "_id=" + Long.toString(id) + (selection == null ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 11:
			count = db.update("group_userinfo", values, selection, selectionArgs);
			break;
		case 12: {
			long id = Long.parseLong(uri.getPathSegments().get(1));
			count = db.update("group_userinfo", values, "_id=" + Long.toString(id) + (selection == null ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 13:
			count = db.update("system_msg", values, selection, selectionArgs);
			break;
		case 14: {
			String id = uri.getPathSegments().get(1);
			count = db.update("system_msg", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 15:
			count = db.update("troop_info", values, selection, selectionArgs);
			break;
		case 16: {
			String id = uri.getPathSegments().get(1);
			// Here the id is bound as a parameter instead of written into the text.
			// appendSelectionArgs puts it first, so id "7" with selection "name=?" and args ["x"]
			// runs "_id=? AND (name=?)" with ["7", "x"]. The order of placeholders in the clause
			// matches that array.
			count = db.update("troop_info", values, "_id=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'),
					DatabaseUtils.appendSelectionArgs(new String[] { id }, selectionArgs));
			break;
		}
		case 17:
			count = db.update("troop_set_table", values, selection, selectionArgs);
			break;
		case 18: {
			String id = uri.getPathSegments().get(1);
			// Uses the same binding scheme as the troop_info row branch, applied to
			// troop_set_table.
			count = db.update("troop_set_table", values, "_id=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'),
					DatabaseUtils.appendSelectionArgs(new String[] { id }, selectionArgs));
			break;
		}
		case 19:
			count = db.update("group_msg", values, selection, selectionArgs);
			break;
		case 20: {
			String id = uri.getPathSegments().get(1);
			count = db.update("group_msg", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 21:
			count = db.update("gameinfo", values, selection, selectionArgs);
			break;
		case 22: {
			String id = uri.getPathSegments().get(1);
			count = db.update("gameinfo", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 23:
			count = db.update("appInfo", values, selection, selectionArgs);
			break;
		case 24: {
			String id = uri.getPathSegments().get(1);
			count = db.update("appInfo", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 25:
			count = db.update("guild_group_msg", values, selection, selectionArgs);
			break;
		case 26: {
			String id = uri.getPathSegments().get(1);
			count = db.update("guild_group_msg", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 27:
			count = db.update("richMsg", values, selection, selectionArgs);
			break;
		case 28: {
			String id = uri.getPathSegments().get(1);
			count = db.update("richMsg", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 29:
			count = db.update("guild_announce", values, selection, selectionArgs);
			break;
		case 30: {
			String id = uri.getPathSegments().get(1);
			count = db.update("guild_announce", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 31:
			count = db.update("config", values, selection, selectionArgs);
			break;
		case 32: {
			String id = uri.getPathSegments().get(1);
			count = db.update("config", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 33:
			count = db.update("adcolumn", values, selection, selectionArgs);
			break;
		case 34: {
			String id = uri.getPathSegments().get(1);
			count = db.update("adcolumn", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 35:
			count = db.update("download", values, selection, selectionArgs);
			break;
		case 36: {
			String id = uri.getPathSegments().get(1);
			count = db.update("download", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 37:
			count = db.update("search_distroy", values, selection, selectionArgs);
			break;
		case 38: {
			String id = uri.getPathSegments().get(1);
			count = db.update("search_distroy", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 39:
			count = db.update("logintime", values, selection, selectionArgs);
			break;
		case 40: {
			String id = uri.getPathSegments().get(1);
			count = db.update("logintime", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 41:
			count = db.update("praiseinfo", values, selection, selectionArgs);
			break;
		case 42: {
			String id = uri.getPathSegments().get(1);
			count = db.update("praiseinfo", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 43:
			count = db.update("online", values, selection, selectionArgs);
			break;
		case 44: {
			String id = uri.getPathSegments().get(1);
			count = db.update("online", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 45:
			count = db.update("roomhistory", values, selection, selectionArgs);
			break;
		case 46: {
			String id = uri.getPathSegments().get(1);
			count = db.update("roomhistory", values, "_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Notifies with the URI as given, even when count is 0, so observers are woken after every
		// update call that does not throw.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	/**
	 * Accepts only the odd table codes; a row path such as "message/5" counts as unknown here and
	 * throws. On success it returns the table URI with the new row id appended.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {

		ContentValues contentValues;
		String tableName;
		// Works on a copy, so the caller's ContentValues object is left as passed; null values
		// become an empty set.
		if (values != null) {
			contentValues = new ContentValues(values);
		} else {
			contentValues = new ContentValues();
		} 
		
		// 根据URI设置表名
		switch (uriMatcher.match(uri)) {
		
		case 1:
			tableName = "message";
			break;
		case 3:
			tableName = "contacts";
			break;
		case 5:
			tableName = "userinfo";
			break;	
		case 7:
			tableName = "messagelist";
			break;
		case 9:
			tableName = "group_table";
			break;
		case 11:
			tableName = "group_userinfo";
			break;
		case 13:
			tableName = "system_msg";
			break;
		case 15:
			tableName = "troop_info";
			break;
		case 17:
			tableName = "troop_set_table";
			break;
		case 19:
			tableName = "group_msg";
			break;
		case 21:
			tableName = "gameinfo";
			break;
		case 23:
			tableName = "appInfo";
			break;
		case 25:
			tableName = "guild_group_msg";
			break;
		case 27:
			tableName = "richMsg";
			break;
		case 29:
			tableName = "guild_announce";
			break;
		case 31:
			tableName = "config";
			break;
		case 33:
			tableName = "adcolumn";
			break;
		case 35:
			tableName = "download";
			break;
		case 37:
			tableName = "search_distroy";
			break;
		case 39:
			tableName = "logintime";
			break;
		case 41:
			tableName = "praiseinfo";
			break;
		case 43:
			tableName = "online";
			break;
		case 45:
			tableName = "roomhistory";
			break;
		// Catches row-id paths as well as unregistered ones.
		default:  
			throw new IllegalArgumentException("Unknown URI " + uri);  
		}
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails.
		long rowId = db.insert(tableName, null, contentValues);
		if (rowId > 0) {
			// For a table URI ending in "message" and rowId 12, the result is that URI with "/12"
			// appended. It matches code 2 and can be passed back to query, update or delete.
			Uri insertUri = ContentUris.withAppendedId(uri, rowId);
			// The notification names the new row's URI. Cursors registered on the table path still
			// hear it, because cursor notification covers descendant URIs.
			getContext().getContentResolver().notifyChange(insertUri, null);
			return insertUri;
		}
		// Reached when rowId is not positive, which includes the -1 failure result, so the caller
		// gets an exception instead of a null URI.
		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * Mirrors update: it returns the count of removed rows, table paths pass the caller's
	 * selection through, and row paths add the _id condition. A table path with a null selection
	 * removes every row of that table.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// The initial 0 is overwritten in every branch that does not throw.
		int count = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		switch (uriMatcher.match(uri)) {
		case 1:
			count = db.delete("message", selection, selectionArgs);
			break;
		case 2: {
			String id = uri.getPathSegments().get(1);
			// Builds the same clause as the message update: the id is written into the SQL text,
			// and any non-empty selection follows in parentheses.
			count = db.delete("message", 
					"_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 3:
			count = db.delete("contacts", selection, selectionArgs);
			break;
		case 4: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("contacts", 
					"_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 5:
			count = db.delete("userinfo", selection, selectionArgs);
			break;
		case 6: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("userinfo", 
					"_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 7:
			count = db.delete("messagelist", selection, selectionArgs);
			break;
		case 8: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("messagelist", 
					"_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 9:
			count = db.delete("group_table", selection, selectionArgs);
			break;
		case 10: {
			String id = uri.getPathSegments().get(1);
			// Tests only for a null selection, like the group_table and group_userinfo update
			// branches.
			count = db.delete("group_table", "_id=" + id + (selection == null ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 11:
			count = db.delete("group_userinfo", selection, selectionArgs);
			break;
		case 12: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("group_userinfo", "_id=" + id + (selection == null ? "" : " AND (" + selection + ')'), selectionArgs);
			break;
		}
		case 13:
			count = db.delete("system_msg", selection, selectionArgs);
			break;
		case 14: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("system_msg", 
					"_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 15:
			count = db.delete("troop_info", selection, selectionArgs);
			break;
		case 16: {
			String id = uri.getPathSegments().get(1);
			// Binds the id as the first argument, just as the troop_info update does, with the
			// caller's args after it.
			count = db.delete("troop_info", 
					"_id=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					DatabaseUtils.appendSelectionArgs(new String[] { id }, selectionArgs));
			break;
		}
		case 17:
			count = db.delete("troop_set_table", selection, selectionArgs);
			break;
		case 18: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("troop_set_table", 
					"_id=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					DatabaseUtils.appendSelectionArgs(new String[] { id }, selectionArgs));
			break;
		}
		case 19:
			count = db.delete("group_msg", selection, selectionArgs);
			break;
		case 20: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("group_msg", 
					"_id=" + id + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 21:
			count = db.delete("gameinfo", selection, selectionArgs);
			break;
		case 22: {
			String id = uri.getPathSegments().get(1);
			// From gameinfo onward, the row-id delete branches test selection only for null before
			// appending it.
			count = db.delete("gameinfo", 
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 23:
			count = db.delete("appInfo", selection, selectionArgs);
			break;
		case 24: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("appInfo", 
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 25:
			count = db.delete("guild_group_msg", selection, selectionArgs);
			break;
		case 26: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("guild_group_msg", 
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'), 
					selectionArgs);
			break;
		}
		case 27:
			count = db.delete("richMsg", selection, selectionArgs);
			break;
		case 28: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("richMsg",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 29:
			count = db.delete("guild_announce", selection, selectionArgs);
			break;
		case 30: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("guild_announce",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 31:
			count = db.delete("config", selection, selectionArgs);
			break;
		case 32: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("config",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 33:
			count = db.delete("adcolumn", selection, selectionArgs);
			break;
		case 34: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("adcolumn",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 35:
			count = db.delete("download", selection, selectionArgs);
			break;
		case 36: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("download",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 37:
			count = db.delete("search_distroy", selection, selectionArgs);
			break;
		case 38: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("search_distroy",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 39:
			count = db.delete("logintime", selection, selectionArgs);
			break;
		case 40: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("logintime",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 41:
			count = db.delete("praiseinfo", selection, selectionArgs);
			break;
		case 42: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("praiseinfo",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 43:
			count = db.delete("online", selection, selectionArgs);
			break;
		case 44: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("online",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		case 45:
			count = db.delete("roomhistory", selection, selectionArgs);
			break;
		case 46: {
			String id = uri.getPathSegments().get(1);
			count = db.delete("roomhistory",
					"_id=" + id + (selection == null ? "" : " AND (" + selection + ')'),
					selectionArgs);
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Sent for the URI as given. Deleting through "message/5" therefore reaches a cursor
		// opened on "message" by descendant notification, even when no row was removed.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
