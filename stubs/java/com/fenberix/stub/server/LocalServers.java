/*
 * Stand-in servers of the app on this machine: starts the local TCP server (TcpServer with its
 * areas) and the local HTTP server (HttpStubServer with its parts) on loopback, on the ports the
 * setting names (system properties yaya.tcp.host, yaya.tcp.port, yaya.http.base, read by
 * ConfigManager.setEnvironment when the Application starts). The servers use the app's protocol
 * classes, whose constants need the running YayaApplication, so they run inside the app's
 * Robolectric sandbox, after the Application is created: reserveSetting() first marks the setting
 * "free ports" (before the Application is created), listenHttp() starts the HTTP server (it needs
 * no app class; its crash-report sink CrashReports is there before the Application starts) and
 * startOnce() then starts the rest (once per class loader, i.e. per sandbox). Each server binds a
 * free port itself and sets the setting to it (the app reads the setting when it connects), so no
 * other process can take a port in between. Tests get all three from LocalServersRunner; the start
 * (AppLauncher) and the servers alone (LocalServersLauncher) call them themselves.
 * Settings (system properties): yaya.stub.accounts, yaya.stub.files, yaya.stub.gifts,
 * yaya.stub.paypoints, yaya.stub.update.version/.file/.force/.remark, yaya.stub.welcome,
 * yaya.stub.verbose (log every request).
 */
