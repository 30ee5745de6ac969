/*
 * Drives the form for filing a game recharge rebate order, either as a new order or, when the
 * launching intent carries an "info" detail, as an edit of an existing one. Field rows open input,
 * sex or account-type dialogs whose listeners fill the row text views. The amount row also asks
 * the server for rebate tiers, which calculateRebate uses to work out the douya and lijuan
 * rebates. Submitting checks that six rows are filled and sends them with device details through
 * YayaLogic.commitReCharge. Server replies arrive over EventBus, subscribed by handler name in
 * onCreate and onResume and dropped in onPause, and land in the MainThread handlers.
 */
package com.fenberix.yaya.ui.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitRechargeResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryGameUserTypeInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.SelectSexDialog;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRebateActivity extends BaseActivity implements View.OnClickListener {
    private AppPreferences accountHelper;
    private RelativeLayout accountTypeLayout;
    private RelativeLayout roleSexLayout;
    private RelativeLayout gameCareerLayout;
    private RelativeLayout regionNameLayout;
    private RelativeLayout roleNameLayout;
    private RelativeLayout payMoneyLayout;
    private RelativeLayout rolePhoneLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout qqLayout;
    private Button backButton;
    private Button historyButton;
    private TextView helpView;
    private TextView payInfoView;
    private TextView payNumberGiftView;
    TextView payTypeView;
    TextView roleSexView;
    TextView gameCareerView;
    TextView tvRegionName;
    TextView tvRoleName;
    EditText douyaInput;
    TextView tvPayMoney;
    TextView tvPhone;
    TextView tvQq;
    private Button btnImmediately;
    private TextView titleView;
    private Long gameId;
    private String gameName;
    private String rechargeType;
    private String transactionId;
    private int lijuanRebate;
    private QueryReChargeDetailInfo rechargeDetail;
    Handler handler = new RechargeRebateHandler(this);
    // 性别对话框的样式
    byte sexDialogType = 1;

    /**
     * Rebate tiers from the last successful rebate query; starts empty and is replaced only by a
     * reply carrying at least one tier, so a failed or empty reply never empties it.
     */
    List<QueryReChargeReturnInfo> rechargeReturnInfos;
    List<QueryGameUserTypeInfo> gameUserTypes;// 充值账户
    /**
     * The edit path recomputes this from the sex row text before submitting; the new-order path
     * sends the field as it stands, and it starts null.
     */
    String sexCode;
    /**
     * Sent as the career on a new order in place of the career row's text; the edit path sends the
     * row text instead.
     */
    String pendingCareer;

    /**
     * Amount sent on submit; prefilled from the order in edit mode and overwritten by
     * calculateRebate from the input field.
     */
    int douyaAmount;
    /**
     * Both rebates are computed by calculateRebate and reset to zero on a new form and after a
     * successful submit.
     */
    int douyaRebate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_rebate);

        // EventBus matches subscriber methods by this name prefix, and the MainThread suffix on
        // the handlers below makes each reply arrive on the main thread.
        EventBus.getDefault().register(this, "onQueryReChargeReturnResp");
        EventBus.getDefault().register(this, "onCommitRechargeResp");
        EventBus.getDefault().register(this, "onQueryUserChargeTypesResp");
        accountHelper = new AppPreferences(this);
        rechargeReturnInfos = new ArrayList<QueryReChargeReturnInfo>();
        gameUserTypes = new ArrayList<QueryGameUserTypeInfo>();

        // GAMEID falls back to 0 when absent; the string extras are null then, and transactionId
        // is sent as read when submitting.
        gameId = getIntent().getLongExtra("GAMEID", 0);
        rechargeType = getIntent().getStringExtra("TYPE");
        transactionId = getIntent().getStringExtra("TRANSACTIONID");
        gameName = getIntent().getStringExtra("GAMENAME");
        // A non-null "info" detail switches the whole screen into edit mode, here, in
        // initListeners and in the submit branch.
        rechargeDetail = (QueryReChargeDetailInfo) getIntent().getSerializableExtra("info");

        initViews();
        initListeners();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(gameName);

        backButton = (Button) findViewById(R.id.btn_back);
        historyButton = (Button) findViewById(R.id.btn_history);
        backButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        payInfoView = (TextView) findViewById(R.id.tv_pay_info);
        payNumberGiftView = (TextView) findViewById(R.id.tv_pay_number_gift);
        helpView = (TextView) findViewById(R.id.tv_help);

        accountTypeLayout = (RelativeLayout) findViewById(R.id.btn_account_type_layout);
        roleSexLayout = (RelativeLayout) findViewById(R.id.btn_role_sex_layout);
        gameCareerLayout = (RelativeLayout) findViewById(R.id.btn_role_gameCareer_layout);
        regionNameLayout = (RelativeLayout) findViewById(R.id.btn_region_name_layout);
        roleNameLayout = (RelativeLayout) findViewById(R.id.btn_role_name_layout);
        payMoneyLayout = (RelativeLayout) findViewById(R.id.btn_pay_money_layout);
        rolePhoneLayout = (RelativeLayout) findViewById(R.id.btn_role_phonenumber_layout);
        phoneLayout = (RelativeLayout) findViewById(R.id.tv_phone_layout);
        qqLayout = (RelativeLayout) findViewById(R.id.tv_qq_layout);

        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        roleSexView = (TextView) findViewById(R.id.tv_role_sex);
        gameCareerView = (TextView) findViewById(R.id.tv_role_gameCareer);
        tvRegionName = (TextView) findViewById(R.id.tv_region_name);
        tvRoleName = (TextView) findViewById(R.id.tv_role_name);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvQq = (TextView) findViewById(R.id.tv_qq);
        btnImmediately = (Button) findViewById(R.id.btn_immediately);
        // In edit mode each row is prefilled only when the order has a value, so missing fields
        // stay blank, and a blank required row blocks submit until it is filled.
        if (rechargeDetail != null) {
            if (rechargeDetail.getUserType() != null)
                payTypeView.setText(rechargeDetail.getUserType());
            if (rechargeDetail.getGame_server_name() != null)
                tvRegionName.setText(rechargeDetail.getGame_server_name());
            if (rechargeDetail.getGame_role_name() != null)
                tvRoleName.setText(rechargeDetail.getGame_role_name());
            // Sex code "2" shows as male; any other non-null code, not only "1", shows as female.
            if (rechargeDetail.getSex() != null) {
                if (rechargeDetail.getSex().equals("2")) {
                    roleSexView.setText(getString(R.string.male));
                } else {
                    roleSexView.setText(getString(R.string.female));
                }
            }
            if (rechargeDetail.getGameCareer() != null)
                gameCareerView.setText(rechargeDetail.getGameCareer());
            // The amount is both shown and kept in douyaAmount, because submit sends the field,
            // not the row text.
            if (rechargeDetail.getDouya() != null) {
                tvPayMoney.setText("" + rechargeDetail.getDouya());
                douyaAmount = rechargeDetail.getDouya();
            }
            if (CharSequenceUtil.isNotEmpty(rechargeDetail.getQq()))
                tvQq.setText(rechargeDetail.getQq());
            if (CharSequenceUtil.isNotEmpty(rechargeDetail.getPhone()))
                tvPhone.setText(rechargeDetail.getPhone());
            // History, pay info and gift text are hidden, and the submit button is relabelled for
            // updating the order.
            historyButton.setVisibility(View.GONE);
            payInfoView.setVisibility(View.GONE);
            payNumberGiftView.setVisibility(View.GONE);
            btnImmediately.setText(getString(R.string.update_info));
        } else {
            payNumberGiftView.setVisibility(View.VISIBLE);
            payInfoView.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.VISIBLE);
            // On a new form the amount and both rebates start at zero.
            douyaAmount = 0;
            douyaRebate = 0;
            lijuanRebate = 0;
        }
        helpView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume onCreate has already subscribed, so this only re-subscribes after
        // onPause has dropped the subscription; replies that arrive while paused are not received
        // here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryReChargeReturnResp");
            EventBus.getDefault().register(this, "onCommitRechargeResp");
            EventBus.getDefault().register(this, "onQueryUserChargeTypesResp");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops all three subscriptions at once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the amount typed in douyaInput into douyaRebate and lijuanRebate using the loaded
     * tiers. The amount must fall within the span from the smallest tier minimum to the largest
     * tier maximum, or both rebates are zero. Inside that span, each rebate comes from a matching
     * tier of its currency type, as a whole-number percentage of the amount.
     */
    final void calculateRebate() {

        // Cal Rebate:
        if (douyaInput.getText().toString().isEmpty()) {
            // An empty field zeroes the amount but leaves both rebates as they were.
            douyaAmount = 0;
        } else {
            Map<String, String> hsp = new HashMap<String, String>();// 匹配

            rechargeReturnInfos.toString();

            // The text must parse as an int, and at least one tier must already be loaded for the
            // span lookup below.
            douyaAmount = Integer.parseInt(douyaInput.getText().toString());
            int douyaMin = rechargeReturnInfos.get(0).getMinDouYa();
            int douyaMax = rechargeReturnInfos.get(0).getMaxDouYa();

            // Widens the span across every tier, whatever its currency type: tiers 100-499 and
            // 500-999 give 100-999.
            for (int i = 0; i < rechargeReturnInfos.size(); i++) {
                if (douyaMin > rechargeReturnInfos.get(i).getMinDouYa()) {
                    douyaMin = rechargeReturnInfos.get(i).getMinDouYa();
                }
                if (douyaMax < rechargeReturnInfos.get(i).getMaxDouYa()) {
                    douyaMax = rechargeReturnInfos.get(i).getMaxDouYa();
                }
            }
            if (douyaAmount < douyaMin) {
                douyaRebate = 0;
                lijuanRebate = 0;
            } else {
                if (douyaAmount > douyaMax) {
                    douyaRebate = 0;
                    lijuanRebate = 0;
                } else {
                    // Currency type 1 feeds douyaRebate and type 27 feeds lijuanRebate; tiers of
                    // any other type are skipped. A gap between tiers inside the overall span
                    // matches nothing and yields zero: with tiers 100-499 and 600-999, an amount
                    // of 550 passes the span check but gets no rebate.
                    for (int i = 0; i < rechargeReturnInfos.size(); i++) {
                        int minDouya = rechargeReturnInfos.get(i).getMinDouYa();
                        int maxDouya = rechargeReturnInfos.get(i).getMaxDouYa();
                        int ytype = Integer.parseInt(rechargeReturnInfos.get(i).getCurrency_type());
                        if (ytype == 1) {
                            if ((douyaAmount < minDouya)) {
                            } else {
                                if ((douyaAmount >= minDouya) && (douyaAmount <= maxDouya)) {
                                    // The index is stored as a string under a fixed key, so when
                                    // several tiers of one type contain the amount, the last one
                                    // in list order wins.
                                    hsp.put("douya", "" + i);
                                }
                            }
                        } else if (ytype == 27) {// 荔券
                            if ((douyaAmount < minDouya)) {

                            } else {
                                if ((douyaAmount >= minDouya) && (douyaAmount <= maxDouya)) {
                                    hsp.put("lijuan", "" + i);
                                }
                            }
                        }

                    }
                    // A missing key means no tier of that type matched, so that rebate is zero.
                    if (hsp.get("douya") == null) {
                        if (hsp.get("lijuan") == null) {
                            douyaRebate = 0;
                            lijuanRebate = 0;
                        } else {
                            douyaRebate = 0;
                            int jLijuan = Integer.parseInt(hsp.get("lijuan"));
                            // The rate is a percentage truncated by integer division: 600 at rate
                            // 8 gives 4800 / 100 = 48, and 199 at rate 5 gives 995 / 100 = 9.
                            lijuanRebate = (douyaAmount * rechargeReturnInfos.get(jLijuan).getRate().intValue()) / 100;
                        }
                    } else {
                        if (hsp.get("lijuan") == null) {
                            lijuanRebate = 0;
                            int jDouya=Integer.parseInt(hsp.get("douya"));
                            douyaRebate = (douyaAmount * rechargeReturnInfos.get(jDouya).getRate().intValue()) / 100;
                        } else {
                            int jDouya=Integer.parseInt(hsp.get("douya"));
                            douyaRebate = (douyaAmount * rechargeReturnInfos.get(jDouya).getRate().intValue()) / 100;
                            int jLijuan = Integer.parseInt(hsp.get("lijuan"));
                            lijuanRebate = (douyaAmount * rechargeReturnInfos.get(jLijuan).getRate().intValue()) / 100;
                        }
                    }
                }
            }
        }
    }

    private void initListeners() {
        if (rechargeDetail != null) {
            // Edit mode locks the amount and phone-number rows: they get no click listener and are
            // made unclickable, so the amount from the order is what gets sent.
            payMoneyLayout.setClickable(false);
            rolePhoneLayout.setClickable(false);
            accountTypeLayout.setOnClickListener(this);
            roleSexLayout.setOnClickListener(this);
            gameCareerLayout.setOnClickListener(this);
            regionNameLayout.setOnClickListener(this);
            roleNameLayout.setOnClickListener(this);
            phoneLayout.setOnClickListener(this);
            qqLayout.setOnClickListener(this);
            btnImmediately.setOnClickListener(this);
        } else {
            accountTypeLayout.setOnClickListener(this);
            roleSexLayout.setOnClickListener(this);
            gameCareerLayout.setOnClickListener(this);
            regionNameLayout.setOnClickListener(this);
            roleNameLayout.setOnClickListener(this);
            payMoneyLayout.setOnClickListener(this);
            rolePhoneLayout.setOnClickListener(this);
            phoneLayout.setOnClickListener(this);
            qqLayout.setOnClickListener(this);
            btnImmediately.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_history:
            Intent orderHistoryIntent = new Intent(RechargeRebateActivity.this, RechargeHistoryActivity.class);
            orderHistoryIntent.putExtra("gameId", gameId);
            orderHistoryIntent.putExtra("gamename", gameName);
            startActivity(orderHistoryIntent);
            break;
        case R.id.btn_account_type_layout:
            // The loading dialog stays up until onQueryUserChargeTypesRespMainThread dismisses it
            // and offers the account types.
            loadingDialog.show();
            YayaLogic.queryUserChargeType(accountHelper.getFenberixId());
            break;
        case R.id.btn_region_name_layout:
            // Each row passes its own charge type to the input dialog, whose confirm listener
            // receives it along with the dialog.
            showInputDialog(2525L, 3);
            break;
        case R.id.btn_role_name_layout:
            showInputDialog(2525L, 4);
            break;
        case R.id.btn_role_sex_layout:
            showSexDialog();
            break;
        case R.id.btn_role_gameCareer_layout:
            showInputDialog(2525L, 2);
            break;
        case R.id.btn_pay_money_layout:
        case R.id.btn_role_phonenumber_layout:
            // The amount and phone-number rows both open the amount input. The rebate query here
            // is asynchronous, and calculateRebate only runs when the new field already holds text,
            // so an empty field leaves the current amount in place.
            showInputDialog(2525L, 5);
            YayaLogic.queryReChargeReturn(accountHelper.getFenberixId(), gameId);
            if (!douyaInput.getText().toString().isEmpty()) {
                calculateRebate();
            }
            break;
        case R.id.tv_phone_layout:
            showInputDialog(2525L, 6);
            break;
        case R.id.tv_qq_layout:
            showInputDialog(2525L, 7);
            break;
        case R.id.tv_help:
            Intent intent = new Intent(RechargeRebateActivity.this, YayaWebView.class);
            intent.putExtra("URL", "http://www.app-help.example:8080/base-function/recharge.html");
            startActivity(intent);
            break;
        case R.id.btn_immediately:
            // Account type, sex, career, region, role name and amount must all be filled, or the
            // tap is ignored without a message; phone and QQ are optional.
            if (payTypeView.getText().toString().isEmpty()) {
                return;
            } else if (roleSexView.getText().toString().isEmpty()) {
                return;
            } else if (gameCareerView.getText().toString().isEmpty()) {
                return;
            } else if (tvRegionName.getText().toString().isEmpty()) {
                return;
            } else if (tvRoleName.getText().toString().isEmpty()) {
                return;
            } else if (tvPayMoney.getText().toString().isEmpty()) {
                return;
            } else {
                // The edit path sends flag "1", a sex code derived from the row and the career row
                // text, and shows no loading dialog. The new-order path sends "0" with the sexCode
                // and pendingCareer fields, and shows the loading dialog that the commit reply
                // dismisses.
                if (rechargeDetail != null) {
                    // Only the exact female label maps to "1"; any other row text sends "2".
                    if (roleSexView.getText().toString().equals(getString(R.string.female))) {
                        sexCode = "1";
                    } else {
                        sexCode = "2";
                    }
                    YayaLogic.commitReCharge(accountHelper.getFenberixId(), gameId, payTypeView.getText().toString(), tvRoleName.getText().toString(), tvRegionName
                            .getText().toString(), tvPhone.getText().toString(), tvQq.getText().toString(), DeviceInfo.getOsVersion(), DeviceInfo.getDeviceId(this), DeviceInfo.getSimInfo(this), DeviceInfo
                            .getMacAddress(this), douyaAmount, "1", transactionId, sexCode, gameCareerView.getText().toString());
                } else {
                    loadingDialog.show();
                    YayaLogic.commitReCharge(accountHelper.getFenberixId(), gameId, payTypeView.getText().toString(), tvRoleName.getText().toString(), tvRegionName
                            .getText().toString(), tvPhone.getText().toString(), tvQq.getText().toString(), DeviceInfo.getOsVersion(), DeviceInfo.getDeviceId(this), DeviceInfo.getSimInfo(this), DeviceInfo
                            .getMacAddress(this), douyaAmount, "0", transactionId, sexCode, pendingCareer);
                }
            }
            break;

        default:
            break;
        }
    }

    /**
     * Lists the account types in a menu; each item's id is its index in userTypes, and the click
     * listener receives the item list and the dialog.
     */
    private void showUserTypeDialog(List<QueryGameUserTypeInfo> userTypes) {
        UserMenuDialog menuDialog = new UserMenuDialog(this);
        List<ActionItem> mactionItems = new ArrayList<ActionItem>();
        for (int i = 0; i < userTypes.size(); i++) {
            ActionItem item = new ActionItem(userTypes.get(i).getName(), i);
            mactionItems.add(item);
        }
        menuDialog.setItems(mactionItems);
        menuDialog.setOnItemClickListener(new RechargeRebateTypeItemClickListener(this, mactionItems, menuDialog));
        menuDialog.show();
    }

    /**
     * Opens a fresh dialog on each call; cancel goes to RechargeDismissClickListener, and confirm
     * goes to RechargeRebateConfirmClickListener with charge_type and the dialog.
     */
    private void showInputDialog(long roomId, final int charge_type) {
        Dialog dialog = new Dialog(this, R.style.dialog2);
        dialog.setContentView(R.layout.add_friend_dialog);
        dialog.setCancelable(true);
        final TextView tView = (TextView) dialog.findViewById(R.id.tv_title);
        // Each call repoints douyaInput at the new dialog's field, so calculateRebate and the
        // amount-row check always read the most recently opened dialog, whichever row opened it.
        douyaInput = (EditText) dialog.findViewById(R.id.dt_input);
        douyaInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });

        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new RechargeDismissClickListener(this, dialog));

        Button reportButton = (Button) dialog.findViewById(R.id.btn_conform);
        reportButton.setOnClickListener(new RechargeRebateConfirmClickListener(this, charge_type, dialog));
        dialog.show();

    }

    /**
     * Stores the rebate tiers from a reply; calculateRebate reads them on the next amount entry.
     */
    public void onQueryReChargeReturnRespMainThread(QueryReChargeReturnResp returnResp) {
        Log.i("RechargeRebateActivity", returnResp.getQueryReChargeReturnInfos().toString());
        // Any loading dialog still showing is dismissed, whatever the outcome.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Result code and result are compared as strings against CODE_SUCCESS; a failed or empty
        // reply keeps the previously loaded tiers and shows nothing.
        if (AppConstants.CODE_SUCCESS.toString().equals(returnResp.getResultCode().toString())
                && AppConstants.CODE_SUCCESS.toString().equals(returnResp.getResult().toString())
                && returnResp.getQueryReChargeReturnInfos().size() > 0) {
            rechargeReturnInfos.clear();
            rechargeReturnInfos.addAll(returnResp.getQueryReChargeReturnInfos());
        }
    }

    // 提交充值返回
    public void onCommitRechargeRespMainThread(CommitRechargeResp commitRechargeResp) {
        // Any loading dialog is dismissed before branching on result code and result.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        if (commitRechargeResp.getResultCode() == AppConstants.CODE_SUCCESS) {
            // Result 83 with a success code opens the balance tip dialog and does not complete the
            // order.
            if (commitRechargeResp.getResult() == 83) {
                showBalanceTipDialog();
                Log.i("RechargeRebateActivity", commitRechargeResp.getResult() + "~~~~~~~~~~~");
            } else if (commitRechargeResp.getResult() == 0) {
                // Result 0 shows the order detail for the returned record and closes this screen.
                ToastUtil.showToast(this, TextUtil.getString2(com.fenberix.yaya.R.string.post_success));
                QueryReChargeDetailInfo orderDetailInfo = commitRechargeResp.getQueryReChargeDetailInfo();
                Intent orderDetailIntent = new Intent(RechargeRebateActivity.this, OrderdetailActivity.class);
                orderDetailIntent.putExtra("info", orderDetailInfo);
                orderDetailIntent.putExtra("gameId", gameId);
                startActivity(orderDetailIntent);
                // finish does not tear the activity down at once, so the form is still cleared and
                // the amounts zeroed right after.
                finish();
                payTypeView.setText(null);
                tvRegionName.setText(null);
                tvRoleName.setText(null);
                roleSexView.setText(null);
                gameCareerView.setText(null);
                tvPayMoney.setText(null);
                douyaAmount = 0;
                douyaRebate = 0;
                lijuanRebate = 0;
                tvPhone.setText(null);
                tvQq.setText(null);
            } else {
                // Any other result shows the server's message.
                ToastUtil.showToast(this, commitRechargeResp.getMsg());
            }
        } else {
            // 错误处理
            ToastUtil.showToast(this, commitRechargeResp.getResultMsg());
        }

    }

    /**
     * Offers account types only when both codes succeed and the list is non-empty; a successful
     * reply with an empty list shows nothing.
     */
    public void onQueryUserChargeTypesRespMainThread(QueryUserChargeTypesResp chargeTypesResp) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        if (chargeTypesResp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            if (AppConstants.CODE_SUCCESS.toString().equals(chargeTypesResp.getResult().toString())) {
                if (chargeTypesResp.getQueryGameUserTypeInfos().size() > 0) {
                    gameUserTypes.clear();
                    gameUserTypes.addAll(chargeTypesResp.getQueryGameUserTypeInfos());
                    showUserTypeDialog(gameUserTypes);
                }
            } else {
                // The "type" and "type_up" suffixes tell a failed result apart from a failed
                // result code in the toast.
                ToastUtil.showToast(this, chargeTypesResp.getResultMsg() + "type");
            }
        } else {
            ToastUtil.showToast(this, chargeTypesResp.getResultMsg() + "type_up");
        }

    }

    /**
     * Both buttons of this prompt report to RechargeRebateToggleListener.
     */
    public void showBalanceTipDialog() {
        DoubleButtonDialog dialog = new DoubleButtonDialog(RechargeRebateActivity.this, this.getString(R.string.balance_tip_to_recharge), TextUtil.getString2(com.fenberix.yaya.R.string.cancel),
                TextUtil.getString2(com.fenberix.yaya.R.string.confirm), new RechargeRebateToggleListener(this));
        dialog.show();
    }

    /**
     * sexDialogType selects the dialog style, and RechargeRebateGenderListener handles the choice.
     */
    public void showSexDialog() {
        SelectSexDialog sexDialog = new SelectSexDialog(this, sexDialogType, new RechargeRebateGenderListener(this));
        sexDialog.show();
    }

}
