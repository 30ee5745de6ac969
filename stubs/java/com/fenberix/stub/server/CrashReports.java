/*
 * Stand-in server (local HTTP hosts of the app): the crash-report collector that the crash
 * reporting library (Bugly) posts to, at /bugly. The test runner and the launchers point the
 * library there (CrashReport.setServerUrl) before the Application starts. It keeps every report
 * it receives (the request body, as the library sends it) and answers with an empty 200.
 */
package com.fenberix.stub.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CrashReports implements HttpStubServer.Part {

	/** The path the library is pointed at. */
	public static final String PATH = "/bugly";

	private final List<byte[]> received = new ArrayList<byte[]>();

	@Override
	public void register(HttpStubServer server) {
		server.routePrefix(PATH, new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				byte[] body = call.body();
				synchronized (received) {
					received.add(body);
				}
				call.send(200, "application/octet-stream", new byte[0]);
			}
		});
	}

	/** The reports received so far (request bodies), oldest first. */
	public List<byte[]> received() {
		synchronized (received) {
			return new ArrayList<byte[]>(received);
		}
	}
}
