/*
 * Robolectric tests that shrink a live room into its floating window and act on that window,
 * against the local stub servers that RoomApp starts and stops. Each test enters a live room, asks
 * it to open the float window, takes the recorded service intent and builds RoomFloatWindow from
 * it itself. The test then takes the window view the service added and taps its buttons. The
 * floatWindows field is shared with tearDown, which releases the controller before the servers
 * stop.
 */
package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.service.FloatWindowController;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The floating room window (job 21): the room shrinks into a StandOutWindow that keeps the user in
 * the room, and its close button brings the room screen back.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class RoomFloatWindowTest {

	/**
	 * Set by each test once the controller exists, so tearDown can release it; it stays null if a
	 * test fails before that.
	 */
	private FloatWindowController floatWindows;

	@After
	public void tearDown() {
		if (floatWindows != null) {
			floatWindows.release();
		}
		RoomApp.stop();
	}

	@Test
	public void theRoomShrinksIntoAFloatingWindowAndComesBack() throws Exception {
		final long me = RoomApp.start();
		final long roomId = 7302;
		final RoomArea rooms = RoomApp.rooms();
		rooms.goLive(roomId, RoomApp.user("Host Bob"));
		Context app = RuntimeEnvironment.getApplication();
		floatWindows = new FloatWindowController(app);
		// Listeners are registered before the room is entered and shrunk; both tests keep this
		// order.
		floatWindows.registerListeners();
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();

		room.openFloatWindow();
		// Robolectric only records a startService call, so the recorded intent is used to create
		// the service and run startCommand with flags 0 and start id 1.
		Intent show = next(false, RoomFloatWindow.class.getName());
		Robolectric.buildService(RoomFloatWindow.class, show).create().startCommand(0, 1);
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		// The float window is taken to be the last view added to the shadow window manager.
		View window = windows.getViews().get(windows.getViews().size() - 1);
		// The activity finishes, yet the user stays a member of the room on the server.
		assertTrue(room.isFinishing());
		assertTrue(rooms.membersOf(roomId).contains(me));

		window.findViewById(R.id.iv_window_close).performClick();
		// Closing the window starts LiveRoomActivity again; a missing roomId extra reads as 0 and
		// fails the check against 7302.
		Intent back = next(true, LiveRoomActivity.class.getName());
		assertEquals(roomId, back.getLongExtra("roomId", 0));
	}

	/** Shrunk to its icon, the window no longer hears the room's events (gift replies, red packets). */
	@Test
	public void theWindowShrunkToItsIconStopsListening() throws Exception {
		final long me = RoomApp.start();
		final long roomId = 7303;
		RoomApp.rooms().goLive(roomId, RoomApp.user("Host Bob"));
		Context app = RuntimeEnvironment.getApplication();
		floatWindows = new FloatWindowController(app);
		floatWindows.registerListeners();
		RoomApp.enter(roomId, me).get().openFloatWindow();
		RoomFloatWindow service = Robolectric.buildService(RoomFloatWindow.class, next(false, RoomFloatWindow.class.getName()))
				.create().startCommand(0, 1).get();
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));

		windows.getViews().get(windows.getViews().size() - 1).findViewById(R.id.iv_window_showIcon).performClick();
		// Tapping the icon button must leave the service unregistered from the default EventBus.
		assertFalse(EventBus.getDefault().isRegistered(service));
	}

	/** The next activity (or service) the app asked for of the named class. */
	private static Intent next(boolean activity, String name) {
		// Each getNext call removes the intent from the queue, so intents for other components are
		// consumed and lost while searching. The loop ends on null, when the queue is empty, and
		// then the method throws.
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (Intent intent = activity ? app.getNextStartedActivity() : app.getNextStartedService(); intent != null;
				intent = activity ? app.getNextStartedActivity() : app.getNextStartedService()) {
			// Intents with no explicit component never match.
			if (intent.getComponent() != null && name.equals(intent.getComponent().getClassName())) {
				return intent;
			}
		}
		throw new AssertionError(name + " was not started");
	}
}
