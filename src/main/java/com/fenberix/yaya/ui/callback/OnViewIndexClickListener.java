/*
 * Callback reporting which view was clicked together with an integer index.
 */
package com.fenberix.yaya.ui.callback;

import android.view.View;

public interface OnViewIndexClickListener {
	public void onClick(View view, int index);
}
