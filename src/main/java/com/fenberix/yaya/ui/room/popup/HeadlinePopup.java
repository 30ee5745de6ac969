/*
 * Dropdown popup showing the room's headline standing: a rank, a hint about the neighbouring rank,
 * an amount and a live countdown. Construction inflates the layout, registers for the
 * headline-info response and sends the first query. Each response fills the views and restarts
 * CountdownRunnable, which re-queries when time runs out, so responses and countdowns alternate
 * while the popup stays registered. showBelow arms a five-second DismissRunnable, and dismiss
 * stops both tasks and unregisters, which ends the cycle.
 */
package com.fenberix.yaya.ui.room.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoResp;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 上头条详情弹出框
 *
 */
public class HeadlinePopup extends PopupWindow {

    private Context context;
    private View contentView;
    private View parentView;
    private TextView countText;//上头条金额
    private TextView rankText;//排名
    /**
     * Package-private so CountdownRunnable can write the remaining time.
     */
    TextView timeText;//剩余时间
    private TextView commentCountText;//距离前一名人数，前一名

    private ProgressBar loadingBar;
    /**
     * Read by CountdownRunnable for its re-query when the countdown ends.
     */
    Long roomId;
    Long anchorId;

    private Runnable countdownTask = new CountdownRunnable(this);
    private Runnable dismissTask = new DismissRunnable(this);

    /**
     * Bound to the looper of the thread that builds the popup; both runnables run there.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds left, set from the response's msTime and lowered by 1000 on each countdown
     * tick.
     */
    long remainingMillis;

    public HeadlinePopup(Context context, Long roomId, Long anchorId) {
        this.context = context;
        this.roomId = roomId;
        this.anchorId = anchorId;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.room_top_detail_pop, null);
        registerEventBus();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with the outside-touch setting, a tap
        // outside closes the popup.
        setBackgroundDrawable(new BitmapDrawable());//设置可显示背景
        setFocusable(true);//设置弹出框可获得焦点
        setOutsideTouchable(true);//设置弹出框外区域可点击

        bindViews();
        //发起查询上头条详细信息请求
        PhoneLiveLogic.queryRoomHeadlineInfoReq(roomId, anchorId);
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryRoomHeadlineInfoResp");
        }
    }

    @Override
    public void dismiss() {
        // Both tasks are removed before unregistering so no tick writes to the popup or sends a
        // query after it closes; removeCallbacksAndMessages(null) also clears anything else posted
        // on this handler.
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacks(dismissTask);
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.dismiss();
    }

    private void bindViews() {
        parentView = contentView.findViewById(R.id.view_parent);
        countText = (TextView) contentView.findViewById(R.id.tv_count);
        rankText = (TextView) contentView.findViewById(R.id.tv_rank);
        timeText = (TextView) contentView.findViewById(R.id.tv_time);
        commentCountText = (TextView) contentView.findViewById(R.id.tv_count_comment);
        loadingBar = (ProgressBar) contentView.findViewById(R.id.pb_loading);
    }

    public void showBelow(View anchorView) {

        registerEventBus();
        // Removing first restarts the five-second timer instead of stacking a second one when the
        // popup is shown again.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 5000L);//5s关闭
        this.showAsDropDown(anchorView);
    }

    public void onQueryRoomHeadlineInfoRespMainThread(QueryRoomHeadlineInfoResp resp) {
        Log.d("TEST", "resp:" + resp);
        if (GuildUtils.isSuccessCode(resp.getResult())) {
            parentView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            // An open value of 2 closes the popup right away; null or any other value shows the
            // details.
            if (resp.getOpen() != null && resp.getOpen().equals(2)) {//未开启，关闭该窗口
                dismiss();
            } else {
                // Rank 1 gets the second-rank hint and any other positive rank the first-place
                // hint; a null, zero or negative rank shows the not-in-top text with the
                // first-place hint.
                if (resp.getRank() != null && resp.getRank() > 0) {
                    rankText.setText(context.getString(R.string.rank_what, resp.getRank()));
                    if (resp.getRank() == 1) {
                        commentCountText.setText(R.string.below_second_rank);
                    } else {
                        commentCountText.setText(R.string.below_with_first_top);
                    }
                } else {
                    rankText.setText(context.getString(R.string.top_rank_no_ten));
                    commentCountText.setText(R.string.below_with_first_top);
                }
                if (resp.getMsTime() != null) {
                    remainingMillis = resp.getMsTime();
                    // Removing before posting keeps a single countdown chain; without it each
                    // response would add another chain and the display would fall two seconds per
                    // real second.
                    handler.removeCallbacks(countdownTask);
                    handler.post(countdownTask);
                }
                if (resp.getDiffCount() != null) {
                    countText.setText(context.getString(R.string.total_of_some, resp.getDiffCount()));
                } else {
                    // A missing amount is shown as 0.
                    countText.setText(context.getString(R.string.total_of_some, 0));
                }
            }
        } else {
            // On a failed result code the server message is shown and the popup closes, which also
            // stops any countdown.
            ToastUtil.showToast(context, resp.getMsg());
            this.dismiss();
        }
    }
}
