/*
 * Shows the signed-in account's system messages, such as friend requests, group join requests and
 * group invites, and lets the user open, delete or act on each one. A CursorLoader queries the
 * system-message provider newest first and passes its cursor to a SimpleCursorAdapter. That
 * adapter's CursorViewBinder draws the icon, the texts and a state button for each row. The
 * swipe-menu delete and the three EventBus response handlers write to the provider, and the list
 * shows their changes only once the loader delivers a new cursor. EventBus registration follows
 * the lifecycle: it starts in onCreate, ends in onPause, is restored in onResume and is dropped
 * again in onDestroy.
 */
package com.fenberix.yaya.ui.im;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.provider.SystemMsgColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.group.GroupInviteActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenu;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuItem;
import com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuListView;

import de.greenrobot.event.EventBus;

/**
 * Serves as its own loader callbacks and its own item click and long-click listener.
 * LoaderCallbacks is used raw, so onLoadFinished must cast its data to Cursor.
 */
public class SystemMessageActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private SwipeMenuListView swipeListView;

	private SimpleCursorAdapter cursorAdapter;
	/**
	 * Public static handles: instance refers to this activity from onCreate until onDestroy.
	 * active is true from onCreate or onResume until onPause or onDestroy.
	 */
	public static SystemMessageActivity instance;
	public static boolean active = false;
	AppPreferences userAccount;
	ProgressDialog progressDialog;
	byte status = 1;

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		updateCursor(loader, (Cursor) data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_msg_list);
		instance = this;
		active = true;
		userAccount = new AppPreferences(this);
		// Each call subscribes the methods whose names start with the given prefix. The MainThread
		// suffix on the handlers below makes EventBus deliver them on the UI thread, where they
		// dismiss the dialog, show toasts and write to the provider.
		EventBus.getDefault().register(this,"onAddFriendsAffirmResp");
		EventBus.getDefault().register(this,"onGroupApplyAffirmResp");
		EventBus.getDefault().register(this,"onGroupInviteAffirmResp");
		initTitleBar();
		swipeListView = (SwipeMenuListView) findViewById(R.id.list);
		// Maps five cursor columns to five row views, with the state column feeding R.id.button.
		// CursorViewBinder does all of the actual binding.
		cursorAdapter = new SimpleCursorAdapter(this, R.layout.system_msg_list_item, null, new String[] { "iconurl", "nickname", "lastmsg",
				"greet", "state" }, new int[] { R.id.icon, R.id.nickname,R.id.tv_msg, R.id.greet, R.id.button }, 0);
		cursorAdapter.setViewBinder(new CursorViewBinder());
		swipeListView.setAdapter(cursorAdapter);
		swipeListView.setDivider(getResources().getDrawable(R.drawable.line_4));
		swipeListView.setDividerHeight(2);
		swipeListView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg));
		// step 1. create a MenuCreator
		swipeListView.setMenuCreator(new DeleteMenuCreator());
		// step 2. listener item click event
		swipeListView.setOnMenuItemClickListener(new SwipeItemClickListener());
		
		swipeListView.setOnItemClickListener(this);
		swipeListView.setOnItemLongClickListener(this);
		// Starts or reattaches loader 0. onCreateLoader builds its query, and onLoadFinished swaps
		// each result into the adapter.
		getSupportLoaderManager().initLoader(0, null, this);
		// Each response handler dismisses this dialog if it is showing.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.system_msg));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setLeftClickListener(new SystemMessageBackListener(this));
	}

	/**
	 * Builds each row's swipe menu with a single red, 90dp-wide delete item.
	 * SwipeItemClickListener treats any index as that delete.
	 */
	private class DeleteMenuCreator implements com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenuCreator {
		@Override
		public void create(com.fenberix.yaya.view.widget.SwipeMenu.SwipeMenu menu) {
			// create "delete" item
			SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
			// set item background
			deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
			// set item width
			deleteItem.setWidth(DensityUtil.dip2px(SystemMessageActivity.this, 90.0F));
			// set a icon
			deleteItem.setIcon(R.drawable.ic_delete);
			// add to menu
			menu.addMenuItem(deleteItem);
		}
	}

	/**
	 * Opens a follow-up screen chosen by the row's type and state. Types 11 and 44 open one only
	 * while state is 2 (unhandled); type 45 opens one in any state. Other types do nothing. For
	 * friend requests, the lastmsg column is passed on as the greeting.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor c = (Cursor) swipeListView.getItemAtPosition(position);
		Long userid = c.getLong(c.getColumnIndex("userid"));
		Long groupid = c.getLong(c.getColumnIndex("groupid"));
		String nickname = c.getString(c.getColumnIndex("nickname"));
		int state = c.getInt(c.getColumnIndex("state"));
		int type = c.getInt(c.getColumnIndex("type"));
		String greet = c.getString(c.getColumnIndex("lastmsg"));
		switch (type) {
		case 11:// 好友请求
			if (state == 2)// 如果好友请求没有被处理
			{
				Intent ii = new Intent(this, FriendRequestsActivity.class);
				ii.putExtra("USERID", userid);
				ii.putExtra("TYPE", "friend");
				ii.putExtra("GREET", greet);
				startActivity(ii);
			}
			break;

		case 44:// 群聊系统消息-验证消息
			if (state == 2)// 申请入群 等待验证
			{
				Intent ii = new Intent(this, FriendRequestsActivity.class);
				ii.putExtra("USERID", userid);
				ii.putExtra("TYPE", "apply_affirm_group");
				ii.putExtra("GROUPID", groupid);
				startActivity(ii);
			}
			break;
		case 45:// 群邀请
			Intent ii = new Intent(this, GroupInviteActivity.class);
			ii.putExtra("GROUPID", groupid);
			ii.putExtra("INVITENAME", nickname);
			ii.putExtra("INVITEID", userid);
			startActivity(ii);
			break;
		default:
			break;
		}

	}

	/**
	 * Returning true consumes the long press, so onItemClick is not also fired for it.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		swipeListView.smoothOpenMenu(position);
		return true;
	}

	/**
	 * Deletes the provider rows behind the swiped entry. When it is the only row in the adapter,
	 * the account's message-list row for user id 9999 is removed first. Friend requests (type 11)
	 * and type 61 are deleted by user and type. Types 44 to 47 delete every row of the account for
	 * that group, whatever its type or user, so two pending requests for group 8 both vanish when
	 * one is deleted.
	 */
	private class SwipeItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
		@Override
		public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
			Cursor c = (Cursor) swipeListView.getItemAtPosition(position);
			int type = c.getInt(c.getColumnIndex("type"));
			Long userId = c.getLong(c.getColumnIndex("userid"));
			Long groupId = c.getLong(c.getColumnIndex("groupid"));
			if (cursorAdapter.getCount() == 1) {
				getContentResolver().delete(MessageListColumns.CONTENT_URI,
						"yunvaid=? and userid=?", new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(9999) });
			}
			switch (type) {
			case 11:// 好友请求
				getContentResolver().delete(SystemMsgColumns.uri, "yunvaid=? and userid=? and type=?",
						new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(userId), String.valueOf(type) });
				break;
			case 44:// 群主审核入群请求
			case 45:// 群邀请
			case 46:
			case 47:
				// 根据group_id
				getContentResolver().delete(SystemMsgColumns.uri, "yunvaid=? and groupid=?",
						new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(groupId) });

				break;
			case 61:
				getContentResolver().delete(SystemMsgColumns.uri, "yunvaid=? and userid=? and type=?",
						new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(userId), String.valueOf(type) });
				break;
			default:
				break;
			}
			return false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each time the screen is left, resets the unread counter stored for this account, user
		// 9999 and type 15.
		ChatDbUtil.clearUnreadCount(userAccount.getFenberixId(), 9999L, 15);
		active = false;
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		active = true;
		// onCreate has already registered before the first onResume runs, so this check stops the
		// same handlers from being subscribed twice.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this,"onAddFriendsAffirmResp");
			EventBus.getDefault().register(this,"onGroupApplyAffirmResp");
			EventBus.getDefault().register(this,"onGroupInviteAffirmResp");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		instance = null;
		active = false;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader mCursorLoader = new CursorLoader(this, SystemMsgColumns.uri, new String[] { "_id", "yunvaid", "userid", "groupid",
				"guildid", "familyid", "troopid", "iconurl", "nickname",
				"lasttime", "greet", "type", "lastmsg", "state" }, "yunvaid =? ",
				new String[] { String.valueOf(userAccount.getFenberixId()) }, "lasttime desc");
		return mCursorLoader;
	}

	public void updateCursor(Loader<Cursor> loader, Cursor c) {
		// swapCursor does not close the previous cursor; the CursorLoader owns and closes the
		// cursors it delivers.
		cursorAdapter.swapCursor(c);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the adapter's reference before the loader closes its cursor, so the list never
		// reads a closed cursor.
		cursorAdapter.swapCursor(null);
	}

	/**
	 * SimpleCursorAdapter calls this for each mapped view of each row, with the cursor already
	 * positioned on that row. Returning true marks the view as fully bound here, so the adapter
	 * skips its default text or image binding.
	 */
	class CursorViewBinder implements SimpleCursorAdapter.ViewBinder {
		final SystemMessageActivity activity = SystemMessageActivity.this;

		private CursorViewBinder() {}

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			boolean flag = false;
			int type = cursor.getInt(cursor.getColumnIndex("type"));
			final Long userId = cursor.getLong(cursor.getColumnIndex("userid"));
			final Long groupId = cursor.getLong(cursor.getColumnIndex("groupid"));
			switch (view.getId()) {

			case R.id.icon: // 设置头像

				ImageView iconview = (ImageView) view;
				String iconUrl = cursor.getString(cursor.getColumnIndex("iconurl"));
				// Falls back to the bundled group icon whenever TextUtil.isNotBlank rejects the
				// url.
				if (TextUtil.isNotBlank(iconUrl)) {
					// 设置网络图片
					ImageLoaderUtils.displayImage(iconUrl, iconview,  DisplayOptions.headCornerOptions());
				} else {
					iconview.setImageResource(R.drawable.group_msg_icon);
				}
				flag = true;
				break;
			case R.id.nickname: // 设置昵称
				TextView name = (TextView) view;
				name.setText(cursor.getString(cursor.getColumnIndex("nickname")));
				flag = true;
				break;

			case R.id.tv_msg: // 设置最后一条消息记录
				TextView msgView1 = (TextView) view;
				String lastmsg = cursor.getString(cursor.getColumnIndex("lastmsg"));
				msgView1.setText(lastmsg);
				flag = true;
				break;
			case R.id.greet: // 设置打招呼

				TextView msgView = (TextView) view;
				if (type != 51) {
					msgView.setText(cursor.getString(cursor.getColumnIndex("greet")));
				} else {
					cursor.getString(cursor.getColumnIndex("greet"));
				}
				flag = true;
				break;

			case R.id.button:// 设置按钮状态
				Button btn = (Button) view;
				// Hidden first, so any state other than 1 to 4 ends with no visible button.
				btn.setVisibility(View.INVISIBLE);
				int state = cursor.getInt(cursor.getColumnIndex("state"));
				Long groupid = cursor.getLong(cursor.getColumnIndex("groupid"));
				Long guildid = cursor.getLong(cursor.getColumnIndex("guildid"));
				// State 2 (pending) gets a padded, enabled agree button. States 1, 3 and 4 show
				// disabled grey labels for agreed, rejected and blacklisted.
				switch (state) {
				case 2:// 未处理
					btn.setBackgroundResource(R.drawable.btn_game_join);
					btn.setTextColor(getResources().getColor(R.color.play_with));
					btn.setPadding(DensityUtil.dip2px(SystemMessageActivity.this, 10.0F), DensityUtil.dip2px(SystemMessageActivity.this, 5.0F), DensityUtil.dip2px(SystemMessageActivity.this, 10.0F),
							DensityUtil.dip2px(SystemMessageActivity.this, 5.0F));
					btn.setText(getString(R.string.agree));
					btn.setEnabled(true);
					btn.setVisibility(View.VISIBLE);
					break;
				case 1:// 已同意
					btn.setBackgroundColor(getResources().getColor(R.color.transparent));
					btn.setTextColor(getResources().getColor(R.color.gray));
					btn.setText(getString(R.string.already_agree));
					btn.setEnabled(false);
					btn.setVisibility(View.VISIBLE);
					break;
				case 3:// 已拒绝
					btn.setBackgroundColor(getResources().getColor(R.color.transparent));
					btn.setTextColor(getResources().getColor(R.color.gray));
					btn.setText(getString(R.string.rejected));
					btn.setEnabled(false);
					btn.setVisibility(View.VISIBLE);
					break;

				case 4:// 已列入黑名单
					btn.setBackgroundColor(getResources().getColor(R.color.transparent));
					btn.setTextColor(getResources().getColor(R.color.gray));
					btn.setText(getString(R.string.added_to_black_list));
					btn.setEnabled(false);
					btn.setVisibility(View.VISIBLE);
					break;
				default:
					btn.setText("");
					btn.setEnabled(false);
					btn.setVisibility(View.INVISIBLE);
					break;
				}
				// A new listener is attached on every bind with this row's type and ids, so a
				// recycled button does not keep the ids of the row it showed before.
				btn.setOnClickListener(new SystemMessageActionClickListener(this, type, userId, groupId, cursor));
				flag = true;
				break;
			default:
				break;
			}

			return flag;
		}

	}

	/**
	 * 好友请求确认结果返回
	 * 
	 * @param event
	 */
	public void onAddFriendsAffirmRespMainThread(ImChatAddFriendAffirmResp event) {
		
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (event != null) {
			// Affirm values 1 and 2 both count as accepted. Every type-11 row from that user is
			// set to state 1, and the user is added to contacts if missing. Any other value sets
			// those rows to state 3 (rejected).
			if (event.getAffirm() == 2 || event.getAffirm() == 1) {
				ToastUtil.showToast(SystemMessageActivity.this, getString(R.string.agree_someone_become_friend,event.getOpuserid()));
				ContentValues values = new ContentValues();
				values.put("state", 1);
				getContentResolver().update(SystemMsgColumns.uri, values, "yunvaid=? and userid=? and type=?",
						new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(event.getOpuserid()), String.valueOf(11) });
				
				
				// A missing contact is inserted as a placeholder, using the user id as nickname
				// and the default friends group, and then queryUserInfoReq is sent for that id.
				if(!ChatDbUtil.hasUserInfo(SystemMessageActivity.this, userAccount.getFenberixId(), event.getOpuserid())){
					ContentValues contentValues = new ContentValues();
					contentValues.put("yunvaid", userAccount.getFenberixId());
					contentValues.put("userid", event.getOpuserid());
					contentValues.put("nickname", event.getOpuserid());
					contentValues.put("groups", UiStrings.MY_FRIENDS_TITLE);
					getContentResolver().insert(ContactsColumns.CONTENT_URI, contentValues);
					YayaLogic.queryUserInfoReq(event.getOpuserid());
				}
				
				
				
			}else{
				ContentValues values = new ContentValues();
				values.put("state", 3);
				getContentResolver().update(SystemMsgColumns.uri, values, "yunvaid=? and userid=? and type=?",
						new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(event.getOpuserid()), String.valueOf(11) });
			}

		}
	}

	public void onGroupApplyAffirmRespMainThread(GroupApplyAffirmResp event) {
		Log.d("SystemMessageActivity", event.toString());
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// There are three outcomes. A non-success result code shows resultMsg. Success with an
		// empty error and an empty reason marks the type-44 row for that group and applicant as
		// agreed. Otherwise the reason or the error is shown as a toast and the row is left
		// unchanged.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, event.getResultMsg());
		} else if (CharSequenceUtil.isEmpty(event.getError())) {
			if (CharSequenceUtil.isEmpty(event.getReason())) {
				ContentValues values = new ContentValues();
				values.put("state", 1);
				getContentResolver().update(SystemMsgColumns.uri, values, "yunvaid=? and groupid =? and userid=? and type=?",
						new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(event.getgId()), String.valueOf(event.getApplyId()),
								String.valueOf(44) });
				ToastUtil.showToast(this, getString(R.string.confirm_group_invite_request));

			} else {
				ToastUtil.showToast(this, event.getReason());
			}

		} else {
			ToastUtil.showToast(this, event.getError());
		}
	}
	
	public void onGroupInviteAffirmRespMainThread(GroupInviteAffirmResp event) {
		Log.d("SystemMessageActivity", event.toString());
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Follows the same pattern as the group-apply handler. On success with no error, the
		// type-45 row from that inviter for that group moves to state 1.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, event.getResultMsg());
		} else if (CharSequenceUtil.isEmpty(event.getError())) {
			ContentValues values = new ContentValues();
			values.put("state", 1);
			getContentResolver().update(SystemMsgColumns.uri, values, "yunvaid=? and userid=? and groupid=? and type=?",
					new String[] { String.valueOf(userAccount.getFenberixId()), String.valueOf(event.getInviteId()), String.valueOf(event.getgId()),
							String.valueOf(45) });
			ToastUtil.showToast(this, TextUtil.getString2(R.string.join_group_success));
		} else {
			// The error number and the error text are joined with string concatenation into one
			// format argument, so number 7 with text "full" is shown as "7full".
			ToastUtil.showToast(this, TextUtil.getFormattedString(R.string.error_tip, new Object[] {(event.getErrorNo() + event.getError())}));
		}
	}

}
