/*
 * Wraps a command number and its request data; it has setters only, and toString shows OBJ through
 * OBJ's own toString.
 */
package com.fenberix.network.http.json;

/**
 * http json请求：CMD为命令号，OBJ为请求数据
 */
public class HttpReqOBJ {

	private int CMD;

	private Object OBJ;

	public void setCmd(int CMD) {
		this.CMD = CMD;
	}

	public void setObj(Object OBJ) {
		this.OBJ = OBJ;
	}

	@Override
	public String toString() {
		return "HttpReqOBJ [CMD=" + CMD + ", OBJ=" + OBJ + "]";
	}
}
