/*
 * Pre-vote screen for a voting exercise. It registers for vote-detail and join replies, requests
 * the vote detail once the "info" extra is present, and fills the icon, joined count and join
 * button from the reply. Tapping btn_join sends a join request for the logged-in user; a
 * successful join reply greys out the button and updates the count. The right title-bar action is
 * installed only after a detail arrives, and opens ExerciseDetailPage through openExerciseDetail
 * with texts from voteDetail.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteDetail;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.JoinVoteErrorDialog;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 投票活动开始前的界面
 */
public class VotingBeforeDetailActivity extends BaseActivity implements View.OnClickListener {

	private final String tag = "VotingBeforeDetailActivity";

	/** 活动相关信息 **/
	private VoteDetail voteDetail;
	/** 标题栏 **/
	private MyTitlebarView titleBar;
	/** 图标，人数，报名按钮 **/
	private ImageView iconImage;
	private TextView joinCountText;
	private Button joinButton;

	private ExerciseInfo exerciseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voting_before_activity);

		// Both subscriptions are made before the info check, so they also happen for an instance
		// that finishes at once.
		EventBus.getDefault().register(this, "onQueryVoteDetailResp");
		EventBus.getDefault().register(this, "onJoinVoteResp");
		exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
		if (null == exerciseInfo) {
			finish();
		} else {
			initViews();
			queryVoteDetail();
		}
	}

	/**
	 * 查询活动详情
	 */
	private void queryVoteDetail() {
		// A new UUID from UuidUtil is generated for each request.
		ExerciseLogic.queryVoteDetailReq(userManager.getFenberixId(), exerciseInfo.getExerciseId(), 0, 1,
				UuidUtil.generateUuid());
	}

	/** 活动明细回调 */
	public void onQueryVoteDetailRespMainThread(QueryVoteDetailResp resp) {
		Log.d(tag, "QueryVoteDetailResp:" + resp);
		// Most of the screen depends on joinQuantity being present: with it the count and icon are
		// shown, and the join button appears if joinStatus is present. A joinStatus other than "0"
		// turns the button grey, relabels it and stops its clicks. Non-success codes leave the
		// screen unchanged.
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if (resp.getVoteDetail() != null) {
					voteDetail = resp.getVoteDetail();
					titleBar.setRightText(getString(R.string.yaya_activity_announce));
					titleBar.setOnRightClickListener(new VotingBeforeDetailRightClickListener(this));
					if (resp.getVoteDetail().getJoinQuantity() != null) {
						joinCountText.setText(getString(R.string.apply_tip, resp.getVoteDetail().getJoinQuantity()));
						joinCountText.setVisibility(View.VISIBLE);
						ImageLoaderUtils.displayImageWithOptions(resp.getVoteDetail().getVoteIconUrl1(), iconImage,
								DisplayOptions.squareBgOptions());
						if (resp.getVoteDetail().getJoinStatus() != null) {
							joinButton.setVisibility(View.VISIBLE);
							if (!resp.getVoteDetail().getJoinStatus().equals("0")) {
								joinButton.setBackgroundResource(R.drawable.btn_galy);
								joinButton.setText(getString(R.string.already_apply));
								joinButton.setClickable(false);
							}
						}
					}
				}
			}
		}
	}

	/** 立即报名回调 */
	public void onJoinVoteRespMainThread(JoinVoteResp resp) {
		Log.d(tag, "JoinVoteResp:" + resp);
		progressDialog.dismiss();
		// Success greys and disables the button and shows the new count from the reply. Result 8
		// opens JoinVoteErrorDialog with the whole reply, and any other code shows the formatted
		// failure tip with the server message.
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				showToast(TextUtil.getString2(R.string.apply_success));
				joinButton.setBackgroundResource(R.drawable.btn_galy);
				joinButton.setText(getString(R.string.already_apply));
				joinButton.setClickable(false);
				joinCountText.setText(getString(R.string.apply_tip, resp.getJoinQuantity()));
			} else if (resp.getResult() == 8L) {
				new JoinVoteErrorDialog(this, resp).show();
			} else {
				showToast(TextUtil.getFormattedString(R.string.do_something_fail_tip, new Object[] { resp.getMsg() }));
			}
		}
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		// The title bar is set up first since it reads exerciseInfo, which it checks for null
		// again.
		initTitleBar();
		iconImage = (ImageView) findViewById(R.id.iv_icon);
		joinCountText = (TextView) findViewById(R.id.tv_joinCount);
		joinButton = (Button) findViewById(R.id.btn_join);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(exerciseInfo != null ? exerciseInfo.getExerciseName() : "");
		titleBar.setLeftImage(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new VotingBeforeDetailLeftClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_join:
			// Without user info no request is sent, only a login tip; otherwise the progress
			// dialog stays until the join reply handler dismisses it.
			if (userManager.getUserInfo() != null) {
				ExerciseLogic.joinVoteReq(userManager.getUserInfo(), exerciseInfo.getExerciseId());
				progressDialog.show();
			} else {
				showToast(getString(R.string.please_login_account));
			}
			break;
		}
	}

	/**
	 * Reads voteDetail, which is assigned only in the detail reply handler, the same place that
	 * installs the right title-bar listener.
	 */
	final void openExerciseDetail() {
		Intent intent = new Intent(getActivityContext(), ExerciseDetailPage.class);
		intent.putExtra("info", exerciseInfo);
		intent.putExtra("comment", voteDetail.getExerciseNotice());
		intent.putExtra("jiangli", voteDetail.getExerciseReward());
		intent.putExtra("rule", voteDetail.getExerciseRule());
		intent.putExtra("project", voteDetail.getExerciseTopic());
		startActivity(intent);
	}
}
