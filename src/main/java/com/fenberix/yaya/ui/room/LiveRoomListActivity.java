/*
 * Lists live rooms in a two-column staggered grid, in one of two modes picked by the intent's
 * "type". With "1" it shows the user's room history: room IDs stored through RoomHistoryDao are
 * queried, and results are put back into history order. That mode offers a clear button and
 * refresh from the top only. Any other type pages through a banner's project list in pages of 8,
 * with a cover header and refresh from both ends. Responses arrive through two EventBus handlers,
 * which share roomList, firstLoad and pageIndex with loadData.
 */
package com.fenberix.yaya.ui.room;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryProjectInfoListResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsResp;
import com.fenberix.yaya.provider.RoomHistoryDao;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.LiveRoomAdapter;
import com.fenberix.yaya.ui.room.view.GridSpacingItemDecoration;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.FullMeasureStaggeredLayoutManager;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间列表
 */
public class LiveRoomListActivity extends BaseActivity implements PullRefreshRecyclerView.ScrollPositionListener {

    private final String logTag = LiveRoomListActivity.class.getSimpleName();
    private String title;
    private String type;
    PullRefreshRecyclerView refreshView;
    protected List<QueryUserShowInfo> roomList = new ArrayList<>();
    protected LiveRoomAdapter liveRoomAdapter;

    private MyTitlebarView titleBar;
    private ImageView coverImage;
    /**
     * -1 when the intent carries no banner ID.
     */
    private long bannerId;
    /**
     * Set just before the first loadData. The response handlers use it to replace the list once
     * instead of appending.
     */
    boolean firstLoad = false;

