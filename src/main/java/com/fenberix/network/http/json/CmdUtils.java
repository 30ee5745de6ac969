/*
 * Numeric command codes pairing each request with its response; every response code is the request
 * code plus 1000.
 */
package com.fenberix.network.http.json;

public class CmdUtils {

	public final static int GET_ROOM_PEOPLE_REQ = 30001;
	public final static int GET_ROOM_PEOPLE_RESP = 31001;
	
	public final static int GET_POWER_LIST_CMD_REQ = 30008;
	public final static int GET_POWER_LIST_CMD_RESP = 31008;
	
	public final static int GET_ROLE_LIST_CMD_REQ = 30012;
	public final static int GET_ROLE_LIST_CMD_RESP = 31012;
}
