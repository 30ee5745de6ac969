/*
 * Callback for the praise request sent by SubjectListAdapter.sendPraise; its notify body is empty,
 * so the result is not used.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.network.http.UploadResultListener;

class PraiseUploadListener implements UploadResultListener {
    SubjectListAdapter adapter;
    PraiseUploadListener(SubjectListAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void notify(int status, String text) {
    }
}
