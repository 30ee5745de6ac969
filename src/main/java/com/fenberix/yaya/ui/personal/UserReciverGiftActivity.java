/*
 * Lists the gifts the user has received page by page and lets the user exchange the whole balance
 * of currency id "64" at once. On creation it registers three response handlers, requests the
 * first page and the balances; replies arrive on the UI thread in the MainThread methods. The list
 * only loads more from the bottom, each successful non-empty page advancing pageIndex, and the
 * empty view works as a retry button after errors. The exchange button is enabled only while the
 * last known balance is above zero.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物收益界面
 */
public class UserReciverGiftActivity extends BaseActivity implements View.OnClickListener {
    private PullToRefreshListView listView;
    private TextView emptyTextView;// 列表为空或刷新失败时显示的textview
    /**
     * Sent as the page to fetch by loadGifts and advanced only after a successful non-empty page,
     * so an empty or failed reply leaves the next request on the same page.
     */
    int pageIndex = 0; // 分页页码
    private int pageSize = 10; // 每页条数
    /**
     * The adapter is given this list; it is cleared only when a page-0 reply brings rows, so a
     * page-0 reply with no rows keeps the old ones.
     */
    private List<QueryHarvestGiftDetailInfo> giftList = new ArrayList<QueryHarvestGiftDetailInfo>();
    private GiftAdapter adapter;
    private TextView lidianValueText;
    private Button drawButton;

