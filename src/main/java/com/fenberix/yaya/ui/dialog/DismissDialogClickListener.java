/*
 * Closes HornBuyDialog from its close icon. HornBuyDialog's dismiss override also hides the
 * keyboard and unregisters the dialog from EventBus.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	
    DismissDialogClickListener(HornBuyDialog hornBuyDialog)
    {
        super();
        dialog = hornBuyDialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

    final HornBuyDialog dialog;
}
