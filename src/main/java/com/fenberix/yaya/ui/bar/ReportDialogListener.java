/*
 * Confirm callback for the report input dialog. A non-blank remark builds a ReportSubjectReq for
 * the current subject and user, sends it with a ReportResultListener to receive the reply, and
 * closes the dialog; a blank remark shows a content-empty toast and leaves the dialog open.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.ReportSubjectReq;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;

class ReportDialogListener implements GuildInputDialog.InputConfirmListener {
    final TopicSubjectDetail detail;

    ReportDialogListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onConfirm(View view, String remark, Dialog dialog) {
        if (TextUtil.isNotBlank(remark)) {
            ReportSubjectReq req = new ReportSubjectReq();
            req.setAppId(DeviceInfo.getAppId());
            req.setFenberixId(this.detail.userSession.getFenberixId());
            req.setToken("pc");
            req.setSubjectId(this.detail.subjectId);
            req.setRemark(remark);
            AsyncHttpClient.reportSubjectReq(this.detail.getContext(), req, new ReportResultListener(this));
            // Dismissed as soon as the request is queued; the outcome appears later as a toast
            // from TopicMessageHandler.
            dialog.dismiss();
        } else {
            this.detail.showToast(this.detail.getString(R.string.content_is_null));
        }

    }
}
