package com.fenberix.yaya.ui.group;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.GroupMessageService;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Group and red-packet tests: the app logged in at the local servers as a fresh account, with the
 * parts YayaService starts for these jobs (ServiceEventManager for the link, GroupMessageService
 * for group messages).
 */
public final class GroupTestSupport implements AutoCloseable {

	public final LocalServers servers;
	public final Accounts.Account me;
	public final AppPreferences prefs;
	private final ServiceEventManager link;
	private final GroupMessageService groupMessages;

	private GroupTestSupport(LocalServers servers, Accounts.Account me, AppPreferences prefs, ServiceEventManager link,
			GroupMessageService groupMessages) {
		this.servers = servers;
		this.me = me;
		this.prefs = prefs;
		this.link = link;
		this.groupMessages = groupMessages;
	}

	/** A new account, saved as the app's guest account, logged in by the app's own start-up path. */
	public static GroupTestSupport login() throws Exception {
		LocalServers servers = LocalServers.startOnce();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		Accounts.Account me = servers.accounts().create(true);
		AppPreferences prefs = new AppPreferences(context);
		prefs.saveGuestAccount(me.id, me.password);
		ServiceEventManager link = new ServiceEventManager(context);
		link.start2();
		GroupMessageService groupMessages = new GroupMessageService();
		groupMessages.register();
		GroupTestSupport session = new GroupTestSupport(servers, me, prefs, link, groupMessages);
		session.await("the app logs in", () -> Long.valueOf(me.id).equals(prefs.getFenberixId())
				&& servers.area(ImArea.class).isOnline(me.id) && prefs.getUserInfo() != null);
		return session;
	}

	/** Another account of the server (a second user of the app elsewhere). */
	public Accounts.Account otherUser(String nickName) {
		Accounts.Account other = servers.accounts().create(false);
		other.nickName = nickName;
		servers.accounts().save();
		return other;
	}

	/** Lets the main looper and the app's threads run until the condition holds (10 s at most). */
	public void await(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out: " + what);
	}

	@Override
	public void close() {
		groupMessages.unregister();
		link.stop();
	}
}
