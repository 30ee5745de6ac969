/*
 * Holds the YaYaProvider messagelist URI; BaseColumns supplies the _ID and _COUNT names.
 */
package com.fenberix.yaya.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class MessageListColumns implements BaseColumns {
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.fenberix.yaya.provider.YaYaProvider/messagelist");

}
