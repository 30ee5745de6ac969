/*
 * Opens the snapchat image screen for the tapped chat message, passing its flag, image value and
 * row position, or shows an error toast when the text is not in the expected form.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.snapchat.SnapChatActivity;
import com.fenberix.yaya.util.ToastUtil;

class SnapChatClickListener3 implements View.OnClickListener {
	final int position;
	final ChatMessageAdapter adapter;

	SnapChatClickListener3(ChatMessageAdapter adapter, int position) {
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String[] imgStrings = adapter.messages.get(position).getText().split(":");
		// The text must split on ':' into exactly three parts headed by @$#SNAPCHAT; a value
		// holding another colon gives more parts and reaches the toast.
		if (imgStrings.length==3 && imgStrings[0].equals("@$#SNAPCHAT")){
			Intent intent = new Intent(adapter.context, SnapChatActivity.class);
			intent.putExtra("image_flag", adapter.messages.get(position).getSnapchat_flag());
			intent.putExtra("image_url", imgStrings[1]);
			intent.putExtra("position", position);
			adapter.context.startActivity(intent);
		}else{
			ToastUtil.showToast(adapter.context, adapter.context.getString(R.string.data_error_try_again_later));
		}
	}

}
