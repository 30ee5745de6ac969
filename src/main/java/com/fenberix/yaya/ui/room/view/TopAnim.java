/*
 * Keeps a linked-list queue of CodeDataEvent objects. init must create the list before add is
 * called; add appends each event at the tail.
 */
package com.fenberix.yaya.ui.room.view;

import com.fenberix.yaya.eventbus.event.CodeDataEvent;

import java.util.LinkedList;

public class TopAnim {

	private TopAnim instance;

	private LinkedList<CodeDataEvent> queues;
	
	private TopAnim() {
	}

	public TopAnim getInstance() {
		synchronized (this) {
			if (instance == null) {
				instance = new TopAnim();
			}
		}
		return instance;
	}
	
	public void init() {
		queues = new LinkedList<CodeDataEvent>();
	}
	
	
	
	public void add(CodeDataEvent event) {
		queues.add(event);
	}
	
}
