/*
 * Runs after SkipTargetDialog's delay: it hides the loading dialog, then tries to open the target
 * room.
 */
package com.fenberix.yaya.ui.room.live;

final class SkipTargetDismissTask implements Runnable
{
	final SkipTargetDialog dialog;
	
	SkipTargetDismissTask(SkipTargetDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void run()
	{
		dialog.loadingDialog.dismiss();
		dialog.jumpToLiveRoom();
	}
}
