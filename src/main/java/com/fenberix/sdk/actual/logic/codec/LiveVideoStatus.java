package com.fenberix.sdk.actual.logic.codec;

/**
 * Video state event: status true once the renderer has drawn its first frame. Posted on the
 * org.greenrobot EventBus by the room's renderer.
 */
public class LiveVideoStatus {
	private boolean status;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