package com.fenberix.stub.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class LocalServers {

	public static final String HOST = "127.0.0.1";

	/** Set by reserveSetting: the ports of the setting are chosen by the servers when they start. */
	private static final String FREE_PORTS = "yaya.stub.freePorts";

	private static LocalServers running;

	/** The HTTP server started by listenHttp before the others, and its crash-report sink. */
	private static HttpStubServer listening;

	private static CrashReports crashReports;

	private final Accounts accounts;

	private final TcpServer tcp = new TcpServer();

	private final HttpStubServer http;

	private final List<HttpStubServer.Part> parts = new ArrayList<HttpStubServer.Part>();

	private int tcpPort;

	private int httpPort;

	private LocalServers(Accounts accounts, HttpStubServer http) {
		this.accounts = accounts;
		this.http = http;
	}

	/** The areas of the TCP server. A new area is added here. */
	private static List<Area> areas(Accounts accounts) throws IOException {
		List<Area> areas = new ArrayList<Area>();
		areas.add(new UserArea(accounts));
		areas.add(new AccountArea(accounts));
		areas.add(new ImArea(accounts));
		areas.add(new MoneyArea(accounts));
		areas.add(new ProfileArea(accounts));
		areas.add(new GroupArea(accounts));
		areas.add(new RedPacketArea(accounts));
		areas.add(new AlbumArea(accounts));
		areas.add(new GirlArea(accounts));
		areas.add(new ActivityArea(accounts));
		areas.add(new FeedbackArea(accounts));
		areas.add(new RoomArea(accounts));
		areas.add(new LineArea());
		areas.add(new HomeArea(accounts));
		return areas;
	}

	/** The parts of the HTTP server. A new part is added here. */
	private static List<HttpStubServer.Part> parts() throws IOException {
		List<HttpStubServer.Part> parts = new ArrayList<HttpStubServer.Part>();
		FileStore files = new FileStore(FileStore.defaultDir());
		parts.add(files);
		parts.add(new UpdateCheck(files));
		parts.add(new GiftCatalogue(GiftCatalogue.defaultFile()));
		parts.add(new RoomArea.Roles(RoomArea.defaultFile()));
		parts.add(new Forum());
		parts.add(new SpeechDiscern());
		parts.add(new WeixinOAuth());
		parts.add(new IAppPayOrders(IAppPayOrders.defaultFile()));
		return parts;
	}

	/**
	 * Makes the setting point the app at servers on this host whose ports they choose themselves
	 * when they start (listenHttp, startOnce), unless a setting is made already (yaya.tcp.port set).
	 * Call before the Application is created (its ConfigManager takes the setting then).
	 */
	public static synchronized void reserveSetting() {
		if (System.getProperty("yaya.tcp.port") != null) {
			return;
		}
		System.setProperty(FREE_PORTS, "true");
		System.setProperty("yaya.tcp.host", HOST);
		System.setProperty("yaya.tcp.port", "0");
		System.setProperty("yaya.http.base", "http://" + HOST + ":0");
	}

	/**
	 * Starts the HTTP server now, with its crash-report sink (CrashReports) only, unless it runs:
	 * on the port of the setting when it names this host, else on a free port, and sets the setting
	 * to it. Needs no app class, so it may run before the Application exists; startOnce() adds the
	 * other parts. Returns the server's base (scheme://host:port).
	 */
	public static synchronized String listenHttp() throws IOException {
		if (running != null) {
			return running.http.base();
		}
		if (listening == null) {
			HttpStubServer http = new HttpStubServer();
			CrashReports sink = http.add(new CrashReports());
			http.start(HOST, settingPort(null, System.getProperty("yaya.http.base")));
			listening = http;
			crashReports = sink;
			System.setProperty("yaya.http.base", http.base());
		}
		return listening.base();
	}

	/**
	 * Starts both servers once (later calls return the running ones): on the ports of the setting
	 * when it names this host, else on free ports, and then sets the setting to them.
	 */
	public static synchronized LocalServers startOnce() throws IOException {
		if (running == null) {
			listenHttp();
			LocalServers servers = new LocalServers(new Accounts(Accounts.defaultFile()), listening);
			servers.parts.add(crashReports);
			listening = null;
			crashReports = null;
			servers.start(settingPort(System.getProperty("yaya.tcp.host"), System.getProperty("yaya.tcp.port")));
			running = servers;
		}
		return running;
	}

	/** The running servers, or null. */
	public static synchronized LocalServers running() {
		return running;
	}

	/** The port a setting names on this host (a port, or http://HOST:port), else 0. */
	private static int settingPort(String host, String value) {
		String prefix = "http://" + HOST + ":";
		if (value == null || Boolean.getBoolean(FREE_PORTS) || (host != null && !HOST.equals(host))) {
			return 0;
		}
		if (host == null) {
			if (!value.startsWith(prefix)) {
				return 0;
			}
			value = value.substring(prefix.length());
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void start(int tcpAt) throws IOException {
		for (Area area : areas(accounts)) {
			tcp.add(area);
			if (area instanceof HttpStubServer.Part) {
				parts.add(http.add((HttpStubServer.Part) area));
			}
		}
		for (HttpStubServer.Part part : parts()) {
			parts.add(http.add(part));
		}
		part(Forum.class).connect(tcp);
		part(Forum.class).setFollowees(userId -> new HashSet<Long>(tcp.area(ImArea.class).followeesOf(userId)));
		try {
			tcpPort = tcp.start(HOST, tcpAt);
		} catch (IOException e) {
			http.stop();
			throw e;
		}
		httpPort = http.port();
		System.setProperty("yaya.tcp.host", HOST);
		System.setProperty("yaya.tcp.port", String.valueOf(tcpPort));
		System.setProperty("yaya.http.base", http.base());
	}

	/** Stops both servers and clears the setting. */
	public static synchronized void stopRunning() {
		if (listening != null) {
			listening.stop();
			listening = null;
			crashReports = null;
		}
		if (running != null) {
			running.tcp.stop();
			running.http.stop();
			running = null;
			System.clearProperty("yaya.tcp.host");
			System.clearProperty("yaya.tcp.port");
			System.clearProperty("yaya.http.base");
		}
	}

	public TcpServer tcp() {
		return tcp;
	}

	public HttpStubServer http() {
		return http;
	}

	public Accounts accounts() {
		return accounts;
	}

	/** The TCP area of a class (UserArea, ImArea, ...). */
	public <A extends Area> A area(Class<A> type) {
		return tcp.area(type);
	}

	/** The HTTP part of a class (FileStore, Forum, ...). */
	public <P extends HttpStubServer.Part> P part(Class<P> type) {
		for (HttpStubServer.Part part : parts) {
			if (type.isInstance(part)) {
				return type.cast(part);
			}
		}
		return null;
	}

	public int tcpPort() {
		return tcpPort;
	}

	public int httpPort() {
		return httpPort;
	}

	/** The -D settings that point the app at these servers. */
	public String settings() {
		return "-Dyaya.tcp.host=" + HOST + " -Dyaya.tcp.port=" + tcpPort + " -Dyaya.http.base=" + http.base();
	}
}
