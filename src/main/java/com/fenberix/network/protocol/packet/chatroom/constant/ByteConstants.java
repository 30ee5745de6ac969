package com.fenberix.network.protocol.packet.chatroom.constant;

/**
 * Boxed Byte constants; both fields hold 0x01.
 */
public class ByteConstants {
	 public static final Byte byteOne = 0x01; 
	 public static final Byte byteTwo = 0x01; 
}
