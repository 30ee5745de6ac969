/*
 * Opens LiveRoomActivity when a link card is tapped, passing attachInfo[1] parsed as a long under
 * the extra "roomId". A missing field or a non-numeric value throws inside the try and is only
 * printed, so the tap then does nothing.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenberix.yaya.ui.im.viewholder.ChatMessageHolders.LinkHolder;
import com.fenberix.yaya.ui.room.LiveRoomActivity;

class LiveRoomClickListener implements OnClickListener{
	final String[]  attachInfo;
	final LinkHolder  holder;
	
	 LiveRoomClickListener(LinkHolder linkHolder, String[] attachInfo) {
		 this.holder = linkHolder;
		 this.attachInfo = attachInfo;
	}

	@Override
	public void onClick(View v) {
		try {
			Long fenberixId = Long.parseLong(attachInfo[1]);
			Intent intent = new Intent(holder.getContext(),LiveRoomActivity.class);
			intent.putExtra("roomId", fenberixId);
			holder.getContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
