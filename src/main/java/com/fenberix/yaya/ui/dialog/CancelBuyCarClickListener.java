/*
 * Closes BuyCarDialog from its cancel button; the buy listener is not called.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class CancelBuyCarClickListener implements View.OnClickListener {
	
    CancelBuyCarClickListener(BuyCarDialog buyCarDialog)
    {
        super();
        dialog = buyCarDialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

    final BuyCarDialog dialog;
}
