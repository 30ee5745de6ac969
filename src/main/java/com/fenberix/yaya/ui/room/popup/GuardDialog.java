/*
 * Bottom-anchored, full-width dialog that lists guard packages in a grid, shows the user's
 * balance, and opens a detail dialog when a package is tapped. onCreate lays out the window, binds
 * views, registers for EventBus responses, then sends the guard-info and currency queries. The
 * answers arrive in the MainThread handlers, which refill the shared guardList and set the price
 * text. The dialog is registered only while it is showing: dismiss unregisters and show registers
 * again. A buy-success event closes it.
 */
package com.fenberix.yaya.ui.room.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardPlanInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.util.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护列表弹出的Dialog
 */
public class GuardDialog extends Dialog {

	/**
	 * Starts empty and is replaced only by a non-null list passed to the constructor; it is handed
	 * to the adapter in initViews and read by position in GuardItemClickListener, so responses
	 * refill it in place instead of replacing it.
	 */
	List<QueryGuardDetailInfo> guardList = new ArrayList<QueryGuardDetailInfo>();

	// 控件
	private ImageView closeButton;
	private TextView priceText;
	private GridView guardGrid;

	private GuardAdapter guardAdapter;
	
	private ProgressBar loadingBar;

	/**
	 * Room and anchor ids sent with every query here and passed on to GuardDetailDialog.
	 */
	Long roomId;
	Long anchorId;

	public GuardDialog(Context context, Long roomId, Long anchorId, List<QueryGuardDetailInfo> guardList) {
		super(context, R.style.bottom_dialog);
		this.roomId = roomId;
		this.anchorId = anchorId;
		if (guardList != null) {
			this.guardList = guardList;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_guard_dialog);
		setBottomFullWidth();
		initViews();
		// Registration comes before the queries so their responses have a subscriber; the
		// isRegistered guard keeps the later call from show from registering twice.
		registerEventBus();
		queryGuardInfo();
	}

