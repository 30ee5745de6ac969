/*
 * Stand-in servers of the app on this machine: starts the local TCP server (TcpServer with its
 * areas) and the local HTTP server (HttpStubServer with its parts) on free loopback ports, and
 * sets the setting that points the app at them (system properties yaya.tcp.host, yaya.tcp.port,
 * yaya.http.base, read by ConfigManager.setEnvironment when the Application starts, so they must
 * be started before it). Run alone:
 *   java -cp target/classes:$(cat target/deps.cp) com.fenberix.stub.server.LocalServers
 * prints the ports and the -D settings and runs until Ctrl-C or a "stop" line on stdin.
 * Tests and the start launcher call LocalServers.startOnce() first.
 * Settings (system properties): yaya.stub.accounts, yaya.stub.files, yaya.stub.gifts,
 * yaya.stub.paypoints, yaya.stub.update.version/.file/.force/.remark, yaya.stub.welcome,
 * yaya.stub.verbose (log every request).
 */
package com.fenberix.stub.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class LocalServers {

	public static final String HOST = "127.0.0.1";

	private static LocalServers running;

	private final Accounts accounts;

	private final TcpServer tcp = new TcpServer();

	private final HttpStubServer http = new HttpStubServer();

	private final List<HttpStubServer.Part> parts = new ArrayList<HttpStubServer.Part>();

	private int tcpPort;

	private int httpPort;

	private LocalServers(Accounts accounts) {
		this.accounts = accounts;
	}

	/** The areas of the TCP server. A new area is added here. */
	private static List<Area> areas(Accounts accounts) {
		List<Area> areas = new ArrayList<Area>();
		areas.add(new UserArea(accounts));
		areas.add(new ImArea(accounts));
		return areas;
	}

	/** The parts of the HTTP server. A new part is added here. */
	private static List<HttpStubServer.Part> parts() throws IOException {
		List<HttpStubServer.Part> parts = new ArrayList<HttpStubServer.Part>();
		FileStore files = new FileStore(FileStore.defaultDir());
		parts.add(files);
		parts.add(new UpdateCheck(files));
		parts.add(new GiftCatalogue(GiftCatalogue.defaultFile()));
		parts.add(new Forum());
		parts.add(new SpeechDiscern());
		parts.add(new IAppPayOrders(IAppPayOrders.defaultFile()));
		return parts;
	}

	/**
	 * Starts both servers once per JVM (later calls return the running ones) and sets the setting.
	 */
	public static synchronized LocalServers startOnce() throws IOException {
		if (running == null) {
			LocalServers servers = new LocalServers(new Accounts(Accounts.defaultFile()));
			servers.start();
			running = servers;
		}
		return running;
	}

	private void start() throws IOException {
		for (Area area : areas(accounts)) {
			tcp.add(area);
		}
		for (HttpStubServer.Part part : parts()) {
			parts.add(http.add(part));
		}
		tcpPort = tcp.start(HOST);
		try {
			httpPort = http.start(HOST);
		} catch (IOException e) {
			tcp.stop();
			throw e;
		}
		System.setProperty("yaya.tcp.host", HOST);
		System.setProperty("yaya.tcp.port", String.valueOf(tcpPort));
		System.setProperty("yaya.http.base", http.base());
	}

	/** Stops both servers and clears the setting. */
	public static synchronized void stopRunning() {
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

	public static void main(String[] args) throws IOException {
		LocalServers servers = startOnce();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				stopRunning();
			}
		});
		System.out.println("TCP server:  " + HOST + ":" + servers.tcpPort());
		System.out.println("HTTP server: " + servers.http().base());
		System.out.println("Setting:     " + servers.settings());
		System.out.println("Type stop (or Ctrl-C) to stop.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if ("stop".equals(line.trim())) {
				stopRunning();
				System.exit(0);
			}
		}
		// stdin closed (run in the background): serve until the process is stopped
		while (true) {
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
