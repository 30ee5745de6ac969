/*
 * Drives the login screen, which offers account-and-password login, QQ, Weibo and WeChat login,
 * and a dropdown of accounts saved in the local chat database. Stored accounts or taps fill the
 * two edit fields; login() checks them, keeps them as pending values and asks ImChatUserLogic to
 * log in. The server's answer returns through EventBus to the MainThread handlers, which save the
 * account, request the profile and open the main tab or reopen the live room. Third-party logins
 * go out through TencentClient and WeiboClient, whose results come back via onActivityResult and
 * the shared handler, then via the third-party response events. The users list is shared by the
 * form filler, the popup adapter and the backup writer, and is refilled in place.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.model.IdNamePair;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.session.SessionState;
import com.fenberix.yaya.third.tencent.TencentClient;
import com.fenberix.yaya.third.tencent.ThirdTokenInfo;
import com.fenberix.yaya.third.weibo.WeiboClient;
import com.fenberix.yaya.ui.adapter.LoginUserAdapter;
import com.fenberix.yaya.ui.callback.OnUserDeleteListener;
import com.fenberix.yaya.ui.dialog.AutoLoginDialog;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils2;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.wxapi.WXEntryActivity;

import com.fenberix.yaya.util.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy, so other classes see either the running login
     * screen or null; a second instance overwrites the first.
     */
    public static LoginActivity instance = null;

    private Button loginButton;
    private Button registerButton;
    private Button sinaLoginButton;
    private Button qqLoginButton;
    private Button wechatLoginButton;
    private Button retrievePasswordButton;
    private LinearLayout protoLinkLayout;
    /** 选择账号按钮 */
    ImageButton chooseAccountButton;
    EditText accountEdit;
    EditText passwordEdit;
    /** 分割线，用户选择弹出框显示在它下面 */
    private View splitLine;
    /** 当前正在登陆的账号 */
    private Long pendingFenberixId;
    /**
     * Written together with pendingFenberixId just before each login request and read back in
     * onAuthRespMainThread, which saves the account only if both are still set and the password is
     * non-empty.
     */
    private String pendingPassword;
    private AutoLoginDialog accountDialog;
    ImageButton deleteButton;
    /**
     * One list object for the whole activity: fillLastAccount clears and refills it rather than
     * replacing it, so the adapter built in createAccountPopup, which holds this same reference,
     * sees the refilled contents.
     */
    List<UserBaseInfo> users = new ArrayList<UserBaseInfo>();
    SsoLogic ssoLogic = new SsoLogic();
    /**
     * Handed to the popup's LoginUserAdapter so that deleting a row can reach back to this
     * activity.
     */
    private OnUserDeleteListener userDeleteListener = new LoginAccountDeleteListener(this);
    private TencentClient tencentClient;
    private WeiboClient weiboClient;
    /**
     * One handler serves both TencentClient and WeiboClient; as a field initializer it already
     * exists when onCreate builds them.
     */
    private Handler handler = new LoginWeiboAuthHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logins);
        if(userManager.getActivityJumpTag() != 3){
        	
        }
        // The instance is published before views and clients are built, and 1 is recorded as the
        // activity jump tag.
        instance = this;
        userManager.setActivityJumpTag(1);
        // Calling this here and again in onResume does no harm because registerEventBus checks
        // isRegistered first; onDestroy is the only place that unregisters.
        registerEventBus();
        initViews();
        tencentClient = new TencentClient(this, handler);
        weiboClient = new WeiboClient(this, handler);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 收到EventMsg时的处理
     *
     * @param msg 事件消息
     */
    public void onEventMsgMainThread(EventMsg msg) {
        // Only MSG_LOGIN_SHOW_DIALOG is acted on; a dialog already showing is left alone, and it
        // is made cancelable so the user can back out of a slow login.
        if (msg.getType().equals(EventMsg.MSG_LOGIN_SHOW_DIALOG)) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.logining));
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        }
    }

    /**
     * 注册登录相关的事件监听
     * 登录  第三方登录
     */
    private void registerEventBus() {
        // The guard covers all four calls: once the first pass has run, isRegistered is true and
        // later calls from onResume skip the block. Each name is a method prefix; the handlers are
        // the methods named prefix plus MainThread, such as onAuthRespMainThread, which EventBus
        // calls on the UI thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onAuthResp");//账号密码鉴权
            EventBus.getDefault().register(this, "onGetThirdUserInfoResp");//第三方账号信息
            EventBus.getDefault().register(this, "onThirdAuthResp");//鉴权第三方token
            EventBus.getDefault().register(this, "onEventMsg");//监听事件(比如登录时显示对话框)
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerEventBus();
        // Refilled on every resume so that accounts saved or deleted while another screen was on
        // top appear in the form.
        fillLastAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Attached windows are dismissed before the activity is gone so they are not leaked;
        // instance is cleared last so it stays valid during teardown.
        if (accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissAccountPopup();
        instance = null;
    }

    /********* initView ****************************************************************/
    /**
     * 初始化标题条
     */
    private void initTitleBar() {
        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(R.string.yayalogin);
        titleBar.setLeftIcon(R.drawable.btn_colse_n);
        titleBar.setOnLeftClickListener(new LoginBackListener(this));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        initTitleBar();
        deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        splitLine = findViewById(R.id.iv_login_split_line);
        accountEdit = (EditText) findViewById(R.id.edit_account);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        chooseAccountButton = (ImageButton) findViewById(R.id.btn_choose_account);
        loginButton = (Button) findViewById(R.id.btn_login);
        registerButton = (Button) findViewById(R.id.btn_new_register);
        retrievePasswordButton = (Button) findViewById(R.id.btn_retrieve_password);
        sinaLoginButton = (Button) findViewById(R.id.btn_sina_login);
        sinaLoginButton.setOnClickListener(this);
        qqLoginButton = (Button) findViewById(R.id.btn_qq_login);
        protoLinkLayout = (LinearLayout) findViewById(R.id.ll_proto_link);
        qqLoginButton.setOnClickListener(this);
        wechatLoginButton = (Button) findViewById(R.id.btn_wchat_login);
        wechatLoginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        chooseAccountButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        retrievePasswordButton.setOnClickListener(this);
        protoLinkLayout.setOnClickListener(this);
        accountEdit.addTextChangedListener(new LoginAccountTextWatcher(this));
        accountEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
    }

    /**
     * 填充最后一个账号到输入框
     */
    final void fillLastAccount() {
        // Clearing and adding keeps the same list object that the popup adapter holds; only the
        // first row returned by ChatDbUtil.listUsers is shown in the form.
        users.clear();
        List<UserBaseInfo> users1 = ChatDbUtil.listUsers(this);
        if (users1 != null) {
            users.addAll(users1);
        }
        if (users.size() > 0) {
            UserBaseInfo user = users.get(0);
            // An ID of 0 marks a third-party-only entry, whose thirdAccount text is shown instead;
            // otherwise the numeric ID is shown, so ID 10086 fills "10086" with the cursor placed
            // after position 5.
            if (user.getFenberixId() == 0L || user.getFenberixId().equals("")) {
                if (CharSequenceUtil.isNotEmpty(user.getThirdAccount())) {
                    accountEdit.setText(user.getThirdAccount());
                    accountEdit.setSelection(user.getThirdAccount().length());
                }
            } else {
                accountEdit.setText("" + user.getFenberixId());
                accountEdit.setSelection(String.valueOf(user.getFenberixId()).length());
            }
            // The stored password is filled in on both branches, so a saved account can be logged
            // in without retyping.
            passwordEdit.setText(user.getPassword());
        } else {
            // With no saved accounts, both fields are emptied.
            accountEdit.setText("");
            passwordEdit.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the account field is cleared; the password field keeps its text.
            case R.id.btn_delete://删除
                if (accountEdit != null) {
                    accountEdit.setText("");
                }
                break;

            case R.id.btn_login://登录

                login();
                break;

            case R.id.btn_sina_login://第三方登录
                // The Weibo result comes back through onActivityResult, which forwards it to
                // weiboClient.
                weiboClient.anthorize();

                break;

            case R.id.btn_wchat_login://微信登录
                // WeChat login runs in WXEntryActivity, which is started with the extra type set
                // to "login".
                Intent intent = new Intent(LoginActivity.this, WXEntryActivity.class);
                intent.putExtra("type", "login");
                startActivity(intent);
                break;

            case R.id.btn_qq_login://qq登录
                tencentClient.login();
                break;

            case R.id.btn_choose_account://选择用户
                showAccountPopup();
                break;

            case R.id.btn_retrieve_password://找回密码
                // The raw field text is passed on untrimmed as strFenberixId, even when it is
                // empty or not numeric.
                String accountStr = accountEdit.getText().toString();
                Intent intent2 = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                intent2.putExtra("strFenberixId", accountStr);
                startActivity(intent2);
                break;
            case R.id.btn_new_register://去注册页面
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            case R.id.ll_proto_link://软件协议
                IntentLauncher.openUsingItem(this);
                break;
            default:
                break;
        }

    }

    private void login() {
        // Both values are trimmed, so " 12345 " becomes "12345" and parses to 12345, while a
        // password made only of spaces becomes empty and no request is sent.
        String accountStr = accountEdit.getText().toString();
        String passwordStr = passwordEdit.getText().toString();
        if (CharSequenceUtil.isNotEmpty(accountStr)) {
            accountStr = accountStr.trim();
        }
        if (CharSequenceUtil.isNotEmpty(passwordStr)) {
            passwordStr = passwordStr.trim();
        }

        if (CharSequenceUtil.isEmpty(accountStr)) {
            ToastUtil.showToast(getApplicationContext(), getString(R.string.account_no_empty));
        } else {
            Long id = null;
            try {
                // Non-numeric text, or a number beyond the long range, throws and ends in the
                // invalid-account toast, as with "abc" or "99999999999999999999".
                id = Long.parseLong(accountStr);
            } catch (Exception e) {
                ToastUtil.showToast(this, getString(R.string.account_invalid));
                return;
            }
            // Zero and negative IDs are also rejected; an empty password falls through every
            // branch with no toast and no request.
            if (null == id || id <= 0) {
                ToastUtil.showToast(this, getString(R.string.account_invalid));
            } else if (!CharSequenceUtil.isEmpty(passwordStr)) {

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // Stored before the request so that onAuthRespMainThread can save exactly what was
                // sent; loginState is reset to 0 at the same point.
                pendingFenberixId = id;
                pendingPassword = passwordStr;
                ServiceEventManager.loginState = 0;
                ImChatUserLogic.login(this, id, passwordStr);
                // This backs up the list as it stands before the login succeeds; the new account
                // is added and backed up again in onAuthRespMainThread.
                FileUtils2.backupAccounts(users);
            }
        }
    }

    /**
     * 注册成功后自动登录
     */
    public void onRegisterRespMainThread(RegisterResp resp) {
        // Two levels of status are checked: a failing getResultCode shows getResultMsg, and a
        // failing getResult shows getMsg; the other response handlers follow the same pattern.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult() == AppConstants.CODE_SUCCESS) {// 注册成功
                // On success, the new ID and password are saved, shown in the form, set as pending
                // and used at once to log in, so onAuthRespMainThread completes the flow; if
                // either value is null, nothing happens and no toast is shown.
                if (resp.getFenberixId() != null && resp.getPassword() != null) {
                    UserBaseInfo info = new UserBaseInfo();
                    info.setFenberixId(resp.getFenberixId());
                    info.setPassword(resp.getPassword());
                    info.setLoginTime(System.currentTimeMillis());
                    //保存到数据库
                    ChatDbUtil.saveUser(info);
                    accountEdit.setText("" + info.getFenberixId());
                    accountEdit.setSelection(String.valueOf(info.getFenberixId()).length());
                    passwordEdit.setText(info.getPassword());
                    pendingFenberixId = resp.getFenberixId();
                    pendingPassword = resp.getPassword();
                    fillLastAccount();
                    userManager.setFirstLogin(true);
                    ImChatUserLogic.login(this, resp.getFenberixId(), resp.getPassword());
                }

            } else {// 注册失败
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast(this, resp.getMsg());
            }
        }
    }

    /**
     * 账号密码鉴权结果
     */
    public void onAuthRespMainThread(AuthResp resp) {
        // The dialog is cancelled before either outcome is handled, so it never stays up after a
        // reply.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
                // If no login from this screen has set both pending values, a success is not saved
                // and the screen stays open.
                if (pendingFenberixId != null && CharSequenceUtil.isNotEmpty(pendingPassword)) {
                    UserBaseInfo info = new UserBaseInfo();
                    String accountStr = String.valueOf(pendingFenberixId);
                    // An 11-digit entry such as 12345678901 is stored as a third-party account
                    // under the server-returned ID, and any other length is stored as the ID
                    // itself; String.valueOf never yields null here, so only the length decides.
                    if (accountStr != null && accountStr.length() == 11) {// 第三方账号
                        info.setThirdAccount(accountStr);
                        info.setFenberixId(resp.getFenberixId());
                    } else {// 账号ID登录
                        info.setFenberixId(pendingFenberixId);
                    }
                    info.setPassword(pendingPassword);
                    info.setLoginTime(System.currentTimeMillis());
                    // 保存到数据库
                    ChatDbUtil.saveUser(info);
                    // The record is appended to the shared list without checking for an existing
                    // entry with the same ID, and then the whole list is backed up.
                    users.add(info);
                    FileUtils2.backupAccounts(users);
                    // queryUserInfo reads the ID from userManager, not from pendingFenberixId.
                    queryUserInfo();
                    YayaApplication.needLogin = false;
                    SessionState.getInstance().setEnabled(true);
                    //MainTabActivity为空时打开主界面
                    if (MainTabActivity.instance == null) {
                        IntentLauncher.openMainTab(this);
                    } else {
                        //如果直播间不为空,结束掉LiveRoomActivity，再重新进入直播间
                        if (LiveRoomActivity.instance != null) {
                            // The room ID is read before finishing the old room, so the new
                            // LiveRoomActivity reopens the same room under the fresh login.
                            Long roomId = FenberixLive1.currentRoomId;
                            LiveRoomActivity.instance.finish();
                            Intent intent = new Intent(getContext(),
                                    LiveRoomActivity.class);
                            intent.putExtra("roomId", roomId);
                            startActivity(intent);
                        }
                    }
                    finish();
                }
            } else {
                ToastUtil.showToast(this, resp.getMsg());
            }
        }
    }

    public void onGetThirdUserInfoRespMainThread(GetThirdUserInfoResp resp) {
        // On success, the third-party token is used at once for the IM login and then stored with
        // userManager, and the account is saved locally; the progress dialog stays up until
        // onThirdAuthRespMainThread cancels it.
        Logger.debug(TAG, "第三方登录响应...." + resp);
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            progressDialog.dismiss();
            ToastUtil.showToast(getContext(), resp.getMsg());
        } else {
            if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
                // 鉴权用户IMSDK
                ImChatUserLogic.loginFromThird(LoginActivity.this, resp.getFenberixId(), resp.getT(), null, resp.getThirdUserName());
                // 保存第三方token信息
                ThirdTokenInfo info = new ThirdTokenInfo();
                info.setT(resp.getT());
                info.setThrid_name(resp.getThirdUserName());
                info.setFenberixId(resp.getFenberixId());
                userManager.saveThirdToken(info);
                // 保存第三方账号信息
                UserBaseInfo info2 = new UserBaseInfo();
                info2.setFenberixId(resp.getFenberixId());
                info2.setPassword(resp.getPassword());
                info2.setLoginTime(System.currentTimeMillis());
                ChatDbUtil.saveUser(info2);
                ChatDbUtil.updateUser(this, info2);
            }
        }
    }

    public void onThirdAuthRespMainThread(ThirdAuthResp resp) {
        Logger.debug(TAG, "第三方登录....." + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            // On success, the ID is passed to GirlLogic.setUserAuth with "1", the profile is
            // requested and the session is enabled; unlike the password login, it neither adds to
            // users nor reopens a live room.
            if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
                // 设置用户权限
                GirlLogic.setUserAuth(resp.getFenberixId(), "1");
                queryUserInfo();
                SessionState.getInstance().setEnabled(true);
                if (MainTabActivity.instance == null) {
                    IntentLauncher.openMainTab(this);
                }
                finish();
            } else {
                ToastUtil.showToast(this, resp.getMsg());
            }
        }
    }

    /********* 弹出框 *********************************************************************/
    PopupWindow popupWindow;

    /**
     * 显示用户选择弹出框
     */
    private void showAccountPopup() {
        // The popup is built lazily and reused until dismissAccountPopup nulls it, after which the
        // next open builds it again.
        if (popupWindow == null) {
            createAccountPopup();
        }
        // The arrow icon switches to the up image while the list is shown.
        chooseAccountButton.setImageResource(R.drawable.is_up);
        popupWindow.showAsDropDown(splitLine);
        popupWindow.update();
    }

    /**
     * 创建用户选择弹出窗
     */
    private void createAccountPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.login_user_layout, null);
        ListView userLv = (ListView) contentView.findViewById(R.id.lv_users);
        userLv.setAdapter(new LoginUserAdapter(this, users, userDeleteListener));
        // The width matches splitLine, the view that showAsDropDown anchors the popup under.
        popupWindow = new PopupWindow(contentView, splitLine.getWidth(), LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup; on older
        // Android versions, PopupWindow ignores outside touches without one.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.setOnDismissListener(new LoginPopupDismissListener(this));
        userLv.setOnItemClickListener(new LoginAccountItemClickListener(this));
    }

    /**
     * 关闭选择用户弹出窗
     */
    final void dismissAccountPopup() {
        if (popupWindow != null) {
            // Nulling forces a rebuild on the next open, and the null check lets onDestroy call
            // this when no popup was ever made.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /******** 各种回调 ************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult:");
        // Every result is offered to both clients; the null checks cover a client that has not
        // been built.
        if (weiboClient != null) {
            weiboClient.onDataResult(requestCode, resultCode, data);
        }
        if (tencentClient != null) {
            tencentClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //判断MainTabActivity是否不为空,并且登录不成功
        if (MainTabActivity.instance != null && userManager.getFenberixId() == 0) {
            IdNamePair pair = userManager.getGuestAccount();
            //账号密码不为空
            if (pair != null) {
                ImChatUserLogic.login(getContext(), pair.getKey(), pair.getValue());
            } else {
                ImChatUserLogic.register(getContext());
            }
        }
        //发起事件返回第一界面
        EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MAIN_TAB_MOVE_TO_FIRST));
        finish();
    }

    /**
     * 请求用户信息
     */
    private void queryUserInfo() {
        // The request uses userManager's current ID, so it relies on the login logic having
        // already updated it.
        YayaLogic.queryUserInfoReq(userManager.getFenberixId());
    }

}
