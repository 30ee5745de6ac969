/*
 * Maps an int type to a string code; 0x08 yields "18", while 0x04 and any unlisted type keep the
 * default "1".
 */
package com.fenberix.network.protocol.packet.chatroom.constant;

public class NetworkCodeMapper {

	/** 按类型值返回代码，未知类型返回 "1" */
	public static String toCode(int type){
		String code="1";
		switch (type) {
		case 0x04:
			code = "1";
			break;
		case 0x08:
			code = "18";
			break;
		// Case 0x06 falls through into 0x09, so both give "15".
		case 0x06:
		case 0x09:
			code = "15";
			break;
		default:
			break;
		}
		return code;
	}
}
