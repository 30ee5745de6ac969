/*
 * Shows one crowdfunding exercise: a detail panel with a cover image, a got/needed gift count, the
 * user's contribution and the latest gift sender, and below it a paged list of topic subjects.
 * onCreate reads the ExerciseInfo extra, builds the views, registers three EventBus handlers and
 * then calls loadData. loadData fires the detail query, the latest present-record query and the
 * first subject page. The ...MainThread handlers fill the views as responses arrive. Sending a
 * gift goes through GiftSendDialog and PresentSendListener, whose response updates the counters.
 * Package-private fields are shared with the listener classes beside it, and pendingRefresh with
 * selectedIndex lets onResume reload one subject after its detail screen closes.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingPresent;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentRecord;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.ui.bar.TopicSubjectBar;
import com.fenberix.yaya.ui.bar.TopicSubjectHeadView;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.GiftSendDialog;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YayaCrowdfundingActivityPage extends BaseActivity implements View.OnClickListener {

	private final String tag = "YayaCrowdfundingActivityPage";

	private MyTitlebarView titleBar;

	/**
	 * Comes from the "info" intent extra; every request uses its exercise id.
	 */
	ExerciseInfo exerciseInfo;

	// 活动详情
	private ProgressBar progressBar;


	/**
	 * The last detail response that was received successfully. It stays null until then, and the
	 * click handlers and the failure path test that null.
	 */
	private QueryCrowdfundingDetailResp crowdfundingDetailResp;

	private ImageView panelImage;

	private TextView progressText;

	private ImageView sendIcon;

	private ImageView sendGiftIcon;

	private TextView sendNameText;

	private TextView sendCountText;

	private View sendListView;

	private TextView contributionText;

	private View sendGiftView;

	private View fansView;

	/**
	 * A new dialog is built on each send-gift click; PresentSendListener dismisses it after
	 * sending.
	 */
	GiftSendDialog sendGiftDialog;

	/**
	 * The first present of the loaded detail. Its needed quantity is used to redraw the progress
	 * after a send.
	 */
	private CrowdfundingPresent present;

	// 更新列表
	PullToRefreshScrollView refreshLayout;

	private TopicSubjectHeadView headView;

	private ListView listView;

	// 标签adapter
	GuildTopicListAdapter subjectAdapter;

	// 刷新请求
	Long maxId;

	// 刷新标签
	String topic = "";

	// 当前打开的帖子位置
	int selectedIndex = -1;

	// 返回时是否需要刷新打开过的帖子
	public static boolean pendingRefresh = false;

	// 帖子列表
	List<QuerySubject> subjects = new ArrayList<QuerySubject>();

	// 一页数据
	private Long pageSize = 5L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yaya_crowdfunding_activity_page);

		exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra("info");
		// Without the exercise there is nothing to show or query. The activity finishes, and no
		// views are built and no handlers are registered.
		if (null == exerciseInfo) {
			finish();
		}
		else {
			// The topic key must exist before initViews, because the list header and both subject
			// listeners capture it there.
			topic = AppConstants.buildKey("exerciseId", exerciseInfo.getExerciseId());

			initViews();

			// EventBus finds each handler by this name plus its thread-mode suffix, so the
			// ...MainThread methods below run on the UI thread. Registration comes before loadData
			// so no response is missed.
			EventBus.getDefault().register(this, "onQueryCrowdfundingDetailResp");
			EventBus.getDefault().register(this, "onQueryPresentRecordsResp");
			EventBus.getDefault().register(this, "onSendPresentResp");

			loadData();
		}

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// Reads exerciseInfo, so this must run after the extra has been checked.
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);

		titleBar.setTitleText(exerciseInfo.getExerciseName());
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new YayaCrowdfundingLeftClickListener(this));
	}

	/**
	 * Also runs on every pull-down, so each call re-sends all three queries and restarts the
	 * subject list.
	 */
	final void loadData() {
		ExerciseLogic.queryCrowdfundingDetailReq(userManager.getFenberixId(), exerciseInfo.getExerciseId());
		// The response handler displays only the first record returned.
		ExerciseLogic.queryPresentRecordsReq(exerciseInfo.getExerciseId(), 0, 1);
		// Clearing the cursor before loadSubjects makes the list reload from the top instead of
		// continuing from the last page.
		maxId = null;

		loadSubjects(topic);
	}

	public void onQueryCrowdfundingDetailRespMainThread(QueryCrowdfundingDetailResp resp) {
		// The spinner and the pull-to-refresh indicator are stopped before any result check, so
		// they end on failure too.
		progressBar.setVisibility(View.GONE);
		refreshLayout.onRefreshComplete();

		Log.d(tag, "QueryCrowdfundingDetailResp:" + resp);

		// On a response that GuildUtils.checkResult rejects, the page closes only if no detail was
		// ever loaded. A failed pull-down keeps the data already shown.
		if (GuildUtils.checkResult(resp, true, YayaCrowdfundingActivityPage.this)) {
			if (null == crowdfundingDetailResp) {
				finish();
			}
			return;
		}

		if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp != null) {
				// The response is kept for bindDetail and the click handlers, and it replaces any
				// earlier detail.
				crowdfundingDetailResp = resp;

				bindDetail();
			}
		}
		else {
			showToast(resp.getMsg());
		}
	}

	public void onQueryPresentRecordsRespMainThread(QueryPresentRecordsResp resp) {
		Log.d(tag, "QueryPresentRecordsResp:" + resp);

		if (GuildUtils.checkResult(resp, true, YayaCrowdfundingActivityPage.this)) {
			return;
		}

		if (GuildUtils.isSuccessCode(resp.getResult())) {
			// An empty or missing list leaves the previous sender untouched. The sender icon
			// becomes visible only once a record exists.
			if (null != resp.getPresentRecords() && resp.getPresentRecords().size() > 0) {
				PresentRecord record = resp.getPresentRecords().get(0);
				ImageLoaderUtils.displayImageWithOptions(record.getIconUrl(), sendIcon,
						DisplayOptions.headCornerOptions());
				sendIcon.setVisibility(View.VISIBLE);

				ImageLoaderUtils.displayImage(record.getItemIconUrl(), sendGiftIcon);
				// Appending "" makes setText receive text rather than a number, which would be
				// taken as a resource id.
				sendCountText.setText(record.getQuantity() + "");
				sendNameText.setText(record.getNickName() + "");
			}
		}
	}

	public void onSendPresentRespMainThread(SendPresentResp resp) {
		Log.d(tag, "SendPresentResp:" + resp);

		// This closes the loading dialog that PresentSendListener opened, on every outcome
		// including rejected responses.
		loadingDialog.dismiss();
		if (GuildUtils.checkResult(resp, true, YayaCrowdfundingActivityPage.this)) {
			return;
		}

		if (GuildUtils.isSuccessCode(resp.getResult())) {
			showToast(TextUtil.getString2(R.string.send_gift_success));
			// When the response carries the new contribution, the counters are updated in place;
			// otherwise the whole detail is queried again.
			if (null != resp.getContribution()) {
				contributionText.setText(resp.getContribution() + "");

				if (null != resp.getGotQuantity() && null != present) {
					// For example, a got quantity of 7 with a needed quantity of 20 shows "7/20".
					// This is skipped when no present was bound.
					progressText.setText(resp.getGotQuantity() + "/" + present.getNeedQuantity());
				}
			}
			else {
				ExerciseLogic.queryCrowdfundingDetailReq(userManager.getFenberixId(), exerciseInfo.getExerciseId());
			}

			// The latest-sender area is re-queried after every successful send.
			ExerciseLogic.queryPresentRecordsReq(exerciseInfo.getExerciseId(), 0, 1);
		}
		else {
			// Result code 5 opens a cancel/confirm dialog asking the user to recharge, handled by
			// RechargeConfirmListener. Every other failure shows the server message.
			if (resp.getResult().equals(5L)) {
				new DoubleButtonDialog(YayaCrowdfundingActivityPage.this.getActivityContext(),
						TextUtil.getString2(R.string.please_recharge_to_continue),
						TextUtil.getString2(R.string.cancel),
						TextUtil.getString2(R.string.confirm), new RechargeConfirmListener(this)).show();
			}
			else {
				showToast(resp.getMsg() + "");
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		initTitleBar();

		// The cover panel is half as tall as the screen is wide; for example, 1080 px wide gives a
		// 540 px panel.
		int width = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, width / 2);
		progressBar = (ProgressBar) findViewById(R.id.pb);

		panelImage = (ImageView) findViewById(R.id.iv_pannel);
		panelImage.setLayoutParams(params);

		sendIcon = (ImageView) findViewById(R.id.iv_send_icon);

		sendGiftIcon = (ImageView) findViewById(R.id.iv_send_gift);

		sendNameText = (TextView) findViewById(R.id.tv_send_name);

		sendCountText = (TextView) findViewById(R.id.tv_send_count);

		contributionText = (TextView) findViewById(R.id.tv_contribution);

		progressText = (TextView) findViewById(R.id.tv_pro);

		fansView = findViewById(R.id.view_fans);
		sendGiftView = findViewById(R.id.view_send_gift);
		fansView.setOnClickListener(this);
		sendGiftView.setOnClickListener(this);

		sendListView = findViewById(R.id.view_send_list);
		sendListView.setOnClickListener(this);
		// An exercise status of "2" hides the send-gift button and the line beside it. Clicks on
		// the other two views still work.
		if (exerciseInfo.getStatus().equals("2")) {
			sendGiftView.setVisibility(View.GONE);
			findViewById(R.id.view_line).setVisibility(View.GONE);
		}

		// 刷新
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		// BOTH enables the two gestures that CrowdfundingPullListener maps: down reloads and up
		// pages.
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		refreshLayout.setOnRefreshListener(new CrowdfundingPullListener(this));

		initListView(topic);
	}

	/**
	 * 初始化列表
	 */
	private void initListView(String topic) {
		listView = (ListView) findViewById(R.id.listView);
		listView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(5);

		// 移除，重新添加
		if (null != headView && null != listView) {
			listView.removeHeaderView(headView);
		}

		headView = new TopicSubjectHeadView(YayaCrowdfundingActivityPage.this, topic, userManager, false);

		// The header is added before setAdapter and is not selectable. It still shifts every row
		// position by one, which SubjectItemClickListener undoes.
		listView.addHeaderView(headView, null, false);

		// The adapter is given the shared subjects list, plus this activity as a context and as
		// another argument.
		subjectAdapter = new GuildTopicListAdapter(YayaCrowdfundingActivityPage.this, subjects,
				YayaCrowdfundingActivityPage.this, userManager, "topic");
		// Two paths open a subject: the adapter's image callback with an adapter position, and the
		// row click with a list position.
		subjectAdapter.setOnAddImageListener(new SubjectSelectListener(this, topic));

		listView.setAdapter(subjectAdapter);

		listView.setOnItemClickListener(new SubjectItemClickListener(this, topic));
	}

	/**
	 * 绑定详情数据
	 */
	private void bindDetail() {
		// The contribution is only overwritten when present, so an earlier value survives a
		// response without one.
		if (null != crowdfundingDetailResp.getContribution()) {
			contributionText.setText(crowdfundingDetailResp.getContribution() + "");
		}

		// The right title text and its listener are installed only when a detail exists, which is
		// what openDetailPage relies on.
		if (null != crowdfundingDetailResp.getCrowdfundingDetail()) {
			titleBar.setRightText(YayaCrowdfundingActivityPage.this
					.getString(R.string.yaya_activity_announce));
			titleBar.setOnRightClickListener(new ExerciseDetailRightClickListener(this));

			if (null != crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingPresents()
					&& crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingPresents().size() > 0) {
				// Only the first present is used. Its progress is shown when both quantities are
				// known, for example "3/10".
				present = crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingPresents().get(0);
				if (null != present.getNeedQuantity() && null != present.getGotQuantity()) {
					progressText.setText(present.getGotQuantity() + "/" + present.getNeedQuantity());
				}
			}

			// A detail status of "2" selects the third icon URL for the panel; any other status,
			// including null, uses the second.
			if (null != crowdfundingDetailResp.getCrowdfundingDetail().getStatus()
					&& crowdfundingDetailResp.getCrowdfundingDetail().getStatus().equals("2")) {
				ImageLoaderUtils.displayImageWithOptions(crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingIconUrl3(), panelImage, DisplayOptions.roomIconOptions());
			}
			else {
				ImageLoaderUtils.displayImageWithOptions(crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingIconUrl2(), panelImage, DisplayOptions.roomIconOptions());
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_send_list:
				Intent intent = new Intent(this.getActivityContext(),
						YayaCrowdfundingSendGiftListActivity.class);
				// The ranking list reads this extra as an int, and it closes when the extra is
				// missing.
				intent.putExtra("exercise_id", exerciseInfo.getExerciseId());
				startActivity(intent);
				break;

			case R.id.view_send_gift:
				// A fenberix id of 0 means no user is logged in, so sending is blocked.
				if (userManager.getFenberixId() == 0) {
					showToast(R.string.please_login_account);
				}
				else {
					// These guards cover a detail that has not arrived yet or came back without
					// its body.
					if (null == crowdfundingDetailResp || null == crowdfundingDetailResp.getCrowdfundingDetail()) {
						showToast(this.getString(R.string.data_error_try_again_later));
					}
					else {
						if (null == crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingPresents() || crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingPresents().size() == 0) {
							showToast(this.getString(R.string.data_error_try_again_later));
						}
						else {
							// The dialog offers only the first present, the same one whose
							// progress is displayed.
							sendGiftDialog = new GiftSendDialog(this, crowdfundingDetailResp.getCrowdfundingDetail().getCrowdfundingPresents().get(0));
							sendGiftDialog.setSendListener(new PresentSendListener(this));
							sendGiftDialog.show();
						}
					}
				}
				break;

			case R.id.view_fans:
				if (null == crowdfundingDetailResp || null == crowdfundingDetailResp.getCrowdfundingDetail()) {
					showToast(this.getString(R.string.data_error_try_again_later));
				}
				else {

					// The creator id gates the jump. The topic key passed on is built from
					// "crowdfundingId", not from the page's own "exerciseId" key.
					if (null != crowdfundingDetailResp.getCrowdfundingDetail().getCreatorFenberixId()) {

						long creatorId = crowdfundingDetailResp.getCrowdfundingDetail().getCreatorFenberixId();
						Intent fansIntent = new Intent(this.getActivityContext(), TopicSubjectBar.class);
						fansIntent.putExtra("is_post", true);
						fansIntent.putExtra("topic",
								AppConstants.buildKey("crowdfundingId", exerciseInfo.getExerciseId()));
						fansIntent.putExtra("name", exerciseInfo.getExerciseName());
						this.startActivity(fansIntent);
					}
					else {
						showToast(this.getString(R.string.data_error_try_again_later));
					}
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 跳转至详细页面
	 */
	final void openDetailPage() {
		// The precondition is a bound detail. Its notice, reward, rule and topic texts go along as
		// extras with the exercise.
		Intent i = new Intent(this.getActivityContext(), ExerciseDetailPage.class);
		i.putExtra("info", exerciseInfo);
		i.putExtra("info", exerciseInfo);
		i.putExtra("comment", crowdfundingDetailResp.getCrowdfundingDetail().getExerciseNotice());
		i.putExtra("jiangli", crowdfundingDetailResp.getCrowdfundingDetail().getExerciseReward());
		i.putExtra("rule", crowdfundingDetailResp.getCrowdfundingDetail().getExerciseRule());
		i.putExtra("project", crowdfundingDetailResp.getCrowdfundingDetail().getExerciseTopic());
		startActivity(i);
	}

	/**
	 * 刷新标签
	 * 
	 * @param topic
	 */
	final void loadSubjects(String topic) {
		// This fetches the next page under maxId, with no lower bound and pageSize items. Results
		// go to YayaCrowdfundingUploadListener.
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setToken("pc");
		req.setTopic(topic);
		req.setSinceId(null);
		req.setMaxId(maxId);
		req.setCount(pageSize);

		AsyncHttpClient.queryGeneralSubject(this, req, new YayaCrowdfundingUploadListener(this));
	}

	/**
	 * Builds a one-item request around a given subject id and runs it on an
	 * UploadTopicSubjectThread instead of the async HTTP client.
	 */
	private void loadSubjectSince(String topic, long cursorId) {
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setToken("pc");
		req.setTopic(topic);
		// A nonzero id is sent as id minus one; for example, id 120 gives sinceId 119 with count
		// 1. An id of 0 is sent as 0 rather than -1.
		if (0 != cursorId) {
			req.setSinceId(cursorId - 1);
		}
		else {
			req.setSinceId(cursorId);
		}
		req.setMaxId(null);
		req.setCount(1L);

		UploadTopicSubjectThread thread = new UploadTopicSubjectThread(this, req);
		thread.start();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The refresh needs both the flag and a subject that was opened from this page.
		if (pendingRefresh && selectedIndex != -1) {
			// The flag is cleared before the reload so later resumes do not repeat it.
			pendingRefresh = false;

			loadSubjectSince(topic, subjects.get(selectedIndex).getId());
		}
	}

	/**
	 * Initialised when the activity object is constructed, before onCreate, and bound to this
	 * page.
	 */
	Handler handler = new YayaCrowdfundingHandler(this);
}
