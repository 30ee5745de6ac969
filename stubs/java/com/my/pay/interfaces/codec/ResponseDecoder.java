package com.my.pay.interfaces.codec;

/**
 * Stand-in for the pay SDK's response decoder (com.my.pay.interfaces.codec), which is not
 * available: the SDK's pay pages hand encoded results to the app and that encoding is not known
 * here. No decoder is written; decode refuses every payload, so a pay page's result is never taken
 * as a payment.
 */
public class ResponseDecoder {

	public static String decode(String encoded) throws Exception {
		throw new UnsupportedOperationException("pay SDK response decoding is not available");
	}
}
