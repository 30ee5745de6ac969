/*
 * Saves the chosen sex from the title bar's right button: it reads which box is checked, sends a
 * user-info request carrying only that value, and shows a posting dialog.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class ModifySexSaveListener implements MyTitlebarView.TitlebarRightClickListener {

	final ModifySex activity;

	ModifySexSaveListener(ModifySex activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRightClick(View v) {
		// Boy checked maps to 2; any other state, girl checked, maps to 1.
		activity.selectedSex = (byte) (activity.boyCheck.isChecked() ? 2 : 1);
		GirlLogic.setUserInfoReq(activity.userManager.getUserId(), null, activity.selectedSex, null, null,null,null,null,null,null,null,null,null);
        // The dialog is set up and shown only when it is not already visible, so repeated taps do
        // not restart it.
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.setMessage(TextUtil.getString2(R.string.posting));
            activity.progressDialog.show();
        }
	}

}
