/*
 * Footer row with three looks: loading (spinner, icon, text), no more data (only the no-data
 * icon), and idle, which applyState sets up. Idle hides every loading part and shows the sub text
 * as a retry button only when retry is enabled. The hidden flag from setHidden stops applyState
 * from making the view visible again. showLoading and showNoMore do not check it.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class LoadMoreFooterView extends RelativeLayout implements LoadMoreView{

    private TextView loadingText, subText;
    private ProgressBar progressBar;
    private ImageView iconView, nonDataIcon;

    private Context context;

    public LoadMoreFooterView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }
    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The layout is inflated into this view itself, so the lookups below search only the
        // footer's own children.
        inflate(getContext(), R.layout.pull_refresh_footer_layout, this);
        loadingText = (TextView) findViewById(R.id.pull_to_refresh_text);

        progressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        subText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
        iconView = (ImageView) findViewById(R.id.pull_to_refresh_image);

        // The label is set once here; the state methods below only switch which parts are visible.
        loadingText.setText(getResources().getString(R.string.pull_to_refresh_refreshing_label));
        nonDataIcon = (ImageView) findViewById(R.id.pull_to_refresh_non_data_iv);


        // Starts INVISIBLE, not GONE, so it still takes up layout space and the container's
        // measured height reflects the footer before it is first shown.
        setVisibility(View.INVISIBLE);
    }

    /**
     * Set by setRetryListener; it changes nothing until the next applyState.
     */
    private boolean retryEnabled = false;

    private void refreshVisibility(){
        if(loadingText.getVisibility() == View.VISIBLE) {
            loadingText.setVisibility(View.GONE);
        }
        if(progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if(iconView.getVisibility() == View.VISIBLE) {
            iconView.setVisibility(View.GONE);
        }
        if(nonDataIcon.getVisibility() == View.VISIBLE) {
            nonDataIcon.setVisibility(View.GONE);
        }
        // A new FooterClickListener is attached each time, and it reads clickListener only at
        // click time.
        if(!retryEnabled) {
            subText.setVisibility(View.GONE);
            subText.setOnClickListener(null);
        }else{
            subText.setVisibility(View.VISIBLE);
            subText.setOnClickListener(new FooterClickListener(this));
        }

        // A hidden footer stays invisible here; showLoading still makes it visible.
        if(!hidden) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        setVisibility(View.VISIBLE);
        subText.setVisibility(View.GONE);
        nonDataIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
    }

    /**
     * Package-private so FooterClickListener can read the current listener when a click happens.
     */
    View.OnClickListener clickListener;

    @Override
    public void setRetryListener(boolean pullUpEnabled, View.OnClickListener listener) {
        this.retryEnabled = pullUpEnabled;
        this.clickListener = listener;
    }

    @Override
    public void applyState() {
        refreshVisibility();
    }

    @Override
    public void showNoMore() {
        progressBar.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        subText.setVisibility(View.GONE);
        nonDataIcon.setVisibility(View.VISIBLE);
    }

    /**
     * When true, applyState leaves the view invisible.
     */
    private boolean hidden = false;

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if(hidden){
            setVisibility(View.INVISIBLE);
        }else{
            setVisibility(View.VISIBLE);
        }
    }
}
