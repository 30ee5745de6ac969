/*
 * Shows the user's own gift packages as a pull-to-refresh list loaded ten items at a time.
 * onCreate registers for the gift-list response and requests page 0.
 * onQueryUserGiftsRespMainThread adds each non-empty page to giftList, advances pageIndex and
 * hands the list to the adapter. Tapping a row opens GiftDetailActivity with that gift's collect
 * id.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.LbLogic;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryUserGiftsResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.adapter.MyGiftAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *         我的礼包列表
 */
public class GuildMyGiftActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	
	
	private PullToRefreshListView listView;

	private MyGiftAdapter giftAdapter;
	private String logTag = "GuildMyGiftActivity";
	// 要展示的礼品的信息
	private List<QueryGiftInfo> giftList = new ArrayList<QueryGiftInfo>();
	private TextView emptyView;
	// 获取礼品的页号
	int pageIndex = 0;
	/**
	 * Items requested per page; the same value is passed to every query.
	 */
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guild_mygift);
		EventBus.getDefault().register(this, "onQueryUserGiftsResp");
		
		initViews();
		// Uses the field pageIndex, which is 0 at this point.
		queryGifts(pageIndex);
		loadingDialog.show();
	}

	/**
	 * 查询我的礼品
	 * 
	 * @param pageIndex
	 */
	void queryGifts(int pageIndex) {

		LbLogic.queryUserGifts(userSession.getUserId(), pageIndex, pageSize);

	}

	private void initViews() {
		initTitleBar();
		emptyView = (TextView) findViewById(R.id.txt_no_data);
		emptyView.setText(R.string.loading_data);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// BOTH allows pulling from either end; the refresh listener decides what each pull
		// queries.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setEmptyView(emptyView);

		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setOnRefreshListener(new GuildGiftRefreshListener(GuildMyGiftActivity.this));

		giftList = new ArrayList<QueryGiftInfo>();
		giftAdapter = new MyGiftAdapter(GuildMyGiftActivity.this, giftList);
		listView.setAdapter(giftAdapter);
		listView.getRefreshableView().setOnItemClickListener(this);
		
	}

	
	
	private void initTitleBar() {
		 MyTitlebarView titleBar  = (MyTitlebarView) findViewById(R.id.tab_title_view);
		 titleBar.setTitle(getString(R.string.wallet_gifts));

		 titleBar.setLeftImage(R.drawable.btn_back_n);

		 titleBar.setLeftClickListener(new GuildGiftBackListener(this));
	}


	public void onQueryUserGiftsRespMainThread(QueryUserGiftsResp resp) {
		loadingDialog.dismiss();
		// Called for every reply, so the pull indicator is always stopped whatever the result.
		listView.onRefreshComplete();
		Log.v(logTag, "resp:" + resp);
		if (GuildUtils.checkResult(resp, true, this)) {
			// 数据返回错误
			emptyView.setText(resp.getResultMsg());
		} else {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				// 成功
				if (resp.getQueryGiftInfos() != null && resp.getQueryGiftInfos().size() > 0) {
					// 显示数据
					
					if (pageIndex == 0) {
						// 第一页
						giftList = new ArrayList<QueryGiftInfo>();
					}
					// On page 0 the list is replaced rather than added to, so a reload does not
					// duplicate rows. For example, after pages 0 and 1 hold 20 items, pageIndex is
					// 2.
					giftList.addAll(resp.getQueryGiftInfos());
					pageIndex++;
					giftAdapter.setGifts(giftList);

				} else {
					// 提示没更多数据
					emptyView.setText("");
					// The end-of-data notice appears only when earlier pages were shown. An empty
					// first page just leaves the empty view blank.
					if(giftList.size() != 0){
					  showMessage(R.string.data_over);
					}
				}

			} else {
				// 失败，提示获取数据失败
				emptyView.setText(R.string.loading_error);
				showMessage(getString(R.string.error_tip, resp.getMsg()));
			}
		}
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getContext(), GiftDetailActivity.class);
		// Row positions are shifted by one from giftList, so position 1 maps to index 0.
		intent.putExtra("id", giftList.get(position - 1).getGiftCollectId());
		startActivity(intent);
	}
	
	
	

}
