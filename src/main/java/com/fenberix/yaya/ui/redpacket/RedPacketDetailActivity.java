/*
 * Shows one red packet passed in the intent as a serialized QueryRedPacketDetail, with the avatar
 * and nickname from its receiver field, its message, this user's amount, and a paged list of
 * receivers. Receivers are requested 10 per page using pageIndex, and replies arrive through
 * EventBus on the main thread. In the reply, page 0 replaces the list, later pages are appended,
 * and pageIndex advances only after a non-empty page. The "my packets" link opens
 * MyReciverRedPacketActivity.
 */
package com.fenberix.yaya.ui.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryUserRedPacketInfo;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ViewHolder;

import com.fenberix.yaya.util.log.Logger;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情页
 *
 */
public class RedPacketDetailActivity extends BaseActivity implements View.OnClickListener{
	private final String tag = getClass().getSimpleName();
	
	private ListView listView;
	private PullToRefreshScrollView refreshLayout;
	private ImageView avatarView;
	private TextView nameText, contentText, priceText;
	private TextView myPacketText;
	private View priceView, priceCommentView;
	private ReceiverAdapter adapter;
	int pageIndex = 0;
	private int pageSize = 10;
	private QueryRedPacketDetail packetDetail;
	private List<QueryUserRedPacketInfo> receiverList = new ArrayList<QueryUserRedPacketInfo>();
	private DecimalFormat priceFormat = new DecimalFormat("#0.0");//保留1位小数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_packet_detail_activity);
		packetDetail = (QueryRedPacketDetail) getIntent().getSerializableExtra("detail");
		// Without a detail the method stops after setting the layout, so no views are bound, no
		// events are registered and no request is sent.
		if (packetDetail == null) {
			return;
		}
		initViews();
		bindDetail();
		// Registration comes after initViews so that refreshLayout and the adapter exist when the
		// first reply is handled.
		EventBus.getDefault().register(this, "onQueryRedPacketReceiversResp");
		requestReceivers();
	}
	
	final void requestReceivers() {
		RedPacketLogic.queryRedPacketReceiversReq(userManager.getFenberixId(), packetDetail.getPacketId(), pageIndex, pageSize);
	}
	
	private void initViews() {
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		refreshLayout.setRefreshColor("#FFD34E");//设置下拉刷新的颜色
		refreshLayout.setOnRefreshListener(new RedPacketDetailRefreshListener(this));
		
		listView = (ListView) findViewById(R.id.listView);
		listView.setCacheColorHint(0);
		Drawable drawable = getResources().getDrawable(R.drawable.line_1);
		listView.setDivider(drawable);
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		
		// The adapter works on receiverList, so the reply handler changes that list in place and
		// then calls notifyDataSetChanged.
		adapter = new ReceiverAdapter(this, receiverList, R.layout.red_packet_receive_item);
		listView.setAdapter(adapter);
		
		avatarView = (ImageView) findViewById(R.id.iv_icon);
		priceText = (TextView) findViewById(R.id.tv_price);
		nameText = (TextView) findViewById(R.id.tv_name);
		contentText = (TextView) findViewById(R.id.tv_content);
		myPacketText = (TextView) findViewById(R.id.tv_my_packet);
		myPacketText.setOnClickListener(this);
		priceView = findViewById(R.id.view_price);
		priceCommentView = findViewById(R.id.view_price_comment);
	} 
	
	private void bindDetail() {
		if (packetDetail == null) {
			return;
		}
		// The avatar and the name come from the detail's receiver. A blank nickname leaves the
		// name text as the layout set it.
		if (packetDetail.getReceiver() != null) {
			ImageLoaderUtils.displayImage(packetDetail.getReceiver().getIconUrl(), avatarView, DisplayOptions.girlVoiceOptions());
			if (TextUtil.isNotBlank(packetDetail.getReceiver().getNickName())) {
				nameText.setText(getString(R.string.red_packet_of_someone, packetDetail.getReceiver().getNickName()));
			}
		}
		if (TextUtil.isNotBlank(packetDetail.getContent())) {
			contentText.setText(packetDetail.getContent());
		}
		
		// The price block and its caption appear only when the detail carries this user's amount.
		// Dividing by 1 keeps the amount unscaled, so 3 shows as "3.0".
		if (packetDetail.getUserPrice() != null) {
			double price = packetDetail.getUserPrice()/1 ;
			priceText.setText(priceFormat.format(price));
			
			priceView.setVisibility(View.VISIBLE);
			priceCommentView.setVisibility(View.VISIBLE);
		} else {
			priceView.setVisibility(View.GONE);
			priceCommentView.setVisibility(View.GONE);
		}
	}
	
	public void onQueryRedPacketReceiversRespMainThread(QueryRedPacketReceiversResp resp) {
		Logger.log(tag, "resp:" + resp);
		// The spinner stops before any checks, so error replies also end the refresh.
		refreshLayout.onRefreshComplete();
		if (GuildUtils.checkResult(resp, true, this)) {
			return;
		}
		if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getQueryUserRedPacketInfos() != null 
					&& resp.getQueryUserRedPacketInfos().size() > 0) {
				// The first page replaces the old rows instead of adding to them.
				if (pageIndex == 0) {
					receiverList.clear();
				}
				receiverList.addAll(resp.getQueryUserRedPacketInfos());
				adapter.notifyDataSetChanged();
				pageIndex ++;
			}
		} else {
			showToast(resp.getMsg());
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn_back:
				finish();	
			break;
			case R.id.tv_my_packet:
				// Opens the list of packets the current user has received.
				intent = new Intent(getContext(), MyReciverRedPacketActivity.class);
				startActivity(intent);
			break;
			
		}
	}
	
	private class ReceiverAdapter extends CommonAdapter {

		@Override
		public void convert(ViewHolder viewHolder, Object item) {
			bindItem(viewHolder, (QueryUserRedPacketInfo)item);
		}
		
		public ReceiverAdapter(Context ctx, List<QueryUserRedPacketInfo> beans,
				int layoutId) {
			super(ctx, beans, layoutId);
		}

		/**
		 * The icon and name are set only when user info exists. The time is cleared when it is
		 * missing, and the price is set only when present, with the unit text appended.
		 */
		public void bindItem(ViewHolder holder, QueryUserRedPacketInfo info) {
			if (info == null) {
				return;
			}
			ImageView iconView = (ImageView) holder.findView(R.id.iv_icon);
			if (info.getQueryUserInfo() != null) {
				ImageLoaderUtils.displayImage(info.getQueryUserInfo().getIconUrl(), iconView, DisplayOptions.girlVoiceOptions());
				holder.setText(R.id.tv_name, "" + info.getQueryUserInfo().getNickName());
			}
			if (info.getSendTime() != null) {
				// The send time is scaled by 1000, from seconds to milliseconds, before it is
				// formatted.
				String dateString = TimeUtil2.formatFriendlyTime(1000L*info.getSendTime());
				holder.setText(R.id.tv_time, dateString);
			} else {
				holder.setText(R.id.tv_time, "");
			}
			if (info.getPrice() != null) {
				double price = info.getPrice()/1 ;
				holder.setText(R.id.tv_price, priceFormat.format(price) + TextUtil.getString2(R.string.douya));
			}
		}
	}
}
