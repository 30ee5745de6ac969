/*
 * Handles the withdraw button on step two. It copies the three input fields into the activity,
 * then either shows the progress dialog and submits the withdrawal, or shows a toast when any
 * field is empty.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;

class WithdrawClickListener implements View.OnClickListener{
    
    final WithDrawActivitySteptwo steptwo;

    WithdrawClickListener(WithDrawActivitySteptwo activity){
        this.steptwo = activity;
    }

    @Override
    public void onClick(View v) {
        // These copies must happen before submitWithdraw, because that method reads the activity
        // fields rather than the views.
        steptwo.account = steptwo.accountInput.getText().toString();
        steptwo.accountName = steptwo.accountNameInput.getText().toString();
        steptwo.verificationCode = steptwo.codeInput.getText().toString();
        // All three values must be non-empty for the request to be sent.
        if ((!CharSequenceUtil.isEmpty(steptwo.account))
            && (!CharSequenceUtil.isEmpty(steptwo.accountName))
            && (!CharSequenceUtil.isEmpty(steptwo.verificationCode))) {
            // The dialog is dismissed by the activity's withdrawal response handler.
            if (steptwo.progressDialog != null && !steptwo.progressDialog.isShowing()) {
                steptwo.progressDialog.show();
            }
            steptwo.submitWithdraw();
        } else {
            // No request is sent and the dialog is not shown, so nothing needs to be undone.
            ToastUtil.showToast(steptwo, R.string.money_get_notnull);
        }
        
    }
}
