package com.my.pay.interfaces.http.protocol;

import android.content.Context;

/**
 * Carries the Context used for initialisation.
 */
public class InitEvent {


	private Context context;
	/**
	 * @return the context
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * @param context the context to set
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public String toString() {
		return "InitEvent [context=" + context + "]";
	}
	
	
}
