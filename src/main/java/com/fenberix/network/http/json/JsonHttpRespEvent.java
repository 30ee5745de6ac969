/*
 * Result of one json http request: command number, reply data, boxed result code and message. msg
 * has a setter but no getter, so it is seen only through toString.
 */
package com.fenberix.network.http.json;

/**
 * http json请求的结果事件：成功时obj为应答的json串
 */
public class JsonHttpRespEvent {

	private int cmd; // 应答命令号

	private Object obj; // 应答数据

	private Long result; // 结果码

	private String msg; // 结果信息

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "JsonHttpRespEvent [cmd=" + cmd + ", obj=" + obj + ", result=" + result + ", msg=" + msg + "]";
	}
}
