/*
 * Builds the hint bar that a pull-to-refresh control reveals at its top or bottom: a small spinner
 * beside a label. The owning control calls reset, pullToRefresh, releaseToRefresh and refreshing
 * as a pull moves through its states. Only refreshing shows the spinner and only reset hides it;
 * the other two just swap the label between the pull and release texts picked for this bar's end.
 */
package com.fenberix.yaya.pulltorefresh.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * 下拉刷新/上拉加载的提示栏：一个转圈进度条和一行提示文字
 */
class LoadingLayout extends LinearLayout {

    /**
     * 提示栏高度(dp)，也是松手刷新需要拉过的距离
     */
    static final int HEIGHT_DP = 60;

    private final ProgressBar progressBar;
    private final TextView labelView;
    private final int pullLabel;
    private final int releaseLabel;

    /**
     * fromStart true picks the header texts and false the bottom texts; the constructor ends in
     * reset, so a new bar starts with the spinner hidden and the pull label.
     */
    LoadingLayout(Context context, boolean fromStart) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        pullLabel = fromStart ? R.string.ptr_pull_label : R.string.ptr_from_bottom_pull_label;
        releaseLabel = fromStart ? R.string.ptr_release_label : R.string.ptr_from_bottom_release_label;

        int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        LayoutParams progressParams = new LayoutParams(progressSize, progressSize);
        // The spinner is 20dp square with half that, 10dp, as the gap before the label.
        progressParams.rightMargin = progressSize / 2;
        addView(progressBar, progressParams);

        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        reset();
    }

    /**
     * Converts HEIGHT_DP to pixels for the current display; for example 60dp at density 2.0 gives
     * 120px, used both as bar height and as the release threshold.
     */
    static int heightPx(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP,
                context.getResources().getDisplayMetrics());
    }

    void reset() {
        progressBar.setVisibility(View.GONE);
        labelView.setText(pullLabel);
    }

    void pullToRefresh() {
        labelView.setText(pullLabel);
    }

    void releaseToRefresh() {
        labelView.setText(releaseLabel);
    }

    void refreshing() {
        progressBar.setVisibility(View.VISIBLE);
        labelView.setText(R.string.pull_to_refresh_refreshing_label);
    }

    void setTextColor(int color) {
        labelView.setTextColor(color);
    }
}
