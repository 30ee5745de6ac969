/*
 * Stand-in server (local TCP server of the app's protocol): helpers for the signal classes. The
 * reply classes of the protocol are written for the client and mostly have no setters, and many
 * request classes have no getters, so the server reads and writes their fields by name. Also gives
 * the ids a request class carries and the "plus one" of a message code in the protocol's notation.
 */
package com.fenberix.stub.server;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

import java.lang.reflect.Field;

public final class Signals {

	private Signals() {
	}

	/**
	 * Sets fields by name: set(resp, "result", 0L, "fenberixId", 42L). Returns the target.
	 */
	public static <T> T set(T target, Object... namesAndValues) {
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			Field field = field(target.getClass(), (String) namesAndValues[i]);
			try {
				field.set(target, namesAndValues[i + 1]);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return target;
	}

	/**
	 * Reads a field by name (declared in the class or a superclass).
	 */
	@SuppressWarnings("unchecked")
	public static <V> V get(Object target, String name) {
		try {
			return (V) field(target.getClass(), name).get(target);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A numeric field as a long, 0 when absent. */
	public static long getLong(Object target, String name) {
		Number value = get(target, name);
		return value == null ? 0L : value.longValue();
	}

	private static boolean hasField(Class<?> type, String name) {
		try {
			field(type, name);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no field " + name);
	}

	/** The @TlvMsg of a signal class, or null for an ESB body class (@TlvVoMsg). */
	public static TlvMsg msg(Class<?> type) {
		return type.getAnnotation(TlvMsg.class);
	}

	/**
	 * The ESB module (e.g. 0x5000) and message code an ESB body class carries in its public int
	 * fields moduleId (some classes spell it moudleId or moduleKey, LoginRoomNotifyReq typeCode) and msgCode
	 * (subType there): {module, code}.
	 */
	public static int[] esbIds(Class<? extends TlvSignal> type) {
		try {
			TlvSignal instance = type.newInstance();
			String module = hasField(type, "moduleId") ? "moduleId" : hasField(type, "moudleId") ? "moudleId"
					: hasField(type, "moduleKey") ? "moduleKey" : "typeCode";
			String code = hasField(type, "msgCode") ? "msgCode" : "subType";
			return new int[] { ((Integer) get(instance, module)).intValue(),
					((Integer) get(instance, code)).intValue() };
		} catch (InstantiationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}

	/**
	 * The reply code of a request code. The codes are written as decimal-looking hex, and a reply
	 * is the request's code plus one in that notation: 0x745 -> 0x746, 0x299 -> 0x300,
	 * 0x05000000 -> 0x05000001. A code with a hex letter in it simply gets one added.
	 */
	public static int plusOne(int code) {
		String hex = Integer.toHexString(code);
		if (hex.matches("[0-9]+")) {
			return (int) Long.parseLong(Long.toString(Long.parseLong(hex) + 1), 16);
		}
		return code + 1;
	}
}
