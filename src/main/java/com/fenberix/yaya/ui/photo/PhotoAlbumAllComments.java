/*
 * Lists the replies of one album page by page and lets permitted users post a new reply. Requests
 * go out through AlbumLogic, and the results arrive as EventBus events handled by the two
 * MainThread methods. A query response fills or extends replies. A successful post clears the
 * input and puts the list back into refreshing. Subscription starts in onCreate, is dropped in
 * onPause and is restored in onResume, so events reach the screen only while it is in front.
 * pageIndex decides whether a response replaces or extends the list.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumReply;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.AlbumCommentAdapter;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @PhotoAlbumAllComments
 * @说明:某个相册的评论列表
 */
public class PhotoAlbumAllComments extends BaseActivity implements
		View.OnClickListener {

	EditText commentInput;
	private Button sendButton;
	private PullToRefreshListView listView;
	private AlbumCommentAdapter adapter;
	private String commentContent;
	private InputMethodManager inputManager;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null when no instance is alive.
	 */
	public static PhotoAlbumAllComments current = null;
	Button openButton, closeButton;
	FaceRelativeLayout faceLayout;
	View replyView;
	/**
	 * Stays 0 if the intent carries no "ALBUM_ID". That value is sent as is with every query and
	 * reply.
	 */
	private Long albumId = 0L;
	/**
	 * 0 means the first page: a non-empty response then replaces replies instead of appending to
	 * it.
	 */
	Integer pageIndex = 0;
	/**
	 * Used both as the request size and as the threshold passed with the response list to
	 * TextUtil.isSizeAtLeast when setting the more-data flag.
	 */
	private int pageSize = 8;
	private long belongId;
	private String type;
	private boolean hasMore = false;
	private TextView emptyView;
	private List<QueryAlbumReply> replies = new ArrayList<QueryAlbumReply>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.photoalbum_allcomments);
		current = this;
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		this.albumId = getIntent().getLongExtra("ALBUM_ID", 0L);
		belongId = getIntent().getLongExtra("belongId", -1);
		type = getIntent().getStringExtra("type");
		// Each registration names a method prefix; the matching handlers below are these names
		// followed by "MainThread".
		EventBus.getDefault().register(this, "onQueryAlbumRepliesRespEvent");
		EventBus.getDefault().register(this, "onReplyAlbumRespEvent");
		initTitleBar();
		initViews();
		// The first load runs with pageIndex 0, and emptyView shows the loading text until a
		// response arrives.
		loadReplies();
	}
	
	final void loadReplies(){
		AlbumLogic.queryAlbumReplies(preferences.getUser().getFenberixId(), albumId,
				pageIndex, pageSize);
	}

	/**
	 * @功能 初始化UI控件
	 */
	private void initTitleBar() {

		MyTitlebarView titlebarView = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
		titlebarView.setTitleRes(R.string.all_comments);
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new CommentsLeftClickListener(this));
	}

	/**
	 * @功能 初始化UI控件
	 */
	private void initViews() {
		replyView = (View) this.findViewById(R.id.replyView);
		// The reply bar is hidden unless canReply allows replying for the given type and role.
		if(!canReply(type, belongId)){
			replyView.setVisibility(View.GONE);
		}
		commentInput = (EditText) this.findViewById(R.id.edit_comments);
		sendButton = (Button) this.findViewById(R.id.btn_send_comments);
		sendButton.setOnClickListener(this);
		
		openButton = (Button) this.findViewById(R.id.btn_open);
		closeButton = (Button) this.findViewById(R.id.btn_close);
		faceLayout = (FaceRelativeLayout) this.findViewById(R.id.faceRelativeLayout);
		emptyView = (TextView) this.findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading));
		listView = (PullToRefreshListView) this.findViewById(R.id.photoalbum_allcomments_listview);
		// A cache color hint of 0 makes the hint transparent, so scrolling does not paint a solid
		// background behind rows.
		listView.getRefreshableView().setCacheColorHint(0);
		listView.getRefreshableView().setDivider(
				getResources().getDrawable(R.drawable.line_1));
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setEmptyView(emptyView);
		// BOTH enables pulling from both the top and the bottom of the list.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new AlbumCommentAdapter(this, replies);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CommentsRefreshListener(this));
		listView.getRefreshableView().setOnTouchListener(new CommentsTouchListener(this));
		faceLayout.setOnCorpusSelectedListener(new CommentsFaceSelectListener(this));
		commentInput.setOnClickListener(new CommentsHideFaceListener(this));
		openButton.setOnClickListener(new CommentsSendListener(this));
		closeButton.setOnClickListener(new CommentsFaceToggleListener(this));
	}
	
	public void onQueryAlbumRepliesRespEventMainThread(QueryAlbumRepliesResp resp){
		// The refresh indicator is stopped first, for every response, whether it succeeded or
		// failed.
		listView.onRefreshComplete();
		Log.d("PhotoAlbumAllComments", "查询全部评论...." + resp);
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.cancel();
		}
		// resultCode is checked first. result is examined only when resultCode equals
		// CODE_SUCCESS.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS){
			emptyView.setText(resp.getResultMsg());
		}else{
			if(resp.getResult() == AppConstants.CODE_SUCCESS){
				if(resp.getQueryAlbumReplyList() != null && resp.getQueryAlbumReplyList().size() > 0){
					// Example: on page 0 a response with 5 replies replaces the list with those 5.
					// On a later page, 3 more are appended, giving 8.
					if(pageIndex == 0){
						replies.clear();
					}
					replies.addAll(resp.getQueryAlbumReplyList());
					adapter.notifyDataSetChanged();
				}else{
					// An empty page shows the data-over toast only on a later page with rows
					// already listed. Otherwise the empty text is shown.
					if(pageIndex != 0 && replies.size() > 0){
						showToast(R.string.data_over);
					}else{
						emptyView.setText(getString(R.string.empty_comment));
					}
				}
			}else{
				emptyView.setText(R.string.loading_data);
				showToast("" + resp.getMsg());
			}
			// Runs whenever resultCode succeeds, including when result fails. With pageSize 8, a
			// page of 8 keeps loading enabled.
			listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getQueryAlbumReplyList(), pageSize));
		}
	}
	
	public void onReplyAlbumRespEventMainThread(ReplyAlbumResp resp){
		Log.d("PhotoAlbumAllComments", "回复评论...." + resp);
		loadingDialog.dismiss();
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.cancel();
		}
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, resp.getResultMsg());
		}else{
			// After success the input is cleared and the list enters refreshing, so the new reply
			// can appear after reloading.
			if(resp.getResult() == AppConstants.CODE_SUCCESS){
				Log.d("PhotoAlbumAllComments", "query success.....");
				commentInput.setText("");
				listView.setRefreshing();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 发送评论
		case R.id.btn_send_comments:
			commentContent = commentInput.getText().toString();
			// Input that is empty or only whitespace is rejected with a toast before any request
			// is sent.
			if(commentContent.trim().equals("")){
				this.showToast(TextUtil.getString2(R.string.content_is_null));
				return;
			}
			// The loading dialog shown below stays up until onReplyAlbumRespEventMainThread
			// dismisses it. The keyboard and face panel are closed first.
			AlbumLogic.replyAlbumReq(preferences.getUser().getFenberixId(), albumId, commentContent, "", 0);
			inputManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
			faceLayout.setVisibility(View.GONE);
			openButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
			loadingDialog.show();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		EventBus.getDefault().unregister(this);
		current = null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, which has already registered. The check keeps
		// the same subscriber from being registered twice.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onQueryAlbumRepliesRespEvent");
			EventBus.getDefault().register(this, "onReplyAlbumRespEvent");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// While paused, posted responses are not delivered to this screen.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Type "1" allows replying. Type "4" allows it unless the "roleId" extra is 10 or missing
	 * (-1). A null or other type denies it. Example: type "4" with roleId 3 returns true.
	 */
	private boolean canReply(String type, long belongId){
		boolean isMember = false;
		if(type != null){
			if(type.equals("1")){
				isMember = true;
			}else if(type.equals("4")){
				int roleId = getIntent().getIntExtra("roleId",-1);
				if(roleId == -1){
					
				}else if(roleId == 10){
					isMember = false;
				}else{
					isMember = true;
				}
			}
		}
		return isMember;
	}
	
	/**
	 * Swaps the open button for the close button, shows the face panel and hides the soft
	 * keyboard. hideReplyInput reverses the buttons and the panel.
	 */
	final void showReplyInput(){
		openButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.VISIBLE);
		faceLayout.setVisibility(View.VISIBLE);
		InputUtil.hideSoftInput(commentInput);
	}
	
	final void hideReplyInput(){
		openButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
	}
	
}
