/*
 * Holds the YaYaProvider config URI that SessionStore queries, updates and inserts through.
 */
package com.fenberix.yaya.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public  class ConfigColumns implements BaseColumns{
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.fenberix.yaya.provider.YaYaProvider/config");
}
