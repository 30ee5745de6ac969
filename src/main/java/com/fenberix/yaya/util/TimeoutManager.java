/*
 * Tracks TLV requests awaiting an answer. trackSignal stamps a signal with a new header and stores
 * it under its uuid with a deadline 5000 ms ahead, removeTimeout drops it, and getTimeoutEvents
 * exposes the stored entries. While requests are pending, one delayed broadcast at a time is
 * requested through AlarmUtil. onHeartbeatFired clears the armed flag and requests another only if
 * requests remain.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.TimeoutEvent2;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.receiver.YayaReceiver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * tlv请求超时检测使用的util
 */
public class TimeoutManager {

	/**
	 * Keyed by request uuid, so a second trackSignal with the same uuid replaces the earlier
	 * event.
	 */
	private static ConcurrentHashMap<String, TimeoutEvent2> timeoutEvents = new ConcurrentHashMap<String, TimeoutEvent2>();
	private static AtomicBoolean heartbeatScheduled = new AtomicBoolean(false);
	/**
	 * scheduleHeartbeat reads this counter to decide whether an alarm is needed. trackSignal
	 * raises it, and removeTimeout lowers it only for uuids still in the map.
	 */
	private static AtomicInteger pendingCount = new AtomicInteger(0);
	private static String TAG = "TimeoutUtil2";
	
	/**
	 * 当发送时间出现异常的处理
	 * 
	 * @param uuid
	 * @param signal
	 */
	public static void onSendTimeout(String uuid, TlvSignal signal) {
		// The timeout code and its message are set before tracking, so the stored event already
		// carries the failure result.
		signal.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
		signal.setResultMsg(AppConstants.getErrorMessage(AppConstants.CODE_DATA_TIMEOUT));
		signal.setUuid(uuid);
		trackSignal(uuid, signal, true);
	}

	/**
	 * 把未完成的tlv请求添加到超时检测列表中，并启动定时检测。
	 * 
	 * @param uuid
	 * @param signal
	 * @param isRefuse
	 */
	public static void trackSignal(String uuid, TlvSignal signal, boolean isRefuse) {
		signal.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(signal),
				TlvUtil.getMsgCode(signal)));
		// The deadline is System.currentTimeMillis plus 5000 ms, while the header time comes from
		// TimeProvider.
		timeoutEvents.put(uuid, new TimeoutEvent2(uuid, System.currentTimeMillis() + 5000L,
				signal));
		pendingCount.incrementAndGet();
		scheduleHeartbeat();
	}

	/**
	 * 移除发送broken的tlv
	 * 
	 * @param uuid
	 */
	public static void removeTimeout(String uuid) {
		// Checking first keeps the counter from dropping for uuids never tracked or already
		// removed.
		if (timeoutEvents.containsKey(uuid)) {
			pendingCount.decrementAndGet();
		}
		timeoutEvents.remove(uuid);
	}

	public static Set<Map.Entry<String, TimeoutEvent2>> getTimeoutEvents() {
		// This is the map's live entry-set view, not a copy, and removals made through it do not
		// change pendingCount.
		return timeoutEvents.entrySet();
	}

	private synchronized static void scheduleHeartbeat() {
		// The flag keeps at most one 20000 ms broadcast outstanding through this method, and
		// nothing is scheduled when no requests are pending.
		if (pendingCount.get() > 0 && !heartbeatScheduled.get()) {
			synchronized (heartbeatScheduled) {
				heartbeatScheduled.compareAndSet(false, true);
			}
			AlarmUtil.scheduleBroadcast(YayaApplication.getContext(), YayaReceiver.class, "yaya.check.timeout.heartbeat",
					20000L);
		}
	}

	public synchronized static void onHeartbeatFired() {
		synchronized (heartbeatScheduled) {
			// Clearing the flag first lets scheduleHeartbeat request the next broadcast. If the
			// flag stayed set, no further one would be scheduled.
			heartbeatScheduled.set(false);
		}
		scheduleHeartbeat();
	}
}
