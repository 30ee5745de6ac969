/*
 * Egg-smashing main screen. onCreate registers with EventBus for query and buy responses, builds
 * the views, and sends a type 1 egg query with a loading dialog. Responses arrive in
 * onQueryEggsRespMainThread and onBuyEggsRespMainThread. A query result fills the grid, price,
 * luck text, remark and refresh countdown. A successful purchase with prizes opens
 * GoldEggDetailActivity and closes this screen. The refresh icon re-queries with type 2 straight
 * away when refreshTime is 0 or less; otherwise it shows a RefreshDialog with the current price. A
 * single Handler carries the countdown, and onDestroy clears it.
 */
package com.fenberix.yaya.ui.goldegg;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ServerConfig;
import com.fenberix.yaya.logic.GoldEggLogic;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.BuyEggsResp;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.EggItem;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.QueryEggsResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoldEggMainActivity extends BaseActivity implements View.OnClickListener {
    private final String tag = GoldEggMainActivity.class.getSimpleName();

    public static final String giftUrl = ServerConfig.getInstance().getBaseUrl() + "/live/gift1";

    /** 查询金蛋相关 */
    private Integer price; // 每次刷新，蛋的价格
    private GridView eggGrid;
    private EggGridAdapter eggAdapter;
    /**
     * Shared with eggAdapter, so it is only cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    List<EggItem> eggItems = new ArrayList<EggItem>();

    // 幸运值
    private TextView luckText;
    // 时间
    private View time1View;
    private View time2View;
    private View refreshView;
    private View commonView;
    TextView timeText;
    private TextView commentText;

    ProgressDialog progressDialog;
    AppPreferences requestHelper;
    /**
     * Milliseconds from the last query's refresh field. onClick treats 0 or less as "refresh
     * without the price dialog".
     */
    long refreshTime;
    /**
     * Carries the countdown callbacks. startCountdown and onDestroy both clear it of all pending
     * work.
     */
    Handler handler = new Handler();

    /** 点击事件相关 */
    private ImageView closeButton, refreshButton;

    /** 供倒计时任务切换时间显示 */
    static void showTimeViews(GoldEggMainActivity activity, boolean isVisible) {
        // Static access point that forwards to the private setTimeViewsVisible, so code outside
        // this class can toggle the time views.
        activity.setTimeViewsVisible(isVisible);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This must exist before queryEggs, which reads the user id from it.
        requestHelper = new AppPreferences(getContext());
        registerEventBus();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.goldegg_main_activity, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // initViews must run before queryEggs, because queryEggs shows the progressDialog created
        // there.
        initViews(view);
        setContentView(view);
        adjustWindow();

        // The first query uses egg type 1 and shows the loading dialog.
        queryEggs(1, true);
    }

    final void queryEggs(int eggType, boolean isShow) {
        // The request is sent first. The dialog is shown only when isShow is true, so a caller can
        // re-query silently.
        GoldEggLogic.queryEggsReq(getContext(), requestHelper.getUserId(), eggType);

        if (isShow) {
            progressDialog.show();
        }
    }

    /**
     * eventbus 注册
     */
    private void registerEventBus() {
        // The guard stops double registration. Both handler names are registered together, so
        // checking once covers both.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryEggsResp");
            EventBus.getDefault().register(this, "onBuyEggsResp");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending countdown tick so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void initViews(View baseView) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        // Cancelling the loading dialog is delegated to LoadingCancelListener, which holds this
        // activity.
        progressDialog.setOnCancelListener(new LoadingCancelListener(this));

        // 一定要以baseView.findViewById来获取view
        time1View = baseView.findViewById(R.id.view_time1);
        time2View = baseView.findViewById(R.id.view_time2);
        refreshView = baseView.findViewById(R.id.view_refresh);
        commonView = baseView.findViewById(R.id.view_common);

        closeButton = (ImageView) baseView.findViewById(R.id.iv_close);
        eggGrid = (GridView) baseView.findViewById(R.id.gridView);
        eggAdapter = new EggGridAdapter(this, getContext(), eggItems, R.layout.egg_item);
        eggGrid.setAdapter(eggAdapter);

        closeButton.setOnClickListener(this);

        luckText = (TextView) baseView.findViewById(R.id.tv_luck);
        refreshButton = (ImageView) baseView.findViewById(R.id.iv_refresh);
        timeText = (TextView) baseView.findViewById(R.id.tv_time);
        commentText = (TextView) baseView.findViewById(R.id.tv_comment);

        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_refresh:
                StatEvents.logEvent(getActivityContext(), StatEvents.eventCode105);
                // With refreshTime 0, the tap sends a type 2 query with the dialog. With
                // refreshTime 90000, it opens the RefreshDialog, or does nothing if no price has
                // arrived yet.
                if (refreshTime <= 0) {
                    queryEggs(2, true);
                } else {
                    if (price != null) {
                        RefreshDialog dialog = new RefreshDialog(getContext(), price,
                                new RefreshDialogListener(this));
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * 更新幸运值
     */
    private void updateLuckText(List<EggItem> eggItems) {
        // Finds the highest egg type and how many items have it. For types [1,3,2,3]: 1 gives type
        // 1 and count 1, the first 3 resets to type 3 and count 1, 2 is skipped, and the second 3
        // raises the count to 2. An empty list leaves 0 and 0, which is shown as copper.
        int eggType = 0;
        int eggNum = 0;
        for (EggItem item : eggItems) {
            if (item.getEggType() > eggType) {
                eggType = item.getEggType();
                eggNum = 1;
            } else if (item.getEggType() == eggType) {
                eggNum += 1;
            }
        }

        String name;
        if (luckText != null) {
            switch (eggType) {
                case 2:
                    name = getString(R.string.silver);
                    break;
                case 3:
                    name = getString(R.string.gold);
                    break;
                case 4:
                    name = getString(R.string.diamond);
                    break;
                default:
                    name = getString(R.string.copper);
                    break;
            }
            luckText.setText(getString(R.string.gold_egg_luck_gold, eggNum, name));
        }
    }

    public void onBuyEggsRespMainThread(BuyEggsResp resp) {
        Logger.log(tag, "resp:" + resp);

        progressDialog.dismiss();

        // Further handling happens only when checkResult returns false. When it returns true, the
        // method stops after dismissing the dialog.
        if (!GuildUtils.checkResult(resp, true, getContext())) {
            // The result is compared with a boxed Long, so it must be a Long holding 9 for this
            // branch to run. An Integer 9 would not be equal.
            if (resp.getResult().equals(9L)) {// 余额不足
                showBalanceDialog(TextUtil.getString(R.string.balance_tip_to_recharge));
            } else {
                if (GuildUtils.isSuccessCode(resp.getResult())) {
                    // Only a success with a non-empty prize list shows the prizes and closes the
                    // activity. An empty list leaves it open.
                    if (resp.getList() != null && resp.getList().size() > 0) {
                        if (resp.getEggType() != null) {
                            // Each egg type 3, 2 and 1 logs its own stat event. Any other non-null
                            // type logs a shared fallback event, and a null type logs nothing.
                            if (resp.getEggType().intValue() == 3) {// 金蛋
                                StatEvents.logEvent(getActivityContext(), StatEvents.eventCode106);
                            } else if (resp.getEggType().intValue() == 2) {// 银蛋
                                StatEvents.logEvent(getActivityContext(), StatEvents.eventCode107);
                            } else if (resp.getEggType().intValue() == 1) {// 铜蛋
                                StatEvents.logEvent(getActivityContext(), StatEvents.eventCode108);
                            } else {
                                StatEvents.logEvent(getActivityContext(), StatEvents.eventCode109);
                            }
                        }
                        // The whole response goes as a serializable extra under "egg_data", the
                        // key GoldEggDetailActivity reads. finish then removes this screen from
                        // the back stack.
                        startActivity(new Intent(getContext(), GoldEggDetailActivity.class).putExtra("egg_data", resp));
                        finish();
                    }
                } else {
                    ToastUtil.showToast(getContext(), resp.getMsg());
                }
            }
        }
    }

    public void onQueryEggsRespMainThread(QueryEggsResp resp) {
        Logger.log(tag, "resp:" + resp);

        progressDialog.dismiss();

        if (GuildUtils.checkResult(resp, true, getContext())) {
            // The retry prompt appears only if no eggs are shown yet, so a failed refresh keeps
            // the previous grid.
            if (eggItems.size() == 0) {
                showRetryDialog();
            }
        } else {
            if (resp.getResult().equals(9L)) {// 余额不足
                showBalanceDialog(TextUtil.getString(R.string.balance_tip_to_recharge));
            } else {
                if (GuildUtils.isSuccessCode(resp.getResult())) {
                    commonView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    luckText.setVisibility(View.VISIBLE);

                    // Stored for the refresh dialog. It may be null, in which case a refresh
                    // during the countdown does nothing.
                    price = resp.getPrice();

                    if (resp.getRefresh() != null && resp.getRefresh() > 0) {
                        // 显示时间
                        setTimeViewsVisible(true);
                        refreshTime = resp.getRefresh();
                        // The server value is in milliseconds. For example, 90000 becomes 90,
                        // shown as "90".
                        int seconds = (int) (resp.getRefresh() / 1000);
                        timeText.setText(seconds + "");
                        startCountdown();
                    } else {
                        setTimeViewsVisible(false);
                    }

                    if (resp.getRemark() != null) {
                        commentText.setText(resp.getRemark());
                    }

                    // An empty or null list leaves the current grid and luck text untouched.
                    if (resp.getList() != null && resp.getList().size() > 0) {
                        updateLuckText(resp.getList());
                        eggItems.clear();
                        eggItems.addAll(resp.getList());

                        eggAdapter.notifyDataSetChanged();
                    }
                } else {
                    // As with the earlier branch, a retry is offered only when the grid is empty,
                    // but the message toast is always shown.
                    if (eggItems.size() == 0) {
                        showRetryDialog();
                    }
                    ToastUtil.showToast(getContext(), resp.getMsg());
                }
            }
        }
    }

    private void showRetryDialog() {
        // 请求出错
        DoubleButtonDialog dialog = new DoubleButtonDialog(getContext(), getString(R.string.request_error_or_refresh),
                getString(R.string.cancel), getString(R.string.confirm), new RetryDialogListener(this));
        dialog.show();
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // Clearing first means repeated queries do not stack countdowns. This also removes any
        // other callback posted on this handler.
        handler.removeCallbacksAndMessages(null);
        // The first tick runs one second later. CountdownRunnable receives this activity.
        handler.postDelayed(new CountdownRunnable(this), 1000);
    }

    private void setTimeViewsVisible(boolean isVisible) {
        if (isVisible) {
            timeText.setVisibility(View.VISIBLE);
            time1View.setVisibility(View.VISIBLE);
            time2View.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the views' layout space, so the row does not shift
            // when the countdown ends.
            timeText.setVisibility(View.INVISIBLE);
            time1View.setVisibility(View.INVISIBLE);
            time2View.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 余额不足提示
     */
    private void showBalanceDialog(String message) {
        DoubleButtonDialog balanceDialog = new DoubleButtonDialog(getContext(), message,
                TextUtil.getString(R.string.cancel), TextUtil.getString(R.string.confirm), new RechargeDialogListener(this));
        balanceDialog.show();
    }

    /**
     * Returns the activity itself. It is used for dialogs, inflation, preferences and requests
     * throughout this class.
     */
    public Context getContext() {
        return this;
    }

    public void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the full display width. Unlike the detail screen, gravity is
        // left unchanged.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
    }
}
