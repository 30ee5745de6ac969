/*
 * Shows a swipeable banner carousel whose contents are fetched by banner type over the default
 * EventBus. onCreateView builds the views and progress dialog, reads the type argument and calls
 * loadBanners, which sends a query tagged with a fresh request id. The reply arrives in
 * onQueryBannersRespMainThread, which retries failed calls, ignores replies to other requests and
 * sets a new adapter on the pager. The fragment stays registered from creation until onDestroy.
 */
package com.fenberix.yaya.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.ui.adapter.BannerPagerAdapter;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseFragment {

	public static final Integer DEFAULT_REQUEST = 1024;

	public static boolean isShowingBanner = false;

	private View rootView;

	private ViewPager viewPager;

	private BannerPagerAdapter adapter;

	private List<QueryBannerInfo> banners = new ArrayList<QueryBannerInfo>();

	private String bannerType;
	
	private ProgressDialog progressDialog;

	private AppPreferences session;

	private int pageSize;

	private int offset;

	private String requestId;

	private View loadingView;

	private Button retryButton;

	private int retryCount;

	private boolean showIndicator;

	CirclePageIndicator pageIndicator;
	private OnBannerStateListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.registerEventBus();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.main_banner_fragment, null);
		this.registerEventBus();
		this.session = new AppPreferences(this.getActivity());
		// The dialog must exist before initViews, because the initial adapter is built with it.
		this.progressDialog = new ProgressDialog(this.getActivity());
		this.progressDialog.setMessage(this.getString(R.string.loading));
		this.initViews();
		// The type is read before loadBanners, which sends nothing while it is blank.
		this.bannerType = this.getArguments().getString("type");
		this.loadBanners();
		return this.rootView;
	}

	public void loadBanners() {
		if (TextUtil.isNotBlank(this.bannerType)) {
			// Each request gets a new id, and replies carrying any other id, such as an older
			// request's or another banner fragment's, are ignored.
			this.requestId = UuidUtil.generateUuid();
			YayaLogic.queryBannersReq(session.getFenberixId(), bannerType, requestId, offset, pageSize);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void registerEventBus() {
		// The isRegistered guard keeps the calls from onCreate, onCreateView and onResume from
		// registering twice. EventBus 2 finds handlers by the given method name, and the
		// MainThread suffix delivers the reply on the UI thread, which the view updates need.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this, "onQueryBannersResp");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != this.progressDialog) {
			this.progressDialog.dismiss();
		}
		registerEventBus();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onQueryBannersRespMainThread(QueryBannersResp resp) {
		Log.d("BannerFragment", "QueryBannersResp:" + resp);
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			// The value is checked before it is incremented, so counts 0, 1 and 2 each send a new
			// request: at most three retries until a success code resets the counter.
			if (retryCount++ < 3)
				this.loadBanners();

		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			retryCount = 0;
			if (resp.getUuid().equals(this.requestId)) {
				if (null != resp.getQueryBannerInfos() && resp.getQueryBannerInfos().size() > 0) {
					if (null != listener) {
						listener.setEmptyState(false);
					}
					this.loadingView.setVisibility(View.GONE);
					banners.clear();
					banners.addAll(resp.getQueryBannerInfos());
					// A fresh adapter is set rather than notifying the old one, so the pager
					// rebuilds its pages from the replaced list.
					adapter = new BannerPagerAdapter(getActivity(), banners, progressDialog);
					this.viewPager.setAdapter(adapter);
					// A single banner hides the indicator; with more banners it is shown only when
					// showIndicator is set.
					if(adapter.getCount()==1){
						pageIndicator.setVisibility(View.INVISIBLE);
					}else{
						if(showIndicator)
							pageIndicator.setVisibility(View.VISIBLE);
					}
					
					 // Other subscribers learn that data for this banner type has arrived.
					 EventBus.getDefault().post(new EventMsg(EventMsg.MSG_BANNER_DATA_RESP, bannerType));
				} else {
					// A missing or empty list leaves the loading view as it is and only reports
					// the empty state.
					if (null != listener) {
						listener.setEmptyState(true);
					}
				}
			}
		}
	}

	/**
	 * @description : 初始化控件
	 */
	private void initViews() {

		// The adapter starts over the still-empty banners list and the indicator is bound to the
		// pager, so later replies only need to swap the adapter.
		loadingView = rootView.findViewById(R.id.view_loading);
		retryButton = (Button) rootView.findViewById(R.id.btn_update);
		retryButton.setOnClickListener(new PagerButtonClickListener(this));
		this.viewPager = (ViewPager) this.rootView.findViewById(R.id.pager);
		pageIndicator = (CirclePageIndicator) this.rootView.findViewById(R.id.indicator);
		this.adapter = new BannerPagerAdapter(getActivity(), banners, progressDialog);
		this.viewPager.setAdapter(adapter);
		this.viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));
		pageIndicator.setViewPager(this.viewPager);

	}



	/**
	 * Called with false when banners arrive and with true when a matching reply has none.
	 */
	public interface OnBannerStateListener {
		void setEmptyState(boolean empty);
	}

}
