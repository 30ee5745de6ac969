/*
 * Search screen for live rooms and users. Typing shows two hit buttons, and each one sets
 * searchType (3 for live, 2 for user), stores the keyword and calls search. search clears both
 * result lists, sends a request through LivePageOfLogic tagged with a fresh UUID, and saves the
 * keyword to history. Replies reach onQueryRoomsRespMainThread through EventBus, which fills the
 * live grid or the user list and keeps only replies whose UUID matches the latest request.
 * History, loaded by a CursorLoader, shows when the input is empty and no results are held, and
 * tapping an entry repeats that search. Helper listener classes read and change the
 * package-private fields directly.
 */
package com.fenberix.yaya.ui.playwith;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LivePageOfLogic;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.provider.SearchDistroyColumns;
import com.fenberix.yaya.provider.circle.SearchDao;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.LiveRoomAdapter;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.ui.room.view.GridSpacingItemDecoration;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.ScrollListView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.FullMeasureStaggeredLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：现场搜索界面
 */
public class LiveSearchActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>,
        MyTitlebarView.OnLeftClickListener {

    private static final String TAG = LiveSearchActivity.class.getSimpleName();

    /**
     * Pull-to-refresh scroll that wraps the live-room grid; pulling down reloads page 0 and
     * pulling up requests the next livePage.
     */
    private PullToRefreshScrollView refreshScroll;

    private RecyclerView recyclerView;

    /**
     * Pull-to-refresh list of user results, paged through userPage by RoomRefreshListener.
     */
    private PullToRefreshListView userListRefresh;

    private TextView emptyView;

    /**
     * Grid adapter built over userShowInfos; the response handler changes that list and then calls
     * notifyDataSetChanged.
     */
    private LiveRoomAdapter userAdapter;

    /**
     * List adapter built over recommendUsers, refreshed the same way after each user-search reply.
     */
    private RecommendUserAdapter recommendAdapter;

    private ScrollListView filterList;

    /**
     * History adapter; its cursor comes from the loader, and typed filtering replaces it through
     * KeywordFilterProvider.
     */
    private SimpleCursorAdapter filterAdapter;

    private TextView clearButton;

    private LinearLayout filterLayout;

    private TextView filterTitle;

    Button liveHitButton;

    Button userHitButton;

    /**
     * Live-room results shown in the grid; package-private so UserItemClickListener can look up
     * the tapped position.
     */
    List<QueryUserShowInfo> userShowInfos = new ArrayList<QueryUserShowInfo>();

    private List<RecommendUserFocusInfo> recommendUsers = new ArrayList<RecommendUserFocusInfo>();

    /**
     * Zero-based page for live-room requests; set to 0 by a new search or a pull-down, and
     * incremented by a pull-up.
     */
    private int livePage = 0;

    EditText searchInput;

    /**
     * UUID of the most recent request. A reply that carries a different UUID is not added to the
     * lists, so a late reply to an earlier query is not mixed into newer results.
     */
    private String requestUuid;

    /**
     * Page for user requests, reset and advanced only by RoomRefreshListener.
     */
    int userPage = 0;

    /**
     * Keyword of the last search started. It stays null until then, so pull-to-refresh sends
     * nothing before a first search.
     */
    String keyword = null;

    /**
     * 3 means live-room search and 2 means user search; the hit-button listeners set it before
     * calling search, which sends it as the query type and saves it with the history entry.
     */
    int searchType = 3;




    /**
     * The loader delivers the history cursor here; the raw LoaderCallbacks types are why the cast
     * is needed.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {

        showFilterCursor(loader, (Cursor) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_search_activity);

        // This EventBus registration takes a method-name prefix, so onQueryRoomsRespMainThread
        // receives SearchAllResp events on the main thread; onDestroy undoes it.
        EventBus.getDefault().register(this, "onQueryRoomsResp");

        initViews();

        initTitleBar();

        initResultLists();

        initFilterList();

    }

    /**
     * The hit buttons must be found before setListeners runs, because it attaches listeners to
     * them.
     */
    private void initViews() {

        searchInput = (EditText) findViewById(R.id.et_sreach);

        // Every edit reaches onTextChanged, which switches between history, results and the hit
        // buttons.
        searchInput.addTextChangedListener(this);

        emptyView = (TextView) findViewById(R.id.empty);

        filterTitle = (TextView) findViewById(R.id.search_filter_title_tv);

        liveHitButton = (Button) findViewById(R.id.tv_liveserach_hit_1);

        userHitButton = (Button) findViewById(R.id.tv_liveserach_hit_2);

        setListeners();
    }

    public void setListeners() {

        liveHitButton.setOnClickListener(new SearchLiveClickListener(this));

        userHitButton.setOnClickListener(new SearchUserClickListener(this));
    }

    // 设置标题
    private void initTitleBar() {
        MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebar.setTitle(getString(R.string.search));
        // 设置标题左边按钮
        titlebar.setLeftIcon(R.drawable.btn_back_n);
        titlebar.setOnLeftClickListener(this);

    }

    private void initFilterList() {

        clearButton = (TextView) findViewById(R.id.btn_del_destroy);

        clearButton.setOnClickListener(this);

        filterLayout = (LinearLayout) findViewById(R.id.search_filter_layout);

        filterList = (ScrollListView) findViewById(R.id.search_filter_list);

        // 由SimpleCursorAdapter负责把搜索历史填充到search_filter_item布局上形成视图，然后传给listview

        filterAdapter = new SimpleCursorAdapter(this, R.layout.search_filter_item, null, new String[] {"keyword" },
                new int[] {R.id.tv_key }, 0);
        filterList.setAdapter(filterAdapter);

        filterList.setTextFilterEnabled(true);

        // History taps reach onItemClick, which acts only when the parent is this list.
        filterList.setOnItemClickListener(this);

        // 通过loadermanager从数据库里获取历史搜索关键词，它自己智能地处理多线程问题
        getSupportLoaderManager().initLoader(0, null, this);

        // The converter and the filter provider both read this activity; the provider needs
        // userManager for the user id in its query.
        filterAdapter.setCursorToStringConverter(new KeywordCursorConverter(this));

        // 用于过滤，可根据输入的关键词筛选出相应的搜索历史
        filterAdapter.setFilterQueryProvider(new KeywordFilterProvider(this));
    }

    private void initResultLists() {

        refreshScroll = (PullToRefreshScrollView) findViewById(R.id.live_of_search_page_refresh_scroll);

        recyclerView = (RecyclerView) findViewById(R.id.recy_view);

        emptyView = (TextView) findViewById(R.id.empty);

        userListRefresh = (PullToRefreshListView) findViewById(R.id.ll_listView_user);

        // Two-column vertical staggered grid, with 6dp spacing converted to pixels for this
        // display.
        recyclerView.setLayoutManager(new FullMeasureStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtil.dip2px(getHostActivity(), 6.0F), true));

        userAdapter = new LiveRoomAdapter(userShowInfos, getHostActivity(), 1);

        userAdapter.setOnItemClickListener(new UserItemClickListener(this));

        recyclerView.setAdapter(userAdapter);

        // BOTH enables pull-down and pull-up, handled by this activity's onPullDownToRefresh and
        // onPullUpToRefresh.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);

        refreshScroll.setOnRefreshListener(this);

        // Created only when absent, so running this again keeps the existing adapter and its list.
        if (recommendAdapter == null) {

            recommendAdapter = new RecommendUserAdapter(getHostActivity(), recommendUsers,
                                                        R.layout.livesearch_user_adapter_item);
        }

        ((ListView) userListRefresh.getRefreshableView()).setAdapter(recommendAdapter);

        userListRefresh.setMode(PullToRefreshBase.Mode.BOTH);

        ((ListView) userListRefresh.getRefreshableView()).setDivider(this.getResources().getDrawable(R.drawable.line));

        ((ListView) userListRefresh.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));

        // The user list gets its own listener because this activity already implements the
        // ScrollView form of OnRefreshListener2 for the live grid.
        userListRefresh.setOnRefreshListener(new RoomRefreshListener(this));
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * Closes the cursor the history adapter holds, then stops EventBus delivery so no later reply
     * reaches this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (filterAdapter.getCursor() != null) {
            filterAdapter.getCursor().close();
        }

        EventBus.getDefault().unregister(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any typed text hides history and results and offers the "search live" and "search user" hit
     * buttons. Clearing the text brings history back only when both result lists are empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {

            filterLayout.setVisibility(View.INVISIBLE);

            filterTitle.setVisibility(View.VISIBLE);

            refreshScroll.setVisibility(View.GONE);

            userListRefresh.setVisibility(View.GONE);

            emptyView.setVisibility(View.GONE);

            liveHitButton.setVisibility(View.VISIBLE);

            // The live button repeats the whole current input after its fixed prefix, for example
            // "搜索直播:abc"; the user button's text is not changed here.
            liveHitButton.setText("搜索直播:" + searchInput.getText().toString());

            userHitButton.setVisibility(View.VISIBLE);
        }else {



            if (userShowInfos != null && recommendUsers != null && userShowInfos.size() <= 0
                    && recommendUsers.size() <= 0) {

                filterLayout.setVisibility(View.VISIBLE);
            }

            liveHitButton.setVisibility(View.GONE);

            userHitButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Loads history rows for the current user whose type is "3" or "2", the two values search
     * saves as searchType, with the newest mtime first.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        return new CursorLoader(this,                                                                                 SearchDistroyColumns.uri, new String[] { "_id",                                                                                  "yunvaid",                                                                                  "type",                                                                                  "keyword",                                                                                  "mtime" }, "yunvaid=? and (type=?  or type = ? )", new String[] { String.valueOf(userManager.getFenberixId()),                                                                                  "3", "2" }, "mtime desc");

    }

    /**
     * swapCursor returns the old cursor without closing it. The clear button shows only when
     * history exists: a count of 0 hides it, and 1 or more shows it.
     */
    public void showFilterCursor(Loader<Cursor> loader, Cursor cursor) {

        this.filterAdapter.swapCursor(cursor);

        if (cursor.getCount() == 0) {

            clearButton.setVisibility(View.GONE);
        } else {

            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the adapter's reference to the cursor before the loader releases it.
     */
    @Override
    public void onLoaderReset(Loader loader) {

        filterAdapter.swapCursor(null);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_del_destroy:
                //清空该用户所有搜索记录
                SearchDao.deleteSearchKeywords(userManager.getFenberixId());
                break;
            default:
                break;
        }
    }

    /**
     * An empty keyword shows a toast and stops; with no network only an error toast is shown and
     * nothing is saved. Otherwise it resets livePage, clears both result lists, queries by
     * searchType, hides the keyboard and saves the keyword to history.
     */
    public void search(String keyword) {
        if (CharSequenceUtil.isEmpty(keyword)) {
            ToastUtil.showToast(this, R.string.keyword_empty);
            return;

        }

        if (NetworkUtil2.isNetworkAvailable(getActivityContext())) {

            progressDialog.show();

            // A new search always starts from the first live page.
            livePage = 0;

            if (userShowInfos != null) {

                userShowInfos.clear();
            }
            if (recommendUsers != null) {
                recommendUsers.clear();
            }
            // Only 2 selects the user query; any other value, including the default 3, queries
            // live rooms.
            if (searchType == 2) {

                queryUserRooms(keyword);

            } else {

                queryLiveRooms(keyword);
            }

            InputUtil.hideSoftInput(searchInput);

            // The type is saved as text, for example "3" after a live search, which matches the
            // history loader's selection.
            SearchDao.saveSearchKeyword(userManager.getFenberixId(), searchType + "", keyword);
        } else {

            ToastUtil.showToast(getActivityContext(), R.string.network_error);
        }
    }

    /**
     * Repeats a history search with the row's keyword and stored type. It sets keyword so that
     * pull-to-refresh continues the same search, but it does not change searchType, clear the
     * lists or save history again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == filterList) {
            if (NetworkUtil2.isNetworkAvailable(getActivityContext())) {

                progressDialog.show();
                livePage = 0;
                // A CursorAdapter item is its cursor moved to that row, so the columns read next
                // belong to the tapped entry.
                Cursor cursor = (Cursor) filterList.getItemAtPosition(position);
                keyword = cursor.getString(cursor.getColumnIndex("keyword"));
               // The type column is stored as text and parsed here, for example "2" becomes 2; a
               // non-numeric value would make parseInt throw.
               int type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
                queryRooms(keyword,type);
                InputUtil.hideSoftInput(searchInput);

                liveHitButton.setVisibility(View.GONE);

                userHitButton.setVisibility(View.GONE);

            }else {

                ToastUtil.showToast(getActivityContext(), R.string.network_error);
            }

        }
    }

    /**
     * A fresh UUID for each request lets the response handler ignore replies to any earlier
     * request.
     */
    private void queryLiveRooms(String keyword) {

        requestUuid = UuidUtil.generateUuid();

        // Requests 8 results per page with type 3. The same 8 is the size the user-list handler
        // checks to decide whether more pages exist.
        LivePageOfLogic.queryLivesRoomsInfo(userManager.getFenberixId(), keyword, livePage, 8, 3, requestUuid);
    }

    final void queryUserRooms(String keyword) {

        requestUuid = UuidUtil.generateUuid();

        LivePageOfLogic.queryLivesRoomsInfo(userManager.getFenberixId(), keyword, userPage, 8, 2, requestUuid);

    }

    /**
     * Used for history re-searches. It sends the given type but always pages with livePage, which
     * onItemClick has just reset to 0.
     */
    private void queryRooms(String keyword, int searchType) {

        requestUuid = UuidUtil.generateUuid();

        LivePageOfLogic.queryLivesRoomsInfo(userManager.getFenberixId(), keyword, livePage, 8, searchType, requestUuid);
    }

    /**
     * Ends both refresh animations and the progress dialog first, so a failed or empty reply never
     * leaves them spinning. Type 1 or 3 fills the live grid and any other type fills the user
     * list. Page 0 replaces a list and later pages append to it.
     */
    public void onQueryRoomsRespMainThread(SearchAllResp resp) {

        Log.i("serach:", resp.toString());
        refreshScroll.onRefreshComplete();

        userListRefresh.onRefreshComplete();

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();

        }

        // On failure the server message appears both as a toast and in the empty view, with the
        // no-network icon.
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {

            ToastUtil.showToast(getHostActivity(), resp.getResultMsg());

            emptyView.setVisibility(View.VISIBLE);

            emptyView.setText(resp.getResultMsg());

            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);

            return;
        }

        if (resp.getResultCode() == AppConstants.CODE_SUCCESS) {

            // Live results show the scroll grid and hide both history and the user list.
            if (resp.getSearchType() == 1 || resp.getSearchType() == 3) {

                refreshScroll.setVisibility(View.VISIBLE);

                filterLayout.setVisibility(View.GONE);

                userListRefresh.setVisibility(View.GONE);

                if (resp.getQueryUserShowInfos() != null && resp.getQueryUserShowInfos().size() > 0) {

                    // Stale replies are dropped. For example, if search A sends uuid1 and search B
                    // then sends uuid2, a reply carrying uuid1 adds nothing.
                    if (requestUuid.equals(resp.getUuid())) {

                        // Page 0 replaces the earlier results; any later page is appended after
                        // them.
                        if (livePage == 0) {

                            this.userShowInfos.clear();
                        }
                        Log.i("serachLive:", resp.toString());
                        this.userShowInfos.addAll(resp.getQueryUserShowInfos());
                        this.userAdapter.notifyDataSetChanged();

                        emptyView.setVisibility(View.GONE);
                    }
                } else {

                    // An empty later page while results are shown keeps those results and only
                    // toasts "no more data". An empty first page shows the no-data view instead.
                    if (livePage != 0 && userShowInfos.size() > 0) {

                        ToastUtil.showToast(getHostActivity(), R.string.no_more_data);

                    } else {

                        this.userAdapter.notifyDataSetChanged();

                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.current_have_no_data);
                        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                    }

                }

            } else {

                refreshScroll.setVisibility(View.GONE);

                filterLayout.setVisibility(View.GONE);

                userListRefresh.setVisibility(View.VISIBLE);
                if (resp.getRecommendUserFocusInfos() != null && resp.getRecommendUserFocusInfos().size() > 0) {

                    if (requestUuid.equals(resp.getUuid())) {
                        if (userPage == 0) {

                            this.recommendUsers.clear();
                        }

                        Log.i("serachuser:", resp.toString());
                        this.recommendUsers.addAll(resp.getRecommendUserFocusInfos());

                        recommendAdapter.notifyDataSetChanged();

                        // A full page of at least 8 items means more may follow. For example, a
                        // reply with 5 items turns off further loading.
                        userListRefresh.setHasMoreData(TextUtil.isSizeAtLeast(resp.getRecommendUserFocusInfos(), 8));

                        emptyView.setVisibility(View.GONE);
                        Log.i("size:", this.recommendUsers.size() + "");
                    }
                } else {

                    if (userPage != 0 && recommendUsers.size() > 0) {

                        ToastUtil.showToast(getHostActivity(), R.string.no_more_data);

                    } else {

                        recommendAdapter.notifyDataSetChanged();

                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.current_have_no_data);
                        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                    }

                }

            }

        } else {

            ToastUtil.showToast(getHostActivity(), resp.getMsg());
        }

    }

    /**
     * Returns this activity; the helper listener classes use it wherever an Activity is needed.
     */
    final Activity getHostActivity() {
        return this;
    }

    /**
     * Reloads the first live page for the last keyword. With no keyword or no network it just ends
     * the refresh, and it shows an error toast only when a keyword exists.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        livePage = 0;

        if (NetworkUtil2.isNetworkAvailable(getHostActivity()) && keyword != null) {

            queryLiveRooms(keyword);
        } else {

            refreshScroll.onRefreshComplete();
            if (keyword != null) {

                ToastUtil.showToast(getHostActivity(), R.string.network_error);
            }
        }

    }

    /**
     * Requests the next live page; the reply appends to the grid because livePage is no longer 0.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        livePage++;
        refreshScroll.onRefreshComplete();
        if (NetworkUtil2.isNetworkAvailable(getHostActivity()) && keyword != null) {

            queryLiveRooms(keyword);
        } else {
            if (keyword != null) {

                ToastUtil.showToast(getHostActivity(), R.string.network_error);
            }
        }

    }

    /**
     * Binds one recommended-user row: avatar, badges, age, sex, nickname and signature, plus a
     * live-room entry that appears only when the user has a transaction id.
     */
    class RecommendUserAdapter extends BaseListAdapter<RecommendUserFocusInfo> {

        // Owning activity, used by the item click listeners
        final LiveSearchActivity activity = LiveSearchActivity.this;

        public RecommendUserAdapter(Context context, List<RecommendUserFocusInfo> list, int layoutId) {
            super(context, list, layoutId);

        }

        @Override
        public void bindView(ViewHolder holder, RecommendUserFocusInfo infos, int position) {

            LinearLayout toseeLayout = (LinearLayout) holder.findView(R.id.ll_tosee_info);

            ImageView iconImg = (ImageView) holder.findView(R.id.iv_attention_adapter_icon);

            ImageView sexImg = (ImageView) holder.findView(R.id.imageview_attention_sex);

            TextView ageTx = (TextView) holder.findView(R.id.textview_age_attention);

            TextView nicknameTx = (TextView) holder.findView(R.id.textview_nickname);

            ImageView charmImg = (ImageView) holder.findView(R.id.imageview_charm);

            ImageView richImg = (ImageView) holder.findView(R.id.imageview_rich);

            TextView levelTx = (TextView) holder.findView(R.id.imageview_level);

            ImageView vipImg = (ImageView) holder.findView(R.id.imageview_vip);

            TextView textView = (TextView) holder.findView(R.id.textview_signature);

            TextView contextTx = (TextView) holder.findView(R.id.tv_context);

            LinearLayout toliveLayout = (LinearLayout) holder.findView(R.id.ll_tolive);

            ImageLoaderUtils.displayImageWithOptions(infos.getHeadUrl(), iconImg, DisplayOptions.roundedOptions());
            // Each badge image is set only when its URL is non-null.
            if (infos.getWealthUrl() != null) {
                ImageLoaderUtils.displayImageWithOptions(infos.getWealthUrl(), richImg,
                                                         DisplayOptions.headRoundedCircleOptions());
            }
            if (infos.getCharmUrl() != null) {
                ImageLoaderUtils.displayImageWithOptions(infos.getCharmUrl(), charmImg,
                                                         DisplayOptions.headRoundedCircleOptions());
            }
            if (infos.getLevelUrl() != null) {
                // The level value is shown with an "LV" prefix and is also parsed as an int for
                // the background, so "12" gives "LV12" and level 12. The value must be numeric.
                levelTx.setText("LV" + infos.getLevelUrl());
                GuildUtils.setLevelBackground(Integer.parseInt(infos.getLevelUrl()), levelTx);
            }

            if (infos.getVipUrl() != null) {
                ImageLoaderUtils.displayImageWithOptions(infos.getVipUrl(), vipImg, DisplayOptions.walletIconOptions());
            }

            ageTx.setText(infos.getAge() + "");
            if (infos.getSex() != null) {

                // A sex of 1 shows the female icon, and any other non-null value shows the male
                // icon.
                if (infos.getSex() == 1) {
                    sexImg.setImageResource(R.drawable.female_icon);
                } else {
                    sexImg.setImageResource(R.drawable.male_icon);
                }
            }

            nicknameTx.setText(infos.getNickName());

            // Tapping the info area opens either the current user's own page or this user's
            // profile, through RecommendUserClickListener.
            toseeLayout.setOnClickListener(new RecommendUserClickListener(this, infos));
            if (infos.getBrief() != null) {
                textView.setText(infos.getBrief() + "");
            } else {

                textView.setText(LiveSearchActivity.this.getString(R.string.guy_lazy_no_say_anything));
            }

            contextTx.setText(infos.getNickName()
                    + LiveSearchActivity.this.getResources().getString(R.string.live_serach_list_live));

            // A non-null transaction id shows the live-room entry and wires it to open the room;
            // otherwise the entry is hidden.
            if (infos.getTransactionId() != null) {

                toliveLayout.setVisibility(View.VISIBLE);

                toliveLayout.setOnClickListener(new RecommendLiveClickListener(this, infos));
            } else {

                toliveLayout.setVisibility(View.GONE);
            }

        }

    }
}
