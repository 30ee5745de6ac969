/*
 * Holds three boxed Long values, 1, 2 and 4, each a separate single bit.
 */
package com.fenberix.network.protocol.packet.chatroom.constant;

public class LongConstants {

	public static final Long modeOne = 0x01L;
	public static final Long modeTwo = 0x02L;
	public static final Long modeFour = 0x04L;
}
