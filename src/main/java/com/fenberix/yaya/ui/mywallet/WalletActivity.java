/*
 * Main wallet screen. It shows the balance and point totals at the top, four fixed entry rows
 * below them, and a fifth privilege row that appears only when the server reports a privilege.
 * onCreate sends the bind-info and privilege queries and onResume sends the currency query; each
 * is answered through an EventBus handler named with the registered prefix plus MainThread. The
 * adapter and onItemClick both dispatch on each WalletItem's stored position, not its list index,
 * so rows map to screens by that number. The bind-info result is kept in static fields that other
 * classes can read.
 */
package com.fenberix.yaya.ui.mywallet;

import static com.fenberix.yaya.constant.ResultCode.CODE_SUCCESS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.WalletItem;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.ui.sidebar.MyGiftActivity;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private static final String TAG = WalletActivity.class.getSimpleName();

    /**
     * Static, so the last bind-info result outlives this activity and is visible app-wide; when no
     * phone is bound, both fields are reset together.
     */
    public static boolean hasBoundPhone = false;
    public static String boundPhone = null;

    private ListView listView;
    private WalletItemAdapter adapter;
    Intent intent;

    private Button rechargeButton;
    private Button getMoneyButton;
    private Button chanceButton;
    private Button wasterButton;
    private TextView balanceText;
    private TextView pointText;
    /**
     * Last balance of currency type 1, shown in balanceText.
     */
    double balance;
    /**
     * Balance of currency type 31, shown in pointText.
     */
    private Long point;
    /**
     * Id of the pending privilege query; the privilege handler ignores any response that carries a
     * different uuid.
     */
    private String requestUuid;

    /**
     * Row models for the list: built with positions 0 to 3, and extended with position 4 by the
     * privilege handler.
     */
    private List<WalletItem> items = new ArrayList<WalletItem>();
    private List<String> currencyIds = new ArrayList<String>();

    public boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_main);
        YayaApplication.addActivity(this);
        // Three handler prefixes are registered here; onResume later adds back only the currency
        // one if the registration was lost.
        EventBus.getDefault().register(this,"onQueryUserCurrencyRespEvent");
        EventBus.getDefault().register(this,"onQueryBindInfoRespEvent");
        EventBus.getDefault().register(this,"onQueryPrivilegeEvent");
        buildItems();
        initList();
        //查询钱包应用的数据
        if (NetworkUtil2.isNetworkAvailable(getContext()) && userSession.getUserId() != null) {
           // Both queries need a network and a user id; without them no bind info is stored and no
           // privilege row is added.
           queryBindInfo();
           queryTq();
        }
    }
    private void queryTq(){
        // A fresh uuid for each query lets onQueryPrivilegeEventMainThread match its own reply;
        // the user id is passed as both the querying user and the queried user.
        requestUuid = UuidUtil.generateUuid();
        TqLogic.queryUserHasTq(userSession.getUserId(), userSession.getUserId(), requestUuid);
    }
    /**
     * Requests balances for four currency ids, but the handler displays only "1" and "31". Without
     * a network it shows a toast and returns, and without loaded user info it sends nothing.
     */
    private void queryCurrency() {
        if (!NetworkUtil2.isNetworkAvailable(getContext())) {//判断网络是否可用
            ToastUtil.showToast(getContext(), R.string.network_error);
            return;
        }
        if (userSession.getUserInfo() != null) {
            // Cleared first because this runs on every resume; otherwise the ids would be added
            // again each time.
            currencyIds.clear();
            currencyIds.add("1");
            currencyIds.add("2");
            currencyIds.add("27");
            currencyIds.add("31");
            UserLogic.queryUserCurrency(userSession.getUserInfo().getFenberixId(), currencyIds);
        }
    }

    private void queryBindInfo(){
        UserLogic.queryFenberixBindInfo(userSession.getUserId());
    }

    /**
     * These positions must stay in step with the branches in bindView and the switch in
     * onItemClick, which both key on them.
     */
    private void buildItems(){
        items.clear();
        WalletItem item = new WalletItem();
        item.setPosition(0);
        item.setShowLine(true);
        item.setTxtHeader(getString(R.string.wallet_red_packet_log));
        WalletItem item2 = new WalletItem();
        item2.setPosition(1);
        item2.setShowLine(true);
        item2.setTxtHeader(getString(R.string.wallet_carport));
        WalletItem item3 = new WalletItem();
        item3.setPosition(2);
        item3.setShowLine(true);
        item3.setTxtHeader(getString(R.string.wallet_prop));
        WalletItem item4 = new WalletItem();
        item4.setPosition(3);
        item4.setShowLine(true);
        item4.setTxtHeader(getString(R.string.live_my_gift));
        items.add(item);
        items.add(item2);
        items.add(item3);
        items.add(item4);
    }

    private void initList() {
        // initTitleBar also wires up the four action buttons through initButtons.
        initTitleBar();
        listView = (ListView) findViewById(R.id.mListView);
        adapter = new WalletItemAdapter(this, items, R.layout.wallet_main_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        balanceText = (TextView) findViewById(R.id.tv_num);
        pointText = (TextView) findViewById(R.id.tv_point);
    }

    /**
     * Sets each row's icon by its position and hides the amount and goto views for positions 0 to
     * 4; any other position keeps whatever icon and visibility the view already had.
     */
    private class WalletItemAdapter extends BaseListAdapter<WalletItem> {

        public WalletItemAdapter(Context context, List<WalletItem> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void bindView(ViewHolder holder, WalletItem obj , int pos) {
            LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.ll_mywallet_item);
            ImageView iconView = (ImageView) holder.findView(R.id.iv_other_icon);
            TextView typeText = (TextView) holder.findView(R.id.tv_type_name);
            TextView moneyText = (TextView) holder.findView(R.id.tv_money_number);
            TextView gotoText = (TextView) holder.findView(R.id.tv_goto);
            int position = obj.getPosition();
            if( position == 0) {
                iconView.setImageResource(R.drawable.red_wallet);
                moneyText.setVisibility(View.GONE);
                gotoText.setVisibility(View.GONE);
            } else if(position == 1) {
                iconView.setImageResource(R.drawable.cars);
                moneyText.setVisibility(View.GONE);
                gotoText.setVisibility(View.GONE);
            }
            else if( position == 2) {
                iconView.setImageResource(R.drawable.wallet_prop_bg);
                moneyText.setVisibility(View.GONE);
                gotoText.setVisibility(View.GONE);
            }
            else if( position == 3) {
                iconView.setImageResource(R.drawable.my_gift_icon);
                moneyText.setVisibility(View.GONE);
                gotoText.setVisibility(View.GONE);
            }
            else if( position == 4){//我的特权
                iconView.setImageResource(R.drawable.wallet_privilege);
                moneyText.setVisibility(View.GONE);
                gotoText.setVisibility(View.GONE);
            }

            typeText.setText(obj.getTxtHeader());
        }
    }

    private void initTitleBar() {
        MyTitlebarView view = (MyTitlebarView) findViewById(R.id.tab_title_view);
        view.setLeftIcon(R.drawable.btn_back_n);
        view.setTitle(this.getString(R.string.my_home_wallet));
        view.setTitleListener(new WalletBackListener(this));
        initButtons();
    }
    private void initButtons(){
        rechargeButton = (Button) findViewById(R.id.btn_my_recharge);
        getMoneyButton = (Button) findViewById(R.id.btn_getmoney);
        chanceButton   = (Button) findViewById(R.id.btn_my_chance);
        wasterButton   = (Button) findViewById(R.id.btn_my_waster);
        rechargeButton.setOnClickListener(new WalletRechargeListener(this));
        getMoneyButton.setOnClickListener(new WalletWithdrawListener(this));
        chanceButton.setOnClickListener(new WalletExchangeListener(this));
        wasterButton.setOnClickListener(new WalletIntegralMallListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches on the item's stored position, not the row index; e.g. the privilege row,
        // appended fifth, carries position 4 and opens MyTQActivity.
        switch (items.get(position).getPosition()) {
            case 0:
                intent = new Intent(getContext(),RedPackageNoteActivity.class);
                startActivity(intent);
                break;
            case 1:
               intent = new Intent(getContext(), MyCarsActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getContext(),MyPropBagActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent =new Intent(getContext(), MyGiftActivity.class);
                startActivity(intent);
                break;
            case 4://我的特权
                intent =new Intent(getContext(), MyTQActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this,"onQueryUserCurrencyRespEvent");
        }
        // Runs on every resume, including the first one right after onCreate, so balances refresh
        // whenever the user comes back to this screen.
        queryCurrency();
        // Bind info is also requested here, so on first launch it is sent from both onCreate and
        // onResume.
        if (NetworkUtil2.isNetworkAvailable(getContext()) && userSession.getUserId() != null) {
            queryBindInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp) {
        Log.d(TAG, "呀币/星币响应:" + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // Two checks: the outer result code and then the inner result must both equal CODE_SUCCESS
        // before any balance is read.
        if (resp.getResultCode() == CODE_SUCCESS) {
            if (resp != null && resp.getResult() == CODE_SUCCESS) {
                // Each balance is matched by its type id as a string; types "2" and "27" fall into
                // empty branches and change nothing.
                for (UserBalance userBalance : resp.getBalances()) {
                      if (userBalance.getType().equals("1")) {
                          // Dividing by 1 leaves the value unchanged; it is stored in a double and
                          // printed as-is, so a whole value such as 100 shows as "100.0".
                          balance = userBalance.getBalance() / 1;
                          balanceText.setText("" + balance);
                    } else if (userBalance.getType().equals("2")) {

                      } else if (userBalance.getType().equals("27")) {

                      } else if (userBalance.getType().equals("31")) {
                          // Stored as a Long and printed without decimals, e.g. 100 shows as
                          // "100".
                          point = userBalance.getBalance();
                          pointText.setText("" + point);
                      }

                }
            }
        }
    }
    public void onQueryBindInfoRespEventMainThread(QueryFenberixBindInfoResp resp) {
        Log.e("phone =", " :" + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // A failed outer code shows resultMsg, while a failed inner result shows msg.
        if (resp.getResultCode() != CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult() == CODE_SUCCESS) {
                // A phone number marks the account as bound; a success without one clears both
                // static fields, so no old number remains.
                if (resp.getResult() == 0 && resp.getPhone() != null) {
                    hasBoundPhone = true;
                    boundPhone = resp.getPhone();
                } else {
                    hasBoundPhone = false;
                    boundPhone = null;
                }
            } else {
                ToastUtil.showToast(this, resp.getMsg());
            }
        }


    }
    public void onQueryPrivilegeEventMainThread(QueryUserPrivilegeResp resp) {
        Log.e("privilege","="+resp);
        // An error in the outer code shows a toast, and replies whose uuid does not match the
        // latest queryTq call are dropped.
        if(!resp.getResultCode().equals(CODE_SUCCESS)){
            ToastUtil.showToast(getContext(), resp.getResultMsg());
        }else{
            if(resp.getUuid().toString().equals(requestUuid)){
                if( resp.getResult().equals(CODE_SUCCESS)){
                    // A positive privilege id appends a position-4 row and redraws the list; a
                    // null id, or one of zero or less, adds nothing.
                    if(resp.getPrivilegeId() != null && resp.getPrivilegeId().intValue()>0 ) {
                        WalletItem item5 = new WalletItem();
                        item5.setPosition(4);
                        item5.setShowLine(false);
                        item5.setTxtHeader(getString(R.string.wallet_privilege));
                        items.add(item5);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    }
}
