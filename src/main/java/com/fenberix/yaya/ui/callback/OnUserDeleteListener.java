/*
 * Callback invoked with the UserBaseInfo whose delete control was clicked.
 */
package com.fenberix.yaya.ui.callback;

import com.fenberix.yaya.logic.model.UserBaseInfo;

public interface OnUserDeleteListener {
	public void onClickDelete(UserBaseInfo userBaseInfo);
}
