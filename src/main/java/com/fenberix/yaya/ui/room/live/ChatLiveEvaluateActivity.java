/*
 * Screen shown after a live session. It displays the host's and the viewer's avatars, the watch
 * time and the cost, and lets the viewer follow the host and submit a star rating. onCreate reads
 * the host id, follow state, transaction id and avatar URL from the intent, registers three
 * EventBus handlers and sends the cost query. Responses arrive in the MainThread methods, which
 * update the views, and onDestroy unregisters them. Submitting sends the rating, and the screen
 * closes once the server confirms it.
 */
package com.fenberix.yaya.ui.room.live;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.room.PlayScoreResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryPlayCostResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播评价界面
 */
public class ChatLiveEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ChatLiveEvaluateActivity.class.getSimpleName();

    private ImageView headIcon;        //主播头像
    private ImageView headView;        //用户头像
    private ImageView attentionButton; //关注按钮
    private TextView timeText;         //观看时间
    private TextView feeText;          //花费
    private RatingBar ratingBar;       //评分
    private Button submitButton;       //提交按钮

    private Long userId;               //主播id
    private String focus;              //关注状态
    private String transactionId;      //交易流水号
    private String headUrl;            //主播头像位置



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_live_evaluate);
        // Each name is a method prefix that EventBus matches to the handlers below. The MainThread
        // suffix makes delivery happen on the UI thread, so those handlers can touch views
        // directly.
        EventBus.getDefault().register(this, "onPlayScoreResp");
        EventBus.getDefault().register(this, "onQueryPlayCostResp");
        EventBus.getDefault().register(this, "onBatchFocusUserResp");

        // A missing USER_ID becomes -1. FOCUS is expected to be present, because loadData and
        // onClick call equals on it.
        userId = getIntent().getLongExtra("USER_ID", -1);
        focus = getIntent().getStringExtra("FOCUS");
        transactionId = getIntent().getStringExtra("TRANSACTIONID");
        headUrl = getIntent().getStringExtra("HEADURL");
        
        initViews();
        loadData();

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    private void initViews() {
        setupTitleBar();
        headIcon = (ImageView) findViewById(R.id.iv_head_icon);
        headView = (ImageView) findViewById(R.id.iv_head);
        attentionButton = (ImageView) findViewById(R.id.iv_attention);
        attentionButton.setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.tv_time);
        feeText = (TextView) findViewById(R.id.tv_fee);
        ratingBar = (RatingBar) findViewById(R.id.rb_evaluate);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * 进入界面后,进行数据查询
     */
    private void loadData() {
        // Without a transaction id no cost query is sent, so the time and fee stay empty.
        if (TextUtil.isNotBlank(transactionId)){
            YayaLogic.queryPlayCostReq(userManager.getUserId(),transactionId);
        }
        //加载主播头像
        ImageLoaderUtils.displayImage(headUrl,headIcon, DisplayOptions.girlVoiceOptions());
        //加载自己头像
        ImageLoaderUtils.displayImage(userManager.getUserInfo().getIconUrl(),headView, DisplayOptions.girlVoiceOptions());
        // "0" shows the follow button and "1" hides it. Any other value leaves the layout default.
        if (focus.equals("0")){
            attentionButton.setVisibility(View.VISIBLE);
            attentionButton.setImageResource(R.drawable.evaluate_attention_y);
        }else if(focus.equals("1")){
            attentionButton.setVisibility(View.GONE);
        }
    }

    /***
     * 设置标题栏
     */
    private void setupTitleBar() {
        MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebar.setRightText(R.string.chat_evaluate_finish);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Doubling turns the star rating into a whole score, so 3.5 stars sends 7. The int
                // cast drops any remaining fraction.
                int score = (int) (ratingBar.getRating()*2);
                YayaLogic.palyScoreReq(userManager.getUserId(), userId, score,transactionId);
                loadingDialog.show();
                break;
            case R.id.iv_attention:
                // The follow request takes a list of user ids, here only the host. It is sent only
                // while focus is "0", and the new state comes back in
                // onBatchFocusUserRespMainThread.
                List<Long> temp = new ArrayList<Long>();
                temp.add(userId);
                if (focus.equals("0")){
                    YayaLogic.batchFocusUserReq(userManager.getUserId(), "1", temp, 3,transactionId, UuidUtil.generateUuid());
                }
                break;
            default:
                break;
        }
    }

    //主播费用解析返回
    public void onQueryPlayCostRespMainThread(QueryPlayCostResp data) {
        // Both the result code and the result must equal CODE_SUCCESS. Otherwise time and fee are
        // left untouched.
        if (data.getResultCode().equals(AppConstants.CODE_SUCCESS) && data.getResult().equals(AppConstants.CODE_SUCCESS)) {
            // Type "1" shows the score divided by 100, so 250 becomes 2.5. Other non-null types
            // except "31" leave the fee blank. "31" and a null type show the raw score as points.
            if (data.getCurrencyType() != null && !data.getCurrencyType().equals("31")) {
                if (data.getCurrencyType() == null || data.getCurrencyType().equals("1")) {
                    feeText.setText(String.valueOf(data.getScore() / 100.0) + "豆芽");
                }
            } else {      //31:积分
                feeText.setText(data.getScore() + "积分");
            }
            timeText.setText("" + TimeUtil2.formatClock(data.getAllTime()));
        }
    }

    //主播评分返回
    public void onPlayScoreRespMainThread(PlayScoreResp data) {
        // The loading dialog is dismissed for every response, whether or not it succeeded.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Logger.d(TAG, data.toString());
        // A failed result code shows the server message. A successful code with a non-success
        // result shows nothing and keeps the screen open.
        if (!data.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, data.getResultMsg());
        } else if (data.getResult().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, "感谢您的评价，主播会再接再厉哦！");
            finish();
        }
    }

    //用户关注返回
    public void onBatchFocusUserRespMainThread(BatchFocusUserResp batchFocusUserResp) {
        Logger.i(TAG, "BatchFocusUserResp: " + batchFocusUserResp);
        if (!batchFocusUserResp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, batchFocusUserResp.getResultMsg());
        } else if (batchFocusUserResp != null && batchFocusUserResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            //接收关注参数
            focus = batchFocusUserResp.getFocus();
            // The server's focus value replaces the local one, so a later tap checks the new
            // state. "0" and "1" select the two button images.
            if (focus.equals("0")){
                attentionButton.setImageResource(R.drawable.evaluate_attention_y);
            }else if (focus.equals("1")){
                attentionButton.setImageResource(R.drawable.evaluate_attention_n);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering removes all three handlers, so responses that arrive after the screen is
        // gone are not delivered to it.
        EventBus.getDefault().unregister(this);
    }


}
