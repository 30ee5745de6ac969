/*
 * Reposts itself on fragment.handler every fragment.autoRefreshInterval and does nothing else each
 * time it runs.
 */
package com.fenberix.yaya.ui.firstpage;

class AutoScrollTask implements Runnable {
    
    final LiveRecommendTabFragment fragment;
    
    AutoScrollTask(LiveRecommendTabFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        fragment.handler.postDelayed(this, fragment.autoRefreshInterval);
    }
}
