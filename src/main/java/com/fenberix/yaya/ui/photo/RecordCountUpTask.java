/*
 * Counts SpeechOrwriting's voiceDuration up by one each second, shows it with a " mark, and
 * reposts itself on handler until it is removed from there.
 */
package com.fenberix.yaya.ui.photo;

class RecordCountUpTask implements Runnable {
	final SpeechOrwriting orwriting;

	RecordCountUpTask(SpeechOrwriting orwriting) {
		this.orwriting = orwriting;
	}

	@Override
	public void run() {
		orwriting.voiceDuration++;
		orwriting.timeText.setText(orwriting.voiceDuration + "\"");
		orwriting.handler.postDelayed(this, 1000);
	}
}
