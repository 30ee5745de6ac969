/*
 * Shows a grid of VIP plans, with an optional banner, and lets the user buy the selected plan.
 * onCreateView builds the views, registers with EventBus and requests the VIP infos and a banner.
 * The responses arrive in the MainThread methods, which refill planList and rebuild the adapter.
 * Each plan's isSelect flag holds the selection: PlanItemClickListener sets it and buyVip reads
 * it. A successful buy reloads the user's VIP status, the plans and the user info, and the VIP
 * status response then shows a reward dialog for the plan just bought.
 */
package com.fenberix.yaya.ui.vip;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPPlanInfo;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.ui.task.TaskRewardDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.fenberix.yaya.util.log.Logger;

public class VipFragment extends BaseFragment implements OnClickListener {

	private String logTag = VipFragment.class.getSimpleName();

	/**
	 * Taken from the first VIP detail info of the latest successful query and sent with each buy
	 * request; it stays null until then.
	 */
	private Long vipId;
	/**
	 * Shared with PlanItemClickListener and the adapter; it is cleared and refilled in place, so
	 * every adapter built over it sees the same list object.
	 */
	List<QueryVIPPlanInfo> planList = new ArrayList<QueryVIPPlanInfo>();
	PlanAdapter adapter;
	private Button openButton;
	private ImageView bannerView;
	private GridView gridView;
	private YayaEmptyView emptyView;
	/**
	 * Set by buyVip to the plan being bought, and read later when the user VIP response arrives to
	 * fill in the days of the reward dialog.
	 */
	private QueryVIPPlanInfo selectedPlan;
	/**
	 * Id of the latest banner request; banner responses carrying any other uuid are ignored.
	 */
	private String requestUuid;
	private ProgressDialog progressDialog;
	private AppPreferences userSession;
	private View rootView;

	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = (LayoutInflater.from(getActivity())).inflate(R.layout.mall_vip_fragment, container, false);
		userSession = new AppPreferences(getActivity());
		// Neither a back press nor an outside touch closes this dialog; after a buy, only
		// onBuyVipResp dismisses it.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		initViews();
		
		// Registration happens before the first requests are sent, so their responses have a
		// subscriber.
		registerEvents();

		loadVipInfos();

