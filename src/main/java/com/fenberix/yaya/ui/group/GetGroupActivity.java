/*
 * Shows the signed-in user's groups from the local group content provider in a list, loaded
 * through a support CursorLoader. The group_role intent extra picks the query and the empty-list
 * text. A role of 2 lists rows whose role equals 2, and any other value lists rows whose role
 * differs from 2. onCreate builds the adapter and starts loader 0, onCreateLoader builds the
 * query, the loader callbacks swap cursors into the adapter, and GroupItemBinder fills each row.
 */
package com.fenberix.yaya.ui.group;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.GroupColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 我的群组列表.
 */
public class GetGroupActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = GetGroupActivity.class.getSimpleName();

    private AppPreferences account;

    private ListView listView;

    SimpleCursorAdapter adapter;

    /**
     * Read once in onCreate from the group_role extra, defaulting to 4; the code only tests
     * whether it equals 2, so 3 and 4 give the same query.
     */
    private int role;


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        updateCursor(loader, cursor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_get_page);
        account = new AppPreferences(this);
        role = this.getIntent().getIntExtra("group_role", 4);
        // 检查当前网络
        if (!NetworkUtil2.isNetworkAvailable(this)) {
            // Only warns; the list still loads from the local provider.
            ToastUtil.showToast(this, R.string.network_error_promt);
        }
        listView = (ListView) findViewById(R.id.group_listview);
        TextView empty = (TextView) findViewById(R.id.empty);
        if (role == 2) {
            empty.setText(getString(R.string.no_group));
        } else {
            empty.setText(getString(R.string.no_join_group));
        }
        listView.setEmptyView(empty);
        // A cache color hint of 0 is transparent.
        listView.setCacheColorHint(0);
        // 对象绑定
        adapter = new SimpleCursorAdapter(this, R.layout.group_get_item, null, new String[] { "groupid", "name", "icon",
        "user_count" }, new int[] { R.id.tv_group_id, R.id.tv_group_name, R.id.iv_group_icon, R.id.tv_group_count }, 0);
        // The binder handles all four mapped views, so the adapter's default binding never runs
        // for them.
        adapter.setViewBinder(new GroupItemBinder());
        listView.setAdapter(adapter);
        // Runs after setAdapter because the loader may deliver a cursor at once, and updateCursor
        // needs the adapter to exist.
        getSupportLoaderManager().initLoader(0, null, this);
        listView.setOnItemClickListener(new CursorItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        if (role == 2) {
            try {
                // Rows are limited to the signed-in user's id in yunvaid, with 2 compared against
                // role; for example, id 1001 selects yunvaid = 1001 and role = 2.
                cursorLoader = new CursorLoader(this, GroupColumns.CONTENT_URI, new String[] { "_id", "yunvaid", "groupid", "name",
                        "icon", "announcement", "level", "verify", "number_limit", "owner", "msgset", "offline", "user_count", "role", "alias" },
                        "yunvaid =? and role=?", new String[] { String.valueOf(account.getFenberixId()), String.valueOf(2) }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Same projection but role != 2, so every other role value for this user is
                // listed, including the 3 passed by GroupActivity.
                cursorLoader = new CursorLoader(this, GroupColumns.CONTENT_URI, new String[] { "_id", "yunvaid", "groupid", "name",
                        "icon", "announcement", "level", "verify", "number_limit", "owner", "msgset", "offline", "user_count", "role", "alias" },
                        "yunvaid =? and role!=?", new String[] { String.valueOf(account.getFenberixId()), String.valueOf(2) }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursorLoader;
    }

    public void updateCursor(Loader<Cursor> loader, Cursor data) {
        // swapCursor leaves the old cursor open; the loader owns its cursors and closes them
        // itself.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes the cursor.
        adapter.swapCursor(null);
    }

    private class GroupItemBinder implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // True tells the adapter this view was bound here; false makes it fall back to its own
            // binding.
            boolean found = true;
            switch (view.getId()) {
                case R.id.iv_group_icon:
                    ImageView groupIcon = (ImageView) view;
                    ImageLoaderUtils.displayImageWithOptions(cursor.getString(cursor.getColumnIndex("icon")), groupIcon, DisplayOptions.groupHeadOptions());
                    break;
                case R.id.tv_group_name:
                    TextView groupName = (TextView) view;
                    // Appending an empty string turns a null name into the text "null".
                    groupName.setText(cursor.getString(cursor.getColumnIndex("name")) + "");
                    break;
                case R.id.tv_group_count:
                    TextView count = (TextView) view;
                    // The shown count comes from ChatDbUtil, not the cursor's user_count column,
                    // and the lookup runs each time a row is bound.
                    Long groupId = (Long) cursor.getLong(cursor.getColumnIndex("groupid"));
                    int userCount = ChatDbUtil.countGroupUsers(account.getFenberixId(), groupId);
                    count.setText(String.valueOf(userCount));
                    break;
                case R.id.tv_group_id:
                    TextView groupIdText = (TextView) view;
                    groupIdText.setText(String.valueOf((Long) cursor.getLong(cursor.getColumnIndex("groupid"))));
                    break;
                default:
                    found = false;
            }
            return found;
        }
    }

}
