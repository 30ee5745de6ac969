/*
 * Searches the signed-in account's contacts for a substring of the user ID or nickname, and lists
 * the matches. onCreate connects the input field, the button and the list to listener objects.
 * searchFriends refills the shared friends list from the contacts provider and then tells the
 * adapter to redraw. SearchAdapter reads that same list by position, so any change to friends has
 * to be followed by notifyDataSetChanged on the thread that draws the list.
 */
package com.fenberix.yaya.ui.im;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友
 * 
 */
public class SearchFriendActivity extends BaseActivity {

	EditText searchEdit;
	private Button  searchButton;
	private ListView resultList;
	SearchAdapter adapter;
	/**
	 * Shared by two pieces of code: searchFriends replaces its contents and SearchAdapter renders
	 * it by position.
	 */
	List<FriendInfo2> friends = new ArrayList<FriendInfo2>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_friend_activity);
		searchEdit = (EditText)findViewById(R.id.et_sreach);
		searchButton = (Button)findViewById(R.id.btn_search);
		resultList = (ListView)findViewById(R.id.listView);
		resultList.setDivider(getResources().getDrawable(R.drawable.line_1));
		resultList.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		resultList.setOnItemClickListener(new SearchFriendItemClickListener(this));
		adapter = new SearchAdapter();
		resultList.setAdapter(adapter);
		searchButton.setOnClickListener(new SearchFriendBackListener(this));
		searchEdit.addTextChangedListener(new SearchFriendTextWatcher(this));

	}

	

	/**
	 * Runs a LIKE query on the contacts table, limited to the current account, that matches key
	 * anywhere in userid or nickname. For key "12", both a userid of 3120 and a nickname "a12b"
	 * match. Because key is inserted unescaped, any % or _ in it also acts as a wildcard. The
	 * query runs on the calling thread. An exception is printed and the loop stops, keeping the
	 * rows collected so far; the cursor is still closed and the adapter refreshed.
	 */
	final void searchFriends(String key) {
		Cursor c = null;
		try {
			c = this.getContentResolver().query(ContactsColumns.CONTENT_URI,
					new String[] { "yunvaid", "userid", "sex", "level", "nickname", "iconurl", "online" },
					"yunvaid=? AND (userid LIKE ? OR nickname LIKE ?)",
					new String[] { String.valueOf(userManager.getFenberixId()), "%" + key + "%", "%" + key + "%"}, null);
			// Runs only after the query returns, so a query that throws leaves the previous
			// results on screen.
			friends.clear();
			while (c.moveToNext()) {
				FriendInfo2 friend = new FriendInfo2();
				friend.setUserId(c.getLong(c.getColumnIndex("userid")));
				friend.setIconUrl(c.getString(c.getColumnIndex("iconurl")));
				friend.setLevel(c.getInt(c.getColumnIndex("level")));
				friend.setNickname(c.getString(c.getColumnIndex("nickname")));
				friend.setSex(c.getInt(c.getColumnIndex("sex")));
				friend.setOnline(c.getInt(c.getColumnIndex("online")));
				friends.add(friend);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(c!=null){
				c.close();
			}
		}

		// Runs after the finally block, so the list redraws even when the query failed or matched
		// nothing.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Holds a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView nicknameView;
		TextView userIdView;
		ImageView iconView;
		ImageView sexView;
		ImageView stateView;
		TextView levelView;
	}
	
	class SearchAdapter extends BaseAdapter {

		private SearchAdapter() {}

		@Override
		public int getCount() {
			return friends.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses convertView and its stored holder when the list offers a recycled row. Otherwise
		 * it inflates friends_list_item and attaches a new holder as the row's tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(SearchFriendActivity.this).inflate(R.layout.friends_list_item, null);
				holder = new ViewHolder();
				holder.nicknameView = (TextView)convertView.findViewById(R.id.nickname);
				holder.userIdView = (TextView)convertView.findViewById(R.id.userid);
				holder.iconView = (ImageView)convertView.findViewById(R.id.icon);
				holder.sexView = (ImageView)convertView.findViewById(R.id.sex);
				holder.stateView = (ImageView)convertView.findViewById(R.id.state);
				holder.levelView = (TextView)convertView.findViewById(R.id.iv_level);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			FriendInfo2 friend = friends.get(position);
			holder.nicknameView.setText(friend.getNickname());
			holder.userIdView.setText("ID:"+friend.getUserId());
			// Sex 1 shows the female icon; every other value, including 0, shows the male icon.
			if (friend.getSex() == 1) {
				holder.sexView.setImageResource(R.drawable.female_icon);
			} else {
				holder.sexView.setImageResource(R.drawable.male_icon);
			}

			// Only an online value of 1 shows the online icon; any other value is drawn as
			// offline.
			if (friend.getOnline() == 1) {
				holder.stateView.setImageResource(R.drawable.online);
			} else {
				holder.stateView.setImageResource(R.drawable.offline);
			}
			// A level of 5 is shown as "LV5".
			holder.levelView.setText("LV"+friend.getLevel());
			ImageLoaderUtils.displayImageWithOptions(friend.getIconUrl(), holder.iconView, DisplayOptions.headCornerOptions());
			return convertView;
		}
	}

	/**
	 * Row model that searchFriends fills from one cursor row. searchFriends sets every boxed field
	 * from getLong, getInt or getString, so the numeric comparisons in getView never unbox null
	 * for rows built there.
	 */
	public class FriendInfo2 {

		Long userId;

		Integer sex;

		Integer level;

		String nickname;

		String iconUrl;

		Integer online;

		public Long getUserId() {
			return userId;
		}

		public void setUserId(Long userId) {
			this.userId = userId;
		}

		public Integer getSex() {
			return sex;
		}

		public void setSex(Integer sex) {
			this.sex = sex;
		}

		public Integer getLevel() {
			return level;
		}

		public void setLevel(Integer level) {
			this.level = level;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public Integer getOnline() {
			return online;
		}

		public void setOnline(Integer online) {
			this.online = online;
		}
	}
}
