package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ChatDbUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28: creating a group from the group tab. */
@RunWith(LocalServersRunner.class)
public class GroupCreateActivityTest {

	@Test
	public void createdGroupIsOwnedByTheUserAndStoredLocally() throws Exception {
		GroupTestSupport app = GroupTestSupport.start().login();
		GroupArea groups = app.servers.area(GroupArea.class);
		GroupCreateActivity screen = app.open(GroupCreateActivity.class, new Intent());
		type(screen, R.id.view_name, "Night Owls");
		type(screen, R.id.view_decription, "We hoot at night");
		screen.iconUrl = "files/owl.png"; // set by the photo upload (camera/album, crop, table_pic)
		screen.findViewById(R.id.titlebar_right_button).performClick();

		app.await("the screen closes", screen::isFinishing);
		assertEquals(screen.getString(R.string.group_create_success), ShadowToast.getTextOfLatestToast());
		List<Long> created = groups.groupsNamed("Night Owls");
		assertEquals(1, created.size());
		assertEquals(GroupArea.OWNER, groups.roleOf(created.get(0), app.me.id));
		// the group login after the create: the group server's properties fill group_table
		app.await("group_table holds the group", () -> "Night Owls".equals(ChatDbUtil.getGroupInfo(app.me.id, created.get(0)).getName()));
	}

	/** Opens the input dialog behind a row, types the text and confirms. */
	private static void type(GroupCreateActivity screen, int row, String text) {
		screen.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dt_input)).setText(text);
		dialog.findViewById(R.id.btn_conform).performClick();
	}
}
