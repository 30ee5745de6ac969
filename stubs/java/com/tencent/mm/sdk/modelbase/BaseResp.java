package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no Maven registry serves: WeChat's
 * answer to a request, carried back in an Intent's extras.
 */
public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_COMM = -1;
		int ERR_USER_CANCEL = -2;
		int ERR_SENT_FAILED = -3;
		int ERR_AUTH_DENIED = -4;
		int ERR_UNSUPPORT = -5;
	}

	public int errCode;
	public String errStr;
	public String transaction;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		bundle.putInt("wxapi.resp.type", getType());
		bundle.putInt("wxapi.resp.errcode", errCode);
		bundle.putString("wxapi.resp.errstr", errStr);
		bundle.putString("wxapi.resp.transaction", transaction);
	}

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt("wxapi.resp.errcode");
		errStr = bundle.getString("wxapi.resp.errstr");
		transaction = bundle.getString("wxapi.resp.transaction");
	}
}
