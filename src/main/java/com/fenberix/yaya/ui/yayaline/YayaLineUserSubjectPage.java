/*
 * Activity that shows one user's profile header above a paged list of that user's subjects.
 * onCreate reads the user from intent extras and registers three EventBus handlers. For the
 * current account's own page it adds a placeholder row of view type "2" and seeds today's date
 * key; it then builds the views, requests the user info under a fresh UUID and loads the first
 * page. Results come back through listener and handler objects given this activity and through the
 * MainThread methods, which fill the header, set the praise state or report add-friend results.
 * onResume reads the public static needRefresh and itemRemoved flags, which this class only
 * clears, and maxId and dateKeys carry paging and date-header state between loads.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.SubjectAdapter2;
import com.fenberix.yaya.ui.girl.FansActivity;
import com.fenberix.yaya.ui.girl.GirlAllGifts;
import com.fenberix.yaya.ui.girl.GirlReceiveGift;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class YayaLineUserSubjectPage extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Static handle to the latest created page, set in onCreate; onClick uses it to read a
	 * resource string.
	 */
	public static YayaLineUserSubjectPage instance=null;
	// 初始化组件
	private ImageView iconView;
	private TextView nameView;
	private TextView signatureView;

	private View levelLayout;
	private TextView levelView;

	View giftLayout;
	private TextView giftCountView;
	
	private View zanLayout;
	private TextView zanTagView;
	private TextView zanCountView;
	
	private View fansLayout;
	private TextView fansCountView;

	private ListView listView;
	TextView emptyView;
	private Button postButton;

	String tag = YayaLineUserSubjectPage.class.getSimpleName();

	private String requestUuid;
	QueryUserInfo userInfo;

	PullToRefreshScrollView refreshLayout;
	
	SubjectAdapter2 subjectAdapter;
	List<QuerySubject> subjects = new ArrayList<QuerySubject>();

	long userId;
	String nickName;
	String iconUrl;
 
	/**
	 * Number of subjects asked for in each page request.
	 */
	private Long pageSize = 8L;
	public static boolean needRefresh = false;
	public static boolean itemRemoved = false;
	
	/**
	 * Paging cursor sent as maxId; null asks for the first page, and a tap on the empty view
	 * resets it to null.
	 */
	Long maxId = null;
	/**
	 * Dates, as formatSlashDate text, that already have a header row; it lives across pages so a
	 * date that spans two pages gets one header.
	 */
	HashSet<String> dateKeys = new HashSet<String>();
	/**
	 * Index of the row to drop on the next onResume when itemRemoved is set; -1 means none.
	 */
	int removePosition = -1;
    /**
     * Cleared of pending messages and set to null in onDestroy.
     */
    Handler refreshHandler = new SubjectResponseHandler(this);
 		
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yayaline_main_page);
		instance=this;
		// With this EventBus, each name registers a prefix, and the matching methods ending in
		// MainThread are called on the main thread.
		EventBus.getDefault().register(this, "onQueryUserInfoResp");
		EventBus.getDefault().register(this, "onPraiseUserResp");
		EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
		// -1 marks a missing "fenberixId" extra. The page closes before any view or request is set
		// up.
		userId = getIntent().getLongExtra("fenberixId", -1L);
		nickName = getIntent().getStringExtra("nikeName");
		iconUrl = getIntent().getStringExtra("icon");
		if (userId == -1L) {
			finish();
			return;
		}
		needRefresh = false;
		itemRemoved = false;
		Log.d(tag, "fenberixId:" + userId + "--- pYunaId:" + userManager.getFenberixId());
		// Own page: the bottom bar is hidden and a type "2" placeholder goes first, and today's
		// date key is added so today's loaded subjects are marked "0" and get no extra header.
		if (userManager.getFenberixId().equals(userId)) {
			String dateKey = TimeUtil2.formatSlashDate(System.currentTimeMillis());
			dateKeys.add(dateKey);
			QuerySubject sub = new QuerySubject();
			sub.setViewType("2");
			subjects.add(0, sub);
			findViewById(R.id.view_bottom).setVisibility(View.GONE);
		}
		initViews();
		// A fresh UUID per page lets onQueryUserInfoRespMainThread ignore user-info responses
		// meant for other requests.
		requestUuid=UuidUtil.generateUuid();
		YayaLogic.queryUserInfoReq(userManager.getFenberixId(), userId, requestUuid);
		// Must come after initViews, since loadSubjects writes to emptyView.
		loadSubjects();
	}

	/**
	 * Asks for pageSize subjects of the topic built from "fenberixId" and userId, with maxId as
	 * the cursor; the empty view shows the loading state and loses its click listener while the
	 * request runs.
	 */
	final void loadSubjects(){
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setFenberixId(userManager.getFenberixId());
		req.setAppId(DeviceInfo.getAppId());
		req.setToken("pc");
		req.setCount(pageSize);
		req.setMaxId(maxId);
		req.setSinceId(null);
		req.setTopic(AppConstants.buildKey("fenberixId", userId));
		emptyView.setText(R.string.loading_data);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
		emptyView.setOnClickListener(null);
		AsyncHttpClient.upLoadTopicSubjectReq(getActivity(), req, new TopicSubjectUploadListener(this));
	}
	// 初始化界面组件
	private void initViews() {

		// Header views come first so the title bar and list can be set up after them.
		initUserViews();
		
		initTitleBar();
		
		postButton=(Button)findViewById(R.id.btn_post);
		postButton.setOnClickListener(this);
		postButton.setVisibility(View.GONE);
		findViewById(R.id.tv_message).setOnClickListener(this);
		findViewById(R.id.tv_m_gift).setOnClickListener(this);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		
		// BOTH lets the scroll view be pulled from the start and from the end; both go to
		// SubjectRefreshListener3.
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		refreshLayout.setOnRefreshListener(new SubjectRefreshListener3(this));
		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setText(R.string.loading_data);
		listView = (ListView) findViewById(R.id.listView);
		// The list shows emptyView while the adapter has no rows, so the loading text and icon
		// show before the first page.
		listView.setEmptyView(emptyView);
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(DensityUtil.dip2px(this,4));
		listView.setOnItemClickListener(new SubjectItemClickListener2(this));
		
		subjectAdapter = new SubjectAdapter2(this, subjects);
		listView.setAdapter(subjectAdapter);
		isFriend();
	}
	private void initTitleBar() {
		MyTitlebarView titleView = (MyTitlebarView)findViewById(R.id.tab_title_view);
		// The own page gets the fixed my_dynamic title; other users get their nickname, or the
		// numeric id when it is blank.
		if(userManager.getFenberixId().equals(userId))
			titleView.setTitle(getString(R.string.my_dynamic));
		else
			titleView.setTitle(TextUtil.isNotBlank(nickName)?nickName:""+userId);
		titleView.setLeftIcon(R.drawable.btn_back_n);
		titleView.setTitleBarListener(new SubjectTitleBarListener(this));
	}

	private void initUserViews() {
		levelLayout = findViewById(R.id.view_level);
		giftLayout = findViewById(R.id.view_gift);
		zanLayout = findViewById(R.id.view_zan);
		fansLayout = findViewById(R.id.view_fans);
		
		giftLayout.setOnClickListener(this);
		zanLayout.setOnClickListener(this);
		fansLayout.setOnClickListener(this);
		
		zanTagView = (TextView) findViewById(R.id.tv_zan_tag);

		signatureView = (TextView) findViewById(R.id.tv_content);
		nameView = (TextView) findViewById(R.id.tv_name);
		levelView = (TextView) findViewById(R.id.tv_level);
		
		giftCountView = (TextView) findViewById(R.id.tv_gift);
		zanCountView = (TextView) findViewById(R.id.tv_zan);
		fansCountView = (TextView) findViewById(R.id.tv_fans);
		
		iconView = (ImageView) findViewById(R.id.iv_icon);
		iconView.setOnClickListener(this);
		if (TextUtil.isNotBlank(nickName)) {
			nameView.setText(nickName);
		} else {
			nameView.setText("");
		}
		ImageLoaderUtils.displayImage(iconUrl, iconView,
				DisplayOptions.groupIconOptions());
	}
	/**
	 * Checked in the local chat database each time it is called: true when userId is found in the
	 * current account's groups.
	 */
	private boolean isFriend(){
		return ChatDbUtil.hasUserInfoInGroups(getActivity(),userManager.getUserInfo().getFenberixId(),
				userId);
	}
	/**
	 * Counts are written only when non-null, so earlier text stays in place; the signature is
	 * cleared when blank, and the praise tag is set for "1" but never reset.
	 */
	private void bindUserInfo(){
		if(userInfo != null){
			nameView.setText(userInfo.getNickName());
			ImageLoaderUtils.displayImage(userInfo.getIconUrl(), iconView, DisplayOptions.groupIconOptions());
			if(userInfo.getFansCount() != null){
				fansCountView.setText(String.valueOf(userInfo.getFansCount()));
			}
			if(userInfo.getPraiseCount() != null){
				zanCountView.setText(String.valueOf(userInfo.getPraiseCount()));
			}
			if(userInfo.getGiftCount() != null){
				giftCountView.setText(String.valueOf(userInfo.getGiftCount()));
			}
			if (TextUtil.isNotBlank(userInfo.getSignature())) {
				signatureView.setText(userInfo.getSignature());
			} else {
				signatureView.setText("");
			}
			if(userInfo.getPraise() != null && userInfo.getPraise().equals("1")){
				zanTagView.setText(getString(R.string.topic_zan));
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.emptyView:
			// Restarts from the first page.
			maxId = null;
			loadSubjects();
			break;
		case R.id.iv_icon:
			if(userManager.getFenberixId().equals(userId)){
				IntentLauncher.openOwnData(getActivity());
			}else{
				IntentLauncher.openChatUserInfo(getActivity(), userId,nickName, iconUrl, null);
			}
			break;
		case R.id.view_gift:
			Intent segment = new Intent(getActivity(), GirlReceiveGift.class);
			segment.putExtra("GIRLNAME", nickName);
			segment.putExtra("USERID", userId);
			startActivity(segment);
			break;
		case R.id.tv_message:
			//如果已经是好友，给好友发消息
			if(isFriend()){
				IntentLauncher.openUserChat(getActivity(), userId, iconUrl, nickName);
			}else{
				if (!NetworkUtil2.isNetworkAvailable(getActivity())) {
					ToastUtil.showToast(getActivity(), getString(R.string.network_error_promt));
					return;
				}
				Log.d(tag, "自己：" + userManager.getWealthLevel() + "别人：" + (userInfo != null ? userInfo.getWealthLevel() : null));
				// The add-friend dialog opens only when the other user's wealth level is known and
				// the current account's level is at least that: own 3 and other 5 gives no dialog,
				// own 5 and other 3 opens it.
				if(userInfo!=null&&userInfo.getWealthLevel()!=null&&userManager.getWealthLevel().intValue()>=userInfo.getWealthLevel().intValue()){
					if(userInfo!=null&&userInfo.getWealthLevel()!=null){
						showAddFriendDialog(userId);
					}else {
						Log.e(tag, instance.getResources().getString(R.string.parameter_anomaly));
					}
				}
			}
			break;
		case R.id.tv_m_gift:
			Intent gift = new Intent(getActivity(), GirlAllGifts.class);
			gift.putExtra("USERID", userId);
			gift.putExtra("GIRLNAME", nickName);
			startActivity(gift);
			break;
		case R.id.view_fans:
			// 消除FansActvivity
			if (FansActivity.instance != null) {
				FansActivity.instance.finish();
			}
			Intent obj = new Intent(getActivity(), FansActivity.class);
			obj.putExtra("GIRLNAME", nickName);
			obj.putExtra("USERID", userId);
			startActivity(obj);
			
			// 跳转个人资料页面关注默认为1
			if (userInfo!=null&&userInfo.getFocus()!=null&&userInfo.getFocus().equals("0")) {
				GirlLogic.focusUserReq(userManager.getFenberixId(), userId, "1");
			}
			break;
		case R.id.view_zan:
			
			// Praise is sent only for another user whose info has loaded and whose praise is not
			// "1"; both branches send the same request and show the progress dialog that
			// onPraiseUserRespMainThread closes.
			if (!userManager.getFenberixId().equals(userId)) {
				if(userInfo == null)
					return;
				if(userInfo.getPraise()==null){
					YayaLogic.praiseUserReq(userManager.getFenberixId(), userInfo.getFenberixId());
					progressDialog.show();
					}else if(!userInfo.getPraise().equals("1")){
						YayaLogic.praiseUserReq(userManager.getFenberixId(), userInfo.getFenberixId());
						progressDialog.show();
					}
				}
			break;
		}
	}
/**
 * Cancel closes the dialog through DismissDialogListener; confirm hands the input field, friend id
 * and dialog to AddFriendClickListener.
 */
private void showAddFriendDialog(final long friendId){
	Dialog dialog=new Dialog(this,R.style.dialog2);
	dialog.setContentView(R.layout.add_friend_dialog);
	dialog.setCancelable(true);
	TextView titleView=(TextView)dialog.findViewById(R.id.tv_title);
	titleView.setText(getString(R.string.add_friend));
	final EditText inputView=(EditText)dialog.findViewById(R.id.dt_input);
	inputView.setHint(getString(R.string.welcome_note));
	Button cancelButton=(Button)dialog.findViewById(R.id.btn_cancel);
	cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
	Button confirmButton=(Button)dialog.findViewById(R.id.btn_conform);
	confirmButton.setOnClickListener(new AddFriendClickListener(this, inputView, friendId, dialog));
	dialog.show();
	}
	public void onQueryUserInfoRespMainThread(QueryUserInfoResp resp){
		Log.d(tag, "resp:" + resp);
		// Drops responses whose UUID is not this page's; a result goes on only when checkResult
		// returns false, then a success code binds userInfo and any other code shows its message.
		if(resp.getUuid().equals(requestUuid)){
			if(!GuildUtils.checkResult(resp, true, this)){
				if(GuildUtils.isSuccessCode(resp.getResult())){
					if(resp.getQueryUserInfo() != null){
						userInfo = resp.getQueryUserInfo();
						bindUserInfo();
					}
				}else{
					showToast(""+resp.getMsg());
				}
			}
		}
	}
	public void onPraiseUserRespMainThread(PraiseUserResp resp) {
		// Closes the dialog first, so the spinner from the praise click ends on success and on
		// failure.
		progressDialog.dismiss();
		if(!GuildUtils.checkResult(resp, true, this)){
			if(GuildUtils.isSuccessCode(resp.getResult())){
				zanTagView.setText(TextUtil.getString2(R.string.topic_zan));
				zanCountView.setText(""+resp.getPraiseCount());
				// Marking userInfo as praised stops a second tap on view_zan from sending another
				// request.
				if(userInfo != null)
					userInfo.setPraise("1");
			}else{
				showToast(resp.getMsg());
			}
		}
	}
	public void onImChatAddFriendRespEventMainThread(ImChatAddFriendResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A failure toasts the server message; success toasts that the request waits for approval.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			isFriend();
		} else {
			ToastUtil.showToast(this,TextUtil.getString2(R.string.request_send_waiting_for_auth));
		}
	}
	
	/**
	 * The first subject seen for a date gets type "1" as a header row and later ones "0"; with an
	 * empty key set, dates 1, 1, 2 give "1", "0", "1". It changes the given subjects and returns
	 * them in a new list in the same order.
	 */
	List<QuerySubject> markDateHeaders(List<QuerySubject> list){
		List<QuerySubject> result = new ArrayList<QuerySubject>();
		for(QuerySubject sub : list){
			String dateKey = TimeUtil2.formatSlashDate(sub.getCreateTime());
			if(dateKeys.contains(dateKey)){
				sub.setViewType("0");
				result.add(sub);
			}else{
				dateKeys.add(dateKey);
				sub.setViewType("1");
				result.add(sub);
			}
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The boxed id unboxes, so this compares numbers; the own page finishes, while for
			// other users back opens their chat info page and the key is consumed.
			if(userId == userManager.getFenberixId()){
				finish();
			}else{
				if (userInfo != null) {
					IntentLauncher.openChatUserInfo(getActivity(), userId,nickName, iconUrl, null);
				} else {
					IntentLauncher.openChatUserInfo(getActivity(), userId,null, null, null);
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Stops any voice clip the adapter is playing when the page leaves the screen.
		if(subjectAdapter != null)
			subjectAdapter.stopAudio();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// needRefresh takes priority over itemRemoved; the mode is set to PULL_FROM_START so
		// setRefreshing runs as a pull from the top, and BOTH is then restored.
		if(needRefresh){
			needRefresh = false;
			refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			refreshLayout.setRefreshing();
			refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		}else if(itemRemoved){
			itemRemoved = false;
			// The position is reset to -1 after the removal so a later resume cannot remove a
			// second row.
			if(removePosition != -1){
				subjects.remove(removePosition);
				subjectAdapter.setSubjects(subjects);
				removePosition = -1;
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		refreshHandler.removeCallbacksAndMessages(null);
    	refreshHandler = null;
	}

}
