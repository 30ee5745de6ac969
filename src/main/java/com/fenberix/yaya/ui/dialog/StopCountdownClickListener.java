/*
 * Ends AutoLoginDialog's countdown early when tapped. It stops the animation if it is running,
 * calls stopCountdown and passes the tapped view to cancelListener. CountdownHandler3 runs the
 * same steps when the countdown reaches zero, but passes a null view.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class StopCountdownClickListener implements android.view.View.OnClickListener {
	
    StopCountdownClickListener(AutoLoginDialog autoLoginDialog)
    {
        super();
        dialog = autoLoginDialog;
    }

    public void onClick(View view)
    {
        if(dialog.animation.isRunning())
            dialog.animation.stop();
        dialog.stopCountdown();
        if(dialog.cancelListener != null)
            dialog.cancelListener.onClick(view);
    }

    final AutoLoginDialog dialog;
}
