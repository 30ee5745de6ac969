/*
 * Supplies a history row's text for the history adapter's cursor-to-string conversion: the keyword
 * column's value at the cursor's current position.
 */
package com.fenberix.yaya.ui.playwith;

import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;

class KeywordCursorConverter implements SimpleCursorAdapter.CursorToStringConverter {
    final LiveSearchActivity activity;

    KeywordCursorConverter(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {

        String str = cursor.getString(cursor.getColumnIndex("keyword"));
        return str;
    }
}