	/**
	 * 注册事件总线的监听
	 */
	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			// Each name is a handler-name prefix for the older EventBus API; the matching methods
			// below add the MainThread suffix, so they run on the UI thread and may touch views.
			EventBus.getDefault().register(this, "onQueryGuardInfosResp");// 获取骑士信息
			EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");// 查询用户的斗币和斗豆
			EventBus.getDefault().register(this, "onEventMsg");//购买成功
		}
	}

	/**
	 * 查询骑士信息
	 */
	private void queryGuardInfo() {
		PhoneLiveLogic.queryGuardInfosReq(roomId, anchorId);
		queryCurrency();
		// The spinner appears only when no list came in through the constructor; a preloaded list
		// is shown at once while the refresh runs.
		if (guardList.size() == 0) {
			loadingBar.setVisibility(View.VISIBLE);//显示加载
		}
	}

	private void queryCurrency() {
		List<String> idlist = new ArrayList<String>();
		// The list holds one entry, and the currency handler reads only the first balance
		// returned.
		idlist.add("1");// 查询
		UserLogic.queryUserCurrency(roomId, idlist);
	}

	@Override
	public void dismiss() {
		// Unregistering here means every close path, including the close button, the buy-success
		// event and the empty-response case, stops the bus from delivering to a hidden dialog.
		super.dismiss();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void show() {
		super.show();
		// Re-registers because dismiss unregistered; on the first show super.show runs onCreate,
		// which has already registered, so the guard makes this call do nothing.
		registerEventBus();
	}
	
	private void initViews() {
		// 设置内嵌的GridView属性
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		closeButton = (ImageView) findViewById(R.id.iv_close);
		priceText = (TextView) findViewById(R.id.tv_price);
		guardGrid = (GridView) findViewById(R.id.gridView);
		guardGrid.setSelector(getContext().getResources().getDrawable(R.drawable.list_selector_bg2));
		guardAdapter = new GuardAdapter(getContext(), guardList, R.layout.pay_guard_item);
		guardGrid.setAdapter(guardAdapter);

		closeButton.setOnClickListener(new GuardCloseClickListener(this));
		guardGrid.setOnItemClickListener(new GuardItemClickListener(this));
	}
	 /**
     * 接收总线订阅信息
     * 
     * @param eventMsg
     */
    public void onEventMsgMainThread(EventMsg eventMsg) {
    	// Any other event type is ignored; only a completed purchase closes the list.
    	if (eventMsg.getType().equals(EventMsg.MSG_BUY_GUARD_SUCCESS)) {
    		dismiss();
    	}
    }
	/**
	 * 斗币接口
	 * 
	 * @param response
	 */
	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp response) {
		// Only the first balance is shown; a null or empty balance list leaves the previous text.
		if (response.getBalances() != null && response.getBalances().size() > 0) {
			if (priceText != null) {
				priceText.setText(this.getContext().getString(R.string.userinfo_douya, String.valueOf(response.getBalances().get(0).getBalance())));
			}
		}
	}

	public void onQueryGuardInfosRespMainThread(QueryGuardInfosResp response) {
		// The spinner is hidden on every response. A non-empty list replaces the shown entries; an
		// empty or null one keeps any preloaded list, and only when there is nothing at all does
		// the dialog toast an error and close.
		loadingBar.setVisibility(View.GONE);
		if (response.getGuardDetailInfos() != null && response.getGuardDetailInfos().size() > 0) {
			guardList.clear();
			guardList.addAll(response.getGuardDetailInfos());
			guardAdapter.notifyDataSetChanged();
		}else{
			if (guardList.size() == 0) {
				ToastUtil.showToast(getContext(), R.string.loading_error2);
				this.dismiss();
			}
		}
	}

	/**
	 * 设置弹出框宽度充满屏幕
	 */
	public void setBottomFullWidth() {
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.BOTTOM; // 底部
		// Width is the default display's pixel width, so with bottom gravity the dialog spans the
		// screen edge to edge along the bottom.
		lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth(); // 宽度占满全屏
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Binds each QueryGuardDetailInfo to a pay_guard_item cell.
	 */
	private class GuardAdapter extends CommonAdapter {

		public GuardAdapter(Context context, List<QueryGuardDetailInfo> dataSource, int layoutId) {
			super(context, dataSource, layoutId);
		}

		@Override
		public void convert(ViewHolder holder, Object item) {
			bindItem(holder, (QueryGuardDetailInfo) item);
		}

		public void bindItem(ViewHolder holder, QueryGuardDetailInfo item) {
			ImageView ivIcon = (ImageView) holder.findView(R.id.iv_icon);
			holder.setText(R.id.tv_name, item.getGuardName());
			// Only the first plan is shown; with null or no plans the price and date fields are
			// not set.
			if (item.getPlanInfos() != null && item.getPlanInfos().size() > 0) {
				QueryGuardPlanInfo guadInfo = item.getPlanInfos().get(0);
				holder.setText(R.id.tv_price, GuardDialog.this.getContext().getString(R.string.libi_count, guadInfo.getPlanPrice()));
				holder.setText(R.id.tv_date, GuardDialog.this.getContext().getString(R.string.limit_date, guadInfo.getPlanDays()));
			}
			// Placeholder icon by level: 3 gold, 2 silver, 1 copper, and a null or any other level
			// falls back to gold.
			int picDeafult = (item.getGuardLevel() != null && item.getGuardLevel() == 3) ? R.drawable.guard_gold_ic_big : (item.getGuardLevel() != null && item.getGuardLevel() == 2) ? R.drawable.guard_sliver_ic_big
					: (item.getGuardLevel() != null && item.getGuardLevel() == 1) ? R.drawable.guard_copper_ic_big : R.drawable.guard_gold_ic_big;
			ImageLoaderUtils.displayImageWithOptions(item.getGuardIcon(), ivIcon, DisplayOptions.buildOptions(picDeafult, 0));
		}
	}
}
