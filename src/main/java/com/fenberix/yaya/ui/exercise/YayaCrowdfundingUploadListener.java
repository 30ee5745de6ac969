/*
 * Converts the result of the crowdfunding topic request into a message for the page's handler, so
 * the list updates on the handler's thread.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

/**
 * 获取众筹话题
 */
class YayaCrowdfundingUploadListener implements UploadResultListener{
    final YayaCrowdfundingActivityPage page;

    YayaCrowdfundingUploadListener(YayaCrowdfundingActivityPage page) {
        this.page = page;
    }

    @Override
    public void notify(int resultCode, String resultStr) {
        Log.d("YayaCrowdfundingActivityPage","GetTopicSubjectReq result:"+resultCode+",resultStr:"+resultStr);
        // Result code 1 or a null body becomes message 0, meaning failure. Otherwise message 1
        // carries the raw JSON for the handler to parse.
        if(resultCode==1||resultStr==null){
            Message msg = Message.obtain();
            msg.what = 0;
            page.handler.sendMessage(msg);
        }else{
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = resultStr;
            page.handler.sendMessage(msg);
        }
    }

}
