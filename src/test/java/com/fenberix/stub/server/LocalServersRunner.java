package com.fenberix.stub.server;

import java.io.IOException;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Test runner for tests that need the app's servers: starts the local stand-in servers once per
 * JVM (LocalServers.startOnce) before Robolectric creates the Application, whose onCreate reads
 * the setting (yaya.tcp.host/port, yaya.http.base) the servers set. The servers live in the
 * normal class loader; the sandbox is told not to load com.fenberix.stub.server again, so a test
 * reaches the running servers through LocalServers.startOnce() (use the methods taking plain
 * types: accounts, presence, ports; the protocol classes differ between the two loaders).
 */
public class LocalServersRunner extends RobolectricTestRunner {

	public LocalServersRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		try {
			LocalServers.startOnce();
		} catch (IOException e) {
			throw new InitializationError(e);
		}
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.fenberix.stub.server").build();
	}
}
