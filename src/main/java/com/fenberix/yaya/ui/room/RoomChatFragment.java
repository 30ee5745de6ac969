/*
 * Shows a live room's chat stream: each server push or local action arrives as an EventBus event,
 * becomes a ChatBean tagged with a msgType code, and is appended to a list that the ChatAdapter
 * shares with this fragment. Each handler name is a registered name plus the MainThread suffix,
 * which EventBus 2 reads as delivery on the main thread, so the handlers can touch views directly.
 * Outgoing text comes in as event 145 and is sent through FenberixLive1, then echoed locally. Red
 * packets follow a chain: a detail notify triggers a query, the query reply opens a dialog or the
 * detail screen, and a receive reply updates that dialog.
 */
package com.fenberix.yaya.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.model.ChatBean;
import com.fenberix.live.sdk.lib.model.LittleGamePushMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftMoreNotifyMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.RoomMessageNotify;
import com.fenberix.live.sdk.lib.model.RoomUserDayRankMsg;
import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;
import com.fenberix.live.sdk.lib.model.SpecialGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.logic.listener.event.ShowComeCarNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.UserGiveGiftNotifyEvent;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLoginNotify;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.SnapChatEvent;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.protocol.push.seat.OccupiedRoomSeatMsg;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RedPacketInfoNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.RedPacketState;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.ChatAdapter;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.ui.redpacket.RedPacketDetailActivity;
import com.fenberix.yaya.ui.redpacket.RedPacketDialog;
import com.fenberix.yaya.ui.room.view.ChatDecoration;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

/**
 * Must be hosted by LiveRoomActivity and built through newInstance, because onCreate casts the
 * activity and reads the roomId and roomType arguments without a fallback.
 */
public class RoomChatFragment extends BaseFragment implements View.OnClickListener {

    static final String TAG = RoomChatFragment.class.getSimpleName();

    /**
     * Preference store that supplies the current user's profile and honour info, both at creation
     * and again after a successful auth.
     */
    AppPreferences userInfoHelper;

    /**
     * Current user profile; sendMessage reads its id, nickname and icons to build the local copy
     * of an outgoing message.
     */
    QueryUserInfo userInfo;
    private QueryUserHonourInfo honourInfo;

    private RecyclerView recyclerView;
    private ChatAdapter chatAdapter;
    LinearLayoutManager layoutManager;

    private RedPacketDialog redPacketDialog;
    /**
     * Packet detail that onReceiveRedPacketRespMainThread marks as won or over and passes to the
     * detail screen or a new dialog.
     */
    QueryRedPacketDetail redPacketDetail;
    /**
     * Only a receive reply whose uuid equals this value is handled, so replies for other packets
     * are ignored.
     */
    String redPacketUuid;
    private TextView noticeText;        //公告
    private Button cancelNoticeButton;
    private LinearLayout noticeLayout;

    /**
     * Room filter for special-gift and lucky-gift-more pushes; event 146 replaces it when the room
     * changes.
     */
    private Long roomId = 0L;       //房间Id
    private Byte roomType = 4;       //房间类型

    /**
     * Same list instance handed to ChatAdapter, so clearing it or indexing it here (as in the
     * snapchat handler) works on the rows the adapter shows.
     */
    private LinkedList<ChatBean> messages = new LinkedList<ChatBean>();
    boolean autoScroll = true;

    private int retryCount = 0;
    private int maxRetries = 0;

    private final int maxMessages = 200;
    /**
     * Created when the fragment object is constructed, so it posts to that thread's looper;
     * onDestroy drops any posts still pending.
     */
    private Handler mainHandler = new Handler();

