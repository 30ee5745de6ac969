/*
 * Submit handler on the register screen that validates the entered phone number and sends a phone
 * binding request. The number and a newly generated uuid are stored on the activity, and the uuid
 * travels with the request.
 */
package com.fenberix.yaya.ui;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

class RegisterSubmitListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a network the click only shows a toast; nothing is read or sent.
        if (!NetworkUtil2.isNetworkAvailable(this.activity)) {
            ToastUtil.showToast(this.activity, this.activity.getString(R.string.network_error_promt));
            return;
        }
        this.activity.phoneNumber = this.activity.phoneInput.getText().toString();
        // A blank or whitespace-only number, or one failing isMobileNumber, shows a toast and
        // sends nothing.
        if (this.activity.phoneNumber.trim().equals("")) {
            Toast.makeText(this.activity, this.activity.getString(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
        } else if (!TextUtil.isMobileNumber(this.activity.phoneNumber)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.phone_format_false), Toast.LENGTH_LONG).show();
        } else {
            // The progress dialog is shown just before the request goes out.
            this.activity.progressDialog.show();
            // A fresh uuid is generated on every valid submit, so each binding request carries its
            // own id.
            this.activity.uuid = UuidUtil.generateUuid();
            // 绑定手机号
            GuildLogic.bindingPhone2(this.activity.phoneNumber, DeviceInfo.getDeviceId(), "2", this.activity.uuid);
        }

    }

}
