/*
 * Shows the name and cover image of one crowdfunding exercise, with the join view hidden. The
 * title bar's right text lets the user open the notice page. onCreate reads the ExerciseInfo
 * extra, registers the detail handler, requests the detail and builds the views. When the response
 * succeeds, the handler loads the cover from the first icon URL, stores the detail and shows the
 * right title text.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

public class YayaCrowdfundingBeforePage extends BaseActivity {
	private MyTitlebarView titleBar;

	private ExerciseInfo exerciseInfo;

	/**
	 * Null until a detail response succeeds; openDetailPage reads it.
	 */
	private CrowdfundingDetail crowdfundingDetail;

	private ImageView coverImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voting_before_activity);

		exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
		// A missing extra shows a toast and closes the page before any registration or request.
		if (null == exerciseInfo) {
			showToast(getString(R.string.lack_of_data));
			finish();
		}
		else {
			// EventBus pairs this name with the MainThread suffix of the handler below, so the
			// handler runs on the UI thread.
			EventBus.getDefault().register(this, "onQueryCrowdfundingDetailResp");
			loadDetail();
			initViews();
		}
	}

	private void loadDetail() {
		ExerciseLogic.queryCrowdfundingDetailReq(userManager.getFenberixId(), exerciseInfo.getExerciseId());
	}

	private void initViews() {
		initTitleBar();
		findViewById(R.id.view_join).setVisibility(View.GONE);

		coverImage = (ImageView) findViewById(R.id.iv_icon);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(exerciseInfo.getExerciseName());

		titleBar.setLeftIcon(R.drawable.btn_back_n);

		titleBar.setOnLeftClickListener(new BeforePageLeftClickListener(this));

		// The right-click listener is attached here, before any detail has arrived; only the right
		// text waits for the response.
		titleBar.setOnRightClickListener(new BeforePageRightClickListener(this));
	}

	/**
	 * 跳转至详细页面
	 */
	final void openDetailPage() {
		// Requires crowdfundingDetail to have been set by a successful response, because its four
		// text fields are read directly.
		Intent i = new Intent(this.getActivityContext(), ExerciseDetailPage.class);
		i.putExtra("info", exerciseInfo);
		i.putExtra("info", exerciseInfo);
		i.putExtra("info", exerciseInfo);
		i.putExtra("comment", crowdfundingDetail.getExerciseNotice());
		i.putExtra("jiangli", crowdfundingDetail.getExerciseReward());
		i.putExtra("rule", crowdfundingDetail.getExerciseRule());
		i.putExtra("project", crowdfundingDetail.getExerciseTopic());
		startActivity(i);
	}

	public void onQueryCrowdfundingDetailRespMainThread(QueryCrowdfundingDetailResp resp) {
		// Rejected responses leave the page as it is, with no cover and no right text.
		if (GuildUtils.checkResult(resp, true, this)) {
			return;
		}

		if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (null != resp && null != resp.getCrowdfundingDetail()) {
				ImageLoaderUtils.displayImage(resp.getCrowdfundingDetail().getCrowdfundingIconUrl1(),
						coverImage, DisplayOptions.squareBgOptions());

				crowdfundingDetail = resp.getCrowdfundingDetail();
				// The right text appears only once a detail is stored, so the notice entry shows
				// up together with its data.
				titleBar.setRightText(YayaCrowdfundingBeforePage.this.getString(R.string.yaya_activity_announce));
			}
		}
		else {
			showToast(resp.getMsg());
		}
	}
}
