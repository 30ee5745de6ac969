/*
 * Re-requests dynamic info for the listed shows every 120000 ms. From the fragment's background
 * handler it hops to the main handler to copy each show's transaction ID, then posts the request
 * back to the background handler.
 */
package com.fenberix.yaya.ui.firstpage;

import java.util.ArrayList;
import java.util.List;

class AutoRefreshTask implements Runnable {
	final LiveRecommendedFragment owner;
	
	AutoRefreshTask(LiveRecommendedFragment o) {
		owner = o;
	}

	 @Override
	 public void run() { 
		 // showList is read on the main thread, which changes it.
		 owner.handler.post(new Runnable() {
			 @Override
			 public void run() {
				 if (owner.showList != null) {
					 final List<String> idList = new ArrayList<String>();
					 for (int i = 0;i < owner.showList.size();i++) {
						 idList.add(owner.showList.get(i).getTransactionId());
					 }
					 owner.autoRefreshHandler.post(new Runnable() {
						 @Override
						 public void run() {
							 owner.requestShowDynamicInfo(idList);
						 }
					 });
				 }
			 }
		 });
		 // While paused it stops rescheduling and sets refreshPending, which resumeAutoRefresh
		 // uses to post it again.
		 if (!owner.paused) {
	              owner.refreshPending = false;
					owner.autoRefreshHandler.postDelayed(this, 120000);
				} else {
					owner.refreshPending = true;
				}
		}
}
