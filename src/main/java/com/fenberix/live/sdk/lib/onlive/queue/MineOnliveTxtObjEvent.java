/*
 * Mutable holder that carries one OnLiveTxtObj; the field is null until set, and toString embeds
 * the wrapped object's own toString.
 */
package com.fenberix.live.sdk.lib.onlive.queue;

public class MineOnliveTxtObjEvent {
	private OnLiveTxtObj onLiveTxtObj;

	public OnLiveTxtObj getOnLiveTxtObj() {
		return onLiveTxtObj;
	}

	public void setOnLiveTxtObj(OnLiveTxtObj onLiveTxtObj) {
		this.onLiveTxtObj = onLiveTxtObj;
	}

	@Override
	public String toString() {
		return "MineOnliveTxtObj [onLiveTxtObj=" + onLiveTxtObj + "]";
	}
	
}
