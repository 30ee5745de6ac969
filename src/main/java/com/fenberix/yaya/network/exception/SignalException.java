/*
 * Checked exception with an optional detail message and no extra state.
 */
package com.fenberix.yaya.network.exception;

public class SignalException extends Exception {

	public SignalException() {
		super();
	}

	public SignalException(String detailMessage) {
		super(detailMessage);
	}
}
