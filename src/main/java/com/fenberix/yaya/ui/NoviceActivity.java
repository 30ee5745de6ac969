/*
 * Lists banner entries fetched from YayaLogic in a pull-to-refresh list, one page of pageSize
 * items at a time. queryBanners tags each request with a new uuid, and the response handler only
 * accepts a reply carrying that uuid, so older replies are dropped. Page 0 replaces the list and
 * later pages append to it; page advances only when a reply brings items. The bus is registered on
 * create and resume and dropped on pause.
 */
package com.fenberix.yaya.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoviceActivity extends BaseActivity implements View.OnClickListener
{
	private final String TAG = NoviceActivity.class.getSimpleName();

	private PullToRefreshListView listView;
	private TextView emptyView;
	/**
	 * Index of the next page to request; it only grows when a reply brings items.
	 */
	int page = 0;
	private int pageSize = 10;
	private String uuid;
	private BannerAdapter bannerAdapter;

	List<QueryBannerInfo> banners = new ArrayList<QueryBannerInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novice_activity);
		registerEventBus();
		initViews();
		queryBanners();

	}

	/**
	 * 注册事件
	 */
	private void registerEventBus()
	{
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this, "onQueryBannersResp");
		}
	}

	/**
	 * Binds each banner to the novice_item layout, showing its name or an empty title when the
	 * name is blank.
	 */
	private class BannerAdapter extends CommonAdapter
	{

		@Override
		public void convert(ViewHolder helper, Object item)
		{
			bindBanner(helper, (QueryBannerInfo) item);
		}

		public BannerAdapter(Context context, List<QueryBannerInfo> data, int layoutRes)
		{
			super(context, data, layoutRes);
		}

		public void bindBanner(ViewHolder helper, QueryBannerInfo item)
		{
			helper.setText(R.id.tv_title, TextUtil.isNotBlank(item.getName()) ? item.getName() : "");
		}
	}

	/**
	 * 查询banner 广告
	 */
	final void queryBanners()
	{
		// A new uuid for each request makes the previous one stale, so only the latest reply is
		// handled.
		uuid = UuidUtil.generateUuid();
		// emptyView is used here, so initViews must run before the first call.
		emptyView.setText(R.string.loading_data);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
		YayaLogic.queryBannersReq(currentUser.getFenberixId(), "5", uuid, page, pageSize);
	}

	private void initViews()
	{
		initTitleBar();
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		ListView ls = listView.getRefreshableView();
		ls.setCacheColorHint(0);
		ls.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		ls.setDivider(getResources().getDrawable(R.drawable.line_1));
		listView.setEmptyView(emptyView);
		bannerAdapter = new BannerAdapter(getContext(), banners, R.layout.novice_item);
		listView.setAdapter(bannerAdapter);
		listView.setOnRefreshListener(new NoviceRefreshListener(this));
		listView.setOnItemClickListener(new NoviceBannerClickListener(this));
	}

	private void initTitleBar()
	{
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitleText("");
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setLeftClickListener(new NoviceBackListener(this));
	}

	/**
	 * 处理查询banner 广告返回事务
	 */
	public void onQueryBannersRespMainThread(QueryBannersResp resp)
	{
		// uuid is set by queryBanners in onCreate, so it is present before any reply can arrive.
		if (uuid.equals(resp.getUuid()))
		{
			// The refresh spinner stops for any matching reply, including failures.
			listView.onRefreshComplete();
			// The list is updated only when checkResult returns false for this reply.
			if (!GuildUtils.checkResult(resp, true, this))
			{
				if (GuildUtils.isSuccessCode(resp.getResult()))
				{
					if (resp.getQueryBannerInfos() != null && resp.getQueryBannerInfos().size() > 0)
					{
						if (page == 0)
						{
							banners.clear();
						}
						banners.addAll(resp.getQueryBannerInfos());
						bannerAdapter.notifyDataSetChanged();
						// For example, a first reply of 10 items shows them and sets page to 1, so
						// the next request asks for the second page.
						page++;
					}
					else
					{
						emptyView.setText(getString(R.string.empty_info));
						emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
					}
					// More data is offered only while a page is full: 10 items keep loading on, 4
					// stop it.
					listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getQueryBannerInfos(), pageSize));
				}
				else
				{
					emptyView.setText(R.string.loading_error);
					emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
					showToast(resp.getMsg());
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		v.getId();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The bus is unregistered while paused and registered again in onResume. Replies that
		// arrive while the screen is hidden are dropped.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		registerEventBus();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Registration is guarded, so calling it from both onRestart and onResume does not
		// subscribe twice.
		registerEventBus();
	}
}
