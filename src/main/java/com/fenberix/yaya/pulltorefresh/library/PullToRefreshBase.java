/*
 * Stacks a header bar, a frame holding the scrollable child and a footer bar, with negative
 * padding hiding both bars. Touches go through onInterceptTouchEvent and onTouchEvent; once
 * checkStartDrag sees a mostly vertical move past the touch slop while the child is at the
 * matching end, pullEvent scrolls the whole control after the finger and moves state from reset to
 * pull-to-refresh to release-to-refresh. On release setState enters refreshing, which parks the
 * bar in view and calls the listener, or resets. currentMode records which end the pull or refresh
 * belongs to and selects the bar, scroll sign and callback.
 */
package com.fenberix.yaya.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * <pre>
 * 下拉刷新/上拉加载控件的基类
 * 竖直排列: 头部提示栏 | 可刷新的视图 | 底部提示栏, 两个提示栏平时藏在控件外面。
 * 可刷新视图滚到顶(底)后继续拉，整个控件跟着手指滚动把提示栏拉出来；
 * 拉过提示栏高度再松手就进入刷新状态并通知监听器，onRefreshComplete()后收回。
 * </pre>
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 手指移动距离与控件滚动距离之比
     */
    static final float FRICTION = 2.0f;

    /**
     * Only STATE_REFRESHING and STATE_RESET go through setState; the two middle states are set
     * directly by pullEvent during a drag.
     */
    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;

    /**
     * 允许的拉动方向
     */
    public enum Mode {
        /** 不能拉动 */
        DISABLED,
        /** 只能下拉刷新 */
        PULL_FROM_START,
        /** 只能上拉加载 */
        PULL_FROM_END,
        /** 下拉刷新和上拉加载 */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * 刷新监听(不区分方向)
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnPullRefreshListener<V extends View> extends OnRefreshListener<V> {
    }

    /**
     * 刷新监听: 下拉刷新和上拉加载分开回调
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Package-visible for subclasses; refreshableView exists before the bars and frame are added,
     * so the ScrollView subclass's addView override already sees it set.
     */
    T refreshableView;
    FrameLayout refreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * Bar height in pixels, used both as each bar's height and as the scroll distance past which a
     * pull becomes release-to-refresh.
     */
    private final int loadingSize;
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    /** 正在进行的拉动/刷新的方向 */
    private Mode currentMode = Mode.PULL_FROM_START;
    private int state = STATE_RESET;
    /**
     * Cleared through setHasMoreData or updateLoadMore to block pulls from the end; pulls from the
     * start are unaffected.
     */
    private boolean hasMoreData = true;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean beingDragged;
    /**
     * initialY stays fixed at the down point for the whole gesture and pullEvent measures scroll
     * from it; lastY and lastX measure the slop before a drag starts.
     */
    private float initialY, lastY, lastX;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Minimum vertical move in pixels before a gesture may become a pull.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingSize = LoadingLayout.heightPx(context);

        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        // Called from this constructor, so a subclass's createRefreshableView runs before the
        // subclass's own field initialisers and may rely only on its arguments.
        refreshableView = createRefreshableView(context, attrs);
        // 布局属性也传给了内部视图; 显隐只由外层控件决定
        refreshableView.setVisibility(View.VISIBLE);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // Zero height with weight 1 lets the frame take all space left after the two fixed-height
        // bars.
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // 提示栏放到控件的可见区域之外
        setPadding(0, -loadingSize, 0, -loadingSize);
    }

    /**
     * 创建被包裹的可刷新视图
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新视图已滚到最顶端
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 可刷新视图已滚到最底端
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    /**
     * While refreshing, currentMode is left alone so the running refresh keeps its bar and
     * callback; otherwise the manual-refresh direction is recomputed at once.
     */
    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            if (!isRefreshing()) {
                currentMode = startMode();
            }
        }
    }

    /**
     * Each overload clears the other listener field, so only the listener set last receives
     * refreshes.
     */
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * 是否还有下一页: 没有时不再响应上拉加载
     */
    public final void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * 根据本次取到的一页数据判断是否还有下一页: 取满一页才可能还有
     */
    public final void updateLoadMore(List<?> page, int pageSize) {
        // A page of 20 with pageSize 20 keeps pull-up enabled; 7 of 20, or a null page, turns it
        // off.
        setHasMoreData(page != null && page.size() >= pageSize);
    }

    /**
     * 设置提示栏的文字颜色, 如"#FFD34E"
     */
    public final void setRefreshColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, before either
        // bar is changed.
        int value = Color.parseColor(color);
        headerLayout.setTextColor(value);
        footerLayout.setTextColor(value);
    }

    /**
     * 手动进入刷新状态并通知监听器(方向按当前模式, BOTH时为下拉)
     */
    public final void setRefreshing() {
        // A call during a refresh does nothing, so the listener is not called twice.
        if (!isRefreshing()) {
            setState(STATE_REFRESHING);
        }
    }

    /**
     * 刷新完成, 收回提示栏
     */
    public final void onRefreshComplete() {
        // Does nothing unless refreshing, so a call in the middle of a drag does not snap the
        // control back.
        if (isRefreshing()) {
            setState(STATE_RESET);
        }
    }

    private boolean canPullFromEnd() {
        // Pulling from the end needs both the mode and more data; after setHasMoreData(false) the
        // footer cannot be pulled even in BOTH.
        return mode.permitsPullFromEnd() && hasMoreData;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // DISABLED makes both touch handlers return false, so every touch stays with the child.
        if (mode == Mode.DISABLED) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a pull has started, every later event is taken from the child so it stops
        // scrolling.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = initialY = event.getY();
            lastX = event.getX();
            beingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A move that starts a pull sets beingDragged, so this returns true and the gesture is
            // taken from the child from here on.
            checkStartDrag(event);
        }
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子视图接手的按下(例如列表为空), 由这里跟踪
                lastY = initialY = event.getY();
                lastX = event.getX();
                beingDragged = false;
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastY = event.getY();
                    lastX = event.getX();
                    pullEvent();
                } else {
                    checkStartDrag(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Refreshing starts only if released past the threshold with a listener set;
                    // without a listener the bar resets. A release while a refresh runs scrolls
                    // back to the parked position instead of resetting.
                    if (state == STATE_RELEASE_TO_REFRESH
                            && (onRefreshListener != null || onRefreshListener2 != null)) {
                        setState(STATE_REFRESHING);
                    } else if (isRefreshing()) {
                        scrollToState();
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 竖直方向移动超过touchSlop, 且可刷新视图已经到头时开始拉动
     */
    private void checkStartDrag(MotionEvent event) {
        // No new pull can start while a refresh is running.
        if (isRefreshing()) {
            return;
        }
        float y = event.getY();
        // dy is measured from the down point until a pull starts. With touchSlop 16, a move 20
        // down and 5 across at the top starts a pull from the start; 20 down and 25 across does
        // not.
        float dy = y - lastY;
        float dx = event.getX() - lastX;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (mode.permitsPullFromStart() && dy >= 1f && isReadyForPullStart()) {
                // lastY is updated here but initialY is not, so the first pullEvent already
                // includes the slop distance.
                lastY = y;
                beingDragged = true;
                currentMode = Mode.PULL_FROM_START;
            } else if (canPullFromEnd() && dy <= -1f && isReadyForPullEnd()) {
                lastY = y;
                beingDragged = true;
                currentMode = Mode.PULL_FROM_END;
            }
        }
    }

    /**
     * 跟随手指滚动, 拉过提示栏高度时提示松手刷新
     */
    private void pullEvent() {
        // Scroll is the finger's travel from the down point divided by FRICTION and clamped to the
        // pulled side: 150px down from the start gives -75, moving back above the down point gives
        // 0, and pulls from the end give positive values.
        int newScroll;
        if (currentMode == Mode.PULL_FROM_END) {
            newScroll = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
        } else {
            newScroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
        }
        scrollTo(0, newScroll);
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        if (newScroll != 0) {
            // With loadingSize 120, scroll -100 shows pull-to-refresh and -130 switches to
            // release-to-refresh; dropping back to 120 or less switches back. A scroll of 0 leaves
            // the state unchanged.
            if (state != STATE_PULL_TO_REFRESH && loadingSize >= Math.abs(newScroll)) {
                state = STATE_PULL_TO_REFRESH;
                layout.pullToRefresh();
            } else if (state == STATE_PULL_TO_REFRESH && loadingSize < Math.abs(newScroll)) {
                state = STATE_RELEASE_TO_REFRESH;
                layout.releaseToRefresh();
            }
        }
    }

    private void setState(int newState) {
        // The bar is switched and scrolled into view before the listener runs, and state is
        // already REFRESHING, so a listener that calls onRefreshComplete at once still resets
        // cleanly.
        state = newState;
        if (newState == STATE_REFRESHING) {
            (currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout).refreshing();
            scrollToState();
            callRefreshListener();
        } else if (newState == STATE_RESET) {
            // Reset clears both bars and the scroll whichever end was pulled, and returns
            // currentMode to the manual-refresh direction.
            beingDragged = false;
            headerLayout.reset();
            footerLayout.reset();
            scrollTo(0, 0);
            currentMode = startMode();
        }
    }

    /**
     * 手动刷新的方向: 只能上拉时为上拉, 否则为下拉
     */
    private Mode startMode() {
        return mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
    }

    /**
     * 刷新中停在露出提示栏的位置
     */
    private void scrollToState() {
        // Because the padding is minus the bar height on both sides, scrollY -loadingSize reveals
        // the whole header and +loadingSize the whole footer.
        scrollTo(0, currentMode == Mode.PULL_FROM_END ? loadingSize : -loadingSize);
    }

    private void callRefreshListener() {
        // OnRefreshListener gets every refresh without a direction; OnRefreshListener2 is told the
        // direction from currentMode.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }
}
