/*
 * Shows the details of one gift package, identified by the "id" extra, and lets the user buy it or
 * copy its key. onCreate registers for the detail and purchase responses, binds the views and
 * sends the detail query. onQueryGiftDetailRespMainThread stores the reply in giftDetail, and
 * showGiftDetail fills the views from it. A buy click stores a fresh UUID in buyRequestUuid before
 * sending, and onBuyGiftRespMainThread ignores any response whose uuid differs. A successful or
 * retried purchase re-queries the detail so the page redraws, and the event subscription lasts
 * until onDestroy.
 */
package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LbLogic;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.BuyGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftDetail;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftDetailResp;
import com.fenberix.yaya.ui.dialog.GiftBindDialog;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.SimpleClipboard;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 礼包详情页面
 */
public class GiftDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both ids are read from the launching intent with -1 as the default. A -1 giftId closes the
     * page before any request is sent, while groupId is passed to the buy request as it is.
     */
    private long giftId;
    private long groupId;
    /********* 游戏Info View ***********/
    private ImageView iconView;
    private TextView gameNameText;
    /********* 礼包Info View ***********/
    private TextView giftNameText;
    private TextView priceText;
    private TextView cdKeyText;
    private TextView giftCountText;
    private TextView osTypeText;
    private TextView usedRangeText;
    private TextView beginTimeText;
    private TextView endTimeText;
    private TextView contentText;
    private TextView introduceText;
    private TextView commentText;
    private TextView tipsText;
    private Button getGiftButton;
    private Button noCountButton;
    private Button copyButton;

    private View hasCdKeyLayout;
    private View noCdKeyLayout;

    /**
     * Null until the first successful detail response. showGiftDetail and the copy click both read
     * it, so they depend on that response having arrived.
     */
    private QueryGiftDetail giftDetail;

    private SingleButtonDialog messageDialog;

    /**
     * Set on every buy click, and a later click replaces it, so only the response to the most
     * recent purchase request is handled.
     */
    private String buyRequestUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giftdetail_activity);
        giftId = getIntent().getLongExtra("id", -1);
        groupId = getIntent().getLongExtra("groupId", -1);
        // Without an id there is nothing to query, so the page shows a message and closes without
        // registering for any events.
        if (giftId == -1) {
            showMessage("");
            finish();
        } else {
            // Registered before the query is sent so its response cannot arrive unobserved. The
            // string is the handler-name prefix, so events reach onQueryGiftDetailRespMainThread
            // and onBuyGiftRespMainThread on the main thread.
            EventBus.getDefault().register(this, "onQueryGiftDetailResp");
            EventBus.getDefault().register(this, "onBuyGiftResp");

            initViews();

            // The result arrives later, in onQueryGiftDetailRespMainThread.
            LbLogic.QueryGiftDetail(userSession.getUserId(), giftId);
        }

    }

    /**
     * Looks up every view once. It must run after setContentView and before showGiftDetail, which
     * assumes every view field is already set.
     */
    private void initViews() {

        initTitleBar();
        iconView = (ImageView) findViewById(R.id.iv_icon);
        gameNameText = (TextView) findViewById(R.id.txt_gameName);
        giftNameText = (TextView) findViewById(R.id.txt_giftName);
        priceText = (TextView) findViewById(R.id.txt_price);
        cdKeyText = (TextView) findViewById(R.id.txt_cdkey);
        giftCountText = (TextView) findViewById(R.id.txt_giftCount);
        contentText = (TextView) findViewById(R.id.txt_content);
        introduceText = (TextView) findViewById(R.id.txt_introduce);
        commentText = (TextView) findViewById(R.id.txt_comment);
        beginTimeText = (TextView) findViewById(R.id.txt_begin_time);
        endTimeText = (TextView) findViewById(R.id.txt_end_time);
        osTypeText = (TextView) findViewById(R.id.txt_osType);
        usedRangeText = (TextView) findViewById(R.id.txt_usedRange);
        tipsText = (TextView) findViewById(R.id.txt_giftTips);
        copyButton = (Button) findViewById(R.id.btn_gift_copy);
        getGiftButton = (Button) findViewById(R.id.btn_gift_getgift);
        noCountButton = (Button) findViewById(R.id.btn_gift_nocount);

        hasCdKeyLayout = findViewById(R.id.layout_has_cdkey);
        noCdKeyLayout = findViewById(R.id.layout_no_cdkey);

    }

    /****
     * 初始化titleBar
     */
    private void initTitleBar() {
        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(getString(R.string.gifts_detail));
        titleBar.setLeftImage(R.drawable.btn_back_n);
        titleBar.setLeftClickListener(new GiftDetailBackListener(this));
    }

    /**
     * Renders giftDetail, which must be non-null. A gift without a key shows its price, the
     * remaining share and either the buy or the sold-out button. A gift that has a key shows the
     * key with a copy button and hides both buy buttons. A missing game record closes the page
     * instead.
     */
    private void showGiftDetail() {
        QueryGameInfo queryGameInfo = giftDetail.getQueryGameInfo();
        if (queryGameInfo == null) {
            showMessage("");
            finish();
        } else {
            // 显示游戏icon
            if (!GuildUtils.isBlank(queryGameInfo.getIconUrl())) {
                ImageLoaderUtils.displayImageWithOptions(queryGameInfo.getIconUrl(), iconView, DisplayOptions
                        .gameIconOptions());
            }

            // A null or empty key is treated as no key, so the purchase layout is used.
            if (giftDetail.getCdKey() == null || giftDetail.getCdKey().equals("")) {
                // 根据货币类型显示价格
                if (giftDetail.getCurrencyType() != null && giftDetail.getCurrencyType().equals("0")) {

                    // A null price is shown as 0 rather than as the text null.
                    if (giftDetail.getGiftPrice() != null) {
                        priceText.setText(giftDetail.getGiftPrice() + getString(R.string.douya));
                    } else {
                        priceText.setText("0" + getString(R.string.douya));
                    }

                    priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gift_douya, 0, 0, 0);
                } else if (giftDetail.getCurrencyType() != null && giftDetail.getCurrencyType().equals("27")) {

                    if (giftDetail.getGiftPrice() != null) {
                        priceText.setText(giftDetail.getGiftPrice() + getString(R.string.gift_card));
                    } else {
                        priceText.setText("0" + getString(R.string.gift_card));
                    }

                    priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gift_dianjuan, 0, 0, 0);
                } else if (giftDetail.getCurrencyType() != null && giftDetail.getCurrencyType().equals("31")) {

                    if (giftDetail.getGiftPrice() != null) {
                        priceText.setText(giftDetail.getGiftPrice() + getString(R.string.jifen));
                    } else {
                        priceText.setText("0" + getString(R.string.jifen));
                    }

                    priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gift_dianjuan, 0, 0, 0);
                } else {

                    if (giftDetail.getGiftPrice() != null) {
                        priceText.setText(giftDetail.getGiftPrice() + getString(R.string.coin));
                    } else {
                        priceText.setText("0" + getString(R.string.coin));
                    }

                    priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mygift_gold_icon, 0, 0, 0);
                }

                // If either count is missing the text is 0%, so formatRatio is never called with a
                // null argument.
                if (giftDetail.getGiftCount() == null || giftDetail.getUnused() == null) {
                    giftCountText.setText("0%");
                } else {
                    giftCountText.setText(CharSequenceUtil.formatRatio(giftDetail.getUnused(), giftDetail
                            .getGiftCount()));
                }
                hasCdKeyLayout.setVisibility(View.GONE);
                noCdKeyLayout.setVisibility(View.VISIBLE);
                copyButton.setVisibility(View.GONE);

                // When unused is null neither button's visibility changes, so each keeps what the
                // layout or an earlier render set. A value of 0 switches to the sold-out button.
                if (giftDetail.getUnused() != null) {
                    if (giftDetail.getUnused() == 0) {
                        getGiftButton.setVisibility(View.GONE);
                        noCountButton.setVisibility(View.VISIBLE);

                    } else {
                        noCountButton.setVisibility(View.GONE);
                        getGiftButton.setVisibility(View.VISIBLE);

                    }
                }

            } else {
                cdKeyText.setText(giftDetail.getCdKey());
                hasCdKeyLayout.setVisibility(View.VISIBLE);
                noCdKeyLayout.setVisibility(View.GONE);
                copyButton.setVisibility(View.VISIBLE);

                // Both buy buttons are hidden because the gift already has a key.
                getGiftButton.setVisibility(View.GONE);
                noCountButton.setVisibility(View.GONE);

            }

            // 系统
            osTypeText.setText(getOsTypeName(giftDetail.getOsType()));
            // 可用范围
            usedRangeText.setText("" + giftDetail.getUsedRange());
            // 结束时间
            endTimeText.setText(TimeUtil2.formatYmd(giftDetail.getEndTime() * 1000));
            // 开始时间
            beginTimeText.setText(TimeUtil2.formatYmd(giftDetail.getBeginTime() * 1000));
            // 礼包简介
            introduceText.setText("" + giftDetail.getGiftComment());
            // 礼包内容
            contentText.setText("" + giftDetail.getGiftCotent());
            // 使用说明
            commentText.setText("" + giftDetail.getGiftIntroduce());
            // 礼包名称
            giftNameText.setText("" + giftDetail.getGiftName());
            // 游戏名称
            gameNameText.setText("" + queryGameInfo.getGameName());
            // 领取提示

            if (giftDetail.getGiftTips() != null) {
                // Null tips are shown as empty text.
                tipsText.setText("" + giftDetail.getGiftTips());
            } else {
                tipsText.setText("");
            }

            // Listeners are set again on every render, and each call replaces the listener set
            // before it.
            copyButton.setOnClickListener(this);
            getGiftButton.setOnClickListener(this);
            noCountButton.setOnClickListener(this);

        }
    }

    /**
     * Handles the detail reply on the main thread. A checkResult failure, a non-success code or a
     * missing detail closes the page; otherwise the detail is stored and rendered. This also runs
     * after each re-query sent from the purchase handler, redrawing the page in place.
     */
    public void onQueryGiftDetailRespMainThread(QueryGiftDetailResp resp) {
        Log.v("GiftDetailActivity", "onQueryGiftDetailRespMainThread:" + resp);
        // Dismissed before any branching, so no outcome leaves the loading dialog showing.
        loadingDialog.dismiss();
        if (GuildUtils.checkResult(resp, true, this)) {
            finish();
        } else {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getQueryGiftDetail() == null) {
                    showMessage("");
                    finish();
                } else {
                    giftDetail = resp.getQueryGiftDetail();
                    showGiftDetail();
                }
            } else {
                showMessage(getString(R.string.error_tip, resp.getMsg()));
                finish();
            }
        }
    }

    /**
     * 根据系统类型返回显示名称
     */
    public String getOsTypeName(String type) {
        // The literal is compared first, so a null type reaches the final branch without an
        // exception. For example, "2" gives IOS and "4" gives the all string.
        if ("1".equals(type)) {
            return "Android";
        } else if ("2".equals(type)) {
            return "IOS";
        } else if ("3".equals(type)) {
            return "Window Phone";
        } else {
            return getString(R.string.all);
        }
    }

    /**
     * 礼包购买结果
     */
    public void onBuyGiftRespMainThread(BuyGiftResp resp) {
        // Result codes TYPE_27, TYPE_28 and TYPE_29 each get their own dialog. TYPE_29 and a
        // success code also re-query the detail, so the page shows the new key or count.
        Log.v("GiftDetailActivity", "buy gift :" + resp);
        loadingDialog.dismiss();
        // The uuid check drops replies to other requests, including those to an earlier click that
        // a newer one replaced.
        if (!GuildUtils.checkResult(resp, true, this) && resp.uuid.equals(buyRequestUuid)) {
            if (resp.getResult().equals(AppConstants.TYPE_27)) {
                GiftBindDialog giftDialog = new GiftBindDialog(this, null, userSession);
                giftDialog.setContent(getString(R.string.get_gift_fail_tip));
                giftDialog.show();
            } else if (resp.getResult().equals(AppConstants.TYPE_29)) {
                showTip("" + resp.getMsg());
                // 重新刷新礼包详情
                LbLogic.QueryGiftDetail(userSession.getUserId(), giftId);
            } else if (resp.getResult().equals(AppConstants.TYPE_28)) {
                // 余额不足
                showTip(getString(R.string.lack_of_balance));
            } else {
                // 购买成功

                if (GuildUtils.isSuccessCode(resp.getResult())) {
                    // 刷新礼包详情
                    showTip(getString(R.string.buy_gifts_success));
                    LbLogic.QueryGiftDetail(userSession.getUserId(), giftId);
                    // 需要刷新礼包页面
                    GiftAllActivity.needRefresh = true;
                } else {
                    showTip("" + resp.getMsg());
                }

            }

        }
    }

    /**
     * 显示提示
     * 
     * @param msg
     */
    private void showTip(String msg) {
        // Only one tip is shown at a time: while a tip dialog is showing, new messages are dropped
        // rather than stacked.
        if (messageDialog == null || !messageDialog.isShowing()) {
            messageDialog = new SingleButtonDialog(this, msg, false, new GiftDetailNoopClickListener(this));
            messageDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The sold-out button is also routed here but has no case, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.btn_gift_getgift:
                // A fresh UUID per click ties the reply to this request. The loading dialog shown
                // here is dismissed when a purchase reply arrives, before its uuid is checked.
                buyRequestUuid = UuidUtil.generateUuid();
                LbLogic.buyLbGift(userSession.getUserId(), groupId, giftId, getContext(), "1", 1, buyRequestUuid);
                loadingDialog.show();
                break;
            // The copy button is visible only when a key exists, so giftDetail is set when this
            // runs.
            case R.id.btn_gift_copy:
                // 复制
                SimpleClipboard.copyPlainText(this, giftDetail.getCdKey());
                showMessage(getString(R.string.copy_success));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page keeps receiving events while paused and stops only when it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers only if not already registered, so the registration made in onCreate is not
        // repeated on each resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryGiftDetailResp");
            EventBus.getDefault().register(this, "onBuyGiftResp");
        }
    }

}
