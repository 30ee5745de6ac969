/*
 * Shows a paged, pull-to-refresh list of live shows for one query type and keeps it current.
 * requestPage tags each query with a new UUID. The EventBus reply handler drops replies that carry
 * another non-blank UUID, then either replaces showList when refreshing is set or appends a page
 * and advances pageIndex. A handler on its own HandlerThread, started in onActivityCreated, runs
 * AutoRefreshTask every 120000 ms. onPause and onResume toggle paused, and onDestroy quits that
 * thread.
 */
package com.fenberix.yaya.ui.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.TcpSecretKeyEvent;
import com.fenberix.yaya.logic.LivePageOfLogic;
import com.fenberix.yaya.network.tlv2.protocol.livepage.AchieveShowDynamicInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryShowDynamicInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.LiveRoomAdapterV2;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryDialogActivity;
import com.fenberix.yaya.ui.room.view.GridSpacingItemDecoration;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.MessageStackHandler;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.FullMeasureStaggeredLayoutManager;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.diyView.RentalsSunHeaderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendedFragment extends BaseFragment implements
		View.OnClickListener,
		PullRefreshRecyclerView.ScrollPositionListener{

	public String logTag = "LiveRecommendedFragment";
	/**
	 * Index of the last page appended. It only advances when a non-empty page arrives, so a
	 * pull-up asks for pageIndex + 1 and, after a failed load, asks again for the same page.
	 */
	int pageIndex = 0;

	/**
	 * UUID of the latest page query; replies carrying a different non-blank UUID are ignored.
	 */
	private String requestUuid;

	/**
	 * Static, so the three automatic retries after a failed page query are shared by every
	 * instance of this fragment in the process, not counted per instance.
	 */
	static private int sRetryLeft = 3;

	public int queryType = 1;
	
	private final static String ARG_QUERY_TYPE = "queryType";

	protected LiveRoomAdapterV2 listAdapter;

	/**
	 * Created by ensureList before the adapter and afterwards only cleared and refilled, so the
	 * adapter and listeners keep seeing the same list object.
	 */
	protected List<QueryUserShowInfo> showList = null;
	PullRefreshRecyclerView recyclerView;

	private int pageSize = 8;
	private int pageStart = 0;

	// 有下拉刷新要执行
	boolean refreshing = false;

	// 是否支持动态信息
    private boolean dynamicEnabled = false;

	protected AppPreferences helper;

	/**
	 * Created lazily in startAutoRefresh on its own HandlerThread; stopAutoRefresh quits its
	 * looper.
	 */
	MessageStackHandler autoRefreshHandler = null;
	boolean paused = false;
	/**
	 * Set by the auto-refresh task when it fires while paused, so resumeAutoRefresh knows it must
	 * reschedule it.
	 */
	boolean refreshPending = false;
	/** Whether the host has already switched its pager to this tab once. */
	private boolean tabSelected = false;

	boolean isTabSelected() {
		return tabSelected;
	}

	void setTabSelected(boolean tabSelected) {
		this.tabSelected = tabSelected;
	}

	/**
	 * A single task instance, so removeCallbacks in stopAutoRefresh can find every queued post of
	 * it.
	 */
	private final Runnable autoRefreshTask = new AutoRefreshTask(this);

	
	public static LiveRecommendedFragment newInstance(int queryType) {
		LiveRecommendedFragment fragment = new LiveRecommendedFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_QUERY_TYPE, queryType);
		fragment.setArguments(args);
		return fragment;
	}

	public LiveRecommendedFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			queryType = getArguments().getInt(ARG_QUERY_TYPE);
		}
		registerEventBus();
	    helper = new AppPreferences(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.live_fragment_layout,
				container, false);
		recyclerView = (PullRefreshRecyclerView) rootView
				.findViewById(R.id.live_recommend_pull_view);
		recyclerView.setVerticalScrollEnabled(false);
		recyclerView.setScrollPositionListener(this);
		
		RentalsSunHeaderView header = new RentalsSunHeaderView(getActivity());
	
		
		header.setUp(recyclerView.ptrLayout);

		recyclerView.setHeader(header, header);

		recyclerView.setMode(PullRefreshRecyclerView.RefreshMode.BOTH);
		recyclerView.setRefreshListener(new LiveRefreshListener(this));

		recyclerView.getRecyclerView().setLayoutManager(
				new FullMeasureStaggeredLayoutManager(1, 1));

		recyclerView.getRecyclerView().addItemDecoration(
				new GridSpacingItemDecoration(1, DensityUtil.dip2px(getActivity(), 6.0F),
						true));
		recyclerView.getRecyclerView().setHasFixedSize(true);
		recyclerView.setEmptyText(5);

		ensureList();
		listAdapter = new LiveRoomAdapterV2(showList, getActivity(), queryType);
		listAdapter.setOnItemClickListener(new RoomItemClickListener(this));
		recyclerView.getRecyclerView().setAdapter(listAdapter);

		// refreshing makes the first reply replace showList rather than append to it.
		refreshing = true;
		requestPage(0);

		if (!NetworkUtil2.isNetworkAvailable(getActivity())) {
			recyclerView
					.setEmptyText(1);
		}
		resumeAutoRefresh();
		
		// Checks again after 2000 ms and re-requests page 0 if no item has arrived by then.
		handler.postDelayed(new LoadDataRunnable(this), 2000);
		
		return rootView;
	}
	   
	/**
	 * Created with the fragment, so it posts to the thread that constructed it; AutoRefreshTask
	 * uses it to read showList there.
	 */
	Handler handler = new Handler();
	/**
	 * Used by the delayed LoadDataRunnable and by the TCP key event; it does nothing once showList
	 * has items.
	 */
	final void loadFirstPageIfEmpty() {
		if (showList == null || showList.size() == 0) {
			refreshing = true;
			requestPage(0);

		}
		
	}
	
	private void ensureList() {
		 
		if (showList == null) {
			 showList =   new ArrayList<QueryUserShowInfo>();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.debug(logTag, "onResume");
		resumeAutoRefresh();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		startAutoRefresh();
		
	}

	@Override
	public void onPause() {
		super.onPause();
	
		pauseAutoRefresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopAutoRefresh();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Registers the three handler-name prefixes, which the handlers below carry with a MainThread
	 * suffix. The isRegistered check skips registration when this fragment is already registered.
	 */
	protected void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryUserShowResp");
			EventBus.getDefault().register(this, "onQueryShowDynamicInfoResp");
			EventBus.getDefault().register(this, "onTcpSecretKey");
		}
	}

 

	public void onQueryUserShowRespMainThread(QueryUserShowResp resp) {
		Logger.info(logTag, "QueryUserShowResp: " + resp);
		recyclerView.refreshComplete();
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			// On failure, retries page 0 as a refresh while the shared counter lasts. With
			// sRetryLeft at 3, up to three more requests go out before the empty text is set.
			if (sRetryLeft > 0) {
				refreshing = true;
				pageIndex = 0;
				requestPage(pageIndex);
				sRetryLeft--;
			} else {
				recyclerView
						.setEmptyText(2);
			}
			return;
		}
        
		if(resp==null||!AppConstants.CODE_SUCCESS.equals(resp.getResult())){
			recyclerView
			.setEmptyText(6);
			return;
		}
		
		// Replies tagged for another request are dropped silently; only a blank UUID shows the
		// empty text.
		if (!requestUuid.equals(resp.getUuid())) {
			if (TextUtil.isNotBlank(resp.getUuid())) {
				return;
			} else {
				recyclerView
						.setEmptyText(2);
				return;
			}
		}
	  
		List<QueryUserShowInfo> queryUserShowInfos = resp
				.getQueryUserShowInfo();
		// A refresh resets pageIndex and replaces the whole list; an empty first page leaves the
		// list empty and sets the empty text.
		if (refreshing) {
			refreshing = false;
			pageIndex = 0;
			showList.clear();
			if (queryUserShowInfos == null || queryUserShowInfos.isEmpty()) {
				recyclerView
						.setEmptyText(3);
			} else {
				showList.addAll(queryUserShowInfos);
			}
			listAdapter.notifyDataSetChanged();

		} else {
			// For load-more, an empty page marks the end of data. Otherwise the page is appended
			// and pageIndex advances, e.g. from 0 to 1 after the second page.
			if (queryUserShowInfos == null || queryUserShowInfos.isEmpty()) {
				recyclerView.onNoMoreData();
				recyclerView
						.setEmptyText(3);
			} else {
				pageIndex += 1;
				showList.addAll(queryUserShowInfos);
				listAdapter.notifyDataSetChanged();
			}
		}

	}
	public void onQueryShowDynamicInfoRespMainThread(AchieveShowDynamicInfoResp resp) {
			if (!dynamicEnabled) {
				return;
			}
			Logger.debug(logTag, "onQueryShowDynamicInfoRespAsync : " + resp);
			if (resp == null || !AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
				return;
			}
			List<QueryShowDynamicInfo> dynamics = resp.getShowDynamicInfos();
			// Each entry patches its matching show in place, then one notifyDataSetChanged redraws
			// them all.
			if (dynamics != null && dynamics.size() > 0) {
				for (int i = 0; i < dynamics.size(); i++) {
					updateShowInfo(dynamics.get(i));
				}
				listAdapter.notifyDataSetChanged();
			}
	}
	
    public void onTcpSecretKeyMainThread(TcpSecretKeyEvent event) {
    	  // Reloads after a new TCP key only when nothing has been shown yet.
    	  if (showList == null || showList.size() == 0) {
    	  	   loadFirstPageIfEmpty();
    	  }
    }
	/**
	 * Finds the first show with the same transaction ID. The cover is replaced only when the new
	 * one is not blank, while the people and praise counts are always copied; IDs not in showList
	 * are ignored.
	 */
	private void updateShowInfo(QueryShowDynamicInfo info) {
		Logger.debug(logTag, "info:" + info);
		if (showList != null) {
			for (int i = 0; i < showList.size(); i++) {
				if (showList.get(i).getTransactionId()
						.equals(info.getTransactionId())) {
					QueryUserShowInfo queryInfo = showList.get(i);
					if (TextUtil.isNotBlank(info.getCoverUrl())) {
						queryInfo.setCoverUrl(info.getCoverUrl());
					}
					queryInfo.setPeopleCount((long) info.getPeopleCount().intValue());
					queryInfo.setPraiseCount((long) info.getPraiseCount().intValue());
					showList.set(i, queryInfo);
					break;
				}
			}
		}
	}

	/**
	 * Each call makes a new UUID, so any reply to an earlier in-flight query is ignored by the
	 * UUID check.
	 */
	final void requestPage(int page) {
		 Logger.info(logTag, "req page==" + page);
		 requestUuid = UuidUtil.generateUuid();
		 LivePageOfLogic.QueryUserShowInfo(helper.getFenberixId(),
		 		queryType, page, pageSize, requestUuid);
		 
	}

	void requestShowDynamicInfo(List<String> idList) {
		LivePageOfLogic.queryShowDynamicInfo(idList);
	}

    /**
	 * onClick 回调方法.
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_lottery:
				openLotteryActivity();
				break;
			default:
				break;
		}
	}

	/**
	 *  打开抽奖活动
	 */
	private void openLotteryActivity() {
		Intent intent = new Intent(getActivity(), LuckyLotteryDialogActivity.class);
		intent.putExtra("lotteryEntrance", 1);
		startActivity(intent);
	}

	@Override
	public void onPositions(PullRefreshRecyclerView recyclerView,
			int[] spanPositions) {

	}

	/**
	 * The thread is made only once; each call queues the task 120000 ms ahead.
	 */
	private void startAutoRefresh() {
		if (autoRefreshHandler == null) {
			HandlerThread thread = new HandlerThread("AutoRefreshRecThread");
			thread.start();
			autoRefreshHandler = new MessageStackHandler(thread.getLooper());
		}

		autoRefreshHandler.postDelayed(autoRefreshTask, 120000);
	}

	/**
	 * Only sets the flag: an already queued task still runs once and then stops rescheduling.
	 */
	private void pauseAutoRefresh() {
		paused = true;
	}

	/**
	 * Reschedules only if the task fired while paused; otherwise its own self-reposting is still
	 * in place.
	 */
	private void resumeAutoRefresh() {
		paused = false;
		if (refreshPending) {
			refreshPending = false;
			autoRefreshHandler.postDelayed(autoRefreshTask, 120000);
		}
	}

	/**
	 * Removes queued runs and quits the looper, ending the background thread; the handler cannot
	 * run tasks afterwards.
	 */
	private void stopAutoRefresh() {
		paused = true;
		if (autoRefreshHandler != null) {
			autoRefreshHandler.removeCallbacks(autoRefreshTask);
			autoRefreshHandler.cancelPendingMessages();
			autoRefreshHandler.getLooper().quit();
		}
	}

}
