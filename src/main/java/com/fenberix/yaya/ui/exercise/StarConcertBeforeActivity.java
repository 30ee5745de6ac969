/*
 * Pre-show screen for a concert exercise. It reads the ExerciseInfo passed as the "info" extra,
 * asks ExerciseLogic for the show detail over EventBus, and fetches pages of fan topic subjects
 * over HTTP under an "exerciseId" topic key. The detail reply fills the banner image, the
 * six-column grid of active-user avatars (led by a placeholder entry with id -1) and the
 * visibility of the other-activity button. Pull-to-refresh, list clicks and subject loading are
 * handed to StarConcert* listener and thread classes that receive this activity. The static
 * needRefresh flag, together with selectedIndex, lets onResume reload one subject.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ActiveUser;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.StarShowDetail;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.ui.bar.TopicSubjectBar;
import com.fenberix.yaya.ui.bar.TopicSubjectHeadView;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TimeUtil2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 演唱会开场前的页面
 */
public class StarConcertBeforeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance of this screen; it is cleared in onCreate and
	 * again when onResume consumes it.
	 */
	public static boolean needRefresh = false;

	PullToRefreshScrollView scrollView;
	private GridView gridView;
	private ListView listView;
	/**
	 * Backs the avatar grid; index 0 is always selfUser, a placeholder with fenberixId -1 that the
	 * adapter draws as a fixed icon instead of a loaded avatar.
	 */
	private List<ActiveUser> activeUsers = new ArrayList<ActiveUser>();
	private ActiveUser selfUser;
	private ActiveUserAdapter userAdapter;
	/** icon，标题，时间 **/
	private ImageView panelImage;
	private TextView titleText;
	private TextView timeText;
	/** 购买门票，更多演出，粉丝互动按钮 **/
	private View buyTicketButton;
	private View otherActivityButton;
	private View fansInteractButton;
	/** 粉丝互动相关 **/
	private TopicSubjectHeadView headView;
	List<QuerySubject> subjects = new ArrayList<QuerySubject>();
	private LinearLayout.LayoutParams itemLayoutParams;
	GuildTopicListAdapter topicAdapter;
	/**
	 * Paging cursor sent as the request's maxId by loadTopicSubjects; it starts null, and pageSize
	 * caps each page at 5 subjects.
	 */
	Long maxId = null;
	private Long pageSize = 5L;
	/**
	 * Sent as the count in the detail request from onCreate; the during-show screen sends 0
	 * instead.
	 */
	int pageCount = 5;
	String topicKey = "";
	private StarShowDetail showDetail;
	ExerciseInfo exerciseInfo;
	/**
	 * -1 means no subject is selected, in which case onResume skips the reload even when
	 * needRefresh is set.
	 */
	int selectedIndex = -1;

	Handler handler = new StarConcertHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.star_concert_before);
		// Clears any flag left set by an earlier instance of this screen.
		needRefresh = false;
		exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
		// Without the "info" extra there is nothing to show, so the activity finishes before any
		// view setup or network request.
		if (null == exerciseInfo) {
			finish();
		} else {
			// The same key goes to the header view, the item-click and add-image listeners and
			// every subject request, so this list only shows this exercise's topic.
			topicKey = AppConstants.buildKey("exerciseId", exerciseInfo.getExerciseId());

			// 占位的第一个头像
			selfUser = new ActiveUser();
			// -1 is the marker ActiveUserAdapter checks to draw the fixed icon for this slot.
			selfUser.setFenberixId(-1L);
			activeUsers.add(selfUser);

			// Views are built before the request goes out because the reply handler touches
			// scrollView, panelImage and the adapters.
			initViews();
			// EventBus delivers QueryStarShowDetailResp to the method with this prefix plus the
			// MainThread suffix, on the UI thread.
			EventBus.getDefault().register(this, "onQueryStarShowDetailResp");
			ExerciseLogic.queryStarShowDetailReq(userManager.getFenberixId(), exerciseInfo.getExerciseId(), pageCount);

			loadTopicSubjects(topicKey);
		}
	}

	/** 活动明细回调 */
	public void onQueryStarShowDetailRespMainThread(QueryStarShowDetailResp resp) {
		Log.d("StarConcertBeforeActivity", "QueryStarShowDetailResp:" + resp);
		// Stops the progress dialog and the pull-to-refresh animation before reading the result,
		// so even a failed reply leaves the screen idle. When checkResult returns true handling
		// ends; a success code with a detail stores showDetail, redraws and reveals btn_right, and
		// other codes toast the server message.
		progressDialog.dismiss();
		scrollView.onRefreshComplete();
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if (resp.getStarShowDetail() != null) {
					showDetail = resp.getStarShowDetail();
					refreshDetail();
					// btn_right is made visible only here, after showDetail is set, because
					// onClick reads showDetail for that button without a null check.
					findViewById(R.id.btn_right).setVisibility(View.VISIBLE);
				}
			} else {
				showToast("" + resp.getMsg());
			}
		}
	}

	/**
	 * Child views of a recycled grid cell, stored as the cell's tag so getView skips findViewById
	 * on reuse.
	 */
	private class ViewHolder {
		ImageView headIcon;
		View container;
	}

	/**
	 * Draws activeUsers as square avatar cells; getItem and getItemId return fixed values, so
	 * anything needing the user reads activeUsers by position.
	 */
	private class ActiveUserAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return activeUsers.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ActiveUser item = activeUsers.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivityContext()).inflate(R.layout.user_head_grid_item, null);
				holder = new ViewHolder();
				holder.container = convertView.findViewById(R.id.view_all);
				holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_head);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Applied on every bind, reused cell or not, so each cell takes the size computed in
			// initViews.
			holder.container.setLayoutParams(itemLayoutParams);

			// Reset to the default first so a recycled cell does not keep the previous user's
			// avatar while the new image loads.
			holder.headIcon.setImageResource(R.drawable.default_head_icon);

			// equals on a Long: a user whose fenberixId is null would throw here.
			if (item.getFenberixId().equals(-1L)) {
				holder.headIcon.setImageResource(R.drawable.active_user_icon);
			} else {
				ImageLoaderUtils.displayImageWithOptions(activeUsers.get(position).getIconUrl(), holder.headIcon,
						DisplayOptions.headCornerOptions());
			}

			return convertView;
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		int screenW = getResources().getDisplayMetrics().widthPixels;
		// Banner height is half the screen width, for example 540 pixels on a 1080-pixel-wide
		// screen.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, screenW / 2);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		// BOTH lets the user pull from either end; StarConcertRefreshListener decides what each
		// direction reloads.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new StarConcertRefreshListener(this));
		buyTicketButton = findViewById(R.id.btn_buy_ticket);
		// Starts hidden, and no code in this class makes it visible again.
		buyTicketButton.setVisibility(View.GONE);
		otherActivityButton = findViewById(R.id.btn_other_activity);
		fansInteractButton = findViewById(R.id.btn_fans_interact);
		buyTicketButton.setOnClickListener(this);
		otherActivityButton.setOnClickListener(this);
		fansInteractButton.setOnClickListener(this);
		panelImage = (ImageView) findViewById(R.id.iv_pannel);
		panelImage.setLayoutParams(params);
		titleText = (TextView) findViewById(R.id.tv_title);
		timeText = (TextView) findViewById(R.id.tv_before_time);

		// Six columns share 80% of the screen width: on a 1080-pixel screen each cell is 1080 *
		// 0.8 / 6 = 144 pixels square, plus 6-pixel side and 10-pixel top and bottom margins.
		int width = (int) (DensityUtil.getScreenWidth(this) * 0.8 / 6);
		itemLayoutParams = new LinearLayout.LayoutParams(width, width);
		itemLayoutParams.setMargins(6, 10, 6, 10);
		userAdapter = new ActiveUserAdapter();
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setCacheColorHint(0);
		gridView.setNumColumns(6);
		gridView.setSelector(getResources().getDrawable(R.color.transparent));
		gridView.setAdapter(userAdapter);
		listView = (ListView) findViewById(R.id.listView);
		listView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(5);

		titleText.setText(exerciseInfo.getExerciseName());
		// The countdown text is computed once from the start time and now, and is not updated
		// while the screen stays open.
		timeText.setText(TimeUtil2.formatElapsedFull(System.currentTimeMillis(), exerciseInfo.getStartTime()));
		// Status "2" hides the buy and other-activity buttons with their divider lines and
		// replaces the countdown with the tip_activity_end string.
		if (exerciseInfo.getStatus().equals("2")) {
			buyTicketButton.setVisibility(View.GONE);
			otherActivityButton.setVisibility(View.GONE);
			findViewById(R.id.view_line1).setVisibility(View.GONE);
			findViewById(R.id.view_line2).setVisibility(View.GONE);
			timeText.setText(getString(R.string.tip_activity_end));
		}

		initTopicView(topicKey);
	}

	/**
	 * 初始化主题视图
	 */
	private void initTopicView(String key) {
		// Removes the previous header when called again, so repeated calls do not stack headers
		// above the list.
		if (headView != null && listView != null) {
			listView.removeHeaderView(headView);
		}

		headView = new TopicSubjectHeadView(StarConcertBeforeActivity.this, key, userManager, false);
		// The header is added before setAdapter and cannot be selected, but it still counts as
		// position 0 in the positions the item-click listener receives.
		listView.addHeaderView(headView, null, false);
		topicAdapter = new GuildTopicListAdapter(this, subjects, this, userManager, "topic");
		topicAdapter.setOnAddImageListener(new StarConcertSubjectSelectListener(this, key));
		listView.setAdapter(topicAdapter);
		listView.setOnItemClickListener(new StarConcertItemClickListener(this, key));
	}

	/**
	 * 获取粉丝互动
	 */
	final void loadTopicSubjects(String topic) {
		// Asks for the page older than the current maxId cursor, with no sinceId and at most
		// pageSize items; StarConcertUploadListener handles the reply.
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setToken("pc");
		req.setTopic(topic);
		req.setSinceId(null);
		req.setMaxId(maxId);
		req.setCount(pageSize);
		AsyncHttpClient.queryGeneralSubject(this, req, new StarConcertUploadListener(this));
	}

	/**
	 * 更新某一条数据
	 * 
	 * @param topic
	 * @param since
	 */
	private void loadSubjectsSince(String topic, long since) {
		// Fetches a single subject on StarConcertUploadThread instead of the async client. The
		// sinceId is since - 1, for example 499 for 500, while a since of 0 is sent as 0 rather
		// than -1.
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setToken("pc");
		req.setTopic(topic);
		if (since != 0L) {
			req.setSinceId(since - 1);
		} else {
			req.setSinceId(since);
		}
		req.setMaxId(null);
		req.setCount(1L);
		new StarConcertUploadThread(this, req).start();
	}

	/**
	 * 刷新详情
	 */
	private void refreshDetail() {
		// Status "0" picks startShowIconUrl1 for the banner; any other status, or null, picks
		// startShowIconUrl3.
		if (showDetail.getStatus() != null && showDetail.getStatus().equals("0")) {
			ImageLoaderUtils.displayImageWithOptions(showDetail.getStartShowIconUrl1(), panelImage,
					DisplayOptions.roomIconOptions());
		} else {
			ImageLoaderUtils.displayImageWithOptions(showDetail.getStartShowIconUrl3(), panelImage,
					DisplayOptions.roomIconOptions());
		}

		// An empty or missing user list keeps the current grid; otherwise the grid is rebuilt with
		// the placeholder first, then the server's users.
		if (showDetail.getActiveUsers() != null && showDetail.getActiveUsers().size() > 0) {
			activeUsers.clear();
			activeUsers.add(selfUser);
			activeUsers.addAll(showDetail.getActiveUsers());
			userAdapter.notifyDataSetChanged();
		}

		// The other-activity button and its divider show only when the detail links to another
		// exercise, which the btn_other_activity case reads.
		if (showDetail.getExerciseInfo() == null) {
			findViewById(R.id.view_line2).setVisibility(View.GONE);
			otherActivityButton.setVisibility(View.GONE);
		} else {
			findViewById(R.id.view_line2).setVisibility(View.VISIBLE);
			otherActivityButton.setVisibility(View.VISIBLE);
		}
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
		case R.id.btn_buy_ticket:
			intent = new Intent(getActivityContext(), StarConcertBuyTicketActivity.class);
			intent.putExtra("info", exerciseInfo);
			// The icon extra is added only once a detail has arrived; the ticket screen falls back
			// to the exercise's own icon when it is blank.
			if (showDetail != null)
				intent.putExtra("ICON", showDetail.getIconUrl());
			startActivity(intent);
			break;
		case R.id.btn_other_activity:
			// Opens the linked exercise by type and status. Type "0" with status "0" goes to
			// YayaCrowdfundingBeforePage, and status "1" or "2" goes to
			// YayaCrowdfundingActivityPage. Any other status does nothing, and any other type
			// shows the unknown-type tip.
			if (showDetail != null && showDetail.getExerciseInfo() != null) {
				if (showDetail.getExerciseInfo().getType().equals("0")) {
					if ("0".equals(showDetail.getExerciseInfo().getStatus())) {
						intent = new Intent(this, YayaCrowdfundingBeforePage.class);
						intent.putExtra("info", showDetail.getExerciseInfo());
						startActivity(intent);
					} else if ("1".equals(showDetail.getExerciseInfo().getStatus())) {
						intent = new Intent(this, YayaCrowdfundingActivityPage.class);
						intent.putExtra("info", showDetail.getExerciseInfo());
						startActivity(intent);
					} else if ("2".equals(showDetail.getExerciseInfo().getStatus())) {
						intent = new Intent(this, YayaCrowdfundingActivityPage.class);
						intent.putExtra("info", showDetail.getExerciseInfo());
						startActivity(intent);
					}
				} else {
					showToast(getString(R.string.tip_unknown_type));
				}
			}
			break;
		case R.id.btn_fans_interact:
			intent = new Intent(getActivityContext(), TopicSubjectBar.class);
			intent.putExtra("is_post", true);
			// The posting screen gets a "starId" key built from the exercise id, not the
			// "exerciseId" topicKey this page's list loads.
			intent.putExtra("topic", AppConstants.buildKey("starId", exerciseInfo.getExerciseId()));
			intent.putExtra("name", exerciseInfo.getExerciseName());
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the reload so a later resume does not repeat it;
		// selectedIndex must still be a valid index into subjects here.
		if (needRefresh && selectedIndex != -1) {
			needRefresh = false;
			loadSubjectsSince(topicKey, subjects.get(selectedIndex).getId());
		}
	}
}
