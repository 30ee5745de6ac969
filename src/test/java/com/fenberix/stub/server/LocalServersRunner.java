package com.fenberix.stub.server;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;

import com.fenberix.yaya.AppRunner;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Test runner for tests that need the app and its servers (an AppRunner: the screens run as on a
 * device). Its constructor makes the setting (yaya.tcp.host/port, yaya.http.base) point the app at
 * servers on loopback that choose free ports (LocalServers.reserveSetting), so YayaApplication's
 * onCreate points the app at them, and gives the servers an accounts file and a file store of their
 * own (unless yaya.stub.accounts/files are set). Before each test the HTTP server is listening (with
 * the crash-report sink AppRunner points the crash reporter at); after Robolectric has created the
 * Application, the other servers start inside the app's sandbox (LocalServers.startOnce, once per
 * sandbox), on ports they bind themselves, and set the setting to them: a test reaches them with
 * LocalServers.running(), using the same classes the app uses. With {@code @LazyApplication(LAZY)}
 * the test calls LocalServers.startOnce() itself after RuntimeEnvironment.getApplication(). Keep
 * Robolectric's default sandbox configuration (no GraphicsMode/LooperMode/sdk changes): a second
 * sandbox in the same JVM can't listen on the same ports.
 */
public class LocalServersRunner extends AppRunner {

	public LocalServersRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		try {
			if (System.getProperty("yaya.stub.accounts") == null) {
				File dir = Files.createTempDirectory("stub-server").toFile();
				dir.deleteOnExit();
				System.setProperty("yaya.stub.accounts", new File(dir, "accounts.json").getPath());
				System.setProperty("yaya.stub.files", new File(dir, "files").getPath());
			}
			LocalServers.reserveSetting();
		} catch (IOException e) {
			throw new InitializationError(e);
		}
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		ClassLoader loader = sandbox.getRobolectricClassLoader();
		loader.loadClass(LocalServers.class.getName()).getMethod("listenHttp").invoke(null);
		super.beforeTest(sandbox, method, bootstrappedMethod);
		Object application = loader.loadClass("org.robolectric.RuntimeEnvironment").getField("application").get(null);
		if (application != null) {
			loader.loadClass(LocalServers.class.getName()).getMethod("startOnce").invoke(null);
		}
	}
}
