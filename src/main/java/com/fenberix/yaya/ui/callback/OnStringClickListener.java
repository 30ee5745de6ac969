/*
 * Single-method callback that delivers one string value to the listener on click.
 */
package com.fenberix.yaya.ui.callback;

public interface OnStringClickListener {
	public void onClick(String arg);
}
