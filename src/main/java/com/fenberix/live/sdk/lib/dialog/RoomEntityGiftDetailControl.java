/*
 * Binds a gift's details into an already-inflated view and handles its three clickable parts. The
 * constructor stores the room, sender and receiver data and wires the click listeners. setGiftInfo
 * then fills the icon, name, price and summary, and it must come before any click because both the
 * detail page and purchases read giftInfo. show and hide toggle the entity container, and
 * isShowing reports its state. Tapping the detail text opens a web page with the gift and receiver
 * as extras, while each send button sends a purchase request with its own type and then closes the
 * gift menu.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.ui.room.RoomEntityGiftDetailWebActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * 礼物详细内容
 */
public class RoomEntityGiftDetailControl implements View.OnClickListener {

    /**
     * view
     */
    private View view_gift;
    /**
     * The entity container is the only view whose visibility show, hide and isShowing manage; the
     * other views are filled with data or clicked.
     */
    private View view_entity_gift;
    private ImageView iv_entity_icon;
    private TextView tv_entity_name;
    private TextView tv_entity_price;
    private TextView tv_entity_summary;
    private TextView tv_entity_detail;
    private Button btn_send_chair;
    private Button btn_send_owen;

    /**
     * 关联的礼物
     */
    private GiftInfo giftInfo;

    /**
     * reciverId
     */
    private Long reciverId;

    /**
     * reciverName
     */
    private String reciverName;

    /**
     * roomId
     */
    private Long roomId;

    /**
     * context
     */
    private Context context;

    /**
     * fenberixUserInfo
     */
    private QueryUserInfo userInfo;

    private void initView(View view) {
        view_gift = view.findViewById(R.id.view_gift);
        view_entity_gift = view.findViewById(R.id.view_entity_gift);
        iv_entity_icon = (ImageView) view.findViewById(R.id.iv_entity_icon);
        tv_entity_name = (TextView) view.findViewById(R.id.tv_entity_name);
        tv_entity_price = (TextView) view.findViewById(R.id.tv_entity_price);
        tv_entity_summary = (TextView) view.findViewById(R.id.tv_entity_summary);
        tv_entity_detail = (TextView) view.findViewById(R.id.tv_entity_detail);
        btn_send_chair = (Button) view.findViewById(R.id.btn_send_chair);
        btn_send_owen = (Button) view.findViewById(R.id.btn_send_owen);
        btn_send_chair.setOnClickListener(this);
        btn_send_owen.setOnClickListener(this);
        tv_entity_detail.setOnClickListener(this);
    }

    /**
     * Info must not be null, because initData reads it straight away; calling this again rebinds
     * the views to the new gift.
     */
    public void setGiftInfo(GiftInfo info) {
        this.giftInfo = info;
        initData();
    }

    private void initData() {
        ImageLoaderUtils.displayImageWithOptions(giftInfo.getExtTwo(), iv_entity_icon, DisplayOptions.buildOptions(R.drawable.loading_pic_bar, 0));
        // Appending an empty string turns a null name into the text null and a numeric price into
        // its decimal text.
        tv_entity_name.setText(giftInfo.getName() + "");
        tv_entity_price.setText(giftInfo.getPrice() + "");
        // typeDesc
        if (giftInfo.getTypeDescription() != null) {
            // Every pipe character is removed, so a description of a|b shows as ab; a null
            // description leaves the summary text as it was.
            String typeDesc = giftInfo.getTypeDescription().replaceAll("\\|", "");
            tv_entity_summary.setText(typeDesc);
        }
    }

    public RoomEntityGiftDetailControl(Context context, View view, Long roomId, QueryUserInfo userInfo, Long reciverId, String reciverName) {
        this.context = context;
        this.reciverId = reciverId;
        this.reciverName = reciverName;
        this.roomId = roomId;
        this.userInfo = userInfo;
        // All listeners are attached here, so the passed view must contain every id looked up in
        // initView.
        initView(view);
    }

    public void show() {
        // Only a GONE container is shown; one set INVISIBLE elsewhere stays hidden.
        if (view_entity_gift.getVisibility() == View.GONE) {
            view_entity_gift.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view_entity_gift.getVisibility() == View.VISIBLE) {
            view_entity_gift.setVisibility(View.GONE);
        }
    }

    /**
     * 判断礼物详情是否在显示
     * 
     * @return 当礼物详情是显示状态时返回true，否则返回false
     */
    public boolean isShowing() {
        return view_entity_gift.getVisibility() == View.VISIBLE;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_entity_detail:
                Intent i = new Intent(context, RoomEntityGiftDetailWebActivity.class);
                // The web page receives the current gift, so this path assumes setGiftInfo has
                // already run.
                i.putExtra("gift_info", this.giftInfo);
                i.putExtra("room_id", roomId);
                i.putExtra("reciver_name", reciverName);
                i.putExtra("reciver_id", reciverId);
                context.startActivity(i);
                break;
            case R.id.btn_send_chair:
                // The two send buttons differ only in the type passed on: 1 for the chair button
                // and 2 for the other.
                buyItem(1);
                break;
            case R.id.btn_send_owen:
                buyItem(2);
                break;

            default:
                break;
        }
    }

    /**
     * 买礼物用giftInfo。
     */
    private void buyItem(Integer octiveType) {

        // Stops when the login redirect fires or when no sender info was given, so a request only
        // goes out when both checks pass.
        if (YayaApplication.redirectToLoginIfNeeded(context)) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        // Sender id, nickname and icon come from userInfo, and the argument before the type is
        // always 1 here.
        UserLogic.buyGiftItemReq(context, giftInfo, roomId, userInfo.getFenberixId(), userInfo.getNickName(), userInfo.getIconUrl(),
                reciverId, reciverName, 1, octiveType);
        // The gift menu is held in a static field and is closed after the request is sent, if one
        // is set.
        if (GiftMainMenuDialog.mLauncher != null) {
            GiftMainMenuDialog.mLauncher.dismiss();
        }
    }
}
