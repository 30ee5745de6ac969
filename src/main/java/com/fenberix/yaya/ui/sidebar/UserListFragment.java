/*
 * Shows either the user's follow list or a recommended users list in a pull-to-refresh list; the
 * "type" argument chooses which, with "recommend" for recommendations and anything else for
 * follows. loadUsers sends a paged request tagged with a new UUID, and the matching EventBus
 * handler accepts only a reply carrying the latest UUID. It replaces userList on page 0 and
 * appends on later pages. UserListRefreshListener sets page before calling loadUsers, and
 * FocusClickListener sends follow changes and stores clickedPosition and lastRowIndex.
 * onFocusUserRespEventMainThread then uses those two values to remove or update a row. Handlers
 * are registered in onCreateView and unregistered in onDestroy.
 */
package com.fenberix.yaya.ui.sidebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.YayaSecretary;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.UserListAdapter;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 *
 * 关注&推荐关注
 *
 */
public class UserListFragment extends BaseFragment implements AdapterView.OnItemClickListener  {

	String tag = UserListFragment.class.getSimpleName();
	/**
	 * Preferences of the logged-in user; they supply the user's id for the list and follow
	 * requests.
	 */
	AppPreferences userSession;
	/**
	 * FocusClickListener shows this dialog while a follow change is pending, and the follow reply
	 * handler dismisses it.
	 */
	public ProgressDialog progressDialog;
	PullToRefreshListView listView;
	/**
	 * Backing list shared with the adapter. Pages are appended to it, and the follow reply handler
	 * removes or edits rows in it in place.
	 */
	public ArrayList<QueryUserInfo> userList = new ArrayList<QueryUserInfo>();
	/**
	 * Value of the "type" argument. "recommend" loads hot users, while "user" also removes
	 * unfollowed rows and reloads on EventMsg; any other value loads the follow list without those
	 * two behaviours.
	 */
	private String sourceType;
	private View rootView;
	/**
	 * UUID of the latest follow list request; a reply with any other UUID is dropped, so only the
	 * newest request's reply is shown.
	 */
	private String focusRequestId;
	/**
	 * UUID of the latest recommend request, matched in the same way by
	 * onQueryHotUsersRespEventMainThread.
	 */
	private String recommendRequestId;
	private TextView emptyView;
	
	/** 当前页 */
	int page = 0;
	/**
	 * Rows asked for per request; a reply's size against this value decides whether pull-up paging
	 * stays available.
	 */
	private int pageSize = 8;
	
	/** 列表最后一行的索引 */
	int lastRowIndex = -1;
	
    private String hotRequestId;
	private UserListAdapter adapter;
    
    /** 已选中的位置 */
    int clickedPosition = -1;
    
    /**
     * The arguments must carry a non-null "type", because loadUsers and the handlers call equals
     * on sourceType.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_list_activity, null);
        Log.d(tag, "onCreateView");
        
        userSession = new AppPreferences(getActivity());
        
        sourceType = getArguments().getString("type");
        
        progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
        
        //注册消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryFocusUsersRespEvent");
            EventBus.getDefault().register(this, "onFocusUserRespEvent");
            EventBus.getDefault().register(this, "onQueryHotUsersRespEvent");
            EventBus.getDefault().register(this, "onEventMsg");
        }
        
        // initViews must run before loadUsers, because the reply handlers use listView, adapter
        // and emptyView.
        initViews();
        loadUsers();
        
        return rootView;
    }

    /**
     * Requests the current page, so callers set page first, using 0 to reload. A new UUID replaces
     * the stored one, and any reply to an earlier request is then ignored.
     */
    final void loadUsers(){
		if (sourceType.equals("recommend")) {
			recommendRequestId = UuidUtil.generateUuid();
			UserLogic.queryHotUsersReq(userSession.getFenberixId(), page, pageSize, recommendRequestId);
		} else {
			// 发送获取关注列表的请求
			focusRequestId = UuidUtil.generateUuid();
			UserLogic.queryFocusUsers(userSession.getFenberixId(), page, pageSize, focusRequestId);
		}
    }
    
    
    /**
     * UserListRefreshListener posts to this handler so that the network error toast is shown on
     * the main thread.
     */
    @SuppressLint("HandlerLeak") Handler handler = new  FragmentMessageHandler(this);
    
