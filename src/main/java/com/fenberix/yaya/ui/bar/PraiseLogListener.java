/*
 * Result callback for a praise request that only logs the result code and the text. It posts
 * nothing to the detail screen's handler.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class PraiseLogListener implements UploadResultListener {
   final TopicSubjectDetail detail;

   PraiseLogListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void notify(int result, String resultStr) {
      Log.d("TopicSubjectDetil", "onPublishSubjectPraiseReqAsync result:" + result + ",resultStr:" + resultStr);
   }
}
