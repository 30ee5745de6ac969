/*
 * Keeps a process-wide string map behind static get, put and remove calls; setCacheKey clears
 * every entry when CharSequenceUtil.equals finds the new key unequal to the stored one, so entries
 * never outlive a key change.
 */
package com.fenberix.yaya.cache;

import com.fenberix.yaya.util.CharSequenceUtil;

import java.util.concurrent.ConcurrentHashMap;

public class StringCache {

	private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();

	private static String cacheKey;

	public static String getValue(String key) {
		return cache.get(key);
	}

	public static void putValue(String key, String value) {
		cache.put(key, value);
	}

	public static void removeValue(String key) {
		cache.remove(key);
	}

	/** key变化时清空缓存 */
	public static void setCacheKey(String cky) {
		if (!CharSequenceUtil.equals(cky, cacheKey)) {
			cacheKey = cky;
			cache.clear();
		}
	}
}
