/*
 * Callback passing the clicked view, a confirm flag and a leftString value.
 */
package com.fenberix.yaya.ui.callback;

import android.view.View;

public interface OnViewConfirmClickListener {
	public void onClick(View view,boolean isOk,String leftString);
}
