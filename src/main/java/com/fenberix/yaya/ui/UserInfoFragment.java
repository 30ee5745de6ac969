/*
 * Profile fragment that shows a user's avatar, blurred header, name, id, signature, live-room
 * badge and honour icons. onCreateView reads its arguments to choose between another user's page
 * and the logged-in user's page; initViews then binds what is already known, and the fragment
 * registers for five EventBus events. On the own page, onResume binds the locally stored info and
 * sends a query; the reply reaches onQueryUserInfoRespAsync and goes to the UI thread through
 * UserInfoLoadRunnable. bindUserInfo fills most views, while rank and vip events update single
 * icons. currentIconUrl keeps the avatar from reloading unless its URL changes.
 */
package com.fenberix.yaya.ui;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.model.UserHonourEntry;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.BlurUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 个人主页展示个人信息
 *
 */
public class UserInfoFragment extends BaseFragment {

    private String logTag = UserInfoFragment.class.getSimpleName();

    private View rootView;
    private View topView;
    ImageView topBgView;
    private ImageView iconView;
    private ImageView modifyIcon;
    private TextView nameView;
    private TextView idView;
    private TextView commentView;
    private TextView roomingView;
    private ImageView vipIcon;
    private ImageView charmIcon;
    private ImageView wealthIcon;
    private ImageView medalIcon;
    private TextView rankInfoView;

    /**
     * Id of the user shown. It is compared with the stored own id to choose own-page behaviour,
     * and it is replaced by auth responses when isSelf is true.
     */
    Long fenberixId;

    /**
     * Avatar URL last bound; bindUserInfo reloads the images only when the incoming URL differs.
     */
    String currentIconUrl;
    /**
     * Large avatar URL taken from the last bound info, overwritten on every bind, even with null.
     */
    String bigIconUrl;

    public AppPreferences userHelper;

    View blurView;
    /**
     * Stays true only when the fragment has no arguments; only then do auth responses swap in the
     * logged-in id.
     */
    private boolean isSelf = true;
    /**
     * Set by blurBackground and reset in onCreateView.
     */
    boolean blurDone = false;

    private String nickName;
    private String iconUrl;

    /**
     * 注册广播
     *
     */
    private void registerEventBus() {
        // The guard looks at the subscriber as a whole, so the five handler prefixes are added
        // together once. Each register call names a prefix, and greenrobot EventBus matches
        // methods such as onAuthRespMainThread or onQueryUserInfoRespAsync, where the suffix picks
        // the thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryUserInfoResp");
            EventBus.getDefault().register(this, "onAuthResp");
            EventBus.getDefault().register(this, "onThirdAuthResp");
            EventBus.getDefault().register(this, "onQueryUserVipResp");
            EventBus.getDefault().register(this, "onUserRankNotify");

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments mean another user's page; without them the page shows the logged-in user. The
        // id falls back to the stored own id when "FenberixID" is absent.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.home_userinfo_content, container, false);
        // Resetting these makes a recreated view load the avatar again, even when the URL is
        // unchanged.
        currentIconUrl = null;
        blurDone = false;
        userHelper = new AppPreferences(getActivity());
        if (getArguments() != null) {
            fenberixId = getArguments().getLong("FenberixID", userHelper.getFenberixId());
            nickName = getArguments().getString("name");
            iconUrl = getArguments().getString("icon");
            isSelf = false;
        } else {
            fenberixId = userHelper.getFenberixId();
        }
        initViews();
        // Registration comes after initViews, so the views exist before any event handler touches
        // them.
        registerEventBus();
        return rootView;
    }

