/*
 * Builds the discover tab: a fixed five-row menu whose rows open other screens, with red-dot and
 * avatar badges fed by EventBus events. initItems fills the shared items list before initListView
 * hands it to the adapter. Clicks are routed by each item's id, while the badge handlers update
 * rows by list position. Each onResume asks the server for the red-dot state again. The check-in
 * row only sends a URL request; the reply, matched by a stored uuid, opens the web page.
 */
package com.fenberix.yaya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.DiscoverItem;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicMsg;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateResp;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateResp;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.ui.exercise.ExerciseListPage;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.ui.task.TaskActivity1;
import com.fenberix.yaya.ui.vip.MallActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineMainTabActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiscoverActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, MyTitlebarView.OnLeftClickListener {

	private ListView listView;
	private DiscoverAdapter adapter;
	private String uuid;
	private long lastResumeTime;
	/**
	 * Backing list for the adapter; the handlers below mutate it in place and then call
	 * notifyDataSetChanged.
	 */
	private List<DiscoverItem> items = new ArrayList<DiscoverItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_page);
		// With this EventBus register form, each string is a method-name prefix; the
		// onXxxMainThread methods below are the ones that receive the events on the main thread.
		EventBus.getDefault().register(this, "onCircleDynamicMsg");
		EventBus.getDefault().register(this, "onEventMsg");
		EventBus.getDefault().register(this, "onVerifyActionStateResp");
		EventBus.getDefault().register(this, "onGetUrlTemplateResp");
		initTitleBar();
		initItems();
		initListView();
	}

	// 请求签到和领积分条目的红点状态
	private void requestActionState() {
		// Runs on every onResume, so the badges on the check-in and free-points rows are refreshed
		// each time this page comes back to the foreground.
		UserLogic.verifyActionStateReq(userSession.getFenberixId(), "11");
	}

	/**
	 * 初始化listView
	 */
	private void initListView() {
		listView = (ListView) findViewById(R.id.mListView);
		adapter = new DiscoverAdapter(this, items, R.layout.discover_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.tab3));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 记录启动时间
		lastResumeTime = System.currentTimeMillis();
		requestActionState();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Switches on the item's id, not its position, so reordering rows in initItems keeps
		// clicks working; for example, position 1 holds id 3 and starts the check-in URL request.
		// Every branch first checks login, and does nothing more if the user was sent to log in
		// instead.
		switch (items.get(position).getId()) {
		case 0:
			if (!YayaApplication.redirectToLoginIfNeeded(getContext())) {
				Intent i = new Intent(this, YayaLineMainTabActivity.class);
				startActivity(i);
				StatEvents.logEvent(this, StatEvents.eventCode40);
			}
			break;
		case 1:
			if (!YayaApplication.redirectToLoginIfNeeded(getContext())) {
				Intent i = new Intent(this, TaskActivity1.class);
				i.putExtra("lotteryEntrance", 1);
				startActivity(i);
				StatEvents.logEvent(this, StatEvents.eventCode49);
			}
			break;
		case 2:
			if (!YayaApplication.redirectToLoginIfNeeded(getContext())) {
				Intent i = new Intent(this, ExerciseListPage.class);
				startActivity(i);
				StatEvents.logEvent(this, StatEvents.eventCode51);
			}
			break;
		case 3:
			if (!YayaApplication.redirectToLoginIfNeeded(getContext())) {
				// The fresh uuid is kept in a field so onGetUrlTemplateRespMainThread can ignore
				// replies that belong to some other request.
				uuid = UuidUtil.generateUuid();
				YayaLogic.getUrlTemplateReq(this, "1", uuid);
				loadingDialog.show();
				StatEvents.logEvent(this, StatEvents.eventCode48);
			}
			break;
		case 4:
			if (!YayaApplication.redirectToLoginIfNeeded(getContext())) {
				Intent i = new Intent(this, MallActivity.class);
				startActivity(i);
			}
			break;
		default:
			break;
		}
	}

	private class DiscoverAdapter extends BaseListAdapter<DiscoverItem> {
		public DiscoverAdapter(Context context, List<DiscoverItem> entityList, int itemLayoutId) {
			super(context, entityList, itemLayoutId);
		}

		@Override
		public void bindView(ViewHolder holder, DiscoverItem entity, int position) {
			TextView title = (TextView) holder.findView(R.id.tv_title);
			title.setText(entity.getTitle());

			TextView summary = (TextView) holder.findView(R.id.tv_subtitle);
			ImageView redCricle = (ImageView) holder.findView(R.id.iv_red_cricle);

			// Summary is hidden and cleared on every bind, so it only appears when the red-dot
			// rule below sets it for this item.
			summary.setVisibility(View.GONE);
			summary.setText("");

			ImageView icon = (ImageView) holder.findView(R.id.iv_icon);
			icon.setImageResource(entity.getIcon());
			boolean showCricle = entity.getShowCricle();
			ImageView notifyImage = (ImageView) holder.findView(R.id.iv_notify_icon);
			// A placeholder group icon is set before any remote avatar loads into the same view.
			notifyImage.setImageResource(R.drawable.default_group_icon);
			// With the red dot on, a non-blank summary is shown as well; with it off, the subtitle
			// stays hidden.
			if (showCricle) {
				redCricle.setVisibility(View.VISIBLE);
				if (TextUtil.isNotBlank(entity.getSummary())) {
					summary.setText(entity.getSummary());
					summary.setVisibility(View.VISIBLE);
				}
			} else {
				redCricle.setVisibility(View.GONE);
			}

			View line = holder.findView(R.id.divider_line);
			if (entity.isShowDivide()) {
				line.setVisibility(View.VISIBLE);
			} else {
				line.setVisibility(View.GONE);
			}

			View blankView = holder.findView(R.id.view_blank);
			if (entity.isShowBlank()) {
				blankView.setVisibility(View.VISIBLE);
			} else {
				blankView.setVisibility(View.GONE);
			}

			// A non-blank notify icon forces the red dot visible even if showCricle is false, so
			// an item with a friend's avatar always shows both the dot and the avatar.
			if (TextUtil.isNotBlank(entity.getNotifyIcon())) {
				redCricle.setVisibility(View.VISIBLE);
				notifyImage.setVisibility(View.VISIBLE);
				ImageLoaderUtils.displayImageWithOptions(entity.getNotifyIcon(), notifyImage, DisplayOptions.groupIconOptions());
			} else {
				notifyImage.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 初始化列表数据
	 */
	private void initItems() {
		//1.牙牙活动专区
		DiscoverItem item = new DiscoverItem();
		// List order here fixes the positions that the response handlers index (0 activity, 1
		// check-in, 2 points), while the ids drive onItemClick; changing order means updating
		// both.
		item.setId(0);
		item.setTitle(getString(R.string.yaya_activity));
		item.setIcon(R.drawable.yaya_activity);
		item.setShowDivide(true);
		// Seeds the avatar badge from the static values on MainTabActivity, so a dynamic seen
		// before this page opened still shows.
		if (MainTabActivity.circleIconUrl != null) {
			item.setNotifyIcon(MainTabActivity.circleIconUrl);
		}
		if (MainTabActivity.circleNickname != null) {
			item.setNotifyNickName(MainTabActivity.circleNickname);
		}
		items.add(item);

		//2.签到 
		DiscoverItem qiandao = new DiscoverItem();
		qiandao.setTitle(getString(R.string.qiandao));
		qiandao.setSummary(getString(R.string.qiandao_summary));
		qiandao.setIcon(R.drawable.discover_qiandao);
		qiandao.setShowDivide(false);
		qiandao.setShowBlank(true);
		qiandao.setShowCricle(true);
		qiandao.setId(3);
		items.add(qiandao);

		//3.免费领积分
		DiscoverItem pointsItem = new DiscoverItem();
		pointsItem.setTitle(getString(R.string.get_integral));
		pointsItem.setSummary(getString(R.string.get_integral_tip));
		pointsItem.setIcon(R.drawable.points);
		pointsItem.setShowCricle(false);
		pointsItem.setId(1);
		items.add(pointsItem);

		//4.积分商城
		DiscoverItem vip = new DiscoverItem();
		vip.setTitle(getString(R.string.integral_mall));
		vip.setIcon(R.drawable.novice_icon);
		vip.setId(4);
		items.add(vip);

		//5.活动列表
		DiscoverItem activity = new DiscoverItem();
		activity.setTitle(getString(R.string.activity_dis));
		activity.setIcon(R.drawable.activity_dis);
		activity.setId(2);
		activity.setShowDivide(true);
		activity.setShowBlank(true);
		items.add(activity);
	}

	public void onVerifyActionStateRespMainThread(VerifyActionStateResp resp) {
		Logger.log("Discover", "resp:" + resp);
		if (GuildUtils.isSuccessCode(resp.getResult())) {
			// If fewer than two states arrive, get(1) throws before either row is changed, and the
			// catch leaves both badges as they were.
			if (resp.getActionState() != null && resp.getActionState().size() > 0) {
				try {
					String showLotteryRed = resp.getActionState().get(0);
					String showGuessRed = resp.getActionState().get(1);

					// Positions 1 and 2 here are the check-in row (id 3) and the free-points row
					// (id 1).
					DiscoverItem checkInItem = items.get(1);
					// A state of exactly "1" turns a dot on; any other string turns it off.
					checkInItem.setShowCricle(showLotteryRed.equals("1"));
					items.set(1, checkInItem);
					DiscoverItem pointsItem = items.get(2);
					pointsItem.setShowCricle(showGuessRed.equals("1"));
					items.set(2, pointsItem);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	public void onEventMsgMainThread(EventMsg eventMsg) {
		if (eventMsg.getType().intValue() == EventMsg.MSG_BANNER_DATA_RESP && eventMsg.getExt1().equals("6")) {
		}
	}

	public void onCircleDynamicMsgMainThread(CircleDynamicMsg msg) {
		if (msg == null) {
			return;
		}
		// 有新动态时显示头像，否则清除
		if (msg.getFenberixId() != null && msg.getIconUrl() != null) {
			DiscoverItem firstItem = items.get(0);
			firstItem.setNotifyIcon(msg.getIconUrl());
			firstItem.setNotifyNickName(msg.getNickname());
			items.set(0, firstItem);
		} else {
			DiscoverItem firstItem = items.get(0);
			firstItem.setNotifyIcon(null);
			firstItem.setNotifyNickName(null);
			items.set(0, firstItem);
		}
		adapter.notifyDataSetChanged();
	}


	/**
	 * 获取url结果
	 */
	public void onGetUrlTemplateRespMainThread(GetUrlTemplateResp resp) {
		// Replies whose uuid differs from the last one sent from the check-in row are dropped, and
		// the loading dialog stays as it is.
		if (resp.getUuid().equals(uuid)) {
			Logger.log(TAG, "resp:" + resp);
			loadingDialog.dismiss();
			// When checkResult returns true it has handled the failure itself, so nothing more is
			// done here.
			if (GuildUtils.checkResult(resp, true, this)) {
				return;
			}
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				if (resp.getType().equals("1")) { // 如果是签到
					if (TextUtil.isNotBlank(resp.getUrlTemplate())) {
						Intent intent = new Intent(getContext(), YayaWebView.class);
						intent.putExtra("title", getString(R.string.qiandao));
						// The user id is appended directly with no separator, so the template must
						// already end with its own "?" or "&".
						intent.putExtra("URL", resp.getUrlTemplate() + "fenberixId=" + userSession.getFenberixId());
						startActivity(intent);
					}
				}
			} else {
				showToast(resp.getMsg());
			}
		}
	}

	@Override
	public void onLeftClick(View view) {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 返回键只在抬起时交给系统处理
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back-key presses other than the release are consumed here, so the system only acts
			// on the key-up event; every other key passes straight through.
			if (event.getAction() != KeyEvent.ACTION_UP)
				return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
