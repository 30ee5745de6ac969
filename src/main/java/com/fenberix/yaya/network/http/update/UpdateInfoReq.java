/*
 * Wraps the device and app details sent as the payload of an update-check request.
 */
package com.fenberix.yaya.network.http.update;

public class UpdateInfoReq {

	private UpdateDownInfo xUpdateInfo;

	public UpdateDownInfo getxUpdateInfo() {
		return xUpdateInfo;
	}

	public void setxUpdateInfo(UpdateDownInfo xUpdateInfo) {
		this.xUpdateInfo = xUpdateInfo;
	}

}
