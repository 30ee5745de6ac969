/*
 * Starts WalletActivity from IntegralMallForActivity when the toggle click reports pressed.
 * Unpressed callbacks are ignored.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.mywallet.WalletActivity;

class WalletOpenListener implements OnViewToggleClickListener{
	
	final IntegralMallForActivity activity;
	
	
	WalletOpenListener(IntegralMallForActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v, boolean isPress) {
	      if(isPress){
	    	  // A new explicit intent with no extras is built for each press.
	    	  Intent intent = new Intent(activity,WalletActivity.class);
		      activity.startActivity(intent);
	      }
	}

}
