/*
 * Creates and upgrades the app's SQLite database and hands out one shared helper through
 * getInstance. The database file name is the DeviceInfo.getDatabasePrefix value followed by
 * _fenberix_yaya.db. onCreate issues CREATE TABLE IF NOT EXISTS for each table, so it can run
 * again against a database that already exists. When the stored version is older than
 * DATABASE_VERSION, onUpgrade first drops every table not named in tableNames and then reruns
 * onCreate. That rebuilds the dropped tables empty, while the listed tables keep both their rows
 * and their existing schema.
 */
package com.fenberix.yaya.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenberix.yaya.util.DeviceInfo;

public class MessageDbHelper extends SQLiteOpenHelper {

	private String tag = MessageDbHelper.class.getSimpleName();
	/**
	 * Set lazily by getInstance; DownloadDao reaches the database through this instance.
	 */
	public static MessageDbHelper instance = null;
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade the next time an older database
	 * opens, and that wipes every table outside tableNames.
	 */
	private static final int DATABASE_VERSION = 13;
	/**
	 * Only these tables survive onUpgrade. Any table that onCreate builds but that is missing
	 * here, such as config, download or online, is dropped and recreated empty. Adding a name here
	 * keeps that table's data across later upgrades.
	 */
	private String[] tableNames = { "message",
			"contacts", 
			"userinfo",
			"messagelist",
			"group_table", 
			"system_msg",
			"group_userinfo", 
			"group_msg",
			"roomhistory" };

	public MessageDbHelper(Context context) {
		// A different prefix opens a different database file. With no CursorFactory given, the
		// default cursors are used.
		super(context, DeviceInfo.getDatabasePrefix(context)
				+ "_fenberix_yaya.db", null, DATABASE_VERSION);
	}

