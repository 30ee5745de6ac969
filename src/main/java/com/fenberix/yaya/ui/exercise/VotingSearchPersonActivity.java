/*
 * Runs a keyword search for participants of one exercise and shows the matches in a
 * pull-to-refresh, two-column grid. searchParticipants sends a paged query for the current keyword
 * and page. EventBus delivers the reply to onQueryParticipantRespMainThread, which replaces or
 * extends the shared participants list. A new search from the box resets paging. Vote replies are
 * handled as on the vote-detail screen: success updates the chosen row, and other result codes
 * open a gift dialog or a recharge dialog. The helper listener classes in this package are built
 * with this activity and can reach its package-private members.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshGridView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ParticipantGridAdapter;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.SendGiftDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 搜索人员.  <br/>
 */
public class VotingSearchPersonActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Set from the "KEYWORD" extra and replaced by each new search typed into the box.
     */
    private String keyword;
    private MyTitlebarView titleBar;
    private EditText searchEdit;
    private PullToRefreshGridView resultGrid;
    private TextView emptyView;
    ExerciseInfo exerciseInfo;

    private Button searchButton;
    private ParticipantGridAdapter adapter;

    private String TAG = VotingSearchPersonActivity.class.getSimpleName();

    /**
     * Reset to 0 by a new search and advanced by one only after a non-empty page has been added.
     */
    int pageIndex = 0;
    private int pageSize = 8;
    /**
     * Same list object the adapter was built with; it is mutated in place, so notifyDataSetChanged
     * redraws the grid.
     */
    private List<ParticipantInfo> participants = new ArrayList<ParticipantInfo>();
    Long selectedParticipantId = -1L;
    /**
     * selectedIndex is the grid row whose vote count is written back after a successful vote; -1
     * means no row is selected.
     */
    int selectedIndex = -1;// 选择参与人员的position

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voting_search_person_activity);

        keyword = getIntent().getStringExtra("KEYWORD");
        exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
        // With no keyword there is nothing to search, so the screen closes before it registers for
        // events.
        if (CharSequenceUtil.isEmpty(keyword)) {
            showToast(getString(R.string.data_null_simple_tip));
            finish();
            return;
        }
        // Handlers are found by this name plus a thread-mode suffix, so the ...MainThread methods
        // receive the replies on the UI thread.
        EventBus.getDefault().register(this, "onVoteResp");
        EventBus.getDefault().register(this, "onQueryParticipantResp");
        initViews();
        searchParticipants();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }

    final void searchParticipants() {
        // No request id is sent, so every participant reply that arrives is applied to the grid.
        ExerciseLogic.queryParticipantReq(exerciseInfo.getExerciseId(),
                keyword, pageIndex, pageSize);
        emptyView.setText(getString(R.string.searching_tips));
    }

    private void initTitleBar() {
        titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitleRes(R.string.search);
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setLeftClickListener(new VotingSearchPersonLeftClickListener(this));
    }

    private void initViews() {

        initTitleBar();

        searchEdit = (EditText) findViewById(R.id.et_sreach);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchEdit.setHint(getString(R.string.search_user_edit_hint));
        searchButton.setOnClickListener(this);

        emptyView = (TextView) findViewById(R.id.emptyView);
        emptyView.setText(R.string.loading);
        resultGrid = (PullToRefreshGridView) findViewById(R.id.gridView);
        resultGrid.getRefreshableView().setCacheColorHint(0);
        resultGrid.getRefreshableView().setSelector(getResources().getDrawable(
                R.drawable.list_selector_bg2));
        resultGrid.getRefreshableView().setNumColumns(2);
        resultGrid.setMode(PullToRefreshBase.Mode.BOTH);
        resultGrid.setEmptyView(emptyView);
        adapter = new ParticipantGridAdapter(this, 2, participants,
                exerciseInfo.getStatus());
        resultGrid.setAdapter(adapter);
        adapter.setItemListener(new VotingSearchPersonSelectListener(this));

        resultGrid.setOnRefreshListener(new VotingSearchPersonRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.btn_search: // 搜索
            String key = searchEdit.getText().toString();
            if (CharSequenceUtil.isNotEmpty(key)) {
                // Resetting to page 0 makes the next reply replace the old results instead of
                // appending to them.
                pageIndex = 0;
                this.keyword = key;
                searchParticipants();
                progressDialog.show();
                InputUtil.hideSoftInput(searchEdit);
            } else {
                showToast(TextUtil.getString2(R.string.content_is_null));
            }
            break;
        default:
            break;
        }
    }

    public void onVoteRespMainThread(VoteResp resp) {
        Log.d(TAG, "VoteResp:" + resp);
        progressDialog.dismiss();
        if (GuildUtils.checkResult(resp, true, this)) {
            return;
        }
        if (GuildUtils.isSuccessCode(resp.getResult())) {// 投票成功
            showToast(TextUtil.getString2(R.string.vote_success));
            // 更新投票数
            if (selectedIndex != -1 && resp.getVoteQuantity() != null) {
                ParticipantInfo partInfo = participants.get(selectedIndex);
                partInfo.setVoteQuantity(resp.getVoteQuantity());
                participants.set(selectedIndex, partInfo);
                adapter.notifyDataSetChanged();
            }
        } else if (resp.getResult().equals(VoteResp.RESULT_GIFT)) { // 投票要送礼物
            // A blank gift icon URL is reported as bad server data, and the gift dialog is not
            // shown.
            if (!TextUtil.isNotBlank(resp.getPresentIconUrl())) {
                showToast(getString(R.string.server_data_error));// 礼物信息取得失败
            } else {
                SendGiftDialog giftDialog = new SendGiftDialog(getContext(), resp);
                giftDialog
                        .setListener(new VotingSearchPersonVoteListener(this,
                                giftDialog));
                giftDialog.show();
            }
        } else if (resp.getResult().equals(5L)) { // 余额不足
            new DoubleButtonDialog(
                    getContext(),
                    TextUtil.getString2(R.string.please_recharge_to_continue),
                    TextUtil.getString2(R.string.cancel),
                    TextUtil.getString2(R.string.confirm),
                    new VotingSearchPersonRechargeClickListener(this)).show();
        } else {
            showToast("" + resp.getMsg());
        }
    }

    public void onQueryParticipantRespMainThread(QueryParticipantResp resp) {
        Log.d(TAG, "resp:" + resp);
        resultGrid.onRefreshComplete();
        progressDialog.dismiss();
        if (GuildUtils.checkResult(resp, true, this)) {
            // When checkResult handles the reply, its result message is left in the empty view.
            emptyView.setText("" + resp.getResultMsg());
            return;
        }

        if (GuildUtils.isSuccessCode(resp.getResult())) {
            if (resp.getParticipantInfos() == null
                    || resp.getParticipantInfos().size() <= 0) {
                // For a first page this clears the results of an earlier keyword, so an empty
                // search does not leave them on screen. An empty later page only means the data
                // has run out.
                if (pageIndex == 0) {
                    participants.clear();
                    adapter.notifyDataSetChanged();
                }
                emptyView.setText(TextUtil
                        .getString2(R.string.nobody_join_this_activity));
                if (pageIndex != 0) {
                    showToast(getString(R.string.data_over));
                }
                return;
            }
            if (pageIndex == 0) {
                participants.clear();
            }
            // Pages are appended as returned, with no filtering of participants already listed.
            participants.addAll(resp.getParticipantInfos());
            adapter.notifyDataSetChanged();
            pageIndex++;
        } else {
            // A server message is shown in both the empty view and a toast; without one, only the
            // generic load-error text appears.
            if (resp.getMsg() != null) {
                emptyView.setText("" + resp.getMsg());
                showToast("" + resp.getMsg());
            } else {
                emptyView.setText(getString(R.string.loading_error));
            }
        }
    }
}
