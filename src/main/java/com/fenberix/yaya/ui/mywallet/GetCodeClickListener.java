/*
 * On a click of the verification code button, shows the progress dialog, moves focus to the code
 * field and asks the activity to request a code.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener{
    
    final WithDrawActivitySteptwo steptwo;

    GetCodeClickListener(WithDrawActivitySteptwo activity){
        this.steptwo = activity;
    }

    @Override
    public void onClick(View v) {
        if (steptwo.progressDialog != null && !steptwo.progressDialog.isShowing()) {
            steptwo.progressDialog.show();
        }
        steptwo.codeInput.requestFocus();
        steptwo.codeInput.setCursorVisible(true);
        // The dialog is dismissed later by the activity's code response handler, not here.
        steptwo.requestCode();
        
    }
}
