package com.fenberix.yaya;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TabHost;

import com.fenberix.stub.server.CrashReports;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric runner that runs the app's screens as on a device: Robolectric's own shadows of
 * TabActivity, ActivityGroup, TabHost and its TabSpec only record tabs and never start their
 * activities (the main screen's four tabs are activities), so they are replaced by shadows that let
 * the real Android code run. Use it (or LocalServersRunner, which is one) for tests of screens.
 */
public class AppRunner extends RobolectricTestRunner {

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	/** Where the crash reporter posts when no local HTTP server is set: a closed loopback port. */
	static final String NO_SERVER = "http://127.0.0.1:1";

	/**
	 * Each test's Application is a new app process: the app's event bus (a library singleton the
	 * Application configures in onCreate) starts empty, as it would. The crash reporter the
	 * Application starts (Bugly) posts to the local HTTP server's /bugly (CrashReports), never to
	 * its vendor's host.
	 */
	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		ClassLoader loader = sandbox.getRobolectricClassLoader();
		Field bus = loader.loadClass("de.greenrobot.event.EventBus").getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
		loader.loadClass("com.tencent.bugly.crashreport.CrashReport").getMethod("setServerUrl", String.class)
				.invoke(null, crashReportUrl());
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}

	/** The crash reporter's URL: the local HTTP server's crash-report sink (or a closed port). */
	public static String crashReportUrl() {
		return System.getProperty("yaya.http.base", NO_SERVER) + CrashReports.PATH;
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.addInstrumentedClass(HeldResponder.RESPONDER_HANDLER).build();
	}

	@Override
	protected Class<?>[] getExtraShadows(FrameworkMethod method) {
		Class<?>[] extra = super.getExtraShadows(method);
		Class<?>[] all = new Class<?>[extra.length + 6];
		System.arraycopy(extra, 0, all, 0, extra.length);
		all[extra.length] = RealActivityGroup.class;
		all[extra.length + 1] = RealTabActivity.class;
		all[extra.length + 2] = RealTabHost.class;
		all[extra.length + 3] = RealTabSpec.class;
		all[extra.length + 4] = NoSdkSandbox.class;
		all[extra.length + 5] = HeldResponder.class;
		return all;
	}

	/**
	 * The HTTP library (android-async-http 1.4.4) posts an answer to the main looper through a
	 * handler that holds the response handler only weakly; the tests run that looper in steps, so
	 * a garbage collection in between lost answers. This one holds it as long as its messages wait.
	 */
	@Implements(className = HeldResponder.RESPONDER_HANDLER, isInAndroidSdk = false)
	public static class HeldResponder {
		static final String RESPONDER_HANDLER = "com.loopj.android.http.AsyncHttpResponseHandler$ResponderHandler";

		@RealObject
		private Handler real;

		@SuppressWarnings("unused")
		private AsyncHttpResponseHandler responder;

		@Implementation
		protected void __constructor__(AsyncHttpResponseHandler responder) {
			this.responder = responder;
			Shadow.invokeConstructor(real.getClass(), real, ClassParameter.from(AsyncHttpResponseHandler.class, responder));
		}
	}

	/** ActivityGroup as Android runs it. */
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	/** TabActivity as Android runs it. */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	/** TabHost as Android runs it. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	/**
	 * A device without SDK-sandbox activities: Android 15's ActivityThread.performLaunchActivity
	 * (which starts a tab's activity) asks whether the intent is one, through a package-manager
	 * call Robolectric doesn't serve.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/** TabHost.TabSpec as Android runs it. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
