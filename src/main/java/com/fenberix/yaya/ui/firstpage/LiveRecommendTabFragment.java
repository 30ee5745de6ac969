/*
 * Shows a two-column grid of live shows with a banner header. Pages are requested through
 * LivePageOfLogic, and a response is applied only if it matches the latest request uuid. A
 * BannerFragment is placed in the recycler's header container, and its onLoadFinished callback
 * shows the container only when banners exist. Every page-0 reload from pull-down or reloadIfEmpty
 * also reloads the banners. A TransactionPollTask runs on a HandlerThread-backed refreshHandler
 * every autoRefreshInterval. onPause and onResume toggle paused and pendingAutoRefresh, onDestroy
 * quits the looper, and count responses are merged into rows by transaction id.
 */
package com.fenberix.yaya.ui.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LivePageOfLogic;
import com.fenberix.yaya.network.tlv2.protocol.livepage.AchieveShowDynamicInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryShowDynamicInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.LiveRoomAdapter;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryDialogActivity;
import com.fenberix.yaya.ui.room.view.GridSpacingItemDecoration;
import com.fenberix.yaya.eventbus.event.TcpSecretKeyEvent;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.MessageStackHandler;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.FullMeasureStaggeredLayoutManager;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.diyView.RentalsSunHeaderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.fenberix.yaya.util.log.Logger;

public class LiveRecommendTabFragment extends BaseFragment implements View.OnClickListener, BannerFragment.BannerLoadListener, PullRefreshRecyclerView.ScrollPositionListener {

    public String tag = "LiveRecommendedFragment";

    PullRefreshRecyclerView recyclerView;

    private View tabContainer;
    /**
     * Null until attachTabFragment runs, which is why callers check it before calling loadBanners.
     */
    BannerFragment tabFragment;

    protected AppPreferences userHelper;

    /**
     * Created once by ensureDataList and shared with the adapter and the item click listener. It
     * is only cleared, appended to or updated in place.
     */
    protected List<QueryUserShowInfo> dataList = null;
    protected LiveRoomAdapter adapter;

    /**
     * Index of the last page appended. A refresh resets it to 0, and pull-up asks for pageNo + 1.
     */
    int pageNo = 0;
    private int pageSize = 8;
    // retries left after a failed list request
    private static int retryCount = 3;

    /**
     * Replaced by each request, so any answer to an earlier request stops matching.
     */
    private String requestUuid;
    private int pendingLoad = 0;

    /**
     * True when the next matching response should replace the list, false when it should append a
     * page.
     */
    boolean refreshing = false;

    private boolean dynamicUpdatesEnabled = false;


    /**
     * Cleared by the first non-empty response for a special account, so the room-open task is
     * scheduled at most once per fragment.
     */
    private boolean firstLoadPending = true;

    MessageStackHandler refreshHandler = null;
    boolean paused = false;
    // set when an auto refresh came due while paused
    boolean pendingAutoRefresh = false;
    /**
     * A single instance is kept so that removeCallbacks can find every queued run.
     */
    private final Runnable autoRefreshTask = new TransactionPollTask(this);

    Handler handler = new Handler();
    /**
     * 120 * 1000 = 120000 ms, the period used by the polling task.
     */
    long autoRefreshInterval = 120 * 1000;


    public static LiveRecommendTabFragment newInstance() {
        return new LiveRecommendTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, including while paused.
        registerEventBus();
        userHelper = new AppPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_recommend_fragment_layout, container, false);

        recyclerView = (PullRefreshRecyclerView) view.findViewById(R.id.live_recommend_pull_view);
        recyclerView.setVerticalScrollEnabled(false);
        recyclerView.setTag(LiveRecommendTabFragment.class.getSimpleName());
        recyclerView.setScrollPositionListener(this);
        // The header container stays hidden until onLoadFinished reports that banners exist.
        tabContainer = recyclerView.getHeaderContainer();
        tabContainer.setVisibility(View.GONE);
        RentalsSunHeaderView header = new RentalsSunHeaderView(getActivity());
        header.setUp(recyclerView.ptrLayout);
        recyclerView.setHeader(header, header);

        recyclerView.setMode(PullRefreshRecyclerView.RefreshMode.BOTH);
        recyclerView.setRefreshListener(new LiveRecommendTabRefreshListener(this));

