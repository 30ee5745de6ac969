/*
 * Holds the content URI and column names of the system-message table; SystemMsgUtil builds its
 * selections and ContentValues from these keys, and it matches rows on yunvaid and type together
 * with either groupid or userid.
 */
package com.fenberix.yaya.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class SystemMsgColumns implements BaseColumns{
	
	public static final Uri uri = Uri.parse("content://com.fenberix.yaya.provider.YaYaProvider/system_msg");
	
	public final static String YUNVAID="yunvaid";
	public final static String GROUPID="groupid";
	public final static String TYPE="type";
	public final static String LASTMSG="lastmsg";
	public final static String LASTTIME="lasttime";
	public final static String GREET="greet";
	public final static String ICONURL="iconurl";
	public final static String NICKNAME="nickname";
	public final static String STATE="state";
	public final static String USERID="userid";
}
