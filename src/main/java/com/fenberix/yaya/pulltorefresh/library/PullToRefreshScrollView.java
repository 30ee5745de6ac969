/*
 * Wraps a ScrollView and routes children declared inside the control in XML into that ScrollView
 * instead of the outer layout. It is at its start when scrolled to 0 and at its end when scrolled
 * to the bottom of its first child.
 */
package com.fenberix.yaya.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 下拉刷新的ScrollView, 布局里写在它下面的子视图放进ScrollView
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // The ScrollView was built from the control's attributes, so this clears any id it took
        // from them.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    /**
     * 布局文件中的子视图加到ScrollView里
     */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // The constructor's own children (header, frame, footer) go to the outer layout; once the
        // footer is in place and there are three children, any other child is put into the
        // ScrollView with its params and the index is ignored.
        if (refreshableView != null && refreshableViewWrapper != null && child != refreshableViewWrapper
                && getChildCount() >= 3) {
            refreshableView.addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = refreshableView.getChildAt(0);
        if (child == null) {
            return true;
        }
        // Content 1500px tall in an 800px view is at the end from scrollY 700; content shorter
        // than the view, or no child at all, counts as at the end.
        return refreshableView.getScrollY() >= Math.max(0, child.getHeight() - refreshableView.getHeight());
    }
}
