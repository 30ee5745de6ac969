/*
 * Shows a ViewPager of banners with a page indicator, plus a headline room card, and fills both
 * from network replies. loadBanners sends a banner query and a headline query when the "type"
 * argument is non-blank. The replies come back through EventBus to the two MainThread handlers.
 * The banner handler drops any reply whose uuid differs from the latest request and retries failed
 * result codes. On a good reply it notifies BannerLoadListener, refills the shared banners list,
 * rebuilds the adapter and posts an EventMsg. The headline handler stores headlineInfo for
 * BannerClickListener and binds the card views found in bindViews.
 */
package com.fenberix.yaya.ui.firstpage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LivePageOfLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.BannerPagerAdapter;
import com.fenberix.yaya.ui.room.view.RoomUtil;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseFragment {

    CirclePageIndicator indicator;
    QueryUserShowInfo headlineInfo;
    private FrameLayout headlineLayout;
    private ImageView roomBgImage;
    private TextView nameText;
    private TextView roomIdText;
    private TextView countText;
    private ImageView onlineIcon;
    private ImageView labelIcon;
    private TextView topText;
    private View itemBg;
    public static boolean sFirstLoad = false;
    private ProgressDialog progressDialog;
    private BannerPagerAdapter adapter;
    /**
     * Called once for each matching successful banner reply with whether it was empty; stale or
     * failed replies never reach it.
     */
    private BannerLoadListener listener;
    private View rootView;
    private final String TAG = "BannerFragment";
    private ViewPager viewPager;
    private String type;
    /**
     * The same list instance is handed to every BannerPagerAdapter built here, and a new reply
     * replaces its contents in place.
     */
    private List<QueryBannerInfo> banners = new ArrayList();
    private boolean autoScroll = true;
    /**
     * retryCount counts failed result codes: the request is re-sent after the 1st, 2nd and 3rd
     * failure (checks 0<3, 1<3, 2<3) and abandoned after the 4th; it resets to 0 only on a fully
     * successful reply.
     */
    private int maxRetryCount = 3;
    private int retryCount = 0;
    /**
     * Id of the latest banner request; replies carrying any other id are dropped, so a late answer
     * to an earlier request can't overwrite newer data.
     */
    private String uuid;
    private AppPreferences userInfo;
    private RelativeLayout bannerLayout;
    /**
     * Paging window sent with every banner request; nothing here changes it, so each request asks
     * for offset 0 and 10 items.
     */
    private int start = 0;
    private int pageSize = 10;
    public static final Integer DEFAULT_LIMIT = 1024;

    public interface BannerLoadListener {
        void onLoadFinished(boolean isEmpty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.main_banner_fragment, (ViewGroup) null);
        registerEventBus();
        // userInfo must exist before loadBanners runs, because loadBanners reads the user id from
        // it.
        this.userInfo = new AppPreferences(getActivity());
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage(getString(R.string.loading));
        initViews();
        // The arguments must carry "type"; if it is missing or blank, loadBanners sends nothing
        // and the listener is never called.
        this.type = getArguments().getString("type");
        loadBanners();
        return this.rootView;
    }

    /**
     * Each call makes a fresh uuid for the banner request, which makes any reply still in flight
     * stale; the headline request gets a throwaway uuid that its handler never checks. Retries
     * call this again, so they re-request the headline too.
     */
    public void loadBanners() {
        if (TextUtil.isNotBlank(this.type)) {
            this.uuid = UuidUtil.generateUuid();
            YayaLogic.queryBannersReq(this.userInfo.getFenberixId(), this.type, this.uuid, this.start, this.pageSize);
            LivePageOfLogic.queryHeadlineRoomReq(this.userInfo.getFenberixId(), UuidUtil.generateUuid());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Uses EventBus's method-name form, so handlers named with these prefixes and the MainThread
     * suffix receive events on the main thread. It runs from onCreate, onCreateView and onResume;
     * the isRegistered guard means both names are registered only on the first call, and onDestroy
     * removes them.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryBannersResp");
            EventBus.getDefault().register(this, "onQueryHeadlineRoomResp");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog is shared with every BannerPagerAdapter and is dismissed on each
        // resume.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setBannerLoadListener(BannerLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Headline replies aren't matched by uuid, so any success replaces headlineInfo, which
     * BannerClickListener reads. A success without show info stores null and hides the card; a
     * non-success reply changes nothing.
     */
    public void onQueryHeadlineRoomRespMainThread(QueryHeadlineRoomResp queryHeadlineRoomResp) {
        Log.d(this.TAG, queryHeadlineRoomResp.toString());
        if (queryHeadlineRoomResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            this.headlineInfo = queryHeadlineRoomResp.getQueryUserShowInfo();
            if (queryHeadlineRoomResp.getQueryUserShowInfo() == null) {
                this.headlineLayout.setVisibility(View.GONE);
                return;
            } else {
                this.headlineLayout.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtils.displayImageWithOptions(this.headlineInfo.getCoverUrl(), this.roomBgImage, DisplayOptions.squareBgOptions());
            if (TextUtil.isNotBlank(this.headlineInfo.getContent())) {
                this.nameText.setText(this.headlineInfo.getContent());
            } else {
                this.nameText.setText("");
            }
            // A non-null user id selects the online icon, otherwise the offline one.
            if (this.headlineInfo.getFenberixId() != null) {
                this.onlineIcon.setImageResource(R.drawable.live_online_icon);
            } else {
                this.onlineIcon.setImageResource(R.drawable.live_offline_icon);
            }
            if (this.headlineInfo.getRoomId() != null) {
                this.roomIdText.setText(getString(R.string.room_id, new Object[]{String.valueOf(this.headlineInfo.getRoomId())}));
            } else {
                this.roomIdText.setText("");
            }
            // The shown count is RoomUtil.getRoomPeople combining cardinal, charm level and raw
            // count; a null raw count shows "0".
            if (this.headlineInfo.getPeopleCount() != null) {
                this.countText.setText("" + RoomUtil.getRoomPeople(this.headlineInfo.getPeopleCardinal().intValue(), this.headlineInfo.getCharmLevel().intValue(), this.headlineInfo.getPeopleCount()));
            } else {
                this.countText.setText("0");
            }
            // The label icon is visible only when a label URL is present; the early return skips
            // hiding it below.
            if (TextUtil.isNotBlank(this.headlineInfo.getLabelIconUrl())) {
                this.labelIcon.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImageWithOptions(this.headlineInfo.getLabelIconUrl(), this.labelIcon, DisplayOptions.buildOptions(R.color.transparent, 0));
                return;
            }
            this.labelIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Codes are checked in two layers: a failing result code triggers a retry, while a passing
     * result code with a failing result value is ignored and leaves retryCount unchanged.
     */
    public void onQueryBannersRespMainThread(QueryBannersResp queryBannersResp) {
        Log.d(this.TAG, "QueryBannersResp:" + queryBannersResp);
        if (!queryBannersResp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            int i = this.retryCount;
            this.retryCount = i + 1;
            if (i < this.maxRetryCount) {
                loadBanners();
                return;
            }
            return;
        }
        if (GuildUtils.isSuccessCode(queryBannersResp.getResult())) {
            this.retryCount = 0;
            if (queryBannersResp.getUuid().equals(this.uuid)) {
                // A null or empty list only reports true to the listener and keeps whatever
                // banners are already shown.
                if (queryBannersResp.getQueryBannerInfos() == null || queryBannersResp.getQueryBannerInfos().size() <= 0) {
                    if (this.listener != null) {
                        this.listener.onLoadFinished(true);
                        return;
                    }
                    return;
                }
                // The listener hears false before the pager is rebuilt.
                if (this.listener != null) {
                    this.listener.onLoadFinished(false);
                }
                this.banners.clear();
                this.banners.addAll(queryBannersResp.getQueryBannerInfos());
                // A new adapter over the same list is set so the pager rebuilds its pages from the
                // new contents.
                this.adapter = new BannerPagerAdapter(getActivity(), this.banners, this.progressDialog);
                this.viewPager.setAdapter(this.adapter);
                // One banner hides the indicator; with two or more it is shown while autoScroll is
                // set, which nothing here clears.
                if (this.adapter.getCount() == 1) {
                    this.indicator.setVisibility(View.INVISIBLE);
                } else if (this.autoScroll) {
                    this.indicator.setVisibility(View.VISIBLE);
                }
                // Tells other subscribers which banner type has just received data.
                EventBus.getDefault().post(new EventMsg(EventMsg.MSG_BANNER_DATA_RESP, this.type));
            }
        }
    }

    private void initViews() {
        // For example, a width of 1080 gives a 1080x270 banner box; if 12 dp is 36 px, the
        // headline box is 1044x522.
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        this.bannerLayout = (RelativeLayout) this.rootView.findViewById(R.id.banner_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth / 4);
        this.bannerLayout.setLayoutParams(layoutParams);
        this.headlineLayout = (FrameLayout) this.rootView.findViewById(R.id.headline_layout);
        int headlineWidth = screenWidth - DensityUtil.dip2px(getActivity(), 12.0f);
        LinearLayout.LayoutParams headlineParams = new LinearLayout.LayoutParams(headlineWidth, headlineWidth / 2);
        headlineParams.topMargin = DensityUtil.dip2px(getActivity(), 6.0f);
        headlineParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.headlineLayout.setLayoutParams(headlineParams);
        bindViews(this.rootView);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.pager);
        this.indicator = (CirclePageIndicator) this.rootView.findViewById(R.id.indicator);
        // An adapter over the still-empty list connects the pager and indicator before any reply
        // arrives.
        this.adapter = new BannerPagerAdapter(getActivity(), this.banners, this.progressDialog);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        this.indicator.setViewPager(this.viewPager);
    }
    
    private void bindViews(View view) {
        // 绑定直播头条视图
        roomBgImage = (ImageView) view.findViewById(R.id.live_page_room_bg_iv);
        labelIcon = (ImageView) view.findViewById(R.id.iv_room_tag);
        roomIdText = (TextView) view.findViewById(R.id.tv_room_id);
        nameText = (TextView) view.findViewById(R.id.live_page_room_info_name_tv);
        countText = (TextView) view.findViewById(R.id.live_page_room_info_count_tv);
        onlineIcon = (ImageView) view.findViewById(R.id.iv_online);
        topText = (TextView) view.findViewById(R.id.tv_top);
        itemBg = view.findViewById(R.id.item_bg);
        // Taps on the headline card go to BannerClickListener, which depends on headlineInfo being
        // loaded.
        itemBg.setOnClickListener(new BannerClickListener(this));
    }
}
