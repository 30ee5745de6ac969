/*
 * Reports phone call changes as TelephonyStateEvent posts. The outgoing-call broadcast maps
 * straight to OUTCALL, and any other broadcast is resolved by asking TelephonyManager for the
 * current call state.
 */
package com.fenberix.yaya.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.event.TelephonyStateEvent;
import com.fenberix.yaya.constant.CallState;

import de.greenrobot.event.EventBus;

/**
 * 电话广播监听接收器
 */
public class PhoneCallStateReceiver extends BroadcastReceiver {

	private final String tag = "FenberixReceiverImpl";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
			Logger.log(tag, "call out...");
			EventBus.getDefault().post(new TelephonyStateEvent(CallState.OUTCALL));
		} else {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Ringing maps to INCALL and idle maps to RINGOFF. The off-hook state, reached when a
			// call is answered, falls to the default branch and is only logged, so no event is
			// posted for it.
			switch (telManager.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING: {
				Logger.log(tag, "in call...");
				EventBus.getDefault().post(new TelephonyStateEvent(CallState.INCALL));
			}
				break;
			case TelephonyManager.CALL_STATE_IDLE: {
				Logger.log(tag, "call ringOff...");
				EventBus.getDefault().post(new TelephonyStateEvent(CallState.RINGOFF));
			}
				break;
			default:
				Logger.log(tag, "call state:" + telManager.getCallState());
			}

		}
	}

}
