/*
 * In-show screen for a concert exercise. It requests the show detail with a count of 0, shows the
 * title and the detail's second start-show icon, and offers two ways into LiveStarRoomActivity1.
 * The inside entry opens the room with video and the room icon as background; the outside entry
 * opens it without video or icon. Both entries and btn_right read showDetail, so the entries do
 * nothing until the reply has set it. A missing detail or a failure code closes the screen after a
 * toast.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.StarShowDetail;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.room.star.LiveStarRoomActivity1;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;

import de.greenrobot.event.EventBus;

/**
 * 演唱会开场以后的页面
 */
public class StarConcertMiddleActivity extends BaseActivity implements View.OnClickListener {

	/** 场内与场外入口view **/
	private View inCenterView;
	private View outCenterView;
	/** title，icon **/
	private TextView titleText;
	private ImageView iconImage;
	private ExerciseInfo exerciseInfo;
	private StarShowDetail showDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.star_concert_middle);

		exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
		if (null == exerciseInfo) {
			finish();
		} else {
			// Registration comes before the request is sent, so the reply is not posted while no
			// subscriber exists.
			EventBus.getDefault().register(this, "onQueryStarShowDetailResp");
			ExerciseLogic.queryStarShowDetailReq(userManager.getFenberixId(), exerciseInfo.getExerciseId(), 0);
			progressDialog.show();
			initViews();
		}
	}

	/** 活动明细回调 */
	public void onQueryStarShowDetailRespMainThread(QueryStarShowDetailResp resp) {
		Log.d("StarConcertMiddleActivity", "QueryStarShowDetailResp:" + resp);
		progressDialog.dismiss();
		// A success with a detail loads the icon and reveals btn_right. A success without a detail
		// toasts the empty-content message and finishes, and a failure code finishes and toasts
		// the server message. When checkResult returns true the screen is left as is.
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if (resp.getStarShowDetail() != null) {
					showDetail = resp.getStarShowDetail();
					ImageLoaderUtils.displayImage(showDetail.getStartShowIconUrl2(), iconImage,
							DisplayOptions.squareBgOptions());
					findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
				} else {
					showToast(getString(R.string.query_empty_content));
					finish();
				}
			} else {
				finish();
				showToast("" + resp.getMsg());
			}
		}
	}

	private void initViews() {
		inCenterView = findViewById(R.id.tv_in_center);
		outCenterView = findViewById(R.id.tv_out_center);
		inCenterView.setOnClickListener(this);
		outCenterView.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		iconImage = (ImageView) findViewById(R.id.iv_icon);

		titleText.setText(exerciseInfo.getExerciseName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_right:
			Intent intent = new Intent(getActivityContext(), ExerciseDetailPage.class);
			intent.putExtra("info", exerciseInfo);
			intent.putExtra("comment", showDetail.getExerciseNotice());
			intent.putExtra("jiangli", showDetail.getExerciseReward());
			intent.putExtra("rule", showDetail.getExerciseRule());
			intent.putExtra("project", showDetail.getExerciseTopic());
			startActivity(intent);
			break;
		case R.id.tv_in_center:
			// The inside entry passes true for video plus the room icon; the outside entry below
			// passes false and no icon.
			if (showDetail != null) {
				Log.d("StarConcertMiddleActivity", "detail.getStartShowRoomIconUrl():"
						+ showDetail.getStartShowRoomIconUrl());
				String roomId = showDetail.getRoomId();
				Integer concertId = showDetail.getStartShowId();// 演唱会
				openLiveRoom(roomId, true, concertId, showDetail.getStartShowRoomIconUrl());
			}
			break;
		case R.id.tv_out_center:
			if (showDetail != null) {
				String roomId = showDetail.getRoomId();
				Integer concertId = showDetail.getStartShowId();// 演唱会
				openLiveRoom(roomId, false, concertId, null);
			}
			break;
		}
	}

	/**
	 * 打开直播房间
	 * 
	 * @param roomId
	 * @param isHasVideo
	 * @param liveId
	 * @param iconUrl
	 */
	public void openLiveRoom(String roomId, Boolean isHasVideo, Integer liveId, String iconUrl) {
		// 打开直播房间界面
		Intent intent = new Intent(this, LiveStarRoomActivity1.class);
		// roomId is added only when it is non-blank, and must then be numeric for Long.valueOf.
		// The icon goes through ImageUtil.toAbsoluteUrl before it is passed as bgPicUrl.
		if (roomId != null && roomId.trim().length() > 0) {
			intent.putExtra("roomId", Long.valueOf(roomId));
		}
		intent.putExtra("isHasVideo", isHasVideo);
		intent.putExtra("starShowId", liveId);
		intent.putExtra("bgPicUrl", ImageUtil.toAbsoluteUrl(iconUrl));
		startActivity(intent);
	}
}
