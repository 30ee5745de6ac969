/*
 * Hosts the live-room home screen: a title bar, a three-page ViewPager with a tab indicator, and a
 * floating banner list. Banners are requested in onCreate under a UUID. The EventBus reply handler
 * retries failures, ignores replies for another UUID, sizes the list to the banner count, and
 * refills the shared banners list that the adapter displays.
 */
package com.fenberix.yaya.ui.firstpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.BannerAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.TabPageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainTabLiveRoomActivity extends BaseActivity{
    private static final String TAG = MainTabLiveRoomActivity.class.getSimpleName();

	private MainPagerAdapter pagerAdapter;
	ViewPager viewPager;
	/**
	 * Created with the activity, so the pager's second page is always this one instance, built
	 * with query type 5.
	 */
	LiveRecommendedFragment recommendFragment = LiveRecommendedFragment.newInstance(5);
	List<QueryBannerInfo> banners = new ArrayList<QueryBannerInfo>();
	private BannerAdapter floatAdapter;
	private ListView floatListView;
	/**
	 * UUID of the latest banner request; each retry makes a new one, so older replies are dropped.
	 */
	private String lastUuid;
	/**
	 * Only grows, so at most three retries are sent over the activity's life.
	 */
	private int retryCount = 0;
	private long lastResumeTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabliveroom_activity);
		// Prefix registration pairs with onQueryBannersRespMainThread below.
		EventBus.getDefault().register(this, "onQueryBannersResp");
		initTitleBar();
		
		if (!NetworkUtil2.isNetworkAvailable(this)) {   	
			ToastUtil.showToast(this,
					getString(R.string.network_error_promt));
		}
		
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

		viewPager =  (ViewPager) findViewById(R.id.container);
		viewPager.setAdapter(pagerAdapter);

		// A limit of 3 with three pages keeps every page alive, so the tabs are not rebuilt when
		// swiped away.
		viewPager.setOffscreenPageLimit(3);
		
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		 
		indicator.setViewPager(viewPager);
		

		floatListView = (ListView) findViewById(R.id.float_list);
		floatAdapter = new BannerAdapter(this, banners,
				R.layout.room_float_item, "1");
		floatListView.setAdapter(floatAdapter);

		lastUuid = UuidUtil.generateUuid();
		YayaLogic.queryBannersReq(userManager.getFenberixId(), "7", lastUuid, 0, 3);

		floatListView.setOnItemClickListener(new BannerItemClickListener(this));
       // Queued on the pager's message queue, so it runs after onCreate has returned.
       viewPager.post(new DefaultTabSwitchTask(this));
	}
	
	private void initTitleBar() {
		MyTitlebarView titleBarView = (MyTitlebarView) this.findViewById(R.id.tab_title_view);	
		titleBarView.setTitleText( R.string.app_name);
		titleBarView.setRightIcon(R.drawable.btn_playwith_search);
		titleBarView.setOnRightClickListener(new RightClickHandler(this));
		titleBarView.setSecondRightIcon(R.drawable.btn_history);
		titleBarView.setOnSecondRightClickListener(new HistoryClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 首页
	 */
	public class MainPagerAdapter extends FragmentPagerAdapter {

		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Pages 0 and 2 are built on demand, while page 1 reuses recommendFragment.
			if (position == 0) {
				return LiveRecommendTabFragment.newInstance();
			} else if (position == 1) {
				return recommendFragment;
			} else {
				return new LiveRecommendFragment();
			}
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
			case 0:
				return getString(R.string.all);
			case 1:
				return getString(R.string.hot);
			case 2:
				return getString(R.string.newpeople);
			}
			return null;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes back-key events that are not ACTION_UP; only the up event reaches the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() != KeyEvent.ACTION_UP)
			return true;
		else
			return super.dispatchKeyEvent(event);
	}

 @Override
	protected void onPause() {
		super.onPause();
	}
	
 public void onQueryBannersRespMainThread(QueryBannersResp resp) {
		Log.d("Banner", "resp:"+resp);
		// Failures are handled before the UUID check, so any failed reply triggers a retry with a
		// new UUID while retryCount is under 3.
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {  	
 			if(retryCount < 3){   		
 				retryCount++;
 				lastUuid = UuidUtil.generateUuid();
 				YayaLogic.queryBannersReq(
 						userManager.getFenberixId(), "7", lastUuid, 0,
 						3);

 			}
          return;
		}
      
		if(!resp.getUuid().equals(lastUuid))     
			return;
		// An empty or missing list leaves the current banners shown.
		if (resp.getQueryBannerInfos() == null
				|| resp.getQueryBannerInfos().size() <= 0) {
			return;
		}
        adjustFloatListHeight(resp.getQueryBannerInfos().size());
        
		banners.clear();
		banners.addAll(resp.getQueryBannerInfos());
        floatAdapter.notifyDataSetChanged();
	}

 private void adjustFloatListHeight(int bannerSize) {
		// Heights step by 74 dp per row: 1 banner gives 66 dp, 2 give 140 dp, 3 give 214 dp. Any
		// other count leaves the height at 0, while the width is fixed at 66 dp.
		int listHeight = 0;
		switch (bannerSize) {
		case 1:
			listHeight = DensityUtil.dip2px(this,66.0F);
			break;
		case 2:
		 	listHeight = DensityUtil.dip2px(this,140.0F);
			break;
		case 3:
		  	listHeight = DensityUtil.dip2px(this,214.0F);
			break;
		default:
			break;
		}
		
		ViewGroup.LayoutParams params = floatListView.getLayoutParams();
		params.height = listHeight;
		params.width = DensityUtil.dip2px(this, 66.0F);
		floatListView.setLayoutParams(params);
			
	}

@Override
protected void onResume() {
	super.onResume();
	lastResumeTime = System.currentTimeMillis();
}

}
