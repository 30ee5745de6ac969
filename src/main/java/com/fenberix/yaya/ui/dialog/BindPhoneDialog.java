/*
 * Collects a phone number and a verification code. The code button sends the number through
 * GuildLogic.bindingPhone, and the bind button sends the code and the number through
 * GuildLogic.upPhoneAuthCode. Replies arrive over EventBus and go to the two ...MainThread
 * methods; show() registers for them and dismiss() unregisters. A successful reply to the first
 * request starts a 59-second countdown: a Timer runs CountdownTask2, which posts to the
 * CountdownHandler2 in handler, and that handler updates codeButton. A successful reply to the
 * second request reports the number to the BindResultListener and closes the dialog.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = BindPhoneDialog.class.getSimpleName();

    private Button bindButton;
    /**
     * Package-private, like handler, countdown and context, so that CountdownHandler2 and
     * CountdownTask2 can read and update it.
     */
    Button codeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView contentView;
    private Timer timer;
    private BindResultListener resultListener;
    private TimerTask countdownTask;
    /**
     * Only the bind button sets authCode and phone; phone is what onBindResultSucc later receives,
     * so it holds the number that was last submitted.
     */
    private String authCode = "";
    private String phone = "";

    /**
     * Created in the field initializer, so it delivers messages on the looper of the thread that
     * constructs the dialog; the Timer thread reaches the views only through it.
     */
    Handler handler = new CountdownHandler2(this);
    /**
     * Remaining seconds shown on codeButton; startCountdown sets it to 59 and CountdownHandler2
     * lowers it by one per tick.
     */
    int countdown;
    Context context;
    private AppPreferences session;
    private String content;

    public BindPhoneDialog(Context context, AppPreferences session) {
        super(context, R.style.dialog2);
        this.context = context;
        this.session = session;
    }

    public void setResultListener(BindResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gift_bind_dialog);
        initViews();
    }

    /**
     * Can be called before onCreate; the text is then kept in content and applied by initViews
     * once contentView exists.
     */
    public void setContent(String content) {
        this.content = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    private void initViews() {
        bindButton = (Button) findViewById(R.id.btn_bind);
        codeButton = (Button) findViewById(R.id.btn_code);
        bindButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.dt_mobile);
        codeEdit = (EditText) findViewById(R.id.dt_code);
        contentView = (TextView) findViewById(R.id.content);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind:
                // The checks run in order (empty phone, phone format, empty code) and stop at the
                // first failure with a toast; the request goes out only when all three pass.
                authCode = codeEdit.getText().toString();
                phone = phoneEdit.getText().toString();
                if (phone.trim().equals("")) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isMobileNumber(phone) == false) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_SHORT).show();
                } else if (authCode.trim().equals("")) {
                    Toast.makeText(context, TextUtil.getString2(R.string.authCode_no_null), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, "FenberixId:" + session.getFenberixId() + "phone number：" + phone);
                    GuildLogic.upPhoneAuthCode(session.getFenberixId(), authCode, phone, "0");
                }

                break;

            case R.id.btn_code:
                // This local shadows the phone field, so requesting a code leaves the field
                // unchanged.
                String phone = phoneEdit.getText().toString();
                if (phone.trim().equals("")) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
                } else if (TextUtil.isMobileNumber(phone) == false) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_SHORT).show();
                } else {
                    GuildLogic.bindingPhone(session.getFenberixId(), phone, DeviceInfo.getDeviceId(), "0");
                }
                break;

            default:
                break;
        }

    }

    /**
     * Schedules the first tick at once and then one every 1000 ms, so 59 shows immediately, 1
     * shows after 58 seconds, and the button comes back one tick later.
     */
    private void startCountdown() {
        countdown = 59;
        codeButton.setEnabled(false);
        // A cancelled Timer or TimerTask cannot be scheduled again, which is why stopCountdown
        // nulls both and new ones are created here.
        if (timer == null) {
            timer = new Timer();
        }
        if (countdownTask == null) {
            countdownTask = new CountdownTask2(this);
        }
        timer.schedule(countdownTask, 0, 1000);
    }

    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * If GuildUtils.checkResult returns true, codeButton is reset and any countdown stops;
     * otherwise a CODE_SUCCESS result starts the countdown and any other result shows the server's
     * message.
     */
    public void onBindingPhoneRespMainThread(BindingPhoneResp resp) {
        Log.d(TAG, "binding resp:" + resp);
        if (GuildUtils.checkResult(resp, true, context)) {
            stopCountdown();
            codeButton.setEnabled(true);
            codeButton.setTextColor(context.getResources().getColor(R.color.dark_gray));
            codeButton.setText(TextUtil.getString2(R.string.get_the_code));
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {
                startCountdown();
                Log.d(TAG, "get auth code success！");
            } else {
                Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    public void onUpPhoneAuthCodeRespMainThread(UpPhoneAuthCodeResp resp) {
        Log.d(TAG, "UpPhoneAuthCodeResp resp:" + resp);
        // On success the listener gets the phone field from the last bind click; dismiss() then
        // also stops the countdown and unregisters from EventBus.
        if (resp.getResult() == AppConstants.CODE_SUCCESS) {
            Log.d(TAG, TextUtil.getString2(R.string.bind_success));
            Toast.makeText(context, TextUtil.getString2(R.string.bind_success), Toast.LENGTH_SHORT).show();
            if (resultListener != null) {
                resultListener.onBindResultSucc(phone);
            }
            dismiss();
        } else {
            Log.d(TAG, "auth code wrong：" + resp.getMsg());
            Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void show() {
        super.show();
        // The isRegistered guard stops a repeated show() from registering twice. EventBus matches
        // handler methods by these name prefixes, and the MainThread suffix on the handlers makes
        // it deliver them on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onBindingPhoneResp");
            EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
        }
    }

    @Override
    public void dismiss() {
        // Stopping the countdown here keeps the Timer from posting ticks after the dialog is gone.
        super.dismiss();
        stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    public interface BindResultListener {

        void onBindResultSucc(String phone);

    }
}
