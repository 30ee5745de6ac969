/*
 * Runs on the fragment's refreshHandler thread and posts to the fragment's handler, which copies
 * the transaction id of every row in dataList and posts queryDynamicInfo back onto refreshHandler.
 * After posting, it reschedules itself one autoRefreshInterval later unless the fragment is
 * paused. When paused, it sets pendingAutoRefresh instead, and resumeAutoRefresh later reposts it.
 */
package com.fenberix.yaya.ui.firstpage;

import java.util.ArrayList;
import java.util.List;

class LiveRecommendAutoRefreshTask implements Runnable {
    final LiveRecommendFragment fragment;

    LiveRecommendAutoRefreshTask(LiveRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.dataList != null) {
                    // The ids are copied on the handler's thread, which also updates dataList. An
                    // empty list still sends a request with no ids.
                    final List<String> transactionIds = new ArrayList();

                    for (int i = 0; i < fragment.dataList.size(); i++) {
                        transactionIds.add(fragment.dataList.get(i).getTransactionId());
                    }
                    fragment.refreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.queryDynamicInfo(transactionIds);
                        }
                    });
                }
            }
        });

        // while paused, remember the missed run instead of rescheduling
        if (!fragment.paused) {
            fragment.pendingAutoRefresh = false;
            // Example: with the default interval of 120000 ms, this gives one run every two
            // minutes.
            fragment.refreshHandler.postDelayed(this, fragment.autoRefreshInterval);
        } else {
            fragment.pendingAutoRefresh = true;
        }
    }
}
