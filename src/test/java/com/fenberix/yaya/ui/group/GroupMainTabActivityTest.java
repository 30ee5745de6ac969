package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 28: My home -> group tab: the groups the user is in, from the group server. */
@RunWith(LocalServersRunner.class)
public class GroupMainTabActivityTest {

	@Test
	public void myGroupsTabListsTheGroupsTheUserIsIn() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.login()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account owner = app.otherUser("Ada");
			long mine = groups.createGroup(owner.id, "Owls " + app.me.id);
			groups.addMember(mine, app.me.id, GroupArea.MEMBER);
			groups.createGroup(owner.id, "Not mine " + app.me.id);

			GroupMainTabActivity screen = Robolectric.buildActivity(GroupMainTabActivity.class).setup().get();
			GroupListFragment myGroups = null;
			for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
				if ("user".equals(fragment.getArguments().getString("type"))) {
					myGroups = (GroupListFragment) fragment;
				}
			}
			final ListView list = (ListView) myGroups.listView.getRefreshableView();
			app.await("my groups are listed", () -> list.getAdapter().getCount() > 1);

			assertEquals(2, list.getAdapter().getCount()); // the refresh header and one group
			TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name);
			assertEquals("Owls " + app.me.id, name.getText().toString());
		}
	}
}
