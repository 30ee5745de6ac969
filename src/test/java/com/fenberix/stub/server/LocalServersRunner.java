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
 * device). Its constructor chooses free loopback ports and sets the setting (yaya.tcp.host/port,
 * yaya.http.base) once per JVM, so YayaApplication's onCreate points the app at them, and gives the
 * servers an accounts file and a file store of their own (unless yaya.stub.accounts/files are set).
 * After Robolectric has created the Application for a test, the servers start inside the app's
 * sandbox (LocalServers.startOnce, once per sandbox): a test reaches them with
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
		super.beforeTest(sandbox, method, bootstrappedMethod);
		ClassLoader loader = sandbox.getRobolectricClassLoader();
		Object application = loader.loadClass("org.robolectric.RuntimeEnvironment").getField("application").get(null);
		if (application != null) {
			loader.loadClass(LocalServers.class.getName()).getMethod("startOnce").invoke(null);
		}
	}
}
