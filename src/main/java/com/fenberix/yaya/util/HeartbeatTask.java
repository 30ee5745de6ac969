/*
 * Does one heartbeat beat on the heartbeat thread: it schedules the next run 2000 ms ahead, sleeps
 * for any extra delay that is set, then posts a new `HeartBeatAvReq` on the default EventBus.
 */
package com.fenberix.yaya.util;

import android.os.SystemClock;

import com.fenberix.network.protocol.packet.avtran.HeartBeatAvReq;

import de.greenrobot.event.EventBus;

final class HeartbeatTask implements Runnable {
    @Override
    public void run() {
        if (null != HeartbeatManager.heartbeatHandler) {
            // Rescheduling before the sleep measures the interval from the start of this run, so a
            // sleep of up to 2000 ms delays this beat's post without shifting the next run.
            HeartbeatManager.heartbeatHandler.postDelayed(
                    HeartbeatManager.heartbeatRunnable, 2000);

            if (HeartbeatManager.heartbeatSleepMillis > 0) {
                SystemClock.sleep(HeartbeatManager.heartbeatSleepMillis);
            }

            HeartBeatAvReq req = new HeartBeatAvReq();
            EventBus.getDefault().post(req);
        }
    }
}
