/*
 * Pull-to-refresh list built from a PtrFrameLayout around a scroll view that holds a header
 * container, the RecyclerView with its empty view, and a footer container. A pull-down goes
 * PtrFrameLayout to PtrRefreshListener to onPullDownToRefresh. A pull-up is detected in
 * onScrollChanged when downward scrolling brings the content end within footerHeight of the
 * viewport bottom; it then sets loadingMore and calls onPullUpToRefresh. Callers end a load with
 * refreshComplete, or with onNoMoreData to stop further pull-ups. The helper listener classes
 * reach the package-private fields directly, and setMode applies whatever header and footer are
 * set at the time it is called.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.view.widget.CustomEmptyRecyclerView;
import com.fenberix.yaya.view.widget.CustomPullRefreshScrollView;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class PullRefreshRecyclerView extends FrameLayout
        implements CustomEmptyRecyclerView.ScrollStateListener,
        CustomPullRefreshScrollView.ScrollChangeListener{

    @SuppressWarnings("unused")
    private static final String TAG = PullRefreshRecyclerView.class
            .getSimpleName();

    // 下拉刷新控件部件
    public PtrFrameLayout ptrLayout;
    private CustomPullRefreshScrollView scrollView;
    private FrameLayout headerContainer;
    FrameLayout footerContainer;
    CustomEmptyRecyclerView recyclerView;
    private YayaEmptyView emptyView;
    LoadMoreView footerView;
    private View headerView, footerContent;
    private PtrUIHandler headerHandler;
    private GestureDetector gestureDetector;
    private Context context;

    /**
     * Written by FooterHeightListener after each layout; it is 0 until the first layout, so
     * pull-up then triggers only once the content end is fully in view.
     */
    int footerHeight;
    RefreshListener refreshListener;

    ScrollPositionListener scrollPositionListener;

    /**
     * Set by both pull-up paths and cleared by refreshComplete or onNoMoreData; while true, no
     * further pull-up is triggered.
     */
    boolean loadingMore = false;
    /**
     * Set by onNoMoreData; it blocks pull-up and keeps refreshComplete from replacing the no-more
     * look, until setNoMore(false).
     */
    private boolean noMore = false;
    /**
     * True only in PULL_FROM_END and BOTH.
     */
    private boolean pullUpEnabled = false;
    private RefreshMode mode = RefreshMode.DISABLED;

    public enum RefreshMode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;
    }

    public PullRefreshRecyclerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }
    /**
     * Hides the footer while the list is idle and shows it during scrolling, but only once a
     * footer has been attached.
     */
    @Override
    public void onScrollStateChanged(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (footerContent != null) {
                footerView.setHidden(true);
            }
        } else {
            if (footerContent != null) {
                footerView.setHidden(false);
            }
        }
    }

    private void initViews(){
        inflate(getContext(), R.layout.custom_pull_refresh_recycler_layout, this);
        // 下拉刷新控件
        ptrLayout = (PtrFrameLayout) findViewById(R.id.pull_refresh_recycler_ptr_layout);
        scrollView = (CustomPullRefreshScrollView) findViewById(R.id.pull_refresh_recycler_scroll_view);
        // 绑定滑动变化回调
        scrollView.setScrollChangeListener(this);
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        headerContainer = (FrameLayout) findViewById(R.id.pull_refresh_recycler_header_layout);
        footerContainer = (FrameLayout) findViewById(R.id.pull_refresh_recycler_footer_layout);
        recyclerView = (CustomEmptyRecyclerView) findViewById(R.id.pull_refresh_recycler_view);
        // Also registered as the scroll view's ScrollChangeListener above, so both scroll signals
        // arrive in this class.
        recyclerView.setScrollStateListener((CustomEmptyRecyclerView.ScrollStateListener) this);
        emptyView = (YayaEmptyView) findViewById(R.id.pull_refresh_empty_view);
        recyclerView.setEmptyView(emptyView);
        // 默认关闭列表嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        // 刷新文本加载提示部件FooterLayout
        footerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new FooterHeightListener(this));

        // 手势探测器，横向滑动时禁用下拉刷新
        gestureDetector = new GestureDetector(getContext(), new ScrollGestureListener(this));
        // Reports list positions when a touch on the scroll view ends.
        scrollView.setOnTouchListener(new TouchEndListener(this));
    }

    /**
     * UI显示模式
     */
    public void setMode(RefreshMode mode) {
        // Call setHeader before this; otherwise a default header is created and kept as the header
        // from then on.
        this.mode = mode;
        applyMode();
    }

    /**
     * 设置下拉头部部件
     */
    public void setHeader(PtrUIHandler handler, View view) {
        this.headerHandler = handler;
        this.headerView = view;
    }
    /**
     * 应用显示模式
     */
    private void applyMode() {
        // The footer is never removed: DISABLED and PULL_FROM_START only turn off its retry and
        // the pull-up flag.
        if (mode == RefreshMode.DISABLED) {
            detachHeader();
            updateFooterClickable(false);
        } else if (mode == RefreshMode.PULL_FROM_START) {
            attachHeader();
            updateFooterClickable(false);
        } else if (mode == RefreshMode.PULL_FROM_END) {
            detachHeader();
            // 挂载底部部件
            attachFooter();
            updateFooterClickable(true);
        } else if (mode == RefreshMode.BOTH) {
            attachHeader();
            // 挂载底部部件
            attachFooter();
            updateFooterClickable(true);
        }
    }
    /**
     * 移除下拉头部回调
     */
    private void detachHeader() {
        // A no-op until a header handler exists, so it is safe to call before the first attach.
        if (this.headerHandler != null && this.ptrLayout != null) {
            this.ptrLayout.removePtrUIHandler(headerHandler);
        }
    }
    /**
     * 挂载下拉头部部件
     * 如果为空,则设置为默认的
     */
    private void attachHeader() {

        // 首先清除原始下拉
        detachHeader();

        // The default header is stored in both fields, so later attaches reuse it rather than
        // creating another.
        if (this.headerHandler == null || this.headerView == null) {

            // 使用默认的下拉样式
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
            ptrLayout.addPtrUIHandler((PtrUIHandler) header);
            ptrLayout.setHeaderView((View) header);
            this.headerView = header;
            this.headerHandler = header;

        } else {

            // 使用自定义的头部部件
            if (ptrLayout.getHeaderView() != this.headerView) {
                ptrLayout.setHeaderView(this.headerView);
            }
            ptrLayout.addPtrUIHandler(this.headerHandler);
        }

        // 绑定下拉回调
        ptrLayout.setPtrHandler(new PtrRefreshListener(this));
    }

    /**
     * 挂载底部部件
     * 默认
     */
    private void attachFooter() {
        // The default footer is created once and then reused; the container is cleared and filled
        // again on each attach.
        if (this.footerView != null && this.footerContent != null) {
            setFooterContent(this.footerContent);
            setFooterView(this.footerView);
        } else {
            LoadMoreFooterView footer = new LoadMoreFooterView(context);
            setFooterContent(footer);
            setFooterView(footer);
            this.footerView = footer;
            this.footerContent = footer;
        }
    }

    public CustomEmptyRecyclerView getRecyclerView(){
        return recyclerView;
    }

    public View getHeaderContainer(){
        return headerContainer;
    }

    /**
     * Replaces the header inside the scrolled content, which is separate from the pull-down
     * header.
     */
    public void setHeaderView(@NonNull View view) {
        headerContainer.removeAllViews();
        headerContainer.addView(view);
    }

    private void setFooterView(LoadMoreView footerView) {
        this.footerView = footerView;
    }

    private void setFooterContent(@NonNull View view) {
        footerContainer.removeAllViews();
        footerContainer.addView(view);
    }

    /**
     * In DISABLED or PULL_FROM_START before any footer exists, only the flag is set; the footer
     * shows the retry setting on its next applyState.
     */
    private void updateFooterClickable(boolean clickable) {
        this.pullUpEnabled = clickable;
        if (footerView != null) {
            footerView.setRetryListener(clickable, new LoadMoreClickListener(this));
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setScrollPositionListener(ScrollPositionListener listener){
        scrollPositionListener = listener;
    }

    /**
     * Call after either a pull-down or a pull-up load finishes; it resets the footer unless
     * no-more is set, and closes the pull header only if it is refreshing.
     */
    public void refreshComplete(){
        loadingMore = false;
        if (!noMore && footerView != null) {
            footerView.applyState();
        }
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * Marks the end of data: clears loadingMore so the listener is not left waiting, and switches
     * the footer to its no-more look.
     */
    public void onNoMoreData() {
        loadingMore = false;
        noMore = true;
        if (footerView != null) {
            footerView.showNoMore();
        }
    }

    /**
     * Only changes the flag; the footer's look is not updated.
     */
    public void setNoMore(boolean noMore){
        this.noMore = noMore;
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        recyclerView.setAdapter(adapter);
    }

    public void setEmptyText(int stringId){
        emptyView.setEmptyText(stringId);
    }

    @Override
    public void setScrollBarStyle(int scrollBarStyle){
        scrollView.setScrollBarStyle(scrollBarStyle);
    }

    public void setVerticalScrollEnabled(boolean enabled){
        scrollView.setVerticalScrollBarEnabled(enabled);
    }

    // ------------------------------------------监听接口----------------------------------------------

    @Override
    public void onScrollChanged(CustomPullRefreshScrollView scrollView, int x, int y, int oldX, int oldY){
        // A pull-up also requires scroll content to exist, since the check below reads its last
        // child.
        if(!pullUpEnabled || loadingMore || noMore || scrollView.getChildCount() <= 0){
            return;
        }
        // 滑动到底部,判断是否进行上拉加载
        View viewChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // For example, a bottom of 2000, a height of 800 and a scrollY of 1150 leave 50 px below
        // the viewport; with footerHeight 60 and downward scrolling (oldY < y), a load starts.
        // Scrolling up never triggers one.
        if((viewChild.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) <= footerHeight) &&
                oldY < y){
            if(footerView != null){
                footerView.showLoading();
            }
            loadingMore = true;
            if(refreshListener != null){
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Turns the pull layout back on at the end of each gesture, so the block from a sideways
        // swipe lasts only until the finger lifts.
        if(MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()){
            ptrLayout.setEnabled(true);
        }

        // The gesture detector sees every event first; if it reports the event handled, the event
        // is not passed down to the children.
        if (gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    public void setRefreshListener(RefreshListener listener){
        this.refreshListener = listener;
    }

    /**
     * onPullDownToRefresh gets the pull layout and onPullUpToRefresh gets this view; both loads
     * end with refreshComplete.
     */
    public interface RefreshListener{
        void onPullDownToRefresh(PtrFrameLayout refreshView);
        void onPullUpToRefresh(PullRefreshRecyclerView refreshView);
    }
    /**
     * data comes from the list's getPositions() when a touch on the scroll view ends.
     */
    public interface ScrollPositionListener{
        void onPositions(PullRefreshRecyclerView pullRefreshRecyclerView, int[] data);
    }
}
