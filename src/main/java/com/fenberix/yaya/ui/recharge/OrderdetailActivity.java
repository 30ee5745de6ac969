/*
 * Shows one recharge order's details and lets the user act on it according to the order's state.
 * onCreate reads the serializable "info" extra plus the game id and name, and registers for
 * reminder replies before initView binds the rows, so orderInfo is already set when the views are
 * filled. State "4" reveals the account and password rows, and state "1" may offer a reminder
 * request whose reply closes the loading dialog in onReminderReChargeRespMainThread. For states
 * "2" and "3", the click handler opens RechargeRebateActivity with the same order, game id and
 * game name.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述: 订单详情页面
 */
public class OrderdetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = OrderdetailActivity.class.getSimpleName();

    private Button backButton;
    private Button otherButton;
    private TextView accountView;
    private TextView passwordView;
    private TextView accountTypeView;
    private TextView timeView;
    private TextView sexView;
    private TextView careerView;
    private TextView areaView;
    private TextView nameView;
    private TextView countView;
    private TextView tagView;
    private TextView remarkView;
    private LinearLayout accountLayout;
    /**
     * Stays null when the intent carries no "info" extra; initView then leaves every row unfilled
     * and falls through to the final else branch of the state checks.
     */
    private QueryReChargeDetailInfo orderInfo;
    /**
     * Defaults to 0 when the "gameId" extra is absent; like gameName, it is only forwarded, under
     * the keys "GAMEID" and "GAMENAME", to RechargeBaseActivity's sibling RechargeRebateActivity.
     */
    private long gameId;
    private String gameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_change);
        orderInfo = (QueryReChargeDetailInfo) getIntent().getSerializableExtra("info");
        gameId = getIntent().getLongExtra("gameId", 0);
        gameName = getIntent().getStringExtra("gamename");
        // EventBus pairs this prefix with onReminderReChargeRespMainThread, and the MainThread
        // suffix makes it deliver replies on the UI thread, where the dialog and toasts can be
        // touched.
        EventBus.getDefault().register(this, "onReminderReChargeResp");
        initView();
    }

    private void initView() {
        accountView = (TextView) this.findViewById(R.id.tv_account);
        passwordView = (TextView) this.findViewById(R.id.tv_user_password);
        accountTypeView = (TextView) this.findViewById(R.id.tv_account_type);
        areaView = (TextView) this.findViewById(R.id.tv_area);
        nameView = (TextView) this.findViewById(R.id.tv_name);
        sexView = (TextView) this.findViewById(R.id.tv_role_sex);
        careerView = (TextView) this.findViewById(R.id.tv_role_career);
        countView = (TextView) this.findViewById(R.id.tv_count);
        timeView = (TextView) this.findViewById(R.id.tv_time);
        tagView = (TextView) this.findViewById(R.id.tv_tag);
        remarkView = (TextView) this.findViewById(R.id.tv_remark);
        backButton = (Button) this.findViewById(R.id.btn_back);
        otherButton = (Button) this.findViewById(R.id.btn_other);
        backButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        accountLayout = (LinearLayout) this.findViewById(R.id.account_layout);
        LinearLayout password_layout = (LinearLayout) this.findViewById(R.id.password_layout);
        // Both credential rows start hidden and only state "4" makes them visible, so orders in
        // any other state never show the account or password.
        accountLayout.setVisibility(View.GONE);
        password_layout.setVisibility(View.GONE);

        if (orderInfo != null) {
            // getState() is null-checked here, like the state checks further down. A null state
            // leaves the account rows hidden.
            if (orderInfo.getState() != null && orderInfo.getState().toString().equals("4")) {
                accountLayout.setVisibility(View.VISIBLE);
                password_layout.setVisibility(View.VISIBLE); // 状态为4时显示账号密码
                if (orderInfo.getUserId() != null) {
                    accountView.setText(orderInfo.getUserId());
                }
                if (orderInfo.getUserPassword() != null) {
                    passwordView.setText(orderInfo.getUserPassword());
                }
            }
            if (orderInfo.getUserType() != null) {
                // Prepending "" builds a String from the value whatever its type, so the
                // CharSequence overload of setText is used.
                accountTypeView.setText("" + orderInfo.getUserType());
            }
            if (CharSequenceUtil.isNotEmpty(orderInfo.getGame_server_name())) {
                areaView.setText(orderInfo.getGame_server_name());
            }
            if (CharSequenceUtil.isNotEmpty(orderInfo.getGame_role_name())) {
                nameView.setText(orderInfo.getGame_role_name());// 角色名称
            }
            if (CharSequenceUtil.isNotEmpty(orderInfo.getSex())) {
                // The text must be numeric for parseInt; "1" shows female and any other number,
                // such as "0" or "2", shows male.
                if (Integer.parseInt(orderInfo.getSex()) == 1) {
                    sexView.setText(TextUtil.getString2(R.string.female));

                } else {
                    sexView.setText(TextUtil.getString2(R.string.male));
                }
            }
            if (CharSequenceUtil.isNotEmpty(orderInfo.getGameCareer())) {
                careerView.setText(orderInfo.getGameCareer());
            }

            if (orderInfo.getDouya() != null) {
                // The amount is followed by the localized unit text, so 100 is displayed as "100"
                // plus the douya string.
                countView.setText(orderInfo.getDouya() + TextUtil.getString2(R.string.douya));
            }

            // create_time is in epoch seconds. For example, 0 would render as the epoch start in
            // the device's time zone.
            long create_time = orderInfo.getCreate_time();
            Date date = new Date(create_time * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeView.setText(sdf.format(date));
        }

        // Remark colour and text and the action button are chosen by state: "1" means pending, "2"
        // and "3" show the server remark in red, and anything else, including "4" or no order at
        // all, shows the green tip.
        if (orderInfo != null && orderInfo.getState() != null && orderInfo.getState().toString().equals("1")) {
            otherButton.setVisibility(View.VISIBLE);
            // create_time is in seconds, so it is scaled to milliseconds before subtracting. For
            // example, an order created at 1,000,000 s viewed at 1,002,000,000 ms gives 2,000,000
            // ms, above the 1,800,000 ms limit, so the reminder may be offered.
            if ((System.currentTimeMillis() - orderInfo.getCreate_time() * 1000L) > (30 * 60 * 1000)) {// 订单写成功已经过了30分钟，显示提醒信息
                // "0" is the not-yet-reminded case, the counterpart of onClick's "1" check, so the
                // button appears only while no reminder has been sent.
                if(orderInfo.getIsSend().equals("0")){
                    otherButton.setVisibility(View.VISIBLE);
                    otherButton.setText(getString(R.string.how_still_not_ready));
                }else{
                    otherButton.setVisibility(View.GONE);
                }
            } else {
                otherButton.setVisibility(View.GONE);
            }
            // The busy message is set for every state "1" order, whether or not the button is
            // shown.
            remarkView.setText(getString(R.string.service_is_busy));
            remarkView.setTextColor(getResources().getColor(R.color.yellow_02));

        } else if (orderInfo != null && orderInfo.getState() != null && orderInfo.getState().toString().equals("2")) {
            otherButton.setVisibility(View.VISIBLE);
            // The button leads to the rebate page, where the order details can be changed; an
            // empty remark hides the remark row instead of showing blank red text.
            otherButton.setText(getString(R.string.update_info));
            remarkView.setTextColor(getResources().getColor(R.color.red_pay));
            if (CharSequenceUtil.isNotEmpty(orderInfo.getRemark())) {
                remarkView.setText(orderInfo.getRemark());
            } else {
                remarkView.setVisibility(View.GONE);
            }
        } else if (orderInfo != null && orderInfo.getState() != null && orderInfo.getState().toString().equals("3")) {
            // The button is hidden for state "3", although its text is still set; the remark is
            // handled as in state "2".
            otherButton.setVisibility(View.GONE);
            otherButton.setText(getString(R.string.update_info));
            remarkView.setTextColor(getResources().getColor(R.color.red_pay));
            if (CharSequenceUtil.isNotEmpty(orderInfo.getRemark())) {
                remarkView.setText(orderInfo.getRemark());
            } else {
                remarkView.setVisibility(View.GONE);
            }
        } else {
            // This also covers a null order and a null state, since both fail every state check
            // above.
            otherButton.setVisibility(View.GONE);
            remarkView.setTextColor(getResources().getColor(R.color.green1));
            remarkView.setText(getString(R.string.yaya_recharge_tip));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_other:
            // The state is compared with "1" as text through CharSequenceUtil rather than with
            // equals on the raw object.
            if (CharSequenceUtil.equals((CharSequence) orderInfo.getState(), (CharSequence) "1")) {
                // When isSend is "1", the reminder is not sent again and only a toast appears.
                // Otherwise the loading dialog is shown and the request carries the user id, the
                // transaction id and the device id; the reply handler closes the dialog.
                if(orderInfo.getIsSend().equals("1")){
                    ToastUtil.showToast(this, getString(R.string.already_send_recharge_request));
                }else{
                    loadingDialog.show();
                    YayaLogic.reminderReChargeReq(preferences.getFenberixId(), orderInfo.getTransactionId(), DeviceInfo.getDeviceId());
                }
            } else if (CharSequenceUtil.equals((CharSequence) orderInfo.getState(), (CharSequence) "2")) {
                Intent intent1 = new Intent(OrderdetailActivity.this, RechargeRebateActivity.class);
                // The extras are keyed "GAMEID" and "GAMENAME" here, although this page read them
                // as "gameId" and "gamename". The whole order also travels as "info".
                intent1.putExtra("GAMEID", gameId);
                intent1.putExtra("TYPE", "1");
                intent1.putExtra("TRANSACTIONID", orderInfo.getTransactionId());
                intent1.putExtra("info", orderInfo);
                intent1.putExtra("GAMENAME", gameName);
                startActivity(intent1);
                // finish after startActivity removes this page from the back stack, so back from
                // the rebate page does not return here.
                finish();
            } else if (CharSequenceUtil.equals((CharSequence) orderInfo.getState(), (CharSequence) "3")) {
                Intent intent1 = new Intent(OrderdetailActivity.this, RechargeRebateActivity.class);
                intent1.putExtra("GAMEID", gameId);
                intent1.putExtra("TYPE", "1");
                intent1.putExtra("TRANSACTIONID", orderInfo.getTransactionId());
                intent1.putExtra("info", orderInfo);
                intent1.putExtra("GAMENAME", gameName);
                startActivity(intent1);
                // Same extras as the state "2" branch; the two branches differ only in the state
                // they match.
                finish();
            }
            break;
        default:
            break;
        }
    }

    @SuppressWarnings("unused")
    public void onReminderReChargeRespMainThread(ReminderReChargeResp msg) {
        Log.d(TAG, msg.toString());
        // The dialog is dismissed only when it is showing, so a reply that arrives while it is
        // closed does no harm.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (msg.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, msg.getResultMsg());
        } else {
            if (msg.getResult() == AppConstants.CODE_SUCCESS) {
                ToastUtil.showToast(this, getString(R.string.request_already_send));
            } else {
                ToastUtil.showToast(this, msg.getMsg());
            }
        }
    }
}
