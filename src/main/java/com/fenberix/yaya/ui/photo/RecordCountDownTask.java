/*
 * Counts SpeechOrwriting's playSeconds down by one each second, shows it with a " mark, and
 * reposts itself on handler until it is removed from there.
 */
package com.fenberix.yaya.ui.photo;

class RecordCountDownTask implements Runnable {
	final SpeechOrwriting orwriting;

	RecordCountDownTask(SpeechOrwriting orwriting) {
		this.orwriting = orwriting;
	}

	@Override
	public void run() {
		orwriting.playSeconds--;
		orwriting.timeText.setText(orwriting.playSeconds + "\"");
		orwriting.handler.postDelayed(this, 1000);
	}
}