    /**
     * roomId is unboxed by putLong, so a null id throws here instead of reaching onCreate.
     */
    public static final RoomChatFragment newInstance(Long roomId, byte roomType) {
        RoomChatFragment f = new RoomChatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putByte("roomType", roomType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(TAG, "onCreate");

        // Registration comes before loadHistory so that history the activity pushes back through
        // EventBus is not missed; chatListening is set on the activity before the load as well.
        this.registerEventBus();
        ((LiveRoomActivity) getActivity()).chatListening = true;
        ((LiveRoomActivity) getActivity()).loadHistory();
        userInfoHelper = new AppPreferences(getActivity());
        userInfo = userInfoHelper.getQueryUserInfo();
        honourInfo = userInfoHelper.getUserHonourInfo();

        // Arguments come only from newInstance; if none were set, getArguments is null and this
        // throws.
        Bundle arguments = getArguments();
        roomId = arguments.getLong("roomId");
        roomType = arguments.getByte("roomType");
    }

    /**
     * Each name is a prefix that EventBus matches against handler methods such as
     * onRoomMessageNotifyMainThread, so renaming a handler without changing the registered name
     * silently stops its delivery.
     */
    private void registerEventBus() {
        EventBus.getDefault().register(this, "onLiveRoomEventDispense");
        EventBus.getDefault().register(this, "onRoomMessageNotify");
        EventBus.getDefault().register(this, "onUserGiveGiftNotifyEvent");

        EventBus.getDefault().register(this, "onGiveItemResp");
        EventBus.getDefault().register(this, "onShowComeCarNotifyEvent");

        EventBus.getDefault().register(this, "onRedPacketInfoNotify");
        EventBus.getDefault().register(this, "onQueryRedPacketDetailResp");
        EventBus.getDefault().register(this, "onReceiveRedPacketResp");
        EventBus.getDefault().register(this, "onAddRedPacketNotify");
        EventBus.getDefault().register(this, "onQueryRedPacketDetailNotify");

        EventBus.getDefault().register(this, "onSnapChatEvent");
        EventBus.getDefault().register(this, "onRoomUserLoginNotify");
        EventBus.getDefault().register(this, "onOccupiedRoomSeatMsg");
        EventBus.getDefault().register(this, "onAuthResp");
        EventBus.getDefault().register(this, "onQueryUserInfoResp");

        EventBus.getDefault().register(this, "onLuckyGiftNotifyMsg");
        EventBus.getDefault().register(this, "onLuckyGiftMoreNotifyMsg");
        EventBus.getDefault().register(this, "onLittleGamePushMsg");
        EventBus.getDefault().register(this, "onRoomUserDayRankMsg");
        EventBus.getDefault().register(this, "onSpecialGiftNotifyMsg");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_chat_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops new events, and removing all callbacks cancels any
        // DelayedChatRunnable still waiting from onSpecialGiftNotifyMsgMainThread, so neither
        // touches the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode);
        Activity activity = getActivity();
        // Only successful results are handled, and only request code 106, the picture-picker path.
        if (activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 106:
                    // Only the first path of the returned "files" list is uploaded; a null or
                    // empty list does nothing.
                    List<String> files = data.getExtras().getStringArrayList("files");
                    if (files != null && files.size() > 0) {
                        String path = files.get(0);
                        Logger.log(TAG, "files:" + path);
                        uploadPicture(path);
                    }
                    break;
            }
        }
    }

    /**
     * Views must exist before any handler runs, because handlers call chatAdapter and recyclerView
     * without null checks.
     */
    private void initViews(View view) {
        cancelNoticeButton = (Button) view.findViewById(R.id.btn_cancel_notice);
        noticeText = (TextView) view.findViewById(R.id.tv_room_notice);
        noticeLayout = (LinearLayout) view.findViewById(R.id.live_room_notice_layout);
        cancelNoticeButton.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // The adapter wraps the fragment's own messages list rather than a copy.
        chatAdapter = new ChatAdapter(getActivity(), messages);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ChatDecoration(getActivity(), layoutManager.getOrientation()));
        recyclerView.setAdapter(chatAdapter);

