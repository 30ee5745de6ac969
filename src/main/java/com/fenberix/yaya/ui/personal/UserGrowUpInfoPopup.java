/*
 * Popup that shows a user's wealth and charm progress. show() logs a stat event, registers with
 * EventBus, queries grow-up info for userId and anchors the popup below a view. The reply reaches
 * onQueryUserGrowUpInfoRespMainThread, which hides the loading view and then either fills the two
 * sections or dismisses. Entry 0 of the reply feeds wealth and entry 1 feeds charm, and their
 * levels and current icon URLs are re-posted as a UserHonourEntry. dismiss() unregisters, so each
 * show() should end in a dismiss().
 */
package com.fenberix.yaya.ui.personal;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.model.UserHonourEntry;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.UserGrowUpInfo;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserGrowUpInfoPopup extends PopupWindow {

    private String tag = UserGrowUpInfoPopup.class.getSimpleName();
    /**
     * The user being queried; the same id tags the posted UserHonourEntry.
     */
    private Long userId;

    private View contentView;
    /**
     * Container for the whole charm section, hidden when the charm level is 0.
     */
    private View charmView;
    private Context context;

    private ImageView charmNowIcon;
    private ImageView charmNextIcon;
    private TextView charmText;
    private ProgressBar charmProgress;

    private ImageView wealthNowIcon;
    private ImageView wealthNextIcon;
    private TextView wealthText;
    private ProgressBar wealthProgress;

    /**
     * Visible until the first reply arrives, then hidden whatever the outcome.
     */
    private View loadingView;


    public UserGrowUpInfoPopup(Context context, Long userId) {
        this.context = context;
        this.userId = userId;
        this.initViews();
        this.setContentView(contentView);

        // PopupWindow needs a non-null background for setOutsideTouchable(true) to close the popup
        // on an outside touch on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // The screen width minus 40dp, e.g. 1080 px at 3x density gives 1080 - 120 = 960 px.
        this.setWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        // With a null parent, the layout root's own layout parameters are dropped, so the popup's
        // width and height set in the constructor apply.
        contentView = LayoutInflater.from(context).inflate(R.layout.user_grow_info, null);

        charmView = contentView.findViewById(R.id.view_charm);

        charmNowIcon = (ImageView) contentView.findViewById(R.id.iv_charm_now);
        charmNextIcon = (ImageView) contentView.findViewById(R.id.iv_charm_next);

        wealthNowIcon = (ImageView) contentView.findViewById(R.id.iv_wealth_now);
        wealthNextIcon = (ImageView) contentView.findViewById(R.id.iv_wealth_next);

        wealthProgress = (ProgressBar) contentView.findViewById(R.id.pb_wealth);
        charmProgress = (ProgressBar) contentView.findViewById(R.id.pb_charm);

        charmText = (TextView) contentView.findViewById(R.id.tv_charm);
        wealthText = (TextView) contentView.findViewById(R.id.tv_wealth);

        loadingView = contentView.findViewById(R.id.loading_view);
    }


    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so a second show() before
        // dismiss() relies on this check. The name prefix plus the MainThread suffix makes
        // delivery happen on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryUserGrowUpInfoResp");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering on every dismiss means a reply arriving after the popup closes is not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    public void show(View anchor) {
        StatEvents.logEvent(context, StatEvents.eventCode53);
        this.registerEventBus();
        this.queryGrowUpInfo();
        // Shifts the popup left by the anchor's x minus 20dp, e.g. an anchor x of 300 px at 3x
        // density gives -(300 - 60) = -240.
        int x = -(int) (anchor.getX() - DensityUtil.dip2px(context, 20));
        this.showAsDropDown(anchor, x, 0);
    }

    private void queryGrowUpInfo() {
        // The reply comes back through EventBus to onQueryUserGrowUpInfoRespMainThread, not as a
        // return value.
        YayaLogic.queryUserGrowUpInfoReq(userId, "0101");
    }

    public void onQueryUserGrowUpInfoRespMainThread(QueryUserGrowUpInfoResp resp) {
        Logger.debug(tag, "resp:" + resp);
        loadingView.setVisibility(View.GONE);
        // A true result from checkResult closes the popup before the success code is even looked
        // at.
        if (GuildUtils.checkResult(resp, true, context)) {
            dismiss();
        } else {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                // A success with a null or empty list leaves both sections as inflated and posts
                // nothing.
                if (null != resp.getUserGrowUpInfos() && resp.getUserGrowUpInfos().size() > 0) {
                	// A one-entry list fills only wealth, and the posted honour info then has no
                	// charm fields set.
                	QueryUserHonourInfo queryUserHonourInfo = new QueryUserHonourInfo();
                    if (resp.getUserGrowUpInfos().size() > 0) {
                        bindWealthInfo(resp.getUserGrowUpInfos().get(0));
                        queryUserHonourInfo.setWealthLevel(resp.getUserGrowUpInfos().get(0).getCurrentLevel());
                        queryUserHonourInfo.setWealthIconUrl(resp.getUserGrowUpInfos().get(0).getCurrentUrl());
                    }
                    if (resp.getUserGrowUpInfos().size() > 1) {
                        bindCharmInfo(resp.getUserGrowUpInfos().get(1));
                        queryUserHonourInfo.setChairCharmLevel(resp.getUserGrowUpInfos().get(1).getCurrentLevel());
                        queryUserHonourInfo.setChairCharmIconUrl(resp.getUserGrowUpInfos().get(1).getCurrentUrl());
                    }
                    // 将获得爵位和魅力等级信息发出去
	    			EventBus.getDefault().post(new UserHonourEntry(userId, queryUserHonourInfo));
                }
            } else {
                // A non-success code closes the popup first and then shows the message from the
                // reply.
                dismiss();
                ToastUtil.showToast(context, resp.getMsg());
            }
        }
    }

    /**
     * Fills the charm row with round head-style icons for the current and next level. Progress is
     * the current score out of the next score, and the text is the points still needed, e.g. 350
     * of 500 shows 150.
     */
    private void bindCharmInfo(UserGrowUpInfo userGrowUpInfo) {
    	ImageLoaderUtils.displayImage(userGrowUpInfo.getCurrentUrl(), charmNowIcon, DisplayOptions.headRoundedCircleOptions());
    	ImageLoaderUtils.displayImage(userGrowUpInfo.getNextUrl(), charmNextIcon, DisplayOptions.headRoundedCircleOptions());
    	
        charmProgress.setMax(userGrowUpInfo.getNextScore());
        charmProgress.setProgress(userGrowUpInfo.getCurrentScore());
        charmText.setText(String.valueOf(userGrowUpInfo.getNextScore() - userGrowUpInfo.getCurrentScore()));

        // Level 0 hides the whole charm section, and nothing in this class makes it visible again.
        if (userGrowUpInfo.getCurrentLevel() == 0) {
            charmView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the charm row but uses wallet-style icons and never hides; e.g. a current score
     * of 80 and a next score of 100 shows 20.
     */
    private void bindWealthInfo(UserGrowUpInfo userGrowUpInfo) {
    	//wealthNowIcon wealthNextIcon style
    	ImageLoaderUtils.displayImage(userGrowUpInfo.getCurrentUrl(), wealthNowIcon, DisplayOptions.walletIconOptions());
    	ImageLoaderUtils.displayImage(userGrowUpInfo.getNextUrl(), wealthNextIcon, DisplayOptions.walletIconOptions());
        
    	wealthProgress.setMax(userGrowUpInfo.getNextScore());
        wealthProgress.setProgress(userGrowUpInfo.getCurrentScore());
        wealthText.setText(String.valueOf(userGrowUpInfo.getNextScore() - userGrowUpInfo.getCurrentScore()));
    }

}
