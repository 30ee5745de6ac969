/*
 * Shows and hides the soft keyboard for an EditText through the system InputMethodManager; showing
 * also focuses the field, moves the cursor to the end of its text and sets the window's soft-input
 * mode to always visible.
 */
package com.fenberix.live.sdk.lib.utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入拟
 *输入框的弹出和消失业务逻辑
 *
 */
public class InputUtil {
   /**
    * 让输入框获取焦点并弹出输入法
    */
	public static void showSoftInput( EditText et  , Window win) {
		et.requestFocus();
	    String content = et.getText().toString();
	    if (content != null && content.length() > 0) {
	    	// Puts the cursor after the last character so that typing appends.
	    	et.setSelection(content.length());
	    } else {
	    	et.setSelection(0);
	    }
	    InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	    // toggleSoftInput flips the keyboard's current state rather than only showing it.
	    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	    
	    win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	
   /**
    * 隐藏输入法
    * @param et
    */
	public static void hideSoftInput(EditText et){
	       if (null != et) {  
	            InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
	            imm.hideSoftInputFromWindow(et.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);  
	        }   
	}
}
