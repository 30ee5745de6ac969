/*
 * Shows the signed-in user's own profile header and a paged list of that user's circle subjects,
 * with pull to refresh at both ends. User info is requested with a fresh requestId, and
 * onQueryUserInfoRespMainThread uses it to match the response. Subjects are requested by posting a
 * GetUserCircleSubjectsReq on the EventBus. This same activity receives it in
 * onGetUserCircleSubjectsReqAsync and sends it over HTTP with CircleSubjectsCallback. onResume
 * reads the public static flags and pendingPosition to reload the list, drop one subject or
 * refetch one. onCreate clears the flags, so only values set after the page opens take effect.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserCircleSubjectsReq;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicMsg;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;
import com.fenberix.yaya.ui.girl.FansActivity;
import com.fenberix.yaya.ui.girl.GirlReceiveGift;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YayaLineMainPage extends BaseActivity implements View.OnClickListener {
	private ImageView avatarView;
	private TextView nameView;
	private TextView contentView;
	private TextView levelText;
	private TextView fansText;
	private TextView zanText;
	private TextView giftText;
	private View fansView;
	private View zanView;
	private View giftView;
	private View levelView;
	PullToRefreshScrollView pullToRefresh;
	private QueryUserInfo userInfo;
	private String requestId;
	private AlertDialog dialog;
	private long fenberixId;
	/**
	 * When true, the next onResume reloads the list from the top and clears it.
	 */
	public static boolean needsRefresh = false;
	/**
	 * When true, the next onResume refetches the subject at pendingPosition, unless a removal runs
	 * first.
	 */
	public static boolean needsFetch = false;
	/**
	 * When true, the next onResume removes the subject at pendingPosition; this takes precedence
	 * over needsFetch.
	 */
	public static boolean needsRemove = false;
	private Button postButton;
	ListView listView;
	TextView emptyView;
	String TAG = YayaLineMainPage.class.getSimpleName();
	List<QuerySubject> subjects = new ArrayList<QuerySubject>();
	SubjectListAdapter adapter;
	/**
	 * Number of subjects asked for per page.
	 */
	private Long pageSize = 8l;
	/**
	 * Id bound for the next page; null requests the first page, as the emptyView retry does.
	 */
	Long maxId = null;
	/**
	 * Index into subjects for a pending removal or refetch; -1 means none.
	 */
	int pendingPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yayaline_main_page);
		// Handlers use these names plus a thread suffix: MainThread for the user info response,
		// Async for the subject request.
		EventBus.getDefault().register(this, "onQueryUserInfoResp");
		EventBus.getDefault().register(this, "onGetUserCircleSubjectsReq");
		// Both ids passed to queryUserInfoReq below are the session id, so the header shows the
		// signed-in user.
		fenberixId=session.getFenberixId();
		
		needsRefresh = false;
		needsFetch = false;
		needsRemove = false;

		EventBus.getDefault().post(new CircleDynamicMsg(null, null, null));

		// initViews must run before loadSubjects, which writes to emptyView.
		initViews();

		requestId = UuidUtil.generateUuid();
		YayaLogic.queryUserInfoReq(session.getFenberixId(), fenberixId, requestId);

		loadSubjects();
	}

	/**
	 * Runs on an EventBus background thread, so the HTTP call stays off the main thread;
	 * CircleSubjectsCallback receives the result.
	 */
	public void onGetUserCircleSubjectsReqAsync(GetUserCircleSubjectsReq req) {
		AsyncHttpClient.getUserCircleSubject(getContext(), req,
				new CircleSubjectsCallback(this));

	}

	final void loadSubjects() {
		GetUserCircleSubjectsReq req = new GetUserCircleSubjectsReq();
		req.setFenberixId(session.getFenberixId());
		req.setAppId(DeviceInfo.getAppId());
		req.setToken("pc");
		req.setCount(pageSize);
		// sinceId is always null here; only maxId changes between pages.
		req.setMaxId(maxId);
		req.setSinceId(null);
		emptyView.setText(R.string.loading_data);
		// Clears any retry listener while loading, so taps on the placeholder do nothing until a
		// listener is set again.
		emptyView.setOnClickListener(null);
		EventBus.getDefault().post(req);
	}

	private void fetchSubject(long subjectId) {
		GetSingleSubjectReq req = new GetSingleSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(session.getFenberixId());
		req.setToken("pc");
		req.setSubjectId(subjectId);
		// Uses a plain new thread rather than the EventBus to fetch one subject by id.
		new Thread(new SingleSubjectFetcher(this, req)).start();
	}

	private void initViews() {
		initTitleBar();
		initHeader();
		pullToRefresh = (PullToRefreshScrollView) this
				.findViewById(R.id.scrollView);
		// Mode.BOTH enables pulling from both the top and the bottom, and PullRefreshListener
		// handles both.
		pullToRefresh.setMode(Mode.BOTH);
		pullToRefresh.setOnRefreshListener(new PullRefreshListener(this));

		postButton = (Button) findViewById(R.id.btn_post);
		postButton.setOnClickListener(this);

		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setText(R.string.loading_data);
		listView = (ListView) findViewById(R.id.listView);
		// The list shows emptyView, with its loading text, while subjects is empty.
		listView.setEmptyView(emptyView);
		listView.setSelector(getResources().getDrawable(
				R.color.transparent));
		listView.setDivider(getResources().getDrawable(R.drawable.line_1));
		adapter = new SubjectListAdapter(this, subjects);
		adapter.setItemListener(new ItemActionListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.yaya_activity));

		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnTitlebarClickListener(new TitleBarListener(this));
	}

	private void initHeader() {
		findViewById(R.id.view_bottom).setVisibility(View.GONE);
		levelView = findViewById(R.id.view_level);
		giftView = findViewById(R.id.view_gift);
		zanView = findViewById(R.id.view_zan);
		fansView = findViewById(R.id.view_fans);
		giftView.setOnClickListener(this);
		zanView.setOnClickListener(this);
		fansView.setOnClickListener(this);
		
		contentView = (TextView) findViewById(R.id.tv_content);
		nameView = (TextView) findViewById(R.id.tv_name);
		levelText = (TextView) findViewById(R.id.tv_level);
		giftText = (TextView) findViewById(R.id.tv_gift);
		zanText = (TextView) findViewById(R.id.tv_zan);
		fansText = (TextView) findViewById(R.id.tv_fans);
		avatarView = (ImageView) findViewById(R.id.iv_icon);
		avatarView.setOnClickListener(this);
		// Cached session info fills the header at once; a later user info response replaces it.
		userInfo=session.getUserInfo();
		refreshUserInfo();
	}
	
	private void refreshUserInfo(){
		if(userInfo!=null){
			nameView.setText(userInfo.getNickName());
			ImageLoaderUtils.displayImage(userInfo.getIconUrl(), avatarView,DisplayOptions.headRoundedCircleOptions());
			// A null count leaves the previous text rather than showing 0 or "null".
			if(userInfo.getFansCount()!=null){
				fansText.setText(String.valueOf(userInfo.getFansCount()));
			}
			if(userInfo.getPraiseCount()!=null){
				zanText.setText(String.valueOf(userInfo.getPraiseCount()));
			}
			if(userInfo.getGiftCount()!=null){
				giftText.setText(String.valueOf(userInfo.getGiftCount()));
			}
			
			if(CharSequenceUtil.isNotEmpty(userInfo.getSignature())){
				contentView.setText(userInfo.getSignature());
			}else{
				// An empty signature clears the text so an older one does not stay.
				contentView.setText("");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_post:
			startActivity(new Intent(getContext(), PostTextActivity.class));
			break;
		case R.id.btn_voice:
			startActivity(new Intent(getContext(), PostVoiceActivity.class));
			dialog.dismiss();
			break;
		case R.id.iv_icon:
			QueryUserInfo user = session.getUserInfo();
			if (user != null) {
				IntentLauncher.openChatUserInfo(getContext(), user.getFenberixId(),
						user.getNickName(), user.getIconUrl(), null);
			}
			break;
		case R.id.view_all:
		case R.id.btn_dismiss:
			dialog.dismiss();
			break;
		case R.id.btn_text:
			startActivity(new Intent(getContext(), PostTextActivity.class));
			dialog.dismiss();
			break;
		case R.id.emptyView:
			// Resets to the first page before reloading.
			maxId = null;
			loadSubjects();
			break;
		case R.id.view_gift:
			Intent giftIntent = new Intent(getContext(), GirlReceiveGift.class);
			giftIntent.putExtra("GIRLNAME", session.getNickName());
			giftIntent.putExtra("USERID", session.getFenberixId());
			startActivity(giftIntent);
			break;
		case R.id.view_fans:
			// Finishes an open FansActivity first, so only the newly started one remains.
			if(FansActivity.instance != null){
				FansActivity.instance.finish();
			}
			
			Intent intent = new Intent(getContext(), FansActivity.class);
			intent.putExtra("GIRLNAME", session.getNickName());
			intent.putExtra("USERID", session.getFenberixId());
			startActivity(intent);
			
			break;
		}
	}

	public void onQueryUserInfoRespMainThread(QueryUserInfoResp arg) {
		Log.d(TAG, "resp:" + arg);
		// Ignores user info responses sent for other request ids.
		if (!arg.getUuid().equals(requestId)) {
			return;
		}
		// When checkResult returns true, nothing else in this handler runs.
		if (GuildUtils.checkResult(arg, true, this)) {
			return;
		}
		if (GuildUtils.isSuccessCode(arg.getResult())) {
			if (arg.getQueryUserInfo() != null) {
				userInfo = arg.getQueryUserInfo();
				refreshUserInfo();
			}
		} else {
			// Concatenating with "" turns a null message into the text "null".
			showToast("" + arg.getMsg());
			return;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adapter != null) {
			// Stops the adapter's playback when the page leaves the foreground.
			adapter.stopPlayback();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume does one of two things: a full reload, or the pending removal or refetch.
		if (needsRefresh) {
			needsRefresh = false;
			// pull from the top once to reload, then allow both directions again
			pullToRefresh.setMode(Mode.PULL_FROM_START);
			pullToRefresh.setRefreshing();
			pullToRefresh.setMode(Mode.BOTH);
		} else {
			focusView(giftView);
			if (needsRemove) {
				needsRemove = false;
				if (pendingPosition != -1) {
					// Removal returns before the needsFetch check, so the removed position is not
					// refetched.
					subjects.remove(pendingPosition);
					adapter.updateSubjects(subjects);
					pendingPosition = -1;
					return;
				}
			}
			if (needsFetch) {
				needsFetch = false;
				if (pendingPosition != -1) {
					// Unlike the removal path, pendingPosition stays set after this fetch.
					fetchSubject(subjects.get(pendingPosition).getId());
				}
			}
		}
	}

	/**
	 * Created when the activity object is constructed, so it exists before onCreate runs.
	 */
	Handler handler = new MainPageHandler(this);

}
