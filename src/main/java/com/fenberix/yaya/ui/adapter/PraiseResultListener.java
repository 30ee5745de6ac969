/*
 * Receives the praise request's result and only logs its code and text; the row and model changes
 * made on tap stay as they are.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class PraiseResultListener
    implements UploadResultListener
{
    final GuildTopicListAdapter adapter;
    PraiseResultListener(GuildTopicListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void notify(int resultCode, String result)
    {
        Log.d("GuildTopicListAdapter", (new StringBuilder("PublishSubjectPraiseReq result:")).append(resultCode).append(",resultStr:").append(result).toString());
    }
}
