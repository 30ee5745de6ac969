/*
 * Shows the current user's blacklist from the local contacts provider and opens a profile when a
 * row is tapped. A CursorLoader selects contacts whose owner id is the signed-in user and whose
 * group is the blacklist title, with online users first and then by user id. The LoaderManager
 * passes each cursor to onLoadFinished, which swaps it into a SimpleCursorAdapter.
 * CursorViewBinder formats every mapped view itself. A click reads the row under the cursor and
 * chooses between the user's own profile screen and another user's profile.
 */
package com.fenberix.yaya.ui.im;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * @function : 黑名单列表activity
 */
public class BlackListActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

	private ListView listView;
	private SimpleCursorAdapter adapter;
	/**
	 * Must be created before initLoader, because onCreateLoader reads the current user's id from
	 * it.
	 */
	private AppPreferences userManager;
	/** 黑名单列表activity实例 */
	public BlackListActivity activityInstance = null;
	private static final String TAG = BlackListActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.black_list_activity);
		this.activityInstance = this;
		initTitleBar();
		userManager = new AppPreferences(this);
		listView = (ListView) findViewById(R.id.mListview);
		TextView emptyLayout = (TextView) findViewById(R.id.empty);
		listView.setEmptyView(emptyLayout);

		// Column i in from binds to view i in to, so both arrays must keep the same order and
		// length, and every column must be in the loader's projection, or the adapter cannot find
		// it.
		String[] from = new String[] { "iconurl", "nickname", "sex", "userid", "level", "charm", "rich", "signature", "online" };
		int[] to = new int[] { R.id.icon, R.id.nickname, R.id.iv_sex, R.id.userid, R.id.tv_group_level, R.id.iv_charm, R.id.iv_rich, R.id.tv_signature, R.id.tv_state };
		// The adapter starts with no cursor and shows nothing until the loader delivers one; flags
		// 0 turns off automatic requery.
		adapter = new SimpleCursorAdapter(this, R.layout.contact_fragment_item, null, from, to, 0);
		adapter.setViewBinder(new CursorViewBinder());
		listView.setAdapter(adapter);
		// Loader id 0 with no arguments; the same id reconnects to the existing loader after a
		// configuration change.
		getSupportLoaderManager().initLoader(0, null, this);
		this.listView.setOnItemClickListener(this);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.activityInstance = null;
	}
	
	private void initTitleBar() {
		MyTitlebarView title = (MyTitlebarView) findViewById(R.id.tab_title_view);
		title.setTitle(this.getString(R.string.black_name_list));
		title.setLeftIcon(R.drawable.btn_back_n);
		title.setLeftClickListener(new BlackListBackListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = (Cursor) listView.getItemAtPosition(position);
		// The id is read as an int and compared as text, so a row with userid 1024 matches only
		// when the user's own id prints as "1024".
		int userid = cursor.getInt(cursor.getColumnIndex("userid"));
		String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
		String iconUrl = cursor.getString(cursor.getColumnIndex("iconurl"));
		if (String.valueOf(userid).equals(userManager.getUserInfo().getFenberixId().toString())) {
			IntentLauncher.openOwnData(this.activityInstance);
		} else {
			IntentLauncher.openChatUserInfo(this.activityInstance, Long.valueOf(userid + ""), nickname, iconUrl, null);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The projection includes _id, which the cursor adapter needs for row ids, plus every
		// column named in from; the two selection arguments fill the two placeholders in order.
		CursorLoader cursorLoader = new CursorLoader(this, ContactsColumns.CONTENT_URI, new String[] { "_id", "yunvaid", "userid", "nickname",
				"iconurl", "online", "sex", "level", "rich", "charm", "signature" },
				"yunvaid=? and groups=?", new String[] { String.valueOf(userManager.getFenberixId()), UiStrings.BLACK_LIST_TITLE }, "online DESC, userid ASC");
		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		loadCursor(loader, cursor);
	}

	public void loadCursor(Loader<Cursor> loader, Cursor cursor) {
		// swapCursor hands back the old cursor without closing it, which leaves closing to the
		// loader that owns it.
		adapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Releases the adapter's reference when the loader's data goes away, so no closed cursor
		// is read.
		adapter.swapCursor(null);
	}

	/**
	 * 好友资料数据绑定
	 */
	private class CursorViewBinder implements SimpleCursorAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			// Returning true tells the adapter the view is handled, and false would fall back to
			// default text or image binding; every view id in to is handled here.
			boolean bound = false;
			switch (view.getId()) {
			case R.id.icon:// 用户头像
				ImageView icon = (ImageView) view;
				String iconUrlStr = cursor.getString(cursor.getColumnIndex("iconurl"));
				ImageLoaderUtils.displayImage(iconUrlStr, icon, DisplayOptions.headCornerOptions());
				bound = true;
				break;
			case R.id.nickname:// 用户昵称
				TextView nickname = (TextView) view;
				String nicknameStr = cursor.getString(cursor.getColumnIndex("nickname"));
				// An empty or null nickname falls back to showing the user id.
				nickname.setText(TextUtils.isEmpty(nicknameStr) ? cursor.getString(cursor.getColumnIndex("userid")) : nicknameStr);
				bound = true;
				break;
			case R.id.iv_sex:// 用户性别
				ImageView sex = (ImageView) view;
				// 1 gives the female icon and any other value, including a null column read as 0,
				// gives the male icon.
				int sexStr = cursor.getInt(cursor.getColumnIndex("sex"));
				if (sexStr == 1) {// 女生
					sex.setImageResource(R.drawable.female_icon);
				} else {
					sex.setImageResource(R.drawable.male_icon);
				}
				bound = true;
				break;
			case R.id.userid:// 用户id
				TextView userid = (TextView) view;
				String useridStr = cursor.getString(cursor.getColumnIndex("userid"));
				userid.setText("(ID:" + useridStr + ")");
				bound = true;
				break;
			case R.id.iv_charm:// 魅力图标
				ImageView charm = (ImageView) view;
				String charmStr = cursor.getString(cursor.getColumnIndex("charm"));
				ImageLoaderUtils.displayImage(charmStr, charm, DisplayOptions.headRoundedCircleOptions());
				bound = true;
				break;
			case R.id.iv_rich:// 财富图标
				ImageView rich = (ImageView) view;
				String richStr = cursor.getString(cursor.getColumnIndex("rich"));
				ImageLoaderUtils.displayImage(richStr, rich, DisplayOptions.walletIconOptions());
				bound = true;
				break;
			case R.id.tv_group_level:// 用户等级
				TextView level = (TextView) view;
				String levelStr = cursor.getString(cursor.getColumnIndex("level"));
				// An empty level shows just "LV", while level 5 shows "LV5".
				if (CharSequenceUtil.isNotEmpty(levelStr)) {
					level.setText("LV" + levelStr);
				} else {
					level.setText("LV");
				}
				bound = true;
				break;
			case R.id.tv_state:// 用户在线状态
				TextView online = (TextView) view;
				int onlineBoo = cursor.getInt(cursor.getColumnIndex("online"));
				if (onlineBoo == 1) {// 1:在线 0:离线
					online.setText("[" + BlackListActivity.this.getString(R.string.online) + "]");
				} else {
					online.setText("[" + BlackListActivity.this.getString(R.string.offline) + "]");
				}
				bound = true;
				break;
			case R.id.tv_signature:// 用户个性签名
				TextView sign = (TextView) view;
				String signStr = cursor.getString(cursor.getColumnIndex("signature"));
				if (StringUtils.isNotEmpty(signStr)) {
					sign.setText(signStr);
				} else {
					sign.setText(BlackListActivity.this.getString(R.string.empty_sign));
				}
				bound = true;
				break;
			}
			return bound;
		}

	}
}
