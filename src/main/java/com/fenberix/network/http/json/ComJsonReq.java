/*
 * Wraps a command number and its request data; it has setters only, and toString shows OBJ through
 * OBJ's own toString.
 */
package com.fenberix.network.http.json;

/**
 * 通用json请求：CMD为命令号，OBJ为请求数据
 */
public class ComJsonReq {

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
		return "ComJsonReq [CMD=" + CMD + ", OBJ=" + OBJ + "]";
	}
}
