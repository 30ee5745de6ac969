/*
 * Holds the YaYaProvider message URI that MessageStore.saveMessage inserts rows through.
 */
package com.fenberix.yaya.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class MessageColumns implements BaseColumns {

	public static final Uri CONTENT_URI = Uri
			.parse("content://com.fenberix.yaya.provider.YaYaProvider/message");

}
