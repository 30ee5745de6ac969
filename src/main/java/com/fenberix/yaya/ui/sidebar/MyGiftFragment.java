/*
 * Shows the gifts a user has received as a paged pull-to-refresh list, in one of two modes chosen
 * by the "type" argument ("lately" or "values"); each mode queries a different listing with the
 * same page and page size. Requests go out through YayaLogic and PhoneLiveLogic, and replies
 * arrive as EventBus events on the main thread. A reply is checked against the latest request id,
 * then it appends or replaces rows and advances the page counter. In "lately" mode a header shows
 * the convertible income and an exchange button, and a successful exchange resets to page 0 and
 * reloads. The listener classes read and write page, income and listView directly.
 */
package com.fenberix.yaya.ui.sidebar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserHotInfoResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyGiftFragment extends BaseFragment {

    private GiftListAdapter adapter;
    private String TAG = "MyGiftFragmet";
    PullToRefreshListView listView;
    private TextView emptyView;
    private List<QueryHarvestGiftDetailInfo> giftList = new ArrayList<QueryHarvestGiftDetailInfo>();
    /**
     * Zero-based index of the next page to request. Each reply that carries rows increments it,
     * and a pull-down or a successful exchange resets it to 0 so the next reply replaces the list.
     */
    int page = 0;//礼物列表分页
    private int pageSize = 8;
    private String type;
    com.fenberix.yaya.util.AppPreferences userSession;
    /**
     * Id of the latest "lately" request. In that mode a reply with any other id is ignored, so a
     * reply to a superseded request cannot be appended after a reset.
     */
    private String latelyRequestId;
    private String valuesRequestId;
    private View headerView;
    private TextView hotValueText;
    private TextView exchangeText;
    /**
     * Income from the last type-1 draw-income reply, kept in the server's units and displayed
     * divided by 100. ExchangeClickListener sends an exchange only when it is positive.
     */
    int income;
    private Button exchangeButton;
    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before the first queries below are sent.
        registerEvents();
        rootView = inflater.inflate(R.layout.mygift_tabitem_activity, null);
        userSession =new  com.fenberix.yaya.util.AppPreferences(getActivity());
        // type must be in the arguments, because it is dereferenced with equals throughout; a
        // missing value throws NullPointerException here or in initViews.
        type =  getArguments().getString("type");
        initViews();
        // Without a network nothing is requested and the empty view keeps its loading text; a
        // later pull gesture tries again.
        if (com.fenberix.yaya.util.NetworkUtil2.isNetworkAvailable(getActivity())) {
            loadGifts();
            if(type.equals("lately")){
                queryIncome();
            }
        }
        return rootView;
    }

    private void initViews() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.my_gift_list_head, null);//给listView设置不同的头布局
        listView = (PullToRefreshListView)  rootView.findViewById(R.id.ll_listView);
        emptyView = (TextView)  rootView.findViewById(R.id.emptyView);
        emptyView.setText(getString(R.string.loading_data));
        adapter = new GiftListAdapter(getActivity(), giftList, R.layout.mygift_of_listitem);
        ((ListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.line_1));
        ((ListView) listView.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
        ((ListView) listView.getRefreshableView()).setCacheColorHint(0);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(emptyView);
        // Only "lately" mode gets the income header. In other modes exchangeText stays null, and
        // onGiftToDouyaRespMainThread checks for that before writing to it.
        if(type.equals("lately")){
            exchangeText = (TextView) headerView.findViewById(R.id.tv_exchange);
            exchangeButton = (Button) headerView.findViewById(R.id.btn_gift_chance_douya);
            exchangeButton.setOnClickListener(new ExchangeClickListener(this));
            ((ListView) listView.getRefreshableView()).addHeaderView(headerView, null, false);
        }
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new GiftRefreshListener(this));
    }

    protected void registerEvents() {
        // With this EventBus API the string is a method-name prefix, so the handlers whose names
        // start with it are subscribed. Their MainThread suffix has them delivered on the UI
        // thread.
        EventBus.getDefault().register(this,"onQueryMyGiftInfoResp");
        EventBus.getDefault().register(this,"onGiftToDouyaResp");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with the registration in onCreateView; until this runs, replies keep reaching the
        // handlers below.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the page held in page for the current mode and puts the empty view into its loading
     * state. The reply handler later replaces that state with rows, a no-gift message or an error.
     */
    final void loadGifts() {
        if(type.equals("lately")){
            queryLatelyGifts();
        }else{
            queryValuesGifts();
        }
        emptyView.setText(R.string.loading_data);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
    }

    /**
     * Asks for the current convertible income. The reply is handled by
     * onGiftToDouyaRespMainThread, whose type-1 branch updates income and the header text.
     */
    final void queryIncome(){
        PhoneLiveLogic.drawGiftIncomeReq(userSession.getFenberixId(),"",
                3,1,com.fenberix.yaya.util.UuidUtil.generateUuid());
    }

    private void queryLatelyGifts(){
        // Each request gets a fresh id, so the reply handler can drop replies to earlier requests.
        latelyRequestId = com.fenberix.yaya.util.UuidUtil.generateUuid();
        YayaLogic.queryGiftInfos(userSession.getFenberixId(), null, page, pageSize, 3, 1, latelyRequestId);
    }

    private void queryValuesGifts(){
        valuesRequestId = com.fenberix.yaya.util.UuidUtil.generateUuid();
        YayaLogic.queryGiftInfos(userSession.getFenberixId(), null, page, pageSize, 3, 2, valuesRequestId);
    }

    /**
     * Every reply stops the refresh animation, even one that is then ignored because its id is
     * null or is not the latest one for this fragment's mode.
     */
    public void onQueryMyGiftInfoRespMainThread(
            final QueryHarvestGiftInfosResp resp) {
        Logger.i(TAG, "onQueryMyGiftInfoRespMainThread:    " + resp);
        listView.onRefreshComplete();// 关闭刷新动画
        // Each clause applies to one mode only. For example, with type "lately" the "values"
        // clause is always true, so only a match with latelyRequestId decides; a reply carrying
        // valuesRequestId or an older lately id is dropped.
        if (resp.getUuid()!=null && (!type.equals("lately") || resp.getUuid().equals(latelyRequestId)) &&
                (!type.equals("values") || resp.getUuid().equals(valuesRequestId))) {
            // A true result from checkResult means the reply was treated as a failure, so the
            // empty view shows the error icon and the reply's message instead of data.
            if (com.fenberix.yaya.util.GuildUtils.checkResult(resp, true, getActivity())) {
                emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
                emptyView.setText(resp.getResultMsg());
            } else {
                if (com.fenberix.yaya.util.GuildUtils.isSuccessCode(resp.getResultCode())) {
                    if (resp.getQueryHarvestGiftDetailInfos()!= null &&
                            resp.getQueryHarvestGiftDetailInfos().size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // page 0 means a fresh load (the first load, a pull-down or a reload after
                        // an exchange), so old rows are replaced rather than appended.
                        if (page == 0) {
                            giftList.clear();
                        }
                        listView.setVisibility(View.VISIBLE);
                        giftList.addAll(resp.getQueryHarvestGiftDetailInfos());
                        // The page advances only when rows arrived, so an empty page is asked for
                        // again on the next pull-up.
                        page++;
                        adapter.notifyDataSetChanged() ;
                    } else {//第一页没数据时
                        // An empty first page clears any earlier rows and shows the no-gift
                        // message. An empty later page keeps the rows and only shows a toast that
                        // there is no more data.
                        if (page == 0) {
                            giftList.clear();
                            adapter.notifyDataSetChanged();
                            emptyView.setText(R.string.my_gift_nogift_hit);
                            emptyView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.mygift_no_data_bg, 0, 0);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        if (page != 0 && giftList.size() > 0) {//第二页后没数据,
                            com.fenberix.yaya.util.ToastUtil.showToast(getActivity(), getString(R.string.data_over));
                        }
                    }

                    // A full page means more may follow. With pageSize 8, a reply of 8 rows keeps
                    // pull-up loading enabled and a reply of 5 rows turns it off.
                    listView.setHasMoreData(com.fenberix.yaya.util.TextUtil.isSizeAtLeast(resp.getQueryHarvestGiftDetailInfos(), pageSize));
                } else {
                    emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
                    emptyView.setText(resp.getMsg());
                }
            }
        }
    }

    public void onQueryUserHotRespMainThread(QueryUserHotInfoResp resp) {
        if(!com.fenberix.yaya.util.GuildUtils.checkResult(resp, true, getActivity())) {
            if( com.fenberix.yaya.util.GuildUtils.isSuccessCode(resp.getResult())) {
                if(resp.getHotValue()!=null){
                    hotValueText.setText(resp.getHotValue() + "%");
                }else{
                    hotValueText.setText("0%");
                }
            }else {
                com.fenberix.yaya.util.ToastUtil.showToast(getActivity(), resp.getResultMsg());
            }
        }
    }


    public void onGiftToDouyaRespMainThread(DrawGiftIncomeResp resp) {
        Logger.d("DrawGiftIncomeResp","="+resp);
        if(!com.fenberix.yaya.util.GuildUtils.checkResult(resp, true, getActivity())) {
            if( com.fenberix.yaya.util.GuildUtils.isSuccessCode(resp.getResult())) {
                // Type 1 is an income reply. Outside "lately" mode exchangeText is null, so the
                // income is then neither stored nor shown.
                if(resp.getType().intValue() == 1 && exchangeText != null){
                    income = resp.getIncome();
                    // The server value is divided by 100 for display; for example, an income of
                    // 250 shows as "2.5豆芽".
                    exchangeText.setText(resp.getIncome().intValue()/100.0 + "豆芽");
                }else if(resp.getType().intValue() == 2){
                    // Type 2 is an exchange reply. In "lately" mode the list reloads from page 0
                    // under a new request id, so rows from before the exchange are replaced, and
                    // the income is queried again.
                    if(type.equals("lately")){
                        com.fenberix.yaya.util.ToastUtil.showToast(getActivity(), resp.getMsg());
                        latelyRequestId = com.fenberix.yaya.util.UuidUtil.generateUuid();
                        page = 0;
                        YayaLogic.queryGiftInfos(userSession.getFenberixId(), null, page, pageSize,
                                3, 1, latelyRequestId);
                        queryIncome();
                    }
                    emptyView.setText(R.string.loading_data);
                    emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
                }
            }else {
                com.fenberix.yaya.util.ToastUtil.showToast(getActivity(), resp.getResultMsg());
            }
        }
    }

    /**
     * Binds one received gift per row: the sender's icon, a shortened nickname, the date, the gift
     * name and count, and the value with a status label.
     */
    class GiftListAdapter extends BaseListAdapter<QueryHarvestGiftDetailInfo> {

        /**
         * Built again on each bind that needs truncation; it carries nothing from one row to the
         * next.
         */
        StringBuffer nickBuffer;

        public GiftListAdapter(Context context, List<QueryHarvestGiftDetailInfo> list,
                               int resourceId) {
            super(context, list, resourceId);
        }

        // the fragment that owns this adapter
        MyGiftFragment getFragment() {
            return MyGiftFragment.this;
        }

        @Override
        public void bindView(final ViewHolder holder,final QueryHarvestGiftDetailInfo info, int pos) {
            ImageView icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView nameText = (TextView) holder.findView(R.id.tv_name);
            TextView timeText = (TextView) holder.findView(R.id.tv_time);
            TextView giftNameText = (TextView) holder.findView(R.id.tv_giftname);
            RelativeLayout sendLayout = (RelativeLayout) holder.findView(R.id.btn_sendmsgtosomeone);
            TextView valueText = (TextView) holder.findView(R.id.tv_valueof_gift);
            TextView hitText = (TextView) holder.findView(R.id.tv_hit);
            com.fenberix.yaya.util.ImageLoaderUtils.displayImageWithOptions(info.getIconUrl(), icon, com.fenberix.yaya.util.DisplayOptions.groupIconOptions());//显示用户头像
            // Nicknames longer than five characters are cut to five characters plus "..."; for
            // example, "Alexandria" shows as "Alexa...".
            if(info.getNickName().length() <= 5) {
                nameText.setText(info.getNickName());
            }else{
                nickBuffer = new StringBuffer(info.getNickName().substring(0,5));
                nickBuffer.append("...");
                nameText.setText(nickBuffer);
            }
            // Harvest time arrives in seconds and is multiplied by 1000 to get milliseconds before
            // formatting.
            timeText.setText(com.fenberix.yaya.util.TimeUtil2.formatYmd(info.getHarvestTime().longValue()*1000L));
            giftNameText.setText( info.getGoodsName()
                    + info.getGoodsItems() + "个");
            // State 0 is labelled not yet exchanged, 1 exchanged, 3 waiting for automatic
            // exchange, and any other value not exchangeable. Every branch shows the value divided
            // by 100; for example, 1500 shows as "15.0豆芽".
            int state = info.getState();
            if(state==0){
                hitText.setTextColor(getResources().getColor(R.color.chat_currency_color));
                valueText.setTextColor(getResources().getColor(R.color.chat_currency_color));
                hitText.setText("未兑换");
                valueText.setText(info.getCurrencyCount().longValue()/100.0+"豆芽");

            }else if(state==1){
                hitText.setTextColor(getResources().getColor(R.color.gray1));
                valueText.setTextColor(getResources().getColor(R.color.gray1));
                hitText.setText("已换");
                valueText.setText(info.getCurrencyCount().longValue()/100.0+"豆芽");
            }else if(state==3){
                hitText.setTextColor(getResources().getColor(R.color.black));
                valueText.setTextColor(getResources().getColor(R.color.black));
                hitText.setText("等待自动兑换");
                valueText.setText(info.getCurrencyCount().longValue()/100.0+"豆芽");
            }else {
                hitText.setTextColor(getResources().getColor(R.color.dark));
                valueText.setTextColor(getResources().getColor(R.color.dark));
                hitText.setText("不可兑换");
                valueText.setText(info.getCurrencyCount().longValue()/100.0+"豆芽");
            }
           // A new listener is made on each bind with this row's info, so a recycled row view
           // opens the chat for the gift it currently shows.
           sendLayout.setOnClickListener(new GiftItemClickListener(this, info));
        }

    }
}
