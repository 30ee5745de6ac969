/*
 * Shows one exercise's participants as a paged, two-column grid under a header image, and handles
 * voting on them. queryVoteDetail sends a page request tagged with a fresh UUID. EventBus delivers
 * the reply to onQueryVoteDetailRespMainThread, which drops replies with another UUID and then
 * fills the shared participants list. Vote replies go to onVoteRespMainThread: success updates the
 * chosen row's count, and other result codes open a gift dialog or a recharge dialog.
 * Package-private members such as queryVoteDetail, openExerciseDetail, pageIndex and selectedIndex
 * can be reached by the helper listener classes in this package, each of which is built with this
 * activity.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ParticipantGridAdapter;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.SendGiftDialog;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 活动 中间期.  <br/> 
 */
public class VotingMidDetailActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Id of the latest vote-detail request; a response carrying any other id is ignored, so only
     * the newest query updates the page.
     */
    private String requestUuid;
    private TextView emptyView;
    private MyTitlebarView titleBar;
    private PullToRefreshScrollView scrollView;
    private GridView gridView;
    private ParticipantGridAdapter adapter;
    private ImageView iconView;
    private EditText searchEdit;
    private Button searchButton;
    
    /**
     * Exercise passed in as the "info" extra; onCreate finishes the activity when it is missing,
     * so later code reads it without a null check.
     */
    ExerciseInfo exerciseInfo;
    /**
     * Stays null until a successful response with a vote detail arrives; the header tap and
     * openExerciseDetail read its URLs and texts.
     */
    private VoteDetail voteDetail;
    
    private final String TAG = "VotingMidDetailActivity";
    
    /**
     * Next page to request; it advances by one only after a non-empty page has been added, and a
     * response for page 0 replaces the list instead of appending to it.
     */
    int pageIndex = 0;
    private int pageSize = 6;
    /**
     * -1 paired with selectedIndex -1 marks no selection; selectedIndex is the grid row whose vote
     * count onVoteRespMainThread writes back.
     */
    Long selectedParticipantId = -1L;
    int selectedIndex = -1;//选择参与人员的position
    
    /**
     * Same list object the grid adapter was built with; it is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged is enough to redraw the grid.
     */
    private List<ParticipantInfo> participants = new ArrayList<ParticipantInfo>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voting_mid_activity);
        
        exerciseInfo = (ExerciseInfo)getIntent().getSerializableExtra("info");
        if(exerciseInfo == null) {
            finish();
            return;
        }
        
        // EventBus finds handlers by this name plus a thread-mode suffix, so the ...MainThread
        // methods below receive responses on the UI thread; registering before the first query
        // keeps its reply from being missed.
        EventBus.getDefault().register(this,"onQueryVoteDetailResp");
        EventBus.getDefault().register(this,"onVoteResp"); 
        initViews();
        queryVoteDetail();
    }
    
    final void queryVoteDetail() { 
        // A fresh id on every call makes the reply to any earlier, still-pending request fail the
        // id check in the response handler.
        requestUuid = UuidUtil.generateUuid();
        ExerciseLogic.queryVoteDetailReq(preferences.getFenberixId(), exerciseInfo.getExerciseId(), 
                pageIndex, pageSize, requestUuid);
    }
   
    
    /**
     * Removes from the incoming page every entry whose fenberix id already appears in the list, so
     * overlapping pages do not show a participant twice. Mutates and returns the argument; null or
     * empty input is returned unchanged.
     */
    private List<ParticipantInfo> excludeExisting(List<ParticipantInfo> participanInfos) {
        if(participanInfos == null || participanInfos.size() <= 0 || participants == null
                || participants.size() <= 0) {
            return participanInfos;
        }
        // Example: the list holds ids [A, B] and the page holds [B, C, B]; the pass for B removes
        // page index 0 and then index 1, leaving [C]. The j-- keeps j on the element that slid
        // into the removed slot.
        for(int i=0;i<participants.size();i++) {
            for(int j =0;j <participanInfos.size();j++) {
                if(participants.get(i).getFenberixId().equals(participanInfos.get(j).getFenberixId())) {
                    participanInfos.remove(j);
                    j--;
                }
            } 
        }
        return participanInfos;
    }
    
    public void onQueryVoteDetailRespMainThread(QueryVoteDetailResp resp) {
        // This check runs before the dialog is dismissed, so a stale reply leaves the current
        // request's progress dialog showing.
        if(!resp.getUuid().equals(requestUuid)) {
            return;
        } 
        progressDialog.dismiss();
        scrollView.onRefreshComplete();
        Log.d(TAG,"QueryVoteDetailResp:" + resp);
        if (GuildUtils.checkResult(resp, true, this)) {
            return;
        }
        if(!GuildUtils.isSuccessCode(resp.getResult())) {
            emptyView.setText(R.string.loading_error);
            showToast(""+resp.getMsg());
            return;
        }
        
        voteDetail = resp.getVoteDetail();
        if(voteDetail == null) {
            return;
        }
        //初始化titlebar
        titleBar.setRightText(getString(R.string.yaya_activity_announce));
        // The right button is installed only after a vote detail has arrived, so code reached
        // through it can rely on voteDetail being set.
        titleBar.setRightClickListener(new VotingMidDetailRightClickListener(this));
        
        // Status "1" shows the second icon URL, and any other status shows the third.
        if(voteDetail.getStatus().equals("1")) {
            ImageLoaderUtils.displayImageWithOptions(voteDetail.getVoteIconUrl2(), 
                    iconView, DisplayOptions.roomIconOptions());
        }else {
            ImageLoaderUtils.displayImageWithOptions(voteDetail.getVoteIconUrl3(), 
                    iconView, DisplayOptions.roomIconOptions());
        }
        
        // On page 0 an empty page means nobody is listed. On a later page it means the previous
        // page was the last one, so a toast reports the end and pageIndex does not advance.
        if(voteDetail.getParticipantInfos() == null 
                || voteDetail.getParticipantInfos().size() <= 0) {
            emptyView.setText(R.string.no_participant);
            if(pageIndex != 0) {
                showToast(getString(R.string.data_over));
            }
            return;
        }
        if(pageIndex == 0) {
            participants.clear();
        }   
        // Later pages are appended only after entries already on screen are filtered out.
        participants.addAll(excludeExisting(voteDetail.getParticipantInfos()));
        adapter.notifyDataSetChanged();
        pageIndex ++;
    }
    
    public void onVoteRespMainThread(VoteResp resp) {
        Log.d(TAG,"VoteResp:" + resp);
        progressDialog.dismiss();
        if (GuildUtils.checkResult(resp, true, this)) {
            return;
        }
        if(GuildUtils.isSuccessCode(resp.getResult())) {//投票成功
            showToast(TextUtil.getString2(R.string.vote_success));
            //更新投票数
            if(selectedIndex != -1 && resp.getVoteQuantity() != null) {
                ParticipantInfo partInfo = participants.get(selectedIndex);
                partInfo.setVoteQuantity(resp.getVoteQuantity());
                participants.set(selectedIndex, partInfo);
                adapter.notifyDataSetChanged();
            }
        }else if(resp.getResult().equals(VoteResp.RESULT_GIFT)) { //投票要送礼物
            Log.d(TAG,"要送礼物");
            // The gift dialog needs an icon URL; a blank URL is reported as bad server data, and
            // the dialog is not shown.
            if(!TextUtil.isNotBlank(resp.getPresentIconUrl())) {
                showToast(getString(R.string.server_data_error));//礼物信息取得失败
            }else {
                SendGiftDialog giftDialog = new SendGiftDialog(getContext(),resp); 
                giftDialog.setListener(new VotingMidDetailVoteListener(this,giftDialog));
                giftDialog.show();
            }
        }else if(resp.getResult().equals(5L)) { //余额不足
            new DoubleButtonDialog(getContext(),TextUtil.getString2(R.string.please_recharge_to_continue),TextUtil.getString2(R.string.cancel)
                 ,TextUtil.getString2(R.string.confirm),new VotingMidDetailRechargeClickListener(this)).show();
        }else {
            showToast(""+resp.getMsg());
        }
    }
   
    private void initViews() {
         
        initTitleBar();
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView); 
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        searchEdit = (EditText) findViewById(R.id.et_sreach);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchEdit.setHint(getString(R.string.search_user_edit_hint));
        searchButton.setOnClickListener(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Header height is half the screen width, for example 540 px on a 1080 px wide screen,
        // which gives a 2:1 banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,width/2);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        iconView.setLayoutParams(params);
        iconView.setOnClickListener(this);
        
        emptyView = (TextView) findViewById(R.id.emptyView);
        emptyView.setText(R.string.loading); 
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setCacheColorHint(0);
        gridView.setSelector(getResources().getDrawable(
                R.drawable.list_selector_bg2));
        gridView.setNumColumns(2); 
        gridView.setEmptyView(emptyView);
        // The adapter holds the participants list itself and receives the exercise status.
        adapter = new ParticipantGridAdapter(this,2,participants,exerciseInfo.getStatus());
        gridView.setAdapter(adapter);
        adapter.setItemListener(new VotingMidDetailPersonSelectListener(this));
        
        scrollView.setOnRefreshListener(new VotingMidDetailRefreshListener(this));
        focusView(iconView);
    }
    
  
    
    private void initTitleBar() {
        titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitleText(exerciseInfo!= null ? exerciseInfo.getExerciseName() : "");
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setLeftClickListener(new VotingMidDetailLeftClickListener(this));
    }
    
    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_icon: //头部view
            // Status "2" with a result URL opens that page in the web view, titled with the
            // exercise name. Otherwise, including before any vote detail has loaded, the header
            // opens VotingBeforeDetailActivity for the same exercise.
            if(exerciseInfo.getStatus().equals("2") && voteDetail != null && voteDetail.getResultUrl() != null) {
                Intent intent = new Intent(getContext(), YayaWebView.class);  
                Bundle bundle = new Bundle();  
                bundle.putString("URL", voteDetail.getResultUrl());
                bundle.putString("title", ""+exerciseInfo.getExerciseName());
                intent.putExtras(bundle);
                startActivity(intent);
               
            }else{
                Intent intent = new Intent(getContext(), VotingBeforeDetailActivity.class);  
                intent.putExtra("info", exerciseInfo);
                this.startActivity(intent);  
            } 
            break;
        case R.id.btn_search:    //搜索
            String key = searchEdit.getText().toString(); 
            // Only a non-empty keyword starts a search; the search screen receives the keyword and
            // the exercise and runs its own query.
            if(CharSequenceUtil.isNotEmpty(key)) {
                InputUtil.hideSoftInput(searchEdit);
                Intent intent = new Intent(getContext(), VotingSearchPersonActivity.class);  
                intent.putExtra("KEYWORD", key);
                intent.putExtra("info", exerciseInfo);
                startActivity(intent);
            }else {
                showToast(TextUtil.getString2(R.string.content_is_null));
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Forwards the notice, reward, rule and topic texts of the loaded vote detail, so voteDetail
     * must already be non-null or this throws a NullPointerException.
     */
    final void openExerciseDetail() {
        Intent intent = new Intent(getContext(), ExerciseDetailPage.class);  
        intent.putExtra("info", exerciseInfo);
        intent.putExtra("comment", voteDetail.getExerciseNotice()); 
        intent.putExtra("jiangli", voteDetail.getExerciseReward()); 
        intent.putExtra("rule", voteDetail.getExerciseRule());
        intent.putExtra("project", voteDetail.getExerciseTopic());
        this.startActivity(intent);
    }
    @Override
    protected void onResume() { 
        super.onResume();
        // On the first resume onCreate has already registered, so this branch only re-registers
        // after onPause has unregistered. Responses that arrive while the screen is paused are not
        // delivered here.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this,"onQueryVoteDetailResp");
            EventBus.getDefault().register(this,"onVoteResp");
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            // Stops playback in the grid whenever the screen leaves the foreground.
            adapter.stopPlayback();
        }
        
    }
}
