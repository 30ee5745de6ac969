/*
 * Handler that calls doExchange on IntegralMallForActivity when a message with what equal to 1 or
 * 31 arrives, and ignores every other code.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.os.Handler;
import android.os.Message;

class IntegralMallForHandler extends Handler{
	 
	final IntegralMallForActivity activity;
	
	
	IntegralMallForHandler(IntegralMallForActivity activity){
		this.activity = activity;
	}
	
	 @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.doExchange();
			break;

		case 31:
			
			activity.doExchange();

			break;
		}
	}
}
