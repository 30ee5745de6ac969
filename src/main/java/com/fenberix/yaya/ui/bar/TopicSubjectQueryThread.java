/*
 * Runs the hot-subject query for a prepared GetTopicSubjectReq. It uses the header view's context
 * and a TopicSubjectQueryCallback that routes the reply back to the view's handler.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;

/**
 *
 * @Title: TopicSubjectQueryThread.java
 * @Description: 热门帖子查询
 */
class TopicSubjectQueryThread extends Thread {

    final TopicSubjectHeadView headView;

    final GetTopicSubjectReq request;

    TopicSubjectQueryThread(final TopicSubjectHeadView view, final GetTopicSubjectReq req) {
        this.headView = view;
        this.request = req;
    }

    @Override
    public void run() {
        AsyncHttpClient.queryTopSubject(this.headView.getContext(), this.request, new TopicSubjectQueryCallback(this));
    }
}
