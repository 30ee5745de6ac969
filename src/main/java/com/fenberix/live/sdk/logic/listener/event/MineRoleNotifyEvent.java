/*
 * Holds a boxed role byte that is null until it is set.
 */
package com.fenberix.live.sdk.logic.listener.event;

public class MineRoleNotifyEvent {
	
	private Byte role;

	public Byte getRole() {
		return role;
	}

	public void setRole(Byte role) {
		this.role = role;
	}
}
