/*
 * Gives the content URI of the userinfo table and the name of its user-id column, "fenberixId".
 */
package com.fenberix.yaya.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class UserInfoColumns implements BaseColumns{
	
	public static final Uri uri = Uri.parse("content://com.fenberix.yaya.provider.YaYaProvider/userinfo");
	
	/**当前用户的id*/
	public final static String YUNVAID="fenberixId";
}
