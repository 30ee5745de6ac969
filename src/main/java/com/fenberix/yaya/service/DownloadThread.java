/*
 * Runs the manager's static current download task on its own thread, passing in the manager, which
 * implements DownloadCallback.
 */
package com.fenberix.yaya.service;

class DownloadThread extends Thread {
	final DownloadHandler handler;

	DownloadThread(DownloadHandler handler) {
		this.handler = handler;
	}

	public void run() {
		if (GameDownloadManager.currentTask != null) {
			try {
				GameDownloadManager.currentTask.download(handler.manager);
			} catch (Exception ignored) {
			}
		}

	}
}
