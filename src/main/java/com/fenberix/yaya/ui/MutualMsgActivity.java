package com.fenberix.yaya.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.ui.photo.PhotoAlbumAllComments;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenu;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuCreator;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuItem;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuListView;

public class MutualMsgActivity extends BaseActivity implements LoaderManager.LoaderCallbacks,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private AppPreferences account;

    private SwipeMenuListView listView;

    private SimpleCursorAdapter cursorAdapter;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        updateCursor(loader, (Cursor) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_user_info_list);
        initTitleBar();
        account = new AppPreferences(this);
        listView = (SwipeMenuListView) findViewById(R.id.swipelist);
        TextView empty = (TextView) findViewById(R.id.empty);
        listView.setEmptyView(empty);
        // The from and to arrays are paired by index. Every column is then handled by
        // MutualMsgViewBinder rather than the default binding.
        cursorAdapter = new SimpleCursorAdapter(this, R.layout.message_list_item_1, null, new String[] {
                "iconurl", "userid", "nickname", "type", "lasttime", "lastmsg", "unread_count" },
                new int[] { R.id.icon, R.id.userid, R.id.nickname, R.id.msg_type,
                R.id.mtime, R.id.message, R.id.tv_msg_count }, 0);
        cursorAdapter.setViewBinder(new MutualMsgViewBinder());
        listView.setAdapter(cursorAdapter);
        listView.setDivider(getResources().getDrawable(R.drawable.line_4));
        listView.setDividerHeight(2);
        listView.setMenuCreator(new MutualMsgMenuCreator());
        listView.setOnMenuItemClickListener(new MutualMsgSwipeListener());
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // Loader id 0 is the only loader here. Results come back through onLoadFinished, which
        // swaps the cursor into the adapter.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    private void initTitleBar() {
        MyTitlebarView tab_title_view = (MyTitlebarView) findViewById(R.id.tab_title_view);
        tab_title_view.setTitle(R.string.somebody_seen_me);
        tab_title_view.setLeftIcon(R.drawable.btn_back_n);
        tab_title_view.setOnTitleBarClickListener(new MutualMsgBackListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor fetchCursor = (Cursor) listView.getItemAtPosition(position);
        // Columns are looked up by name, so every name read here must also be in the projection
        // built in onCreateLoader.
        int type = fetchCursor.getInt(fetchCursor.getColumnIndex("type"));
        long useridString = fetchCursor.getLong(fetchCursor.getColumnIndex("userid"));
        String nickname = fetchCursor.getString(fetchCursor.getColumnIndex("nickname"));
        String iconurl = fetchCursor.getString(fetchCursor.getColumnIndex("iconurl"));
        // The query only returns types 11, 21, 22, 23, 24, 25 and 31, so the cases for 7, 9, 13
        // and 15 are never reached from this list.
        switch (type) {
        // 群聊
            case 7: {
                Intent mIntent = new Intent(MutualMsgActivity.this, GroupDragActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putLong(GroupDragActivity.groupIdKey, useridString);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                break;
            }
            case 9:
            case 13:
                IntentLauncher.openUserChat(getActivityContext(), useridString, iconurl, nickname);
                break;
            case 11:
                IntentLauncher.openChatUserInfo(MutualMsgActivity.this, useridString, nickname, iconurl, null);
                // The unread count is cleared after the next screen is started, keyed by account,
                // user id and type, so only this conversation's badge is reset.
                ChatDbUtil.clearUnreadCount(account.getFenberixId(), useridString, type);
                break;
            case 22:
            case 23:
            case 24:
            case 25:
            case 31:
            case 32:
                IntentLauncher.openChatUserInfo(MutualMsgActivity.this, useridString, nickname, iconurl, null);
                ChatDbUtil.clearUnreadCount(account.getFenberixId(), useridString, type);
                break;
            case 21: {// 评论相册
                Intent mIntent1 = new Intent(this, PhotoAlbumAllComments.class);
                // For type 21 the userid column holds the album id.
                mIntent1.putExtra("ALBUM_ID", useridString);
                mIntent1.putExtra("type", "1");
                mIntent1.putExtra("belongId", account.getFenberixId());
                startActivity(mIntent1);
                ChatDbUtil.clearUnreadCount(account.getFenberixId(), useridString, type);
                break;
            }
            case 15:// 系统消息
                startActivity(new Intent(this, SystemMessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click follows it.
        listView.openMenu(position);
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader;
        try {
            // The selection string leaves off the outer parentheses because the provider wraps the
            // whole selection in "(...)", so "yunvaid =?) and (type=?..." becomes "(yunvaid =?)
            // and (type=? or ...)". Each "?" is filled in order: the account id first, then the
            // seven types 25, 11, 23, 21, 24, 22 and 31. Adding or removing a type means changing
            // both the placeholders and the argument array.
            cursorLoader = new CursorLoader(this, MessageListColumns.CONTENT_URI, new String[] {
                    "_id", "yunvaid", "userid", "iconurl", "nickname", "sex", "lasttime", "greet", "type",
                    "lastmsg", "unread_count" },
                    "yunvaid =?) and (type=? or type=? or type=? or type=? or type=? or type=? or type=?",
                    new String[] { String.valueOf(account.getFenberixId()),
                            String.valueOf(25), String.valueOf(11),
                            String.valueOf(23), String.valueOf(21),
                            String.valueOf(24), String.valueOf(22),
                            String.valueOf(31) }, "lasttime desc");

        } catch (Exception ex) {
            ex.printStackTrace();
            // A null loader tells the LoaderManager that no loader was created, so the list stays
            // empty.
            cursorLoader = null;
        }
        return cursorLoader;
    }

    public void updateCursor(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor returns the old cursor without closing it, and the loader keeps ownership of
        // it.
        cursorAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {

        // Dropping the cursor on reset stops the adapter from reading a cursor the loader is about
        // to close.
        cursorAdapter.swapCursor(null);

    }

    private class MutualMsgViewBinder implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            // The type is read once per bound view, because the icon, nickname and tag all depend
            // on it.
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            try {
                switch (view.getId()) {
                    case R.id.message: {
                        String lastmessage = cursor.getString(cursor.getColumnIndex("lastmsg"));
                        TextView lastMsgView = (TextView) view;
                        if (CharSequenceUtil.isNotEmpty(lastmessage)) {
                            lastMsgView.setText(FaceConversionUtil.getInstace().getExpressionString(lastmessage));

                        } else {
                            // A single space keeps the text line from collapsing when there is no
                            // last message.
                            lastMsgView.setText(" ");
                        }
                        return true;
                    }

                    case R.id.icon: {
                        ImageView imageView = (ImageView) view;
                        String iconurl = cursor.getString(cursor.getColumnIndex("iconurl"));
                        if (type == 15) {
                            imageView.setImageResource(R.drawable.system_msg_icon);
                            return true;
                        } else {
                            ImageLoaderUtils.displayImageWithOptions(iconurl, imageView,
                                    DisplayOptions.headCornerOptions());
                            return true;
                        }

                    }
                    case R.id.nickname: {
                        TextView nickNameView = (TextView) view;
                        String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
                        if (type == 15) {
                            nickNameView.setText(getResources().getString(R.string.system_msg));
                            nickNameView.setTextColor(Color.parseColor("#ff6b6b"));
                            return true;

                        } else if (type == 13) {
                            nickNameView.setTextColor(Color.parseColor("#ff8a00"));
                            nickNameView.setText(nickname + " ");
                            return true;
                        } else {
                            nickNameView.setTextColor(Color.parseColor("#000000"));
                            nickNameView.setText(nickname + " ");
                            return true;
                        }

                    }
                    case R.id.userid: {
                        TextView useridView = (TextView) view;
                        // userid is read as an int here but as a long in the click handlers, so
                        // values above Integer.MAX_VALUE will show differently from the ones
                        // passed on click.
                        int userid = cursor.getInt(cursor.getColumnIndex("userid"));
                        useridView.setText("ID:" + userid);
                        return true;
                    }
                    case R.id.msg_type: {
                        ImageView typeView = (ImageView) view;
                        switch (type) {
                            case 7: {
                                typeView.setImageResource(R.drawable.group_tag);
                                break;
                            }
                            default:
                                typeView.setImageDrawable(null);
                                break;
                        }
                        return true;
                    }
                    case R.id.mtime: {
                        TextView mtimeView = (TextView) view;
                        long time = cursor.getLong(cursor.getColumnIndex("lasttime"));
                        mtimeView.setText(TimeUtil2.formatTimeAgo(time));
                        return true;
                    }
                    case R.id.tv_msg_count:
                        TextView countView = (TextView) view;
                        int count = cursor.getInt(cursor.getColumnIndex("unread_count"));
                        // Counts from 1 to 99 are shown as they are, 100 and above show as "99+",
                        // and zero or a negative count hides the badge.
                        if (count > 0 && count < 100) {
                            countView.setVisibility(View.VISIBLE);
                            countView.setText(String.valueOf(count));
                            return true;
                        } else if (count >= 100) {
                            countView.setVisibility(View.VISIBLE);
                            countView.setText(String.valueOf("99+"));
                            return true;
                        } else {
                            countView.setVisibility(View.GONE);
                            return true;
                        }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Views not matched above fall back to the adapter's default binding.
            return false;
        }
    }

    private class MutualMsgMenuCreator implements SwipeMenuCreator {
        @Override
        public void create(SwipeMenu mMenu) {

            SwipeMenuItem mDeleteItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            mDeleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            // The width is given in dp, so the delete button is 90 dp wide, for example 270 px at
            // 3x density.
            mDeleteItem.setWidth(DensityUtil.dip2px(MutualMsgActivity.this, 90f));
            mDeleteItem.setIcon(R.drawable.ic_delete);
            mMenu.addMenuItem(mDeleteItem);

        }
    }

    private class MutualMsgSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            Cursor fetchCursor = (Cursor) listView.getItemAtPosition(position);
            int type = fetchCursor.getInt(fetchCursor.getColumnIndex("type"));
            Long userId = fetchCursor.getLong(fetchCursor.getColumnIndex("userid"));
            // The count is taken before this row is deleted, so a count of 1 means the list is
            // about to become empty; only then are the account's type 19 rows also removed.
            if (cursorAdapter.getCount() == 1) {
                getContentResolver().delete(MessageListColumns.CONTENT_URI, "yunvaid=? and type=?",
                        new String[] { String.valueOf(account.getFenberixId()), String.valueOf(19) });
            }
            switch (type) {
                case 7:
                    ChatDbUtil.deleteGroupMessages(account.getFenberixId(), userId);
                    break;
                case 9:
                    ChatDbUtil.deleteMessagesByType(account.getFenberixId(), userId, 0);
                    break;
                case 15:
                    ChatDbUtil.deleteContacts(account.getFenberixId());
                    break;
                case 17:
                    ChatDbUtil.deleteRichMsgs(account.getFenberixId(), userId);
                    break;
                default:
                    break;
            }
            // The session row is deleted for every type, including those with no case above, after
            // any type-specific message cleanup.
            ChatDbUtil.deleteSession(account.getFenberixId(), userId, type);
            // Returning false lets the swipe menu close after the click.
            return false;
        }
    }
}
