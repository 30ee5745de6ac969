/*
 * Keeps per-thread download progress in the download table, writing directly to the SQLite
 * database from MessageDbHelper's shared instance rather than through the content provider. Rows
 * are matched by url and thread_id. insertDownloads seeds one row per thread, and
 * updateDownloadProgress rewrites one thread's size and file. getDownloadedSizes reads the rows
 * back as a thread-to-size map, and deleteDownloads clears everything for a url.
 */
package com.fenberix.yaya.provider;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class DownloadDao {

    /**
     * 插入数据
     */
    public static int insertDownloads(Context context, String url, String file, Map<Integer, Integer> data) {
        SQLiteDatabase db = MessageDbHelper.getInstance(context).getWritableDatabase();
        int i = 0;
        // All inserts share one transaction and commit only if setTransactionSuccessful is
        // reached. An IllegalStateException skips that call, so endTransaction rolls every row
        // back, yet i still reports the entries processed: failing on the third of four entries
        // returns 2 with nothing saved.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for(Map.Entry<Integer, Integer> entry : data.entrySet()) {
                // values is reused for every entry, so it is cleared each time to carry exactly
                // the four columns of one row.
                values.clear();
                values.put("url", url);
                values.put("thread_id", entry.getKey());
                values.put("downloaded_size", entry.getValue());
                values.put("file", file);
                db.insert("download", "", values);
                i++;
            }
            db.setTransactionSuccessful();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally{
            db.endTransaction();
        }
        return i;
    }

    // 删除url对应的所有下载线程信息。
    public static int deleteDownloads(Context context, String url){
        SQLiteDatabase db = MessageDbHelper.getInstance(context).getWritableDatabase();
        try {
            db.beginTransaction();
            // Removes every thread row for the url and returns how many went, which is 0 when none
            // match.
            int i = db.delete("download", "url = ?", new String[]{ url });
            db.setTransactionSuccessful();
            return i;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 获取特定URL对应的所有下载线程记录
     */
    @SuppressLint("UseSparseArrays")
    public static Map<Integer, Integer> getDownloadedSizes(Context context, String url){
        SQLiteDatabase db = MessageDbHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = db.query("download", null, "url = ?", new String[] { url }, null, null, null);
        // A url with no rows yields an empty map, never null.
        Map<Integer, Integer> data = new HashMap<Integer, Integer>();
        if(cursor != null) {
            if(cursor.moveToFirst()) {
                int id = cursor.getColumnIndex("thread_id");
                int size = cursor.getColumnIndex("downloaded_size");
                do {
                    // If two rows share a thread_id, the later cursor row overwrites the earlier
                    // entry.
                    data.put(cursor.getInt(id), cursor.getInt(size));
                }while(cursor.moveToNext());
            }
            cursor.close();
        }
        return data;
    }

    /**
     * 更新指定线程已经下载的数据长度
     */
    public static int updateDownloadProgress(Context context, String url, String file, int id, int downloadedSize) {
        SQLiteDatabase db = MessageDbHelper.getInstance(context).getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("downloaded_size", downloadedSize);
            values.put("file", file);
            // Only the row matching both url and thread id changes. No row is inserted here, so a
            // thread that insertDownloads never seeded gives 0 updated rows.
            int i = db.update("download", values, "url = ? AND thread_id = ?", new String[] { url, String.valueOf(id) });
            db.setTransactionSuccessful();
            return i;
        } finally{
            db.endTransaction();
        }
    }

    /**
     * 关闭数据库
     */
    public static void closeDatabase(Context context) {
        // Closes the database of the shared helper instance, which every other caller of
        // MessageDbHelper.getInstance also uses.
        MessageDbHelper.getInstance(context).getWritableDatabase().close();
    }
}
