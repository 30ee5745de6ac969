/*
 * Tapping the horn message field sets the emoji panel to GONE if it is visible; otherwise the tap
 * changes nothing.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class FaceHideClickListener implements View.OnClickListener {
	
    FaceHideClickListener(HornBuyDialog hornBuyDialog)
    {
        super();
        dialog = hornBuyDialog;
    }

    @Override
    public void onClick(View view)
    {
        if(dialog.faceLayout.getVisibility() == View.VISIBLE)
            dialog.faceLayout.setVisibility(View.GONE);
    }

    final HornBuyDialog dialog;
}
