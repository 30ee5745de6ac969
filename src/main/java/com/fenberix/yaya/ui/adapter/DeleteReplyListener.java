/*
 * Reports the outcome of a reply-delete request back to ReplyListAdapter: notify logs the result,
 * then posts a Message to the adapter's handler whose what is the result code and whose obj is the
 * reply's position, boxed as an Integer.
 */
package com.fenberix.yaya.ui.adapter;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class DeleteReplyListener implements UploadResultListener{

	final ReplyListAdapter adapter;
	
	final int position;
	
	DeleteReplyListener(ReplyListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void notify(int result, String resultStr) {
		Log.d(adapter.tag, "upLoadDelReplyReq result:" + result + ",resultStr:" + resultStr);
		Message msg = Message.obtain();
		msg.what = result;
		msg.obj = position;
		adapter.handler.sendMessage(msg);
	}
}
