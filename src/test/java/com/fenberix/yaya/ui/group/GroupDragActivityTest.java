package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.GroupMessageItem;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 28: group chat: a member's message reaches the screen, and the user's own goes to the group. */
@RunWith(LocalServersRunner.class)
public class GroupDragActivityTest {

	@Test
	public void groupChatShowsMembersMessagesAndSendsTheUsers() throws Exception {
		GroupTestSupport app = GroupTestSupport.start();
		GroupArea groups = app.servers.area(GroupArea.class);
		Accounts.Account ada = app.otherUser("Ada");
		long group = groups.createGroup(ada.id, "Owls");
		groups.addMember(group, app.me.id, GroupArea.MEMBER);
		app.login();
		GroupDragActivity screen = app.open(GroupDragActivity.class, new Intent().putExtra(GroupDragActivity.groupIdKey, group));

		groups.say(group, ada.id, "hello from Ada", null);
		app.await("Ada's message is shown", () -> find(screen, "hello from Ada") != null);
		assertEquals("Ada", find(screen, "hello from Ada").getName());

		screen.messageEdit.setText("hi all");
		screen.findViewById(R.id.btn_send_message).performClick();
		app.await("the group got the message", () -> groups.messageTexts(group).contains("hi all"));
		app.await("the message shows as sent", () -> find(screen, "hi all").getSend_state() == 1);
		assertTrue(screen.messageEdit.getText().toString().isEmpty());
	}

	private static GroupMessageItem find(GroupDragActivity screen, String text) {
		for (GroupMessageItem item : screen.messageItems) {
			if (text.equals(item.getText())) {
				return item;
			}
		}
		return null;
	}
}
