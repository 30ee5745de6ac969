/*
 * Holds a create-group reply: a result code, command code, typed payload, int user id and UUID,
 * with accessors and a toString that renders every field. The accessor names are camelCase while
 * the fields keep their upper-case names.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http创建群组响应
 */
public class NginxCreateGroupRespond {


    private int CODE;
    private int CMD;
    private NginxCreateCroupResp OBJ;
    private int USERID;
    private String UUID;



	@Override
	public String toString() {
		// String concatenation turns a null OBJ or UUID into the text null instead of throwing, so
		// an empty reply prints as, e.g., CODE=0, CMD=0, OBJ=null.
		return "NginxCreateGroupRespond{" +
				"CODE=" + CODE +
				", CMD=" + CMD +
				", OBJ=" + OBJ +
				", USERID=" + USERID +
				", UUID='" + UUID + '\'' +
				'}';
	}

	public int getCode() {
		return CODE;
	}

	public void setCode(int code) {
		this.CODE = code;
	}

	public int getCmd() {
		return CMD;
	}

	public void setCmd(int cmd) {
		this.CMD = cmd;
	}

	public NginxCreateCroupResp getObj() {
		return OBJ;
	}

	public void setObj(NginxCreateCroupResp obj) {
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

	public void setUUID(String UUID) {
		this.UUID = UUID;
	}
}
