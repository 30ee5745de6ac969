/*
 * Response holder mirroring the request shape plus a UUID string; unlike the request, its user id
 * is a primitive int, so it reads 0 rather than null when unset.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http响应参数
 */
public class JsonRespond {

	private int CMD;
	private Object OBJ;
	private int USERID;
	private String UUID;
	
	public int getCmd() {
		return CMD;
	}

	public void setCmd(int cmd) {
		this.CMD = cmd;
	}

	public Object getObj() {
		return OBJ;
	}

	public void setObj(Object obj) {
		this.OBJ = obj;
	}

	public int getUserId() {
		return USERID;
	}

	public void setUserId(int userId) {
		this.USERID = userId;
	}

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

}
