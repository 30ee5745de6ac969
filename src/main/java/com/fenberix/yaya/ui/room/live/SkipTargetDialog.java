/*
 * Activity that asks whether to move to another room, given roomId, chairId and type extras.
 * Without a roomId extra it finishes at once. With type "4" it tries to open the target room
 * before the question appears. Confirming logs out of the current room, finishes any open
 * LiveRoomActivity and shows a loading dialog, then SkipTargetDismissTask opens the new room two
 * seconds later. Declining closes both the dialog and the activity.
 */
package com.fenberix.yaya.ui.room.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.room.LiveRoomActivity;

public class SkipTargetDialog extends BaseActivity implements OnViewToggleClickListener {

	private Long chairId;
	private Long roomId;
	
	private String type;

	private DoubleButtonDialog confirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// Missing extras fall back to -1. Only roomId is checked below, so chairId can be passed
		// on as -1.
		chairId = getIntent().getLongExtra("chairId", -1);
		roomId = getIntent().getLongExtra("roomId", -1);
		type   = getIntent().getStringExtra("type");
		if( -1 == roomId ) {
			this.finish();
		} else {
			if( null != type && type.equals("4") ) {
				jumpToLiveRoom();
			}
			String showMsg = getString(R.string.room_jump_tip);
			confirmDialog = new DoubleButtonDialog(getContext(), showMsg, getString(R.string.str_report_cancle), getString(R.string.str_report_submit), this);
			confirmDialog.show();
			confirmDialog.setOnCancelListener(new SkipTargetCancelListener(this));
		}
	}
	
	/**
	 * Opens the live room only while LiveRoomActivity.instance is null, so an existing room is
	 * never stacked twice.
	 */
	final void jumpToLiveRoom() {
		if( null == LiveRoomActivity.instance ) {
			Intent intent = new Intent(getContext(), LiveRoomActivity.class);
			intent.putExtra("roomId", roomId);
			intent.putExtra("chairId", chairId);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onClick(View v, boolean bClick) {
		if( bClick ) {
			if( null != FenberixLive1.getInstance() ) {
				FenberixLive1.getInstance().logoutRoom();
			}
			if( null != LiveRoomActivity.instance ) {
				LiveRoomActivity.instance.finish();
			}
			loadingDialog.show();
			// jumpToLiveRoom still does nothing if LiveRoomActivity.instance is not null when this
			// task runs.
			new Handler().postDelayed(new SkipTargetDismissTask(this), 2000);
		} else {
			confirmDialog.dismiss();
			this.finish();
		}
	}
}
