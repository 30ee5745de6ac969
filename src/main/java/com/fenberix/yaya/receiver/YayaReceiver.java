/*
 * Translates four broadcast actions into EventBus posts. The two heartbeat-check actions become
 * AppStartHeartbeatEvent and CheckTimeoutEvent, and package install and removal become a
 * PackageStateEvent carrying the package name; other actions are ignored.
 */
package com.fenberix.yaya.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenberix.yaya.eventbus.event.AppStartHeartbeatEvent;
import com.fenberix.yaya.eventbus.event.CheckTimeoutEvent;
import com.fenberix.yaya.eventbus.event.PackageStateEvent;
import com.fenberix.yaya.logic.model.AppStateEnum;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

public class YayaReceiver extends BroadcastReceiver{

	private String tag = "YayaReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("yaya.check.app.start.heartbeat")) {
			EventBus.getDefault().post(new AppStartHeartbeatEvent());
		} else if (intent.getAction().equals("yaya.check.timeout.heartbeat")) {
			EventBus.getDefault().post(new CheckTimeoutEvent());
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			//安装应用
			String packageName = intent.getDataString();
			// A package broadcast's data string has the form "package:com.example.app", so
			// skipping the 8-character "package:" prefix leaves "com.example.app".
			packageName = CharSequenceUtil.substringFrom(packageName, 8);
			EventBus.getDefault().post(new PackageStateEvent(AppStateEnum.INSTALL, packageName));
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
			//卸载应用
			String packageName = intent.getDataString();
			// Same prefix stripping as for installs, so the event carries the bare package name.
			packageName = CharSequenceUtil.substringFrom(packageName, 8);
			EventBus.getDefault().post(new PackageStateEvent(AppStateEnum.UNINSTALL, packageName));
		}
		
	}
}
