package com.fenberix.live.sdk;

import java.io.File;
import java.io.FilenameFilter;

class LiveService1$5 implements FilenameFilter {

	final LiveService1 service;

	LiveService1$5(LiveService1 liveservice1) {
		service = liveservice1;
	}

	@Override
	public boolean accept(File file, String name) {
		// Picks gift report files; this must match GIFT_REPORT_SUFFIX.
		return name.endsWith(".report");
	}
}
