package com.fenberix.yaya.ui.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.ChatEventHandler;
import com.fenberix.yaya.service.MessageNotifier;
import com.fenberix.yaya.service.PushMessageHandler;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * IM tests (jobs 24-27, 46): a signed-in account of the local servers, logged in by the app's own
 * start-up path, with the parts YayaService starts for these jobs (ServiceEventManager for the
 * link, ChatEventHandler for private chat, PushMessageHandler for JSON pushes, MessageNotifier for
 * notifications). Other users are
 * accounts of the same server whose apps act through ImArea.
 */
public final class ImTestSupport implements AutoCloseable {

	public final LocalServers servers;
	public final ImArea im;
	public final Accounts.Account me;
	public final AppPreferences prefs;
	private ServiceEventManager link;
	private ChatEventHandler chat;
	private MessageNotifier notifier;
	private PushMessageHandler pushes;
	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	private ImTestSupport(LocalServers servers, Accounts.Account me) {
		this.servers = servers;
		this.im = servers.area(ImArea.class);
		this.me = me;
		this.prefs = new AppPreferences(RuntimeEnvironment.getApplication());
	}

	/** A new signed-in (not guest) account, not logged in yet. */
	public static ImTestSupport account() throws Exception {
		LocalServers servers = LocalServers.startOnce();
		Accounts.Account me = servers.accounts().create(false);
		me.verified = true;
		servers.accounts().save();
		return new ImTestSupport(servers, me);
	}

	/** A new account logged in. */
	public static ImTestSupport login() throws Exception {
		return account().start();
	}

	/** Logs the account in as the app does at start and waits until it is online. */
	public ImTestSupport start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		prefs.saveGuestAccount(me.id, me.password);
		notifier = new MessageNotifier(context);
		notifier.init();
		chat = new ChatEventHandler();
		chat.registerEvents();
		pushes = new PushMessageHandler();
		pushes.register();
		link = new ServiceEventManager(context);
		link.start();
		await("the app logs in", () -> Long.valueOf(me.id).equals(prefs.getFenberixId()) && im.isOnline(me.id)
				&& prefs.getUserInfo() != null);
		return this;
	}

	/** Another user of the server. */
	public Accounts.Account otherUser(String nickName) {
		Accounts.Account other = servers.accounts().create(false);
		other.nickName = nickName;
		servers.accounts().save();
		return other;
	}

	/** Starts a screen with an intent, as the app's startActivity would; it is closed with the session. */
	public <A extends Activity> A open(Class<A> type, Intent intent) {
		ActivityController<A> screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
		screens.add(0, screen);
		return screen.setup().get();
	}

	/** The next screen the activity started (its intent), or null. */
	public static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets the main looper and the app's threads run until the condition holds (30 s at most). */
	public void await(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out: " + what);
	}

	/** Closes the screens and the link; returns once the server has seen the account go offline. */
	@Override
	public void close() throws Exception {
		try {
			for (ActivityController<?> screen : screens) {
				screen.pause().stop().destroy();
			}
		} finally {
			if (link != null) {
				chat.unregisterEvents();
				pushes.unregister();
				EventBus.getDefault().unregister(notifier);
				link.stop();
				// the next test's link must not meet this one's closing connection
				await("the app is offline", () -> !im.isOnline(me.id));
			}
		}
	}
}