        // The listener receives this fragment, so it can reach the package-visible fields such as
        // autoScroll and layoutManager.
        recyclerView.addOnScrollListener(new BottomScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_notice:
                noticeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every chat row goes through here: it adds at index itemCount + 1, then scrolls to the new
     * end.
     */
    void addChatMessage(ChatBean msg) {
        chatAdapter.addMessage(msg, chatAdapter.getItemCount() + 1);
        recyclerView.smoothScrollToPosition(chatAdapter.getItemCount());
        // The count is read after the add, so the trim first runs on the 501st message, calling
        // removeLastMessages with 200.
        int count = chatAdapter.getItemCount();
        if (count > 500) {
            chatAdapter.removeLastMessages(200);
        }
    }

    /**
     * The compressed copy, not the picked file, is the one whose orientation is fixed and
     * uploaded; SnapChatUploadListener receives the result.
     */
    private void uploadPicture(final String path) {
        String filePath = ImageUtil.compressImageForUpload(path);
        ImageUtil.fixImageOrientation(filePath);
        HttpReqUtil.uploadPic("1", filePath, 200, new SnapChatUploadListener(this));
    }

    /**
     * Sends first, then builds a local ChatBean from the cached profile, so the sender sees the
     * message at once.
     */
    private void sendMessage(final String text) {
        Logger.log(TAG, "userInfo:" + userInfo.toString());
        Logger.log(TAG, "honourInfo:" + honourInfo.toString());
        // The raw text, including any @ marker, goes to the server; only the local copy is
        // stripped.
        FenberixLive1.getInstance().sendText(userInfo.getFenberixId(), text, (byte) 0, null);

        ChatBean chatBean = new ChatBean();
        Logger.log(TAG, "message:" + text);
        String displayText = text;
        try {
            // An @ message has the form "@$#AT:" + target + "|" + text; for "@$#AT:abc|hello" the
            // rest is "abc|hello", index is 3 and the shown text is "hello". With no "|" the index
            // is -1 and the whole rest is shown. Any exception leaves displayText as the full
            // input.
            if (text.startsWith("@$#AT:")) {
                chatBean.setIsAtMsg(true);
                String str = text.substring("@$#AT:".length());
                if (str != null && str.length() > 0) {
                    int index = str.indexOf("|");
                    displayText = str.substring(index + 1);
                }
            }
        } catch (Exception e) {
        }

        // Type 0 is a plain text row, the same code onRoomMessageNotifyMainThread uses for
        // non-snapchat text.
        chatBean.setMsgType(0);
        chatBean.setMessage(displayText);
        chatBean.setFenberixId(userInfo.getFenberixId());
        chatBean.setNickname(userInfo.getNickName());
        chatBean.setHeadIcon(userInfo.getIconUrl());

        // A role of -1 means no vest, so no role icon URL is set.
        if (FenberixLive1.role != -1 && userInfo != null) {
            String roleUrl = FenberixLive1.getInstance(getActivity()).getRoleUrl(FenberixLive1.role, userInfo.getSex());
            chatBean.setVestUrl(roleUrl);
        }

        chatBean.setPersonalMedalIcon(userInfo.getPersonalMedalIcon());
        chatBean.setMedalIconUrl(honourInfo.getWealthIconUrl());
        chatBean.setMedalLvel(honourInfo.getWealthLevel());

        chatBean.setCharmIconUrl(honourInfo.getChairCharmIconUrl());
        chatBean.setCharmLevel(honourInfo.getChairCharmLevel());
        chatBean.setVipIconUrl(honourInfo.getVipIconUrl());

        //用户等级
        chatBean.setUserTqUrl(FenberixLive1.tqIconUrl);
        chatBean.setTqTxtClolor(FenberixLive1.tqTxtColor);

        // addChatMessage already scrolls; this repeats the scroll after it.
        addChatMessage(chatBean);
        recyclerView.smoothScrollToPosition(chatAdapter.getItemCount());
    }

    /**
     * A message is skipped only when act is 1, there is no rich URL, and the text is empty or only
     * whitespace; for example act 1 with message "  " and no rich URL adds nothing, while act 2
     * always passes.
     */
    public void onRoomMessageNotifyMainThread(RoomMessageNotify notify) {
        Logger.log(TAG, notify.toString());
        // 跳过没有富文本且内容为空的文字消息
        if ((notify.getAct().byteValue() != 1) ||
                (!CharSequenceUtil.isEmpty(notify.getRichUrl())) ||
                ((!CharSequenceUtil.isEmpty(notify.getMessage())) &&
                        (!CharSequenceUtil.isEmpty(notify.getMessage().trim())))) {
            // Message types 2 and 4 are dropped even when they pass the check above.
            if ((notify.getMessageType() != 2) && (notify.getMessageType() != 4)) {
                ChatBean bean = new ChatBean();
                int type = 0;
                // String.split drops trailing empty parts, so "@$#SNAPCHAT:a:b" gives three parts
                // and becomes type 4 with flag 1, while "@$#SNAPCHAT:a:" gives two and stays plain
                // text. The full marker text is still stored as the message.
                String[] strArray = notify.getMessage().split(":");
                if ((strArray.length == 3) && (strArray[0].equals("@$#SNAPCHAT"))) {
                    type = 4;
                    bean.setSnapChatFlag(1);
                }
                bean.setIsAtMsg(notify.isAtMsg());
                bean.setMsgType(type);
                bean.setFenberixId(notify.getFenberixId());
                bean.setNickname(notify.getNickname());
                bean.setHeadIcon(notify.getHeadIcon());
                bean.setMessage(notify.getMessage());
                bean.setMedalIconUrl(notify.getMedalIconUrl());
                //用户等级
                bean.setUserTqUrl(notify.getUserTq());
                bean.setTqTxtClolor(notify.getTqTxtColor());
                bean.setMedalLvel(notify.getMedalValue());
                //马甲
                byte role = notify.getRole();
                byte sex = notify.getSex();
                String roleUrl = FenberixLive1.getInstance().getRoleUrl(role, sex);
                bean.setVestUrl(roleUrl);
                //魅力值
                bean.setCharmLevel(notify.getCharmLevel());
                bean.setCharmIconUrl(notify.getCharmIconUrl());
                bean.setVipIconUrl(notify.getVipIconUrl());
                bean.setPersonalMedalIcon(notify.getPersonalMedalIcon());
                addChatMessage(bean);
            }
        }
    }

    /**
     * The cached profile is replaced only by a reply about the current user, so lookups of other
     * users leave it alone; honour info is then taken from that new profile.
     */
    public void onQueryUserInfoRespMainThread(QueryUserInfoResp resp) {
        if ((resp.getQueryUserInfo() != null) && (userInfo != null) && (resp.getQueryUserInfo().getFenberixId().equals(userInfo.getFenberixId()))) {
            userInfo = resp.getQueryUserInfo();
            honourInfo = userInfo.getHonourInfo();
        }
    }

    /**
     * After a successful auth the cached profile and honour info are reloaded from preferences.
     */
    public void onAuthRespMainThread(AuthResp authResp) {
        if (authResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            userInfo = userInfoHelper.getQueryUserInfo();
            honourInfo = userInfoHelper.getUserHonourInfo();
        }
    }

    /**
     * resultCode is checked first; only when it succeeds is the business result inspected.
     */
    public void onGiveItemRespMainThread(GiveItemResp resp) {
        Log.e("房间送礼：：", resp.toString());
        // Failure toasts resultMsg, not msg.
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(getActivity(), resp.getResultMsg());
        } else {
            try {
                if (resp != null) {
                    // Item type "23" replies are skipped while
                    // RoomEntityGiftDetailWebActivity.instance is set; any other type is always
                    // handled here.
                    if ((RoomEntityGiftDetailWebActivity.instance == null) || (!"23".equals(resp.getItemType()))) {
                        if (LiveConstants.REQUEST_OK.equals(resp.getResult())) {
                            Toast.makeText(getActivity(), resp.getItemName() + TextUtil.getString2(R.string.buy_success), Toast.LENGTH_SHORT).show();
                            // For a successful type "23" item with buyType 2, a confirmation
                            // dialog appears after the toast.
                            if ((resp.getItemType().equals("23")) && (resp.getBuyType() != null) && (resp.getBuyType().equals(2))) {
                                SingleButtonDialog singleButtonDialog = new SingleButtonDialog(getActivity(), R.string.entity_gift_buy_success, false, null);
                                singleButtonDialog.show();
                            }
                        } else if (resp.getResult().longValue() == 40004L) {//VIP处理
                            // Result 40004 shows a two-button dialog whose second button goes
                            // through MallOpenListener.
                            String content = getString(R.string.gift_buy_vip);
                            DoubleButtonDialog dialog = new DoubleButtonDialog(getActivity(), content,
                                    getString(R.string.cancel), getString(R.string.mall_vip),
                                    new MallOpenListener(this));
                            dialog.show();
                        } else if (resp.getResult().equals(9L)) {
                            // Result 9 shows a balance toast and opens the recharge list.
                            showRechargeTip(TextUtil.getString2(R.string.balance_tip_to_recharge));
                        } else {
                            // Any other result shows the server's message as a short toast.
                            Toast.makeText(getActivity(), resp.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the toast first, then navigates, so the message appears as the recharge screen opens.
     */
    private void showRechargeTip(String text) {
        ToastUtil.showToast(getActivity(), text);
        RechargeNavigator.startRechargeList(getActivity());
    }

    /**
     * Gifts whose goodsType is "free" add nothing; a null goodsType is shown like a paid gift.
     */
    public void onUserGiveGiftNotifyEventMainThread(UserGiveGiftNotifyEvent event) {
        Logger.log(TAG, event.toString());
        // getNotify() is read here before the null checks on the next line.
        if ((event.getNotify().getGoodsType() == null) || (!event.getNotify().getGoodsType().equals("free"))) {
            if (event != null && event.getNotify() != null) {
                UserGiveGiftNotify notify = event.getNotify();
                Integer items = notify.getGoodsItems();
                String goodsName = notify.getGoodsName();
                String nickname = notify.getNickname();
                String chatPicUrl = notify.getChatPicUrl();
                String iconUrl = notify.getIconUrl();
                String medalIconUrl = notify.getMedalIconUrl();
                Long fenberixId = notify.getFenberixId();
                String recevierNickname = notify.getRecevierNickname();
                ChatBean bean = new ChatBean();

                bean.setCharmLevel(notify.getChairCharm());
                bean.setCharmIconUrl(notify.getMedalIconUrl());
                bean.setVipIconUrl(notify.getVipIconUrl());

                bean.setMsgType(1);
                bean.setFenberixId(fenberixId);
                // With a receiver the name line reads sender + " 给 " + receiver, so "A" and "B"
                // give "A 给 B"; without one it is just the sender.
                if (TextUtil.isNotBlank(recevierNickname)) {
                    bean.setNickname(nickname + " 给 " + recevierNickname);
                } else {
                    bean.setNickname(nickname);
                }
                bean.setHeadIcon(iconUrl);
                bean.setGoodsCounts(items);
                bean.setGoodsName(goodsName);
                bean.setChatPicUrl(chatPicUrl);
                addChatMessage(bean);

            }

        }

    }

    /**
     * Entry announcements become type 2 rows carrying the car name and icon.
     */
    public void onShowComeCarNotifyEventMainThread(ShowComeCarNotifyEvent event) {
        Logger.log(TAG, event.toString());
        ShowComeCarNotify comeCarNotify = event.getComeCarNotify();
        String carName = comeCarNotify.getCarName();
        String nickname = comeCarNotify.getNickname();
        String carIconUrl = comeCarNotify.getCarIconUrl();
        String iconUrl = comeCarNotify.getIconUrl();
        String medalIconUrl = comeCarNotify.getMedalIconUrl();
        Long fenberixId = comeCarNotify.getFenberixId();
        ChatBean bean = new ChatBean();
        bean.setMsgType(2);
        bean.setFenberixId(fenberixId);
        bean.setNickname(nickname);
        bean.setHeadIcon(iconUrl);
        bean.setMedalIconUrl(medalIconUrl);
        bean.setCarIconUrl(carIconUrl);
        bean.setCarName(carName);
        addChatMessage(bean);
    }

    /**
     * Red packet posts become type 3 rows; a notify without packet info adds nothing.
     */
    public void onRedPacketInfoNotifyMainThread(RedPacketInfoNotify notify) {
        if (notify.getRedPacketInfo() != null) {
            ChatBean bean = new ChatBean();
            bean.setMsgType(3);
            bean.setFenberixId(notify.getRedPacketInfo().getFenberixId());
            bean.setNickname(notify.getRedPacketInfo().getNickname());
            bean.setHeadIcon(notify.getRedPacketInfo().getIconUrl());
            bean.setMedalIconUrl(notify.getRedPacketInfo().getWealthUrl());
            bean.setMessage(notify.getRedPacketInfo().getContent());
            // The packet id is carried on the row next to the sender details.
            bean.setPacketId(notify.getRedPacketInfo().getPacketId());

            addChatMessage(bean);
        }
    }

    /**
     * Reply to the query sent from onQueryRedPacketDetailNotifyMainThread.
     */
    public void onQueryRedPacketDetailRespMainThread(QueryRedPacketDetailResp resp) {
        Logger.log(TAG, "QueryRedPacketDetailResp:" + resp);
        // Both the transport code and the business result must succeed; a business failure toasts
        // msg, while a transport failure does nothing.
        if (resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getQueryRedPacketDetail() != null) {
                    // A packet already in STATE_AFTER opens the detail screen; any other state
                    // opens the grab dialog.
                    if (resp.getQueryRedPacketDetail().getState().equals(RedPacketState.STATE_AFTER)) {
                        Intent intent = new Intent(getActivity(), RedPacketDetailActivity.class);
                        intent.putExtra("detail", resp.getQueryRedPacketDetail());
                        startActivity(intent);
                    } else {
                        // A new dialog is made only if none exists or the old one is hidden, so
                        // repeated replies don't stack dialogs.
                        if (redPacketDialog == null || !redPacketDialog.isShowing()) {
                            redPacketDialog = new RedPacketDialog(getActivity(), resp.getQueryRedPacketDetail(),
                                    new RedPacketOpenListener(this));
                            redPacketDialog.show();
                        }
                    }
                }
            } else {
                ToastUtil.showToast(getActivity(), resp.getMsg());
            }
        }
    }

    /**
     * Handles the reply to a grab attempt, made through the dialog's RedPacketOpenListener.
     */
    public void onReceiveRedPacketRespMainThread(ReceiveRedPacketResp resp) {
        Logger.log(TAG, "ReceiveRedPacketResp:" + resp);
        //当前dialog
        if (resp.getUuid().equals(redPacketUuid) && !GuildUtils.checkResult(resp, true, getActivity())) {
            // Reached only when GuildUtils.checkResult returns false for this reply.
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                // A non-zero price means the user won: the dialog closes, redPacketDetail gets the
                // amount and STATE_AFTER, and the detail screen opens. A null or zero price means
                // the packet is over.
                if (resp.getPrice() != null && resp.getPrice() != 0) {//抢到红包
                    if (redPacketDialog != null) {
                        redPacketDialog.dismiss();
                    }
                    redPacketDetail.setUserPrice(resp.getPrice());
                    redPacketDetail.setState(RedPacketState.STATE_AFTER);
                    Intent intent = new Intent(getActivity(), RedPacketDetailActivity.class);
                    intent.putExtra("detail", redPacketDetail);
                    startActivity(intent);
                } else {
                    // A dialog still showing is switched to STATE_OVER in place; otherwise a new
                    // dialog without a listener is shown from the stored detail.
                    if (redPacketDialog != null && redPacketDialog.isShowing()) {
                        redPacketDialog.setState(RedPacketState.STATE_OVER);
                    } else if (redPacketDetail != null) {
                        redPacketDetail.setState(RedPacketState.STATE_OVER);
                        redPacketDialog = new RedPacketDialog(getActivity(), redPacketDetail, null);
                        redPacketDialog.show();
                    }
                }
            } else if (resp.getResult().equals(AppConstants.TYPE_20029)) {
                // Result TYPE_20029 gets the same over handling as a zero price.
                if (redPacketDialog != null && redPacketDialog.isShowing()) {
                    redPacketDialog.setState(RedPacketState.STATE_OVER);
                } else if (redPacketDetail != null) {
                    redPacketDetail.setState(RedPacketState.STATE_OVER);
                    redPacketDialog = new RedPacketDialog(getActivity(), redPacketDetail, null);
                    redPacketDialog.show();
                }
            } else {
                // Concatenating with "" turns a null message into the text "null" before the
                // toast.
                ToastUtil.showToast(getActivity(), resp.getMsg() + "");
            }
        }
    }

    /**
     * Any non-null notify shows the send-success toast; its contents are not read.
     */
    public void onAddRedPacketNotifyMainThread(AddRedPacketNotify notify) {
        if (notify != null) {
            ToastUtil.showToast(getActivity(), TextUtil.getString2(R.string.send_red_packet_success));
        }
    }

    /**
     * Only type "2" notifies with a packet id send a detail query for the stored user id; the
     * reply comes back through onQueryRedPacketDetailRespMainThread.
     */
    public void onQueryRedPacketDetailNotifyMainThread(QueryRedPacketDetailNotify notify) {
        Logger.log(TAG, "QueryRedPacketDetailNotify:" + notify);
        if (notify != null && notify.getPacketId() != null) {
            if (notify.getType().equals("2")) {
                RedPacketLogic.queryRedPacketDetailReq(userInfoHelper.getFenberixId(), notify.getPacketId());
            }
        }
    }

    /**
     * The event position indexes the messages list directly, which matches the adapter's rows
     * because both share that list.
     */
    public void onSnapChatEventMainThread(SnapChatEvent event) {
        // A position outside the list makes LinkedList.get throw.
        ChatBean bean = messages.get(event.getPosition());
        bean.setSnapChatFlag(event.getSnapChatFlag());
        chatAdapter.replaceMessage(bean, event.getPosition());
    }

    public void onRoomUserLoginNotifyMainThread(RoomUserLoginNotify notify) {
        Logger.log(TAG, notify.toString());
        if (notify.getFenberixId().equals(userInfoHelper.getFenberixId())) {

        }
    }

    /**
     * Dispatches the host's commands by code.
     */
    public void onLiveRoomEventDispenseMainThread(EventMessage eventMessage) {
        // Codes other than 145, 142 and 146 are ignored.
        switch (eventMessage.getWhat()) {
            case 145://发消息
                String text = (String) eventMessage.getObj();
                sendMessage(text);
                break;
            case 142:
                // The notice text is placed into the room_notice format string and the notice bar
                // is shown; the cancel button hides it again.
                String notice = (String) eventMessage.getObj();
                noticeText.setText(String.format(getString(R.string.room_notice), notice));
                noticeLayout.setVisibility(View.VISIBLE);
                break;
            case 146:
                // On a room change the filter id is swapped and the shared list is cleared;
                // notifyDataSetChanged then redraws the empty list.
                roomId = (Long) eventMessage.getObj();
                messages.clear();
                chatAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Seat messages become type 6 rows, the same plain system-line code used by the gift and rank
     * notices below.
     */
    public void onOccupiedRoomSeatMsgMainThread(OccupiedRoomSeatMsg msg) {
        Log.d(TAG, msg.toString());
        ChatBean bean = new ChatBean();
        // A null user list adds no row.
        if (msg.getUserBaseInfos() == null) {

        } else {
            bean.setMsgType(6);
            // Type "1" names one user through seat_1; any other type reads two users through
            // seat_2, so the list then needs at least two entries.
            if (msg.getType().equals("1")) {
                bean.setFenberixId(msg.getUserBaseInfos().get(0).getFenberixId());
                bean.setMessage(String.format(getString(R.string.seat_1), msg.getUserBaseInfos().get(0).getNickName()));
            } else {
                bean.setFenberixId(msg.getUserBaseInfos().get(0).getFenberixId());
                bean.setMessage(String.format(getString(R.string.seat_2), msg.getUserBaseInfos().get(0).getNickName(), msg.getUserBaseInfos().get(1).getNickName()));
            }
            addChatMessage(bean);
        }
    }

    /**
     * Unlike the "more" variant below, this has no room id filter, so every such push adds a row.
     */
    public void onLuckyGiftNotifyMsgMainThread(LuckyGiftNotifyMsg msg) {
        ChatBean chatBean = new ChatBean();
        chatBean.setMsgType(6);
        chatBean.setFenberixId(msg.getFenberixId());
        String str = String.format(getString(R.string.lucy_gift_info), msg.getNickname(), msg.getGoodsName(), msg.getMultiple(), msg.getRewardPrice());
        chatBean.setMessage(str);
        addChatMessage(chatBean);
    }

    /**
     * Only pushes for the current roomId are shown; a null room id is ignored.
     */
    public void onSpecialGiftNotifyMsgMainThread(SpecialGiftNotifyMsg msg) {
        if ((msg.getRoomId() != null) && (msg.getRoomId().equals(roomId))) {
            ChatBean bean = new ChatBean();
            bean.setFenberixId(msg.getFenberixId());
            bean.setMsgType(6);
            bean.setMessage(msg.getContent());
            // The row is added 200 ms later through mainHandler rather than at once; onDestroy
            // cancels it if the fragment goes away first.
            DelayedChatRunnable dcr = new DelayedChatRunnable(this, bean);
            mainHandler.postDelayed(dcr, 200L);
        }
    }

    /**
     * Same format as the plain lucky gift row, but filtered to the current room.
     */
    public void onLuckyGiftMoreNotifyMsgMainThread(LuckyGiftMoreNotifyMsg msg) {
        if ((msg.getRoomId() != null) && (msg.getRoomId().equals(roomId))) {
            ChatBean chatBean = new ChatBean();
            chatBean.setFenberixId(msg.getFenberixId());
            chatBean.setMsgType(6);
            String str = String.format(getString(R.string.lucy_gift_info), msg.getNickname(), msg
                    .getGoodsName(), msg.getMultiple(), msg.getRewardPrice());
            chatBean.setMessage(str);
            addChatMessage(chatBean);
        }
    }

    /**
     * Builds a mini-game result row with the sender's badges.
     */
    public void onLittleGamePushMsgMainThread(LittleGamePushMsg msg) {
        Logger.log(TAG, msg.toString());
        ChatBean bean = new ChatBean();
        int value = msg.getGameType();
        // Game type 1 becomes msgType 7 and every other value becomes 8; gameValue is stored as
        // the dice result.
        bean.setMsgType(value == 1 ? 7 : 8);
        bean.setDice(msg.getGameValue());

        bean.setFenberixId(msg.getFenberixId());
        bean.setNickname(msg.getNickname());
        bean.setHeadIcon(msg.getIconUrl());
        // A role id of -1 means no vest, so no role icon URL is looked up.
        if (msg.getRoleId() != -1) {
            String roleUrl = FenberixLive1.getInstance(getActivity()).getRoleUrl((byte) msg.getRoleId(), msg.getSex());
            bean.setVestUrl(roleUrl);
        }
        bean.setMedalIconUrl(msg.getWealthUrl());
        bean.setMedalLvel(msg.getWealthLevel());
        bean.setCharmIconUrl(msg.getCharmUrl());
        bean.setCharmLevel(msg.getCharmLevel());
        bean.setVipIconUrl(msg.getVipUrl());
        addChatMessage(bean);
        // addChatMessage already scrolls to the end; this is a second scroll.
        recyclerView.smoothScrollToPosition(chatAdapter.getItemCount());
    }

    /**
     * Rank pushes become type 6 rows carrying the server's text.
     */
    public void onRoomUserDayRankMsgMainThread(RoomUserDayRankMsg msg) {
        // Push type 40 adds no row.
        if (msg.getPushType() != 40) {
            ChatBean chatBean = new ChatBean();
            chatBean.setMsgType(6);
            chatBean.setFenberixId(msg.getFenberixId());
            chatBean.setMessage(msg.getContent());
            addChatMessage(chatBean);
        }
    }
}
