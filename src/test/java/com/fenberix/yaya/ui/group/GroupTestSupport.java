package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fenberix.live.sdk.LiveService1;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * Group and red-packet tests: an account of the local server, saved on the device as its guest
 * account, so the app's own start (YayaService's background login) logs in as it. Make the
 * server-side state (groups, balances) between start() and login(). close() ends the app's link as
 * the end of its process would (YayaService.onDestroy would end the JVM), so the next test of the
 * class logs in afresh.
 */
public final class GroupTestSupport implements AutoCloseable {

	public final LocalServers servers = LocalServers.running();
	public final Accounts.Account me = servers.accounts().create(true);
	public AppHost host;

	private GroupTestSupport() {
		new AppPreferences(RuntimeEnvironment.getApplication()).saveGuestAccount(me.id, me.password);
	}

	public static GroupTestSupport start() {
		return new GroupTestSupport();
	}

	/** Starts the app's services as Android would and waits for its login as this account. */
	public GroupTestSupport login() throws Exception {
		host = AppHost.start();
		assertEquals(me.id, host.awaitLogin(90000));
		await("the account is online", () -> servers.area(ImArea.class).isOnline(me.id));
		return this;
	}

	@Override
	public void close() throws Exception {
		YayaService service = host == null ? null : host.service(YayaService.class);
		if (service != null) {
			Field link = YayaService.class.getDeclaredField("heartbeatManager");
			link.setAccessible(true);
			if (link.get(service) != null) {
				((ServiceEventManager) link.get(service)).stop();
			}
			LiveService1.getInstance().onDestroy();
		}
		ServiceEventManager.loginState = 0;
	}

	/** Another account of the server (a user of the app elsewhere). */
	public Accounts.Account otherUser(String nickName) {
		Accounts.Account other = servers.accounts().create(false);
		other.nickName = nickName;
		servers.accounts().save();
		return other;
	}

	/** Runs the app until the condition holds (30 s at most). */
	public void await(String what, Callable<Boolean> condition) throws Exception {
		host.waitFor(what, 30000, condition);
	}

	/** Brings up the screen an intent names, as the app's startActivity would; returns it. */
	public <A extends Activity> A open(Class<A> type, Intent intent) {
		host.deliver(intent.setClass(host.app(), type));
		return type.cast(host.top());
	}
}
