/*
 * Detail and exchange screen for one points-shop item passed in the launching intent. onCreate
 * copies the item's fields, fills the views and registers four EventBus handlers. Tapping exchange
 * checks network, stock and currency type, then requests balances. The balance handler stores the
 * points and balance values and posts message 31 or 1 to an IntegralMallForHandler built with this
 * activity, but only when that balance is in the item's currency. doExchange compares the balance
 * with the price. For item type "5" it queries bind info, whose response opens AddUserInformation
 * or shows ExchangeBindDialog. For other types it sends the purchase directly. The order response
 * closes the screen.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallItem;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.ExchangeBindDialog;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即兑换
 */
public class IntegralMallForActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 物品Id
     */
    private Long itemId;

    /**
     * 兑换按扭
     */
    private Button exchangeButton;

    /**
     * 物品名称
     */
    private  String itemName;

    /**
     * 物品类型
     */
    private String itemType;

    /**
     * 价钱
     */
    private int price;

    /**
     * 商品图片
     */
    private ImageView productImage;
    /**
     * 积分
     */
    private TextView scoreText;
    /**
     * 商品名称
     */
    private TextView productNameText;
    /**
     * 多少人兑换
     */
    private TextView convertCountText;
    /**
     *   介绍内容
     */
    private TextView introductionText;

    /**
     * Read from the "mall_information" extra; it stays null if the extra is absent, and the id,
     * type, price, name and currency fields are copied from it.
     */
    private MallItem mallItem;

    /**
     * 当前activity实例
     */
    public static IntegralMallForActivity instance = null;


    /**
     * 商品的数量
     */
    private final Integer quantity = 1;

    private String currencyType;   //货币的类型


    /**
     * 货币类型
     */
    private List<String> currencyTypes = new ArrayList<String>();


    /**
     * 用户的积分余额
     */
    private long jifenBalance = 0;

    /**
     * 懂丫币余额
     */
    private long douyaBalance = 0;

    /**
     * 当Handler被创建会关联到创建它的当前线程的消息队列，该类用于往消息队列发送消息
     */
    private Handler handler = new IntegralMallForHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_for_activity);
        YayaApplication.addActivity(this);
        instance = this;

        // Each string is a handler-name prefix for the matching method ending in MainThread.
        EventBus.getDefault().register(this, "onQueryFenberixBindInfoRespEvent"); //查询用户是否已经绑定签约
        EventBus.getDefault().register(this, "onMallOrderAddRespEvent");//兑换商品协议
        EventBus.getDefault().register(this, "onQueryMallItemInfoRespEvent");//查询商品信息
        EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent"); //查询余额


        // The item must be loaded and the views found before showItemInfo writes the item into
        // those views.
        loadItemFromIntent();
        initViews();
        bindListeners();
        showItemInfo();


    }

    /**
     * 从intent中加载所查看商品
     */
    private void loadItemFromIntent() {
        mallItem = (MallItem) getIntent().getSerializableExtra("mall_information");
        if (mallItem != null) {
            itemId = mallItem.getId();
            itemType = mallItem.getType();
            price = mallItem.getPrice();
            itemName = mallItem.getItemName();
            currencyType = mallItem.getCurrencyType();  //货币的type
        }
    }


    /**
     * 初始化布局
     */
    private void initViews() {
        initTitleBar();
        exchangeButton = (Button) findViewById(R.id.btn_immediately_change);
        productImage = (ImageView)findViewById(R.id.iv_productpic); //商品图片
        scoreText = (TextView)findViewById(R.id.tv_scorepic); //商品的积分
        productNameText = (TextView)findViewById(R.id.tv_productName);
        convertCountText = (TextView)findViewById(R.id.tv_successful_number); //商品兑换成功的人数
        introductionText = (TextView) findViewById(R.id.tv_introduction);//商品介绍内容
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        MyTitlebarView titlebar = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
        titlebar.setTitle(getString(R.string.integral_mall));
        titlebar.setLeftIcon(R.drawable.btn_back_n);
        titlebar.setOnLeftClickListener(new IntegralMallForBackListener(this));
    }


    private void bindListeners() {
        exchangeButton.setOnClickListener(this);
    }


    /**
     * 显示商品信息
     */
    private void showItemInfo() {
        if (mallItem != null) {
            if (mallItem.getConvertUsers() != null) {
                // A missing convert count shows "0" here, but the detail response shows an empty
                // string for the same case.
                convertCountText.setText(mallItem.getConvertUsers()+"");
            }else{
                convertCountText.setText("0");
            }


            if(CharSequenceUtil.isNotEmpty(currencyType)) {
                // Currency "1" shows the price as a double with the douya label, so 150 becomes
                // "150.0" plus the label. Any other non-empty currency shows the integer price
                // with the points label.
                if (currencyType.equals("1")) {
                    scoreText.setText((double)(mallItem.getPrice() / 1)+ TextUtil.getString2(R.string.douya));
                }  else {
                    scoreText.setText(mallItem.getPrice() + TextUtil.getString2(R.string.jifen));
                }
            }else{
                scoreText.setText("");
            }

            productNameText.setText(mallItem.getItemName()+"");
            if(CharSequenceUtil.isNotEmpty(mallItem.getIconUrl())){
                ImageLoaderUtils.displayImage(GuildUtils.splitPair(mallItem.getIconUrl(),"1"),productImage);
            }
            if (TextUtil.isNotBlank(mallItem.getItemDesc())) {
                introductionText.setText(mallItem.getItemDesc());
            } else {
                // A blank description falls back to the "no introduction" text.
                introductionText.setText(getString(R.string.have_not_introduce));
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_immediately_change:
                onExchangeClick();
                break;
            default:
                break;
        }
    }


    /**
     * 点击了兑换商品
     */
    private void onExchangeClick() {
        // Checks run in order: network, then stock above zero, then a non-empty currency type.
        // Only when all pass are balances requested.
        if (NetworkUtil2.isNetworkAvailable(getContext())) {
            if (mallItem.getItemCount() > 0) {
                if (CharSequenceUtil.isNotEmpty(mallItem.getCurrencyType())) {
                    //查询余额
                    queryBalances(); //查询余额协议

                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.unknown_type_of_coin));   //货币类型
                }

            } else {
                ToastUtil.showToast(getContext(), getString(R.string.all_goods_has_sold_out,itemName)); //意思是你请求的商品已经被卖光了
            }
        } else {
            ToastUtil.showToast(getContext(), R.string.network_error_promt);
        }
    }

    /***
     * 执行购买
     */
    final void doExchange() {
        if (mallItem.getCurrencyType().equals("1")) {
            // Compares against price / 100 using integer division, so a price of 250 needs a
            // balance of at least 2.
            if (douyaBalance >= (price / 100)) {
                if (itemType != null) {
                    // Type "5" is not bought here: the bind-info request goes first, and the next
                    // step happens in its response handler.
                    if (itemType.equals("5")) {
                        //类型5先查询绑定信息
                        if (userSession.getUser() != null) {
                            UserLogic.queryFenberixBindInfo(userSession.getUser().getFenberixId());
                        }


                    } else {
                        //获取手机唯一识别码
                        String imei = DeviceInfo.getDeviceId(getContext());
                        YayaLogic.setUserBuyInformation(userSession.getUser().getFenberixId(),
                                itemId, null,
                                null, null,
                                itemType, getContext(), null, null, price, itemName, imei,currencyType);
                    }
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.unknown_type_of_thing));
                }
            } else {
                showDouyaTip(getString(R.string.balance_tip_to_recharge));
            }
        } else if (mallItem.getCurrencyType().equals("31")) {
            // Points are compared against the full price, so a price of 300 needs at least 300
            // points.
            if (jifenBalance >= price) {
                if (itemType != null) {
                    if (itemType.equals("5")) {
                        //类型5先查询绑定信息
                        if (userSession.getUser() != null) {
                            UserLogic.queryFenberixBindInfo(userSession.getUser().getFenberixId());
                        }

                    } else {
                        String imei = DeviceInfo.getDeviceId(getContext());
                        //获取手机唯一识别码
                        YayaLogic.setUserBuyInformation(userSession.getUser().getFenberixId(),
                                itemId, null,
                                null, null,
                                itemType, getContext(), null, null, price, itemName, imei,currencyType);
                    }
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.unknown_type_of_thing));
                }
            } else {
                showJifenTip(getString(R.string.balance_tip_to_recharge));
            }
        }

    }



    /**
     * 展示懂币提示框
     */
    private void showDouyaTip(String tip) {
        // The confirm button goes to RechargeClickListener, built with this activity.
        new DoubleButtonDialog(this, tip, TextUtil.getString2(R.string.cancel), TextUtil.getString2(R.string.confirm),  new RechargeClickListener(this)).show();
    }

    /**
     * 展示积分提示框
     */
    private void showJifenTip(String tip) {
        // The confirm button goes to WalletOpenListener, built with this activity.
        new DoubleButtonDialog(this, tip, TextUtil.getString2(R.string.cancel), TextUtil.getString2(R.string.confirm),  new WalletOpenListener(this)).show();
    }

    /**
     * 查询商品详情
     */
    private void queryItemDetail() {
        YayaLogic.queryIntegralDetaily(userSession.getFenberixId(), itemId, itemType);
    }

    /**
     * 商品详情协议
     */
    public void onQueryMallItemInfoRespEventMainThread(QueryMallItemInfoResp resp){
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {
                // Only the convert count is updated from the detail response. A missing count
                // shows an empty string.
                MallItem mItem = resp.getMallItem();
                if (mItem != null) {
                    if(mItem.getConvertUsers() != null) {
                        convertCountText.setText(mItem.getConvertUsers() + "");
                    }else{
                        convertCountText.setText("");
                    }
                } else {
                    ToastUtil.showToast(getContext(), R.string.current_have_no_data);
                }
            } else {
                ToastUtil.showToast(getContext(), resp.getMsg());
            }
        }
    }

    public void onQueryFenberixBindInfoRespEventMainThread(QueryFenberixBindInfoResp resp) {
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {
                // With a phone number on record, the item's id, price, name, type and currency go
                // to AddUserInformation and this screen closes. Otherwise ExchangeBindDialog
                // receives the same item data, along with the session and quantity.
                if (resp.getResult() == 0 && resp.getPhone() != null) {
                    Intent intent = new Intent(getContext(), AddUserInformation.class);
                    intent.putExtra("tel", resp.getPhone());
                    intent.putExtra("belongId", itemId);
                    intent.putExtra("price", price);
                    intent.putExtra("itemName",itemName);
                    intent.putExtra("mallType",itemType);
                    intent.putExtra("currencyType",currencyType);
                    startActivity(intent);
                    finish();
                } else {
                    ExchangeBindDialog exchangeBindDialog = new ExchangeBindDialog(this, userSession, itemId, quantity, price,itemName,itemType ,currencyType);
                    exchangeBindDialog.setContent(getString(R.string.get_gift_fail_tip));
                    exchangeBindDialog.show();
                }
            } else {
                ToastUtil.showToast(getContext(), resp.getMsg());
            }
        }
    }

    public Context getContext() {
        return this;
    }


    /**
     * 兑换商品协议
     */
    public void onMallOrderAddRespEventMainThread(MallOrderAddResp resp) {
        // Every outcome shows a toast and closes the screen. On success an item-detail query is
        // sent first.
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            finish();
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {
                queryItemDetail();
                String msg = resp.getMsg();
                ToastUtil.showToast(getContext(),msg);
                finish();
            } else {
                ToastUtil.showToast(getContext(), resp.getMsg());
                finish();
            }
        }
    }


    /**
     * 查询余额
     */
    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp) {
        // The loading dialog is dismissed before the result is checked, so it closes on failure
        // too.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            //查询余额失败
        } else {
            if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
                for (UserBalance balance : resp.getBalances()) {
                    if (balance.getType().equals("31")) {
                        if (balance.getBalance() != null) {
                            jifenBalance = balance.getBalance();
                            // A message is posted only when this balance is in the item's
                            // currency: "31" for points here, "1" for the balance below. A null
                            // amount keeps the previous value and posts nothing.
                            if(mallItem.getCurrencyType().equals("31")) {
                                handler.sendEmptyMessage(31);
                            }
                        }
                    }
                    if (balance.getType().equals("1")) {
                        if (balance.getBalance() != null) {
                            // Dividing by 1 keeps the value unchanged.
                            douyaBalance = balance.getBalance()/1;
                            if(mallItem.getCurrencyType().equals("1")) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here as well as in onPause.
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the four registrations that onPause removed. The check stops them being added
        // twice right after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryFenberixBindInfoRespEvent"); //查询用户是否已经绑定签约
            EventBus.getDefault().register(this, "onMallOrderAddRespEvent");//兑换商品协议
            EventBus.getDefault().register(this, "onQueryMallItemInfoRespEvent");//查询商品信息
            EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent"); //查询余额
        }

    }

    /**
     * 查询余额
     */
    private void queryBalances() {
        // Requests four currency types. The response handler uses only "1" and "31", and sends
        // nothing without a logged-in user.
        if (NetworkUtil2.isNetworkAvailable(instance)) {
            if (userSession.getUser() != null) {
                //查询用户的余额
                currencyTypes.clear();
                currencyTypes.add("1");  //懂丫币
                currencyTypes.add("2");
                currencyTypes.add("27");
                currencyTypes.add("31"); //积分
                UserLogic.queryUserCurrency(userSession.getUser().getFenberixId(), currencyTypes);   //查询金币或余额的数值
            }
        } else {
            ToastUtil.showToast(instance, R.string.network_error);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, no response handlers run. A balance reply that arrives then is not
        // delivered to this screen.
        EventBus.getDefault().unregister(this);
    }


}
