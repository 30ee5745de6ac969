/*
 * Screen showing the points-shop score description: a banner image and a text body loaded from the
 * server. onCreate registers with EventBus, sizes the image from the screen width, builds the
 * views and, for a logged-in user, requests the description. The response handler fills the image
 * and text and stops the pull-to-refresh spinner. Registration is dropped in onPause and restored
 * in onResume, so responses only reach a visible screen.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 *  积分商城-积分说明
 */
public class IntegralDetailsActivity extends BaseActivity {

    /**
     * 兑换积分文本
     */
    private TextView pointsText;


    /**
     * 积分图片
     */
    private ImageView integralImage;

    /**
     * 积分说明文本显示
     */
    private TextView contentText;

    /**
     * 下拉刷新组件
     */
    private PullToRefreshScrollView scrollView;


    /**
     * 积分类型
     */
    private final String scoreType = "1";

    /**
     * 当前activity实例
     */
    public static IntegralDetailsActivity instance = null;

    /**
     * 得到屏幕宽度
     */
    private int screenWidth = 0;
    /**
     * 动态设置布局
     */
    LinearLayout.LayoutParams layoutParams;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_details_activity);
        // Static handle to the live instance; it is cleared in onDestroy.
        instance = this;
        YayaApplication.addActivity(this);
        // With this EventBus API the string is the handler-name prefix, so
        // onGetScoreIntroductionRespEventMainThread receives GetScoreIntroductionResp events on
        // the main thread.
        EventBus.getDefault().register(this, "onGetScoreIntroductionRespEvent"); //获取积分说明协议

        // 得到屏幕宽度
        WindowManager wm = (WindowManager) getActivityContext()
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();

        Log.d("IntegralDetailsActivity", "获取屏幕：宽：" + screenWidth);
        // The banner fills the screen width at half that height. A 1080-pixel-wide screen gives a
        // 1080×540 image area.
        layoutParams = new LinearLayout.LayoutParams(
                screenWidth, screenWidth / 2);

        // Must run after layoutParams is built, because initViews applies layoutParams to
        // integralImage.
        initViews();

        // Without a logged-in user no request is sent, so the image and text stay empty.
        if (userSession.getUser() != null) {
            UserLogic.getScoreIntroduction(scoreType); //获取积分说明配置
        }
        // Gives the points text the initial focus once the views exist.
        pointsText.setFocusable(true);
        pointsText.setFocusableInTouchMode(true);
        pointsText.requestFocus();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        initTitleBar();
        scrollView = (PullToRefreshScrollView)findViewById(R.id.scrollView);
        // 设置为双向(下拉刷新和上拉加载更多)
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // A pull in either direction is handled by IntegralDetailsRefreshListener, which gets this
        // activity.
        scrollView.setOnRefreshListener(new IntegralDetailsRefreshListener(this));
        pointsText = (TextView) findViewById(R.id.tv_for_points);
        integralImage = (ImageView) findViewById(R.id.iv_integral_image);
        contentText = (TextView) findViewById(R.id.tv_content_integral);
        integralImage.setLayoutParams(layoutParams);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        MyTitlebarView titlebar = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
        titlebar.setTitle(getString(R.string.integral_desc));
        titlebar.setLeftIcon(R.drawable.btn_back_n);
        titlebar.setOnLeftClickListener(new IntegralDetailsBackListener(this));
    }

    /**
     * 获取积分说明配置
     */
    public void onGetScoreIntroductionRespEventMainThread(GetScoreIntroductionResp resp) {
        // Stops the refresh animation first, so it ends whether or not the request succeeded.
        scrollView.onRefreshComplete();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // Two levels of status: resultCode reports the exchange itself, and getResult reports the
        // server's answer. If only the second fails, nothing is shown and no message appears.
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            Log.d("IntegralDetailsActivity", "积分商城获取积分...." + resp);
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {
                Log.d("IntegralDetailsActivity", "query success.....");
                ImageLoader.getInstance().displayImage(resp.getIconUrl(), integralImage, DisplayOptions.roomIconOptions());
                if (TextUtil.isNotBlank(resp.getContent())) {
                    // A blank description is written as an empty string rather than left
                    // unchanged, which clears text from an earlier load.
                    contentText.setText("" + resp.getContent());
                } else {
                    contentText.setText("");
                }

            }
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered, so the check stops a second registration on the first
        // resume. Later resumes restore what onPause removed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onGetScoreIntroductionRespEvent"); //获取积分说明协议
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    
}
