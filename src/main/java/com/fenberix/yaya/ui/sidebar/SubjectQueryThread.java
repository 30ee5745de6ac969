/*
 * Runs the user-subjects HTTP query on its own thread. SubjectQueryCallback receives the result
 * and posts it to the activity's handler as message 0 with the response text, or as message 1 when
 * the response is empty.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserSubjectsReq;

class SubjectQueryThread extends Thread {
    final PersonalDynamicActivity activity;
    final GetUserSubjectsReq request;
    SubjectQueryThread(PersonalDynamicActivity activity, GetUserSubjectsReq req) {
        super();
        this.activity = activity;
        this.request = req;
    }
    @Override
    public void run() {
        AsyncHttpClient.queryselfSubjectById(activity.getActivityContext(), request, new SubjectQueryCallback(this));
    }
}
