/*
 * Fills the login form from the saved account picked in the popup list and then closes the popup.
 * It also reorders the activity's users list so the picked entry sits at index 0.
 */
package com.fenberix.yaya.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.util.CharSequenceUtil;

class LoginAccountItemClickListener implements AdapterView.OnItemClickListener {
    final LoginActivity activity;

    LoginAccountItemClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the activity's users list directly, so the list must be in the same
        // order as the rows shown.
        UserBaseInfo baseInfo = this.activity.users.get(position);
        if (baseInfo != null) {
            // Third-party accounts show their third account name; others show the numeric fenberix
            // id.
            if (CharSequenceUtil.isNotEmpty(baseInfo.getThirdAccount())) {
                this.activity.accountEdit.setText(baseInfo.getThirdAccount());
            } else {
                this.activity.accountEdit.setText(baseInfo.getFenberixId() + "");
            }
            // If the account field carries LoginAccountTextWatcher, setting its text clears the
            // password, so the password has to be set after the account text.
            this.activity.passwordEdit.setText(baseInfo.getPassword());
        }
        this.activity.dismissAccountPopup();
        // Move the chosen account to the top of the list
        this.activity.users.remove(position);
        Logger.info("backup", "1:" + String.valueOf(this.activity.users));
        // The removed entry is put back at index 0, e.g. picking index 2 of [A, B, C] gives [C, A,
        // B]. A null entry is moved the same way.
        this.activity.users.add(0, baseInfo);
        Logger.info("backup", "2:" + String.valueOf(this.activity.users));
    }
}
