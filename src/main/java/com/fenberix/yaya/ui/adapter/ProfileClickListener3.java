/*
 * Opens a UserProfileDialog for the message's sender, using the adapter's context, the sender id
 * from the bean and this device's id; ChatAdapter attaches one to every row.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.live.sdk.lib.model.ChatBean;
import com.fenberix.yaya.ui.dialog.UserProfileDialog;
import com.fenberix.yaya.util.DeviceInfo;

class ProfileClickListener3 implements View.OnClickListener{

	final ChatAdapter adapter;
	
	final ChatBean bean;
	
	ProfileClickListener3(ChatAdapter adapter, ChatBean bean){
		this.adapter = adapter;
		this.bean=bean;
	}
	
	@Override
	public void onClick(View v) {
		UserProfileDialog userProfileDialog = new UserProfileDialog(adapter.context, bean.getFenberixId(), DeviceInfo.getDeviceId());
		userProfileDialog.show();
	}
}
