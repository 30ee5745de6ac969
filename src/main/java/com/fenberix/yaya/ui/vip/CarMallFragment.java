/*
 * Builds the car tab of the mall: a pull-to-refresh grid of car gifts, a day button that pops up
 * the selected car's price options, and a buy button. Selection state lives in package fields
 * (carGifts, selectedCar, selectedPriceIndex, selectedPriceGift). The fragment and the listener
 * classes in this package read and write those fields, and updateDayText derives the price entry
 * from the car and the index. Buying sends a request through UserLogic behind a modal loading
 * dialog. Purchase results and list refreshes arrive as EventBus events handled by the two
 * MainThread methods that registerEvents wires up.
 */
package com.fenberix.yaya.ui.vip;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.logic.listener.event.GetCarGiftInfoRespEvent;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CarMallFragment extends BaseFragment implements View.OnClickListener {

    private YayaEmptyView emptyView;
    private PullToRefreshGridView refreshGrid;
    private View rootView;
    private ProgressDialog loadingDialog;
    private AppPreferences userInfoHelper;

    private QueryUserInfo userInfo;
    private Button buyButton;
    private View dayButton;

    /**
     * Shared with CarGiftAdapter and GiftSelectListener. Refreshes clear and refill this same list
     * instead of replacing it, so the adapter keeps showing it.
     */
    List<GiftInfo> carGifts;
    GiftInfo selectedCar;
    /**
     * Only a non-null selectedPriceGift lets the buy button send a request; updateDayText and
     * PriceSelectListener set it.
     */
    GiftInfo selectedPriceGift;

    private String TAG = CarMallFragment.class.getSimpleName();
    CarGiftAdapter carAdapter;

    TextView dayText;
    /**
     * Index into selectedCar's price list (getSonGiftInfoList). It is kept across car changes
     * while still in range.
     */
    int selectedPriceIndex = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.mall_car_fragment, container, false);
        // Registration happens before initViews, so both handlers are in place before any
        // pull-to-refresh can start.
        registerEvents();
        userInfoHelper = new AppPreferences(getActivity());
        userInfo = userInfoHelper.getQueryUserInfo();
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // The initial list is taken from the return value with false. A null or empty result falls
        // back to an empty list, so the adapter never gets null and no car is selected.
        carGifts = FenberixLive1.getInstance(getActivity()).getCarGiftInfoList(false, null);
        if (carGifts != null && carGifts.size() > 0) {
            selectedCar = carGifts.get(0);
        } else {
            carGifts = new ArrayList<>();
        }
        // Must come after carGifts and selectedCar are set, since initViews builds the adapter on
        // carGifts and fills the day text from selectedCar.
        initViews();

        return rootView;
    }

    private void registerEvents() {
        // The guard keeps the fragment from registering twice if onCreateView runs again. The
        // string is the handler name prefix; EventBus delivers to the methods with the MainThread
        // suffix on the UI thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onGetCarGiftInfoRespEvent");
            EventBus.getDefault().register(this, "onBuyMatResp");
        }
    }

    /**
     * Runs on the UI thread and first closes the loading dialog shown by the buy click. A failed
     * result code only toasts getResultMsg. Otherwise getResult chooses the outcome: REQUEST_OK
     * toasts success and posts MSG_REFRESH_CAR, 40004 and 9 open two-button dialogs, and anything
     * else toasts getMsg.
     */
    public void onBuyMatRespMainThread(BuyMatResp event) {
        loadingDialog.dismiss();
        if (!event.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(getActivity(), event.getResultMsg());
        } else {
            if (LiveConstants.REQUEST_OK.equals(event.getResult())) {
                Toast.makeText(getActivity(), TextUtil.getString2(R.string.buy_success), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventMsg(EventMsg.MSG_REFRESH_CAR));
            } else if (event.getResult().longValue() == 40004l) { // VIP等级不足
                // getMsg is inserted into both the title and the content format strings; the
                // confirm side opens MallActivity through OpenMallListener.
                String title = String.format(getString(R.string.gift_buy_vip_title), event.getMsg());
                String tip = String.format(getString(R.string.gift_buy_vip_content), event.getMsg());
                new DoubleButtonDialog(getActivity(), title,
                        tip, getString(R.string.not_now),
                        getString(R.string.upgrade_now),
                        new OpenMallListener(this)).show();
            } else if (event.getResult().equals(9l)) {
                // Offers a trip to the recharge list through RechargeClickListener.
                showMessage(TextUtil.getString2(R.string.balance_tip_to_recharge));
            } else {
                Toast.makeText(getActivity(), event.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onGetCarGiftInfoRespEventMainThread(GetCarGiftInfoRespEvent event) {
        Logger.log(TAG, "event:" + event);
        // The pull-to-refresh spinner is stopped for every response, empty or not.
        refreshGrid.onRefreshComplete();
        if (event.getCarInfos() != null && event.getCarInfos().size() > 0) {
            // Selection resets to the first car. updateDayText then keeps the old price index only
            // if the new first car has that many prices.
            carGifts.clear();
            carGifts.addAll(event.getCarInfos());
            selectedCar = carGifts.get(0);
            updateDayText();
            carAdapter.notifyDataSetChanged();
        } else {
            // An empty or null response leaves the old items in place and only changes the empty
            // view's status.
            emptyView.setStatus(1);
        }
    }

    private void initViews() {

        buyButton = (Button) rootView.findViewById(R.id.btn_buy);
        dayButton = rootView.findViewById(R.id.btn_day);
        dayButton.setOnClickListener(this);

        buyButton.setOnClickListener(this);
        dayText = (TextView) rootView.findViewById(R.id.tv_day);
        updateDayText();

        emptyView = (YayaEmptyView) rootView.findViewById(R.id.emptyView);
        // The grid shows this view in place of cells while carGifts is empty.
        emptyView.setStatus(5);

        refreshGrid = (PullToRefreshGridView) rootView.findViewById(R.id.gridView);
        // Only pulling down from the top triggers RefreshListener.
        refreshGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ((GridView) refreshGrid.getRefreshableView()).setNumColumns(4);
        ((GridView) refreshGrid.getRefreshableView()).setSelector(getResources().getDrawable(R.color.transparent));
        refreshGrid.setEmptyView(emptyView);
        carAdapter = new CarGiftAdapter(getActivity(), carGifts, R.layout.mall_car_fragment_grid_item);
        refreshGrid.setAdapter(carAdapter);

        refreshGrid.setOnItemClickListener(new GiftSelectListener(this));
        refreshGrid.setOnRefreshListener(new RefreshListener(this));
    }


    /**
     * Two-button dialog labelled cancel and confirm. RechargeClickListener acts only when the
     * dialog reports a true click.
     */
    private void showMessage(String tip) {
        new DoubleButtonDialog(getActivity(), tip, TextUtil.getString2(R.string.cancel), TextUtil.getString2(R.string.confirm), new RechargeClickListener(this)).show();
    }


    /**
     * Picks selectedPriceGift from selectedCar's price list at selectedPriceIndex and shows its
     * valid time. For example, with index 2 chosen and a newly selected car that has only 2
     * prices, 2 >= 3 fails, so the index resets to 0 and the first price is used. A missing car or
     * an empty price list clears the text and sets selectedPriceGift to null, which disables
     * buying. It does nothing before initViews has set dayText.
     */
    final void updateDayText() {
        if (dayText != null) {
            if (selectedCar != null) {
                if (selectedCar.getSonGiftInfoList() != null && selectedCar.getSonGiftInfoList().size() > 0) {
                    if (selectedCar.getSonGiftInfoList().size() >= selectedPriceIndex + 1) {
                        selectedPriceGift = (GiftInfo) selectedCar.getSonGiftInfoList().get(selectedPriceIndex);
                        dayText.setText(getString(R.string.mall_vip_day, selectedPriceGift.getValidTime()));
                    } else {
                        selectedPriceIndex = 0;
                        selectedPriceGift = (GiftInfo) selectedCar.getSonGiftInfoList().get(selectedPriceIndex);
                        dayText.setText(getString(R.string.mall_vip_day, selectedPriceGift.getValidTime()));
                    }
                } else {
                    selectedPriceGift = null;
                    dayText.setText("");
                }
            } else {
                selectedPriceGift = null;
                dayText.setText("");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Nothing happens until a price entry exists. The user's id, nickname and icon
                // come from the QueryUserInfo read in onCreateView. The loading dialog stays until
                // onBuyMatRespMainThread dismisses it.
                if (selectedPriceGift != null) {
                    UserLogic.buyMatReq(getActivity(), selectedPriceGift,
                            userInfo.getFenberixId(), userInfo.getNickName(), userInfo.getIconUrl());
                    loadingDialog.show();
                }
                break;
            case R.id.btn_day:
                // With no car selected, the day button does nothing; showPriceMenu also returns
                // early on a null or empty price list.
                if (selectedCar != null) {
                    showPriceMenu(selectedCar.getSonGiftInfoList(), view);
                }

                break;
        }
    }

    private void showPriceMenu(List<GiftInfo> gifts, View parent) {

        if (gifts == null || gifts.size() == 0) {
            return;
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mall_car_price_view, null);

        ListView listview = (ListView) view.findViewById(R.id.listView);
        listview.setDivider(getActivity().getResources().getDrawable(R.drawable.line_1));
        listview.setSelector(getActivity().getResources().getDrawable(R.drawable.list_selector_bg2));
        // The same list is handed to PriceSelectListener, so a tapped row position indexes
        // straight into it.
        listview.setAdapter(new CarPriceAdapter(getActivity(), gifts, R.layout.mall_car_price_view_item));

        final PopupWindow popup = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable and focusable lets taps outside
        // the popup, or a back press, dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        listview.setOnItemClickListener(new PriceSelectListener(this, popup, gifts));

        //获取menu的大小
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        // Centres the popup horizontally over the day button and places its bottom edge at the
        // button's top. For example, a button at x=100 with width 200 and a popup 120 wide gives x
        // = 100 + 100 - 60 = 140.
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2
                - popupWidth / 2, location[1] - popupHeight);


    }

    private class CarPriceAdapter extends CommonAdapter {
        @Override
        public void convert(ViewHolder helper, Object item) {
            bindItem(helper, (GiftInfo) item);
        }

        public CarPriceAdapter(Context context, List<GiftInfo> data, int layoutId) {
            super(context, data, layoutId);
        }

        public void bindItem(ViewHolder holder, GiftInfo item) {
            holder.setText(R.id.tv_day, getString(R.string.mall_vip_day, item.getValidTime()));
            // The price is truncated to an int by intValue before being shown through
            // userinfo_douya.
            int douya = item.getPrice().intValue() / 1;
            holder.setText(R.id.tv_douya, getString(R.string.userinfo_douya, String.valueOf(douya)));
        }

    }

    class CarGiftAdapter extends CommonAdapter {
        @Override
        public void convert(ViewHolder helper, Object item) {
            bindItem(helper, (GiftInfo) item);
        }

        public CarGiftAdapter(Context context, List<GiftInfo> data, int layoutId) {
            super(context, data, layoutId);
        }

        public void bindItem(ViewHolder holder, GiftInfo item) {
            ImageView iconImage = (ImageView) holder.findView(R.id.iv_icon);
            ImageView wealthImage = (ImageView) holder.findView(R.id.iv_wealth);
            holder.setText(R.id.tv_name, item.getName());
            View parent = holder.findView(R.id.view_parent);
            // Highlights the cell whose id equals selectedCar's id. A null id on selectedCar
            // leaves every cell unselected, and GiftSelectListener refreshes the grid after a
            // change.
            if (selectedCar != null && selectedCar.getId() != null && selectedCar.getId().equals(item.getId())) {
                parent.setSelected(true);
            } else {
                parent.setSelected(false);
            }
            // getExtFourteen supplies the URL for the small wealth image; the car icon shows
            // loading_pic_bar until its own image loads.
            ImageLoaderUtils.displayImageWithOptions(item.getExtFourteen(),
                    wealthImage, DisplayOptions.buildOptions(R.color.transparent, 0));
            ImageLoaderUtils.displayImageWithOptions(item.getIconUrl(), iconImage,
                    DisplayOptions.buildOptions(R.drawable.loading_pic_bar, 0));
        }

    }
}
