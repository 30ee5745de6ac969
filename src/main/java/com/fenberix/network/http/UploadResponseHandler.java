/*
 * Maps the async HTTP client's outcome onto UploadCallback: 0 with the body on success, -1 with an
 * empty string on failure.
 */
package com.fenberix.network.http;

import org.apache.http.Header;

final class UploadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	 /**
	  * Must be non-null, since both callbacks call it without a check.
	  */
	 final UploadCallback listener;
	 
	 UploadResponseHandler(UploadCallback callback) {
		 listener = callback;
	 }
	
	@Override
    public void onSuccess(int statusCode, String response) {
        super.onSuccess(statusCode, response);
        listener.notify(0, response);
    }
	// 请求失败时，以 -1 回调
	@Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        listener.notify(-1, "");
    }
}
