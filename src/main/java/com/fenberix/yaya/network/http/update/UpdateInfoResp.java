/*
 * Wraps the returned update-download details carried as the payload of an update-check response.
 */
package com.fenberix.yaya.network.http.update;

public class UpdateInfoResp {
	private UpdateDownReturnInfo xUpdateDown;

	public UpdateDownReturnInfo getxUpdateDown() {
		return xUpdateDown;
	}

	public void setxUpdateDown(UpdateDownReturnInfo xUpdateDown) {
		this.xUpdateDown = xUpdateDown;
	}
	
}
