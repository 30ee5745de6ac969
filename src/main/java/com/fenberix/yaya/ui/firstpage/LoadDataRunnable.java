/*
 * Delayed callback that loads the first page if the fragment's list is still empty.
 */
package com.fenberix.yaya.ui.firstpage;

class LoadDataRunnable implements Runnable {
	
	final LiveRecommendedFragment owner;
	
	LoadDataRunnable(LiveRecommendedFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void run() {
		owner.loadFirstPageIfEmpty();
	}
}
