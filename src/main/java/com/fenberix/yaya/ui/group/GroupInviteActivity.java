/*
 * Shows a group invitation and lets the user accept or reject it. onCreate reads the group id and
 * inviter from the intent, registers two EventBus handlers and requests the group's info under a
 * fresh UUID. onQueryGroupInfoRespMainThread fills in the group card only for the reply that
 * carries that UUID. It then shows either the accept and reject buttons or a join button,
 * depending on the role it reports. affirmInvite stores the choice in state before sending.
 * onGroupInviteAffirmRespMainThread reads state back to write the matching status into the local
 * system-message row, then closes the screen.
 */
package com.fenberix.yaya.ui.group;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.provider.SystemMsgColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 
 * 群邀请
 */
public class GroupInviteActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = GroupInviteActivity.class.getSimpleName();
	/** 群模块 */
	private ImageView groupIconView;
	private ImageView groupOrderIconView;
	private TextView groupNameView;
	private TextView groupIdView;
	private TextView inviterNameView;
	private TextView belongIdView;
	private TextView titleView;
	private TextView describeView;
	private TextView countView;
	private Button answerButton;
	private Button rejectButton;
	private Button joinButton;
	private Long groupId;
	private String inviterName;
	private Long inviterId;
	private String requestUuid;
	private QueryGroupInfo groupInfo;
	/**
	 * The last choice sent, 1 to accept or 0 to reject. It starts at 1 before any choice is made.
	 */
	private byte state = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_invite_activity);
		EventBus.getDefault().register(this, "onQueryGroupInfoResp");
		EventBus.getDefault().register(this, "onGroupInviteAffirmResp");
		// Missing extras default to 0 for both the group id and the inviter id.
		groupId = getIntent().getLongExtra("GROUPID", 0);
		inviterName = getIntent().getStringExtra("INVITENAME");
		inviterId = getIntent().getLongExtra("INVITEID", 0);
		initViews();
		// The UUID is kept so that only the reply to this request updates the screen.
		requestUuid = UuidUtil.generateUuid();
        GroupEsbLogic.queryGroupInfoReq(loginSession.getFenberixId(), groupId, requestUuid);
        loadingDialog.show();
        GroupEsbLogic.queryGroupApksInfoReq(loginSession.getFenberixId(), groupId, 0, 8,this);
	}

	private void initTitleBar() {
		final MyTitlebarView titleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleView.setTitleText(R.string.group_invite);
        titleView.setLeftIcon(R.drawable.btn_back_n);
        titleView.setOnLeftClickListener(new GroupInviteLeftClickListener(this));
	}

	
	private void initViews() {
		initTitleBar();
		groupIconView = (ImageView) findViewById(R.id.iv_group_icon);
		groupOrderIconView = (ImageView) findViewById(R.id.iv_group_order_icon);
		groupNameView = (TextView) findViewById(R.id.tv_group_name);
		groupIdView = (TextView) findViewById(R.id.tv_group_id);
		inviterNameView = (TextView) findViewById(R.id.tv_group_order_name);
		belongIdView = (TextView) findViewById(R.id.tv_group_order_id);
		describeView = (TextView) findViewById(R.id.tv_group_describe);
		countView = (TextView) findViewById(R.id.tv_group_count);
		titleView = (TextView) findViewById(R.id.tv_title);
		answerButton = (Button) findViewById(R.id.btn_answer);
		rejectButton = (Button) findViewById(R.id.btn_reject);
		joinButton = (Button) findViewById(R.id.btn_join_group);
		answerButton.setOnClickListener(this);
		rejectButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reject:
			// Only the accept path shows the loading dialog. The reply handler dismisses it only
			// if it is showing, so a reject reply does not depend on it.
			affirmInvite((byte) 0);
			break;
		case R.id.btn_answer:
			affirmInvite((byte) 1);
			loadingDialog.show();
			break;
		case R.id.btn_join_group:
			Intent mIntent = new Intent(this, GroupDragActivity.class);
			mIntent.putExtra(GroupDragActivity.groupIdKey, groupId);
			startActivity(mIntent);
			break;
		default:
			break;

		}
	}

	/**
	 * 群邀请
	 * @param state 1同意 0拒绝
	 */
	private void affirmInvite(byte state) {
		this.state = state;
		GroupLogic.groupInviteAffirmReq(groupId, inviterId, inviterName, "",
				loginSession.getFenberixId(), loginSession.getNickName(), state);
	}
	
	public void onQueryGroupInfoRespMainThread(QueryGroupInfoResp resp) {
		Log.d(TAG, resp.toString());
		if(loadingDialog.isShowing())
			loadingDialog.dismiss();
		// The result code is checked first. On failure a toast is shown and the group card stays
		// unfilled.
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(GroupInviteActivity.this, resp.getResultMsg());
		} else {
			// Replies carrying another UUID are ignored, so a different info request cannot
			// overwrite this card.
			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)
					&& requestUuid.equals(resp.getUuid())) {
				groupInfo = resp.getQueryGroupInfo();
				// 群头像
				ImageLoaderUtils.displayImage(
						groupInfo.getGroupIconUrl(),
						groupIconView, DisplayOptions.headCornerOptions());
				groupNameView.setText("" + groupInfo.getGroupName());
				groupIdView.setText(GroupInviteActivity.this
						.getString(R.string.group_number)
						+ groupInfo.getGroupId());
				// 群创建者头像
				ImageLoaderUtils.displayImage(groupInfo.getBelongIconUrl(),
						groupOrderIconView,
						DisplayOptions.headCornerOptions());
				inviterNameView.setText(""
						+ groupInfo.getBelongName());
				belongIdView.setText("ID:" + groupInfo.getBelongId());
				// 描述
				if (TextUtil.isNotBlank(groupInfo.getDescription())) {
					// A blank description leaves the layout's own text in place.
					describeView.setText(groupInfo.getDescription());
				}
				// 人数
				countView.setText(groupInfo.getPeopleCount() + "/"
						+ groupInfo.getPeopleLimit());

				// 群名称
				if (TextUtil.isNotBlank(inviterName)) {
					// The title names the inviter only when a name came in through the intent;
					// otherwise the layout's title stays.
					titleView.setText(inviterName
							+ GroupInviteActivity.this
									.getString(R.string.invite_you_to_join_group)
							+ ":" + groupInfo.getGroupName());
				}

				// 身份是否是成员
				if (groupInfo.getRoleId() != null
						&& groupInfo.getRoleId() != 10) {
					// A known role other than 10 replaces accept and reject with the join button.
					// A null role or role 10 keeps accept and reject visible.
					rejectButton.setVisibility(View.GONE);
					answerButton.setVisibility(View.GONE);
					joinButton.setVisibility(View.VISIBLE);
				} else {
					rejectButton.setVisibility(View.VISIBLE);
					answerButton.setVisibility(View.VISIBLE);
					joinButton.setVisibility(View.GONE);
				}
			} 
		}
	}
	
	public void onGroupInviteAffirmRespMainThread(GroupInviteAffirmResp resp) {

		Log.d(TAG, resp.toString());
		if(loadingDialog.isShowing())
	          loadingDialog.dismiss();
		// A failed result code shows the message and returns without closing the screen or
		// touching stored messages.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(GroupInviteActivity.this, resp.getResultMsg());
			return;
		} 
		if (CharSequenceUtil.isEmpty(resp.getError())) {
			//更新消息状态
			ContentValues values = new ContentValues();
			// The status written follows the last choice sent: accept stores 1 and reject stores
			// 3.
			if (state == 1) {
				values.put("state", 1);
				ToastUtil.showToast(this, getString(R.string.confirm_group_invite_request));
			} else {
				values.put("state", 3);
				ToastUtil.showToast(this, getString(R.string.reject_group_invite_request));
			}
			// The update matches only the type-45 message row for this account, group and inviter.
			// The group and inviter ids come from the reply, not from the intent extras.
			getContentResolver().update(SystemMsgColumns.uri, values, "yunvaid=? and groupid =? and userid=? and type=?", 
					new String[]{String.valueOf(loginSession.getFenberixId()), String.valueOf(resp.getgId()), 
					String.valueOf(resp.getInviteId()), String.valueOf(45)});
		} else {
			// A non-empty error is shown and the stored row is left unchanged, but the screen
			// still closes below.
			ToastUtil.showToast(GroupInviteActivity.this, resp.getError());
		}
		finish();
	}
}
