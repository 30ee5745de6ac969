/*
 * Dialog that binds a phone number before a goods exchange. The send-code button validates the
 * number and sends a bindingPhone request; the confirm button validates number and code and sends
 * upPhoneAuthCode. Replies arrive through EventBus, subscribed in show and dropped in dismiss: a
 * successful bindingPhone reply starts a 59-second countdown driven by CountdownTask and
 * CountdownHandler, and a successful code reply closes the dialog and, for a nonzero item id,
 * opens AddUserInformation with the purchase details.
 */
package com.fenberix.yaya.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.fenberix.yaya.ui.integral_shop.AddUserInformation;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 兑换商品时绑定手机号的dialog
 */
@SuppressLint("HandlerLeak")
public class ExchangeBindDialog extends Dialog implements View.OnClickListener {
    private final String TAG="ExchangeBindDialog";
    private Button confirmButton;
    /**
     * Package-visible so CountdownHandler can change its text, color and enabled state on each
     * tick.
     */
    Button sendCodeButton;
    private EditText phoneInput,codeInput;
    private TextView contentView;
    private String content;
    private AppPreferences account;
    Context context;
    /**
     * Seconds left on the send-code button; set to 59 at start and decremented by CountdownHandler
     * down to 0.
     */
    int countdown;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * phone keeps the number from the last confirm click and is forwarded to AddUserInformation
     * after a successful bind.
     */
    private String  code="", phone="";
    /**
     * Receives the what = 1 messages posted from the Timer thread by CountdownTask.
     */
    Handler handler = new CountdownHandler(this);
    private Long belongId;
    private Integer count;
    private int price;
    private String itemName;
    private String mallType;
    private String currencyType;

    public ExchangeBindDialog(Context context, AppPreferences account,Long belongId,Integer count,int price,String itemName,String mallType,String currencyType) {
        super(context, R.style.dialog2);
        this.context = context;
        this.account = account;
        this.belongId=belongId;
        this.count=count;
        this.price = price;
        this.itemName = itemName;
        this.mallType = mallType;
        this.currencyType = currencyType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gift_bind_dialog);
        Log.d(TAG, "商品ID："+belongId+"兑换数量:"+count);
        bindViews();

    }

    public void setContent(String content) {
        this.content = content;
        if(contentView != null) {
            contentView.setText(content);
        }
    }

    private void bindViews() {
        confirmButton = (Button) findViewById(R.id.btn_bind);
        sendCodeButton = (Button)findViewById(R.id.btn_code);
        confirmButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        phoneInput=(EditText)findViewById(R.id.dt_mobile);
        codeInput=(EditText)findViewById(R.id.dt_code);
        contentView = (TextView)findViewById(R.id.content);
        // Applies any text set through setContent before the views existed.
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind:
                //绑定手机号
                code=codeInput.getText().toString();
                phone=phoneInput.getText().toString();

                if(phone.trim().equals("")) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!TextUtil.isMobileNumber(phone)) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(code.trim().equals("")) {
                    Toast.makeText(context, TextUtil.getString2(R.string.authCode_no_null), Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.d(TAG,"FenberixId:"+account.getFenberixId()+"电话号码："+phone);
                // The code goes out with the number as typed; the reply comes back through
                // onUpPhoneAuthCodeRespMainThread.
                GuildLogic.upPhoneAuthCode(account.getFenberixId(),code,phone, "0");

                break;
            case R.id.btn_code:
                //发送验证码
                String phone1=phoneInput.getText().toString();
                if(phone1.trim().equals("")) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!TextUtil.isMobileNumber(phone1)) {
                    Toast.makeText(context, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a request is sent here; the countdown starts once
                // onBindingPhoneRespMainThread sees a success result.
                GuildLogic.bindingPhone(account.getFenberixId(), phone1, DeviceInfo.getDeviceId(),"0");
                break;
        }
    }

    //开始倒计时
    private void startCountdown() {
        countdown = 59;
        // The button stays disabled until CountdownHandler reaches 0 or a reply resets it.
        sendCodeButton.setEnabled(false);
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new CountdownTask(this);
        }
        // Delay 0 and period 1000 ms: the first tick shows 59 at once, and the button comes back
        // about 60 seconds later.
        timer.schedule(timerTask, 0, 1000);
    }

    //停止倒计时
    public void stopCountdown() {
        // Both objects are nulled because a cancelled Timer or TimerTask cannot be scheduled
        // again; startCountdown then builds new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void onBindingPhoneRespMainThread(BindingPhoneResp resp) {
        Log.d(TAG, "binding resp:"+resp);
        // When checkResult reports true, the countdown is stopped and the button restored;
        // otherwise only CODE_SUCCESS starts the countdown, and any other result shows the server
        // message.
        if(GuildUtils.checkResult(resp, true, context)){
            stopCountdown();
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(context.getResources().getColor(R.color.dark_gray));
            sendCodeButton.setText(TextUtil.getString2(R.string.get_the_code));
        }else if (resp.getResult()==AppConstants.CODE_SUCCESS){
            startCountdown();
            Log.d(TAG, "get auth code success");
        }else{
            Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    //绑定成功回调
    public void onUpPhoneAuthCodeRespMainThread(UpPhoneAuthCodeResp resp) {
        Log.d(TAG, "UpPhoneAuthCodeResp resp:" + resp);
        if (resp.getResult() == AppConstants.CODE_SUCCESS) {
            Log.d(TAG, "bind success");
            Toast.makeText(context, TextUtil.getString2(R.string.bind_success), Toast.LENGTH_SHORT).show();
            // The dialog closes before the next screen opens; dismiss also stops the countdown and
            // unregisters from EventBus.
            dismiss();

            // A null or 0 item id ends the flow after the bind toast.
            if (belongId!=null && belongId!=0){
                Log.d(TAG, "商品ID："+belongId+"兑换商品数量："+count+"电话号码:"+phone);
                Intent intent=new Intent(context,AddUserInformation.class);
                intent.putExtra("belongId", belongId);
                intent.putExtra("tel",phone);
                intent.putExtra("price",price);
                intent.putExtra("itemName",itemName);
                intent.putExtra("mallType",mallType);
                intent.putExtra("currencyType",currencyType);
                context.startActivity(intent);
            }

        } else {
            Log.d(TAG, "验证码错误："+resp.getMsg());
            Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void show() {
        super.show();
        // The isRegistered check keeps repeated show calls from subscribing twice; both method
        // prefixes are registered together, and their MainThread suffix tells EventBus to deliver
        // on the main thread.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onBindingPhoneResp");
            EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping here ends the Timer, so no ticks reach the handler after the dialog is gone.
        stopCountdown();
        // Unregistering drops both subscriptions, so a later show registers them afresh.
        EventBus.getDefault().unregister(this);
    }



}
