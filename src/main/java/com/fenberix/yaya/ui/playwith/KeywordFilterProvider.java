/*
 * Answers the history adapter's filter requests. It queries the search-history provider for the
 * current user's rows of type "1" whose keyword starts with the typed text, newest mtime first.
 */
package com.fenberix.yaya.ui.playwith;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import com.fenberix.yaya.provider.SearchDistroyColumns;

class KeywordFilterProvider implements FilterQueryProvider {
    final LiveSearchActivity activity;

    KeywordFilterProvider(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    // 当输入框中的内容有变化时，会回调这个方法
    public Cursor runQuery(CharSequence constraint) {

        // The trailing % makes LIKE a prefix match, so typing "ab" matches "abc" but not "cab".
        return activity.getContentResolver().query(SearchDistroyColumns.uri,
                // 过滤的字段
                new String[] { "_id","yunvaid", "type", "keyword", "mtime" },
                "yunvaid=? and type=? and keyword like ?",
                new String[] {String.valueOf(activity.userManager.getFenberixId()),"1",
                        constraint.toString() + "%"},
                "mtime desc");

    }
}
