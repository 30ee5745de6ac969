/*
 * Shows the logged-in user's profile, lets them edit it, and lets them change their head picture
 * and voice introduction. On creation it fills the views from the cached user info and fires
 * requests for third-party binding status, the played-games list and the full user record.
 * Responses arrive through EventBus on the onXxxMainThread callbacks. Each callback closes the
 * loading dialog, stops on a transport-level error code, then checks the business result and
 * updates the views. The head picture passes from showHeadPicDialog through the gallery (request
 * 2) or camera (request 1), then cropping (request 0), then uploadHeadPic; the camera, crop and
 * upload steps share photoPath and cameraUri. The voice introduction is recorded under request
 * 108, uploaded by uploadVoice and played by playSlogan, which downloads the file first when no
 * local copy exists.
 */
package com.fenberix.yaya.ui.sidebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.logic.model.UserInfoItem;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.third.tencent.TencentClient;
import com.fenberix.yaya.third.weibo.WeiboClient;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GameIconAdapter;
import com.fenberix.yaya.ui.adapter.LevelAdapter;
import com.fenberix.yaya.ui.adapter.UserInfoAdapter;
import com.fenberix.yaya.ui.bar.GuildVoiceBarActivity;
import com.fenberix.yaya.ui.dialog.LoadingDialog;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.HorizontalListView;
import com.fenberix.yaya.view.widget.ScrollHorizontalScrollView;
import com.fenberix.yaya.view.widget.ScrollLayout;
import com.fenberix.yaya.view.widget.ScrollListView;
import com.fenberix.yaya.view.widget.ScrollScrollView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用户信息展示页面
 * 
 */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    // Set in onCreate and cleared in onDestroy, so it is non-null only while this activity exists;
    // onSetUserInfoGirlRespEventMainThread uses it as the toast context.
    public static UserInfoActivity instance = null;
    public static SetUserInfoGirlReq girlInfoReq = null;
    // Width and height in pixels that startCrop asks the crop activity to produce; both are equal,
    // so the result is a square 150 by 150 image.
    private final int cropSize = 150;

    protected String logTag = "UserInfoActivity";
    private Button backButton;
    QueryUserInfo userInfo;
    private ScrollLayout scrollLayout;
    private ScrollScrollView scrollView;
    private ScrollListView userInfoList;
    private ScrollListView userList;
    private ScrollHorizontalScrollView horizontalScrollView;
    private UserInfoAdapter userAdapter, infoAdapter;
    ImageView headImage;
    private ImageView sexImage;
    private TextView nicknameText;
    private TextView idText;
    private TextView constellationText;
    private TextView levelText;
    TextView voiceText;
    private TextView noVoiceText;
    private RelativeLayout voiceIntroLayout;
    private ImageView charmLevelIcon;
    private ImageView wealthLevelIcon;
    private RelativeLayout guildLayout;
    private LinearLayout guildContainer;
    private TextView guildNameText;
    private TextView noGuildPrompt;
    private TextView guildLevelText;
    private RelativeLayout familyLayout;
    private LinearLayout familyContainer;
    private TextView familyNameText;
    private TextView noFamilyPrompt;
    private TextView familyLevelText;
    private TextView playedGameText;
    private GridView gameGridView;
    private ImageView weiboBindIcon;
    private ImageView qqBindIcon;
    private List<UserInfoItem> infoItems = new ArrayList<UserInfoItem>();
    private List<UserInfoItem> userItems = new ArrayList<UserInfoItem>();
    private HorizontalListView levelListView;
    private LevelAdapter levelListAdapter;
    String newPassword = null;
    boolean uploadingVoice = false;
    private String tempText = "";
    private String tempTextTwo = "";
    private List<QueryGameInfo> gameInfos = new ArrayList<QueryGameInfo>();
    boolean qqBound = false;
    boolean weiboBound = false;
    private GameIconAdapter gameAdapter;
    private ImageView gameLine;
    // queryUuid holds the id of the latest user-info query, and only a response carrying this id
    // is shown; requestId is the id of the latest played-games request made by refreshUserInfo.
    private String queryUuid, requestId;
    private boolean uploadingPic;
    private LoadingDialog picDialog = null;
    /** 最后拍照照片的绝对路径 */
    private String photoPath;
    /** 最后拍照照片文件 */
    private File photoFile;
    // Overwritten by both createCameraUri and createCropUri, so it always refers to the most
    // recently created target file.
    private Uri outputUri;
    // Holds the camera output separately because createCropUri replaces outputUri before the crop
    // is launched, and case 1 of onActivityResult needs the camera file as crop input.
    private Uri cameraUri;
    private Long cachedFenberixId = null;
    public List<QuerySubject> subjects = new ArrayList<QuerySubject>();
    // Filled from the level of the latest matching user-info response and passed to
    // levelListAdapter.
    private Integer userLevel = 0;//当前用户等级

    // Set only when a user-info response carries a voice URL; playSlogan does nothing while it is
    // empty.
    private String sloganUrl;// 语音地址
    private Integer sloganDuration;// 语音时长
    // Length of the freshly recorded voice introduction in whole seconds, taken from the recorder
    // result under request 108.
    Integer sloganTime;

    protected WeiboClient weiboClient;
    protected TencentClient tencentClient;
    String cachedText;
    AudioAmrFilePlayService audioPlayService;
    AnimationDrawable playAnimation;
    
    // Passed to both WeiboClient and TencentClient in initViews, so both third-party clients
    // report back through this one handler.
    private Handler clientHandler = new ThirdPartyBindHandler(this);

    // Handler objects are created as field initializers, so they exist before onCreate runs.
    private Handler logicHandler = new UserInfoIconHandler(this);

    @SuppressLint("HandlerLeak")
    Handler handler = new UserInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_userinfo);
        playAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.group_luanch_record_play_animation);
        instance = this;

        // Each name given here, plus the MainThread suffix, matches a callback below; EventBus
        // delivers to methods with that suffix on the main thread, so the callbacks can touch
        // views directly.
        EventBus.getDefault().register(this, "onModifyUserInfoResp");
        EventBus.getDefault().register(this, "onModifyPwdResp");
        EventBus.getDefault().register(this, "onGetIsThirdUserInfoResp");
        EventBus.getDefault().register(this, "onGetUserBindingResp");
        EventBus.getDefault().register(this, "onQueryUserGameResp");
        EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
        EventBus.getDefault().register(this, "onQueryUserInfoRespEvent");

        // initViews must run first because refreshUserInfo writes into the views and adapters that
        // it creates.
        initViews();
        refreshUserInfo();
        
        AudioPlayServiceFactory factory = new AudioPlayServiceFactory();
        audioPlayService = factory.getAudioPlayService();

        backButton.setOnClickListener(new UserInfoBackListener(this));

        // The requests are sent only when cached user info exists, because each needs the user's
        // id.
        if (userManager.getUserInfo() != null) {
            // 检查是否有绑定过QQ或是微博
            SsoLogic.getIsThirdUserInfoReq(this, userManager.getUserInfo().getFenberixId());
            // 获取用户已玩游戏列表
            UserLogic.getUserGameList(this, UuidUtil.generateUuid(), userManager.getUserInfo().getFenberixId(), 0, 12, "0");
            // A fresh id is stored before the query goes out, so a response to an earlier query is
            // ignored by onQueryUserInfoRespEventMainThread.
            queryUuid = UuidUtil.generateUuid();
            YayaLogic.queryUserInfoReq(userManager.getFenberixId(), userManager.getFenberixId(), queryUuid);
        }
    }

    // Looks up all views, creates the WeiboClient, TencentClient and list adapters, and attaches
    // the click listeners.
    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        scrollView = (ScrollScrollView) findViewById(R.id.scrollview_userinfo);
        scrollView.setScrollLayout(scrollLayout);
        userInfoList = (ScrollListView) findViewById(R.id.list_user_info);
        userList = (ScrollListView) findViewById(R.id.list_user);
        horizontalScrollView = (ScrollHorizontalScrollView) findViewById(R.id.horizontal_scrollview);
        horizontalScrollView.setScrollLayout(scrollLayout);

        headImage = (ImageView) findViewById(R.id.iv_user_head);
        sexImage = (ImageView) findViewById(R.id.iv_user_sex);
        nicknameText = (TextView) findViewById(R.id.tv_user_nickname);
        idText = (TextView) findViewById(R.id.tv_users_id);
        constellationText = (TextView) findViewById(R.id.tv_user_constellation);
        levelText = (TextView) findViewById(R.id.tv_user_level);

        voiceText = (TextView) findViewById(R.id.tv_voice);
        voiceText.setOnClickListener(this);
        noVoiceText = (TextView) findViewById(R.id.tv_no_voice);
        voiceIntroLayout = (RelativeLayout) findViewById(R.id.rl_voice_introduced);
        voiceIntroLayout.setOnClickListener(this);
        charmLevelIcon = (ImageView) findViewById(R.id.iv_charm_level);
        wealthLevelIcon = (ImageView) findViewById(R.id.iv_wealth_level);
        guildLayout = (RelativeLayout) findViewById(R.id.rl_guild);
        guildLayout.setOnClickListener(this);
        guildContainer = (LinearLayout) findViewById(R.id.guild_layout);
        guildNameText = (TextView) findViewById(R.id.tv_guild_name);
        noGuildPrompt = (TextView) findViewById(R.id.tv_no_guild_prompt);
        guildLevelText = (TextView) findViewById(R.id.tv_guild_level);
        familyLayout = (RelativeLayout) findViewById(R.id.rl_family);
        familyLayout.setOnClickListener(this);
        familyContainer = (LinearLayout) findViewById(R.id.family_layout);
        familyNameText = (TextView) findViewById(R.id.tv_family_name);
        noFamilyPrompt = (TextView) findViewById(R.id.tv_no_family_prompt);
        familyLevelText = (TextView) findViewById(R.id.tv_family_level);
        playedGameText = (TextView) findViewById(R.id.tv_played_game);
        gameGridView = (GridView) findViewById(R.id.gridview_play_games);
        weiboBindIcon = (ImageView) findViewById(R.id.iv_weibo_bind);
        qqBindIcon = (ImageView) findViewById(R.id.iv_qq_bind);
        weiboClient = new WeiboClient(this, clientHandler);
        tencentClient = new TencentClient(this, clientHandler);

        levelListView = (HorizontalListView) findViewById(R.id.list_level);

        // The adapters keep references to userItems, infoItems and gameInfos, and later code
        // clears and refills those same lists before calling notifyDataSetChanged; assigning a new
        // list to a field would leave its adapter showing the old data.
        userAdapter = new UserInfoAdapter(this, userItems, true);
        userList.setAdapter(userAdapter);
        infoAdapter = new UserInfoAdapter(this, infoItems, true);
        userInfoList.setAdapter(infoAdapter);
        gameLine = (ImageView) findViewById(R.id.game_line);
        gameAdapter = new GameIconAdapter(this, gameInfos);
        gameGridView.setAdapter(gameAdapter);

        picDialog = new LoadingDialog(this);
        bindListeners();
        // scrollview 自动滚到顶部（置焦头像）
        headImage.setFocusable(true);
        headImage.setFocusableInTouchMode(true);
        headImage.requestFocus();

        levelListAdapter = new LevelAdapter(this);
        levelListView.setListAdapter(levelListAdapter);
    }

    /**
     * 查询用户已玩游戏回调方法
     */
    public void onQueryUserGameRespMainThread(QueryUserGameResp resp) {
        // The response is checked on two levels: getResultCode for transport failure, which shows
        // a toast, then getResult for the server's own outcome, which is only logged when it
        // fails.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        // A null or empty game list hides the whole played-games section, including its title and
        // divider line.
        if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            if (resp.getQueryGameInfos() != null && resp.getQueryGameInfos().size() > 0) {
                horizontalScrollView.setVisibility(View.VISIBLE);
                playedGameText.setVisibility(View.VISIBLE);
                gameLine.setVisibility(View.VISIBLE);
                // The list is cleared and refilled in place so that gameAdapter still holds it,
                // and the grid is resized before the adapter is told to redraw.
                gameInfos.clear();
                gameInfos.addAll(resp.getQueryGameInfos());
                updateGameGrid();
                gameAdapter.notifyDataSetChanged();
            } else {
                horizontalScrollView.setVisibility(View.GONE);
                playedGameText.setVisibility(View.GONE);
                gameLine.setVisibility(View.GONE);
            }
        } else {
            Log.d(logTag, "queryUserGameResp is failed, result : " + resp.getResult() + " msg : " + resp.getMsg());
        }
    }

    /**
     * 设置GridView的属性，使其横向滚动
     */
    private void updateGameGrid() {
        // Lays out all games in one row by giving the grid as many columns as items and a fixed
        // total width, so the horizontal scroll view around it scrolls through them.
        int size = gameInfos.size();
        int gridWidth = 56;// 每个GridItem的宽度（即每个游戏分类图标的宽度）,dp为单位
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;// 屏幕密度
        // The 56 dp item width is converted to pixels through the density; for example, 5 games at
        // density 2.0 give 5 × 56 × 2 = 560 px in total and 112 px per column.
        int gridviewWidth = (int) (size * gridWidth * density);// GridView的总宽度，px为单位
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gameGridView.setLayoutParams(params);
        int itemWidth = (int) (gridWidth * density);// GridItem的宽度（即每个游戏分类图标的宽度）,px为单位
        gameGridView.setColumnWidth(itemWidth);
        gameGridView.setHorizontalSpacing(0);
        gameGridView.setStretchMode(GridView.NO_STRETCH);
        // When size is 0 the width is 0 and no columns are requested, but this method is only
        // called with a non-empty list.
        gameGridView.setNumColumns(size);
    }

    /**
     * 修改密码回调方法
     */
    public void onModifyPwdRespMainThread(ModifyPwdResp resp) {
        // On success the user record is queried again and the password in newPassword is written
        // to the local user table for the current id; on failure the server message is shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        Log.d(logTag, "onModifyPwdRespMainThread" + resp);
        if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            Toast.makeText(this, TextUtil.getString2(R.string.password_update_success), Toast.LENGTH_SHORT).show();
            queryUuid = UuidUtil.generateUuid();
            YayaLogic.queryUserInfoReq(userManager.getFenberixId(), userManager.getFenberixId(), queryUuid);

            // 把新密码更新到数据库中去
            UserBaseInfo userBaseInfo = new UserBaseInfo();
            Log.d(logTag, "新密码查询：");
            // newPassword must already hold the password that was sent in the change request,
            // because the response itself carries no password.
            userBaseInfo.setPassword(newPassword);
            userBaseInfo.setFenberixId(userManager.getUserInfo().getFenberixId());
            ChatDbUtil.updateUser(this, userBaseInfo);
        } else {
            Toast.makeText(this, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 修改用户相关信息
     */
    public void onModifyUserInfoRespMainThread(ModifyUserInfoResp resp) {
        // After a successful edit, the response fields replace the cached user info, but only when
        // the response is for the logged-in user.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }

        if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            Toast.makeText(this, TextUtil.getString2(R.string.update_info_success), Toast.LENGTH_SHORT).show();

            // 同时修改用户信息的缓存
            if (userManager.getUserInfo() != null && resp.getFenberixId().equals(userManager.getUserInfo().getFenberixId())) {
                // A new QueryUserInfo is built from the response fields instead of being merged
                // into the old one, so it carries only the fields set here; refreshUserInfo reads
                // only these fields.
                QueryUserInfo queryUserInfo = new QueryUserInfo();
                queryUserInfo.setFenberixId(resp.getFenberixId());
                queryUserInfo.setNickName(resp.getNickName());
                queryUserInfo.setPhone(resp.getPhone());
                queryUserInfo.setSex(resp.getSex());
                queryUserInfo.setBirthday(resp.getBirthday());
                queryUserInfo.setStar(resp.getStar());
                queryUserInfo.setIconUrl(resp.getIconUrl());
                queryUserInfo.setSignature(resp.getSignature());
                queryUserInfo.setHobby(resp.getHobby());

                // The cache and the userInfo field are updated before refreshUserInfo, which
                // redraws from userInfo.
                userManager.saveUserInfo(queryUserInfo);
                userInfo = queryUserInfo;
                refreshUserInfo();

            }

        } else {
            Toast.makeText(this, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查用户是否已经绑定过QQ或是微博
     */
    public void onGetUserBindingRespMainThread(GetUserBindingResp resp) {
        // Marks QQ as bound when reqType is 2 and Weibo as bound when it is 3; any other type
        // changes nothing, and this callback never marks an account as unbound.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            Integer isLogin = 0;
            Integer type = resp.getReqType();
            String sn = resp.getT();
            if (type == 2) {
                qqBindIcon.setImageResource(R.drawable.qq_state_isbind);
                qqBound = true;
            }
            if (type == 3) {
                weiboBindIcon.setImageResource(R.drawable.weibo_state_isbind);
                weiboBound = true;
            }
        } else {
            Toast.makeText(this, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 修改用户信息回调方法
     */
    public void onSetUserInfoGirlRespEventMainThread(SetUserInfoGirlResp resp) {
        // A successful change is not applied locally; a new user-info query with a fresh queryUuid
        // is sent, and its response redraws the page.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        Log.d(logTag, "我的用户信息修改........:" + resp);
        // getResult is compared by reference here, while the other callbacks use equals.
        if (resp.getResult() == AppConstants.CODE_SUCCESS) {
            Log.d(logTag, TextUtil.getString2(R.string.update_info_success));
            Toast.makeText(this, TextUtil.getString2(R.string.update_info_success), Toast.LENGTH_SHORT).show();
            queryUuid = UuidUtil.generateUuid();
            YayaLogic.queryUserInfoReq(userManager.getFenberixId(), userManager.getFenberixId(), queryUuid);
        } else {
            ToastUtil.showToast(instance, resp.getMsg());
        }
    }

    /**
     * 用户信息查询回调方法
     */
    public void onQueryUserInfoRespEventMainThread(QueryUserInfoResp resp) {
        // Redraws from the response only if its uuid equals the latest queryUuid, which drops
        // replies to queries made before the most recent onCreate, onResume or edit.
        Log.d(logTag, "用户详情显示：" + resp);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }

        if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            if (CharSequenceUtil.equals(queryUuid, resp.getUuid())) {
                userInfo = resp.getQueryUserInfo();
                refreshUserInfo();
                // 设置用户的星座
                if (resp.getQueryUserInfo().getStar() != null && resp.getQueryUserInfo().getStar().trim().length() > 0) {
                    // A blank or whitespace-only star hides the constellation badge with
                    // INVISIBLE, which keeps its space in the layout.
                    constellationText.setVisibility(View.VISIBLE);
                    constellationText.setBackgroundResource(R.drawable.userinfo_constellation_girl);
                    constellationText.setText(resp.getQueryUserInfo().getStar());
                    constellationText.setGravity(Gravity.CENTER);
                } else {
                    constellationText.setVisibility(View.INVISIBLE);
                }

                // 设置用户的魅力等级
                if (resp.getQueryUserInfo().getCharm() != null) {
                    ImageLoaderUtils.displayImage(resp.getQueryUserInfo().getCharm(), charmLevelIcon);
                } else {
                    charmLevelIcon.setImageResource(R.drawable.default_charm_icon);
                }
                // 设置用户的富豪等级
                if (resp.getQueryUserInfo().getWealth() != null) {
                    ImageLoaderUtils.displayImage(resp.getQueryUserInfo().getWealth(), wealthLevelIcon);
                } else {
                    wealthLevelIcon.setImageResource(R.drawable.default_wallet_icon);
                }
                // 设置登陆用户的语音介绍
                if (resp.getQueryUserInfo().getSloganUrl() != null) {
                    // The URL and duration are kept in fields for playSlogan; the duration is
                    // shown through TimeUtil2.formatAudioSeconds, and a missing URL shows the
                    // no-voice prompt instead.
                    sloganUrl = resp.getQueryUserInfo().getSloganUrl();
                    sloganDuration = resp.getQueryUserInfo().getSloganDuration();
                    noVoiceText.setVisibility(View.GONE);
                    voiceText.setVisibility(View.VISIBLE);
                    voiceText.setText(TimeUtil2.formatAudioSeconds(sloganDuration));
                } else {
                    voiceText.setVisibility(View.GONE);
                    noVoiceText.setVisibility(View.VISIBLE);
                    noVoiceText.setText(getString(R.string.have_not_upload_voice_introduction));
                }
                // 设置用户等级
                if (resp.getQueryUserInfo().getLevel() != null) {
                    // The level label reads as LV followed by the number, so level 7 shows LV7; a
                    // null level leaves the label as it was.
                    levelText.setText("LV" + resp.getQueryUserInfo().getLevel());
                    levelText.setBackgroundResource(R.drawable.level_color);
                }
                // 刷新用户等级界面
                userLevel = resp.getQueryUserInfo().getLevel();
                Log.d(logTag, "用户等级：" + userLevel);
                levelListAdapter.setLevel(userLevel);
                levelListAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(this, resp.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 查询第三方账号是否已绑定过
     */
    public void onGetIsThirdUserInfoRespMainThread(GetIsThirdUserInfoResp resp) {
        // A null or zero flag means the account is not bound; any other value means bound, and
        // both the icon and the qqBound or weiboBound flag are set either way.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
            return;
        }
        if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            Integer tencentIdBind = resp.getTencentIdBind();
            Integer weiboIdBind = resp.getWeiboIdBind();
            if (tencentIdBind != null && !tencentIdBind.equals(0)) {// 已绑定QQ
                qqBindIcon.setImageResource(R.drawable.qq_state_isbind);
                qqBound = true;
            } else {
                qqBindIcon.setImageResource(R.drawable.qq_state_unbind);
                qqBound = false;
            }
            if (weiboIdBind != null && !weiboIdBind.equals(0)) {// 已绑定微博
                weiboBindIcon.setImageResource(R.drawable.weibo_state_isbind);
                weiboBound = true;
            } else {
                weiboBindIcon.setImageResource(R.drawable.weibo_state_unbind);
                weiboBound = false;
            }
        }
    }

    /**
     * 显示用户信息
     */
    private void refreshUserInfo() {
        // Each call also requests the played-games list again under a new requestId, so onCreate,
        // which also calls this method, sends that request twice.
        if (userManager.getUserInfo() != null && userManager.getUserInfo().getFenberixId() != null) {
            // 获取用户已玩游戏列表
            requestId = UuidUtil.generateUuid();
            UserLogic.getUserGameList(this, requestId, userManager.getUserInfo().getFenberixId(), 0, 12, "0");
        }
        // 设置用户基本信息,包括头像图像，用户id，用户名称，性别
        if (userInfo != null) {
            // Does nothing more when userInfo is null, which is the case on the first call from
            // onCreate until a response or edit fills it.
            nicknameText.setText(userInfo.getNickName());
            idText.setText("(" + userInfo.getFenberixId() + ")");
            // getSex() is unboxed here, so it must not be null; the value 1 selects the female
            // icon and text, and any other value selects male.
            if (userInfo.getSex().byteValue() == 1) {
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setImageResource(R.drawable.female_icon);
            } else {
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setImageResource(R.drawable.male_icon);
            }
            // The first number of each UserInfoItem identifies the row: 1 and 0 for nickname and
            // signature in the upper list, 2 to 5 for password, sex, birthday and hobby in the
            // lower list. The password is always shown as eight asterisks, and empty optional
            // fields show the "have not" text.
            userItems.clear();
            userItems.add(new UserInfoItem(1, userInfo.getNickName()));
            userItems.add(new UserInfoItem(0, CharSequenceUtil.defaultIfEmpty(userInfo.getSignature(), TextUtil.getString2(R.string.have_not))));
            userAdapter.notifyDataSetChanged();
            infoItems.clear();
            infoItems.add(new UserInfoItem(2, "********"));
            infoItems.add(new UserInfoItem(3, userInfo.getSex().byteValue() == 1 ? TextUtil.getString2(R.string.female) : TextUtil.getString2(R.string.male)));
            infoItems.add(new UserInfoItem(4, CharSequenceUtil.defaultIfEmpty(userInfo.getBirthday(), TextUtil.getString2(R.string.have_not))));
            infoItems.add(new UserInfoItem(5, CharSequenceUtil.defaultIfEmpty(userInfo.getHobby(), TextUtil.getString2(R.string.have_not))));
            infoAdapter.notifyDataSetChanged();
            ImageLoaderUtils.displayImageWithOptions(userInfo.getIconUrl(), headImage, DisplayOptions.headCornerOptions());
        }
    }

    // Listeners are separate classes that each take this activity, so they can call its
    // package-visible methods such as showHeadPicDialog.
    private void bindListeners() {
        weiboBindIcon.setOnClickListener(new WeiboBindClickListener(this));
        qqBindIcon.setOnClickListener(new QqBindClickListener(this));
        headImage.setOnClickListener(new UserInfoClickListener(this));

        userList.setOnItemClickListener(new UserInfoBasicItemClickListener(this));
        userInfoList.setOnItemClickListener(new UserInfoDetailItemClickListener(this));
    }

    // While uploadingPic is true only a toast is shown; otherwise a two-item chooser offers album
    // and camera, and ChoiceDialogListener receives the chosen index.
    public void showHeadPicDialog() {
        if (this.uploadingPic) {
            ToastUtil.showToast(this, getString(R.string.uploading_pic));
        } else {
            CharSequence[] items = { getString(R.string.phone_album), getString(R.string.phone_camera) };
            new AlertDialog.Builder(this).setTitle(getString(R.string.custom_group_headicon)).setIcon(android.R.drawable.btn_star)
                    .setItems(items, new ChoiceDialogListener(this)).create().show();
        }
    }

    /**
     * 打开本地相册
     */
    final void openGallery() {
        // Request code 2 routes the picked image to startCrop in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 2);
    }

    /**
     * 打开相机拍照
     */
    final void openCamera() {
        // The camera writes to the file from createCameraUri, and request code 1 makes
        // onActivityResult crop that file through cameraUri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.createCameraUri());
        startActivityForResult(intent, 1);
    }

    // Builds a timestamped file in the Camera folder under the app storage directory and stores it
    // in photoPath, photoFile, outputUri and cameraUri; when external storage is not mounted it
    // shows a toast and returns null.
    private Uri createCameraUri() {
        Uri uri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File photoDir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            // The name uses the time in yyyyMMddHHmmss form, so two photos taken within the same
            // second get the same path.
            String fileName = "osc_camera_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            photoPath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + fileName;
            photoFile = new File(photoPath);
            outputUri = Uri.fromFile(photoFile);
            this.cameraUri = outputUri;
            return outputUri;
        } else {
            ToastUtil.showToast(this, getString(R.string.save_upload_head_icon_error_sd_card));
        }
        return uri;
    }

    // Request codes used here: 0 is the finished crop, 1 is the camera, 2 is the gallery and 108
    // is the voice recorder. The crop steps run only on RESULT_OK, while the voice step depends
    // only on data being non-null.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult");
        
        // A result code of 2, whatever the request, triggers a VIP query for the current user, but
        // only when the id is positive and device info is available.
        if(2 == resultCode){
            String deviceInfo = DeviceInfo.getDeviceInfo();
            Long id = userManager.getFenberixId();
            if(id != null && id > 0 && deviceInfo != null) {
                UserLogic.queryUserVip(id, deviceInfo);
            }
        }
        
        // Every result is passed to the Weibo client first, so its own authorization result can be
        // handled whatever request code it uses.
        if (weiboClient != null) {
            weiboClient.onDataResult(requestCode, resultCode, data);
        }

        // 录制语音
        if (requestCode == 108) {// 语音介绍
            if (data != null) {
                String sloganPath = data.getStringExtra("SloganPath");
                // The cast to int binds before the division, so the duration in milliseconds is
                // truncated to whole seconds; for example, 15400 becomes 15.
                sloganTime = (int) data.getLongExtra("SloganTime", 0) / 1000;
                Log.d(logTag, "sloganPath:" + sloganPath + ",sloganDuration:" + sloganTime);
                if (uploadingVoice) {
                    ToastUtil.showToast(this, getString(R.string.uploading_voice_tip));
                } else {
                    uploadVoice(sloganPath);
                }
            }
        }

        // The steps run in order: gallery or camera leads to startCrop, whose result comes back as
        // case 0 and uploads the cropped file.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 0:
                uploadHeadPic();
                Log.d(logTag, "上传新头像.....");
                break;
            case 1:
                this.startCrop(this.cameraUri);
                break;
            case 2:
                // For a gallery pick the chosen image's URI comes from the returned intent.
                startCrop(data.getData());
                break;
            default:
                break;
            }
        }
    }

    /**
     * 开始进行裁剪
     * 
     * @param inputUri 待裁剪的图片
     */
    private void startCrop(Uri inputUri) {
        // Converts the URI to a file path, asks for a square crop of cropSize pixels on each side,
        // and writes the output to a new file from createCropUri; the result returns under request
        // code 0.
        Intent intent = new Intent("com.android.camera.action.CROP");
        File file = new File(ImageUtil.getRealPathFromUri(this, inputUri));
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        // createCropUri also sets photoPath to the output file, which is the file uploadHeadPic
        // later compresses.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.createCropUri(inputUri));
        intent.putExtra("crop", "true");// 可裁剪
        intent.putExtra("aspectX", 1);// X方向上的比例
        intent.putExtra("aspectY", 1);// Y方向上的比例
        intent.putExtra("outputX", cropSize);// 裁剪区的宽
        intent.putExtra("outputY", cropSize);// 裁剪区的高
        intent.putExtra("scale", true);// 是否保留比例
        intent.putExtra("scaleUpIfNeeded", true);// 需要时放大
        this.startActivityForResult(intent, 0);
    }

    // The output keeps the source image's extension and falls back to jpg when none can be read;
    // for example, a source ending in .png gives yaya_crop_ plus the timestamp plus .png in the
    // Camera folder.
    private Uri createCropUri(Uri inputUri) {
        Uri uri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File photoDir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String path = null;
            String extension = null;
            // A file URI yields its path directly; otherwise the path is resolved from the content
            // URI.
            path = ImageUtil.getPathFromFileUri(inputUri);
            if (CharSequenceUtil.isEmpty(path)) {
                path = ImageUtil.getRealPathFromUri(this, inputUri);
            }
            extension = FileUtils.getExtension(path);
            String fileName = "yaya_crop_" + date + "." + (CharSequenceUtil.isEmpty(extension) ? "jpg" : extension);
            photoPath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + fileName;
            photoFile = new File(photoPath);
            outputUri = Uri.fromFile(photoFile);
            return outputUri;
        } else {
            ToastUtil.showToast(this, getString(R.string.save_upload_head_icon_error_sd_card));
        }
        return uri;

    }

    /**
     * 上传新照片
     */
    private void uploadHeadPic() {
        // Depends on photoPath having been set by createCropUri; an empty path ends with a toast
        // and no upload.
        if (CharSequenceUtil.isEmpty(photoPath)) {
            ToastUtil.showToast(this, getString(R.string.no_find_pictrue));
            return;
        }
        // The compressed file's path is also handed to AvatarUploadListener along with the upload
        // request.
        String logoSmall = ImageUtil.compressImageForUpload(photoPath);// 压缩图片
        HttpReqUtil.uploadPic("1", logoSmall, new AvatarUploadListener(this, logoSmall));
    }

    // An empty path does nothing. A missing file closes the dialog and shows a toast, and an
    // existing file starts an HTTP upload handled by SloganUploadListener.
    public void uploadVoice(String voicePath) {
        // The flag is set only once the upload request is actually sent.
        if (!CharSequenceUtil.isEmpty(voicePath)) {
            // The dialog is shown only if it is not already visible, so repeated calls do not
            // reset its message.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.setMessage(getString(R.string.uploading_voice_tip));
                loadingDialog.show();
            }

            Log.d(logTag, "voicePath:" + voicePath);

            // The loading dialog is already shown at this point, so this early return dismisses
            // it.
            if (!FileUtils.fileExists(voicePath)) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                ToastUtil.showToast(this, getString(R.string.voice_file_not_exist));
                return;
            } else {
                uploadingVoice = true;
                // 音频文件直接使用http方式上传
                HttpReqUtil.uploadVoice("1", voicePath, new SloganUploadListener(this, voicePath));
            }
        }
    }

    // onPause unregisters this activity from EventBus, so it registers again here unless it is
    // still registered.
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests the user record again with a new queryUuid, so the page shows
        // current data after returning from other screens.
        queryUuid = UuidUtil.generateUuid();
        YayaLogic.queryUserInfoReq(userManager.getFenberixId(), userManager.getFenberixId(), queryUuid);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onModifyUserInfoResp");
            EventBus.getDefault().register(this, "onModifyPwdResp");
            EventBus.getDefault().register(this, "onGetIsThirdUserInfoResp");
            EventBus.getDefault().register(this, "onGetUserBindingResp");
            EventBus.getDefault().register(this, "onQueryUserGameResp");
            EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
            EventBus.getDefault().register(this, "onQueryUserInfoRespEvent");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused this activity receives no response events, and any voice playback is
        // stopped.
        EventBus.getDefault().unregister(this);

        // 停止音频播放
        if (audioPlayService != null && audioPlayService.isPlaying()) {
            audioPlayService.stopAudio();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters, clears the static instance and stops any playback that is still running.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        instance = null;

        // 停止音频播放
        if (audioPlayService != null && audioPlayService.isPlaying()) {
            audioPlayService.stopAudio();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        // Only the voice-introduction row and the voice text are handled here; other views have
        // their own listeners from bindListeners.
        switch (v.getId()) {
        case R.id.rl_voice_introduced: // 语音介绍
            // 跳转到群组的语音录制界面
            Intent intent = new Intent(this, GuildVoiceBarActivity.class);
            // The extra tells the recorder screen that this is a user voice introduction, and
            // request code 108 sends the recording back to onActivityResult.
            intent.putExtra("slogan", "users");
            startActivityForResult(intent, 108);
            break;
        case R.id.tv_voice:// 播放语音介绍
            playSlogan();
            break;
        }
    }

    /**
     * 播放语音
     */
    private void playSlogan() {
        // Acts as a toggle: a tap while audio plays stops it, and otherwise starts the voice
        // introduction if a URL is known.
        if (audioPlayService.isPlaying()) {
            audioPlayService.stopAudio();
        } else {
            if (CharSequenceUtil.isNotEmpty(sloganUrl)) {
                this.voiceText.setCompoundDrawablesWithIntrinsicBounds(playAnimation, null, null, null);
                Log.d(logTag, "播放语音地址：" + ImageUtil.toAbsoluteUrl(sloganUrl));
                // The relative slogan URL is made absolute, and its MD5 hash plus .amr names the
                // local copy, so the same URL always maps to the same cached file.
                String voiceUrl = ImageUtil.toAbsoluteUrl(sloganUrl);
                String dirpath = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message";
                String filename = FileUtils.md5(voiceUrl) + ".amr";
                Log.d(logTag, "filepath:" + dirpath);
                File file = new File(dirpath, filename);
                // With a local copy present, the animation is restarted from the beginning and the
                // file plays, with UserInfoVoiceCompletionListener called when playback ends.
                if (file.exists()) {
                    // 开启动画与播放
                    if (playAnimation != null && playAnimation.isRunning()) {
                        playAnimation.stop();
                    }
                    playAnimation.start();
                    audioPlayService.playAudio(file.getAbsolutePath(), new UserInfoVoiceCompletionListener(this));
                } else {
                    // Without a local copy the file is downloaded into dirpath, and
                    // VoiceDownloadListener receives the target file; this method does not play
                    // the file on this path.
                    AsyncHttpClient.download(voiceUrl, new VoiceDownloadListener(this, dirpath, filename, file));
                }

            }
        }
    }
}
