/*
 * Shows the signed-in user's cars in a pull-to-refresh list, and each row has a button wired to a
 * select or reset listener. onCreate subscribes the activity to four EventBus events, builds the
 * views, and then calls loadCars, which sends a query through UserLogic when the network is up.
 * The reply reaches onQueryUserMatRespEventMainThread, which refills the cars list that CarAdapter
 * renders, or else shows the empty message and the buy button. A car-change reply or a refresh-car
 * message sends the same query again, and a successful gift reply puts the list back into its
 * refreshing state.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCarsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * This is the list handed to CarAdapter when it is built. The query handler clears and refills
     * it in place rather than reassigning it, then notifies the adapter.
     */
    private List<MatInfo> cars = new ArrayList<MatInfo>();
    private PullToRefreshListView listView;
    private CarAdapter adapter;
    private YayaEmptyView emptyView;
    private View emptyLayout;
    private Button buyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_mycars_main);
        // Each call registers this activity under a method-name prefix. The handlers below carry
        // that prefix plus MainThread, which is the EventBus 2 naming convention for delivery on
        // the UI thread.
        EventBus.getDefault().register(this, "onQueryUserMatRespEvent");
        EventBus.getDefault().register(this, "onSetUserMatRespEvent");
        EventBus.getDefault().register(this, "onEventMsg");
        EventBus.getDefault().register(this, "onUserGiveGiftResp");
        // initViews must run before loadCars, because loadCars and requestCars touch emptyView,
        // listView and buyButton, which are only assigned in initViews.
        initViews();
        loadCars();
    }

    final void loadCars() {
        // When offline, no request is sent. The empty view gets state 1 and any pull-to-refresh
        // spinner is stopped, so the list does not stay in its refreshing state.
        if (NetworkUtil2.isNetworkAvailable(this)) {
            requestCars();
        } else {
            emptyView.setState(1);
            listView.onRefreshComplete();
        }
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        this.initTitleBar();
        emptyLayout = findViewById(R.id.view_empty);
        listView = (PullToRefreshListView) findViewById(R.id.refreshListView);
        emptyView = (YayaEmptyView) findViewById(R.id.play_with_empty_view);
        emptyView.setState(4);
        // The list shows emptyLayout while the adapter has no rows. The states and messages of
        // emptyView are set separately.
        listView.setEmptyView(emptyLayout);
        adapter = new CarAdapter(this, cars, R.layout.wallet_mycars_main_list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Only a pull from the top triggers a refresh, so there is no load-more at the bottom.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new MyCarsRefreshListener(this));

        buyButton = (Button) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(new MyCarsMallClickListener(this));
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setTitle(getString(R.string.wallet_carport));
        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        titlebarView.setLeftClickListener(new MyCarsTitleListener(this));
        titlebarView.setRightText(R.string.mall_car);
        titlebarView.setRightClickListener(new MyCarsRightClickListener(this));
    }

    /**
     * Sends the query, then hides the buy button and sets emptyView to state 5 before any reply
     * arrives. The reply handler decides whether the button comes back.
     */
    private void requestCars() {
        // The same FenberixId is passed twice, so the query asks about the signed-in user's own cars.
        UserLogic.queryUserMat(userSession.getUserInfo().getFenberixId(), userSession.getUserInfo().getFenberixId(), DeviceInfo.getDeviceId());
        emptyView.setState(5);
        buyButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 消息监听处理
     */
    public void onEventMsgMainThread(EventMsg eventMsg) {
        // Any other EventMsg type is ignored. MSG_REFRESH_CAR queries again through requestCars
        // directly, which skips the network check in loadCars.
        if (eventMsg.getType().equals(EventMsg.MSG_REFRESH_CAR)) {
            requestCars();
        }
    }

    /**
     * 请求我的车库返回
     */
    public void onQueryUserMatRespEventMainThread(QueryUserMatResp response) {
        Log.d("MyCars", "我的车库...." + response);
        // The spinner is stopped first so that it ends on every outcome, including errors.
        listView.onRefreshComplete();
        // Success is checked on two levels: getResultCode against CODE_SUCCESS, then getResult. A
        // failure on the first shows getResultMsg; a failure on the second hides the buy button
        // and shows getMsg.
        if (response.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(MyCarsActivity.this, response.getResultMsg());
        } else {
            if (AppConstants.CODE_SUCCESS.equals(response.getResult())) {
                // Only a list with at least one entry replaces the contents of cars. A null or
                // empty list leaves cars as it was and shows the no-car message together with the
                // buy button.
                if (response.getMatInfos() != null && response.getMatInfos().size() > 0) {
                    cars.clear();
                    cars.addAll(response.getMatInfos());
                    adapter.notifyDataSetChanged();
                } else {
                    buyButton.setVisibility(View.VISIBLE);
                    emptyView.showEmpty(getString(R.string.have_no_motor), R.drawable.no_data_icon);
                }
            } else {
                buyButton.setVisibility(View.GONE);
                ToastUtil.showToast(getActivityContext(), response.getMsg());
            }
        }
    }

    public Context getActivityContext() {
        return MyCarsActivity.this;
    }

    /**
     * 请求更换车辆返回
     */
    public void onSetUserMatRespEventMainThread(SetUserMatResp response) {
        // progressDialog comes from BaseActivity and may be absent or already closed, so it is
        // checked before cancel.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (response.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(MyCarsActivity.this, response.getResultMsg());
        } else if (AppConstants.CODE_SUCCESS.equals(response.getResult())) {
            ToastUtil.showToast(getActivityContext(),
                    TextUtil.getString2(R.string.change_motor_success));
            // After a successful change, the list is queried with the same arguments as
            // requestCars, but emptyView and the buy button are left as they are.
            UserLogic.queryUserMat(userSession.getUserInfo().getFenberixId(), userSession.getUserInfo()
                    .getFenberixId(), DeviceInfo.getDeviceId());
        } else {
            Toast.makeText(MyCarsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void onUserGiveGiftRespMainThread(UserGiveGiftResp userGiveGiftResp) {
        // Only a gift reply whose result equals LiveConstants.REQUEST_OK triggers setRefreshing;
        // other replies change nothing.
        if (LiveConstants.REQUEST_OK.equals(userGiveGiftResp.getResult())) {
            listView.setRefreshing();
        }
    }

    /**
     * Binds one MatInfo per row. As an inner class it reads strings and resources from the
     * activity, and it passes itself to the row click listeners.
     */
    class CarAdapter extends BaseListAdapter<MatInfo> {
        final MyCarsActivity activity = MyCarsActivity.this;

        public CarAdapter(Context context, List<MatInfo> data, int resource) {
            super(context, data, resource);

        }

        @Override
        public void bindView(ViewHolder holder, MatInfo data, int position) {
            ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);
            TextView tv_car_name = (TextView) holder.findView(R.id.tv_car_name);
            TextView tv_start_end_date = (TextView) holder.findView(R.id.tv_start_end_date);
            Button btn_use = (Button) holder.findView(R.id.bt_use);

            // The icon is loaded only when getMatUrl is non-empty, with loading_pic_bar as the
            // placeholder.
            if (CharSequenceUtil.isNoneEmpty(data.getMatUrl())) {
                ImageLoaderUtils.displayImageWithOptions(data.getMatUrl(), iv_icon,
                        DisplayOptions.buildOptions(R.drawable.loading_pic_bar, 0));
            }
            tv_car_name.setText(data.getMatName() + "");
            // Status "1" makes the button a gray, non-focusable cancel button wired to
            // MatResetClickListener; any other status gives the yellow use button. For example, a
            // row with status "0" and an expire time set gets MatSelectClickListener bound to that
            // row's data.
            if (data.getStatus().equals("1")) {
                btn_use.setText(TextUtil.getString2(R.string.cancel));
                btn_use.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray));
                btn_use.setTextColor(getResources().getColor(R.drawable.btn_gray_text));
                btn_use.setFocusable(false);
                tv_start_end_date.setText(TimeUtil2.formatDateTime(data.getExpireTime()) + getString(R.string.due));
                btn_use.setOnClickListener(new MatResetClickListener(this));

            } else {
                btn_use.setText(getString(R.string.btn_use));
                btn_use.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yellow_02_bg));
                btn_use.setTextColor(getResources().getColor(R.drawable.btn_yellow_02_text));
                btn_use.setFocusable(true);
                // Without an expire time, the row reads as already due instead of showing a date.
                if (data.getExpireTime() != null) {
                    tv_start_end_date.setText(TimeUtil2.formatDateTime(data.getExpireTime()) + getString(R.string.due));
                    btn_use.setOnClickListener(new MatSelectClickListener(this, data));
                } else {

                    // The button's listener is cleared here, so a recycled row does not keep the
                    // listener bound for an earlier item.
                    btn_use.setOnClickListener(null);
                    tv_start_end_date.setText(getString(R.string.already_due));
                }
            }
        }
    }
}
