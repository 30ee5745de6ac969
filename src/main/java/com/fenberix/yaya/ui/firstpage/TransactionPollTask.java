/*
 * Periodically refreshes dynamic info for the fragment's list. It snapshots each entry's
 * transaction id on fragment.handler, then passes that copy to queryDynamicInfo on refreshHandler.
 * Because it is a copy, later changes to dataList don't affect the query.
 */
package com.fenberix.yaya.ui.firstpage;

import java.util.ArrayList;
import java.util.List;

class TransactionPollTask implements Runnable {
    
    final LiveRecommendTabFragment fragment;
    
    TransactionPollTask(LiveRecommendTabFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // Collects the transaction id of every entry in dataList on the main thread, which changes
        // it. An empty list still triggers queryDynamicInfo with an empty argument.
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.dataList != null) {
                    final List tempList = new ArrayList();
                    for (int i = 0; i < fragment.dataList.size(); i++) {
                        tempList.add(fragment.dataList.get(i).getTransactionId());
                    }
                    fragment.refreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.queryDynamicInfo(tempList);
                        }
                    });
                }
            }
        });
        
        // While not paused, it reruns every 120000 ms (two minutes). When paused, it ends the
        // chain and only sets pendingAutoRefresh; the query queued above still runs once.
        if (!fragment.paused) {
            fragment.pendingAutoRefresh = false;
            fragment.refreshHandler.postDelayed(this, 120000L);
        } else {
            fragment.pendingAutoRefresh = true;
        }
    }
}