        // Two vertical spans give the two-column grid, with matching 6 dp spacing below.
        recyclerView.getRecyclerView().setLayoutManager(new FullMeasureStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.getRecyclerView().setHasFixedSize(true);

        recyclerView.setEmptyText(5);

        recyclerView.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(getActivity(), 6.0F), true));

        ensureDataList();
        // The list has to exist before the adapter is built, because the adapter receives this
        // exact instance.
        adapter = new LiveRoomAdapter(this.dataList, this.getActivity(), 1);
        adapter.setOnItemClickListener(new LiveRecommendTabItemClickListener(this));
        recyclerView.getRecyclerView().setAdapter(adapter);

        refreshing = true;
        requestPage(0);
        // Needs tabContainer, so it must come after the header setup above.
        attachTabFragment();

        // The request has already been sent. Without a network, only the empty-view text changes.
        if (!NetworkUtil2.isNetworkAvailable(getActivity())) {
            recyclerView.setEmptyText(1);
        }

        startTicker();
        // pendingAutoRefresh is still false here, so this only clears paused. After 2000 ms, the
        // load task retries page 0 and the banners if the list is still empty.
        resumeAutoRefresh();
        handler.postDelayed(new LiveRecommendTabLoadTask(this), 2 * 1000);
        return view;
    }

    /**
     * Does nothing once rows exist. Otherwise it reloads both page 0 and the banners.
     */
    final void reloadIfEmpty() {
        if (dataList == null || dataList.size() == 0) {
            refreshing = true;
            requestPage(0);
            if (tabFragment != null) {
                tabFragment.loadBanners();
            }
        }
    }

    private void ensureDataList() {
        if (null == dataList) {
            dataList = new ArrayList<QueryUserShowInfo>();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(tag, "onResume");
        resumeAutoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first poll runs 120000 ms after this call.
        startAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only sets the flag. A queued run still fires and decides for itself whether to continue.
        pauseAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quits the poll looper, then stops all EventBus callbacks to this fragment.
        stopAutoRefresh();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * EventBus matches subscriber methods by these name prefixes, and the MainThread suffix on the
     * handlers below makes it deliver them on the UI thread.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryUserShowResp");
            EventBus.getDefault().register(this, "onQueryShowDynamicInfoResp");
            EventBus.getDefault().register(this, "onTcpSecretKey");
        }
    }

    public void onQueryUserShowRespMainThread(QueryUserShowResp queryUserShowResp) {
        // Stops the pull indicator before any branch, whatever the outcome.
        recyclerView.refreshComplete();
        // A failed code restarts from page 0 as a refresh while retries remain. After three
        // failures in total, empty text 2 is shown.
        if (!queryUserShowResp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            if (retryCount > 0) {
                refreshing = true;
                pageNo = 0;
                requestPage(pageNo);
                retryCount--;
            } else {
                recyclerView.setEmptyText(2);
            }
        } else {
            // getResult is checked as well as getResultCode. If it is not a success, empty text 6
            // is shown.
            if (queryUserShowResp != null && AppConstants.CODE_SUCCESS.equals(queryUserShowResp.getResult())) {
                // only the answer to the latest request is used
                if (requestUuid.equals(queryUserShowResp.getUuid())) {
                    List<QueryUserShowInfo> queryUserShowInfo = queryUserShowResp.getQueryUserShowInfo();
                    // Only the first non-empty matching response is checked, and only for a
                    // special account. The flag is cleared even when the first item's fenberix id
                    // is null, in which case no task is posted.
                    if(queryUserShowInfo != null && queryUserShowInfo.size() > 0 && firstLoadPending && YayaApplication.isSpecialAccount(getActivity())){
                        firstLoadPending = false;
                        if(queryUserShowInfo.get(0).getFenberixId() != null){
                            // PendingRoomOpenTask receives the whole page and runs 100 ms later on
                            // handler.
                            handler.postDelayed(new PendingRoomOpenTask(this, queryUserShowInfo), 100);
                        }
                    }

                    if (refreshing) {
                        refreshing = false;
                        pageNo = 0;
                        dataList.clear();
                        // An empty refresh still clears the list and notifies the adapter, so old
                        // rows disappear.
                        if (queryUserShowInfo == null || queryUserShowInfo.isEmpty()) {
                            recyclerView.setEmptyText(3);
                        } else {
                            dataList.addAll(queryUserShowInfo);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (queryUserShowInfo != null && !queryUserShowInfo.isEmpty()) {
                        pageNo = pageNo + 1;
                        dataList.addAll(queryUserShowInfo);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty next page marks the end of the data for pull-up loading.
                        recyclerView.onNoMoreData();
                        recyclerView.setEmptyText(3);
                    }
                } else {
                    // A response with an older uuid is dropped. Only one with a blank uuid changes
                    // the empty text.
                    if (!TextUtil.isNotBlank(queryUserShowResp.getUuid()))
                        recyclerView.setEmptyText(2);
                }
            } else {
                recyclerView.setEmptyText(6);
            }
        }
    }

    /**
     * Counts are merged only when dynamicUpdatesEnabled is set, which the first count request does.
     */
    public void onQueryShowDynamicInfoRespMainThread(AchieveShowDynamicInfoResp resp) {
        if (dynamicUpdatesEnabled) {
            Logger.debug(tag, "onQueryShowDynamicInfoRespAsync : " + resp);
            if (resp != null) {
                if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
                    List<QueryShowDynamicInfo> list = resp.getShowDynamicInfos();

                    // All entries are merged before a single notifyDataSetChanged. A null or empty
                    // batch changes nothing.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            applyDynamicInfo(list.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void onTcpSecretKeyMainThread(TcpSecretKeyEvent event) {
        // Same emptiness check as reloadIfEmpty, so nothing happens once data has loaded.
        if ((dataList == null || dataList.size() == 0)) {
            reloadIfEmpty();
        }
    }

    /**
     * Updates the first row whose transaction id matches, then stops. Rows with duplicate ids
     * after it are not touched. A blank cover URL keeps the old cover, while the people and praise
     * counts are always replaced.
     */
    private void applyDynamicInfo(QueryShowDynamicInfo info) {
        Logger.debug(tag, "info:" + info);
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {

                if (dataList.get(i).getTransactionId().equals(info.getTransactionId())) {
                    QueryUserShowInfo uInfo = dataList.get(i);
                    if (TextUtil.isNotBlank(info.getCoverUrl())) {
                        uInfo.setCoverUrl(info.getCoverUrl());
                    }
                    uInfo.setPeopleCount(Long.valueOf(info.getPeopleCount()));
                    uInfo.setPraiseCount(Long.valueOf(info.getPraiseCount()));
                    // Stores the same object back, so the list's size and order stay the same.
                    dataList.set(i, uInfo);
                    break;
                }
            }
        }
    }

    /**
     * Each call makes a new uuid, which turns any request still in flight stale. The constant 1 is
     * this screen's list type, where LiveRecommendFragment uses 6. Pages hold 8 items.
     */
    void requestPage(int index) {
        Logger.info(tag, "req page==" + index);
        requestUuid = UuidUtil.generateUuid();
        LivePageOfLogic.QueryUserShowInfo(userHelper.getFenberixId(), 1, index, pageSize, requestUuid);
    }

    /**
     * Setting the flag before the call lets the answers to this request be merged.
     */
    void queryDynamicInfo(List<String> transactionIds) {
        dynamicUpdatesEnabled = true;
        LivePageOfLogic.queryShowDynamicInfo(transactionIds);
    }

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

    private void openLotteryActivity() {
        Intent intent = new Intent(getActivity(), LuckyLotteryDialogActivity.class);
        intent.putExtra("lotteryEntrance", 1);
        startActivity(intent);
    }


    @Override
    public void onLoadFinished(boolean empty) {
        if (tabContainer != null) {
            tabContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPositions(PullRefreshRecyclerView father, int[] positions) {
    }

    /**
     * Uses the activity's fragment manager with the header container's id. commitAllowingStateLoss
     * lets the commit go ahead even after the activity has saved its state. loadBanners is called
     * right after commit, which only schedules the transaction.
     */
    private void attachTabFragment() {
        tabFragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString("type", "1");
        tabFragment.setArguments(args);
        tabFragment.setBannerLoadListener(this);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(tabContainer.getId(), tabFragment);
        transaction.commitAllowingStateLoss();
        tabFragment.loadBanners();
    }

    /**
     * The thread is created only on the first call, but each call posts the poll task again.
     */
    private void startAutoRefresh() {
        if (refreshHandler == null) {
            HandlerThread thread = new HandlerThread("AutoRefreshRecThread");
            thread.start();
            refreshHandler = new MessageStackHandler(thread.getLooper());
        }
        refreshHandler.postDelayed(autoRefreshTask, autoRefreshInterval);
    }

    private void pauseAutoRefresh() {
        paused = true;
    }

    /**
     * Reposts only if a poll came due while paused, so the next poll runs a full interval after
     * resuming. Example: a pause at 0 s, a due time at 120 s and a resume at 300 s mean the next
     * poll runs at 420 s.
     */
    private void resumeAutoRefresh() {
        paused = false;
        if (pendingAutoRefresh) {
            pendingAutoRefresh = false;
            refreshHandler.postDelayed(autoRefreshTask, autoRefreshInterval);
        }
    }

    /**
     * Setting paused first means a poll that starts later does not continue the cycle. Quitting
     * the looper ends the handler thread.
     */
    private void stopAutoRefresh() {
        paused = true;
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(autoRefreshTask);
            refreshHandler.cancelPendingMessages();
            refreshHandler.getLooper().quit();
        }
    }

    /**
     * Posts AutoScrollTask on handler at once.
     */
    private void startTicker() {
        if (handler != null) {
            handler.post(new AutoScrollTask(this));
        }
    }
}
