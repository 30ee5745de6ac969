/*
 * Reads only the command number of a reply; CMD has no setter here and is 0 until the field is
 * filled.
 */
package com.fenberix.network.http.json;

/**
 * http json应答的外层，只取命令号，具体数据按命令号再解析
 */
public class HttpRespOBJ {

	private int CMD;

	public int getCMD() {
		return CMD;
	}

	@Override
	public String toString() {
		return "HttpRespOBJ [CMD=" + CMD + "]";
	}
}
