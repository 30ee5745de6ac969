/*
 * Bottom sheet that shows a room's total heat, its rank and a list of top users. onCreate
 * stretches the window across the display at the bottom, builds the views, subscribes to EventBus
 * and requests the first page. A successful reply fills the heat and rank texts and rebuilds the
 * user list. Errors put the empty view into a clickable state, and a click re-sends the request.
 * An EventMsg of the close-hot-rank type also dismisses the sheet.
 */
package com.fenberix.yaya.ui.room.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.model.ConsumerBean;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankResp;
import com.fenberix.yaya.ui.adapter.RoomRankAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HotRankDialog extends Dialog implements View.OnClickListener {
	private Long roomId;
	private Long anchorId;
	private ListView hotList;
	private YayaEmptyView emptyView;
	private RoomRankAdapter adapter;
	private ImageView closeButton;
	private TextView rankText;
	private TextView hotText;

	/**
	 * This list is shared with the adapter. showUsers refills it in place, so the adapter always
	 * sees the current rows.
	 */
	private List<ConsumerBean> users = new ArrayList<ConsumerBean>();
	/**
	 * pageOffset is never changed here, so each request asks for the first five entries: offset 0,
	 * size 5.
	 */
	private int pageOffset = 0;
	private int pageSize = 5;

	public HotRankDialog(Context context, Long roomId, Long anchorId) {
		super(context, R.style.bottom_dialog);
		this.roomId = roomId;
		this.anchorId = anchorId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.room_hot_detail_dialog);
		adjustWindowLayout();
		initViews();
		// registerEventBus runs both here and in show. The isRegistered check makes the later call
		// do nothing.
		registerEventBus();
		loadHotRank();
	}

	private void loadHotRank() {
		PhoneLiveLogic.onQueryRoomHotRankReq(anchorId, roomId, pageSize, pageOffset);
		// The empty view is set to state 5 after the request is sent; the reply handler later
		// replaces that state.
		emptyView.setState(5);
	}

	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			// Both prefixes are registered inside one guarded block. If this object is already
			// registered, neither is added again.
			EventBus.getDefault().register(this, "onQueryRoomHotRankResp");
			EventBus.getDefault().register(this, "onEventMsg");
		}
	}

	/**
	 * Delivered on the UI thread because of the MainThread suffix. Only the close-hot-rank type
	 * dismisses the sheet; other EventMsg types are ignored.
	 */
	public void onEventMsgMainThread(EventMsg eventMsg) {
		if (eventMsg.getType().equals(EventMsg.MSG_CLOSE_HOT_RANK)) {
			dismiss();
		}
	}

	public void onQueryRoomHotRankRespMainThread(QueryRoomHotRankResp resp) {
		Logger.log("TEST", "resp:" + resp);
		if (!GuildUtils.checkResult(resp, true, getContext())) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				// A null total heat displays as "0℃". A total of 1200 displays as "1200℃".
				if (resp.getTotalHot() != null)
					hotText.setText(resp.getTotalHot() + "℃");
				else
					hotText.setText("0℃");
				// A null rank shows the un_rank text instead of a position.
				if (resp.getRank() != null)
					rankText.setText(getContext().getString(R.string.rank_what, resp.getRank()));
				else
					rankText.setText(getContext().getString(R.string.un_rank));
				if (resp.getUserInfos() != null && resp.getUserInfos().size() > 0)
					showUsers(resp.getUserInfos());
				else {
					// A successful reply with no users shows the no_hot_room message and icon in
					// the empty view.
					emptyView.showEmpty(R.string.no_hot_room, R.drawable.no_friend_icon);
				}
			} else {
				// A failure code sets state 7 and makes the empty view clickable, so a tap goes to
				// onClick and reloads.
				emptyView.setState(7);
				emptyView.setOnClickListener(this);
			}
		} else {
			// A true from checkResult is handled like a failure code: state 7 plus the retry
			// click.
			emptyView.setState(7);
			emptyView.setOnClickListener(this);
		}
	}

	@Override
	public void show() {
		// On the first show, super.show runs onCreate, which has already registered, so this call
		// does nothing. After a dismiss it re-registers, but the data is not reloaded.
		super.show();
		registerEventBus();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Unregisters after closing, so the reply and close subscriptions end with the dialog.
		EventBus.getDefault().unregister(this);
	}

	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.iv_close);
		hotText = (TextView) findViewById(R.id.tv_hot);
		rankText = (TextView) findViewById(R.id.tv_rank);
		closeButton.setOnClickListener(this);
		hotList = (ListView) findViewById(R.id.listView);
		emptyView = (YayaEmptyView) findViewById(R.id.emptyView);
		// The list shows the empty view whenever the adapter has no rows.
		hotList.setEmptyView(emptyView);
		adapter = new RoomRankAdapter(getContext(), users);
		hotList.setAdapter(adapter);
		hotList.setCacheColorHint(0);
		hotList.setSelector(getContext().getResources().getDrawable(R.drawable.list_selector_bg2));
		hotList.setDivider(getContext().getResources().getDrawable(R.color.transparent));

	}

	public void adjustWindowLayout() {
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.BOTTOM;
		// Uses the default display's width, so the sheet spans the whole screen.
		attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(attributes);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			dismiss();
			break;
		case R.id.emptyView:
			loadHotRank();
			// The listener is removed so repeated taps cannot send duplicate requests. A later
			// error reply sets it again.
			emptyView.setOnClickListener(null);
			break;
		}

	}

	private void showUsers(List<QueryUserInfo> userInfos) {
		// Clears the previous page so a reload replaces the rows instead of appending to them.
		users.clear();
		for (int i = 0; i < userInfos.size(); i++) {
			ConsumerBean consumerBean = new ConsumerBean();
			// Positions are 1-based: the first user gets 1, and with five users the last gets 5.
			consumerBean.setPosition(i + 1);
			consumerBean.setQueryUserInfo(userInfos.get(i));
			users.add(consumerBean);
		}
		adapter.notifyDataSetChanged();
	}

}
