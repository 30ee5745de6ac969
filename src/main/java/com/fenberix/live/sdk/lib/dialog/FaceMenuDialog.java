/*
 * Pops up the emoji panel layout as a bottom-anchored, screen-wide dialog that touching outside
 * dismisses. It hands the given listener to the panel, so selections go straight to the caller.
 * The vertical offset and game-room flag from the constructor decide the window placement and type
 * in windowDeploy.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout.OnCorpusSelectedListener;
import com.fenberix.yaya.R;

/**
 * 表情菜单dialog
 */
public class FaceMenuDialog extends Dialog {
	
	private final String TAG = "FaceMenuDialog";
	
	private FaceRelativeLayout liveSdkFaceRelativeLayout;
	private int y = 70;
	private Context context;
	private OnCorpusSelectedListener listener;
	private Boolean isGameRoom;
	private Window window = null;

	public FaceMenuDialog(Context context,OnCorpusSelectedListener listener,int y,Boolean isGameRoom) {
		super(context, R.style.GiftMianMenuDialog);
		this.context = context;
		this.listener = listener;
		this.isGameRoom = isGameRoom;
		// A positive offset is always used. Zero or negative offsets replace the default of 70
		// only in a game room: for example, y = 0 gives 0 in a game room and 70 elsewhere.
		if(y>0){
			this.y = y;
		}else{
			if(isGameRoom){
				this.y = y;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.live_sdk_face_content_layout);
		windowDeploy(isGameRoom);
		liveSdkFaceRelativeLayout = (FaceRelativeLayout) this.findViewById(R.id.liveSdkFaceRelativeLayout);
		liveSdkFaceRelativeLayout.setOnCorpusSelectedListener(listener);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void windowDeploy(Boolean isGameRoom) {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		 if(isGameRoom){
			 // Game rooms use the phone window type instead of the dialog's default.
			 wl.type = WindowManager.LayoutParams.TYPE_PHONE;
		 }
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		Display display = window.getWindowManager().getDefaultDisplay();
		// Measured upward from the bottom edge because of the BOTTOM gravity set below.
		wl.y = y; //y轴偏移量
		wl.width = display.getWidth();
		window.setAttributes(wl);
	}

}
