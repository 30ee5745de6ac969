/*
 * A bottom-anchored, full-width action sheet for a live room. The constructor keeps the activity,
 * the target user, the room id and the room info; onCreate loads the current user's info and
 * honour info from AppPreferences and makes this dialog the click handler for every button.
 * onClick routes each button. Rankings, report, secretary chat, horn purchase and share open
 * another screen or dialog and close this one, while recharge and the air-ticket screen leave it
 * open. The dice and jsb buttons send a little-game push request, gated by network state and
 * checkFastClick.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.model.YayaSecretary;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.ui.list.RankingChildListActivity;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.ui.room.AirTicketActivity;
import com.fenberix.yaya.ui.room.ChatLiveReportActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;

public class MoreDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = MoreDialog.class.toString();
    private ImageView closeButton;
    private TextView diceButton;
    private TextView hornButton;
    private TextView jsbButton;
    private TextView reportButton;
    private TextView rechargeButton;
    private TextView serviceButton;
    private TextView shareButton;
    private TextView ticketButton;
    private Long userId = 0l;
    private Long roomId = 0l;
    private String nickname;
    /**
     * Time of the last accepted game click in milliseconds. It starts at 0 in each new dialog, so
     * the first game click is never blocked by the interval.
     */
    private long lastClickTime = 0L;
    /**
     * Kept so onShareNewIntent can forward intents to the share dialog after this sheet has
     * closed.
     */
    private ShareDialog shareDialog;
    private QueryRoomBaseInfo roomInfo;
    private  View chairListButton, wealthListButton, hotListButton;
    private Window window = null;
    /**
     * Created in onCreate; userInfo and honourInfo are read once there, so onClick sees their
     * values as of creation.
     */
    public AppPreferences helper  ;
    private QueryUserInfo userInfo;
    private QueryUserHonourInfo honourInfo;
    private Activity activity;

    public MoreDialog(Activity ctx, Long userId, String nickname,Long roomId, QueryRoomBaseInfo roomInfo) {
        super(ctx, R.style.dialog);
        this.activity = ctx;
        this.userId = userId;
        this.nickname = nickname;
        this.roomId = roomId;
        this.roomInfo=roomInfo;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initWindow();
        helper = new AppPreferences(this.activity) ;
        // Loaded here rather than in the constructor. The game buttons read both values, so
        // onClick relies on onCreate having run.
        userInfo = helper.getQueryUserInfo();
        honourInfo = helper.getUserHonourInfo();
        bindViews();
    }
    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
        hornButton = (TextView) findViewById(R.id.btn_horn);
        serviceButton = (TextView) findViewById(R.id.btn_service);
        reportButton = (TextView) findViewById(R.id.btn_report);
        diceButton = (TextView) findViewById(R.id.btn_dice);
        jsbButton = (TextView) findViewById(R.id.btn_jsb);
        shareButton = (TextView) findViewById(R.id.btn_share);
        ticketButton = (TextView) findViewById(R.id.btn_ticket);
        rechargeButton = (TextView) findViewById(R.id.btn_recharge);
        chairListButton = findViewById(R.id.btn_chair_list);
        wealthListButton = findViewById(R.id.btn_wealth_list);
        hotListButton = findViewById(R.id.btn_hot_list);
        chairListButton.setOnClickListener(this);
        wealthListButton.setOnClickListener(this);
        hotListButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        ticketButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        hornButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        jsbButton.setOnClickListener(this);
        diceButton.setOnClickListener(this);

    }
    /**
     * 判断是否点击过快或被禁言
     * @return true 表示本次操作被拦截
     */
    private  boolean checkFastClick() {
        // Starts as blocked; only the branch that passes both checks clears it and records the
        // click time. Example: an accepted click at 10000 ms blocks a click at 12000 ms (2000 <
        // 3000) but allows one at 13000 ms. Blocked clicks do not move lastClickTime.
        boolean result = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 3000L) {
            ToastUtil.showToast(activity,
                    activity.getString(R.string.more_fast_click));
        }else
            if(LiveService1.isGag){
            ToastUtil.showToast(activity,
                    activity.getString(R.string.speak_info2));
        }else {
            result = false;
            lastClickTime = System.currentTimeMillis();
        }
        return result;
    }

    public void dismiss() {
        super.dismiss();
    }
    public void initWindow() {
        window = getWindow();
        // The transparent background leaves only the layout's own drawing visible around the
        // content.
        window.setWindowAnimations(R.style.anim_popup_dir);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity plus the full display width makes the sheet span the bottom edge of the
        // screen.
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(wl);
    }

    public void onClick(View v) {
     // The close icon always works, and the || short-circuits so closing never calls
     // redirectToLoginIfNeeded. Every other button runs only when that call returns false; a true
     // result does nothing here.
     if( v.getId() == R.id.iv_dialog_close || !YayaApplication.redirectToLoginIfNeeded(activity) ){
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.btn_recharge:
                // Recharge and the ticket screen open without dismissing, so the sheet is still
                // showing when the user comes back.
                RechargeNavigator.startRechargeList(getContext());
                break;
            case R.id.btn_report:
                // A userId of 0 makes the button do nothing. The report screen gets the ids, the
                // nickname and the fixed report type "4" as extras.
                if (userId != 0) {
                    StatEvents.logEvent(activity, StatEvents.eventCode5);
                    Intent reportIntent = new Intent(activity, ChatLiveReportActivity.class);
                    reportIntent.putExtra("USER_ID", userId);
                    reportIntent.putExtra("NICKNAME", nickname);
                    reportIntent.putExtra("ROOM_ID", roomId);
                    reportIntent.putExtra("REPORT_TYPE", "4");
                    activity.startActivity(reportIntent);
                    dismiss();
                }
                break;
            case R.id.btn_chair_list:
                // The three ranking buttons differ only in the type extra: charm, wealth or hot.
                Intent intent = new Intent(getContext(), RankingChildListActivity.class);
                intent.putExtra("type", "charm");
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.btn_wealth_list:
                Intent intent2 = new Intent(getContext(), RankingChildListActivity.class);
                intent2.putExtra("type", "wealth");
                getContext().startActivity(intent2);
                dismiss();
                break;
            case R.id.btn_hot_list:
                Intent intent3 = new Intent(getContext(), RankingChildListActivity.class);
                intent3.putExtra("type", "hot");
                getContext().startActivity(intent3);
                dismiss();
                break;

            case R.id.btn_ticket:
                Intent livultIntent = new Intent(getContext(), AirTicketActivity.class);
                getContext().startActivity(livultIntent);
                break;

            case R.id.btn_share:
                // Dismisses before showing ShareDialog so the two are not stacked; without room
                // info the button is ignored.
                if ( roomInfo != null && userId != null) {
                    dismiss();
                    shareDialog = new ShareDialog(activity,userId,roomInfo.getDescription(),roomInfo.getRoomBackgroundUrl(),roomId,roomInfo.getRoomName());
                    shareDialog.show();
                }
                break;
            case R.id.btn_service:
                //打开私聊
                StatEvents.logEvent(activity, StatEvents.eventCode103);
                // Opens a private chat with the fixed secretary account, using its id, icon and
                // nickname.
                YayaSecretary yayaSecretary = new YayaSecretary();
                IntentLauncher.openUserChat(activity,
                        yayaSecretary.getFenberixId(),yayaSecretary.getIcon(),
                        yayaSecretary.getNickname());
                dismiss();
            break;

            case R.id.btn_horn:
                StatEvents.logEvent(activity, StatEvents.eventCode83);
                // HornBuyDialog is a separate dialog, so dismissing this one leaves it showing.
                new HornBuyDialog(activity).show();
                dismiss();
                break;

            case R.id.btn_dice:
                //骰子游戏
                if(!NetworkUtil2.isNetworkAvailable(activity)){
                    ToastUtil.showToast(activity,activity.getString(R.string.network_error));
                    break;
                }
                if(!checkFastClick()){
                    StatEvents.logEvent(activity, StatEvents.eventCode84);
                    // Dice sends game code 2 and the jsb button sends 1. Identity, charm, VIP,
                    // role, sex and wealth all come from the values loaded in onCreate.
                    LiveLogic.littleGamePushMsgReq(
                                        userInfo.getFenberixId(),
                                        userInfo.getNickName(),
                                        userInfo.getIconUrl(),
                            2,
                            roomId,
                            honourInfo.getCharmLevel(),
                            honourInfo.getCharmIconUrl(),
                            honourInfo.getVipLevel(),
                            honourInfo.getVipIconUrl(),
                            (int) FenberixLive1.role,
                            userInfo.getSex(),
                            userInfo.getWealthLevel(),
                            userInfo .getWealth()
                    );

                    // Closes only when a request was sent; a blocked click leaves the dialog open
                    // with its toast.
                    dismiss();
                }
                break;

            case R.id.btn_jsb:
                if(!NetworkUtil2.isNetworkAvailable(activity)){
                    ToastUtil.showToast(activity,activity.getString(R.string.network_error));
                    break;
                }
                // Same gating as the dice button; only the game code differs.
                if(!checkFastClick()){
                    StatEvents.logEvent(activity, StatEvents.eventCode85);
                    LiveLogic.littleGamePushMsgReq( userInfo.getFenberixId(),
                                        userInfo.getNickName(),
                                        userInfo.getIconUrl(),
                                        1,
                                        roomId,
                            honourInfo.getCharmLevel(),
                            honourInfo.getCharmIconUrl(),
                            honourInfo.getVipLevel(),
                            honourInfo.getVipIconUrl(),
                            (int) FenberixLive1.role,
                            userInfo.getSex(),
                            userInfo.getWealthLevel(),
                            userInfo .getWealth());
                    dismiss();
                }
                break;
        }
        }
    }

    /**
     * Forwards a new intent received by the host to the share dialog if one has been opened;
     * otherwise the intent is dropped.
     */
    public void onShareNewIntent(Intent intent) {
        if(shareDialog != null){
            shareDialog.onNewIntent(intent);
        }
    }
}
