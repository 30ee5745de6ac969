/*
 * Opens SnapChatActivity for a snap-chat row when its message has three colon-separated parts
 * starting with "@$#SNAPCHAT", passing the current snap-chat flag, the second part as image_url
 * and the row position as extras; any other shape shows a data-error toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.live.sdk.lib.model.ChatBean;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.snapchat.SnapChatActivity;
import com.fenberix.yaya.util.ToastUtil;

class SnapChatClickListener2 implements View.OnClickListener{

	final ChatAdapter adapter;
	
	final ChatBean bean;
	
	final int position;
	
	SnapChatClickListener2(ChatAdapter adapter, ChatBean bean, int position){
		this.adapter = adapter;
		this.bean=bean;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// "@$#SNAPCHAT:abc:1" splits into three parts and opens; "@$#SNAPCHAT:abc:" gives two,
		// since split drops trailing empty strings, and shows the toast.
		String[] arr=bean.getMessage().split(":");
		if(arr.length==3&&arr[0].equals("@$#SNAPCHAT")){
			Intent intent=new Intent(adapter.context,SnapChatActivity.class);
			intent.putExtra("image_flag", bean.getSnapChatFlag());
			intent.putExtra("image_url", arr[1]);
			intent.putExtra("position", position);
			adapter.context.startActivity(intent);
		}else{
			ToastUtil.showToast(adapter.context, adapter.context.getString(R.string.data_error_try_again_later));
		}
	}
}
