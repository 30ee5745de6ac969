package com.fenberix.network.protocol.packet.chatroom.constant;

/**
 * The mic list's boxed flag values: control mode on, and mic disabled.
 */
public class ByteConstants {
	 public static final Byte controlWheatOn = 0x01; 
	 public static final Byte disableWheatOn = 0x01; 
}
