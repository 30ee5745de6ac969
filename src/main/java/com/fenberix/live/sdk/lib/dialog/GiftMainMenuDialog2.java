/*
 * Presents a bottom-anchored gift picker with four tabs (gifts, lucky, special and the user's
 * backpack) over a five-column grid. onCreate sets up the window, registers for EventBus backpack
 * responses, builds the views, selects the gift tab and starts the backpack query. Responses
 * arrive later and are paged in until a short page comes back. The tab buttons, the grid adapter
 * and the response handler share giftData as the one list shown and selectGift as the highlighted
 * entry.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.widget.ScrollLayout;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoResp;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GiftMainMenuDialog2 extends Dialog implements View.OnClickListener, OnClickGiftListener {
    private RadioButton rb_check_gift;
    private RadioButton rb_check_lucky;
    private RadioButton rb_check_special;
    private RadioButton rb_check_knapsack;
    /**
     * Currently highlighted item from giftData; it is reset to null on each tab change.
     */
    Object selectGift;
    private String TAG = GiftMainMenuDialog2.class.getSimpleName();

    private ScrollLayout scrollLayout;
    private GridView gridView;
    private int itemCol=5;
    private int itemRow=2;

    /**
     * List the adapter renders; it is refilled in place so the adapter keeps the same reference.
     */
    List<Object> giftData=new ArrayList<>();
    /**
     * Backpack items gathered across pages, kept separately so that switching to the backpack tab
     * needs no new request.
     */
    private List<PackageUserInfo> packageData = new ArrayList<>();
    private int packagePage =0;
    /**
     * Page size; a reply with exactly this many items triggers a request for the next page.
     */
    private int packageCount =10;

    GiftItemAdapter adapter;


    private FenberixLive1 fenberixLive1 = FenberixLive1.getInstance();

    private Long fenberixId;
    private int screenWidth;

    public GiftMainMenuDialog2(Context context, Long fenberixId) {
        super(context, R.style.GiftMianMenuDialog);
        this.fenberixId=fenberixId;
        screenWidth = DensityUtil.getScreenWidth(getContext());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_sdk_gift_main_menu_dialog2);
        windowDeploy();
        registerEvent();
        initView();
        updateRadioById(R.id.rb_check_gift);

        queryPackageData();
    }

    //查询用户背包
    private void queryPackageData() {
        // The reply is not returned here; EventBus delivers it later to
        // onQueryUserPackageInfoRespMainThread.
        LiveLogic.queryUserPackageInfoReq(fenberixId, "1", packagePage, packageCount);
    }

    private void registerEvent() {
        // EventBus throws when the same subscriber registers twice, so this checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Subscribes methods named with this prefix; the MainThread suffix on the handler
            // makes EventBus call it on the main thread.
            EventBus.getDefault().register(this, "onQueryUserPackageInfoResp");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Once unregistered, no more backpack pages reach this dialog, so no further queries are
        // chained after it closes.
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        rb_check_gift = (RadioButton) findViewById(R.id.rb_check_gift);
        rb_check_lucky = (RadioButton) findViewById(R.id.rb_check_lucky);
        rb_check_special = (RadioButton) findViewById(R.id.rb_check_special);
        rb_check_knapsack = (RadioButton) findViewById(R.id.rb_check_knapsack);
        scrollLayout = (ScrollLayout) findViewById(R.id.scrollLayout);
        // The grid is created in code and placed inside the ScrollLayout with a fixed five
        // columns.
        gridView = new GridView(getContext());
        gridView.setNumColumns(5);
        gridView.setGravity(Gravity.CENTER);
        adapter = new GiftItemAdapter(getContext(), giftData, R.layout.live_sdk_has_prop_list_item);
        gridView.setAdapter(adapter);
        scrollLayout.addView(gridView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectGift=giftData.get(position);
                // Redraws the visible cells, so convert removes the old highlight and applies the
                // new one.
                adapter.notifyDataSetChanged();
            }
        });

        rb_check_gift.setOnClickListener(this);
        rb_check_lucky.setOnClickListener(this);
        rb_check_special.setOnClickListener(this);
        rb_check_knapsack.setOnClickListener(this);

    }

    @Override
    public void onClickGift(GiftInfo currentGiftInfo, int currentGiftCount, Long currentFenberixId, String currentGiftType) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_check_gift:
                updateRadioById(R.id.rb_check_gift);
                break;
            case R.id.rb_check_lucky:
                updateRadioById(R.id.rb_check_lucky);
                break;
            case R.id.rb_check_special:
                updateRadioById(R.id.rb_check_special);
                break;
            case R.id.rb_check_knapsack:
                updateRadioById(R.id.rb_check_knapsack);
                break;
        }

    }

    /**
     * Replaces the grid contents with the chosen tab's list. The first three tabs read from the
     * FenberixLive1 singleton, and the backpack tab reads the cached pages, which stay empty until
     * a response arrives. If the singleton is null, the selection is still cleared but the list
     * and grid stay as they were.
     */
    private void updateGiftDataById(int id) {
        selectGift = null;
        if(fenberixLive1!=null){
            giftData.clear();
            if(id==R.id.rb_check_gift){
                giftData.addAll(fenberixLive1.getGiftInfoList(true, "1"));
            }else if(id==R.id.rb_check_lucky){
                giftData.addAll(fenberixLive1.getLuckyInfoList(true, null));
            }else if(id==R.id.rb_check_special){
                giftData.addAll(fenberixLive1.getSpecialInfoList(false));
            }else if(id==R.id.rb_check_knapsack){
                giftData.addAll(packageData);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Keeps the four radio buttons exclusive by hand, checking only the one whose id matches, then
     * reloads the grid for that tab.
     */
    private void updateRadioById(int id){
        List<RadioButton> rbs=new ArrayList<>();
        rbs.add(rb_check_gift);
        rbs.add(rb_check_lucky);
        rbs.add(rb_check_special);
        rbs.add(rb_check_knapsack);
        for(RadioButton rb:rbs){
            if(rb.getId()==id){
                rb.setChecked(true);
            }else{
                rb.setChecked(false);
            }
        }
        updateGiftDataById(id);
    }




    class GiftItemAdapter extends CommonAdapter<Object> {


        public GiftItemAdapter(Context context, List<Object> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder helper, Object item) {
            // Each item is first mapped to the common BaseGiftInfo shape so that both item types
            // are drawn the same way.
            BaseGiftInfo baseGiftInfo = getGiftInfo(item);

            ImageView iv_icon = (ImageView) helper.findView(R.id.live_sdk_iv_gift_icon);
            TextView tv_name = (TextView) helper.findView(R.id.live_sdk_txt_gift_name);
            TextView tv_gift_count = (TextView) helper.findView(R.id.tv_gift_count);
            TextView tv_price = (TextView) helper.findView(R.id.live_sdk_des_content_tv);
            View view_parent = helper.findView(R.id.live_sdk_layout_gift_item);

            // 礼物图片
            ImageLoaderUtils.displayImageWithOptions(baseGiftInfo.getIconUrl(), iv_icon, DisplayOptions.buildOptions(R.drawable.live_sdk_gift_default_icon, 0));
            tv_name.setText(baseGiftInfo.getName());
            // getGiftInfo sets a count only for PackageUserInfo items, so ordinary gifts normally
            // hide this label.
            if(baseGiftInfo.getCount() != null){
                tv_gift_count.setVisibility(View.VISIBLE);
                tv_gift_count.setText(String.valueOf(baseGiftInfo.getCount()));
            }else{
                tv_gift_count.setVisibility(View.GONE);
            }
            if(baseGiftInfo.getPrice()!=null){
                tv_price.setText(getContext().getString(R.string.my_douya,baseGiftInfo.getPrice()));
            }

            // Reset first because grid cells are reused. The cell is then highlighted only when
            // the selected item's id is non-null and equals this item's id.
            view_parent.setSelected(false);
            if(selectGift!=null && getGiftInfo(selectGift).getId()!=null && getGiftInfo(selectGift).getId().equals(baseGiftInfo.getId())){
                view_parent.setSelected(true);
            }
        }
    }




    /**
     * Copies the fields both item sources share into a fresh BaseGiftInfo. GiftInfo ids come from
     * getId and backpack ids from getItemId, and only backpack items carry a count and expiry. Any
     * other type yields null.
     */
    private BaseGiftInfo getGiftInfo(Object item) {
        BaseGiftInfo baseGiftInfo = new BaseGiftInfo();
        if(item instanceof GiftInfo) {//普通礼物、幸运礼物、贵族
            GiftInfo giftInfo= (GiftInfo) item;
            baseGiftInfo.setId(giftInfo.getId());
            baseGiftInfo.setExtFourteen(giftInfo.getExtFourteen());
            baseGiftInfo.setExtThirteen(giftInfo.getExtThirteen());
            baseGiftInfo.setIconUrl(giftInfo.getIconUrl());
            baseGiftInfo.setName(giftInfo.getName());
            baseGiftInfo.setPrice(giftInfo.getPrice());
            baseGiftInfo.setType(giftInfo.getType());
            baseGiftInfo.setTypeDescription(giftInfo.getTypeDescription());
        }else if(item instanceof PackageUserInfo){
            PackageUserInfo giftInfo= (PackageUserInfo) item;
            baseGiftInfo.setId(giftInfo.getItemId());
            baseGiftInfo.setIconUrl(giftInfo.getItemIconUrl());
            baseGiftInfo.setName(giftInfo.getItemName());
            baseGiftInfo.setPrice(giftInfo.getItemPrice());
            baseGiftInfo.setType(giftInfo.getItemType());
            baseGiftInfo.setTypeDescription(giftInfo.getTypeDescription());
            baseGiftInfo.setCount(giftInfo.getItemQuantity());
            baseGiftInfo.setExpireTime(giftInfo.getExpireTime());

        }else{
            baseGiftInfo=null;
        }
        return baseGiftInfo;
    }

    /**
     * 查询用户背包信息
     */
    public void onQueryUserPackageInfoRespMainThread(QueryUserPackageInfoResp resp) {
        Logger.log(TAG, resp.toString());
        // Both resultCode and result must equal CODE_SUCCESS for the page to be used. A bad result
        // shows the server message, while a bad resultCode is dropped without a message.
        if (resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
                if (resp.getPackageItems() != null) {
                    // Only the first page replaces earlier data; later pages append.
                    if (packagePage == 0) {
                        packageData.clear();
                    }
                    packageData.addAll(resp.getPackageItems());
                    // The grid is refreshed only when the backpack tab is showing; otherwise the
                    // data waits for the next tab switch.
                    if (rb_check_knapsack.isChecked() && adapter!=null) {
                        giftData.clear();
                        giftData.addAll(packageData);
                        adapter.notifyDataSetChanged();
                    }
                    packagePage++;
                    // Example: with 23 items and pages of 10, the replies hold 10, 10 and 3 items,
                    // so three requests go out and the chain stops after the 3-item page. Exactly
                    // 10 items costs one extra request whose reply ends the chain.
                    if (resp.getPackageItems().size() == packageCount) {
                        //查询直到无数据为止
                        queryPackageData();
                    }
                }
            } else {
                ToastUtil.showToast(getContext(), resp.getMsg());
            }
        }
    }

    private void windowDeploy() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        Display display = window.getWindowManager().getDefaultDisplay();

        // Bottom-aligned at full display width as an ordinary application window.
        params.type = params.TYPE_APPLICATION;
        params.width = display.getWidth();
        window.setAttributes(params);
    }

}
