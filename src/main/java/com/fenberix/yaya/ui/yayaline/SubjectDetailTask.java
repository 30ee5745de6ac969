/*
 * Runnable that YayaLineTabFragment.loadSubjectById starts on a new thread; it sends the
 * single-subject request through AsyncHttpClient and hands the reply to a SubjectDetailCallback
 * bound to this task's fragment.
 */
package com.fenberix.yaya.ui.yayaline;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;

class SubjectDetailTask implements Runnable {

    final YayaLineTabFragment fragment;
    final GetSingleSubjectReq request;

    SubjectDetailTask(YayaLineTabFragment fragment, GetSingleSubjectReq request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void run() {
        AsyncHttpClient.querySubjectById(fragment.getActivity(), request, new SubjectDetailCallback(this));

    }

}