		return rootView;
	}

	private void loadVipInfos() {
		YayaLogic.queryVIPInfosReq(userSession.getFenberixId(), DeviceInfo.getDeviceId(), DeviceInfo.getPhoneModel(), null);
		// Removes any retry listener while the request is in flight, so taps on the empty view do
		// nothing until a response sets the listener again.
		emptyView.setState(5);
		emptyView.setOnClickListener(null);
		// Once a banner is visible it is not fetched again on retries or after a purchase.
		if (bannerView.getVisibility() != View.VISIBLE) {
			loadBanner();
		}
	}

	private void loadBanner() {
		requestUuid = UuidUtil.generateUuid();
		YayaLogic.queryBannersReq(userSession.getFenberixId(), "6", requestUuid, 0, 1);
	}

	private void refreshUserVip() {
		// A fenberixId of 0 means there is no user to query, so no request is sent.
		if (userSession.getFenberixId() != 0) {
			UserLogic.queryUserVip(userSession.getFenberixId(), DeviceInfo.getDeviceId());
		}
	}

	private void registerEvents() {
		// The guard stops a second call from registering the handlers twice, and onDestroy undoes
		// the registration. Each registered name is the prefix of a handler below that ends in
		// MainThread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryVIPInfosResp");
			EventBus.getDefault().register(this, "onQueryBannersResp");
			EventBus.getDefault().register(this, "onBuyVipResp");
			EventBus.getDefault().register(this, "onQueryUserVipResp");
		}
	}

	
	public void onQueryUserVipRespMainThread(QueryUserVipResp resp) {
		
		if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {

			// The dialog is shown only when the server reports at least one VIP, and the message
			// uses the expiry date of the first entry. It relies on selectedPlan being set by
			// buyVip, because this query is sent only after a successful buy.
			if (resp.getVipInfos() != null && resp.getVipInfos().size() > 0) {
				
				List<TaskPackageDetail> tpdList = new ArrayList<TaskPackageDetail>();
				
				TaskPackageDetail tpd = new TaskPackageDetail();
				tpd.setItemType("-2");
				tpd.setDays(selectedPlan.getPlanDays());
				tpd.setItemName("VIP");
				tpdList.add(tpd);
				new TaskRewardDialog(getActivity(), tpdList, getString(R.string.buy_success), getString(R.string.buy_vip_success,resp.getVipInfos().get(0).getExpireDate())).show();
			}
		}
	}
	
	
	
	
	public void onQueryVIPInfosRespMainThread(QueryVIPInfosResp resp) {
		Logger.debug(logTag, "QueryVIPInfosResp:" + resp);
		// checkResult is tried first. When it returns true, the page shows the error state, and a
		// tap on the empty view retries through onClick.
		if (GuildUtils.checkResult(resp, true, getActivity())) {
			emptyView.setState(7);
			emptyView.setOnClickListener(this);
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getQueryVIPDetailInfos() != null && resp.getQueryVIPDetailInfos().size() > 0) {
				vipId = resp.getQueryVIPDetailInfos().get(0).getVipId();

				emptyView.setVisibility(View.GONE);
				planList.clear();
				// Columns are capped at four: 3 plans give 3 columns, and 6 plans give 4 columns
				// over two rows. Exactly 4 plans use the smaller item layout so the row fits.
				int size = (int) resp.getQueryVIPDetailInfos().get(0).getPlanInfos().size();
				gridView.setNumColumns(size <= 4 ? size : 4);
				planList.addAll(resp.getQueryVIPDetailInfos().get(0).getPlanInfos());
				if (size == 4) {
					adapter = new PlanAdapter(getActivity(), planList, R.layout.mall_vip_gird_item_small);
				} else {
					adapter = new PlanAdapter(getActivity(), planList, R.layout.mall_vip_gird_item);
				}
				gridView.setAdapter(adapter);
				if (resp.getType() == 1) {
					openButton.setText(R.string.renew);
				}
			} else {
				emptyView.setState(3);
				emptyView.setOnClickListener(null);
			}
		} else {
			emptyView.setState(7);
			emptyView.setOnClickListener(this);
		}
	}

	public void onQueryBannersRespMainThread(QueryBannersResp resp) {
		Logger.debug(logTag, "QueryBannersResp:" + resp);

		String path;
		// The uuid check drops responses to older banner requests, and only the icon of the first
		// banner is shown.
		if (resp.getUuid().equals(requestUuid) && GuildUtils.isSuccessCode(resp.getResult()) && resp.getQueryBannerInfos() != null
				&& resp.getQueryBannerInfos().size() > 0) {

			bannerView.setVisibility(View.VISIBLE);
			path = GuildUtils.splitPair(resp.getQueryBannerInfos().get(0).getIconUrl(), "1");

			ImageLoaderUtils.displayImage(path, bannerView, DisplayOptions.buildOptions(R.drawable.default_4_3, 0));

		}

	}

	public void onBuyVipRespMainThread(BuyVipResp resp) {
		Logger.info(logTag, resp.toString());
		progressDialog.dismiss();

		// This result sends the user to the recharge list and also shows the server message.
		if (resp != null && resp.getResult() == AppConstants.TYPE_9) {// 余额不足
			RechargeNavigator.startRechargeList(getActivity());
			ToastUtil.showToast(getActivity(), resp.getMsg());
		} else if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(getActivity(), getResources().getString(R.string.buy_succ));
			// After a successful buy, the VIP status, the plan list and the user info are all
			// requested again; the VIP status response then shows the reward dialog.
			refreshUserVip();
			loadVipInfos();
			YayaLogic.queryUserInfoReq(userSession.getFenberixId());
		} else {
			ToastUtil.showToast(getActivity(), resp.getMsg());
		}

	}

	private void initViews() {

		bannerView = (ImageView) rootView.findViewById(R.id.iv_banner);
		int width = DensityUtil.getScreenWidth(getActivity());
		// The banner keeps a 2:1 ratio: a screen 1080 px wide gives a banner 540 px high. It stays
		// hidden until a banner response arrives.
		int height = (int) (width * 0.5);
		LinearLayout.LayoutParams bannerLp = new LinearLayout.LayoutParams(width, height);
		bannerView.setLayoutParams(bannerLp);
		bannerView.setVisibility(View.GONE);

		gridView = (GridView) rootView.findViewById(R.id.gridView);
		// The grid starts with three columns over an empty list; onQueryVIPInfosRespMainThread
		// replaces both once plans arrive.
		gridView.setNumColumns(3);
		gridView.setSelector(getResources().getDrawable(R.color.transparent));
		adapter = new PlanAdapter(getActivity(), planList, R.layout.mall_vip_gird_item);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PlanItemClickListener(this));

		emptyView = (YayaEmptyView) rootView.findViewById(R.id.emptyView);
		openButton = (Button) rootView.findViewById(R.id.btn_open);
		openButton.setOnClickListener(this);
	}

	/**
	 * Clears the flag on every plan without notifying the adapter, so the caller must refresh the
	 * grid.
	 */
	final void clearSelection() {
		for (int i = 0; i < planList.size(); i++) {
			QueryVIPPlanInfo info = planList.get(i);
			info.setIsSelect(false);
			planList.set(i, info);
		}
	}

	/**
	 * Binds one plan to each grid cell from the shared planList, and the plan's isSelect flag
	 * drives the selected state of the cell.
	 */
	class PlanAdapter extends CommonAdapter {
		public PlanAdapter(Context context, List<QueryVIPPlanInfo> list, int layoutRes) {
			super(context, list, layoutRes);
		}

		@Override
		public void convert(ViewHolder holder, Object data) {
			bindPlan(holder, (QueryVIPPlanInfo) data);
		}

		public void bindPlan(ViewHolder holder, QueryVIPPlanInfo info) {
			View viewParent = holder.findView(R.id.view_parent);
			TextView tvDay = (TextView) holder.findView(R.id.tv_day);
			TextView tvPrice = (TextView) holder.findView(R.id.tv_douya);

			TextView tvBottom = (TextView) holder.findView(R.id.tv_bottom);
			tvBottom.setVisibility(View.VISIBLE);

			// A null day count or price leaves the text empty, so a recycled cell shows no stale
			// value.
			if (info.getPlanDays() != null) {
				tvDay.setText(VipFragment.this.getString(R.string.mall_vip_day, info.getPlanDays()));
			} else {
				tvDay.setText("");
			}

			if (info.getPlanPrice() != null) {
				tvPrice.setText(VipFragment.this.getString(R.string.userinfo_douya, String.valueOf(info.getPlanPrice())));
			} else {
				tvPrice.setText("");
			}

			// The cell, day and price views always share one selected state, so the selected
			// drawables switch together.
			if (info.isSelect()) {
				tvDay.setSelected(true);
				tvPrice.setSelected(true);
				viewParent.setSelected(true);
			} else {
				tvDay.setSelected(false);
				tvPrice.setSelected(false);
				viewParent.setSelected(false);
			}

			// The bottom label shows the discount, but a limit-buy value overrides that text when
			// both are set. With neither, the label is invisible and still takes up its space.
			if (info.getDiscount() != null) {
				tvBottom.setText(VipFragment.this.getString(R.string.mall_vip_discount, info.getDiscount()));
				tvBottom.setVisibility(View.VISIBLE);
			} else {
				tvBottom.setVisibility(View.INVISIBLE);
			}

			if (info.getLimitBuy() != null) {
				tvBottom.setText(VipFragment.this.getString(R.string.limit_buy, info.getLimitBuy()));
				tvBottom.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Buys the first plan marked as selected; when no plan is selected, it only shows a toast and
	 * sends no request.
	 */
	private void buyVip() {
		selectedPlan = null;
		for (QueryVIPPlanInfo info : planList) {
			if (info.isSelect()) {
				selectedPlan = info;
				break;
			}
		}
		if (selectedPlan != null) {
			UserLogic.buyVipReq(getActivity(), vipId, selectedPlan, "1", userSession.getNickname(), userSession.getFenberixId());
			// The dialog stays up until onBuyVipRespMainThread dismisses it.
			progressDialog.show();
		} else {
			ToastUtil.showToast(getActivity(), R.string.vip_no_select);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_open:
			buyVip();
			break;
		// The empty view has this listener only in its error state, so this case is a retry.
		case R.id.emptyView:
			loadVipInfos();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops event delivery to this fragment, pairing with registerEvents in onCreateView.
		EventBus.getDefault().unregister(this);
	}

}