    /**
     * Counts pages already received. It is sent as the page number of the next project list
     * request.
     */
    int pageIndex = 0;
    /**
     * A response shorter than this marks the end of the list.
     */
    private int pageSize = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_room_list_activity);
        bannerId = getIntent().getLongExtra("bannerId", -1);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        // Both handlers are the methods with these prefixes and a "MainThread" suffix, so they run
        // on the UI thread.
        EventBus.getDefault().register(this, "onQueryProjectInfoListResp");
        EventBus.getDefault().register(this, "onQueryHistoryRoomsResp");

        initViews();
        firstLoad = true;
        loadData();
    }

    private void initCoverImage() {
        coverImage = new ImageView(this);
        int width = DensityUtil.getScreenWidth(this);
        // Integer math gives a 4:1 banner, e.g. a 1080 px wide screen gives a 270 px tall cover.
        int heigh = 1 * width / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heigh);
        coverImage.setLayoutParams(layoutParams);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder shows until a response supplies listIconUrl.
        coverImage.setImageResource(R.drawable.default_4_3);
    }

    private void initTitleBar() {
        titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        if (title != null) {
            titleBar.setTitle(title);
        }
        // Only history mode gets the clear action in the title bar.
        if (type.equals("1")) {
            titleBar.setRightText(R.string.clear);
            titleBar.setOnRightClickListener(new TitlebarRightClickListener(this));
        }
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new TitlebarLeftClickListener(this));
    }

    private void initViews() {
        initTitleBar();
        initCoverImage();
        refreshView = (PullRefreshRecyclerView) findViewById(R.id.live_recommend_pull_view);
        refreshView.setVerticalScrollEnabled(false);
        // History mode has no cover header and no load-more. Project mode adds the header and
        // allows pulling from both ends.
        if (!type.equals("1")) {
            refreshView.setHeaderView(coverImage);
            refreshView.setMode(PullRefreshRecyclerView.RefreshMode.BOTH);
        } else {
            refreshView.setMode(PullRefreshRecyclerView.RefreshMode.PULL_FROM_START);
        }
        refreshView.setRefreshListener(new PullRefreshListener(this));

        refreshView.getRecyclerView().setLayoutManager(new FullMeasureStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Spacing of 6 dp is converted to pixels for the current screen density.
        refreshView.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(getContext(), 6.0F), true));
        refreshView.getRecyclerView().setHasFixedSize(true);
        refreshView.setEmptyText(5);

        // The adapter is built on roomList. The handlers change that list and then call
        // notifyDataSetChanged.
        liveRoomAdapter = new LiveRoomAdapter(roomList, this, 1);
        liveRoomAdapter.setOnItemClickListener(new AdapterItemClickListener(this));
        refreshView.getRecyclerView().setAdapter(liveRoomAdapter);
    }

    final void loadData() {
        if (type.equals("1")) {
            List<Long> roomIds = RoomHistoryDao.getRoomIds(getContext(), userManager.getUserId());
            // With no stored history, refreshing is disabled and empty state 8 is shown, without
            // sending any request.
            if (roomIds == null || roomIds.size() <= 0) {
                refreshView.setMode(PullRefreshRecyclerView.RefreshMode.DISABLED);
                refreshView.setEmptyText(8);
                return;
            }
            YayaLogic.queryHistoryRoomsReq(userManager.getUserId(), roomIds);
            refreshView.setEmptyText(5);

        } else {
            // pageIndex starts at 0 and goes up by one after each filled load.
            YayaLogic.queryProjectInfoListReq(bannerId, pageIndex, pageSize);
        }
        if (refreshView != null) {
            refreshView.setEmptyText(5);
        }
    }

    public void onQueryProjectInfoListRespMainThread(QueryProjectInfoListResp resp) {
        Log.d(logTag, "resp:" + resp);
        // Ends the refresh indicator before the result is checked, so it stops on every outcome.
        refreshView.refreshComplete();
        // When checkResult returns true, only empty state 1 is shown; the list and pageIndex are
        // not touched.
        if (GuildUtils.checkResult(resp, true, this)) {
            refreshView.setEmptyText(1);
        } else if (GuildUtils.isSuccessCode(resp.getResult())) {
            if (TextUtil.isNotBlank(resp.getListIconUrl()))
                ImageLoaderUtils.displayImage(resp.getListIconUrl(), coverImage, DisplayOptions.buildOptions(R.drawable.default_4_3, 0));
            // A null or empty page changes neither the list nor pageIndex.
            if (resp.getQueryUserShowInfos() != null && resp.getQueryUserShowInfos().size() > 0) {
                // The first response or a response for page 0 replaces the list; later pages are
                // appended.
                if (firstLoad || pageIndex == 0) {
                    firstLoad = false;
                    roomList.clear();
                }
                roomList.addAll(resp.getQueryUserShowInfos());
                liveRoomAdapter.notifyDataSetChanged();
                // Moves to the next page only after a filled page. For example, 8 rooms for page 0
                // make the next request ask for page 1.
                pageIndex++;
                // For example, 5 rooms against a page size of 8 means no further pages are
                // offered.
                if (!TextUtil.isSizeAtLeast(resp.getQueryUserShowInfos(), pageSize)) {
                    refreshView.onNoMoreData();
                }
            }
        } else {
            refreshView.setEmptyText(3);
        }
    }

    public void onQueryHistoryRoomsRespMainThread(QueryHistoryRoomsResp resp) {
        Log.d(logTag, "resp:" + resp);
        refreshView.refreshComplete();
        if (GuildUtils.checkResult(resp, true, this)) {
            refreshView.setEmptyText(1);
        } else if (GuildUtils.isSuccessCode(resp.getResult())) {

            if (resp.getQueryUserShowInfo() != null && resp.getQueryUserShowInfo().size() > 0) {
                // In history mode only the first response fills the list. Later non-empty
                // responses just mark that there is no more data.
                if (firstLoad) {
                    firstLoad = false;
                    roomList.clear();
                    roomList.addAll(pickHistoryRooms(resp.getQueryUserShowInfo()));
                    liveRoomAdapter.notifyDataSetChanged();
                    pageIndex++;
                } else {
                    refreshView.onNoMoreData();
                }
                if (!TextUtil.isSizeAtLeast(resp.getQueryUserShowInfo(), pageSize)) {
                    refreshView.onNoMoreData();
                }
            }
        } else {
            refreshView.setEmptyText(3);
        }
    }

    @Override
    public void onPositions(PullRefreshRecyclerView pullRefreshRecyclerView, int[] positions) {
    }

    // 按历史记录中的房间顺序挑出对应的房间信息
    private List<QueryUserShowInfo> pickHistoryRooms(List<QueryUserShowInfo> userShowInfos) {
        List<QueryUserShowInfo> result = new ArrayList<QueryUserShowInfo>();
        List<Long> roomIds = RoomHistoryDao.getRoomIds(getContext(), userManager.getUserId());

        // If either list is null, an empty result is returned.
        if (userShowInfos != null && roomIds != null) {
            for (int i = 0; i < roomIds.size(); i++) {
                for (int j = 0; j < userShowInfos.size(); j++) {
                    QueryUserShowInfo info = userShowInfos.get(j);
                    if (roomIds.get(i).equals(info.getRoomId())) {
                        result.add(info);
                        userShowInfos.remove(j);
                    }
                }
            }
        }
        return result;
    }

}
