/*
 * A dialog that sends fixed-amount currency exchange requests. On creation it registers its two
 * response handlers on EventBus, wires the cancel image and six exchange buttons, and queries
 * balances for currency types 1, 2, 27 and 31. The query response stores the type 1 balance. Each
 * button checks that balance against its own minimum, then shows a progress dialog and sends an
 * exchange request. The exchange response closes the progress dialog, refreshes balances on
 * success and reports the outcome, and onStop unregisters both handlers.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换对话框
 */
public class ExchangeCurrencyDialog extends Dialog implements android.view.View.OnClickListener {

    protected String TAG = "WalletExchangeAhcoinActivity";

    private ImageView cancelImage;

    private Button exchange1Button, exchange2Button, exchange3Button, exchange4Button, exchange5Button,
            exchange6Button;
    private Context context;
    private List<String> currencyTypes = new ArrayList<String>();
    private AppPreferences session;
    /**
     * Holds the type 1 balance from the latest successful query; until a query succeeds it is 0,
     * so every exchange button shows a recharge toast instead of sending.
     */
    private long balance = 0l;
    /**
     * onCreate applies the centered window layout only when this equals 1.
     */
    private int showMode = 0;
    /**
     * Created in the constructor as cancelable; shown before each exchange request and closed by
     * either response handler.
     */
    private ProgressDialog progressDialog;

