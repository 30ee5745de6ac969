/*
 * URL helpers that take the host out of a URL, resolve a host to an IP address on a background
 * thread, and put new text in place of a URL's host.
 */
package com.fenberix.yaya.util;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetUtil {

	/**
	 * There is one worker thread, so submitted lookups run one at a time in submission order.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * 获取url中host
	 * 
	 * @param url
	 * @return
	 */
	public static String getHost(String url) {
		return URI.create(url).getHost();
	}

	/**
	 * 通过host获取ip
	 * 
	 * @param host
	 * @return
	 */
	public static Future<String> resolveHostAsync(String host) {
		Future<String> result = null;
		try {
			// If submit throws, the exception is swallowed and null is returned, so callers must
			// check for null before calling get.
			result = executor.submit(new HostAddressTask(host));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 替换url中host
	 * 
	 * @param oldAddress
	 * @param newerUrl
	 * @return
	 */
	public static String replaceHost(String oldAddress, String newerUrl) {
		URL oldUrl;
		try {
			oldUrl = new URL(oldAddress);
			oldAddress = CharSequenceUtil.replace(oldAddress, oldUrl.getHost(), newerUrl);
		} catch (MalformedURLException e) {
			// A malformed address is returned unchanged after its stack trace is printed.
			e.printStackTrace();
		}
		return oldAddress;
	}

}
