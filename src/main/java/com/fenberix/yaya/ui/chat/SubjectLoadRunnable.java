/*
 * Runnable calling activity.loadSubjects, posted from onCreate to run one second later.
 */
package com.fenberix.yaya.ui.chat;

class SubjectLoadRunnable implements Runnable {

	final ChatUserInfoActivity activity;

	SubjectLoadRunnable(ChatUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadSubjects();
	}

}
