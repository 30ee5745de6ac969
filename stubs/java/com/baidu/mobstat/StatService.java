package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat), which no Maven registry
 * serves: records the calls in memory (the newest 1000) and sends nothing.
 */
public class StatService {

	private static final int MAX_RECORDS = 1000;
	private static final List<String> records = new ArrayList<String>();

	private StatService() {
	}

	public static void onResume(Context context) {
		record("resume " + name(context));
	}

	public static void onPause(Context context) {
		record("pause " + name(context));
	}

	public static void onEvent(Context context, String eventId, String label) {
		record("event " + eventId + " " + label);
	}

	/** The recorded calls, oldest first. */
	public static synchronized List<String> recordedCalls() {
		return new ArrayList<String>(records);
	}

	private static synchronized void record(String call) {
		if (records.size() >= MAX_RECORDS) {
			records.remove(0);
		}
		records.add(call);
	}

	private static String name(Context context) {
		return context == null ? "null" : context.getClass().getName();
	}
}