    private void initViews() {
    	emptyView = (TextView) rootView.findViewById(R.id.emptyView);
		// The empty view shows the loading text until the first reply replaces it with a result or
		// an error message.
		emptyView.setText(getString(R.string.loading_data));
		
    	listView = (PullToRefreshListView)rootView.findViewById(R.id.listView);
    	
		adapter = new UserListAdapter(getActivity(), userList, sourceType);
    	
		((ListView)listView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.line_1));
		((ListView)listView.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		((ListView)listView.getRefreshableView()).setCacheColorHint(0);
		// BOTH enables pull-down reload and pull-up paging, which UserListRefreshListener handles.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		
		listView.setEmptyView(emptyView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
    	
		listView.setOnRefreshListener(new UserListRefreshListener(this));
		
		if (adapter != null) {
        	adapter.setListener(new FocusClickListener(this));
        }
    }
    
	// 获取关注列表
	public void onQueryFocusUsersRespEventMainThread(QueryFocusUsersResp resp){
		// A reply whose UUID differs from the latest follow request is dropped before the refresh
		// spinner is stopped.
		if(!resp.getUuid().equals(focusRequestId))
			return;
		
		listView.onRefreshComplete();
		// Two codes are checked in turn. A getResultCode failure shows the message in a toast and
		// in the empty view, while a getResult failure ends the handler with no message.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
		  	ToastUtil.showToast(getActivity(), resp.getResultMsg());
		  	emptyView.setText(resp.getResultMsg());
		  	return;
		}
		
		if (resp.getResult() == AppConstants.CODE_SUCCESS) {
			Log.d(tag, "resp===" + resp);
			if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
				if(page==0) {
					userList.clear();
				}
				
				userList.addAll(resp.getQueryUserInfos());
				
				// 数据改变通知适配器刷新列表
				adapter.notifyDataSetChanged();
			
				Log.d(tag, "resp===" + userList.size());
			} else{
				// For an empty page: past page 0 with rows present it reports no more data, and on
				// page 0 with exactly one row left it clears that row. Any other case sets the
				// no-follows text.
				if(userList.size()>0 && page!=0){
					ToastUtil.showToast(getActivity(), getString(R.string.no_more_data));
				}else if(userList.size() == 1 && page==0){
					userList.clear();
					// 数据改变通知适配器刷新列表
					adapter.notifyDataSetChanged();
				}else{
					emptyView.setText(getString(R.string.you_have_not_attention_everyone));
				}
			}
			
			// For example, with pageSize 8, a reply of 5 rows ends paging while a full reply of 8
			// rows allows another pull-up.
			listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getQueryUserInfos(), pageSize));
			
		}
		
	}

	// 查看推荐关注列表
	public void onQueryHotUsersRespEventMainThread(QueryHotUsersResp resp){
		// A reply whose UUID differs from the latest recommend request is dropped.
		if(!resp.getUuid().equals(recommendRequestId))
			return;
		
		listView.onRefreshComplete();
		// Unlike the follow handler, this failure only shows a toast and leaves the empty view
		// text unchanged.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
		  	ToastUtil.showToast(getActivity(), resp.getResultMsg());
		  	return;
		}
		
		if (resp.getResult() == AppConstants.CODE_SUCCESS) {
			if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
				if(page==0) 
					userList.clear();
				
				userList.addAll(resp.getQueryUserInfos());
				
				// 数据改变通知适配器刷新列表
				adapter.notifyDataSetChanged();
			} else{
				// An empty page past page 0 with rows present reports no more data; any other
				// empty reply, including page 0 with rows still shown, sets the no-recommendation
				// text.
				if(userList.size()>0 && page!=0){
					ToastUtil.showToast(getActivity(), getString(R.string.no_more_data));
				}else{
					emptyView.setText(getString(R.string.have_not_command_everyone));
				}
			}
			listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getQueryUserInfos(), pageSize));
		} else {
			// 获取数据失败
			ToastUtil.showToast(getActivity(), resp.getMsg());
		}
	}
	
	// 添加关注
	public void onFocusUserRespEventMainThread(FocusUserResp resp){
		
		// Unlike the list replies, this handler takes every FocusUserResp it receives and applies
		// it to the row at clickedPosition.
		Log.d(tag, "添加关注...." + resp);
		
    	// The dialog is dismissed before any result check, so it is closed on failure too.
    	if(this.progressDialog!=null && this.progressDialog.isShowing()) {
        	this.progressDialog.dismiss();
        }
		
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
		  	ToastUtil.showToast(getActivity(), resp.getResultMsg());
		  	return;
		}
		
		if (resp.getResult() == AppConstants.CODE_SUCCESS) {
			
			if(resp.getFocus().equals("1")){
				try{
					// The post also reaches this fragment's own onEventMsgMainThread, which
					// reloads page 0 when sourceType is "user".
					EventBus.getDefault().post(new EventMsg(EventMsg.MSG_ATTENTION_CHANGE));
					
					// clickedPosition is the row index FocusClickListener stored; -1 means no
					// pending row.
					if (clickedPosition != -1 && resp.getFocus().equals("1")) {
						// A followed row is removed from either list type. Resetting
						// clickedPosition afterwards means a later reply cannot remove another
						// row.
						userList.remove(clickedPosition);
						if(adapter != null)
							adapter.setUsers(userList);
						
						clickedPosition = -1;
					}
				}catch (Exception e) {
					// A failed update, such as an index past the end of a list that has been
					// reloaded, is swallowed and only resets clickedPosition.
					clickedPosition = -1;
				}
			} else {
				try{
					EventBus.getDefault().post(new EventMsg(EventMsg.MSG_ATTENTION_CHANGE));
					if (clickedPosition != -1 && resp.getFocus().equals("0")) {
						// Unfollowing on the "user" list removes the row. On other lists the row
						// stays with its focus set to "0", so a later tap on its button sends a
						// follow.
						if (sourceType.equals("user")) {
							userList.remove(clickedPosition);
						} else {
							QueryUserInfo info = userList.get(clickedPosition); 
							info.setFocus("0");
							userList.set(clickedPosition, info);
						}
						
						if (adapter != null)
							adapter.setUsers(userList);
						
						clickedPosition = -1;
					}
				} catch (Exception e) {
					clickedPosition = -1;
				}
			}
			
			// lastRowIndex is 0 when the list had a single row; the recommend list is then
			// reloaded from page 0.
			if (lastRowIndex == 0 && sourceType.equals("recommend")) {
				page = 0;
				recommendRequestId = UuidUtil.generateUuid();
				// This request uses recommendRequestId, which onQueryHotUsersRespEventMainThread
				// matches, so its reply updates this list.
				UserLogic.queryHotUsersReq(userSession.getQueryUserInfo().getFenberixId(), page, pageSize, recommendRequestId);
			}
		} else {
			// A getResult failure shows the reply's message and leaves the list unchanged.
			ToastUtil.showToast(getActivity(), resp.getMsg());
		}
	}
	
	//获取通知消息
	public void onEventMsgMainThread(EventMsg msg){
		// Any EventMsg, whatever its type, reloads page 0 of a "user" list, while other lists
		// ignore it.
		if(sourceType.equals("user")){
			page = 0;
			loadUsers();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Positions are one ahead of userList indexes, so position 1 is userList[0]. Storing
		// clickedPosition here means a follow reply arriving later applies to this tapped row.
		clickedPosition = position - 1;
		
		QueryUserInfo userInfo = userList.get(position - 1);
		// A user whose isNotLiving is 0 and who has a room id opens the live room directly.
		// Otherwise the own data page or the chat user info screen opens, in the same way for both
		// list types.
		if (userInfo.getIsNotLiving() != null 
				&& userInfo.getIsNotLiving().equals(0) && userInfo.getRoomId() != null) {
			IntentLauncher.openLiveRoom(getActivity(), userInfo.getRoomId());
		} else if (sourceType.equals("user")) { // 我关注的人
				if (userList.get(position - 1).getFenberixId().toString().equals(userSession.getQueryUserInfo().getFenberixId().toString())) {
					IntentLauncher.openOwnData(getActivity());
				} else {
					Intent intent = new Intent(getActivity(), ChatUserInfoActivity.class);
					intent.putExtra("USER_ID", userList.get(position - 1).getFenberixId());
					intent.putExtra("NICKNAME", userList.get(position - 1).getNickName());
					intent.putExtra("HEAD_ICON_URL", userList.get(position - 1).getIconUrl());
					// Request code 1001 ties the result to onActivityResult, which can reload the
					// list.
					startActivityForResult(intent, 1001);
				}
		} else { // 推荐关注的人
				if (userList.get(position - 1).getFenberixId().toString().equals(userSession.getQueryUserInfo().getFenberixId().toString())) {
					IntentLauncher.openOwnData(getActivity());
				} else {
					Intent intent = new Intent(getActivity(), ChatUserInfoActivity.class);
					intent.putExtra("USER_ID", userList.get(position - 1).getFenberixId());
					intent.putExtra("NICKNAME", userList.get(position - 1).getNickName());
					intent.putExtra("HEAD_ICON_URL", userList.get(position - 1).getIconUrl());
					startActivityForResult(intent, 1001);
				}
		}
	}
	
	/**
	 * Returns true when the local chat database places userId in the group titled
	 * BLACK_LIST_TITLE. The YayaSecretary id is always reported as not blocked.
	 */
	final boolean isBlockedNonFriend(long userId) {
		String groupName = ChatDbUtil.getUserGroups(userSession.getFenberixId(), userId);
		if(CharSequenceUtil.equals(groupName, UiStrings.BLACK_LIST_TITLE)) {
			Log.d(tag, "不是好友但在黑名单"); 
			if ( userId != YayaSecretary.fenberixId) {
				return true;
			}
		}
		return false;
	}

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
    }

    @Override
    public void onResume() {
            super.onResume();
    }

	
	  @Override
      public void onDestroy() {
              super.onDestroy();
              Log.d(tag, "onDestroy");
              // This is the only place the handlers registered in onCreateView are removed, so
              // replies keep arriving for as long as the fragment lives.
              EventBus.getDefault().unregister(this);
      }


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1001){
			if(resultCode == Activity.RESULT_OK){
				// A refresh is triggered only when the result intent carries isRefresh=true; the
				// list is reloaded from page 0.
				boolean isRefresh = data.getBooleanExtra("isRefresh", false);
				if(isRefresh){
					page = 0;
					loadUsers();
				}
			}
		}
	}

}