    /**
     * Taken from the currency reply; drawGiftIncome sends nothing while it is zero or below.
     */
    private long lidianBalance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_reciver_gift_activity);
        registerEvents();
        initTitleBar();
        initViews();
        loadGifts();
        queryCurrency();
    }

    private void registerEvents() {
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this, "onQueryHarvestGiftInfosResp");
            de.greenrobot.event.EventBus.getDefault().register(this, "onDrawGiftIncomeResp");
            de.greenrobot.event.EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");

        }
    }

    /**
     * method desc：兑换礼点收益
     */
    private void drawGiftIncome() {
        // With no positive balance no request is sent and no progress dialog opens.
        if (lidianBalance > 0) {
            progressDialog.show();
            PhoneLiveLogic.drawGiftIncomeReq(userSession.getFenberixId(), null, 6, 2,
                    UuidUtil.generateUuid());
        }
    }

    /**
     * method desc：查询礼点收益
     */
    private void queryCurrency() {
        // Requests ids "1" and "64", though the reply handler reads only "64"; a session id of 0
        // sends no query at all.
        List<String> ids = new ArrayList<String>();
        ids.add("1");
        ids.add("64");
        if (userSession.getFenberixId() != 0)
            UserLogic.queryUserCurrency(userSession.getFenberixId(), ids);
    }

    /**
     * Updates only when the reply has at least one balance; e.g. a balance of 120 puts 120 into
     * both labels and enables the button, while 0 disables it.
     */
    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp) {
        Logger.log(tag, "resp:" + resp);
        if (resp.getBalances() != null && resp.getBalances().size() > 0) {
            if (lidianValueText != null) {
                lidianBalance = AppConstants.getBalanceByType(resp.getBalances(),
                        "64");
                lidianValueText
                        .setText(getString(R.string.my_lidian_value, lidianBalance));
                drawButton.setText(getString(R.string.my_lidian_duihuan,
                        lidianBalance));
                if (lidianBalance == 0) {
                    drawButton.setEnabled(false);
                } else {
                    drawButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * The progress dialog is dismissed first; when GuildUtils.checkResult returns true nothing
     * else happens. On a success code the balance, both labels and the button are reset to zero
     * before the balances are queried again; any other result toasts the reply message.
     */
    public void onDrawGiftIncomeRespMainThread(DrawGiftIncomeResp resp) {
        progressDialog.dismiss();
        Logger.log(tag, "resp;" + resp);
        if (!GuildUtils.checkResult(resp, true, this)) {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                lidianBalance = 0;
                lidianValueText.setText(getString(R.string.my_lidian_value, 0));
                drawButton.setText(getString(R.string.my_lidian_duihuan, 0));
                drawButton.setEnabled(false);
                queryCurrency();
                showToast(R.string.exchange_success);
            } else {
                showToast(resp.getMsg());
            }
        }
    }

    /**
     * The refresh indicator is stopped first, whatever the reply. A successful non-empty page
     * replaces the rows at page 0 and appends otherwise, then advances pageIndex; with pageSize
     * 10, two full pages give 20 rows and page 2 as the next request.
     */
    public void onQueryHarvestGiftInfosRespMainThread(QueryHarvestGiftInfosResp resp) {
        Logger.log("TEST", "resp:" + resp);
        listView.onRefreshComplete();
        if (!GuildUtils.checkResult(resp, true, this)) {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getQueryHarvestGiftDetailInfos() != null && resp.getQueryHarvestGiftDetailInfos().size() > 0) {
                    if (pageIndex==0){
                        giftList.clear();
                    }
                    giftList.addAll(resp.getQueryHarvestGiftDetailInfos());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                } else {
                    showEmptyState(R.drawable.no_data_icon, getString(R.string.current_have_no_data), false);
                }
                listView.updateLoadMore(resp.getQueryHarvestGiftDetailInfos(), pageSize);

            } else {
                // Both failure paths show the clickable retry state, so a tap calls loadGifts
                // again with the unchanged pageIndex.
                showEmptyState(R.drawable.no_network_icon, getString(R.string.loading_error_refresh), true);
            }
        } else {
            showEmptyState(R.drawable.no_network_icon, getString(R.string.loading_error_refresh), true);
        }
    }

    /**
     * 加载礼物（首次或刷新加载）
     */
    final void loadGifts() {
        YayaLogic.queryGiftInfos(userSession.getFenberixId(), null, pageIndex, pageSize,
                6, null,
                com.fenberix.yaya.util.UuidUtil.generateUuid());
        // A non-clickable state also removes any retry listener, so taps during a pending load do
        // nothing.
        showEmptyState(R.drawable.loading_data_icon, getString(R.string.loading), false);
    }

    private void initTitleBar() {
        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitleRes(R.string.my_lidian);
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new UserReciverGiftBackListener(this));
    }

    private void initViews() {
        lidianValueText = (TextView) findViewById(R.id.tv_lidian);
        lidianValueText.setText(getString(R.string.my_lidian_value, 0));
        emptyTextView = (TextView) findViewById(R.id.emptyView);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // PULL_FROM_END makes only the pull at the bottom fire the refresh listener; there is no
        // pull-down refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ((ListView) listView.getRefreshableView())
                .setDivider(this.getResources().getDrawable(R.color.transparent));
        ((ListView) listView.getRefreshableView())
                .setSelector(this.getResources().getDrawable(R.color.transparent));
        listView.setEmptyView(emptyTextView);
        // New pages appear because the reply handler changes giftList and then calls
        // notifyDataSetChanged.
        adapter = new GiftAdapter(this.getContext(), giftList, R.layout.user_reciver_gift_item);
        listView.setAdapter(adapter);
        drawButton = (Button) findViewById(R.id.btn_draw);
        drawButton.setText(getString(R.string.my_lidian_duihuan, 0));
        drawButton.setEnabled(false);
        // This activity handles clicks for both the draw button and the empty view; onClick tells
        // them apart by id.
        drawButton.setOnClickListener(this);
        listView.setOnRefreshListener(new UserReciverGiftRefreshListener(this));
    }

    private class GiftAdapter extends com.fenberix.yaya.util.CommonAdapter {

        @Override
        public void convert(ViewHolder viewHolder, Object item) {
            bindGift(viewHolder, (QueryHarvestGiftDetailInfo) item);
        }

        public GiftAdapter(Context context, List<QueryHarvestGiftDetailInfo> datas,
                int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        public void bindGift(ViewHolder holder, QueryHarvestGiftDetailInfo bean) {
            ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView nameText = (TextView) holder.findView(R.id.tv_gift_name);
            ImageLoaderUtils.displayImageWithOptions(bean.getChatPicUrl(),
                    iv_icon,
                    DisplayOptions.buildOptions(R.drawable.live_chat_gift_bg, 0));
            // Goods type "19" gets a tag at the right of the name; every other row clears it,
            // since a recycled view may still carry the tag.
            if (bean.getGoodsType() != null && bean.getGoodsType().equals("19")) {
                nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.luck_gift_tag, 0);
            } else {
                nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Name, "X" and count are joined without spaces, e.g. Rose with 5 items shows RoseX5.
            nameText.setText(bean.getGoodsName() + "X" + bean.getGoodsItems());
            holder.setText(R.id.tv_send_name, bean.getNickName());
            // With no count, the state text is cleared, because rows are reused.
            if (bean.getCurrencyCount() != null) {
                holder.setText(R.id.tv_state, "+"
                        + UserReciverGiftActivity.this.getString(R.string.lidian_value, bean.getCurrencyCount()));
            } else {
                holder.setText(R.id.tv_state, "");
            }
        }
    }

    /**
     * method desc：加载失败或无数据时显示在listview上的TextView
     * 
     * @param drawalbeId
     * @param stringResource
     * @param clickable
     */
    private void showEmptyState(int drawalbeId, String stringResource, boolean clickable) {
        emptyTextView.setText(stringResource);
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, drawalbeId, 0, 0);
        if (clickable) {
            emptyTextView.setOnClickListener(this);
        } else {
            emptyTextView.setOnClickListener(null);
        }
    }

    /**
     * The emptyView case fires only while showEmptyState has attached the retry listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyView:
                loadGifts();
                break;
            case R.id.btn_draw:
                drawGiftIncome();
                break;
            default:
                break;
        }
    }
}