	public static MessageDbHelper getInstance(Context context) {
		if (instance == null) {
			// Stores the application context so the long-lived singleton does not keep the
			// caller's context. Later calls return this first instance whatever context they pass.
			instance = new MessageDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Because every statement is CREATE TABLE IF NOT EXISTS, rerunning onCreate only adds
		// missing tables. A column added here to a table already on disk, for example one listed
		// in tableNames, never reaches existing installs.
		StringBuffer message_sql = new StringBuffer();
		message_sql.append("CREATE TABLE IF NOT EXISTS ");
		message_sql.append("message");
		message_sql.append(" (");
		// INTEGER PRIMARY KEY makes _id the SQLite rowid, matching the BaseColumns._ID name the
		// column classes expose.
		message_sql.append("_id INTEGER PRIMARY KEY,");
		message_sql.append("yunvaid BIGINT,");
		message_sql.append("userid BIGINT,");
		message_sql.append("targetid BIGINT,");
		message_sql.append("sourceid BIGINT,");
		message_sql.append("type INTEGER,");
		message_sql.append("text TEXT,");
		message_sql.append("tech_text TEXT,");
		message_sql.append("readstate INTEGER,");
		message_sql.append("sendstate INTEGER,");
		message_sql.append("msgtime BIGINT,");
		message_sql.append("uniques TEXT,");
		message_sql.append("index_id BIGINT,");
		message_sql.append("msg_type INTEGER,");
		message_sql.append("snapchat_flag INTEGER,");
		// Rows must differ in yunvaid, sourceid or index_id. SQLite treats NULLs as distinct in a
		// unique constraint, so a row whose index_id is NULL never collides with another.
		// MessageStore.saveMessage produces such rows when the index id is 0.
		message_sql.append("constraint name_unique unique ");
		message_sql
				.append("(yunvaid,sourceid,index_id));");
		db.execSQL(message_sql.toString());

		StringBuffer contact_sql = new StringBuffer();
		contact_sql.append("CREATE TABLE IF NOT EXISTS ");
		contact_sql.append("contacts");
		contact_sql.append(" (");
		contact_sql.append("_id INTEGER PRIMARY KEY,");
		contact_sql.append("yunvaid BIGINT,");
		contact_sql.append("userid BIGINT,");
		contact_sql.append("online INTEGER,");
		contact_sql.append("groups TEXT,");
		contact_sql.append("note TEXT,");
		// SQLite type names are case-insensitive, so TEXt declares an ordinary TEXT column.
		contact_sql.append("nickname TEXt,");
		contact_sql.append("imsi TEXT,");
		contact_sql.append("imei TEXT,");
		contact_sql.append("phone TEXT,");
		contact_sql.append("sex INTEGER,");
		contact_sql.append("birthday TEXT,");
		contact_sql.append("star TEXT,");
		contact_sql.append("email TEXt,");
		contact_sql.append("accountype TEXT,");
		contact_sql.append("iconurl TEXT,");
		contact_sql.append("currentcity TEXT,");
		contact_sql.append("currentprovince TEXT,");
		contact_sql.append("birthprovince TEXT,");
		contact_sql.append("birthcity TEXT,");
		contact_sql.append("school TEXT,");
		contact_sql.append("industry TEXT,");
		contact_sql.append("signature TEXT,");
		contact_sql.append("intro TEXT,");
		contact_sql.append("hobby TEXT,");
		contact_sql.append("qq TEXT,");
		contact_sql.append("weixin TEXT,");
		contact_sql.append("weibo TEXT,");
		contact_sql.append("recent INTEGER,");
		contact_sql.append("lasttime INTEGER,");
		contact_sql.append("level INTEGER,");
		contact_sql.append("vip TEXT,");
		contact_sql.append("rich TEXT,");
		contact_sql.append("charm TEXT");
		contact_sql.append(");");
		db.execSQL(contact_sql.toString());

		StringBuffer user_info_sql = new StringBuffer();
		user_info_sql.append("CREATE TABLE IF NOT EXISTS ");
		user_info_sql.append("userinfo");
		user_info_sql.append(" (");
		user_info_sql.append("_id INTEGER PRIMARY KEY,");
		user_info_sql.append("yunvaid BIGINT,");
		user_info_sql.append("password TEXT,");
		user_info_sql.append("login_time BIGINT,");
		user_info_sql.append("phone_id TEXT");
		user_info_sql.append(");");
		db.execSQL(user_info_sql.toString());

		StringBuffer user_login_sql = new StringBuffer();
		user_login_sql.append("CREATE TABLE IF NOT EXISTS ");
		// logintime is not in tableNames, so its rows are lost on every upgrade.
		user_login_sql.append("logintime");
		user_login_sql.append(" (");
		user_login_sql.append("_id INTEGER PRIMARY KEY,");
		user_login_sql.append("yunvaid BIGINT,");
		user_login_sql.append("userid BIGINT,");
		user_login_sql.append("login_time BIGINT");
		user_login_sql.append(");");
		db.execSQL(user_login_sql.toString());

		StringBuffer message_list_sql = new StringBuffer();
		message_list_sql.append("CREATE TABLE IF NOT EXISTS ");
		// messagelist is listed in tableNames, so upgrades keep its rows and leave its columns
		// unchanged.
		message_list_sql.append("messagelist");
		message_list_sql.append(" (");
		message_list_sql.append("_id INTEGER PRIMARY KEY,");
		message_list_sql.append("yunvaid BIGINT,");
		message_list_sql.append("userid BIGINT,");
		message_list_sql.append("lasttime INTEGER,");
		message_list_sql.append("nickname TEXT,");
		message_list_sql.append("sex INTEGER,");
		message_list_sql.append("iconurl TEXT,");
		message_list_sql.append("type INTEGER,");
		message_list_sql.append("greet TEXT,");
		message_list_sql.append("lastmsg TEXT,");
		message_list_sql.append("unread_count INTEGER");
		message_list_sql.append(");");
		db.execSQL(message_list_sql.toString());

		//群表
		StringBuffer group_table_sql = new StringBuffer();
		group_table_sql.append("CREATE TABLE IF NOT EXISTS ");
		// group is an SQL keyword and would need quoting as a table name, whereas group_table does
		// not.
		group_table_sql.append("group_table");
		group_table_sql.append(" (");
		group_table_sql.append("_id INTEGER PRIMARY KEY,");
		group_table_sql.append("yunvaid BIGINT,");
		group_table_sql.append("groupid BIGINT,");
		group_table_sql.append("name TEXT,");
		group_table_sql.append("icon TEXT,");
		group_table_sql.append("announcement TEXT,");
		group_table_sql.append("level INTEGER,");
		group_table_sql.append("verify INTEGER,");
		group_table_sql.append("number_limit INTEGER,");
		group_table_sql.append("owner INTEGER,");
		group_table_sql.append("msgset INTEGER,");
		group_table_sql.append("offline INTEGER,");
		group_table_sql.append("user_count INTEGER,");
		group_table_sql.append("role INTEGER,");
		group_table_sql.append("alias TEXT");
		group_table_sql.append(");");
		db.execSQL(group_table_sql.toString());
		
		//群组用户信息表
		StringBuffer group_user_info_sql = new StringBuffer();
		group_user_info_sql.append("CREATE TABLE IF NOT EXISTS ");
		group_user_info_sql.append("group_userinfo");
		group_user_info_sql.append(" (");
		group_user_info_sql.append("_id INTEGER PRIMARY KEY,");
		group_user_info_sql.append("yunvaid BIGINT,");
		group_user_info_sql.append("groupid BIGINT,");
		group_user_info_sql.append("userid BIGINT,");
		group_user_info_sql.append("nickname TEXT,");
		group_user_info_sql.append("alias TEXT,");
		group_user_info_sql.append("role INTEGER,");
		group_user_info_sql.append("level INTEGER,");
		group_user_info_sql.append("grade INTEGER,");
		group_user_info_sql.append("lately_onlie INTEGER,");
		group_user_info_sql.append("online INTEGER,");
		group_user_info_sql.append("icon TEXT,");
		group_user_info_sql.append("sex INTEGER");
		group_user_info_sql.append(");");
		db.execSQL(group_user_info_sql.toString());
		
		StringBuffer sytem_msg_sql = new StringBuffer();
		sytem_msg_sql.append("CREATE TABLE IF NOT EXISTS ");
		// system_msg is kept on upgrade, unlike the troop and guild tables created after it.
		sytem_msg_sql.append("system_msg");
		sytem_msg_sql.append(" (");
		sytem_msg_sql.append("_id INTEGER PRIMARY KEY,");
		sytem_msg_sql.append("yunvaid BIGINT,");
		sytem_msg_sql.append("userid BIGINT,");
		sytem_msg_sql.append("groupid BIGINT,");
		sytem_msg_sql.append("guildid BIGINT,");
		sytem_msg_sql.append("familyid BIGINT,");
		sytem_msg_sql.append("troopid BIGINT,");
		sytem_msg_sql.append("type INTEGER,");
		sytem_msg_sql.append("nickname TEXT,");
		sytem_msg_sql.append("iconurl TEXT,");
		sytem_msg_sql.append("greet TEXT,");
		sytem_msg_sql.append("lasttime BIGINT,");
		sytem_msg_sql.append("lastmsg TEXT,");
		sytem_msg_sql.append("state INTEGER");
		sytem_msg_sql.append(");");
		db.execSQL(sytem_msg_sql.toString());
		
		//军团信息
		StringBuffer troop_info_sql = new StringBuffer();
		troop_info_sql.append("CREATE TABLE IF NOT EXISTS ");
		// troop_info and troop_set_table are not in tableNames, so upgrades drop them along with
		// their contents.
		troop_info_sql.append("troop_info");
		troop_info_sql.append(" (");
		troop_info_sql.append("_id INTEGER PRIMARY KEY,");
		troop_info_sql.append("yunvaid BIGINT,");
		troop_info_sql.append("troopid BIGINT,");
		troop_info_sql.append("troopname TEXT,");
		troop_info_sql.append("icon TEXT,");
		troop_info_sql.append("cipher TEXT,");
		troop_info_sql.append("gamename TEXT,");
		troop_info_sql.append("packagename TEXT,");
		troop_info_sql.append("logintime BIGINT");
		troop_info_sql.append(");");
		db.execSQL(troop_info_sql.toString());
		
		StringBuffer troop_set_sql = new StringBuffer();
		troop_set_sql.append("CREATE TABLE IF NOT EXISTS ");
		troop_set_sql.append("troop_set_table");
		troop_set_sql.append(" (");
		troop_set_sql.append("_id INTEGER PRIMARY KEY,");
		troop_set_sql.append("yunvaid BIGINT,");
		// With no unique constraint, one yunvaid may hold several rows for the same key.
		troop_set_sql.append("key TEXT,");
		troop_set_sql.append("value TEXT");
		troop_set_sql.append(");");
		db.execSQL(troop_set_sql.toString());
		
		StringBuffer group_msg_sql = new StringBuffer();
		group_msg_sql.append("CREATE TABLE IF NOT EXISTS ");
		group_msg_sql.append("group_msg");
		group_msg_sql.append(" (");
		group_msg_sql.append("_id INTEGER PRIMARY KEY,");
		group_msg_sql.append("yunvaid BIGINT,");
		// groupid is INTEGER here while other tables use BIGINT. Both get INTEGER affinity in
		// SQLite and store the same 64-bit range.
		group_msg_sql.append("groupid INTEGER,");
		group_msg_sql.append("sendId BIGINT,");
		group_msg_sql.append("icon TEXT,");
		group_msg_sql.append("name TEXT,");
		group_msg_sql.append("type INTEGER,");
		group_msg_sql.append("text TEXT,");
		// TEXt gives read_state TEXT affinity, so numeric values written to it are stored as text.
		group_msg_sql.append("read_state TEXt,");
		group_msg_sql.append("send_state INTEGER,");
		group_msg_sql.append("time BIGINT,");
		group_msg_sql.append("uniques TEXT,");
		group_msg_sql.append("session TEXT,");
		group_msg_sql.append("index_id BIGINT,");
		group_msg_sql.append("wealth TEXT,");
		// Unique on (yunvaid, sendId, index_id). As with message, a NULL index_id never conflicts;
		// MessageStore.saveGroupMessage leaves it NULL when the id is 0.
		group_msg_sql.append("constraint name_unique unique ");
		group_msg_sql
				.append("(yunvaid,sendId,index_id));");
		db.execSQL(group_msg_sql.toString());
		
		
		StringBuffer game_info_sql = new StringBuffer();
		game_info_sql.append("CREATE TABLE IF NOT EXISTS ");
		game_info_sql.append("gameinfo");
		game_info_sql.append(" (");
		game_info_sql.append("_id INTEGER PRIMARY KEY,");
		game_info_sql.append("name TEXT,");
		game_info_sql.append("packagename TEXT,");
		game_info_sql.append("type TEXT");
		game_info_sql.append(");");
		db.execSQL(game_info_sql.toString());
		
		StringBuffer app_info_sql = new StringBuffer(); 
		app_info_sql.append("CREATE TABLE IF NOT EXISTS ");
		app_info_sql.append("appInfo");
		app_info_sql.append(" (");
		app_info_sql.append("_id INTEGER PRIMARY KEY,");
		app_info_sql.append("name TEXT,");
		app_info_sql.append("package TEXT,");
		app_info_sql.append("version INTEGER");
		app_info_sql.append(");");
		db.execSQL(app_info_sql.toString());
		
		
		
		StringBuffer rich_sql = new StringBuffer();
		rich_sql.append("CREATE TABLE IF NOT EXISTS ");
		rich_sql.append("richMsg");
		rich_sql.append(" (");
		rich_sql.append("_id INTEGER PRIMARY KEY,");
		// richMsg, config, yayaline_notify and online key the user as fenberixId, while most other
		// tables use yunvaid.
		rich_sql.append("fenberixId BIGINT,");
		rich_sql.append("userId BIGINT,");
		rich_sql.append("type INTEGER,");
		rich_sql.append("content TEXT,");
		rich_sql.append("mtime BIGINT");
		rich_sql.append(");");
		db.execSQL(rich_sql.toString());
		

		//公会群消息记录表
		StringBuffer guild_group_msg_sql = new StringBuffer();
		guild_group_msg_sql.append("CREATE TABLE IF NOT EXISTS ");
		guild_group_msg_sql.append("guild_group_msg");
		guild_group_msg_sql.append(" (");
		guild_group_msg_sql.append("_id INTEGER PRIMARY KEY,");
		guild_group_msg_sql.append("yunvaid BIGINT,");
		guild_group_msg_sql.append("groupid BIGINT,");
		guild_group_msg_sql.append("sendId BIGINT,");
		guild_group_msg_sql.append("icon TEXT,");
		guild_group_msg_sql.append("name TEXT,");
		guild_group_msg_sql.append("text TEXT,");
		guild_group_msg_sql.append("rich_text TEXT,");
		guild_group_msg_sql.append("status TEXT,");
		guild_group_msg_sql.append("isRead TEXT,");
		guild_group_msg_sql.append("msgType TEXT,");
		guild_group_msg_sql.append("time BIGINT,");
		guild_group_msg_sql.append("roleId INTEGER,");
		guild_group_msg_sql.append("level INTEGER,");
		// SQLite ignores the leading spaces in these column definitions.
		guild_group_msg_sql.append(" tag TEXT,");
		guild_group_msg_sql.append(" sex TEXT,");
		guild_group_msg_sql.append(" groupType TEXT,");
		guild_group_msg_sql.append(" msgId TEXT ");
		guild_group_msg_sql.append(");");
		db.execSQL(guild_group_msg_sql.toString());

		StringBuffer guild_announce_sql = new StringBuffer();
		guild_announce_sql.append("CREATE TABLE IF NOT EXISTS ");
		guild_announce_sql.append("guild_announce");
		guild_announce_sql.append(" (");
		guild_announce_sql.append("_id INTEGER PRIMARY KEY,");
		guild_announce_sql.append("yunvaid BIGINT,");
		guild_announce_sql.append("guildid BIGINT,");
		guild_announce_sql.append("guildname TEXT,");
		guild_announce_sql.append("guildicon TEXT,");
		guild_announce_sql.append("type TEXT,");
		guild_announce_sql.append("content TEXT,");
		guild_announce_sql.append("voicelength INTEGER,");
		guild_announce_sql.append("mtime BIGINT");
		guild_announce_sql.append(");");
		db.execSQL(guild_announce_sql.toString());

		StringBuffer config_sql = new StringBuffer();
		config_sql.append("CREATE TABLE IF NOT EXISTS ");
		// config holds the per-user msg_session and push_session that SessionStore reads and
		// writes by fenberixId. It is absent from tableNames, so stored sessions are cleared on
		// upgrade.
		config_sql.append("config");
		config_sql.append(" (");
		config_sql.append("_id INTEGER PRIMARY KEY,");
		config_sql.append("fenberixId BIGINT,");
		config_sql.append("msg_session TEXT,");
		config_sql.append("push_session TEXT,");
		config_sql.append("is_rev_pic INTEGER,");
		config_sql.append("is__float INTEGER,");
		config_sql.append("is_shake INTEGER,");
		config_sql.append("is_tones INTEGER");
		config_sql.append(");");
		db.execSQL(config_sql.toString());

		StringBuffer ad_sql = new StringBuffer();
		ad_sql.append("CREATE TABLE IF NOT EXISTS ");
		ad_sql.append("adcolumn");
		ad_sql.append(" (");
		ad_sql.append("_id INTEGER PRIMARY KEY,");
		ad_sql.append("yunvaid BIGINT,");
		ad_sql.append("cover_url TEXT,");
				ad_sql.append("skip_type TEXT,");
		ad_sql.append("skip_url TEXT,");
				ad_sql.append("skip_url_type TEXT,");
				ad_sql.append("close_time BIGINT");
				ad_sql.append(");");
				db.execSQL(ad_sql.toString());

				// This DROP discards saved download progress whenever onCreate runs. On a fresh
				// database it does nothing, and on upgrade dropUnlistedTables has already removed
				// the table.
				db.execSQL("DROP TABLE IF EXISTS " + "download");
				StringBuffer download_sql = new StringBuffer();
				download_sql.append("CREATE TABLE IF NOT EXISTS ");
				download_sql.append("download");
				download_sql.append("(");
				// AUTOINCREMENT makes SQLite keep counters in sqlite_sequence. That internal table
				// cannot be dropped, which is why dropUnlistedTables excludes it from its query.
				download_sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
				download_sql.append("url TEXT,");
				download_sql.append("thread_id INTEGER,");
				download_sql.append("file TEXT,");
				download_sql.append("downloaded_size INTEGER");
				download_sql.append(");");
				db.execSQL(download_sql.toString());

		StringBuffer search_story_sql = new StringBuffer();
		search_story_sql.append("CREATE TABLE IF NOT EXISTS ");
		search_story_sql.append("search_distroy");
		search_story_sql.append("(");
		search_story_sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		search_story_sql.append("yunvaid BIGINT,");
		search_story_sql.append("type TEXT,");
		search_story_sql.append("keyword TEXT,");
		search_story_sql.append("mtime BIGINT");
		search_story_sql.append(");");
		db.execSQL(search_story_sql.toString());

		StringBuffer yayaline_notify_sql = new StringBuffer();
		yayaline_notify_sql.append("CREATE TABLE IF NOT EXISTS ");
		yayaline_notify_sql.append("yayaline_notify");
		yayaline_notify_sql.append(" (");
		yayaline_notify_sql.append("_id INTEGER PRIMARY KEY,");

		yayaline_notify_sql.append("fenberixId BIGINT,");
		yayaline_notify_sql.append("rep_yunvaid BIGINT,");
		yayaline_notify_sql.append("rep_nickname TEXT,");
		// INT also gets INTEGER affinity in SQLite, the same as the INTEGER and BIGINT columns.
		yayaline_notify_sql.append("rep_type INT,");
		yayaline_notify_sql.append("rep_head_url TEXT,");
		yayaline_notify_sql.append("rep_content TEXT,");
		yayaline_notify_sql.append("rep_time BIGINT,");
		yayaline_notify_sql.append("sub_yunvaid BIGINT,");
		yayaline_notify_sql.append("sub_content TEXT,");
		yayaline_notify_sql.append("sub_head_url TEXT,");
		yayaline_notify_sql.append("sub_nickname TEXT,");
		yayaline_notify_sql.append("sub_pics TEXT,");
		yayaline_notify_sql.append("sub_time BIGINT,");
		yayaline_notify_sql.append("subject_id BIGINT,");
		yayaline_notify_sql.append("is_read TEXT");
		yayaline_notify_sql.append(");");
		db.execSQL(yayaline_notify_sql.toString());

		// BOOLEAN is not a native SQLite type; not_popmt gets NUMERIC affinity, and Boolean values
		// bound by Android are stored as 1 or 0.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + "praiseinfo" + "(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"yunvaid BIGINT," +
				"iknow BIGINT," +
				"not_popmt BOOLEAN," +
				"n INTEGER," +
				"m INTEGER," +
				"o INTEGER" +
				");");


		// online is dropped before it is created, so every onCreate run leaves it empty.
		db.execSQL("DROP TABLE IF EXISTS " + "online");
		StringBuffer online_sql = new StringBuffer();
		online_sql.append("CREATE TABLE IF NOT EXISTS ");
		online_sql.append("online");
		online_sql.append("(");
		online_sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		online_sql.append("fenberixId INTEGER,");
		online_sql.append("nickname TEXT,");
		online_sql.append("iconUrl TEXT,");
		online_sql.append("vip INTEGER,");
		online_sql.append("vipUrl TEXT,");
		online_sql.append("Wealth INTEGER,");
		online_sql.append("rank TEXT,");
		online_sql.append("role INTEGER,");
		online_sql.append("mTime BIGINT,");
		online_sql.append("charmLevel INTEGER,");//魅力等级；
		online_sql.append("charmUrl TEXT,");//魅力图标URL；
		online_sql.append("appId TEXT,");//application id
		online_sql.append("sex INTEGER,");//性别
		online_sql.append("isGuest INTEGER,");//guest 
		online_sql.append("personalMedalIcon TEXT");//个人勋章图标
		online_sql.append(");");
		db.execSQL(online_sql.toString());

	//roomhistory	最近浏览房间
		StringBuffer roomhistory_sql = new StringBuffer();
		// AUTOINCREMENT keeps _id strictly increasing even after deletes. RoomHistoryDao's _id
		// DESC order therefore lists a re-saved room first.
		roomhistory_sql.append("CREATE TABLE IF NOT EXISTS ");
		roomhistory_sql.append("roomhistory");
		roomhistory_sql.append("(");
		roomhistory_sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		roomhistory_sql.append("yunvaid BIGINT,");
		roomhistory_sql.append("roomid BIGINT,");
		roomhistory_sql.append("roomname TEXT,");
		roomhistory_sql.append("roombg TEXT");
		roomhistory_sql.append(");");
		db.execSQL(roomhistory_sql.toString());
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both version arguments are ignored, so every upgrade from any older version does the
		// same work. The drop must come first, because onCreate's IF NOT EXISTS would otherwise
		// leave the old tables and their data in place.
		dropUnlistedTables(db);
		onCreate(db);
	}
	
	/**
	 * 删除不在保留列表中的表
	 */
	public void dropUnlistedTables(SQLiteDatabase db) {
		// Builds a query such as SELECT name FROM sqlite_master WHERE type = 'table' AND name !=
		// 'sqlite_sequence' AND NAME != 'message' AND NAME != 'contacts' and so on. SQLite column
		// names are case-insensitive, so NAME and name are the same column.
		StringBuffer tables_sql = new StringBuffer();
		tables_sql
				.append("SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'sqlite_sequence'");
		for (int i = 0; i < tableNames.length; i++) {
			tables_sql.append(" AND NAME != " + "'" + tableNames[i] + "'");
		}
		Log.d(tag, "delete tabel sql:" + tables_sql.toString());
		Cursor c = db.rawQuery(tables_sql.toString(), null);
		if (c != null) {
			// Each returned name is dropped in turn. When only listed tables exist, the loop body
			// never runs.
			while (c.moveToNext()) {
				db.execSQL("DROP TABLE " + c.getString(0));
			}
		}

		if (c != null) {
			c.close();
		}
	}
	
	
}
