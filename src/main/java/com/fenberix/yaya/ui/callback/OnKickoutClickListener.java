/*
 * Callback giving the kick-out dialog itself, its confirm flag and typed input.
 */
package com.fenberix.yaya.ui.callback;

import com.fenberix.live.sdk.lib.dialog.ChatListKickoutDialog;

public interface OnKickoutClickListener {
	public void onClick(ChatListKickoutDialog dialog,boolean isOk,String input);
}
