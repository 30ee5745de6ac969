package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Job 28: joining a group from the hot list follows the group's join rule. */
@RunWith(LocalServersRunner.class)
public class GroupJoinActivityTest {

	@Test
	public void aClosedGroupRefusesAndAnOpenOneLetsTheUserIn() throws Exception {
		GroupTestSupport app = GroupTestSupport.start().login();
		GroupArea groups = app.servers.area(GroupArea.class);
		Accounts.Account ada = app.otherUser("Ada");
		long open = groups.createGroup(ada.id, "Open");
		long closed = groups.createGroup(ada.id, "Closed");
		groups.setJoinRule(closed, GroupArea.JOIN_CLOSED);

		GroupJoinActivity refused = join(app, closed);
		app.await("the refusal is shown", () -> refused.getString(R.string.group_can_not_join).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, groups.roleOf(closed, app.me.id));
		refused.finish(); // back

		join(app, open);
		GroupDragActivity chat = app.host.waitForActivity(GroupDragActivity.class, 20000);
		assertEquals(open, chat.groupId.longValue());
		assertEquals(GroupArea.MEMBER, groups.roleOf(open, app.me.id));
	}

	private static GroupJoinActivity join(GroupTestSupport app, long groupId) {
		QueryGroupInfo info = new QueryGroupInfo();
		info.setGroupId(groupId);
		GroupJoinActivity screen = app.open(GroupJoinActivity.class, new Intent().putExtra("groupinfo", info));
		screen.findViewById(R.id.btn_join).performClick();
		return screen;
	}
}
