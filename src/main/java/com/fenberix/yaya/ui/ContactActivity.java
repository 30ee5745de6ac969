/*
 * Sets up the contacts screen: a title bar whose back button finishes the activity, click handlers
 * for the search field and the add-friend button, and a ContactListFragment placed in the list
 * container.
 */
package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.im.ContactListFragment;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 联系人: the account's contacts (blacklist left out), with buttons to search the contacts and to
 * add a friend.
 */
public class ContactActivity extends BaseActivity implements MyTitlebarView.TitlebarLeftClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_activity);

		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.friend));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(this);

		findViewById(R.id.tv_search).setOnClickListener(new ContactSearchClickListener(this));
		findViewById(R.id.btn_add_friend).setOnClickListener(new ContactAddClickListener(this));

		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment, and adding again would stack a second list.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_contact_list, new ContactListFragment()).commit();
		}
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}
}
