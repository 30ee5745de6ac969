/*
 * Shows either an embedded recommendation tab fragment or a pull-to-refresh list of recommended
 * users with follow controls. Only one is visible at a time, and the list replaces the fragment
 * when an EventMsg of type MSG_NO_ATTENTION_BBS arrives. Queries and follow actions go out through
 * LivePageOfLogic, and their responses come back through EventBus to the ...MainThread methods,
 * which are registered on resume and unregistered on pause. userList, pageIndex and the show/load
 * methods are package-visible so the listener classes can drive paging and follows.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.LivePageOfLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.UserFansCount;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.dialog.LoadingDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YayaLineAttentionFragment extends BaseFragment {

	private View rootView;
	private PullToRefreshListView listView;
	private AttentionUserAdapter adapter;
	/**
	 * This is the page number sent with the next query; 0 means the first page, and the response
	 * handler increments it after each non-empty page.
	 */
	int pageIndex = 0;
	/**
	 * Each request asks for 8 users, and the same size is given to updateLoadMore to judge whether
	 * more pages exist.
	 */
	private int pageSize = 8;
	private View headerView;
	private Button attentionAllButton;
	/**
	 * This is the same list instance handed to the adapter, so changing it and calling
	 * notifyDataSetChanged updates the rows.
	 */
	List<RecommendUserFocusInfo> userList = new ArrayList<RecommendUserFocusInfo>();
	private AppPreferences userSession;
	private LinearLayout fragmentContainer;
	/**
	 * It is null while hidden; hideRecommendFragment clears it, and showRecommendFragment creates
	 * a new one when needed.
	 */
	private YayaLineTabFragment recommendFragment;
	private LoadingDialog loadingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		rootView = inflater.inflate(R.layout.yayaline_tab_all, container,false);
		userSession = new AppPreferences(getActivity());
		initViews();
		return rootView;
	}

	private void initViews(){
		
				// This dialog is shown by attentionUsers and dismissed when a batch focus response
				// arrives; touches outside it do not cancel it.
				loadingDialog=new LoadingDialog(getActivity());
				loadingDialog.setMessage(getString(R.string.loading));
				loadingDialog.setCanceledOnTouchOutside(false);
				fragmentContainer = (LinearLayout) rootView.findViewById(R.id.view_fragment);
				fragmentContainer.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				fragmentContainer.setLayoutParams(layoutParams);
				recommendFragment = new YayaLineTabFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("incself", 0);
				recommendFragment.setArguments(bundle);
				// The recommendation fragment is committed at creation, so it is what first
				// appears while the list stays GONE.
				FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
				transaction.replace(R.id.view_fragment,recommendFragment);
				transaction.commit(); 
				initHeaderView();
				// This is a transparent spacer row, as tall as the yayaline_tab_header dimension,
				// placed above the follow-all header.
				View blank = new View(getActivity());
				blank.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.yayaline_tab_header)));
				blank.setBackgroundColor(Color.parseColor("#00000000"));
				listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
				// Mode BOTH enables both pull-down (reload) and pull-up (next page) callbacks in
				// AttentionRefreshListener.
				listView.setMode(PullToRefreshBase.Mode.BOTH);
				listView.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
				listView.getRefreshableView().setDividerHeight(DensityUtil.dip2px(getActivity(), 8));
				// The header rows are added as non-selectable, but they still take adapter
				// positions ahead of the users, which the item click listener offsets.
				listView.getRefreshableView().addHeaderView(blank, null, false);
				listView.getRefreshableView().addHeaderView(headerView, null, false);
				listView.setOnRefreshListener(new AttentionRefreshListener(this));
				adapter = new AttentionUserAdapter(getActivity(), userList, R.layout.yayaline_attention_item);
				listView.setAdapter(adapter);
				listView.setVisibility(View.GONE);
				listView.setOnScrollListener(new YayaLineScrollListener());
		 		listView.getRefreshableView().setOnTouchListener(new ScrollEventTouchListener(getActivity(),listView.getRefreshableView())) ;
		 		listView.getRefreshableView().setSelector(R.drawable.list_selector_bg2);
				listView.setOnItemClickListener(new AttentionItemClickListener(this));
		
	}
	
	/**
	 * status "1" follows and "0" unfollows every id in userIds, and each call gets a fresh UUID;
	 * the loading dialog stays up until onBatchFocusUserRespMainThread dismisses it.
	 */
	final void attentionUsers(List<Long> userIds,String status){
		LivePageOfLogic.attentionHandle(userSession.getFenberixId(), status, userIds, UuidUtil.generateUuid());
		loadingDialog.show();
	}
	
	/**
	 * The request uses the current pageIndex without changing it; the response handler advances
	 * it, so two pulls made before a reply request the same page.
	 */
	final void loadRecommendUsers() {
		LivePageOfLogic.QueryUserRecommentdShowInfo(userSession.getFenberixId(),pageIndex, pageSize, "2");
	}
	
	private void initHeaderView(){
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.yayaline_attention_header, null);
		attentionAllButton = (Button) headerView.findViewById(R.id.btn_attention_all);
		attentionAllButton.setOnClickListener(new AttentionAllClickListener(this));
	}
	
	 /**
	  * EventBus calls this on the main thread because the registered prefix "onEventMsg" plus
	  * "MainThread" names it. Only MSG_NO_ATTENTION_BBS is handled: the embedded fragment is
	  * swapped for the list and the first page is loaded.
	  */
	 public void onEventMsgMainThread(EventMsg eventMsg) {
		 if(eventMsg.getType().equals(EventMsg.MSG_NO_ATTENTION_BBS)){
			   hideRecommendFragment();
			   listView.setVisibility(View.VISIBLE);
			   pageIndex = 0;
			   loadRecommendUsers();
			 }
	 }

		public synchronized void onRecommendUserFocusRespMainThread(RecommendUserFocusResp recommendUserFocusResp) {
			Logger.debug( "TEST","resp;" +recommendUserFocusResp);
			// The refresh indicator is stopped for every response, including failures, before the
			// result is checked.
			listView.onRefreshComplete();
			// Rows change only when checkResult returns false and the result code is a success
			// code.
			if(!GuildUtils.checkResult(recommendUserFocusResp,true, getActivity())){
				if(GuildUtils.isSuccessCode(recommendUserFocusResp.getResult())){
					 if(recommendUserFocusResp.getRecommendUserFocusInfos() != null && recommendUserFocusResp.getRecommendUserFocusInfos().size() > 0){
						 // On page 0 the old rows are dropped before adding; for example, a first
						 // reply of 8 users leaves 8 rows with pageIndex 1, and the next pull-up
						 // appends page 1.
						 if(pageIndex ==0){
							 userList.clear();
						 }
						 userList.addAll(recommendUserFocusResp.getRecommendUserFocusInfos());
						 pageIndex++;
						 adapter.notifyDataSetChanged();
					 }else{
						 // An empty first page clears the list so no stale rows remain, while an
						 // empty later page leaves the list and pageIndex unchanged.
						 if(pageIndex ==0){
							 userList.clear();
							 adapter.notifyDataSetChanged();
						 }
					 }
					// The raw reply list, which may be null or empty, goes to updateLoadMore
					// together with pageSize.
					listView.updateLoadMore(recommendUserFocusResp.getRecommendUserFocusInfos(), pageSize);
				}
			}
		}
		
		
		public synchronized void onBatchFocusUserRespMainThread(BatchFocusUserResp batchFocusUserResp) {
			// The loading dialog is dismissed before the result check, so it closes on failures
			// too.
			loadingDialog.dismiss();
			if(!GuildUtils.checkResult(batchFocusUserResp,true, getActivity())){
				if(GuildUtils.isSuccessCode(batchFocusUserResp.getResult())){
						// For focus type 1, only the first fans-count entry is read, and the first
						// user in the list with that id gets the returned focus value; later
						// matches are not visited because of the break.
						if(batchFocusUserResp.getFocusType() != null && batchFocusUserResp.getFocusType() ==1 ){
							if(batchFocusUserResp.getUserFansCount() != null && batchFocusUserResp.getUserFansCount().size() > 0){
								UserFansCount userFansCount = (UserFansCount) batchFocusUserResp.getUserFansCount().get(0);
								if(batchFocusUserResp.getFocus() != null){
									for(RecommendUserFocusInfo rec:userList){
										if(rec.getFenberixId().equals(userFansCount.getFenberixId())){
											int index =userList.indexOf(rec);
											rec.setIsFocus(batchFocusUserResp.getFocus());
											userList.set(index, rec);
											adapter.notifyDataSetChanged();
											break;
										}
									}
								}
							}
						}else{
							// A focus type other than 1, including null, switches back to the
							// recommendation fragment and hides the list.
							showRecommendFragment();
						}
				}
			}
		}
		
		
	/**
	 * The reference is cleared after removal, so a later showRecommendFragment builds a fresh
	 * instance with the same "incself" argument.
	 */
	private void hideRecommendFragment(){
		if(recommendFragment !=null){
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.remove(recommendFragment);
			transaction.commit(); 
			fragmentContainer.setVisibility(View.GONE);
			recommendFragment = null;
		}
	}
	
	/**
	 * The existing instance is reused when present; the container is shown, the fragment placed
	 * with replace and the user list hidden.
	 */
	final void showRecommendFragment(){
		if(recommendFragment == null){
			recommendFragment = new YayaLineTabFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("incself", 0);
			recommendFragment.setArguments(bundle);
		}
		fragmentContainer.setVisibility(View.VISIBLE);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.view_fragment,recommendFragment);
		transaction.commit(); 
		listView.setVisibility(View.GONE);
	}
	
	/**
	 * CommonAdapter row binder for recommended users. Its rows show an avatar, honour icons, age
	 * with a sex icon, a status line, a level badge and a follow toggle.
	 */
	class AttentionUserAdapter extends CommonAdapter{
		// Lets the item click listeners reach the owning fragment
		final YayaLineAttentionFragment fragment = YayaLineAttentionFragment.this;

		public AttentionUserAdapter(Context context,List<RecommendUserFocusInfo> recommendUserFocusInfo, int layoutId) {
			super(context, recommendUserFocusInfo, layoutId);
		}

		@Override
		public void convert(ViewHolder viewHolder, Object item) {
			bindItem(viewHolder,(RecommendUserFocusInfo) item);
		}

		public void bindItem(ViewHolder viewHolder,RecommendUserFocusInfo recommendUserFocusInfo){
			ImageView userIcon = (ImageView) viewHolder.getView(R.id.iv_icon);
			ImageView iv_charm = (ImageView) viewHolder.getView(R.id.iv_charm);
			ImageView iv_rich = (ImageView) viewHolder.getView(R.id.iv_rich);
			ImageView iv_vip = (ImageView) viewHolder.getView(R.id.iv_vip);

			TextView sex_age = (TextView) viewHolder.getView(R.id.tv_sex_age);
			TextView level_tv = (TextView) viewHolder.getView(R.id.tv_level);
			Button attentionButton = (Button) viewHolder.getView(R.id.btn_attention);
			// The VIP icon and follow button start hidden for every bind; the VIP icon is shown
			// again below only when the honour info has a VIP icon URL.
			iv_vip.setVisibility(View.GONE);
			attentionButton.setVisibility(View.GONE);
			ImageLoaderUtils.displayImage(recommendUserFocusInfo.getHeadUrl(), userIcon, DisplayOptions.headRoundedCircleOptions());
			// Without honour info, the charm, VIP and wealth icons are all left as they are,
			// except for the VIP reset above.
			if (recommendUserFocusInfo.getUserHonourInfo() != null) {
				if (recommendUserFocusInfo.getUserHonourInfo().getChairCharmLevel() != null
						&& recommendUserFocusInfo.getUserHonourInfo().getChairCharmLevel() > 0) {
					iv_charm.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImage(recommendUserFocusInfo.getUserHonourInfo().getChairCharmIconUrl(),
							iv_charm, DisplayOptions.charmIconOptions());
				} else {
					iv_charm.setVisibility(View.GONE);
				}
				if (TextUtil.isNotEmpty(recommendUserFocusInfo.getUserHonourInfo().getVipIconUrl())) {
					iv_vip.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImage(recommendUserFocusInfo.getVipUrl(), iv_vip, DisplayOptions
							.buildOptions(R.color.transparent, Color.TRANSPARENT));
				} else {
					iv_vip.setVisibility(View.GONE);
				}
				ImageLoaderUtils.displayImage(recommendUserFocusInfo.getUserHonourInfo().getWealthIconUrl(), iv_rich,
						DisplayOptions.walletIconOptions());
			}

			// An empty nickname leaves tv_name unchanged.
			if (TextUtil.isNotEmpty(recommendUserFocusInfo.getNickName())) {
				viewHolder.setText(R.id.tv_name, recommendUserFocusInfo.getNickName());
			}
			// A missing age is shown as "1".
			if (recommendUserFocusInfo.getAge() != null) {
				sex_age.setText(recommendUserFocusInfo.getAge()+ "");
			} else {
				sex_age.setText("1");
			}
			// Sex 1 gets the icon_mm drawable; any other value, including null, gets icon_gg.
			if (recommendUserFocusInfo.getSex() != null && recommendUserFocusInfo.getSex() == 1) {
				sex_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mm, 0, 0, 0);
			} else {
				sex_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gg, 0, 0, 0);
			}
			if (TextUtil.isNotEmpty(recommendUserFocusInfo.getContent())) {
				viewHolder.setText(R.id.tv_content, recommendUserFocusInfo.getContent());
			} else {
				viewHolder.setText(R.id.tv_content, mContext.getResources().getString(R.string.guy_lazy_no_say_anything));
			}
			// The level is parsed from getLevelUrl; a value such as "12" gives 12, while a null or
			// non-numeric value throws and is caught, keeping 1.
			int level = 1;
			try {
				level = Integer.valueOf(recommendUserFocusInfo.getLevelUrl());
			} catch (Exception e) {
			}
			level_tv.setText(getResources().getString(R.string.level_tip, level + ""));
			GuildUtils.setLevelBackground(level,level_tv);
			// An isFocus of "0" labels the button with the attention string; any other value
			// labels it with the cancel string.
			if(recommendUserFocusInfo.getIsFocus().equals("0")){
				attentionButton.setText(getString(R.string.attention));
			}else{
				attentionButton.setText(getString(R.string.cancel_attention));
			}
			// A new listener is made on each bind, so it always holds the item currently bound to
			// this row.
			attentionButton.setOnClickListener(new FocusButtonClickListener(this,recommendUserFocusInfo));
		}
	}
	
	/**
	 * This returns every listed user's id in list order, or an empty list, never null, when there
	 * are no users.
	 */
	final List<Long> getSelectedFenberixIds(){
		List<Long> yunvaids = new ArrayList<Long>();
		if(userList != null && userList.size() > 0){
			for(RecommendUserFocusInfo user:userList){
				yunvaids.add(user.getFenberixId());
			}
		}
		return yunvaids;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Subscribing only while resumed means responses posted while the fragment is paused are
		// not delivered to it.
		registerEventBus();
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	private void registerEventBus() {
		// The isRegistered guard stops a second resume from registering the handler prefixes
		// twice.
		if(!EventBus.getDefault().isRegistered(this)){
			// Each call registers one handler prefix; together they cover the event message,
			// recommend-user reply and batch-focus reply handlers.
			EventBus.getDefault().register(this, "onEventMsg");
			EventBus.getDefault().register(this, "onRecommendUserFocusResp");
			EventBus.getDefault().register(this, "onBatchFocusUserResp");
		}
	}
	
}
