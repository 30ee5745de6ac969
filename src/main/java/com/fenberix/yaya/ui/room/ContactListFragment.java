/*
 * Shows the current user's contacts in a list fed by a CursorLoader over the contacts provider,
 * and asks whether to invite a tapped contact. onCreateView builds a SimpleCursorAdapter with
 * ContactViewBinder and starts loader 0. onCreateLoader selects the user's rows outside the black
 * list group, online first, and the loader callbacks swap cursors into the adapter. The fragment
 * also subscribes to the EventBus for the point-to-point chat reply and toasts its result.
 */
package com.fenberix.yaya.ui.room;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 房间联系人列表
 *
 */
public class ContactListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks,AdapterView.OnItemClickListener{
	private SimpleCursorAdapter adapter;
	private ListView listView;
	/**
	 * Set in onCreateView before initLoader, which matters because onCreateLoader reads the user
	 * id from it.
	 */
	AppPreferences userSession;
	private final static String logTag = ContactListFragment.class.getSimpleName();
	
	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		updateCursor(loader, (Cursor)cursor);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering by method name subscribes methods whose names start with onImChatP2PResp,
		// such as onImChatP2PRespMainThread below, whose suffix makes the bus deliver on the main
		// thread; onDestroy pairs this with unregister.
		EventBus.getDefault().register(this,"onImChatP2PResp");
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		userSession = new AppPreferences(getActivity());
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.contact_fragment,null);
		listView = (ListView) rootView.findViewById(R.id.mListview);
		TextView empty = (TextView) rootView.findViewById(R.id.empty);
		listView.setEmptyView(empty);
		
		// The from and to arrays pair by index, iconurl to R.id.icon through online to
		// R.id.tv_state. Each from column must be in the loader's projection, or the adapter fails
		// when it looks the column up. The cursor starts null and arrives later through
		// swapCursor.
		adapter = new SimpleCursorAdapter(
				getActivity(),
				R.layout.contact_fragment_item,
				null,
				new String[]{"iconurl", "nickname", "sex", "userid", "level", "charm", "rich", "signature", "online"},
				new int[]{R.id.icon, R.id.nickname, R.id.iv_sex,R.id.userid,R.id.tv_group_level,R.id.iv_charm,R.id.iv_rich,R.id.tv_signature,R.id.tv_state},
				0);
		adapter.setViewBinder(new ContactViewBinder());
		listView.setAdapter(adapter);
		// initLoader reuses a loader with id 0 if the activity's LoaderManager already has one, or
		// else calls onCreateLoader.
		getActivity().getSupportLoaderManager().initLoader(0, null, this);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = (Cursor) listView.getItemAtPosition(position);
		
		int userId = cursor.getInt(cursor.getColumnIndex("userid"));
		String nickName = cursor.getString(cursor.getColumnIndex("nickname"));
		String iconUrl = cursor.getString(cursor.getColumnIndex("iconurl"));
		// The dialog gets a RoomInviteListener built from this fragment and the tapped row's
		// userId to act on its buttons.
		new DoubleButtonDialog(getActivity(), R.string.invite_room_dialog, R.string.cancel, R.string.confirm, new RoomInviteListener(this, userId)).show();
		
	}
	
	/**
	 * Returning true tells SimpleCursorAdapter the view is already bound; the false at the end,
	 * for any view id not listed, lets the adapter apply its default text or image binding.
	 */
	private class ContactViewBinder implements SimpleCursorAdapter.ViewBinder{
		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			switch (view.getId()) {
				case R.id.icon:
					ImageView iconImageView = (ImageView)view;
					ImageLoaderUtils.displayImage(cursor.getString(cursor.getColumnIndex("iconurl"))
							, iconImageView, DisplayOptions.headRoundedCircleOptions());
					return true;
				case R.id.iv_sex:
					ImageView sex = (ImageView) view;
					if (cursor.getInt(cursor.getColumnIndex("sex")) == 1) {
						sex.setImageResource(R.drawable.female_icon);
					} else {
						sex.setImageResource(R.drawable.male_icon);
					}

					return true;
				case R.id.userid:
					TextView userId = (TextView) view;
					userId.setText("(ID:" + cursor.getString(cursor.getColumnIndex("userid")) + ")");
					return true;
				case R.id.iv_charm: {
					ImageView charmIV = (ImageView) view;
					String charmUrl = cursor.getString(cursor.getColumnIndex("charm"));
					if (TextUtil.isNotBlank(charmUrl)) {
						ImageLoaderUtils.displayImage(charmUrl, charmIV, DisplayOptions.headRoundedCircleOptions());
						charmIV.setVisibility(View.VISIBLE);
					} else {
						charmIV.setVisibility(View.GONE);
					}
				}
					return true;
				case R.id.iv_rich:
					ImageView richIV = (ImageView) view;
					ImageLoaderUtils.displayImage(cursor.getString(cursor.getColumnIndex("rich")),
							richIV, DisplayOptions.walletIconOptions());
					return true;
				case R.id.tv_group_level:
					TextView levelTV = (TextView) view;
					String levelStr = cursor.getString(cursor.getColumnIndex("level"));
					// Level stays 0 when the string is not a number, and also when it is null,
					// since Integer.valueOf(null) throws NumberFormatException too.
					int level = 0;
					try {
						level = Integer.valueOf(levelStr);
					} catch (NumberFormatException e) {
					}
					// Example: "12" shows LV12 on the level 12 background, "abc" shows LVabc on
					// the level 0 background, and an empty or null value shows plain LV.
					if (CharSequenceUtil.isNotEmpty(levelStr)) {
						levelTV.setText("LV"+levelStr);
						GuildUtils.setLevelBackground(level, levelTV);
					}else{
						levelTV.setText("LV");
						GuildUtils.setLevelBackground(0,levelTV);
					}
					return true;
				case R.id.tv_signature:
					TextView tvSignature = (TextView) view;
					String sign = cursor.getString(cursor.getColumnIndex("signature"));
					if (StringUtils.isNotEmpty(sign)) {
						tvSignature.setText(sign);
					}else{
						tvSignature.setText(getString(R.string.empty_sign));
					}
					return true;
				case R.id.tv_state:
					TextView tvState = (TextView) view;
					int online = cursor.getInt(cursor.getColumnIndex("online"));
					if (online == 1) {
						tvState.setText("[" + getString(R.string.online) + "]");
					} else {
						tvState.setText("[" + getString(R.string.offline) + "]");
					}
					return true;
			}
			return false;
		}
	}
	
	/**
	 * Runs for each ImChatP2PResp posted on the bus. It toasts the server's message first, then a
	 * send failed or send success toast chosen by comparing the result code with CODE_SUCCESS.
	 */
	public void onImChatP2PRespMainThread(final ImChatP2PResp event) {
		Log.d(logTag, event.toString());
		ToastUtil.showToast(getActivity(),event.getResultMsg());
		if (!event.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			String uuid = event.getUuid();
			ToastUtil.showToast(getActivity(), getString(R.string.send_fail));
		}else{
			String type = event.getUnique();
			ToastUtil.showToast(getActivity(), getString(R.string.send_success));
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Rows must belong to the session's user id and lie outside the black list group; both
		// values are bound through the ? placeholders.
		String selection = "yunvaid=? and groups!=?";
		String[] selectionArgs = new String[]{String.valueOf(userSession.getFenberixId()), UiStrings.BLACK_LIST_TITLE};
		// The projection holds every column the adapter and binder read, plus the _id that
		// CursorAdapter needs. The order online DESC, userid ASC puts online contacts (1) first,
		// then sorts by id.
		return new CursorLoader(getActivity(), ContactsColumns.CONTENT_URI, new String[]{"_id", 
				"yunvaid", "userid", "nickname", "iconurl",
				"online", "sex", "level",
				"rich", "charm","signature"}
				, selection, selectionArgs, "online DESC, userid ASC");
	}

	public void updateCursor(Loader<Cursor> loader, Cursor cursor) {
		// swapCursor takes the new cursor without closing the old one, leaving closing to the
		// loader that owns it.
		adapter.swapCursor(cursor);
	}



	@Override
	public void onLoaderReset(Loader loader) {
		// Dropping the cursor when the loader resets keeps the adapter from reading data that is
		// going away.
		adapter.swapCursor(null);
	}

}
