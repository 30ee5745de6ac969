/*
 * First step of a withdrawal. It shows the douya count passed in by the caller, loads the
 * withdrawal amount options from the server into a spinner and, when asked, requests withdrawal
 * authorization before opening step two. Both server replies arrive through EventBus handlers
 * named with the registered prefix plus MainThread. Each reply is matched to the latest request
 * through the shared requestUuid field.
 */
package com.fenberix.yaya.ui.mywallet;

import static com.fenberix.yaya.constant.ResultCode.CODE_SUCCESS;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawMoney;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WithDrawActivityStepone extends BaseActivity {

    private Button withdrawButton;
    private TextView douyaText;
    private Spinner spinner;
    /**
     * Options from the last successful list reply, replaced as a whole by the handler.
     */
    List<UserWithdrawMoney> withdrawMoneys;
    private ArrayAdapter<String> spinnerAdapter;
    YayaEmptyView emptyView;
    /**
     * Shared by both requests: requestWithdraw overwrites it, so a list reply that arrives after
     * that no longer matches and is ignored.
     */
    private String requestUuid;


    double selectedAmount;
    /**
     * Douya balance handed over in the DouYaNum extra, or 0.0 when the extra is absent.
     */
    double douyaNum;
    private List<String> moneyLabels = new ArrayList<String>();
    /**
     * Amount sent by requestWithdraw and passed on to step two; it starts at 50 and is not changed
     * anywhere in this class.
     */
    int withdrawMoney = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_one_activity);
        registerEvents();
        initTitleBar();
        Intent intent = getIntent();
        douyaNum = intent.getDoubleExtra("DouYaNum", 0.00);
        initViews();
        if (NetworkUtil2.isNetworkAvailable(this)) {
            queryWithdrawList();
        }else {
            // Without a network no query is sent, and the empty view is switched to type 1.
            emptyView.setEmptyType(1);
        }
    }

    protected void registerEvents() {
        EventBus.getDefault().register(this, "onGetWithdrawMoneyListResp");
        EventBus.getDefault().register(this, "onGetWithdrawMoneyAuthResp");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTitleBar() {
        MyTitlebarView view = (MyTitlebarView) findViewById(R.id.tab_title_view);
        view.setTitle(this.getString(R.string.money_get));
        view.setLeftIcon(R.drawable.btn_back_n);
        view.setTitleListener(new WithDrawBackListener(this));
        //提现历史
        view.setRightText(R.string.money_get_history);
        view.setTitleListener(new WithDrawHistoryListener(this));
    }

    private void initViews() {
        withdrawButton = (Button) findViewById(R.id.btn_withdraw_to_zhifubao);
        douyaText = (TextView) findViewById(R.id.tv_number_of_douya);
        douyaText.setText("" + douyaNum);
        emptyView = (YayaEmptyView) findViewById(R.id.live_page_empty_new_view);
        spinner = (Spinner) findViewById(R.id.spinner);

        withdrawButton.setOnClickListener(new WithDrawSubmitListener(this));
        withdrawMoneys = new ArrayList<UserWithdrawMoney>();
    }

    /**
     * Called only once labels exist, so spinnerAdapter stays null when the list reply is empty or
     * fails.
     */
    private void initSpinner() {
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                moneyLabels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new WithDrawItemSelectedListener(this));
    }


    private void queryWithdrawList() {
        requestUuid = UuidUtil.generateUuid();
        UserLogic.queryGetWithdrawMoneyListAction(userSession.getUserId(), requestUuid);

    }

    public void onGetWithdrawMoneyListRespMainThread(GetWithdrawMoneyListResp resp) {

        // Connectivity is checked again when the reply arrives; if the device is offline, the
        // reply is not processed at all.
        if (!NetworkUtil2.isNetworkAvailable(this)) {
            ToastUtil.showToast(this,getString(R.string.network_error_promt));
            emptyView.setEmptyType(1);
        }else {
            if (requestUuid.equals(resp.getUuid())) {
                if (resp.getResult() == CODE_SUCCESS) {
                    Logger.info("WithDrawActivityStepone :", " " + resp);
                    this.withdrawMoneys = resp.getWithdrawMoneys();
                    for (int i = 0; i < resp.getWithdrawMoneys().size(); i++) {
                        // Each label joins the amount with its douya cost divided by 100, e.g.
                        // money 50 and douya 5000 give "50元(需要:50.0豆芽）".
                        moneyLabels.add(resp.getWithdrawMoneys().get(i).getMoney() + "元(需要:" +
                                resp.getWithdrawMoneys().get(i).getDouya().intValue() / 100.0 + "豆芽）");
                    }
                    if (moneyLabels.size() > 0) {
                        initSpinner();
                    }

                    if (spinnerAdapter != null) {
                        spinnerAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(this, resp.getMsg());
                }
            }
        }
    }


    /** 提现授权 */
    final void requestWithdraw() {
        // A new uuid lets the auth handler accept only the reply to this call; the amount is sent
        // as a decimal string, e.g. "50".
        requestUuid = UuidUtil.generateUuid();
        int money = withdrawMoney;
        UserLogic.userWithdrawAuthAction(userSession.getUserId(), requestUuid, money + "");
    }

    public void onGetWithdrawMoneyAuthRespMainThread(UserWithdrawResp resp) {
        // Dismissed before any other check, so the dialog closes for every reply this handler
        // receives.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!NetworkUtil2.isNetworkAvailable(this)) {
            ToastUtil.showToast(this, getString(R.string.network_error_promt));
            emptyView.setEmptyType(1);
        } else {
            if (requestUuid.equals(resp.getUuid())) {
                if (resp.getResult() == CODE_SUCCESS) {
                    Logger.info("onGetWithdrawMoneyAuthResp :", " " + resp);
                    Intent intent = new Intent(WithDrawActivityStepone.this, WithDrawActivitySteptwo.class);
                    // Step two receives the amount as a string under the Money key, the same value
                    // that was authorized.
                    intent.putExtra("Money", withdrawMoney + "");
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this, resp.getMsg());
                }
            }
        }

    }

}
