/*
 * Shows the signed-in user's conversation list from the message-list content provider, with a
 * separate header row for the secretary account, swipe-to-delete, navigation chosen by each row's
 * type, and an in-page gift replay. onCreate builds the title bar, header, list and gift views,
 * then starts loader 0. onCreateLoader queries the rows stored under the current fenberixId, and
 * each finished cursor is swapped into a SimpleCursorAdapter whose MessageViewBinder formats the
 * cells by type. The loader is restarted on every resume, on a successful AuthResp and on a
 * quit-user EventMsg. A replay tap stores the gift type in the giftType field and posts a message
 * to mainHandler, and playGiftAnimation reads that field to choose the animation.
 */
package com.fenberix.yaya.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.MessagePageCreatedEvent;
import com.fenberix.yaya.eventbus.event.SecretaryEvent;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.observer.SecretaryObserver;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.ui.im.UserChatActivity2;
import com.fenberix.yaya.ui.photo.PhotoAlbumAllComments;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.GiftAnimWeight;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.SwipeMenu.MenuCreator;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenu;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuItem;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuListView;
import com.fenberix.yaya.view.widget.anipng.BigGiftView;

import de.greenrobot.event.EventBus;

/**
 * LoaderCallbacks is implemented raw, so the loader hands back an Object that onLoadFinished must
 * cast to Cursor before passing it on.
 */
