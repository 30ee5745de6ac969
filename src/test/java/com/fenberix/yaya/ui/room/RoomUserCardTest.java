/*
 * Robolectric test of a room manager acting from the online list, against the stub RoomArea. The
 * user is made a manager and Alice is put into the room on the server before the user enters.
 * openCard taps Alice's row and returns the user card once it shows her name. Each card action
 * opens a confirm dialog, which is spotted as a new latest dialog and confirmed. The server state
 * is then awaited, and finally the console's info button must open the host's card.
 */
package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.ChairInfoDialog;
import com.fenberix.yaya.util.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The room's online list and user card (job 19): a manager opens a user's card from the online
 * list and gags, then kicks, the user; the console's info button opens the host's card.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class RoomUserCardTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void aManagerGagsAndKicksAUserFromTheOnlineListsUserCardAndSeesTheHostsCard() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7104;
		final long alice = RoomApp.user("Alice");
		// Manager rights and Alice's presence are set on the server before the user enters, so the
		// room opens with both in place.
		rooms.addManager(roomId, me);
		rooms.goLive(roomId, RoomApp.user("Host Bob"));
		rooms.enter(roomId, alice, DeviceInfo.getAppId());
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		final ListView online = (ListView) room.findViewById(R.id.list);
		// Waits for the SDK's power lists to load and for Alice to appear in the online list.
		RoomApp.waitFor(() -> !FenberixLive1.powerLists.isEmpty() && RoomApp.shows(online, "Alice"));

		AppHost host = AppHost.touching();
		final Dialog card = openCard(online, "Alice");
		host.scrollToAndTap(card.getWindow(), card.findViewById(R.id.btn_shutup));
		// The gag button opens a confirm dialog; it is recognised as the latest dialog once that
		// differs from the card.
		RoomApp.waitFor(() -> ShadowDialog.getLatestDialog() != card);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		RoomApp.waitFor(() -> rooms.isGagged(roomId, alice));

		final Dialog again = openCard(online, "Alice");
		host.scrollToAndTap(again.getWindow(), again.findViewById(R.id.btn_kick));
		RoomApp.waitFor(() -> ShadowDialog.getLatestDialog() != again);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// A kick must mark Alice kicked on the server and also drop her row from the online list.
		RoomApp.waitFor(() -> rooms.isKicked(roomId, alice) && !RoomApp.shows(online, "Alice"));
		assertFalse(rooms.membersOf(roomId).contains(alice));

		host.scrollToAndTap(room, room.consoleView); // a tap on the video brings back the bars the user card hid
		// The info button is read from consoleView's private field by reflection.
		host.scrollToAndTap(room, (View) ReflectionHelpers.getField(room.consoleView, "infoButton"));
		RoomApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChairInfoDialog);
		final Dialog hostCard = ShadowDialog.getLatestDialog();
		// The card is checked both for showing and for the host's name in its name field.
		RoomApp.waitFor(() -> hostCard.isShowing() && RoomApp.shows(hostCard.findViewById(R.id.tv_userName), "Host Bob"));
	}

	/** Taps a user in the online list and waits for the user card to show the user's name. */
	private static Dialog openCard(ListView online, String name) throws Exception {
		// Adapter position i maps to child i minus the first visible position, because the list
		// holds views only for rows on screen; the loop clicks the first match only.
		for (int i = 0; i < online.getCount(); i++) {
			if (RoomApp.shows(online.getChildAt(i - online.getFirstVisiblePosition()), name)) {
				online.performItemClick(online.getChildAt(i - online.getFirstVisiblePosition()), i, online.getItemIdAtPosition(i));
				break;
			}
		}
		// The latest dialog is taken right after the click and is returned once its decor view
		// shows the name.
		final Dialog card = ShadowDialog.getLatestDialog();
		RoomApp.waitFor(() -> RoomApp.shows(card.getWindow().getDecorView(), name));
		return card;
	}
}
