/*
 * Keeps a search history for each user through the content provider at SearchDistroyColumns.uri,
 * where a row is identified by yunvaid, type and keyword. saveSearchKeyword calls hasSearchKeyword
 * first, then either refreshes the matching row or inserts a new one. deleteSearchKeywords clears
 * one user's whole history. Every call goes through one application context captured when the
 * class loads.
 */
package com.fenberix.yaya.provider.circle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.provider.SearchDistroyColumns;

public class SearchDao {
	
	private static Context context = YayaApplication.getContext();
	
	public static void saveSearchKeyword(Long yunvaid,String type,String keyword){
		ContentValues values = new ContentValues();
		values.put(SearchDistroyColumns.YUNVAID, yunvaid);
		values.put(SearchDistroyColumns.TYPE, type);
		values.put(SearchDistroyColumns.KEYWORD, keyword);
		// mtime is set to now on every save, so searching an existing keyword again only moves its
		// timestamp forward.
		values.put(SearchDistroyColumns.MTIME, System.currentTimeMillis());
		// hasSearchKeyword turns any exception into false, which leads to an insert; exceptions
		// from the update, insert or delete calls are not caught in this class.
		if(hasSearchKeyword(yunvaid, type, keyword)){
			context.getContentResolver().update(SearchDistroyColumns.uri, values, SearchDistroyColumns.YUNVAID + "=? and " + SearchDistroyColumns.TYPE +"=? and " + SearchDistroyColumns.KEYWORD + "=?", new String[]{String.valueOf(yunvaid),type,keyword});
		}else{
			context.getContentResolver().insert(SearchDistroyColumns.uri, values);
		}
	}
	
	public static boolean hasSearchKeyword(Long yunvaid,String type,String keyword){
		boolean flag = false;
		Cursor c = null;
		try {
			String columns[] = new String[] {SearchDistroyColumns.YUNVAID,SearchDistroyColumns.TYPE,SearchDistroyColumns.KEYWORD};
			c = context.getContentResolver().query(SearchDistroyColumns.uri, columns,  SearchDistroyColumns.YUNVAID + "=? and " + SearchDistroyColumns.TYPE +"=? and " + SearchDistroyColumns.KEYWORD + "=?", new String[]{String.valueOf(yunvaid),type,keyword}, null);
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
	
	public static void deleteSearchKeywords(Long yunvaid){
		// Removes the keywords of every type stored for this user.
		context.getContentResolver().delete(SearchDistroyColumns.uri, SearchDistroyColumns.YUNVAID + "=?", new String[]{String.valueOf(yunvaid)});
	}
}
