/*
 * Wraps a lookup of one host name as a Callable so it can run on an executor. call resolves the
 * name with InetAddress.getByName and returns the address as text.
 */
package com.fenberix.yaya.util;

import java.net.InetAddress;
import java.util.concurrent.Callable;

final class HostAddressTask implements Callable<String> {

	final String host;

	HostAddressTask(String host) {
		this.host = host;
	}

	/**
	 * @throws Exception
	 *             if unable to compute a result
	 */
	@Override
	public String call() throws Exception {
		return this.lookupHostAddress();
	}

	public String lookupHostAddress() throws Exception {
		InetAddress add = InetAddress.getByName(host);
		return add.getHostAddress();
	}

}
