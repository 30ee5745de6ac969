/*
 * Points-shop home screen: shows the user's points and balance, plus a grid of items for sale.
 * onCreate registers two EventBus handlers and builds the grid over the shared mallItems list. For
 * a logged-in user it then requests the balances and the first page of items. The item response
 * fills or extends mallItems and rebinds the grid. The balance response writes the two balance
 * texts. Tapping an item opens IntegralMallForActivity with that item. Pull-to-refresh goes to
 * IntegralMallRefreshListener, and EventBus registration follows onPause and onResume.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallItem;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.MallItemAdapter;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城首页
 */
public class IntegralMallActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView scoreText; //积分文本显示
    private TextView douyaText; //懂丫币显示
    private TextView emptyView;
    private PullToRefreshScrollView refreshScrollView;
    private MyGridView gridView;      // 商品列表
    /**
     * 兑换积分按钮
     */
    private Button pointsButton;

    private MallItemAdapter adapter;

    Intent intent;


    /**
     * 当前Activity实例
     */
    public static IntegralMallActivity instance = null;



    /**上架商品集合*/
    public List<MallItem> mallItems = new ArrayList<MallItem>();

    /**
     * Zero means the first page: a response then replaces the list instead of appending to it.
     */
    Integer pageIndex = 0; //开始分页加载数据
    Integer pageSize = 8;  //一页显示八条

    /**
     * 货币类型
     */
    private List<String> currencyTypes = new ArrayList<String>();

    /**
     * 懂丫币余额
     */
    private long douyaAmount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_integralmall_layout);
        instance = this;
        YayaApplication.addActivity(this);
        // The strings are handler-name prefixes, so the matching methods ending in MainThread
        // receive the two responses on the main thread.
        EventBus.getDefault().register(this,"onQueryMallItemsRespEvent");//查询商城上架商品
        EventBus.getDefault().register(this,"onQueryUserCurrencyRespEvent"); //查询余额或币种的协议
        initViews();
        setupRefresh(); //刷新

        // Only the empty view's text changes when offline; the queries below are still sent for a
        // logged-in user.
        if (!NetworkUtil2.isNetworkAvailable(this)) {
            emptyView.setText(R.string.network_error);
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
        }

        if (userSession.getUser() != null) {
            //查询用户的余额
            currencyTypes.clear();
            // Four currency types are requested, but the balance handler reads only types "1" and
            // "31".
            currencyTypes.add("1");  //懂丫币
            currencyTypes.add("2");
            currencyTypes.add("27");
            currencyTypes.add("31"); //积分
            UserLogic.queryUserCurrency(userSession.getUser().getFenberixId(), currencyTypes); //查询金币或余额

            //查询积分列表
            YayaLogic.queryIntegralList(userSession.getUser().getFenberixId(),pageIndex,pageSize);

        }

    }


    /**
     * 初始化布局
     */
    private void initViews() {
        initTitleBar();
        pointsButton = (Button)findViewById(R.id.btn_for_points); //兑换积分按钮
        scoreText = (TextView) findViewById(R.id.tv_userScore); //用户积分文本显示
        douyaText = (TextView) findViewById(R.id.tv_user_douya); //用户懂丫币显示

        emptyView =(TextView)findViewById(R.id.emptyView);
        // The empty view says "loading" until a response replaces its text.
        emptyView.setText(R.string.loading);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refresh_scrollview);
        gridView = (MyGridView)findViewById(R.id.gv_integralmall);
        gridView.setCacheColorHint(0);
        gridView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));

        // The grid shows emptyView whenever its adapter has no items.
        gridView.setEmptyView(emptyView);
        gridView.setOnItemClickListener(this);
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter wraps the same mallItems instance that the response handler changes.
        adapter = new MallItemAdapter(this, mallItems);
        gridView.setAdapter(adapter);


    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        MyTitlebarView titlebar = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
        titlebar.setTitle(getString(R.string.integral_mall));
        titlebar.setLeftIcon(R.drawable.btn_back_n);
        titlebar.setRightText(getString(R.string.integral_buy_notes));
        // The left button leads to IntegralMallBackListener and the right text to
        // IntegralMallNoteOpenListener, each built with this activity.
        titlebar.setOnLeftClickListener(new IntegralMallBackListener(this));
        titlebar.setOnRightClickListener(new IntegralMallNoteOpenListener(this));
    }

    private void setupRefresh() {
        refreshScrollView.setOnRefreshListener(new IntegralMallRefreshListener(this));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions past the end of the list; with an empty list the bound is -1, so every
        // click is ignored.
        if(position <= mallItems.size() - 1) {

            Intent intent = new Intent(this, IntegralMallForActivity.class);
            // IntegralMallForActivity reads this item back as a Serializable under the same
            // "mall_information" key.
            intent.putExtra("mall_information", mallItems.get(position));
            startActivity(intent);
        }
    }

    /**
     * 查询商城上架商品
     */
    public void onQueryMallItemsRespEventMainThread(QueryMallItemsResp resp) {
        Log.d("IntegralMallActivity","QueryProductsResp"+resp);
        // Ends the refresh animation before checking the result, so it stops on failure too.
        refreshScrollView.onRefreshComplete();
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            // On failure the server message also goes into the empty view, which stays visible
            // only while the grid is empty.
            emptyView.setText(resp.getResultMsg());
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0,0);
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {
                if(resp.getQueryMallItems() != null && resp.getQueryMallItems().size() > 0) {
                    // A first-page response replaces the old items. Any later page is appended
                    // after them.
                    if(pageIndex == 0){
                        //清空之前的数据
                        mallItems.clear();
                    }
                    mallItems.addAll(resp.getQueryMallItems());
                    // A new adapter is built over the same list and set on the grid, so the grid
                    // redraws from the start.
                    adapter = new MallItemAdapter(this, mallItems);
                    gridView.setAdapter(adapter);

                }else{
                    // An empty page means "no more goods" only when items are already shown and
                    // this is not the first page. For example, pageIndex 1 with 8 items already
                    // shown gives a toast. An empty first page instead shows the "no goods" empty
                    // view.
                    if (mallItems.size()>0 && pageIndex != 0) {
                        ToastUtil.showToast(instance, TextUtil.getString2(R.string.no_more_goods));
                    } else {
                        emptyView.setText(TextUtil.getString2(R.string.current_have_not_goods));
                        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0,0);
                    }
                }

            }
        }
    }


    /**
     * 查询余额协议
     */
    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp) {
        Log.d("IntegralMallActivity","QueryUserCurrencyResp:"+resp);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (resp.getResultCode() == AppConstants.CODE_SUCCESS) {
            if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
                for (UserBalance balance : resp.getBalances()) {
                    // Type "31" fills the points text, and a missing amount shows "0".
                    if (balance.getType().equals("31")) {
                        Log.d("IntegralMallActivity",TextUtil.getString2(R.string.jifen)+"："+balance.getBalance());
                        if (balance.getBalance() != null) {
                            scoreText.setText(balance.getBalance() + "");
                        } else {
                            scoreText.setText("0");
                        }
                    }

                    if (balance.getType().equals("1")) {
                        // Dividing by 1 leaves the value unchanged. The display casts to double,
                        // so a balance of 150 shows as "150.0", and a missing balance shows "0.0".
                        douyaAmount = balance.getBalance() != null ? balance.getBalance() / 1 : 0;
                        if (balance.getBalance() != null) {
                            douyaText.setText((double)(balance.getBalance() / 1) + "");
                        } else {
                            douyaText.setText("0.0");
                        }
                    }

                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skips registering if onCreate already did so. Otherwise it restores the registration
        // that onPause removed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this,"onQueryMallItemsRespEvent");//查询商城上架商品
            EventBus.getDefault().register(this,"onQueryUserCurrencyRespEvent"); //查询余额或币种的协议
        }

    }



    @Override
    protected void onPause() {
        super.onPause();
        // While paused, responses are not delivered to this screen.
        EventBus.getDefault().unregister(this);
    }
}
