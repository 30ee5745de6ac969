/*
 * Shows a bottom-anchored profile card for one user and drives the moderation and social actions
 * on it. onCreate registers the card with EventBus, sends a user-info query and binds the views;
 * the query's response later fills the card through bindUserInfo. The buttons open confirm dialogs
 * whose listeners send report, gag or kick requests, and the matching MainThread handlers hide the
 * shared waiting dialog and report the outcome. Each close path goes through dismiss, which also
 * unregisters from EventBus, so responses stop arriving once the card is gone.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.event.GiftEvent;
import com.fenberix.network.protocol.packet.chatroom.ControlGagResp;
import com.fenberix.network.protocol.packet.chatroom.ControlKickResp;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.provider.circle.UserInfoDao;
import com.fenberix.yaya.ui.room.EventMessage;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 用户名片
 */
public class UserProfileDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for strings, toasts and child dialogs; the confirm listener classes read it directly.
     */
    Context context;
    private static final String TAG = UserProfileDialog.class.toString();
    /**
     * Shared with the confirm listeners, which show it before sending a request; it is null until
     * onCreate, which is why the response handlers check it.
     */
    public LoadingDialog waitingDialog;

    private ImageView headIcon;
    private TextView nameText;
    private TextView signatureText;
    private ImageView sexIcon;
    private TextView idText;
    private ImageView medalIcon;
    private ImageView wealthIcon;
    private ImageView privilegeIcon;
    private ImageView vipIcon;

    private TextView giftButton;
    private Button ownButton;
    private TextView reportButton;
    private TextView atButton;

    private TextView shutUpButton;
    private TextView kickButton;

    /**
     * Null until a successful query response supplies it; without it the gift and @ actions post
     * nothing.
     */
    private QueryUserInfo userInfo;
    private LinearLayout actionLayout;
    /**
     * The profile being shown. It is compared with session.getFenberixId() to tell whether this is
     * the user's own profile.
     */
    Long userId = 0L;
    /**
     * Role of the shown user, read from UserInfoDao in bindViews and left at 0 when no cached
     * entry exists; it is passed to getPowerValue.
     */
    int userRole = 0;
    /**
     * Created in onCreate; its id identifies the current user in the query, report and gag
     * requests.
     */
    public AppPreferences session;
    /**
     * Kept so that ReportConfirmListener can close it, and so that a failed user query can close
     * it along with the card.
     */
    DoubleButtonDialog reportDialog;
    /**
     * Must equal DeviceInfo.getCurrentAccount() for the gag and kick buttons to appear and for
     * their confirmations to send anything.
     */
    String targetAccount = "";
    private Window window = null;

    public UserProfileDialog(Context context, Long userId,String targetAccount) {
        super(context, R.style.dialog);
        this.context = context;
        this.userId = userId;
        this.targetAccount = targetAccount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_user_show_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        
        configureWindow();
        session = new AppPreferences(context);
        // 注册事件监听
        if (!EventBus.getDefault().isRegistered(this)) {
            // greenrobot EventBus's register(subscriber, methodName) subscribes the methods whose
            // names start with that name; the MainThread suffix on the handlers below makes events
            // arrive on the main thread, where views may be touched.
            EventBus.getDefault().register(this, "onQueryUserInfoResp");
            EventBus.getDefault().register(this, "onUserFeedbackRespEvent");
            EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
            EventBus.getDefault().register(this, "onControlGagResp");
            EventBus.getDefault().register(this, "onControlKickResp");
        }

        //请求数据
        YayaLogic.queryUserInfoReq(session.getFenberixId(), userId,
                UuidUtil.generateUuid());

        // Views are bound after the query is sent; the response comes back asynchronously, and
        // only then does bindUserInfo fill in the text and icons.
        bindViews();
        waitingDialog = new LoadingDialog(context);
    }

    /**
     * Unregistering here ties the EventBus subscription to the card's lifetime; the close paths in
     * this class, including failed responses, all go through this override.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Anchors the card to the bottom center at full display width, with a transparent background
     * and a popup animation.
     */
    public void configureWindow() {
        window = getWindow();
        window.setWindowAnimations(R.style.anim_popup_dir); // 添加动画
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        Display display = window.getWindowManager().getDefaultDisplay();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        lp.width = display.getWidth(); // 设置宽度
        window.setAttributes(lp);
    }

    /**
     * Besides finding views, this decides which actions show. Gag and kick each need a cached role
     * entry, a power value of 1 (index 5 for gag, index 4 for kick), and targetAccount equal to
     * the current account. For example, a power of 1 at index 5 with a different account hides the
     * gag button.
     */
    private void bindViews() {
    	medalIcon=(ImageView) findViewById(R.id.iv_personal_medal_icon);
        nameText = (TextView) findViewById(R.id.tv_userName);
        idText = (TextView) findViewById(R.id.tv_userId);
        sexIcon = (ImageView) findViewById(R.id.iv_sex);
        signatureText = (TextView) findViewById(R.id.tv_signature);
        headIcon = (ImageView) findViewById(R.id.iv_headIcon);
        wealthIcon = (ImageView) findViewById(R.id.iv_wealths);
        privilegeIcon = (ImageView) findViewById(R.id.iv_privilege);
        reportButton = (TextView) findViewById(R.id.btn_report);
        reportButton.setOnClickListener(this);

        vipIcon = (ImageView) findViewById(R.id.iv_vip);
        atButton = (TextView) findViewById(R.id.btn_at);
        atButton.setOnClickListener(this);
        shutUpButton = (TextView) findViewById(R.id.btn_shutup);
        shutUpButton.setOnClickListener(this);
        kickButton = (TextView) findViewById(R.id.btn_kick);
        kickButton.setOnClickListener(this);

        giftButton = (TextView) findViewById(R.id.btn_gift);
        giftButton.setOnClickListener(this);
        if (UserInfoDao.hasUserInfo(userId)) {
            userRole = UserInfoDao.getRole(userId);
            Log.d(TAG, "role:" + FenberixLive1.role + " byeRole:" + userRole + " power:" + FenberixLive1.getInstance().getPowerValue(FenberixLive1.role, userRole, 5));
            if (FenberixLive1.getInstance().getPowerValue(FenberixLive1.role, userRole, 5) == 1) {
                //禁言
                if (CharSequenceUtil.equals(targetAccount,DeviceInfo.getCurrentAccount())) {
                    shutUpButton.setVisibility(View.VISIBLE);
                } else {
                    shutUpButton.setVisibility(View.GONE);
                }
            } else {
                shutUpButton.setVisibility(View.GONE);
            }

            if (FenberixLive1.getInstance().getPowerValue(FenberixLive1.role, userRole, 4) == 1) {
                //踢人
                if (CharSequenceUtil.equals(targetAccount,DeviceInfo.getCurrentAccount())) {
                    kickButton.setVisibility(View.VISIBLE);
                } else {
                    kickButton.setVisibility(View.GONE);
                }
            } else {
                kickButton.setVisibility(View.GONE);
            }

        } else {
            kickButton.setVisibility(View.GONE);
            shutUpButton.setVisibility(View.GONE);
        }

        ownButton = (Button) findViewById(R.id.btn_own);
        ownButton.setOnClickListener(this);
        actionLayout = (LinearLayout) findViewById(R.id.layout3);
        // On the user's own card the detail button is greyed and disabled, and both the report
        // button and the action row are hidden.
        if (userId.equals(session.getFenberixId())) {
            ownButton.setText(context.getString(R.string.str_own));
            ownButton.setTextColor(Color.parseColor("#999999"));
            ownButton.setBackgroundResource(R.drawable.btn_own_nomal);
            ownButton.setEnabled(false);
            reportButton.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        } else {
            reportButton.setVisibility(View.VISIBLE);
            ownButton.setText(context.getString(R.string.request_ta_detail));
            ownButton.setEnabled(true);
            ownButton.setBackgroundResource(R.drawable.btn_login_register);
            ownButton.setTextColor(Color.parseColor("#ffffff"));
        }
        findViewById(R.id.iv_dialog_close).setOnClickListener(this);
    }

    /**
     * Two gates must pass before binding: getResultCode() and then getResult() must both equal
     * CODE_SUCCESS. A failed result code closes the card and any open report confirmation, then
     * toasts the server message. If the response carries no QueryUserInfo, bindUserInfo still runs
     * with whatever userInfo already held.
     */
    public void onQueryUserInfoRespMainThread(QueryUserInfoResp resp) {
        Log.d(TAG, resp.toString());
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            dismiss();
            // The report confirmation is a separate dialog, so closing the card alone would leave
            // it on screen.
            if (reportDialog != null && reportDialog.isShowing()) {
                reportDialog.dismiss();
                reportDialog = null;
            }
            ToastUtil.showToast(context, resp.getResultMsg());
            return;
        }
        if (resp != null && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            if (resp.getQueryUserInfo() != null) {
                userInfo = resp.getQueryUserInfo();
            }
            bindUserInfo();
        } else {
            ToastUtil.showToast(context, resp.getMsg());
            dismiss();
            return;
        }
    }

    /**
     * Fills the card from userInfo; when userInfo is null the text stays as laid out and only the
     * honour icons are hidden.
     */
    private void bindUserInfo() {
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            // A blank nickname falls back to the id; for example, userId 10086 shows as "10086" in
            // the name and "ID:10086" below it.
            nameText.setText(!TextUtil.isNotBlank(nickName) ? String
                    .valueOf(userId) : nickName);
            // A sex value of 1 gets the female icon; every other value, 0 included, gets the male
            // icon.
            if (userInfo.getSex().byteValue() == 1) {
                sexIcon.setBackgroundResource(R.drawable.female_icon);
            } else {
                sexIcon.setBackgroundResource(R.drawable.male_icon);
            }
            idText.setText("ID:" + userId);
            ImageLoaderUtils.displayImageWithOptions(userInfo.getIconUrl(),
                    headIcon, DisplayOptions.girlVoiceOptions());
            if (TextUtil.isNotBlank(userInfo.getSignature())) {
                signatureText.setText(userInfo.getSignature());
            } else {
                signatureText.setText(TextUtil.getString(R.string.empty_sign));
            }
            
            if (TextUtil.isNotBlank(userInfo.getPersonalMedalIcon())) {
            	medalIcon.setVisibility(View.VISIBLE);
            	ImageLoaderUtils.displayImageWithOptions(userInfo.getPersonalMedalIcon(), medalIcon, DisplayOptions.buildOptions(R.color.transparent, 0));
			} else {
				medalIcon.setVisibility(View.GONE);
			}
            
        }
        if (userInfo != null && userInfo.getHonourInfo() != null) {
            // A VIP level of 0 or below hides the VIP icon; a positive level loads the icon URL
            // without changing visibility.
            if (userInfo.getHonourInfo().getVipLevel() > 0) {
                ImageLoaderUtils.displayImage(userInfo.getHonourInfo().getVipIconUrl(), vipIcon, DisplayOptions.blankOptions());
            } else {
                vipIcon.setVisibility(View.GONE);
            }
            ImageLoaderUtils.displayImageWithOptions(userInfo.getHonourInfo().getWealthIconUrl(), wealthIcon, DisplayOptions.walletIconOptions());
            // The chair charm icon shows only when its level is positive and at least the wealth
            // level. Wealth 3 with charm 5 shows it, and equal levels show it. Wealth 6 with charm
            // 5 hides it, as does any charm level of 0.
            if ((userInfo.getHonourInfo().getWealthLevel() > userInfo.getHonourInfo().getChairCharmLevel() || userInfo.getHonourInfo().getChairCharmLevel() <= 0)) {
                privilegeIcon.setVisibility(View.GONE);
            } else {
                privilegeIcon.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImageWithOptions(userInfo.getHonourInfo().getChairCharmIconUrl(), privilegeIcon,
                        DisplayOptions.headRoundedCircleOptions());
            }
        } else {
            // Without honour info the wealth and privilege icons are hidden; the VIP icon keeps
            // its layout visibility.
            privilegeIcon.setVisibility(View.GONE);
            wealthIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Each action first calls redirectToLoginIfNeeded. When that returns true, gift and @ also
     * close the card, while report, gag and kick leave it open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.btn_gift:// 送礼物
                if (YayaApplication.redirectToLoginIfNeeded(context)) {
                    dismiss();
                    return;
                }
                if (userInfo != null) {
                    StatEvents.logEvent(context, StatEvents.eventCode86);
                    // Posts code 101 with a GiftEvent for this user and nickname; it is sent only
                    // once userInfo has loaded, but the card closes either way.
                    EventBus.getDefault().post(new EventMessage(101, new GiftEvent(userId, (userInfo != null ? userInfo.getNickName() : ""), false)));
                }
                dismiss();
                break;
            case R.id.btn_report:// 举报
                if (YayaApplication.redirectToLoginIfNeeded(context)) {
                    return;
                }
                // The card stays open under this confirmation, and
                // onUserFeedbackRespEventMainThread closes the card later.
                reportDialog = new DoubleButtonDialog(context,
                        TextUtil.getString(R.string.str_report_title),
                        TextUtil.getString(R.string.str_report_cancle),
                        TextUtil.getString(R.string.str_report_submit),
                        new ReportConfirmListener(this));
                reportDialog.show();
                break;
            case R.id.btn_own:
                // Opens the chat profile only for another user's id and only after the login check
                // passes; the card stays open, and if userInfo is missing the name and icon are
                // sent empty.
                if (!YayaApplication.redirectToLoginIfNeeded(context) && userId != null && !userId.equals(session.getFenberixId())) {
                    IntentLauncher.openChatUserInfoDefault(getContext(), userId,
                            (userInfo != null ? userInfo.getNickName() : ""),
                            (userInfo != null ? userInfo.getIconUrl() : ""));
                }
                break;
            case R.id.btn_at:// 求@
                if (YayaApplication.redirectToLoginIfNeeded(context)) {
                    dismiss();
                    return;
                }
                if (userInfo != null) {
                    // Posts the loaded QueryUserInfo under code 149; as with gifts, the card
                    // closes even when userInfo is null.
                    EventBus.getDefault().post(new EventMessage(
                            149, userInfo));
                }
                dismiss();
                break;
            case R.id.btn_shutup:// 禁言
                if (YayaApplication.redirectToLoginIfNeeded(context)) {
                    return;
                }
                // The gag and kick confirmations are not kept in a field, so only their own
                // buttons close them.
                new DoubleButtonDialog(context,
                        TextUtil.getString(R.string.sure_to_shutup),
                        TextUtil.getString(R.string.str_report_cancle),
                        TextUtil.getString(R.string.str_report_submit),
                        new ShutUpConfirmListener(this)).show();
                break;
            case R.id.btn_kick:// 踢人
                if (YayaApplication.redirectToLoginIfNeeded(context)) {
                    return;
                }
                new DoubleButtonDialog(context,
                        TextUtil.getString(R.string.sure_to_kick),
                        TextUtil.getString(R.string.str_report_cancle),
                        TextUtil.getString(R.string.str_report_submit),
                        new KickConfirmListener(this)).show();
                break;
        }
    }

    /**
     * Hides the waiting dialog first. On success it toasts that the friend request awaits approval
     * and closes the card; on failure it only toasts and leaves the card open.
     */
    public void onImChatAddFriendRespEventMainThread(ImChatAddFriendResp resp) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(context, resp.getResultMsg());
            return;
        } else {
            ToastUtil.showToast(context,
                    getContext().getString(R.string.request_send_waiting_for_auth));
            dismiss();
        }
    }

    /**
     * Closes the card before looking at the result, so success and failure both end with the card
     * gone and only the toast differs. Both getResultCode() and getResult() must equal
     * CODE_SUCCESS for the success toast.
     */
    public void onUserFeedbackRespEventMainThread(UserFeedbackResp resp) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        dismiss();
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(context, resp.getResultMsg());
            return;
        }
        if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(getContext(),
                    TextUtil.getString(R.string.report_success));
        } else {
            ToastUtil.showToast(getContext(), resp.getMsg());
            return;
        }
    }

    /**
     * On success, the nickname and the number 5 are formatted into gag_info2 and shown in a
     * cancelable SingleButtonDialog while the card stays open. This step reads userInfo, so it
     * expects the user query to have succeeded. Any other result toasts the message, and "" +
     * turns a null message into "null".
     */
    public void onControlGagRespMainThread(ControlGagResp resp) {
        Log.d(TAG, resp.toString());
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            String text = getContext().getString(R.string.gag_info2,
                    userInfo.getNickName(), 5);
            new SingleButtonDialog(getContext(), text, true, new GagNoticeListener(this)).show();
            return;
        } else {
            ToastUtil.showToast(context, "" + resp.getMsg());
            return;
        }
    }


    /**
     * Mirrors onControlGagRespMainThread for kicks, using kick_info2 and KickNoticeListener.
     */
    public void onControlKickRespMainThread(ControlKickResp resp) {
        Log.d(TAG, resp.toString());
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            String text = getContext().getString(R.string.kick_info2,
                    userInfo.getNickName(), 5);
            new SingleButtonDialog(getContext(), text, true, new KickNoticeListener(this)).show();
            return;
        } else {
            ToastUtil.showToast(context, "" + resp.getMsg());
            return;
        }
    }

    /**
     * Posts an EventMessage with code 147 and a null payload each time the card is shown, after
     * the window is up.
     */
    @Override
    public void show() {
        super.show();
        EventBus.getDefault().post(new EventMessage(147, null));
    }
}