    private void initViews() {
        topView = rootView.findViewById(R.id.view_top);

        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        // The header is two thirds of the screen width tall; a 1080-pixel-wide screen gives a
        // 1080×720 header.
        int headerHeight = screenWidth * 2 / 3;
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(screenWidth, headerHeight);
        topView.setLayoutParams(para);

        blurView = rootView.findViewById(R.id.view_blur);
        topBgView = (ImageView) rootView.findViewById(R.id.iv_top_bg);
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        modifyIcon = (ImageView) rootView.findViewById(R.id.iv_motify);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        idView = (TextView) rootView.findViewById(R.id.tv_id);
        commentView = (TextView) rootView.findViewById(R.id.tv_comment);

        roomingView = (TextView) rootView.findViewById(R.id.tv_rooming);
        modifyIcon.setOnClickListener(new UserInfoOpenClickListener(this));
        medalIcon = (ImageView) rootView.findViewById(R.id.iv_personal_medal_icon);

        vipIcon = (ImageView) rootView.findViewById(R.id.iv_vip);
        charmIcon = (ImageView) rootView.findViewById(R.id.iv_charm);
        wealthIcon = (ImageView) rootView.findViewById(R.id.iv_wealth);
        rankInfoView = (TextView) rootView.findViewById(R.id.tv_rank_info);
        rankInfoView.setOnClickListener(new UserInfoPopupClickListener(this));

        // For another user, the edit icon is hidden and only the id, name and icon from the
        // arguments are bound; other fields keep their defaults until a matching query response
        // arrives. An argument id equal to the own id skips this branch and takes the own-page
        // path in onResume, though isSelf stays false.
        if (fenberixId != null && !fenberixId.equals(userHelper.getFenberixId())) {
            modifyIcon.setVisibility(View.GONE);

            QueryUserInfo queryUserInfo = new QueryUserInfo();
            queryUserInfo.setFenberixId(fenberixId);
            queryUserInfo.setNickName(nickName);
            queryUserInfo.setIconUrl(iconUrl);

            // 显示用户信息
            bindUserInfo(queryUserInfo);
        }

        // 查看头像
        iconView.setOnClickListener(new UserInfoAvatarClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示用户信息
        if (fenberixId != null && fenberixId.equals(userHelper.getFenberixId())) {
            QueryUserInfo queryUserInfo = userHelper.getQueryUserInfo();
            bindUserInfo(queryUserInfo);
            // 查询用户信息请求，携带用户YUNVA ID
            ImChatUserLogic.queryUserInfoReq(fenberixId, fenberixId);
        }
    }

    public void onUserRankNotifyMainThread(UserHonourEntry userHonourEntry) {
        // Updates for other users are dropped by the key check. The charm icon shows only for a
        // non-null level above 0, while the wealth icon is always reloaded; the vip icon is not
        // touched here.
        if (userHonourEntry.getKey().equals(fenberixId) && userHonourEntry.getHonourInfo() != null) {
            if (userHonourEntry.getHonourInfo().getChairCharmLevel() != null && userHonourEntry.getHonourInfo().getChairCharmLevel() > 0) {
                    charmIcon.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayImage(userHonourEntry.getHonourInfo().getChairCharmIconUrl(), charmIcon,
                            DisplayOptions.headRoundedCircleOptions());
                } else {
                    charmIcon.setVisibility(View.GONE);
                }

            ImageLoaderUtils.displayImage(userHonourEntry.getHonourInfo().getWealthIconUrl(), wealthIcon,
                    DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
        }
    }

    public void onQueryUserVipRespMainThread(QueryUserVipResp resp) {
        // Applies to the own page only, and only the first vip entry is used. A null or empty list
        // leaves the icon as it was, while a blank URL in the first entry hides it.
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            if (fenberixId.equals(userHelper.getFenberixId())) {
                if (resp.getVipInfos() != null && resp.getVipInfos().size() > 0) {
                    if (TextUtil.isNotBlank(resp.getVipInfos().get(0).getVipUrl())) {
                        vipIcon.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayImage(resp.getVipInfos().get(0).getVipUrl(), vipIcon,
                                DisplayOptions.buildOptions(R.color.transparent, 0));
                    } else {
                        vipIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void onAuthRespMainThread(AuthResp authResp) {
        // After a login, the own page switches to the new id and rebinds the stored info without
        // sending a new query; pages opened with arguments ignore it.
        if (authResp != null && authResp.getResult().equals(AppConstants.CODE_SUCCESS) && authResp.getFenberixId() != null) {
            if (isSelf) {
                fenberixId = authResp.getFenberixId();
                QueryUserInfo queryUserInfo = userHelper.getQueryUserInfo();
                bindUserInfo(queryUserInfo);
            }
        }
    }

    public void onThirdAuthRespMainThread(ThirdAuthResp thirdAuthResp) {
        // Does the same as onAuthRespMainThread, but without a result-code check: any response
        // that carries an id is applied.
        if (thirdAuthResp != null && thirdAuthResp.getFenberixId() != null) {
            if (isSelf) {
                fenberixId = thirdAuthResp.getFenberixId();
                QueryUserInfo queryUserInfo = userHelper.getQueryUserInfo();
                bindUserInfo(queryUserInfo);
            }
        }
    }

    public void onQueryUserInfoRespAsync(QueryUserInfoResp resp) {
        Log.d(logTag, "resp:" + resp);
        // This runs on a background thread, so view work is posted to the UI thread; replies for
        // any other id are dropped.
        if (resp.getQueryUserInfo() != null && resp.getQueryUserInfo().getFenberixId().equals(fenberixId)) {
            getActivity().runOnUiThread(new UserInfoLoadRunnable(this, resp));
        }

    }

    // 显示用户信息
    final void bindUserInfo(QueryUserInfo queryUserInfo) {
        // A null info, for example when nothing is stored yet, leaves every view as it was.
        if (queryUserInfo != null) {
            bigIconUrl = queryUserInfo.getBigIcon();
            // The avatar, header background and bitmap load run only for a new, non-null URL; a
            // null URL keeps the previous images.
            if (queryUserInfo.getIconUrl() != null && !queryUserInfo.getIconUrl().equals(currentIconUrl)) {
                currentIconUrl = queryUserInfo.getIconUrl();
                ImageLoaderUtils.displayImage(queryUserInfo.getIconUrl(), iconView,
                        DisplayOptions.buildOptions(R.drawable.default_head_bg, 100));
                ImageLoaderUtils.displayImage(queryUserInfo.getIconUrl(), topBgView,
                        DisplayOptions.buildOptions(R.color.transparent, 0));

                // This third load fetches the bitmap itself, from the absolute URL, and hands it
                // to UserInfoImageLoadListener.
                ImageLoader.getInstance().loadImage(ImageUtil.toAbsoluteUrl(queryUserInfo.getIconUrl()), DisplayOptions.buildOptions(R.color.transparent, 0),
                        new UserInfoImageLoadListener(this));
            }

            nameView.setText(queryUserInfo.getNickName());

            // The badge needs a room id and isNotLiving equal to 0. For example, a room id with
            // isNotLiving 0 shows the animated badge and a click listener for that room;
            // isNotLiving 1 hides the badge and removes the listener.
            if (queryUserInfo.getRoomId() != null && queryUserInfo.getIsNotLiving() != null && queryUserInfo.getIsNotLiving().equals(0)) {
                roomingView.setVisibility(View.VISIBLE);
                AnimationDrawable roomingDrawable = (AnimationDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.rooming_frame_anim);
                roomingView.setCompoundDrawablesWithIntrinsicBounds(null, roomingDrawable, null, null);
                roomingDrawable.start();
                roomingView.setOnClickListener(new UserInfoRoomClickListener(this, queryUserInfo));
            } else {
                roomingView.setOnClickListener(null);
                // INVISIBLE, not GONE, so the badge keeps its space.
                roomingView.setVisibility(View.INVISIBLE);
            }
            // Sex 1 selects userinfo_mm; any other value selects userinfo_gg.
            if (queryUserInfo.getSex() == 1) {
                nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.userinfo_mm, 0, 0, 0);
            } else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.userinfo_gg, 0, 0, 0);
            }
            idView.setText(getString(R.string.room_id, String.valueOf(queryUserInfo.getFenberixId())));
            if (TextUtil.isNotBlank(queryUserInfo.getSignature())) {
                commentView.setText(queryUserInfo.getSignature());
            } else {
                commentView.setText(R.string.default_signature);
            }

            // Without honour info, the vip, charm and wealth icons keep their previous state.
            if (queryUserInfo.getHonourInfo() != null) {
                if (TextUtil.isNotBlank(queryUserInfo.getHonourInfo().getVipIconUrl())) {
                    vipIcon.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayImage(queryUserInfo.getHonourInfo().getVipIconUrl(), vipIcon,
                            DisplayOptions.buildOptions(R.color.transparent, 0));
                } else {
                    vipIcon.setVisibility(View.GONE);
                }

                if (queryUserInfo.getHonourInfo().getChairCharmLevel() != null && queryUserInfo.getHonourInfo().getChairCharmLevel() > 0) {
                    charmIcon.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayImage(queryUserInfo.getHonourInfo().getChairCharmIconUrl(), charmIcon,
                            DisplayOptions.headRoundedCircleOptions());
                } else {
                    charmIcon.setVisibility(View.GONE);
                }

                ImageLoaderUtils.displayImage(queryUserInfo.getHonourInfo().getWealthIconUrl(), wealthIcon,
                        DisplayOptions.buildOptions(R.drawable.default_wallet_icon, 0));
            }

            if (TextUtil.isNotBlank(queryUserInfo.getPersonalMedalIcon())) {
                medalIcon.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage(queryUserInfo.getPersonalMedalIcon(), medalIcon,
                        DisplayOptions.buildOptions(R.color.transparent, 0));
            } else {
                medalIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateView; because registerEventBus skips a
        // subscriber already registered, a view recreated before onDestroy keeps the first
        // registration.
        EventBus.getDefault().unregister(this);
    }

    // 将图片缩小到十分之一后模糊，作为目标View的背景
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void blurBackground(Bitmap bitmap, View target) {
        blurDone = true;
        Log.d(logTag, "width:" + target.getMeasuredWidth() + "--height:" + target.getMeasuredHeight());
        Bitmap overlay = Bitmap.createBitmap((int) (target.getMeasuredWidth() / 10.0f),
                (int) (target.getMeasuredHeight() / 10.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-target.getLeft() / 10.0f, -target.getTop() / 10.0f);
        canvas.scale(1 / 10.0f, 1 / 10.0f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        overlay = BlurUtil.blur(overlay, 15, true);
        target.setBackground(new BitmapDrawable(getResources(), overlay));
    }

}
