/*
 * Close-icon handler for the level upgrade dialog; it only dismisses the dialog and reports
 * nothing.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 * 关闭弹框监听器
 *
 */
class LevelUpgradeCloseListener implements View.OnClickListener {

	final LevelUpgradeDialog dialog;

	LevelUpgradeCloseListener(LevelUpgradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
