/*
 * Shows one guard offer in a room and lets the user buy it. The constructor takes the meta list
 * and the first plan from the detail object. onCreate builds the views, fills the meta item list
 * and binds the name, icon and price. The open button sends a buy request and shows a progress
 * dialog. The reply arrives through EventBus, registered in show and unregistered in dismiss. A
 * successful purchase shows a toast, re-queries guard info, broadcasts a buy-success EventMsg and
 * closes the dialog.
 */
package com.fenberix.yaya.ui.room.popup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardMetaInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardPlanInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardResp;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuardDetailDialog extends Dialog implements View.OnClickListener {
	private Button openButton;
	private ListView guardList;
	private TextView nameText;
	private TextView priceText;
	private ImageView closeButton;
	private ImageView iconImage;
	private GuardMetaAdapter adapter;
	/**
	 * Starts as an empty list, so the adapter still has a list when the detail carries no meta
	 * infos.
	 */
	private List<QueryGuardMetaInfo> metaInfos = new ArrayList<QueryGuardMetaInfo>();
	private QueryGuardDetailInfo guardDetail;
	/**
	 * Only the first plan of the detail is used, for both the price and the purchase. It stays
	 * null when the detail has no plans.
	 */
	private QueryGuardPlanInfo planInfo;
	private Long userId;
	private Long roomId;
	private ProgressDialog progressDialog;

	public GuardDetailDialog(Context context, QueryGuardDetailInfo guardDetail, Long userId, Long roomId) {
		super(context, R.style.dialog);
		this.guardDetail = guardDetail;
		this.userId = userId;
		this.roomId = roomId;
		// guardDetail is used here without a null check, so callers must pass a non-null detail.
		if (guardDetail.getMetaInfos() != null)
			metaInfos = guardDetail.getMetaInfos();
		if (guardDetail.getPlanInfos() != null && guardDetail.getPlanInfos().size() > 0) {
			planInfo = guardDetail.getPlanInfos().get(0);
		}
		// Built once in the constructor and reused for every buy attempt.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getContext().getString(R.string.loading));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guard_detail_dialog);
		// Touches outside do not close the dialog. It closes only through the close button, a
		// successful purchase or an explicit dismiss call.
		setCanceledOnTouchOutside(false);
		initViews();
	}

	private void initViews() {
		openButton = (Button) findViewById(R.id.btn_open);
		guardList = (ListView) findViewById(R.id.listView);
		nameText = (TextView) findViewById(R.id.tv_name);
		priceText = (TextView) findViewById(R.id.tv_price);
		closeButton = (ImageView) findViewById(R.id.iv_close);
		iconImage = (ImageView) findViewById(R.id.iv_icon);

		// The adapter receives the same list object that metaInfos refers to.
		adapter = new GuardMetaAdapter(getContext(), metaInfos, R.layout.guard_detail_item);
		guardList.setAdapter(adapter);

		openButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		bindGuardInfo();

	}

	/**
	 * The name is the registered prefix "onUserBuyGuardResp" plus the MainThread suffix, so
	 * EventBus delivers the buy reply on the UI thread.
	 */
	public void onUserBuyGuardRespMainThread(UserBuyGuardResp resp) {
		// Dismissed first so the progress dialog closes whatever the reply says.
		progressDialog.dismiss();
		// The result code is examined only when checkResult returns false. When it returns true,
		// nothing more happens here and the dialog stays open.
		if (!GuildUtils.checkResult(resp, true, getContext())) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				ToastUtil.showToast(getContext(), R.string.guard_buy_success);
				// Re-requests guard infos for the same user and room.
				PhoneLiveLogic.queryGuardInfosReq(userId, roomId);
				EventBus.getDefault().post(new EventMsg(EventMsg.MSG_BUY_GUARD_SUCCESS));
				// dismiss also unregisters this dialog from EventBus.
				dismiss();
			} else {
				// On a non-success code the server's message is shown and the dialog stays open
				// for another try.
				ToastUtil.showToast(getContext(), resp.getMsg());
			}
		}
	}

	/**
	 * The isRegistered check stops repeated show calls from registering the dialog twice.
	 */
	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onUserBuyGuardResp");
		}
	}

	@Override
	public void show() {
		// Registration happens before the dialog appears; the unregister in dismiss is its pair.
		registerEventBus();
		super.show();
	}

	@Override
	public void dismiss() {
		// Unregistering before closing keeps a late buy reply from reaching a dismissed dialog.
		EventBus.getDefault().unregister(this);
		super.dismiss();
	}

	private void bindGuardInfo() {
		if (guardDetail != null) {
			nameText.setText(guardDetail.getGuardName());
		}

		// The placeholder depends on guard level: 3 gives the gold icon, 2 the silver one, and any
		// other value, including null, keeps copper. For example, level 1 shows
		// guard_copper_ic_big.
		int placeHolderId = R.drawable.guard_copper_ic_big;
		if (guardDetail.getGuardLevel() != null && guardDetail.getGuardLevel() == 3) {
			placeHolderId = R.drawable.guard_gold_ic_big;
		} else if (guardDetail.getGuardLevel() != null && guardDetail.getGuardLevel() == 2) {
			placeHolderId = R.drawable.guard_sliver_ic_big;
		}
		ImageLoaderUtils.displayImageWithOptions(guardDetail.getGuardIcon(), iconImage, DisplayOptions.buildOptions(placeHolderId, 0));

		if (planInfo != null) {
			// The guard_plan_price format receives the plan price first and the plan days second.
			// Without a plan, the price text is left as the layout set it.
			priceText.setText(getContext().getString(R.string.guard_plan_price, planInfo.getPlanPrice(), planInfo.getPlanDays()));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_open:
			// Without a plan there is nothing to buy, so a toast is shown instead of sending a
			// request.
			if (planInfo != null) {
				// The request carries the guard id, plan id and plan price. The progress dialog
				// then stays up until onUserBuyGuardRespMainThread dismisses it.
				PhoneLiveLogic.userBuyGuardReq(getContext(), userId, roomId, guardDetail.getGuardId(), planInfo.getPlanId(), planInfo.getPlanPrice());
				progressDialog.show();
			} else {
				ToastUtil.showToast(getContext(), "缺少数据");
			}
			break;
		case R.id.iv_close:
			dismiss();
			break;
		}
	}

	/**
	 * Binds each meta info to a row with an icon and a description.
	 */
	private class GuardMetaAdapter extends CommonAdapter {

		public GuardMetaAdapter(Context context, List<QueryGuardMetaInfo> datas, int id) {
			super(context, datas, id);
		}

		public void bindItem(ViewHolder viewholder, QueryGuardMetaInfo item) {
			ImageView iconImg = (ImageView) viewholder.findView(R.id.iv_icon);
			TextView commentText = (TextView) viewholder.findView(R.id.tv_comment);
			commentText.setText(item.getMeteDescription());
			// The transparent placeholder keeps the row's icon area empty until the image loads.
			ImageLoaderUtils.displayImageWithOptions(item.getMetaUrl(), iconImg, DisplayOptions.buildOptions(R.color.transparent, 0));
		}

		@Override
		public void convert(ViewHolder viewholder, Object obj) {
			// The cast means the list may hold only QueryGuardMetaInfo items.
			bindItem(viewholder, (QueryGuardMetaInfo) obj);
		}

	}

}
