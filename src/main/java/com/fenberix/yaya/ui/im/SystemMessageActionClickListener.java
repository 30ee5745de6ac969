/*
 * Runs the accept action for one system message row, chosen by the message type given when the
 * listener was created. Type 11 confirms a friend request, 44 approves an application to join a
 * guild and 45 accepts a guild invitation; any other type does nothing. The two guild cases show
 * the activity's shared progress dialog. Case 44 passes the current account's id, nickname and
 * icon, and case 45 its id and nickname.
 */
package com.fenberix.yaya.ui.im;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;

/**
 * 触发按钮的点击事件，包括同意添加朋友的请求，同意加入团队请求，同意团队邀请请求
 */
class SystemMessageActionClickListener implements View.OnClickListener
{

	final SystemMessageActivity.CursorViewBinder outer;
	final int type;
	final Long userId;
	final Long groupId;
	/**
	 * Cursor shared with the binder. Case 45 reads from it at click time, so it must then still be
	 * open and positioned on this message's row.
	 */
	final Cursor cursor;

    SystemMessageActionClickListener(SystemMessageActivity.CursorViewBinder outer, int type, Long userId, Long groupId, Cursor cursor) {
        this.outer = outer;
        this.type = type;
        this.userId = userId;
        this.groupId = groupId;
        this.cursor = cursor;
    }

	@Override
	public void onClick(View v)
	{

		switch (type)
		{
			case 11: // 添加朋友的请求 我同意加他
				ImChatUserLogic.addFriendAffirm(userId,(byte) 2,"");
				break;
			case 44: // 加入公会的请求
				// Shows the dialog only if it is not already up, so repeated taps keep a single
				// dialog.
				if (!outer.activity.progressDialog.isShowing())
				{
					outer.activity.progressDialog.setMessage(outer.activity.getString(R.string.joining));
					outer.activity.progressDialog.show();
				}
				GroupLogic.groupApplyAffirmReq(groupId,
					 outer.activity.userAccount.getFenberixId(),
					 outer.activity.userAccount.getNickname(),
					 outer.activity.userAccount.getQueryUserInfo().getIconUrl(),
					 userId,
					 "",
					 "",
					 outer.activity.status);
				break;
			case 45: // 加入公会的邀请
				if (!outer.activity.progressDialog.isShowing())
				{
					outer.activity.progressDialog.setMessage(outer.activity.getString(R.string.joining));
					outer.activity.progressDialog.show();
				}
				Log.d("SystemMessageActivity", "groupId:" + groupId + " userid:" + userId);
				GroupLogic.groupInviteAffirmReq(groupId,
					 userId,
					 cursor.getString(cursor.getColumnIndex("nickname")),
					 "",
					 outer.activity.userAccount.getFenberixId(),
					 outer.activity.userAccount.getNickname(), (byte) 1);
				break;
		}
		
	}

}
