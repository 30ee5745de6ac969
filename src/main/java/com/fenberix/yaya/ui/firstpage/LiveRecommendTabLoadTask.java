/*
 * Posted two seconds after view creation, it reloads page 0 and the banners if the list is still
 * empty.
 */
package com.fenberix.yaya.ui.firstpage;

class LiveRecommendTabLoadTask implements Runnable {
    final LiveRecommendTabFragment fragment;

    LiveRecommendTabLoadTask(LiveRecommendTabFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.reloadIfEmpty();
    }
}
