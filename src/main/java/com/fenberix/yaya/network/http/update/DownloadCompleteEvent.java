/*
 * Event posted on EventBus after a download finishes, carrying the local file path and the force
 * value as text, e.g. "1" or "0".
 */
package com.fenberix.yaya.network.http.update;

public class DownloadCompleteEvent {
	private String filePath;
	private String force;
	

	
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getForce() {
		return force;
	}
	public void setForce(String force) {
		this.force = force;
	}

	

}
