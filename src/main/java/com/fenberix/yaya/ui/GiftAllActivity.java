/*
 * Shows a paged, pull-to-refresh list of gift packages and opens a detail screen when one is
 * tapped. Pages arrive as QueryGameGiftsResp events, and pageIndex decides whether a page replaces
 * the list or is appended to it. The handler is registered in onCreate, registered again in
 * onResume if missing, and unregistered in onPause, so replies that arrive while the screen is
 * paused are not delivered here. Other screens can set the static needRefresh flag to force a top
 * refresh the next time this screen resumes.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.adapter.GiftCollectAdapter;
import com.fenberix.yaya.util.GuildUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GiftAllActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private PullToRefreshListView listView;
	private GiftCollectAdapter adapter;

	private List<QueryGiftInfo> gifts = new ArrayList<QueryGiftInfo>();

	private TextView emptyView;
	private int pageSize = 10;
	/**
	 * 刷新或者加载到第几页
	 */
	int pageIndex = 0;
	/**
	 * Static, so it can be set from other screens without a reference to this activity; onCreate
	 * resets it.
	 */
	public static boolean needRefresh = false;
	long gameId;
	long guildId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guild_gifts_activity);

		needRefresh = false;
		EventBus.getDefault().register(this, "onQueryGameGiftResp");

		gameId = getIntent().getLongExtra("gameId", -1L);
		guildId = getIntent().getLongExtra("guildId", -1L);
		if (gifts == null || gifts.size() <= 0) {
			initViews();
			if (gameId == -1) {
				if (guildId != -1) {
				} else {
				}
			} else {
			}
		}

	}

	private void initViews() {
		emptyView = (TextView) findViewById(R.id.empty_view);
		emptyView.setText(getString(R.string.loading2));
		listView = (PullToRefreshListView) findViewById(R.id.listView);

		adapter = new GiftCollectAdapter(this, gifts);
		listView.setEmptyView(emptyView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.getRefreshableView().setSelector(R.drawable.list_selector_bg2);
		listView.getRefreshableView().setCacheColorHint(0);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));
		// BOTH allows pulling from the top to refresh and from the bottom to load more.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new GiftAllRefreshListener(this));

	}

	/**
	 * 查询游戏礼包数据返回事件
	 */
	public void onQueryGameGiftRespMainThread(QueryGameGiftsResp resp) {
		Log.v("TEST", "all +" + resp);
		// Stops the refresh indicator first, so it ends whatever branch the response takes.
		listView.onRefreshComplete();
		if (GuildUtils.checkResult(resp, true, this)) {
			emptyView.setText(resp.getResultMsg());
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getQueryGiftInfos() != null && resp.getQueryGiftInfos().size() > 0) {
				// While pageIndex is 0 the page replaces the list. For example, a first page of 10
				// gifts gives 10 rows and pageIndex 1, and the next page of 10 is appended to give
				// 20 rows and pageIndex 2.
				if (pageIndex == 0) {
					gifts.clear();
				}
				gifts.addAll(resp.getQueryGiftInfos());
				adapter.setGifts(gifts);
				pageIndex++;
			} else {
				// An empty first page with no rows clears the empty-view text; an empty later page
				// only shows a toast.
				if (pageIndex == 0 && gifts.size() == 0) {
					emptyView.setText("");
				} else {
					showToast("");
				}
			}
		} else {
			emptyView.setText(getString(R.string.loading_error2));
			showToast(getString(R.string.error_tip, resp.getMsg()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryGameGiftResp");
		}
		if (needRefresh) {
			needRefresh = false;
			// The mode is narrowed before setRefreshing so the triggered refresh runs as a pull
			// from the top, then BOTH is restored.
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			listView.setRefreshing();
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
		Log.v("TEST", "all unregister");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		gifts = null;
	}

	/**
	 * listView 条目点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, GiftDetailActivity.class);
		// Subtracts one because the pull-to-refresh list puts its header row at position 0, ahead
		// of the first gift.
		intent.putExtra("id", gifts.get(position - 1).getGiftCollectId());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// Back closes the screen, and the my-gift button opens that user's gift list.
		if (i == R.id.btn_back) {
			finish();
		} else if (i == R.id.btn_my_gift) {
			startActivity(new Intent(this, GuildMyGiftActivity.class));
		} else {
		}
	}

}
