/*
 * Defines the content URI and column names of the provider's search-history table, which SearchDao
 * uses to store keywords for each user and type.
 */
package com.fenberix.yaya.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class SearchDistroyColumns implements BaseColumns{
	public static final Uri uri = Uri.parse("content://com.fenberix.yaya.provider.YaYaProvider/search_distroy");
	
	public final static String YUNVAID="yunvaid";
	public final static String TYPE="type";
	public final static String KEYWORD="keyword";
	public final static String MTIME="mtime";
}
