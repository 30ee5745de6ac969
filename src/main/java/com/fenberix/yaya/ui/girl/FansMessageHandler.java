/*
 * Handler for the fans screen that reacts only to message code 0.
 */
package com.fenberix.yaya.ui.girl;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 消息处理
 * 
 */
class FansMessageHandler extends Handler {
	final FansActivity fansActivity;

	FansMessageHandler(FansActivity activity) {
		fansActivity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Posted when no network is found: shows a toast, puts the error in the empty text and
			// ends the refresh spinner.
			case 0:
				ToastUtil.showToast(FansActivity.instance, R.string.network_error_promt);
				fansActivity.emptyText.setText(R.string.network_error_promt);
				fansActivity.fansList.onRefreshComplete();
				break;
		}
	}
}
