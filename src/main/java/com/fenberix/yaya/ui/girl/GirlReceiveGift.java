/*
 * Shows a paged grid of the gifts received by the user passed in USERID. Requests go through
 * GirlLogic, and answers arrive on the main thread in onQueryUserGiftDyncRespMainThread. The
 * refresh listener drives paging through the package-visible page, pageSize, type, userId and
 * loading fields. A response for page 0 replaces the list, and later pages append to it. The
 * buttons open the gift dynamic screen or the all-gifts screen, passing the same user id and name.
 */
package com.fenberix.yaya.ui.girl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.tlv2.packet.girl.Gift;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GiftGridAdapter;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播收到礼物 礼物列表
 *
 */
public class GirlReceiveGift extends BaseActivity implements View.OnClickListener {

	/**
	 * Static handle to the most recently created screen; it is set in onCreate and cleared in
	 * onDestroy.
	 */
	public static GirlReceiveGift instance = null;

	private PullToRefreshGridView gridView;

	private LinearLayout emptyLayout;
	private TextView emptyView;

	private Button dynamicButton;
	private TextView giftGivingView;

	private String girlName;
	/**
	 * Zero-based page. onResume and pull-down reset it to 0, and pull-up raises it.
	 */
	int page = 0;
	int pageSize = 12;
	
	String type = "2";

	private GiftGridAdapter adapter;

	private List<Gift> gifts = new ArrayList<Gift>();

	/**
	 * Id of the user whose gifts are listed, read from USERID; it is 0 when the extra is absent.
	 */
	long userId = 0;
	
	/**
	 * The refresh listener checks this flag to skip pulls; nothing in this class sets it.
	 */
	boolean loading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView for the no-title feature to take effect.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.girl_receive_gift);
		instance = this;
		girlName = getIntent().getStringExtra("GIRLNAME");
		userId = getIntent().getLongExtra("USERID", 0);
		Log.d("GirlReceiveGift", "ID:"+userId);
		// Subscribes the methods whose names start with onQueryUserGiftDyncResp, so the MainThread
		// variant receives responses on the UI thread.
		EventBus.getDefault().register(this, "onQueryUserGiftDyncResp");
		initViews();
		// onResume always runs after onCreate, so a second page-0 request follows this one.
		requestGifts();
	}

	private void initViews() {
		initTitleBar();
		dynamicButton = ((Button) findViewById(R.id.btn_dynamic));
		dynamicButton.setOnClickListener(this);
		gridView = (PullToRefreshGridView) findViewById(R.id.grid_view_gift);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
		giftGivingView = (TextView) findViewById(R.id.tv_gift_giving);
		giftGivingView.setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading));
		
		// A transparent cache color hint stops the grid from drawing a solid background while
		// scrolling.
		gridView.getRefreshableView().setCacheColorHint(0);
		gridView.getRefreshableView().setSelector(getResources().getDrawable( R.drawable.list_selector_bg2));
		
		gridView.setEmptyView(emptyLayout);
		// Mode BOTH lets the grid be pulled down to reload and pulled up to load the next page.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new GiftGridAdapter(GirlReceiveGift.this, gifts);
		gridView.setAdapter(adapter);
		gridView.setOnRefreshListener(new GirlReceiveGiftRefreshListener(this));
	}
	
	private void requestGifts() {
		GirlLogic.queryUserGiftReq(userId, userManager.getCurrentUser().getFenberixId(), page, pageSize, type);
	}

	private void initTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		// When there is no GIRLNAME extra, the numeric user id is shown in the title.
		titlebarView.setTitleText( (girlName != null ? girlName : userId) + getString(R.string.a_present_who_received));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new GirlReceiveGiftTitleBarListener(this));
	}

	/**
	 * 接收查询礼物数据
	 * 
	 * @param resp
	 */
	public void onQueryUserGiftDyncRespMainThread(QueryUserGiftDyncResp resp) {
		// Ends the refresh spinner and cancels any progress dialog before the result is checked,
		// so both clear on success and on failure.
		gridView.onRefreshComplete();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		// Two codes are checked: resultCode for the call and result for the query. A failure in
		// either shows resultMsg.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(GirlReceiveGift.this, resp.getResultMsg());
			emptyView.setText(resp.getResultMsg());
		} else {
			Log.d("GirlReceiveGift", "接收礼物列表:"+resp);
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				Log.d("GirlReceiveGift", "query success.....");
				if (resp.getGifts() != null && resp.getGifts().size() > 0) {
					dynamicButton.setVisibility(View.VISIBLE);
					// Page 0 replaces the list and later pages append, e.g. page 1 adds up to 12
					// gifts after the first 12.
					if (page == 0) {
						gifts.clear();
					}
					
					gifts.addAll(resp.getGifts());
					// The adapter recomputes its row layout before it is told the data changed.
					adapter.computeRowLayout();
					adapter.notifyDataSetChanged();
					
				} else {
					// An empty answer after earlier pages only shows a no-more toast; the gifts
					// already shown stay.
					if (gifts.size() > 0 && page != 0) {
						ToastUtil.showToast(GirlReceiveGift.this, TextUtil.getString2(R.string.no_more_gift));
					} else {
						// When there is nothing to show, the text depends on whether the listed
						// user is the logged-in one. On one's own profile the give-gift link is
						// hidden; on someone else's it is shown and the dynamic button is hidden.
						if(userId == userManager.getCurrentUser().getFenberixId()) {
							giftGivingView.setVisibility(View.GONE);
							emptyView.setText(TextUtil.getString2(R.string.nobody_send_gift_to_you));
							emptyView.setPadding(5, 5, 5, 5);
							emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0,
									0);
						} else {
							emptyView.setText(TextUtil.getString2(R.string.nobody_send_gift_to_this_guy));
							giftGivingView.setVisibility(View.VISIBLE);
							dynamicButton.setVisibility(View.GONE);
						}
					}
				}
			} else {
				ToastUtil.showToast(GirlReceiveGift.this, resp.getResultMsg());
			}
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.btn_dynamic:
				intent = new Intent(GirlReceiveGift.this, GiftDynamic.class);
				intent.putExtra("USERID", userId);
				intent.putExtra("GIRLNAME", girlName);
				startActivity(intent);
				break;
			case R.id.tv_gift_giving:
				intent = new Intent(GirlReceiveGift.this, GirlAllGifts.class);
				intent.putExtra("USERID", userId);
				intent.putExtra("GIRLNAME", girlName);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen always reloads from the first page.
		page = 0;
		GirlLogic.queryUserGiftReq(userId, userManager.getCurrentUser().getFenberixId(), page, pageSize, type);
	}

	@Override
	protected void onDestroy() {
		// Clears the static handle only if it still points to this screen, so a newer instance
		// keeps its handle.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