public class MessageActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    static final String TAG = MessageActivity.class.getSimpleName();
    ImageView iconView;
    TextView nicknameView;
    TextView messageView;
    TextView timeView;
    TextView unreadCountView;
    SecretaryEvent eventHolder;
    private AppPreferences userSession;
    private SwipeMenuListView listView;
    SimpleCursorAdapter adapter;
    ProgressDialog progressDialog;
    RelativeLayout liveSdkLayout;
    /**
     * Added to liveSdkLayout in code rather than found in the layout, and driven only by
     * playGiftAnimation for the four small-gift types.
     */
    private GiftAnimWeight giftAnimWidget;
    /**
     * Sized in setupGiftView to half the longer screen side; its play callback is a
     * MessageAnipngAnimListener bound to this activity.
     */
    BigGiftView bigGiftView;
    private View headerView;
    TextView emptyView;
    LinearLayout headerFrontLayout;
    ImageView headerIconView;
    TextView headerNicknameView;
    TextView headerMessageView;
    TextView headerTimeView;
    TextView headerUnreadCountView;
    LinearLayout frontLayout;
    int pageIndex = 0;
    /**
     * Written by GiftPlayClickListener when the replay button is tapped and read later by
     * playGiftAnimation, so it holds the most recently tapped gift's type, not the one currently
     * bound in any row.
     */
    private int giftType = 0;
    boolean capableDevice = false;
    boolean modelSupported = false;
    private long lastResumeTime = 0;

    /**
     * Receives messages with what = 10 whose obj is the tapped gift's QueryItemInfo, posted by
     * GiftPlayClickListener.
     */
    Handler mainHandler = new GiftLoadHandler(this);

    /**
     * Passed to SecretaryObserver on every cursor swap, so the secretary's entry is refreshed
     * whenever the list reloads.
     */
    private Handler authHandler = new MessageHeaderHandler(this);

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // Every load, including restarts, ends here, so the adapter and the secretary header are
        // refreshed together.
        updateCursor(loader, (Cursor) o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_fragment);
        // With this EventBus, register(subscriber, methodName) matches handler methods by name
        // prefix, and the MainThread suffix on onAuthRespMainThread and onEventMsgMainThread has
        // them delivered on the UI thread, where restarting the loader is allowed.
        EventBus.getDefault().register(this, "onAuthResp");
        EventBus.getDefault().register(this, "onEventMsg");
        userSession = new AppPreferences(this);
        setupTitleBar();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        // capableDevice and modelSupported are both read later in the gift binder; unless both are true, gift
        // cartoon URLs are blanked before display.
        capableDevice = DeviceUtils.isCapableDevice(this);
        modelSupported = DeviceUtils.isModelSupported();
        listView = (SwipeMenuListView) findViewById(R.id.swipelist);
        emptyView = (TextView) findViewById(R.id.empty);
        // setupHeader must run before addHeaderView, and the header must be added before
        // setupListView sets the adapter; older ListView versions reject a header added after
        // setAdapter.
        setupHeader();
        listView.addHeaderView(headerView);
        listView.setEmptyView(emptyView);
        listView.setMenuCreator(new SwipeMenuCreator());
        // Starts loader 0 as its last step, so the adapter already exists when the first
        // onLoadFinished arrives.
        setupListView();
        setupGiftView();
        // Posted only after the list and gift views exist, so any subscriber reacting to it sees a
        // fully built page.
        EventBus.getDefault().post(new MessagePageCreatedEvent());
    }

    private void setupTitleBar() {
        MyTitlebarView titleBarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBarView.setTitle(getString(R.string.message_page));
        titleBarView.setLeftIcon(R.drawable.btn_back_n);
        titleBarView.setOnLeftClickListener(new MessageBackListener(this));
    }

    private void setupListView() {
        // The from and to arrays pair by index, so "iconurl" binds to R.id.icon, "greet" to
        // R.id.show_anima and so on; flag 0 registers no content observer, and new data arrives
        // only through loader restarts.
        adapter = new SimpleCursorAdapter(this, R.layout.message_list_item_1, null, new String[]{"iconurl",
                "userid", "nickname", "type", "lasttime",
                "lastmsg",
                "unread_count", "greet"}, new int[]{R.id.icon, R.id.userid, R.id.nickname,
                R.id.msg_type, R.id.mtime, R.id.message, R.id.tv_msg_count, R.id.show_anima}, 0);

        adapter.setViewBinder(new MessageViewBinder());
        listView.setAdapter(adapter);
        listView.setDivider(getResources().getDrawable(R.drawable.chat_list_divide));
        // The divider height is in pixels.
        listView.setDividerHeight(2);
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener());
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        getSupportLoaderManager().initLoader(0, null, this);
    }

    public void onAuthRespMainThread(AuthResp resp) {
        // Runs only on a success code. The new fenberixId is stored before the restart because
        // onCreateLoader filters rows by it.
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            userSession.setFenberixId(resp.getFenberixId());
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    public void onEventMsgMainThread(EventMsg msg) {
        Integer type = msg.getType();
        if (type.equals(EventMsg.MSG_QUIT_USER)) {
            // Only the quit-user message reloads the list; every other EventMsg type is ignored
            // here.
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered the activity and onDestroy is the only place that
        // unregisters it, so in the shown code this branch never finds it unregistered; the check
        // keeps a second registration of the same subscriber from happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onAuthResp");
            EventBus.getDefault().register(this, "onEventMsg");
        }
        lastResumeTime = System.currentTimeMillis();
        // Reloading on every resume makes the list reflect changes written while another screen
        // was in front, such as unread counts cleared by ChatDbUtil during navigation.
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances both registrations from onCreate in one call, since each was made for the same
        // subscriber object.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scans the static ServiceEventManager.queryItems list for the first item whose id equals
     * itemId. Returns null when the list is null, is empty or has no match, so callers must handle
     * null.
     */
    private QueryItemInfo findItemById(int itemId) {
        QueryItemInfo info = null;
        if (ServiceEventManager.queryItems != null && ServiceEventManager.queryItems.size() > 0) {
            for (QueryItemInfo item : ServiceEventManager.queryItems) {
                // itemId is boxed to an Integer for equals, so the match depends on getId
                // returning an equal Integer.
                if (item.getId().equals(itemId)) {
                    info = item;
                    break;
                }
            }
        }
        return info;
    }

    private void setupHeader() {
        // Inflated with no parent, so the header's root layout params from XML are not applied;
        // ListView gives it its own when it is added as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.message_list_header, null);
        headerFrontLayout = (LinearLayout) headerView.findViewById(R.id.id_front);
        // Both copies of the secretary row start hidden; the header handler decides later which
        // one, if either, to show.
        headerFrontLayout.setVisibility(View.GONE);
        headerIconView = (ImageView) headerView.findViewById(R.id.icon);
        headerNicknameView = (TextView) headerView.findViewById(R.id.nickname);
        headerMessageView = (TextView) headerView.findViewById(R.id.message);
        headerTimeView = (TextView) headerView.findViewById(R.id.mtime);
        headerUnreadCountView = (TextView) headerView.findViewById(R.id.tv_msg_count);

        // The header is not yet attached to the list at this point, so these activity-level
        // lookups cannot return the header's views that share the same ids; they find the copy in
        // the activity's own layout.
        frontLayout = (LinearLayout) findViewById(R.id.id_front);
        frontLayout.setVisibility(View.GONE);
        iconView = (ImageView) findViewById(R.id.icon);
        nicknameView = (TextView) findViewById(R.id.nickname);
        messageView = (TextView) findViewById(R.id.message);
        timeView = (TextView) findViewById(R.id.mtime);
        unreadCountView = (TextView) findViewById(R.id.tv_msg_count);
        // Only the layout copy of the row gets a click listener; taps on the header copy arrive at
        // onItemClick as position 0.
        frontLayout.setOnClickListener(new MessageShareClickListener(this));
    }

    private void setupGiftView() {
        liveSdkLayout = (RelativeLayout) findViewById(R.id.live_sdk_layout_parent);
        giftAnimWidget = new GiftAnimWeight(this);
        giftAnimWidget.setAnimListener(new MessageGiftAnimWidgetListener(this));
        liveSdkLayout.addView(giftAnimWidget);
        bigGiftView = (BigGiftView) findViewById(R.id.bigGiftView);
        bigGiftView.setPlayCallback(new MessageAnipngAnimListener(this));
        // Display.getWidth and getHeight report the current orientation, so the longer side is
        // chosen by comparison and not by assuming portrait.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // scale the 480px gift view to half of the longer screen side
        float scaledSize;
        if (width >= height) {
            // width / 2 is integer division before the float divide. For a 1920 x 1080 landscape
            // screen, 1920 / 2 = 960, 960 / 480f = 2.0, and the view becomes 960 x 960 px.
            scaledSize = width / 2 / 480f;
        } else {
            scaledSize = height / 2 / 480f;
        }
        // Multiplying back by 480 gives a square side equal to half the longer screen side; the
        // layout params are changed in place on the existing view.
        bigGiftView.getLayoutParams().width = (int) (scaledSize * 480f);
        bigGiftView.getLayoutParams().height = (int) (scaledSize * 480f);
        bigGiftView.invalidate();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Position 0 is the header view added in onCreate, which shows the secretary's
        // conversation and is not backed by the adapter's cursor.
        if (position == 0) {
            //小秘书的item
            Cursor cursor = null;
            try {
                // The secretary's row is read straight from the provider, because onCreateLoader
                // filters userid 10000 out of the adapter's cursor.
                cursor = getContentResolver().query(MessageListColumns.CONTENT_URI,
                        new String[]{"yunvaid", "userid", "nickname",
                                "iconurl"}, "yunvaid=? and userid=?",
                        new String[]{String.valueOf(userSession.getFenberixId()), String.valueOf(10000)}, null);
                // Nothing opens if no row exists for the current fenberixId. Any provider error is
                // logged, and the cursor is still closed in finally.
                if (cursor.moveToFirst()) {
                    Intent intent = new Intent(this, UserChatActivity2.class);
                    intent.putExtra("USERID", cursor.getLong(cursor.getColumnIndex("userid")));
                    intent.putExtra("NICKNAME", cursor.getString(cursor.getColumnIndex("nickname")));
                    intent.putExtra("ICONURL", cursor.getString(cursor.getColumnIndex("iconurl")));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            // With a header present, ListView wraps the adapter and getItemAtPosition already
            // subtracts the header count, so the raw position is passed through unchanged.
            Cursor cursor = (Cursor) listView.getItemAtPosition(position);
            int msgType = cursor.getInt(cursor.getColumnIndex("type"));
            long id_id = cursor.getLong(cursor.getColumnIndex("userid"));
            String nickName = cursor.getString(cursor.getColumnIndex("nickname"));
            String iconUrl = cursor.getString(cursor.getColumnIndex("iconurl"));
            Log.d(TAG, "type:" + msgType);
            // Each row type opens a different screen. Several types also clear the row's unread
            // count right away, because the screen they open is not the chat screen.
            switch (msgType) {
                case 9:
                    Intent intent = new Intent(this, UserChatActivity2.class);
                    intent.putExtra("USERID", id_id);
                    intent.putExtra("NICKNAME", nickName);
                    intent.putExtra("ICONURL", iconUrl);
                    startActivity(intent);
                    Log.e("url----2", "="+iconUrl);
                    break;
                case 13:
                    Intent chatIntent = new Intent(this, UserChatActivity2.class);
                    chatIntent.putExtra("USERID", id_id);
                    chatIntent.putExtra("NICKNAME", nickName);
                    chatIntent.putExtra("ICONURL", iconUrl);
                    startActivity(chatIntent);
                    break;
                case 7:
                    Intent groupIntent = new Intent(this, GroupDragActivity.class);
                    Bundle bundle = new Bundle();

                    // For group rows the userid column holds the group id, which GroupDragActivity
                    // receives under its own bundle keys.
                    bundle.putLong(GroupDragActivity.groupIdKey, id_id);
                    bundle.putString(GroupDragActivity.groupIconKey, iconUrl);
                    bundle.putString(GroupDragActivity.groupNameKey, nickName);

                    groupIntent.putExtras(bundle);
                    startActivity(groupIntent);
                    break;
                case 11:
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName, iconUrl, null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 11);
                    break;
                case 23:
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName, iconUrl, null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 23);
                    break;
                case 24:
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName, iconUrl, null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 24);
                    break;
                case 25:
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName, iconUrl, null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 25);
                    break;
                case 31:
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName, iconUrl, null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 31);

                    break;
                case 15:
                    Intent systemIntent = new Intent(this, SystemMessageActivity.class);
                    startActivity(systemIntent);
                    break;
                case 19:
                    Intent i = new Intent(this, MutualMsgActivity.class);
                    startActivity(i);
                    //需要手动清除未读消息
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), 9998L, 19);
                    break;
                case 32:
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName, iconUrl, null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 32);
                    break;
                case 21:
                    Intent in = new Intent(this, PhotoAlbumAllComments.class);
                    // For this type the row's userid column is passed as the album id, and the
                    // current fenberixId is passed as the owner.
                    in.putExtra("ALBUM_ID", id_id);
                    in.putExtra("type", "1");
                    in.putExtra("belongId", userSession.getFenberixId());
                    startActivity(in);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 21);
                    break;
                case 22:
                    Log.d(TAG, "album_id=" + id_id);
                    IntentLauncher.openChatUserInfo(MessageActivity.this, id_id, nickName,iconUrl,null);
                    ChatDbUtil.clearUnreadCount(userSession.getFenberixId(), id_id, 22);
                    break;
                case 17:
                    // Receives only the id and name; unlike the chat screens, no icon URL is
                    // passed.
                    Intent tuiIntent = new Intent(this, RichMsgActivity.class);
                    tuiIntent.putExtra(RichMsgActivity.extraUserId, id_id);
                    tuiIntent.putExtra(RichMsgActivity.extraName, nickName);
                    startActivity(tuiIntent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
        // Returns true to consume the long press, so it only opens the row's swipe menu.
        listView.smoothOpenMenu(position);
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Stays null if building the loader throws, in which case the LoaderManager gets no loader
        // and the list stays as it was.
        Loader<Cursor> cursorLoader = null;
        try {
            // The query shows only rows for the current fenberixId, newest lasttime first. It hides
            // types 31, 25, 11, 23, 21, 24, 22 and 17, and hides userid 10000, which the header
            // shows instead. If the query cannot be built, null is returned and the error is only
            // logged.
            cursorLoader = new CursorLoader(this, MessageListColumns.CONTENT_URI, new String[]{"_id",
                    "yunvaid", "userid", "iconurl", "nickname",
                    "sex", "lasttime", "greet", "type",
                    "lastmsg", "unread_count"}, "yunvaid =? and type!=? and type!=? and type!=? "
                    + "and type!=? and type!=? and type!=? and type!=? and type!=? and userid!=?", new String[]{
                    String.valueOf(userSession.getFenberixId()), String.valueOf(31),
                    String.valueOf(25), String.valueOf(11),
                    String.valueOf(23), String.valueOf(21),
                    String.valueOf(24), String.valueOf(22),
                    String.valueOf(17), String.valueOf(10000)}, "lasttime desc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursorLoader;
    }

    @SuppressWarnings("unchecked")
    public void updateCursor(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor leaves the previous cursor open for the CursorLoader to close, unlike
        // changeCursor, which would close a cursor the loader still owns.
        adapter.swapCursor(cursor);
        // The secretary's entry follows the list: in the header, or in the front layout while at
        // most one other chat is listed.
        new SecretaryObserver(this, authHandler).onChange(true);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's reference before the loader closes its cursor, so the list never
        // reads from a closed cursor.
        adapter.swapCursor(null);
    }

    /**
     * Builds the same single delete item for every row, so any menu click on a row means delete.
     */
    private class SwipeMenuCreator implements MenuCreator {

        @Override
        public void create(SwipeMenu menu) {
            // create a delete item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            // set item WIDTH

            deleteItem.setWidth(DensityUtil.dip2px(MessageActivity.this, 90f));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    }

    /**
     * The index argument is ignored because the menu only ever has one item.
     */
    private class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            // The swipe list reports the position without the header, so the header count is added
            // back before the lookup through the wrapping adapter.
            Cursor cs = (Cursor) listView.getItemAtPosition(position + listView.getHeaderViewsCount());
            int type = cs.getInt(cs.getColumnIndex("type"));
            Long id = cs.getLong(cs.getColumnIndex("userid"));
            // Type-specific data is deleted first; the list entry itself is removed after the
            // switch for every type, including ones with no case here.
            switch (type) {
                case 9:
                    ChatDbUtil.deleteMessagesByType(userSession.getFenberixId(), id, 0);
                    break;
                case 7:
                    ChatDbUtil.deleteGroupMessages(userSession.getFenberixId(), id);
                    break;
                case 15:
                    ChatDbUtil.deleteContacts(userSession.getFenberixId());
                    break;
                case 20:
                    ChatDbUtil.deleteMessagesByType(userSession.getFenberixId(), id, 1);
                    break;
                case 17:
                    ChatDbUtil.deleteRichMsgs(userSession.getFenberixId(), id);
                    break;
                case 19:
                    // The aggregated type-19 entry stands for all rows of the seven hidden types,
                    // so deleting it removes every such row for the current user straight from the
                    // provider.
                    getContentResolver().delete(MessageListColumns.CONTENT_URI,
                            "yunvaid =? and (type=? or type=? or type=? or type=? or type=? or type=? or type=?)",
                            new String[]{String.valueOf(userSession.getFenberixId()), String.valueOf(25),
                                    String.valueOf(11), String.valueOf(23),
                                    String.valueOf(21), String.valueOf(24),
                                    String.valueOf(22), String.valueOf(31)});
                    break;
                default:
                    break;
            }
            // Runs for every type after any type-specific cleanup, so the row disappears once the
            // loader next reloads.
            ChatDbUtil.deleteSession(userSession.getFenberixId(), id, type);
            // The return value goes back to SwipeMenuListView, which handles the menu after the
            // click.
            return false;
        }
    }

    /**
     * SimpleCursorAdapter calls this for each view in the to array. Returning true means the view
     * was bound here; returning false lets the adapter bind the raw column itself.
     */
    private class MessageViewBinder implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cur, int i) {

            // Every cell of a row reads the row's type first, because most cells render
            // differently for types 15, 19, 7 and 32.
            int msgType = cur.getInt(cur.getColumnIndex("type"));
            try {
                switch (view.getId()) {
                    case R.id.icon:
                        ImageView iconView = (ImageView) view;
                        String iconUrl = cur.getString(cur.getColumnIndex("iconurl"));
                        if (msgType == 15) {
                            iconView.setImageResource(R.drawable.system_msg_icon);
                        } else if (msgType == 19) {
                            iconView.setImageResource(R.drawable.user_view_icon);
                        }else{
                            ImageLoaderUtils.displayImageWithOptions(iconUrl, iconView, DisplayOptions.headRoundedCircleOptions());
                        }
                        break;
                    case R.id.nickname:
                        TextView testView = (TextView) view;
                        String nickname = cur.getString(cur.getColumnIndex("nickname"));
                        // Long names are cut to their first 15 characters, so a 20-character
                        // nickname shows only its first 15.
                        if (nickname.length() > 15) {
                            nickname = nickname.substring(0, 15);
                        }
                        // Type 15 ignores the stored nickname and shows the system-message string
                        // in red; type 19 is orange; all others are reset to black so recycled
                        // rows do not keep an earlier color.
                        if (msgType == 15) {
                            testView.setText(getResources().getString(R.string.system_msg));
                            testView.setTextColor(Color.parseColor("#ff6b6b"));
                        } else if (msgType == 19) {
                            testView.setTextColor(Color.parseColor("#ff8a00"));
                            testView.setText(nickname + " ");
                        } else {
                            testView.setTextColor(Color.parseColor("#000000"));
                            testView.setText(nickname + " ");
                        }
                        break;
                    case R.id.userid:
                        TextView userIdView = (TextView) view;
                        userIdView.setText("ID:" + cur.getInt(cur.getColumnIndex("userid")));
                        break;
                    case R.id.message:
                        TextView messageView = (TextView) view;
                        String lastMsg = null;
                        // Types 15 and 19 are aggregate rows whose preview comes from ChatDbUtil,
                        // not from their own lastmsg column.
                        if (msgType == 15) {
                            lastMsg = ChatDbUtil.getContactGreet(userSession.getFenberixId());
                        } else if (msgType == 19) {
                            lastMsg = ChatDbUtil.getLastMsg(userSession.getFenberixId());
                        } else {
                            lastMsg = cur.getString(cur.getColumnIndex("lastmsg"));
                        }
                        if (CharSequenceUtil.isNotEmpty(lastMsg)) {
                            // Non-empty previews go through FaceConversionUtil so any face codes
                            // in the text are converted before display.
                            messageView.setText(FaceConversionUtil.getInstace().getExpressionString(lastMsg));
                        } else {
                            // An empty or null preview shows a single space instead of leaving the
                            // recycled row's earlier text.
                            messageView.setText(" ");
                        }
                        break;
                    case R.id.id_front:
                        LinearLayout llayout = (LinearLayout) view;
                        llayout.setBackgroundResource(R.drawable.list_selector_bg2);
                        break;
                    case R.id.msg_type:
                        ImageView mtypeView = (ImageView) view;
                        switch (msgType) {
                            case 7:
                                mtypeView.setImageResource(R.drawable.group_tag);
                                break;
                            default:
                                // Clearing the drawable for non-group rows keeps a recycled row
                                // from showing a group tag that was bound earlier.
                                mtypeView.setImageDrawable(null);
                        }
                        break;
                    case R.id.mtime:
                        TextView timeView = (TextView) view;
                        long timeS = cur.getLong(cur.getColumnIndex("lasttime"));
                        timeView.setText(TimeUtil2.formatTimeAgo(timeS));
                        break;
                    case R.id.show_anima:
                        String giftData = cur.getString(cur.getColumnIndex("greet"));
                        Log.d(TAG, "giftData:" + giftData);
                        TextView animaView = (TextView) view;
                        // Hidden first because rows are recycled; only a well-formed type-32 row
                        // turns the button back on.
                        animaView.setVisibility(View.GONE);
                        if (msgType == 32) {
                            //说明有播放按钮
                            try {
                                // For type-32 rows, greet holds "giftId|giftType"; the pipe is
                                // escaped because split takes a regex. For example, "12|66" gives
                                // gift id 12 and gift type 66.
                                String[] params = giftData.split("\\|");
                                if (params.length == 2) {
                                    int giftId = Integer.valueOf(params[0]);//获取礼物id
                                    // The item is the shared object from
                                    // ServiceEventManager.queryItems, so blanking its cartoon URL
                                    // below changes it for every later reader of that list.
                                    QueryItemInfo giftItm = findItemById(giftId);
                                    int giftType = Integer.valueOf(params[1]);

                                    // With no matching item, this line already throws
                                    // NullPointerException on an unsupported device, and the catch
                                    // below hides the button.
                                    if (!capableDevice || !modelSupported) {
                                        giftItm.setCartoonUrl("");
                                    }

                                    if (giftItm == null) {
                                        animaView.setVisibility(View.GONE);
                                    } else {
                                        // The button is shown when the item has a cartoon URL or
                                        // the gift type is one of the four that playGiftAnimation
                                        // handles; for "12|66" it shows even if the URL was
                                        // blanked.
                                        if (TextUtil.isNotBlank(giftItm.getCartoonUrl()) || giftType == 66 || giftType == 188
                                                || giftType == 520 || giftType == 1314) {
                                            animaView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                                            animaView.setText(getResources().getString(R.string.play_back));
                                            animaView.setVisibility(View.VISIBLE);
                                            // The listener captures this row's gift type and item
                                            // at bind time, so it replays that gift regardless of
                                            // later rebinding.
                                            animaView.setOnClickListener(new GiftPlayClickListener(giftType, giftItm));
                                        } else {
                                            animaView.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    animaView.setVisibility(View.GONE);
                                }
                            } catch (NumberFormatException e) {
                                animaView.setVisibility(View.GONE);
                                break;
                            } catch (NullPointerException e) {
                                animaView.setVisibility(View.GONE);
                                break;
                            }
                        } else {
                            animaView.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_msg_count:
                        TextView countView = (TextView) view;
                        int count = cur.getInt(cur.getColumnIndex("unread_count"));
                        // Counts from 1 to 99 show as numbers; 100 or more, such as 150, shows as
                        // "99+"; 0 or less hides the badge.
                        if (count > 0 && count < 100) {
                            countView.setVisibility(View.VISIBLE);
                            countView.setText(String.valueOf(count));
                        } else if (count >= 100) {
                            countView.setVisibility(View.VISIBLE);
                            countView.setText(String.valueOf("99+"));
                        } else {
                            countView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Holds one row's gift type and item, captured when the row was bound.
     */
    private class GiftPlayClickListener implements View.OnClickListener {
        private int giftType;
        private QueryItemInfo info;

        public GiftPlayClickListener(int giftType, QueryItemInfo info) {
            this.giftType = giftType;
            this.info = info;
            if (info != null) {
                Log.d(TAG, "info:" + info);
            } else {
                Log.d(TAG, "info:null");
            }
        }

        @Override
        public void onClick(View view) {
            // A tap does nothing while RevGifQueue.isOpenQueue is false.
            if (RevGifQueue.isOpenQueue) {
                // The type must be stored before the message is sent, because playGiftAnimation
                // reads it from the activity field, not from the message.
                MessageActivity.this.giftType = this.giftType;
                Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = info;
                mainHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Drives giftAnimWidget from the stored giftType field and the given bitmap. It returns false
     * when an animation was started and true when the stored type is not one of 66, 188, 520 or
     * 1314.
     */
    public boolean playGiftAnimation(QueryItemInfo giftInfo, Bitmap bitmap) {
        Log.d(TAG, "2");
        boolean err_flag = true;
        if (giftType == 66 || giftType == 188
                || giftType == 520 || giftType == 1314) {
            // Every type uses a 500 ms duration and differs only in level and count: 66 uses level
            // 11 and count 5, 188 uses 12 and 20, 520 uses 13 and 40, and 1314 uses 14 and 30.
            switch (giftType) {
                case 66:
                    giftAnimWidget.setGiftLevel(11);
                    giftAnimWidget.setGiftBitmap(bitmap);
                    giftAnimWidget.setDuration(500L);
                    giftAnimWidget.setCount(5L);
                    giftAnimWidget.start();
                    Log.d(TAG, "3333");
                    break;
                case 188:
                    giftAnimWidget.setGiftLevel(12);
                    giftAnimWidget.setGiftBitmap(bitmap);
                    giftAnimWidget.setDuration(500L);
                    giftAnimWidget.setCount(20L);
                    giftAnimWidget.start();
                    break;
                case 520:
                    giftAnimWidget.setGiftLevel(13);
                    giftAnimWidget.setGiftBitmap(bitmap);
                    giftAnimWidget.setDuration(500L);
                    giftAnimWidget.setCount(40L);
                    giftAnimWidget.start();
                    break;
                case 1314:
                    giftAnimWidget.setGiftLevel(14);
                    giftAnimWidget.setGiftBitmap(bitmap);
                    giftAnimWidget.setDuration(500L);
                    giftAnimWidget.setCount(30L);
                    giftAnimWidget.start();
                    break;
            }
            Log.d(TAG, "4");
            // Cleared only after one of the four cases has called start on the widget.
            err_flag = false;
        } else {
            Log.d(TAG, "3");
            err_flag = true;
        }
        return err_flag;
    }
}
