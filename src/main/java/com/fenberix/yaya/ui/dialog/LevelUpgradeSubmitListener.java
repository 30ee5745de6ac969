/*
 * Confirm-button handler for the level upgrade dialog; like the close handler, it only dismisses
 * the dialog.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 * 确认按钮监听器
 *
 */
class LevelUpgradeSubmitListener implements View.OnClickListener {

	final LevelUpgradeDialog dialog;

	LevelUpgradeSubmitListener(LevelUpgradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
