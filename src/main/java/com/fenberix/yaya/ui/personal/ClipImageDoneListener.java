/*
 * Handles the clip screen's toggle button. When it reports done, it sends the uploaded image as
 * the user's icon, or offers a new upload if the result is incomplete; otherwise it closes the
 * screen.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class ClipImageDoneListener implements OnViewToggleClickListener {
	final ClipImageActivity activity;

	ClipImageDoneListener(ClipImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v, boolean hasDone) {
		if (hasDone) {
			 // Without a file id and thumbnail the icon cannot be set, so the progress dialog is
			 // closed and a retry is offered.
			 if(activity.uploadFile == null||activity.uploadFile.getFile_id()==null||activity.uploadFile.getThumbnail()==null){
				 activity.progressDialog.dismiss();
				 activity.showUploadAgainDialog();	
				 return ;
			 }else{
		      GirlLogic.setUserIcon(activity.userManager.getUserId(), activity.uploadFile.getThumbnail(), activity.uploadFile.getFile_id());
		      activity.progressDialog.show();
			}
    		
		} else {
			activity.finish();
		}
	}

}