    public ExchangeCurrencyDialog(Context context, int theme, AppPreferences mSession) {
        super(context, theme);
        this.session = mSession;
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getContext().getString(R.string.doing));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_exchange_activity);
        Log.d(TAG, "oncreate");
        if (showMode == 1) {
            applyDialogWindowLayout();
        }

        // The string arguments are method-name prefixes: this EventBus API subscribes the methods
        // whose names start with them, and the MainThread suffix on the handlers below makes their
        // events arrive on the main thread. Registration comes before loadCurrencyBalances, so the
        // handler is in place before the query is sent.
        EventBus.getDefault().register(this, "onExchangeCurrencyResp");
        EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
        bindViews();
        loadCurrencyBalances();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "stop");
        // Pairs with the registration in onCreate; after this the dialog no longer receives query
        // or exchange responses.
        EventBus.getDefault().unregister(this);
    }

    private void loadCurrencyBalances() {
        if (session.getQueryUserInfo() != null) {
            // Clearing first stops repeated calls, such as the refresh after a successful
            // exchange, from adding duplicate types to the list. Without queried user info no
            // request is made and balance keeps its previous value.
            currencyTypes.clear();
            currencyTypes.add("1");
            currencyTypes.add("2");
            currencyTypes.add("27");
            currencyTypes.add("31");
            UserLogic.queryUserCurrency(session.getFenberixId(), currencyTypes);
        }
    }

    /**
     * Every clickable view routes to this dialog's onClick, which switches on the view id.
     */
    private void bindViews() {
        cancelImage = (ImageView) findViewById(R.id.iv_cancle);
        cancelImage.setOnClickListener(this);

        exchange1Button = (Button) findViewById(R.id.ll_exchange1);
        exchange1Button.setOnClickListener(this);

        exchange2Button = (Button) findViewById(R.id.ll_exchange2);
        exchange2Button.setOnClickListener(this);

        exchange3Button = (Button) findViewById(R.id.ll_exchange3);
        exchange3Button.setOnClickListener(this);

        exchange4Button = (Button) findViewById(R.id.ll_exchange4);
        exchange4Button.setOnClickListener(this);

        exchange5Button = (Button) findViewById(R.id.ll_exchange5);
        exchange5Button.setOnClickListener(this);

        exchange6Button = (Button) findViewById(R.id.ll_exchange6);
        exchange6Button.setOnClickListener(this);

    }

    /**
     * 查询用户货币返回
     */
    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp) {
        // The progress indicator is closed whatever the outcome.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        // Two fields are checked: a non-success result code shows the server's message, and the
        // separate result field must also be success before any balances are read.
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(context, resp.getResultMsg());
        } else {
            if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
                List<UserBalance> balances = resp.getBalances();
                // Only the entry of type 1 updates the balance used by the button checks. For
                // example, a reply with type 1 at 150 lets buttons 1 to 4 proceed, while buttons 5
                // and 6 show the recharge toast.
                for (UserBalance balance : balances) {
                    if (balance.getType().equals("1")) {
                        this.balance = balance.getBalance() / 1;
                    } else if (balance.getType().equals("2") || balance.getType().equals("27")) {
                    } else if (balance.getType().equals("31")) {
                    }
                }
            }
        }

    }

    /**
     * 兑换返回
     */
    public void onExchangeCurrencyRespMainThread(ExchangeCurrencyResp resp) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Log.d(TAG, "兑换积分");
        // On success the balances are queried again, so the next button check uses the updated
        // balance. A null or failed response only shows the failure toast.
        if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
            loadCurrencyBalances();
            ToastUtil.showToast(context, TextUtil.getString2(R.string.exchange_success));
        } else {
            ToastUtil.showToast(context, TextUtil.getString2(R.string.exchange_fail));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                this.dismiss();
                break;
            // All six exchange buttons follow one pattern: the amount sent is 100 times the
            // minimum balance required. For example, button 1 needs a balance of at least 2 and
            // sends 200, and button 6 needs 500 and sends 50000. Only button 1 uses the
            // application context and a different recharge message.
            case R.id.ll_exchange1:

                Log.e("兑换兑换兑换", "积分方法" + balance);
                // 判断余额是否够
                if (balance < 2) {
                    ToastUtil.showToast(context.getApplicationContext(),
                            TextUtil.getString2(R.string.please_recharge_to_continue2));
                } else {
                    // The request also needs queried user info; without it the tap does nothing
                    // and no progress dialog appears.
                    if (session.getQueryUserInfo() != null) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        UserLogic.exchangeCurrencyReq(session.getFenberixId(), "31", "1", 200L);
                    }
                }
                break;
            case R.id.ll_exchange2:
                if (balance < 10) {
                    ToastUtil.showToast(context, TextUtil.getString2(R.string.balance_tip_to_recharge));
                } else {
                    if (session.getQueryUserInfo() != null) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        UserLogic.exchangeCurrencyReq(session.getFenberixId(), "31", "1", 1000L);
                    }
                }
                break;
            case R.id.ll_exchange3:
                if (balance < 50) {
                    ToastUtil.showToast(context, TextUtil.getString2(R.string.balance_tip_to_recharge));
                } else {
                    if (session.getQueryUserInfo() != null) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        UserLogic.exchangeCurrencyReq(session.getFenberixId(), "31", "1", 5000L);
                    }
                }
                break;
            case R.id.ll_exchange4:
                if (balance < 100) {
                    ToastUtil.showToast(context, TextUtil.getString2(R.string.balance_tip_to_recharge));
                } else {
                    if (session.getQueryUserInfo() != null) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        UserLogic.exchangeCurrencyReq(session.getFenberixId(), "31", "1", 10000L);
                    }
                }
                break;
            case R.id.ll_exchange5:
                if (balance < 200) {
                    ToastUtil.showToast(context, TextUtil.getString2(R.string.balance_tip_to_recharge));
                } else {
                    if (session.getQueryUserInfo() != null) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        UserLogic.exchangeCurrencyReq(session.getFenberixId(), "31", "1", 20000L);
                    }
                }
                break;
            case R.id.ll_exchange6:
                if (balance < 500) {
                    ToastUtil.showToast(context, TextUtil.getString2(R.string.balance_tip_to_recharge));
                } else {
                    if (session.getQueryUserInfo() != null) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        UserLogic.exchangeCurrencyReq(session.getFenberixId(), "31", "1", 50000L);
                    }
                }
                break;
            default:
                break;

        }

    }

    private Window dialogWindow = null;

    /**
     * Centers the dialog and sets its window type to TYPE_PHONE, a system window type rather than
     * an application one; onCreate calls it after setContentView when showMode is 1.
     */
    public void applyDialogWindowLayout() {
        dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.getWindowManager().getDefaultDisplay();
        lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        dialogWindow.setAttributes(lp);
    }
}
