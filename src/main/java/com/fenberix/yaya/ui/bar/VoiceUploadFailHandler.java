/*
 * Handler for the failure signal of a voice upload: message code 200 closes the loading dialog and
 * shows a failure toast, and any other code is ignored.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * <pre>
 * 类描述：上传语音文件的程序事件处理器<br/> 
 * </pre>
 */
class VoiceUploadFailHandler extends Handler {

    final GuildVoiceBarActivity activity;
    
    VoiceUploadFailHandler(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            // 200 is the code SloganUploadResultListener posts through recordHandler when a
            // success reply has an empty body.
            case 200:
                activity.loadingDialog.dismiss();
                ToastUtil.showToast(activity, activity.getString(R.string.voice_upload_fail));
                break;
            default:
                break;
        } 
    }
}
