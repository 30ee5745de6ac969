/*
 * Confirm handler for the report input dialog. Non-blank text builds a ReportSubjectReq for the
 * current user and subject and sends it, with ReportResultListener receiving the outcome. Blank
 * text only shows a toast.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.ReportSubjectReq;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;

class ReportDialogListener implements GuildInputDialog.InputConfirmListener {

    final YayaLineSubjectInfoActivity activity;

    ReportDialogListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View v, String content, Dialog dialog) {
        if (TextUtil.isNotBlank(content)) {
            ReportSubjectReq reportReq = new ReportSubjectReq();
            reportReq.setAppId(DeviceInfo.getAppId());
            reportReq.setFenberixId(activity.userSession.getFenberixId());
            reportReq.setToken("pc");
            reportReq.setSubjectId(activity.subject.getId());
            reportReq.setRemark(content);

            AsyncHttpClient.reportSubjectReq(activity.getContext(), reportReq,
                    new ReportResultListener(this));

            // The dialog closes as soon as the request is sent, before any result arrives; the
            // blank branch does not dismiss it.
            dialog.dismiss();
        } else {
            activity.showToast(activity.getString(R.string.content_is_null));
        }
    }
}
