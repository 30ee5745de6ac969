/*
 * Wraps one AddUserMoodsMessageNotify. The field stays null until the setter runs.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.model.AddUserMoodsMessageNotify;

public class AddUserMoodsMessageNotifyEvent {

	private AddUserMoodsMessageNotify addUserMoodsMessageNotify;

	public AddUserMoodsMessageNotify getAddUserMoodsMessageNotify() {
		return addUserMoodsMessageNotify;
	}

	public void setAddUserMoodsMessageNotify(AddUserMoodsMessageNotify addUserMoodsMessageNotify) {
		this.addUserMoodsMessageNotify = addUserMoodsMessageNotify;
	}

	@Override
	public String toString() {
		// String concatenation prints an unset field as "null" and otherwise uses the wrapped
		// value's own toString.
		return "AddUserMoodsMessageNotifyEvent [addUserMoodsMessageNotify=" + addUserMoodsMessageNotify + "]";
	}

}
