/*
 * Callback reporting a selection as the source view plus an untyped argument.
 */
package com.fenberix.yaya.ui.callback;

import android.view.View;

public interface OnItemSelectListener {
	public void onSelect(View view, Object arg);
}
