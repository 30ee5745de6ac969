/*
 * Reposts itself on the fragment's handler every autoRefreshInterval (120000 ms by default) and
 * does nothing else.
 */
package com.fenberix.yaya.ui.firstpage;

class LiveRecommendTicker implements Runnable {
    final LiveRecommendFragment fragment;

    LiveRecommendTicker(LiveRecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.handler.postDelayed(this, fragment.autoRefreshInterval);
    }
}
