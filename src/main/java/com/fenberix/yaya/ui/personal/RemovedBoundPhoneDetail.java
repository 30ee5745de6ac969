/*
 * Screen for unbinding the account's phone number. On creation it registers three response
 * handlers and queries the binding info, whose reply fills and locks the phone field. The two
 * buttons hand off to separate listener classes; a successful BindingPhoneResp starts a countdown
 * run by a Timer task. A successful UpPhoneAuthCodeResp stops the countdown, clears the cached
 * phone for the logged-in user and finishes with result code 1.
 */
package com.fenberix.yaya.ui.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class RemovedBoundPhoneDetail extends BaseActivity {

    private static final String TAG = BoundPhone.class.getSimpleName();
    Button getVerificationCodeButton;
    private Button submitButton;
    EditText phoneEdit;
    EditText verificationCodeEdit;
    private String countryCode = "86";
    String phone;
    String verificationCode;
    /**
     * Set to this in onCreate and cleared in onDestroy; the response handlers use it as the toast
     * context.
     */
    RemovedBoundPhoneDetail instance = null;
    int countdownSeconds;
    /**
     * Timer and task are created by startCountdown and released and nulled by stopCountdown.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    @SuppressLint("HandlerLeak")
    Handler handler = new RemovedBoundPhoneDetailCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_code_activity);
        instance = this;
        // With a registered name such as "onBindingPhoneResp", EventBus delivers to the method
        // with the "MainThread" suffix on the UI thread, which is why the handlers below can touch
        // views directly.
        EventBus.getDefault().register(this, "onQueryFenberixBindInfoRespEvent");
        EventBus.getDefault().register(this, "onBindingPhoneResp");
        EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
        initViews();
        initListeners();

        // With no id the query is skipped and the phone field stays empty and editable.
        if (userSession.getFenberixId() != null) {
            UserLogic.queryFenberixBindInfo(userSession.getFenberixId());
        }
    }

    private void initViews() {
        initTitleBar();

        getVerificationCodeButton = (Button) findViewById(R.id.btn_get_verification_code);
        submitButton = (Button) findViewById(R.id.btn_submit);
        phoneEdit = (EditText) findViewById(R.id.et_mobile_phone_number);
        verificationCodeEdit = (EditText) findViewById(R.id.et_verification_code);

        submitButton.setText(getString(R.string.removephone_btn));
    }

    private void initTitleBar() {
        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitleText(getString(R.string.removephone_btn));
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new RemovedBoundPhoneDetailBackListener(this));
    }

    private void initListeners() {
        getVerificationCodeButton.setOnClickListener(new RemovedBoundPhoneDetailBindClick(this));
        submitButton.setOnClickListener(new RemovedBoundPhoneDetailConfirmClick(this));
    }

    /**
     * Handles the reply to the code request: any progress dialog is closed, a non-success result
     * code toasts the result message, and only a result equal to CODE_SUCCESS starts the countdown
     * and reports the code as sent; otherwise the reply's message is toasted too, so a failure can
     * show two toasts.
     */
    public void onBindingPhoneRespMainThread(BindingPhoneResp resp) {
        Log.d(TAG, "BindingPhoneResp:" + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, resp.getResultMsg());
        }
        if (resp.getResult() == AppConstants.CODE_SUCCESS) { // 发送成功了
            startCountdown();
            ToastUtil.showToast(instance, getString(R.string.already_send));
        } else {
            ToastUtil.showToast(instance, resp.getMsg());
        }
    }

    /**
     * Handles the unbind reply: only when both the result code and the result equal CODE_SUCCESS
     * does it stop the countdown and finish; a failed code toasts the result message, a failed
     * result toasts the reply message, and the screen stays open in both.
     */
    public void onUpPhoneAuthCodeRespMainThread(UpPhoneAuthCodeResp resp) {

        Log.d(TAG, "UpPhoneAuthCodeResp" + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) { // 解绑手机成功
                stopCountdown();
                // The cached phone is cleared only when user info is loaded and its id matches the
                // session id.
                if (userSession.getUserInfo() != null
                        && userSession.getUserInfo().getFenberixId().equals(userSession.getFenberixId())) {
                    userSession.setPhone("");
                    Log.e("phone--------", "=" + userSession.getFenberixId() + "---" + userSession.getPhone());
                }

                ToastUtil.showToast(instance, TextUtil.getString2(R.string.unbind_success));
                Intent intent = new Intent(); // 可以向上返回结果值
                // Result code 1 is set only on this success path.
                setResult(1, intent);
                finish();
            } else {
                showToast(resp.getMsg());
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Each start resets the count to 60 and schedules the task to run at once and then every
        // 1000 ms.
        countdownSeconds = 60;
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new RemovedBoundPhoneDetailCountdownTask(this);
        }
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled and the
        // next startCountdown builds new ones.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause unregisters every handler, so a return to the screen registers all three again;
        // the isRegistered check avoids registering twice on the first resume right after
        // onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryFenberixBindInfoRespEvent");
            EventBus.getDefault().register(this, "onBindingPhoneResp");
            EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
        // Pending handler messages are dropped so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a successful reply whose result is zero and that carries a phone, the field is cleared,
     * filled with that phone and disabled, so the number being unbound cannot be edited.
     */
    public void onQueryFenberixBindInfoRespEventMainThread(QueryFenberixBindInfoResp resp) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS
                    && resp.getResult().longValue() == 0 && resp.getPhone() != null) { // 手机绑定动态获取
                phone = resp.getPhone().toString(); // 得到手机号
                if (phoneEdit.getText().length() > 0) {
                    phoneEdit.getText().clear();
                }
                phoneEdit.setText(phone);
                phoneEdit.setEnabled(false);
            }
        }
    }

}
