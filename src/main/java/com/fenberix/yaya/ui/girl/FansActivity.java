/*
 * Shows a paged, pull-to-refresh list of the users who follow a given user, with a follow button
 * for that user. onCreate reads the target user id and display name from the intent, registers for
 * the fans-query and follow replies, builds the list over the shared fans list, and then requests
 * the first page. Replies arrive in the two MainThread handlers: page 0 replaces the list, later
 * pages append to it, and an empty result sets the empty-view text. Refresh, item clicks, the
 * title bar and the follow button are handled by separate listener classes that receive this
 * activity. Registration is dropped in onPause and restored in onResume, so this activity gets no
 * replies while paused.
 */
package com.fenberix.yaya.ui.girl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.FansRankAdapter;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity {
	/**
	 * Zero-based page index sent with every query; while it is 0, the next non-empty reply
	 * replaces the list instead of appending to it.
	 */
	int page = 0;
	private String girlName;
	/**
	 * Set in onCreate and cleared in onDestroy; the handlers and the adapter use it as their
	 * context.
	 */
	public static FansActivity instance = null;
	PullToRefreshListView fansList;
	private TextView focusButton;
	private FansRankAdapter adapter;
	/**
	 * The adapter holds this same list object, so the reply handler changes it in place and then
	 * calls notifyDataSetChanged.
	 */
	private List<QueryUserInfo> fans = new ArrayList<QueryUserInfo>();
	/**
	 * Sent as the request size, and later passed with each reply's list to setHasMoreData.
	 */
	private int pageSize = 8;
	TextView emptyText;
	long userId = 0l;
	@SuppressLint("HandlerLeak")
	Handler handler = new FansMessageHandler(this);
	private LinearLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fans_activity);
		instance = this;
		YayaApplication.addActivity(instance);
		girlName = getIntent().getStringExtra("GIRLNAME");
		userId = getIntent().getLongExtra("USERID", 0l);
		// With the MainThread suffix, EventBus delivers these replies on the UI thread, where the
		// handlers can touch views.
		EventBus.getDefault().register(this, "onQueryFansResp");
		EventBus.getDefault().register(this, "onFocusUserRespEvent");

		initViews();
		// Runs after initViews because the reply handler uses the list, the adapter and the empty
		// text.
		queryFans();

		focusButton.setOnClickListener(new FansFocusClickListener(this));
	}

	final void queryFans() {
		// Sends the viewed user's id together with the logged-in user's id, plus the current page
		// and page size.
		GirlLogic.queryFansReq(userId, userManager.getCurrentUserInfo().getFenberixId(), page, pageSize);
	}

	private void initViews() {
		this.initTitleBar();
		focusButton = (TextView) findViewById(R.id.tv_focus);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
		emptyText = (TextView) findViewById(R.id.emptyView);
		emptyText.setText(getString(R.string.loading));

		fansList = (PullToRefreshListView) findViewById(R.id.fans_list);
		fansList.getRefreshableView().setCacheColorHint(0);
		fansList.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
		fansList.setEmptyView(emptyLayout);
		fansList.setMode(PullToRefreshBase.Mode.BOTH);

		adapter = new FansRankAdapter(instance, fans);
		fansList.setAdapter(adapter);
		fansList.setOnRefreshListener(new FansRefreshListener(this));
		fansList.setOnItemClickListener(new FansItemClickListener(this));

	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		// Falls back to the user id when no name was passed in
		titleBar.setTitle((girlName != null ? girlName : userId) + getString(R.string.a_list_who_fans));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new FansTitleBarListener(this));
	}

	public void onQueryFansRespMainThread(QueryFansResp resp) {
		Log.d("FansActivity", "粉丝榜:" + resp);
		// Stops the pull indicator first, so it ends on every reply, including failures.
		fansList.onRefreshComplete();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		// resultCode is checked first and result second; either one can fail, and each failure
		// shows its own toast.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(instance, resp.getResultMsg());
			emptyText.setText(resp.getResultMsg());
		} else {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				Log.d("FansActivity", "query success.....");
				if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
					Log.d("FansActivity", "query success.....");
					if (page == 0) {
						fans.clear();
					}
					fans.addAll(resp.getQueryUserInfos());
					adapter.notifyDataSetChanged();
				} else {
					// An empty reply with rows already loaded and page above 0 only means the end
					// was reached. Otherwise the list really is empty.
					if (fans.size() > 0 && page != 0) {
						ToastUtil.showToast(instance, TextUtil.getString2(R.string.no_more_data));
					} else {
						adapter.notifyDataSetChanged();
						// On the user's own fan list the follow button is hidden, since a user
						// cannot follow themself; on another user's list it is shown.
						if (userId == userManager.getCurrentUserInfo().getFenberixId()) {
							focusButton.setVisibility(View.GONE);
							emptyText.setText(TextUtil.getString2(R.string.nobody_attention_you));
							emptyText.setPadding(5, 5, 5, 5);
							emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
						} else {
							emptyText.setText(TextUtil.getString2(R.string.nobody_attention_this_guy));
							focusButton.setVisibility(View.VISIBLE);
						}
					}
				}
				// Runs for every successful reply, including an empty one, so paging stops once a
				// short page arrives.
				fansList.setHasMoreData(TextUtil.isSizeAtLeast(resp.getQueryUserInfos(), pageSize));
			} else {
				ToastUtil.showToast(this, resp.getResultMsg());
			}
		}
	}

	public void onFocusUserRespEventMainThread(FocusUserResp resp) {
		Log.d("FansActivity", "添加关注...." + resp);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				Log.d("FansActivity", "query success.....");
				// A successful follow reloads the first page so the new fan shows up.
				page = 0;
				queryFans();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		// Unregisters from EventBus and clears the static instance, so nothing is delivered to
		// this destroyed screen or reached through it.
		EventBus.getDefault().unregister(this);
		instance = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores what onPause removed. The isRegistered check skips the first resume, because
		// onCreate has already registered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryFansResp");
			EventBus.getDefault().register(this, "onFocusUserRespEvent");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume.
		EventBus.getDefault().unregister(this);
	}
}
