/*
 * Floating room window run as a StandOutWindow service that shows the live video surface with
 * close, minimise-to-icon and gift buttons. Static fields carry the room id, room type and screen
 * point from showWindow into createLayoutParams and the click handling. closeWindow tears down the
 * window, its EventBus subscription, an open gift panel, the red packet form and the video view.
 * postShowEvent and postHideEvent only announce a FloatWindowConfig on EventBus, while
 * createAndAttachView subscribes the service to gift, red packet, heartbeat and purchase replies,
 * whose main-thread handlers turn result codes into toasts or dialogs.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvResp;
import com.fenberix.network.protocol.packet.chatroom.constant.NetworkCodeMapper;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.floatwindow.FloatWindowConfig;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.UserBuyPackageItemResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketNotify;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.prinodor.rtmp.live.view.widget.LiveView;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.standout.StandOutWindow;
import com.fenberix.yaya.view.widget.standout.constants.StandOutFlags;
import com.fenberix.yaya.view.widget.standout.ui.WindowPosition;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 房间悬浮窗，显示直播画面和礼物
 */

public class RoomFloatWindow extends StandOutWindow implements View.OnClickListener,
        OnClickGiftListener {
    private final static String TAG = RoomFloatWindow.class.getSimpleName();
    /**
     * Room kind: types 4 and 8 get fixed video sizes in createLayoutParams, and type 4 reopens
     * LiveRoomActivity when the window is closed.
     */
    private static byte roomType;
    //房间ID
    public static Long roomId = 0L;
    /**
     * 小窗位置
     */
    private static int[] position = new int[2];
    /**
     * Video surface from the last createAndAttachView; it is static so closeWindow can call
     * onDestroy on it.
     */
    private static LiveView floatView;
    /**
     * The service instance that registered for events, so the static closeWindow can unregister it.
     */
    private static RoomFloatWindow instance;
    /**
     * SDK handle set in initViews; closeWindow uses it to log out of the room.
     */
    private static FenberixLive1 liveSdk = null;
    private AppPreferences userHelper;
    private QueryUserInfo currentUser;
    private LinearLayout floatLayout;

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    /**
     * Stores the room id, the type and the on-screen point before show(), so createLayoutParams
     * and the click handlers can read them. The array is used as given, with index 0 as x and
     * index 1 as y.
     */
    public static void showWindow(Context context, Long id, byte rtype, int[] appIds) {
        roomId = id;
        roomType = rtype;
        position = appIds;
        show(context, RoomFloatWindow.class, 0);
    }

    /**
     * 显示
     */
    public static void postShowEvent(Long id, byte rtype, int[] appIds) {
        // Version 1 marks a show request. The room id travels in the time field and the room type
        // in mode, for whichever subscriber handles FloatWindowConfig.
        FloatWindowConfig config = new FloatWindowConfig();
        config.setVersion(1);
        config.setTime(id);// time 为房间roomId
        config.setMode(rtype);
        config.setAppIds(appIds);
        EventBus.getDefault().post(config);
    }

    public static void postHideEvent(Long roomId) {
        FloatWindowConfig config = new FloatWindowConfig();
        // Version 0 marks a hide request for this room; no mode or position is set.
        config.setVersion(0);
        config.setTime(roomId);
        EventBus.getDefault().post(config);
    }

    /**
     * 关闭窗口
     *
     * @param context
     * @param id
     */
    public static void closeWindow(Context context, Long id) {
        // The live room is logged out only when the id passed in differs from the stored roomId,
        // so closing for the same room keeps the session.
        if (!id.equals(roomId)) {
            if (liveSdk != null) {
                liveSdk.logoutRoom();// 登出直播房间
            }
        }
		// Unregisters the instance that registered in createAndAttachView. Keep this in mind
		// when changing how registration is done.
		closeAll(context, RoomFloatWindow.class);
		// Clears the static reference so a later window can register again.
		if (instance != null) {
			EventBus.getDefault().unregister(instance);
			instance = null;
		}
		// A gift panel left open from this window is closed, and its static reference is cleared.
		if (GiftMainMenuDialog.mLauncher != null && GiftMainMenuDialog.mLauncher.isShowing()) {
			GiftMainMenuDialog.mLauncher.dismiss();
            GiftMainMenuDialog.mLauncher = null;
        }
        // The red packet form is closed the same way, through its static instance.
        if (RedPacketAddDialog.instance != null && RedPacketAddDialog.instance.isShowing()) {
            RedPacketAddDialog.instance.dismiss();
            RedPacketAddDialog.instance = null;
        }
        // The static reference is kept after onDestroy, and the next createAndAttachView replaces
        // it.
        if (floatView != null) {
            floatView.onDestroy();
        }
    }

    @Override
    public void createAndAttachView(int id, FrameLayout frame) {
        // 创建一个view，然后添加到父view上Frame
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // R.layout.float_room(mLayoutInflater)解析安装到FrameLayout的视图
        View view = mLayoutInflater.inflate(R.layout.float_room, frame, true);
        userHelper = new AppPreferences(this);
        currentUser = userHelper.getQueryUserInfo();
        instance = this;
        // The isRegistered check stops a repeated attach from subscribing the same service a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onGiveItemResp");
            EventBus.getDefault().register(this, "onAddRedPacketNotify");
            EventBus.getDefault().register(this, "onHeartBeatAvResp");
            EventBus.getDefault().register(this, "onConsumeFreeGiftResp");
            EventBus.getDefault().register(this, "onUserBuyPackageItemResp");
        }
        // Listeners are bound before initViews, which then sizes the video view.
        bindClickListeners(view);
        initViews(view);
    }

    /**
     * 初始化视频
     */
    private void initViews(View view) {
        liveSdk = FenberixLive1.getInstance(this);
        floatView = (LiveView) view.findViewById(R.id.surface);
        int width = DensityUtil.getScreenWidth(YayaApplication.getContext());
        width = width / 2;
        // Half the screen width at 4:3; for example, a 1080-pixel-wide screen gives 540 by 405.
        int height = width * 3 / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        floatView.setLayoutParams(layoutParams);
    }

    /**
     * 注册点击事件
     */
    private void bindClickListeners(View view) {
        floatLayout = (LinearLayout) view.findViewById(R.id.layout_floatRoom);
        view.findViewById(R.id.iv_window_close).setOnClickListener(this);
        view.findViewById(R.id.iv_window_showIcon).setOnClickListener(this);
        view.findViewById(R.id.iv_window_gift).setOnClickListener(this);
    }

    @Override
    public StandOutLayoutParams createLayoutParams(int id, WindowPosition window) {
        int windowWidth = DensityUtil.getScreenWidth(YayaApplication.getContext());
        int windowHeight = DensityUtil.getScreenHeight(YayaApplication.getContext());
        int orient = this.getResources().getConfiguration().orientation;
        int width, height;
        width = windowWidth / 2;
        // Type 8 uses a 3:4 portrait frame: on a 1080-pixel screen that is 540 wide and 720 tall,
        // plus 32 dp.
        if (roomType == 8) {//视频观看端
            height = width * 4 / 3 + DensityUtil.dip2px(this, 30 + 2);
            // For types 4 and 8 only, the stored y is lowered by the status bar height before the
            // window is placed.
            return new StandOutLayoutParams(id, width, height, position[0], position[1] - DensityUtil.getStatusBarHeight(this));
        } else if (roomType == 4) {
            // Type 4 uses a 4:3 frame: 540 by 405 on a 1080-pixel screen, plus 32 dp.
            height = width * 3 / 4 + DensityUtil.dip2px(this, 30 + 2);
            return new StandOutLayoutParams(id, width, height, position[0], position[1] - DensityUtil.getStatusBarHeight(this));
        } else {
            // Any other type wraps its content at the stored point, unchanged.
            return new StandOutLayoutParams(id, StandOutLayoutParams.WRAP_CONTENT,
                    StandOutLayoutParams.WRAP_CONTENT, position[0], position[1]);
        }

    }

    @Override
    public int getFlags(int id) {
        // Adds dragging by the body and keeps the window inside the screen edges. It also stops
        // the window from taking focus, so key input goes to the app below.
        return super.getFlags(id) | StandOutFlags.FLAG_BODY_MOVE_ENABLE
                | StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                | StandOutFlags.FLAG_WINDOW_FOCUSABLE_DISABLE;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_window_close:
                // Hides the view, stops event delivery and announces a hide for this room; for
                // type 4 it also brings the full LiveRoomActivity back.
                floatView.setVisibility(View.GONE);
                floatLayout.setVisibility(View.GONE);
                EventBus.getDefault().unregister(this);
                postHideEvent(roomId);
                switch (roomType) {
                    case 4:
                        Intent intent = new Intent(this, LiveRoomActivity.class);
                        // NEW_TASK is required because the activity is started from a service
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("roomId", roomId);
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.iv_window_showIcon:
                // Minimise: the window closes, and its screen location is handed to
                // RoomFloatWindowIcon through a version 2 show event.
                floatView.setVisibility(View.GONE);
                floatLayout.setVisibility(View.GONE);
                closeAll(this, RoomFloatWindow.class);
                EventBus.getDefault().unregister(this);
                int[] location = new int[2];
                floatLayout.getLocationOnScreen(location);
                RoomFloatWindowIcon.postShowEvent(roomId, roomType, location);
                break;
            case R.id.iv_window_gift:
                try {
                    // A gift panel that is already showing is dismissed before a new one is built
                    // for this room.
                    if (GiftMainMenuDialog.mLauncher != null
                            && GiftMainMenuDialog.mLauncher.isShowing()) {
                        GiftMainMenuDialog.mLauncher.dismiss();
                        GiftMainMenuDialog.mLauncher = null;
                    }
                    if (GiftMainMenuDialog.mLauncher != null
                            && GiftMainMenuDialog.mLauncher.isShowing()) {
                        return;
                    }
                    // The gift list is fetched for the room type after conversion by
                    // NetworkCodeMapper.toCode.
                    List<GiftInfo> giftInfos = FenberixLive1.getInstance(this).getGiftInfoList
                            (true, NetworkCodeMapper.toCode(roomType));
                    // This service is passed as the OnClickGiftListener, so a chosen gift comes
                    // back through onClickGift.
                    GiftMainMenuDialog giftMainMenuDialog = new GiftMainMenuDialog(this, this,
                            giftInfos, userHelper, roomId, 1, roomType, 1, FenberixLive1.speakerId,
                            FenberixLive1.speakerName, true);
                    giftMainMenuDialog.show();
                } catch (Exception e) {
                    // If building the panel fails, the stack trace is printed and the click is
                    // dropped.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onClickGift(GiftInfo info, int quantity, Long receiverId, String receiverName) {
        // A null gift is ignored.
        if (info != null) {
            sendGift(info, quantity, receiverId, receiverName);
        }
    }

    /**
     * 发送礼物
     *
     * @param giftInfo 礼物信息
     */
    private void sendGift(GiftInfo giftInfo, int count, Long receiverId, String receiverName) {
        // Source value 1 is passed unchanged with each purchase made from this window.
        Integer giftSource = 1;
        // Nothing is sent if the saved user info was not found when createAndAttachView loaded it.
        if (currentUser != null) {
            // 发送礼物
            UserLogic.buyGiftItemReq(this, giftInfo, roomId,
                    currentUser.getFenberixId(),
                    currentUser.getNickName(),
                    currentUser.getIconUrl(),
                    receiverId,
                    receiverName,
                    count,
                    giftSource);
        }
    }

    /**
     * 赠送礼物主线程通知
     *
     * @param resp
     */
    public void onGiveItemRespMainThread(GiveItemResp resp) {
        Log.e("悬浮框送礼：：", resp.toString());
        // The transport-level result is checked first: a failed result code shows its message and
        // stops.
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        if (resp != null) {
            try {
                // 正确
                if (LiveConstants.REQUEST_OK.equals(resp.getResult())) {
                    // A business result of REQUEST_OK shows the purchase success toast.
                    Toast.makeText(this, TextUtil.getString2(R.string.buy_success), Toast.LENGTH_SHORT).show();
                } else if (resp.getResult().longValue() == 40004L) {// 爵位等级不够
                    String dialoTitle = String.format(getString(R.string.gift_buy_vip_title), resp.getMsg());
                    String conent = String.format(getString(R.string.gift_buy_vip_content), resp.getMsg());
                    String okbtn = getString(R.string.not_now);
                    String cancelbtn = getString(R.string.upgrade_now);
                    new DoubleButtonDialog(this, dialoTitle, conent, okbtn, cancelbtn, new FloatWindowNoOpClickListener(this)).show();
                } else if (resp != null) {// 余额不足去充值
                    showConfirmDialog(TextUtil.getString2(R.string.balance_tip_to_recharge));
                } else {
                    Toast.makeText(this, TextUtil.getString2(R.string.send_gift_fail), Toast.LENGTH_SHORT).show();
                    Toast.makeText(this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showConfirmDialog(String name) {
        // Cancel and confirm texts go to the dialog together with FloatWindowToggleClickListener,
        // which receives the button presses.
        DoubleButtonDialog rechargeDialog = new DoubleButtonDialog(this, name, TextUtil.getString2(R.string.cancel), TextUtil.getString2(R.string.confirm), new FloatWindowToggleClickListener(this), 1);
        rechargeDialog.show();
    }

    public void onAddRedPacketNotifyMainThread(AddRedPacketNotify resp) {
        // Posted by RedPacketAddDialog after a successful create; any non-null notice shows the
        // success toast.
        if (resp != null) {
            ToastUtil.showToast(this, TextUtil.getString2(R.string.send_red_packet_success));
        }
    }
	
	/**
	 * 心跳响应主线程通知
	 *
	 * @param resp
	 */
	public void onHeartBeatAvRespMainThread(HeartBeatAvResp resp) {
	}

    /**
     * 免费礼物的全局通知的响应
     *
     * @param resp
     */
    public void onConsumeFreeGiftRespMainThread(ConsumeFreeGiftResp resp) {
        Logger.log(TAG, resp.toString());
        //1.网络异常判断
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            // A failed transport code shows its message and stops before the business result is
            // read.
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        //2.请求是否正确响应
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            // The success toast names the free gift using resp.getInfo(); other results show the
            // server message.
            ToastUtil.showToast(this, String.format(getString(R.string.free_gift_success), resp.getInfo().getGoodsName()));
        } else {
            //其他情况
            ToastUtil.showToast(this, resp.getMsg());
        }
    }

    /**
     * 打赏礼物的响应
     * @param resp
     */
    public void onUserBuyPackageItemRespMainThread(UserBuyPackageItemResp resp){
        //1.网络异常判断
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            // Same two-level check as the free gift reply: the transport code first, then the
            // business result.
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        //2.请求是否正确响应
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, getString(R.string.gift_success));
        }else if(resp.getResult().equals(9L)) {
            // Result 9 opens the recharge list directly instead of showing a message.
            RechargeNavigator.startRechargeList(this);
        }else {
            ToastUtil.showToast(this, resp.getMsg());
        }
    }

}
