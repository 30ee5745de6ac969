/*
 * Form dialog for creating a red packet. Its inputs are bound to text watchers that receive this
 * dialog, and the package-visible fields count, unitPrice and totalPrice hold the amounts that
 * onClick reads. The type toggle converts those amounts between the fixed-per-packet mode "1" and
 * the random mode "2". The add button sends the amount in fen through RedPacketLogic while a
 * loading dialog waits. The reply arrives over EventBus at onAddRedPacketRespMainThread, which on
 * success posts an AddRedPacketNotify and closes the dialog; onCreate must run first, since it
 * builds the loading dialog, preferences and views that onClick uses.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketResp;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.redpacket.RedPacketNoMoneyDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 创建红包 弹出窗口
 */
public class RedPacketAddDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    /**
     * Set in onCreate so RoomFloatWindow.closeWindow can find and dismiss the open form; the most
     * recently created dialog overwrites it.
     */
    public static RedPacketAddDialog instance;
    public AppPreferences userHelper;
    String TAG;
    EditText countInput;
    EditText commonPriceInput;
    EditText randomPriceInput;
    EditText contentInput;
    private View commonView;
    private View randomView;
    private TextView priceCommentText;
    private TextView priceChangeText;
    private TextView totalPriceText;
    private Button addButton;
    /**
     * Red packet mode: "1" gives one fixed amount per packet and "2" a random split. onClick calls
     * equals on it, so it must be set before the add or toggle button is pressed.
     */
    String redPacketType;
    //单个红包的金额
    float unitPrice;
    //此红包的总金额
    float totalPrice;
    /**
     * Number of packets; it is unboxed for the zero checks and used as a divisor in onClick.
     */
    Integer count;
    /**
     * Formats with a '.' separator whatever the device locale, so Float.parseFloat in roundPrice
     * can read the result back.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private long fenberixId;
    private String nickname;
    private Window window;
    Context context;
    /**
     * Progress dialog shown after the create request is sent and dismissed when the response
     * arrives.
     */
    private FloatWindowDialog loadingDialog;

    protected RedPacketAddDialog() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_add_activity);
        // Published before the views exist, so closeWindow can reach this dialog as soon as it is
        // created.
        instance = this;
        adjustWindow();
        setCanceledOnTouchOutside(true);
        // Subscribes by method-name prefix; the MainThread suffix means AddRedPacketResp is
        // delivered to onAddRedPacketRespMainThread on the UI thread.
        EventBus.getDefault().register(this, "onAddRedPacketResp");
        this.loadingDialog = new FloatWindowDialog(context);
        loadingDialog.setMessage(context.getString(R.string.loading));
        loadingDialog.setCanceledOnTouchOutside(false);
        // An outside touch does not close the spinner, but the back key still can.
        loadingDialog.setCancelable(true);
        userHelper = new AppPreferences(context);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        initTitleBar();
        findViewById(R.id.view_all).setOnClickListener(this);
        countInput = (EditText) findViewById(R.id.et_count);
        commonPriceInput = (EditText) findViewById(R.id.et_common_price);
        randomPriceInput = (EditText) findViewById(R.id.et_random_price);
        contentInput = (EditText) findViewById(R.id.et_content);
        priceCommentText = (TextView) findViewById(R.id.tv_price_comment);
        priceChangeText = (TextView) findViewById(R.id.tv_price_change);
        totalPriceText = (TextView) findViewById(R.id.tv_all_price);
        // Shows the starting total, rounded to two decimals.
        updateTotalPrice(totalPrice);
        priceChangeText.setOnClickListener(this);
        addButton = (Button) findViewById(R.id.btn_add);
        // Disabled until updateAddButton sees a non-zero count and price.
        addButton.setEnabled(false);
        addButton.setOnClickListener(this);
        commonView = findViewById(R.id.view_common);
        randomView = findViewById(R.id.view_random);
        contentInput.addTextChangedListener(new DescriptionLengthWatcher(this));
        countInput.addTextChangedListener(new QuantityTextWatcher(this));
        commonPriceInput.addTextChangedListener(new AmountTextWatcher(this));
        randomPriceInput.addTextChangedListener(new PriceTextWatcher(this));
        countInput.setOnFocusChangeListener(new FocusSelectListener());
        commonPriceInput.setOnFocusChangeListener(new FocusSelectListener());
        randomPriceInput.setOnFocusChangeListener(new FocusSelectListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: //后退键
                dismiss();
                break;
            // Tapping the background hides the keyboard for each of the four inputs.
            case R.id.view_all: //全部点击
                if (contentInput != null) {
                    // 点击空白处隐藏键盘
                    InputUtil.hideSoftInput(commonPriceInput);
                    InputUtil.hideSoftInput(contentInput);
                    InputUtil.hideSoftInput(countInput);
                    InputUtil.hideSoftInput(randomPriceInput);
                }
                break;
            case R.id.btn_add: //发送按钮
                // Random mode refuses packets that would average under 0.01. For example, a total
                // of 0.05 over 10 packets gives 0.005, so a warning dialog is shown instead of
                // sending.
                if (redPacketType.equals("2")) { //随机金额，来判断当前是普通红包还是拼手气红包
                    if (totalPrice / count < 0.01) {
                        String info = getContext().getResources().getString(R.string.red_packet_min_douya);
                        SingleButtonDialog dialog = new SingleButtonDialog(getContext(), info, false, null, 1);
                        dialog.show();
                        return;
                    }
                }
                String description = contentInput.getText().toString();
                // A blank description falls back to the default hint text, the same fallback the
                // response handler uses, so the posted notice matches what was sent.
                if (!TextUtil.isNotBlank(description)) {
                    description = context.getString(R.string.red_packet_hint);
                }
                Log.d(TAG, "price:" + unitPrice);
                //界面上设定的金额是元，服务器需要分，所以转化为分，四舍五入到分
                Integer unitPriceInteger = Math.round(unitPrice * 100);
                // For example, 12.34 becomes Math.round(1234.0) = 1234. In random mode unitPrice
                // holds the whole amount, so the total is what gets sent.
                RedPacketLogic.addRedPacketReq(context, userHelper.getFenberixId(), fenberixId, nickname, description, "1", count, redPacketType, unitPriceInteger);
                // Stays visible until onAddRedPacketRespMainThread dismisses it.
                loadingDialog.show();
                break;
            case R.id.tv_price_change: //切换方式
                if (redPacketType.equals("2")) { //从拼手气改为普通
                    redPacketType = "1";
                    commonView.setVisibility(View.VISIBLE);
                    randomView.setVisibility(View.GONE);
                    priceChangeText.setText(R.string.red_packet_change_random);
                    priceCommentText.setText(R.string.red_packet_common_price);
                    //无输入则为0
                    if (count == 0 || unitPrice == 0 || totalPrice == 0) {
                        //无输入不计算，但是原来的金额要保留
                        if (unitPrice != 0) {
                            //单价四舍五入，此时的单价实际是一个红包的价格
                            unitPrice = roundPrice(unitPrice);
                            // Only a price was entered, so it is kept, rounded, as the per-packet
                            // amount.
                            commonPriceInput.setText("" + unitPrice);
                        } else {
                            //无输入则为0
                            unitPrice = 0;
                            commonPriceInput.setText("");
                        }
                    } else {
                        //除法计算在前，所以要注意小数的正确处理
                        //关键换算，总额变为分均后，分均等于总额除以个数
                        unitPrice = totalPrice / count;
                        // Worked example: a total of 10 over 3 packets gives 3.3333, which rounds
                        // to 3.33, and the total then becomes 3.33 × 3 = 9.99, matching count
                        // times the shown per-packet amount.
                        unitPrice = roundPrice(unitPrice);
                        //还要把总额处理成四舍五入后的正确值
                        totalPrice = unitPrice * count;
                        commonPriceInput.setText("" + unitPrice);
                        // updateTotalPrice rounds the float product again before it is displayed.
                        updateTotalPrice(totalPrice);
                    }
                } else { //从普通改为拼手气
                    redPacketType = "2";
                    commonView.setVisibility(View.GONE);
                    randomView.setVisibility(View.VISIBLE);
                    priceChangeText.setText(R.string.red_packet_change_common);
                    priceCommentText.setText(R.string.red_packet_random_price);
                    //无输入为0
                    if (count == 0 || unitPrice == 0 || totalPrice == 0) {
                        if (unitPrice != 0) {
                            unitPrice = roundPrice(unitPrice);
                            // With incomplete input, the entered price carries over as the random
                            // amount, only rounded.
                            randomPriceInput.setText("" + unitPrice);
                        } else {
                            unitPrice = 0;
                            randomPriceInput.setText("");
                        }
                    } else {
                        // Random mode takes the whole total as its amount. For example, 3 packets
                        // of 3.33 switch to an amount of 9.99 while count is kept.
                        unitPrice = totalPrice;
                        updateTotalPrice(totalPrice);
                        unitPrice = roundPrice(unitPrice);
                        Log.d(TAG, "change price:" + unitPrice);
                        randomPriceInput.setText("" + unitPrice);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setTitle(R.string.red_packet_add);
        titlebarView.setLeftText(context.getString(R.string.close));
        titlebarView.setOnLeftClickListener(new TitlebarLeftClickListener(this));
    }

    /**
     * 更新总金额，带有四舍五入的小数处理
     */
    void updateTotalPrice(float price) {
        // A total of 10 is shown as "10.0" followed by the unit text; if parsing in roundPrice
        // fails, the label shows 0.0.
        float result = roundPrice(price);
        // Guards calls made before initViews has looked up the label.
        if (totalPriceText != null) {
            totalPriceText.setText(result + getContext().getString(R.string.douya));
        }
    }

    /**
     * 按价格格式处理浮点数，解析失败时返回0
     *
     * @param price 浮点数
     * @return 处理后的结果
     */
    private float roundPrice(float price) {
        // DecimalFormat rounds half-even to two places, e.g. 3.3333 gives "3.33", and the string
        // is then parsed back to a float; text that cannot be parsed yields 0.
        String result = priceFormat.format(price);
        float back = 0;
        try {
            back = Float.parseFloat(result);
        } catch (NumberFormatException e) {
            //空抓一下
        }
        return back;
    }

    /**
     * 根据输入来决定添加按钮是否有效，价格或数量为0则无效
     */
    final void updateAddButton() {
        if (count == 0 || unitPrice == 0) {
            addButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
        }
    }

    /**
     * 红包创建的回执，创建成功后如果成功，则会有ID返回
     *
     * @param resp 回执带来的创建信息
     */
    public void onAddRedPacketRespMainThread(AddRedPacketResp resp) {
        Log.d(TAG, "resp:" + resp);
        // Dismissed first, so every reply path, errors included, clears the spinner.
        loadingDialog.dismiss();
        // The response is passed to GuildUtils.checkResult with true, and the handling below runs
        // only when that call returns false.
        if (!GuildUtils.checkResult(resp, true, getContext())) {
            //如果成功则发送广播
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                // A success without a packet id posts nothing and leaves the dialog open.
                if (resp.getPacketId() != null) {
                    String description = contentInput.getText().toString();
                    if (!TextUtil.isNotBlank(description)) {
                        description = context.getString(R.string.red_packet_hint);
                    }
                    //发送新创建的红包通知
                    EventBus.getDefault().post(new AddRedPacketNotify(nickname, fenberixId, resp.getPacketId(), description));
                    dismiss();
                }
            } else if (resp.getResult().equals(9L)) {
                dismiss();
                new RedPacketNoMoneyDialog(getContext(), 1).show();
            } else {
                // Any other result shows the server message as a toast.
                showToast(resp.getMsg());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Drops the EventBus subscription when the dialog is dismissed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also unregistered on stop, so a hidden dialog no longer receives AddRedPacketResp
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示
     *
     * @param resId 显示内容
     */
    public void showToast(String resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 调整窗口
     */
    public void adjustWindow() {
        window = getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // TYPE_PHONE lets the dialog sit above other apps when it is opened from the floating
        // window's service, which requires the overlay permission on Android.
        wl.type = WindowManager.LayoutParams.TYPE_PHONE;// 显示在Activty之上
        Display d = window.getWindowManager().getDefaultDisplay();
        // Covers the full display, so the bottom-aligned form and its blank tap area fill the
        // screen.
        wl.width = d.getWidth();
        wl.height = d.getHeight();
        window.setAttributes(wl);

    }

    /**
     * 获取焦点时全选内容，并把光标移到末尾
     */
    private class FocusSelectListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) { //获取光标时选中内容
                switch (v.getId()) {
                    case R.id.et_count:
                        String count = countInput.getText().toString();
                        // Turns on select-all for later focus gains and moves the cursor past the
                        // last character now.
                        countInput.setSelectAllOnFocus(true);
                        countInput.setSelection(count.length());
                        break;
                    case R.id.et_random_price:
                        String price = randomPriceInput.getText().toString();
                        randomPriceInput.setSelectAllOnFocus(true);
                        randomPriceInput.setSelection(price.length());
                        break;
                    case R.id.et_common_price:
                        String price2 = commonPriceInput.getText().toString();
                        commonPriceInput.setSelectAllOnFocus(true);
                        commonPriceInput.setSelection(price2.length());
                        break;
                }
            }
        }
    }
}
