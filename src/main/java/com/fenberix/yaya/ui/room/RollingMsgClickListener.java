/*
 * Acts on a tap on a full-channel rolling marquee. Skip type "3" posts a UserIdEvent carrying the
 * skip target parsed as a user id. Every other skip type is handed, with its target, to
 * SkipHandler using the manager's context.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.live.sdk.lib.model.FullChannelRollingNotifyMsg;
import com.fenberix.yaya.eventbus.event.UserIdEvent;
import com.fenberix.yaya.util.SkipHandler;

import de.greenrobot.event.EventBus;

class RollingMsgClickListener implements View.OnClickListener {

	final RoomMarqueeManager manager;
	final FullChannelRollingNotifyMsg msg;

	RollingMsgClickListener(RoomMarqueeManager manager, FullChannelRollingNotifyMsg msg) {
		this.manager = manager;
		this.msg = msg;
	}

	@Override
	public void onClick(View view) {
		// A null skip type goes to SkipHandler. A target that is not numeric makes
		// parseLong throw NumberFormatException.
		if ("3".equals(msg.getSkipType())) {
			long userId = Long.parseLong(msg.getSkipTarget());
			UserIdEvent event = new UserIdEvent();
			event.setUserId(Long.valueOf(userId));
			EventBus.getDefault().post(event);
		} else {
			SkipHandler.handleSkip(manager.context, msg.getSkipType(), msg.getSkipTarget(), "", 0l, "");
		}
	}

}
