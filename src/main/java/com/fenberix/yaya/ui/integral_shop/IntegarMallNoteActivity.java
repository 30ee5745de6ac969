/*
 * Lists the user's mall orders in a pull-to-refresh list and opens an order's detail screen when a
 * row is tapped. Requests go through YayaLogic.queryShopNote with pageIndex and pageSize, both on
 * create and on every resume. The reply arrives in onMallBuyRecordRespEventMainThread, which fills
 * the deliveries list it shares with MallDeliveryAdapter and updates the empty view.
 * MallDeliveryAdapter turns each MallDelivery into a row with picture, type label, price, status
 * badge, date and title. Replies arrive only while the activity is registered with EventBus, from
 * onCreate or onResume until onPause.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallDelivery;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 商城订单
 *
 */
public class IntegarMallNoteActivity extends BaseActivity implements OnItemClickListener {

	private TextView emptyTextView;
	private PullToRefreshListView listView;
	private MallDeliveryAdapter adapter;
	/**
	 * The adapter is given this same list instance, so rows change only when it is mutated in
	 * place and notifyDataSetChanged is called. onItemClick also indexes into it.
	 */
	public ArrayList<MallDelivery> deliveries = new ArrayList<MallDelivery>();
	
	/**
	 * A value of 0 makes the next reply replace the list, and any other value makes it append. The
	 * value is unboxed in comparisons, so it must never be null.
	 */
	Integer pageIndex = 0;
	/**
	 * The number of records requested per page, and the size a reply must reach for the list to
	 * keep offering more.
	 */
	int pageSize = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integar_mall_note_activity);
		YayaApplication.addActivity(this);
		EventBus.getDefault().register(this, "onMallBuyRecordRespEvent");
		initViews();
		initList();
		loadNotes();
	}

	private void loadNotes() {
		// Offline, no request is sent and the empty view switches from the loading text to the
		// network error and its icon.
		if (!NetworkUtil2.isNetworkAvailable(thisContext())) {
			emptyTextView.setText(R.string.network_error);
			emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
		}else{//请求历史记录
			// Without a user id nothing is requested, and the empty view keeps its loading text.
			if (userSession.getFenberixId() != null) {
				pageIndex = 0;
				YayaLogic.queryShopNote(userSession.getFenberixId(), pageIndex, pageSize);
			}
		}
	}

	private void initViews() {
		initTitleBar();
		emptyTextView = (TextView) findViewById(R.id.emptyView);
		emptyTextView.setText(R.string.loading2);
	}

	private void initTitleBar() {
		MyTitlebarView  titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.integral_buy_notes));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new NoteActivityBackListener(this));
	}

	private void initList() {
		listView = (PullToRefreshListView) findViewById(R.id.wealth_list);
		((ListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(
				R.drawable.line_1));
		((ListView) listView.getRefreshableView()).setDividerHeight(DensityUtil
				.dip2px(thisContext(), 1.0F));
		listView.setEmptyView(emptyTextView);
		// BOTH lets the user pull from the top and from the bottom of the list.
		listView.setMode(Mode.BOTH);
		adapter = new MallDeliveryAdapter(IntegarMallNoteActivity.this,deliveries, R.layout.buy_notes_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new NoteListRefreshListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getContext(),IntegarMallNoteDetailyActivity.class);
		// The reported position is one more than the deliveries index; for example, position 1
		// reads deliveries.get(0).
		intent.putExtra("id", deliveries.get(position - 1).getId());
		startActivity(intent);
	}

	public void onMallBuyRecordRespEventMainThread(MallBuyRecordResp event) {
		Log.d("IntegarShopNoteActivity", event.toString());
		// Called first so the refresh indicator stops whatever the reply contains.
		listView.onRefreshComplete();
		// A getResultCode failure means the exchange itself failed, and its message goes to both a
		// toast and the empty view.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(thisContext(), event.getResultMsg());
			emptyTextView.setText(event.getResultMsg());
			emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
		} else {
			if (event.getResult() == AppConstants.CODE_SUCCESS) {
				List<MallDelivery> moreInviteDetails = event
						.getQueryMallDeliverys();
				if (moreInviteDetails != null
						&& moreInviteDetails.size() > 0) {
					// At pageIndex 0 the old rows are cleared before the new page is added, so a
					// refresh replaces rows instead of duplicating them. Later pages append.
					if (pageIndex == 0) {
						deliveries.clear();
					}
					deliveries.addAll(moreInviteDetails);
					adapter.notifyDataSetChanged();
				} else {
					// An empty page after earlier rows means the end was reached and gives a
					// toast. An empty first page instead shows the no-data text and icon.
					if (pageIndex != 0 && deliveries.size() > 0) {
						ToastUtil.showToast(thisContext(),
								R.string.no_more_data);
					} else {
						emptyTextView
								.setText(R.string.current_have_no_data);
						emptyTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										0,
										R.drawable.no_data_icon,
										0, 0);
					}
				}
			}
			// a full page means more records may follow
			listView.setHasMoreData(TextUtil.isSizeAtLeast(
					event.getQueryMallDeliverys(), pageSize));

		}
	}
	
	/**
	 * Binds each MallDelivery to a buy_notes_item row. Each branch below sets only some views, and
	 * a view not set keeps its earlier contents.
	 */
	private class MallDeliveryAdapter extends BaseListAdapter<MallDelivery> {

		public MallDeliveryAdapter(Context context,ArrayList<MallDelivery> coll, int layoutId) {
			super(context, coll, layoutId);
		}

		@Override
		public void bindView(ViewHolder holder, MallDelivery item,int position) {
			ImageView picImageView = (ImageView) holder.findView(R.id.iv_bg);
			TextView typeTextView = (TextView) holder.findView(R.id.tv_tag);
			ImageView statusTextView = (ImageView) holder.findView(R.id.iv_tag_bg);
			TextView titleTextView = (TextView) holder.findView(R.id.tv_title);
			TextView priceTextView = (TextView) holder.findView(R.id.tv_use_integral);
			TextView dateTextView = (TextView) holder.findView(R.id.tv_date);
			int resource_width = DensityUtil.dip2px(
					getApplicationContext(), 112.0F);
			int resource_height = resource_width * 4 / 3;
			// RelativeLayout.LayoutParams takes width and then height. So if resource_width is
			// 224, the picture is 224 * 4 / 3 = 298 wide (integer division) and 224 tall.
			LayoutParams layoutParams = new LayoutParams(resource_height,
					resource_width);
			picImageView.setLayoutParams(layoutParams);
			if (item != null) {
				String imgUrl = item.getIconUrl();
				// With no icon URL, the default square background is shown and no image is loaded.
				if (CharSequenceUtil.isNotEmpty(imgUrl)) {
					ImageLoaderUtils
							.displayImage(GuildUtils.splitPair(imgUrl, "1"),
									picImageView, DisplayOptions.buildOptions(
											R.drawable.default_bg_squ, 0));
				}else{
					picImageView.setImageResource(R.drawable.default_bg_squ);
				}
				if (TextUtil.isNotBlank(item.getType())) {
					// The trimmed type must be numeric text, or parseInt throws. Types 2, 3 and 5
					// each pick a label; any other number sets no text, so the view keeps its
					// earlier text.
					int temp = Integer.parseInt(item.getType().trim());
					if (temp == 2) {
						typeTextView.setText(getString(R.string.gift_cz_mat));
					} else if (temp == 3) {
						typeTextView.setText(getString(R.string.game_gifts));
					} else if (temp == 5) {
						typeTextView.setText(getString(R.string.entity_gift));
					}
				} else {
					typeTextView.setText("");
					typeTextView.setVisibility(View.INVISIBLE);
				}
				// Currency "31" puts the points label before the raw price string. Currency "1"
				// parses the price as an int and casts it to double, so "50" shows as 50.0. Other
				// codes leave the price view untouched, and an empty currency shows the bare
				// price.
				if (CharSequenceUtil.isNotEmpty(item.getCurrencyType())) {
					if (Integer.parseInt(item.getCurrencyType()) == 31) {
						priceTextView.setText(getString(R.string.use_jifen) + ":"
								+ item.getPrice());
					} else if (Integer.parseInt(item.getCurrencyType()) == 1) {
						priceTextView.setText(getString(R.string.use_xingbi)+ ":"
								+ (double) (Integer.parseInt(item.getPrice()) / 1));
					}
				} else {
					priceTextView.setText(item.getPrice() + "");
				}
				bindStatus(item, statusTextView);
				bindTime(item, dateTextView);
				titleTextView.setText(item.getItemName() + "");
			}
		}

		private void bindTime(MallDelivery item, TextView dateTextView) {
			String createTime = item.getCreateTime();
			if(!TextUtils.isEmpty(createTime)){
				// Server times come as yyyy-MM-dd HH:mm:ss and are shown with a two-digit year and
				// no seconds. A string that fails to parse prints a stack trace and leaves the
				// date view unchanged.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					long millis = sdf.parse(createTime).getTime();
					SimpleDateFormat sdf2 = new SimpleDateFormat("yy/MM/dd HH:mm");
					dateTextView.setText(sdf2.format(new Date(millis)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		private void bindStatus(MallDelivery item, ImageView statusTextView) {
			// Status values 2, 1 and 0 each choose a badge drawable, and any other value hides the
			// badge.
			if (item.getStatus() == 2) {
				statusTextView.setBackgroundResource(R.drawable.order_status_over);
			} else if (item.getStatus() == 1) {
				statusTextView.setBackgroundResource(R.drawable.order_status_shipped);
			} else if (item.getStatus() == 0) {
				statusTextView.setBackgroundResource(R.drawable.order_status_uping);
			} else {
				statusTextView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onCreate has already registered, so this is skipped on the first resume and restores the
		// handler after onPause.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onMallBuyRecordRespEvent");
		}
		// Runs on every return to the foreground, for example when the detail screen closes. It
		// resets to page 0 so the reply replaces the whole list.
		pageIndex = 0;
		YayaLogic.queryShopNote(userSession.getFenberixId(), pageIndex, pageSize);
	}
	
	private Context thisContext() {
		return this;
	}
}
