/*
 * Shows the red packets the current user has received, with the user's avatar, a summed amount and
 * a pull-to-refresh list. Pages of 10 are requested through RedPacketLogic with type "2" and the
 * current pageIndex, and replies return through EventBus on the main thread. Page 0 replaces the
 * list and later pages are appended. pageIndex moves forward only after a non-empty page, so an
 * empty reply leads to the same page being asked for next time.
 */
package com.fenberix.yaya.ui.redpacket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfo;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosResp;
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
 * 我收到的红包列表
 *
 */
public class MyReciverRedPacketActivity extends BaseActivity implements View.OnClickListener{
	private final String tag = MyReciverRedPacketActivity.class.getSimpleName();
	private ListView listView;
	private PullToRefreshScrollView refreshLayout;

	private ImageView avatarView;
	private TextView priceText;
	private ReceivedPacketAdapter adapter;
	/**
	 * Index of the next page to request, starting at 0 and advanced in the reply handler.
	 */
	int pageIndex = 0;
	private int pageSize = 10;
	/**
	 * Keeps one decimal place, so 25 is shown as "25.0".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.0");//保留1位小数
	private List<QueryRedPacketInfo> packetList = new ArrayList<QueryRedPacketInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_packet_my_packet);
		// Replies go to onQueryRedPacketInfosRespMainThread. Registering before the first request
		// lets that first reply be handled.
		EventBus.getDefault().register(this, "onQueryRedPacketInfosResp");
		initViews();
		requestPackets();
	}
	
	final void requestPackets() {
		RedPacketLogic.queryRedPacketInfosReq(userManager.getFenberixId(), "2", pageIndex, pageSize);
	}

	private void initViews() {
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		// BOTH turns on the pull-down and the pull-up gestures.
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		refreshLayout.setOnRefreshListener(new MyReciverRedPacketRefreshListener(this));
		
		avatarView = (ImageView) findViewById(R.id.iv_icon);
		priceText = (TextView) findViewById(R.id.tv_price);
		
		QueryUserInfo myInfo = userManager.getUserInfo();
		if (myInfo != null) {
			ImageLoaderUtils.displayImage(myInfo.getIconUrl(), avatarView, DisplayOptions.girlVoiceOptions());
		}
		
		listView = (ListView) findViewById(R.id.listView);
		listView.setCacheColorHint(0);
		Drawable drawable = getResources().getDrawable(R.drawable.line_1);
		listView.setDivider(drawable);
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		
		adapter = new ReceivedPacketAdapter(getContext(), packetList, R.layout.red_packet_user_reciver_item);
		listView.setAdapter(adapter);
	}
	
	public void onQueryRedPacketInfosRespMainThread(QueryRedPacketInfosResp resp) {
		Logger.log(tag, "resp:" + resp);
		// The refresh spinner stops before any checks, so it also ends when the reply is an error.
		refreshLayout.onRefreshComplete();
		if (GuildUtils.checkResult(resp, true, this)) {
			return;
		}
		if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getAllPrice() != null) {
				// Dividing by 1 leaves the amount unscaled before the one-decimal format.
				double price = (resp.getAllPrice()/1);
				String priceString = priceFormat.format(price);
				priceText.setText(priceString);
			}
			if (resp.getQueryRedPacketInfos() != null && resp.getQueryRedPacketInfos().size() > 0) {
				// On the first page the old rows are dropped, so a refresh does not show them
				// twice.
				if (pageIndex == 0) {
					packetList.clear();
				}
				packetList.addAll(resp.getQueryRedPacketInfos());
				Logger.log(tag, "add notify:" + resp.getQueryRedPacketInfos().size());
				adapter.notifyDataSetChanged();
				if (pageIndex == 0) {//第一页时，刷新后，显示最上方
					focusView(avatarView);
				}
				
				pageIndex++;
			}
		} else {
			showToast("" + resp.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();	
			break;
		}
	}

	/**
	 * 领取红包——领取列表
	 *
	 */
	private class ReceivedPacketAdapter extends CommonAdapter {

		@Override
		public void convert(ViewHolder viewHolder, Object item) {
			bindItem(viewHolder, (QueryRedPacketInfo)item);
		}
		public ReceivedPacketAdapter(Context ctx, List<QueryRedPacketInfo> beans,
				int layoutId) {
			super(ctx, beans, layoutId);
		}

		/**
		 * The time, the name and the price are each set only when present, and the price has the
		 * unit text appended.
		 */
		public void bindItem(ViewHolder holder, QueryRedPacketInfo info) {
			if (info == null) {
				return;
			}
			if (info.getSendTime() != null) {
				// sendTime is multiplied by 1000, turning seconds into milliseconds, before it is
				// formatted.
				String dateString = TimeUtil2.formatFriendlyTime(1000L*info.getSendTime());
				holder.setText(R.id.tv_time, dateString);
			}
			if (info.getQueryUserInfo() != null && info.getQueryUserInfo().getNickName() != null) {
				holder.setText(R.id.tv_name, info.getQueryUserInfo().getNickName());
			}
			if (info.getPrice() != null) {
				double douya = (info.getPrice()/1) ;
				holder.setText(R.id.tv_price, priceFormat.format(douya) + TextUtil.getString2(R.string.douya));
			}
		}
	}
}
