/*
 * Shows the user's red-packet history as a paged, pull-to-refresh list, with a count and a douya
 * total above it, and switches between received and sent packets. onCreate builds the views,
 * registers for the query response and sends the first page request. The response handler fills
 * the shared packetList, updates the totals and advances pageIndex, and the adapter draws each row
 * from that same list. The tab, back and pull gestures are handled by separate listener classes,
 * each constructed with this activity.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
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
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.ScrollListView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RedPackageNoteActivity extends BaseActivity {

	private static final String TAG = RedPackageNoteActivity.class
			.getSimpleName();

	Button getSelectButton;
	Button outSelectButton;
	TextView numText;
	TextView douyaText;
	TextView getRedText;
	TextView getMoneyText;
	TextView blackText;
	TextView grayText;

	private View emptyView;
	private ImageView iconView;
	private ScrollListView listView;
	private PullToRefreshScrollView scrollView;

	/** 分页索引,从零开始 */
	int pageIndex = 0;
	/** 每页数据数 */
	private int pageSize = 10;
	/** 查询类型 1-索引发出的, 2-索引收到的 */
	String queryType = "2";

	/**
	 * Backing list shared with the adapter; the response handler fills it in place, so calling
	 * notifyDataSetChanged on the adapter is enough to redraw it.
	 */
	List<QueryRedPacketInfo> packetList = new ArrayList<QueryRedPacketInfo>();
	PacketReceiverAdapter adapter;
	/**
	 * Always two decimal places and at least one integer digit, e.g. 3 formats as "3.00" and 0.5
	 * as "0.50".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
	ImageView lastIcon;
	long lastSendTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.red_package_note);
		YayaApplication.addActivity(this);
		// The handler below is named with this prefix plus MainThread, which EventBus uses to
		// deliver the response on the UI thread.
		EventBus.getDefault().register(this, "onQueryRedPacketInfosResp");

		initViews();
		initScrollView();
		// Requests page 0 of received packets, because pageIndex starts at 0 and queryType at "2".
		queryPacketInfos(queryType);

	}
	/**
	 * Asks for the page at the current pageIndex; the answer arrives later in
	 * onQueryRedPacketInfosRespMainThread. That handler advances pageIndex only after a non-empty
	 * page, so a second call made before the reply asks for the same page again.
	 */
	final void queryPacketInfos(String queryType) {
		RedPacketLogic.queryRedPacketInfosReq(userSession.getUserId(), queryType, pageIndex, pageSize);
	}

	private void initViews() {
		initTitleBar();
		getSelectButton = (Button) findViewById(R.id.bt_get_select_state);
		outSelectButton = (Button) findViewById(R.id.bt_out_select_state);
		iconView = (ImageView) findViewById(R.id.iv_icon);
		numText = (TextView) findViewById(R.id.tv_num);
		douyaText = (TextView) findViewById(R.id.tv_douya);
		emptyView = (View) findViewById(R.id.empty_data);
		getRedText = (TextView) findViewById(R.id.tv_get_red);
		getMoneyText = (TextView) findViewById(R.id.tv_get_money);
		blackText = (TextView) findViewById(R.id.txt_black_text);
		grayText = (TextView) findViewById(R.id.tv_gray_text);

		// The received tab starts selected to match the initial queryType of "2".
		getSelectButton.setSelected(true);
		outSelectButton.setSelected(false);

		getSelectButton.setOnClickListener(new RedPackageReceivedTabListener(this));
		outSelectButton.setOnClickListener(new RedPackageSentTabListener(this));
		
		lastIcon = (ImageView) findViewById(R.id.iv_last);
	}


	private void initTitleBar() {
		MyTitlebarView view = (MyTitlebarView) findViewById(R.id.tab_title_view);
		view.setBackgroundColor(this.getResources().getColor(R.color.red_packet_color));
		view.setTitle(this.getString(R.string.yaya_red_packet));
		view.setLeftIcon(R.drawable.btn_back_n);
		view.setTitleListener(new RedPackageBackListener(this));

	}

	private void initScrollView() {
		// 设置可上下拉动
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new RedPackageRefreshListener(this));

		QueryUserInfo queryUserInfo = userSession.getUserInfo();
		// With no user info loaded yet, the avatar is left unset instead of failing.
		if (queryUserInfo != null) {
			ImageLoaderUtils.displayImage(queryUserInfo.getIconUrl(), iconView, DisplayOptions.girlVoiceOptions());

		}

		listView = (ScrollListView) findViewById(R.id.scroll_ListView);
		// The list shows emptyView whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
		listView.setCacheColorHint(0);
		listView.setDivider(this.getResources().getDrawable(R.drawable.line_1));
		listView.setSelector(this.getResources().getDrawable(R.color.transparent));
		adapter = new PacketReceiverAdapter(this.getActivityContext(), packetList, R.layout.red_packet_user_reciver_item);
		listView.setAdapter(adapter);
	}

	
	/**
	 * Binds one packet row: a friendly send time, the user's nickname and the amount in douya.
	 */
	class PacketReceiverAdapter extends
			CommonAdapter<QueryRedPacketInfo> {
		public PacketReceiverAdapter(Context context,
				List<QueryRedPacketInfo> mDatas, int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		public void bindItem(ViewHolder viewHolder,
				QueryRedPacketInfo redPacketInfo) {
			if (redPacketInfo != null) {
				if (redPacketInfo.getSendTime() != null) {
					// The send time arrives in seconds and is scaled to milliseconds before
					// formatting, e.g. 60 becomes 60000.
					long sendTime = redPacketInfo.getSendTime().longValue() * 1000L;
					String timeGroup = TimeUtil2.formatFriendlyTime(sendTime);
					viewHolder.setText(R.id.tv_time, timeGroup);
				} else {
					viewHolder.setText(R.id.tv_time, "");
				}

				if (redPacketInfo.getQueryUserInfo() != null) {
					if (redPacketInfo.getQueryUserInfo().getNickName() != null) {
						viewHolder.setText(R.id.tv_name, redPacketInfo
								.getQueryUserInfo().getNickName());
					}
				} else {
					viewHolder.setText(R.id.tv_name, "");
				}

				if (redPacketInfo.getPrice() != null) {

					long money = redPacketInfo.getPrice();
					// Dividing by 1 keeps the whole value, which is then widened to double so it
					// prints with two decimals, e.g. 1500 shows as "1500.00" followed by the douya
					// label.
					double price = money / 1L;

					viewHolder.setText(R.id.tv_price, decimalFormat.format(price)
							+ TextUtil.getString2(R.string.douya));
				} else {
					// A missing price shows only the unit label.
					viewHolder.setText(R.id.tv_price, ""
							+ TextUtil.getString2(R.string.douya));
				}
			}
		}

		@Override
		public void convert(ViewHolder holder, QueryRedPacketInfo item) {
			bindItem(holder, item);
		}

	}

	/** 红包查询列表应答 */
	public void onQueryRedPacketInfosRespMainThread(QueryRedPacketInfosResp resp) {
		Logger.debug(TAG, "resp:" + resp);
		// Ends the pull indicator first, so it stops whether the response succeeds, fails or is
		// rejected below.
		scrollView.onRefreshComplete();
		// The response is processed only when GuildUtils.checkResult returns false for it.
		if (!GuildUtils.checkResult(resp,true,this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if (resp.getAllPrice() != null) {
					// The total is cut to an int and then made a double for formatting, e.g. 250
					// shows as "250.00".
					double allPrice = resp.getAllPrice().intValue() / 1.0;
					String douya = decimalFormat.format(allPrice);
					douyaText.setText(douya);
				}
				numText.setText("" + resp.getRedPackageCount());
				if (resp.getQueryRedPacketInfos() != null && resp.getQueryRedPacketInfos().size() > 0) {
					// Page 0 clears the list so that a refresh replaces the old rows; later pages
					// append to them.
					if (pageIndex == 0) {
						packetList.clear();
					}
					packetList.addAll(resp.getQueryRedPacketInfos());
					
					Logger.debug(TAG, "add notify:" + resp.getQueryRedPacketInfos().size());
					adapter.notifyDataSetChanged();
					if (pageIndex == 0) {
						focusView(iconView);
					}
					// Only a non-empty page moves the index forward, so the next query asks for
					// the following page.
					pageIndex ++;
				} else {
					// An empty reply on the first page with no rows means there is no history at
					// all: the empty texts are chosen by queryType and lastIcon is hidden. Any
					// other empty reply means paging has run past the end, so lastIcon is shown.
					if (pageIndex == 0 && packetList.size() == 0) {//首次加载无数据
						packetList.clear();
						adapter.notifyDataSetChanged();
						
						if (queryType.equals("2")) {
							blackText.setText(getContext().getResources().getString(R.string.red_packet_empty_get_black));
							grayText.setText(getContext().getResources().getString(R.string.red_packet_empty_get_gray));
						} else if (queryType.equals("1")) {
							blackText.setText(getContext().getResources().getString(R.string.red_packet_empty_out_black));
							grayText.setText(getContext().getResources().getString(R.string.red_packet_empty_out_gray));
						}
						
						lastIcon.setVisibility(View.INVISIBLE);
					} else {//分页
						lastIcon.setVisibility(View.VISIBLE);
					}
				}
			} else {
				showMessage("" + resp.getMsg());
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers again with the same prefix if the activity is not registered at this point, so
		// query responses keep arriving.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryRedPacketInfosResp");
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
	}

	public final Context getContext() {
		return this;
	}

}
