/*
 * Turns each connectivity broadcast into a NetworkStateEvent on the default EventBus. When the
 * active network is connected, it first stores "wifi" or "mobile" as the StringCache key and then
 * posts CONNECTED; otherwise it posts DISCONNECTED.
 */
package com.fenberix.yaya.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.cache.StringCache;
import com.fenberix.yaya.constant.ConnectionState;
import com.fenberix.yaya.eventbus.event.NetworkStateEvent;

import de.greenrobot.event.EventBus;

public class ConnectivityReceiver extends BroadcastReceiver {

	private final String tag = "ConnectivityReceiver";
	private final String wifiType = "wifi";
	private final String mobileType = "mobile";

	/**
	 * Holds the network read on the latest broadcast and is overwritten on every call.
	 */
	private NetworkInfo activeNetworkInfo;

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log(tag, "ConnectivityReceiver onReceive()...");
		Logger.log(tag, "action:" + intent.getAction());
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetworkInfo = manager.getActiveNetworkInfo();
		// No active network, as in airplane mode, gives null and counts as disconnected, and so
		// does a network that exists but is still connecting.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			Logger.log(tag, "Network available. Type:" + activeNetworkInfo.getTypeName() + ",state:" + activeNetworkInfo.getState());
			// Any type other than Wi-Fi, such as ethernet, takes the mobile key.
			if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				StringCache.setCacheKey(wifiType);
			}else{
				StringCache.setCacheKey(mobileType);
			}
			EventBus.getDefault().post(new NetworkStateEvent(ConnectionState.CONNECTED));
		}else {
			Logger.log(tag, "Network unavailable");
			EventBus.getDefault().post(new NetworkStateEvent(ConnectionState.DISCONNECTED));
		}
	}

}
