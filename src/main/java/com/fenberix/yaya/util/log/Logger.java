package com.fenberix.yaya.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one static logger. Every call takes (tag, msg) and goes to android.util.Log and, once a
 * log file is set, is appended to that file as well.
 * <p>
 * A message goes out when its priority (android.util.Log.VERBOSE .. ERROR) is at least the level;
 * with debug off only warnings and errors go out. Logging never throws.
 */
public class Logger {

	private static volatile boolean debug = true;
	private static volatile String appTag = "yaya";
	private static volatile String logFile = null;
	private static volatile int level = Log.VERBOSE;

	protected Logger() {
	}

	/** Turns debug output on or off; with it off only warnings and errors are logged. */
	public static void setDebug(boolean on) {
		debug = on;
	}

	/** The app tag: used by the one-argument log(msg) and written at the start of each file line. */
	public static void setTag(String tag) {
		appTag = tag;
	}

	/** Appends every logged line to this file (its folder is created); null stops file output. */
	public static void setLogFile(String path) {
		logFile = path;
	}

	/** Lowest priority logged, as android.util.Log.VERBOSE .. ERROR; 0 logs everything. */
	public static void setLevel(int minLevel) {
		level = minLevel;
	}

	public static void log(String msg) {
		write(Log.DEBUG, appTag, msg);
	}

	public static void log(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	public static void v(String tag, String msg) {
		write(Log.VERBOSE, tag, msg);
	}

	public static void verbose(String tag, String msg) {
		write(Log.VERBOSE, tag, msg);
	}

	public static void d(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	public static void debug(String tag, String msg) {
		write(Log.DEBUG, tag, msg);
	}

	public static void i(String tag, String msg) {
		write(Log.INFO, tag, msg);
	}

	public static void info(String tag, String msg) {
		write(Log.INFO, tag, msg);
	}

	public static void w(String tag, String msg) {
		write(Log.WARN, tag, msg);
	}

	public static void warn(String tag, String msg) {
		write(Log.WARN, tag, msg);
	}

	public static void e(String tag, String msg) {
		write(Log.ERROR, tag, msg);
	}

	public static void error(String tag, String msg) {
		write(Log.ERROR, tag, msg);
	}

	private static void write(int priority, String tag, String msg) {
		if (priority < level || (!debug && priority < Log.WARN)) {
			return;
		}
		String text = msg == null ? "null" : msg;
		try {
			Log.println(priority, tag == null ? appTag : tag, text);
		} catch (Throwable ignored) {
			// logging must never break the caller
		}
		String path = logFile;
		if (path != null) {
			appendToFile(path, priority, tag, text);
		}
	}

	private static synchronized void appendToFile(String path, int priority, String tag, String msg) {
		Writer out = null;
		try {
			File file = new File(path);
			File dir = file.getParentFile();
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
			out = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
			out.write(time + " " + "VVVDIWEA".charAt(priority) + "/" + appTag
					+ " " + tag + ": " + msg + "\n");
		} catch (Throwable ignored) {
			// logging must never break the caller
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Throwable ignored) {
				}
			}
		}
	}
}
