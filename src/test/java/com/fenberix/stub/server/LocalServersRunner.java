package com.fenberix.stub.server;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Test runner for tests that need the app and its servers. Its constructor chooses free loopback
 * ports and sets the setting (yaya.tcp.host/port, yaya.http.base) once per JVM, so YayaApplication's
 * onCreate points the app at them; it also gives the servers a fresh accounts file of their own
 * (unless yaya.stub.accounts is set). After Robolectric has created the Application for a test, the
 * servers start inside the app's sandbox (LocalServers.startOnce, once per sandbox): a test reaches
 * them with LocalServers.running() and the same classes the app uses. With
 * {@code @LazyApplication(LAZY)} the test calls LocalServers.startOnce() itself after
 * RuntimeEnvironment.getApplication(). Keep Robolectric's default sandbox configuration (no
 * GraphicsMode/LooperMode/sdk changes): a second sandbox in the same JVM can't listen on the same ports.
 */
public class LocalServersRunner extends RobolectricTestRunner {

	public LocalServersRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		try {
			if (System.getProperty("yaya.stub.accounts") == null) {
				File accounts = File.createTempFile("stub-accounts", ".json");
				accounts.delete();
				accounts.deleteOnExit();
				System.setProperty("yaya.stub.accounts", accounts.getPath());
			}
			LocalServers.reserveSetting();
		} catch (IOException e) {
			throw new InitializationError(e);
		}
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		super.beforeTest(sandbox, method, bootstrappedMethod);
		ClassLoader loader = sandbox.getRobolectricClassLoader();
		Object application = loader.loadClass("org.robolectric.RuntimeEnvironment").getField("application").get(null);
		if (application != null) {
			loader.loadClass(LocalServers.class.getName()).getMethod("startOnce").invoke(null);
		}
	}
}
