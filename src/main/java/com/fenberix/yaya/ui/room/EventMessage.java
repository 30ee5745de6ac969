/*
 * A plain message pair for the EventBus: what is an int type code that stays -1 when unset, and
 * obj is any payload.
 */
package com.fenberix.yaya.ui.room;

public class EventMessage {
	/** 消息类型 */
	private int what = -1;
	/** 消息内容 */
	private Object obj;

	public EventMessage() {
		super();
	}

	public EventMessage(int what, Object obj) {
		super();
		this.obj = obj;
		this.what = what;
	}

	public int getWhat() {
		return what;
	}

	public void setWhat(int what) {
		this.what = what;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

}
