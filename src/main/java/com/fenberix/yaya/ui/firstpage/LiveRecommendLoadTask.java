/*
 * Posted two seconds after view creation, it reloads page 0 if the list is still empty.
 */
package com.fenberix.yaya.ui.firstpage;

class LiveRecommendLoadTask implements Runnable {
    final LiveRecommendFragment fragment;

    LiveRecommendLoadTask(LiveRecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.reloadIfEmpty();
    }
}
