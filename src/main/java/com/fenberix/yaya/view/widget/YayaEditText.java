/*
 * A plain EditText subclass used as the app's input box; each constructor only forwards its
 * arguments to the matching EditText constructor.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 应用内使用的输入框
 */
public class YayaEditText extends EditText {

	public YayaEditText(Context context) {
		super(context);
	}

	public YayaEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YayaEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
