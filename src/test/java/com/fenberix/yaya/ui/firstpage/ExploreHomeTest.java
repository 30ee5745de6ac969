package com.fenberix.yaya.ui.firstpage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(LocalServersRunner.class)
public class ExploreHomeTest {
	@After
	public void tearDown() {
		OnlineApp.logout();
	}

	@Test
	public void explore() throws Exception {
		long id = OnlineApp.login();
		System.out.println("logged in as " + id);
		MainTabLiveRoomActivity a = Robolectric.buildActivity(MainTabLiveRoomActivity.class).setup().get();
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			Thread.sleep(50);
		}
		System.out.println("EXPLORE tree\n" + AppHost.tree(a));
	}
}
