package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.im.ImTestSupport;
import com.fenberix.yaya.ui.im.UserChatActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 24: the message centre lists a received chat with its unread count and opens the chat. */
@RunWith(LocalServersRunner.class)
public class MessageActivityTest {

	@Test
	public void receivedChatIsListedAndOpensTheChat() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			app.im.sendText(bob.id, app.me.id, "see you at 8");
			app.im.sendText(bob.id, app.me.id, "at the usual place");
			app.await("both arrived", () -> app.im.unreadCount(app.me.id) == 0);

			MessageActivity centre = app.open(MessageActivity.class, new Intent());
			final ListView list = (ListView) centre.findViewById(R.id.swipelist);
			app.await("Bob's chat is listed", () -> rowOf(list, "Bob ") > 0); // row 0: the secretary's header
			int position = rowOf(list, "Bob ");
			View row = list.getAdapter().getView(position, null, list);
			assertEquals("at the usual place", ((TextView) row.findViewById(R.id.message)).getText().toString());
			assertEquals("2", ((TextView) row.findViewById(R.id.tv_msg_count)).getText().toString());

			list.performItemClick(row, position, 0);
			Intent chat = ImTestSupport.started(centre);
			assertEquals(UserChatActivity2.class.getName(), chat.getComponent().getClassName());
			assertEquals(bob.id, chat.getLongExtra("USERID", 0));
		}
	}

	/** The list position of the row whose nickname starts so, or -1. */
	static int rowOf(ListView list, String nickname) {
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.nickname);
			if (name != null && name.getText().toString().startsWith(nickname)) {
				return i;
			}
		}
		return -1;
	}
}
