package com.fenberix.stub.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.fenberix.yaya.AppRunner;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Runs the local server stand-ins alone (they run in the app's Robolectric sandbox, since the
 * protocol classes need the running YayaApplication), prints their ports and the -D settings that
 * point the app at them, and stops on a "stop" line on stdin, or after yaya.stub.runFor seconds.
 * Ports: free ones, or those of a setting given (-Dyaya.tcp.port=... -Dyaya.http.base=...).
 * Not one of the tests (its name is outside surefire's includes). Surefire keeps the test JVM's
 * stdin for itself, so under Maven it runs for yaya.stub.runFor seconds (or until Ctrl-C):
 *   mvn -q test -Dtest=LocalServersLauncher -Dyaya.stub.runFor=600
 * With stdin (type stop), after a build:
 *   java -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
 *     -cp target/test-classes:target/classes:$(cat target/deps.cp) org.junit.runner.JUnitCore \
 *     com.fenberix.stub.server.LocalServersLauncher
 */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocalServersLauncher {

	@Test
	public void serve() throws Exception {
		LocalServers.listenHttp();
		CrashReport.setServerUrl(AppRunner.crashReportUrl());
		RuntimeEnvironment.getApplication();
		LocalServers servers = LocalServers.startOnce();
		System.out.println("TCP server:  " + LocalServers.HOST + ":" + servers.tcpPort());
		System.out.println("HTTP server: " + servers.http().base());
		System.out.println("Setting:     " + servers.settings());
		System.out.println("The app against them: mvn -q test -Dtest=AppLauncher " + servers.settings());
		long runFor = Long.getLong("yaya.stub.runFor", 0L);
		long end = runFor > 0 ? System.currentTimeMillis() + runFor * 1000 : Long.MAX_VALUE;
		boolean stdin = System.getProperty("surefire.real.class.path") == null;
		System.out.println((stdin ? "Type stop to stop" : "Ctrl-C stops") + (runFor > 0 ? "; stops by itself after " + runFor + " s." : "."));
		BufferedReader in = stdin ? new BufferedReader(new InputStreamReader(System.in)) : null;
		try {
			while (System.currentTimeMillis() < end) {
				if (in != null && in.ready()) {
					String line = in.readLine();
					if (line == null || "stop".equals(line.trim())) {
						break;
					}
				} else {
					Thread.sleep(200);
				}
			}
		} finally {
			LocalServers.stopRunning();
			System.out.println("Servers stopped.");
		}
	}
}
