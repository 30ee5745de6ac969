/*
 * Acts on the chosen entry of the friend action menu for the viewed user: removal, a relation
 * operation, or adding the user as a friend. Removal and the operation show a progress dialog and
 * send a request through ImChatUserLogic, while adding first checks the network and the loaded
 * user info. Unless the network check fails, every tap then schedules a DismissDialogRunnable on
 * the screen's handler.
 */
package com.fenberix.yaya.ui.personal;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

import java.util.List;

class OtherDataFriendItemListener implements AdapterView.OnItemClickListener {
    final OtherDataDetails details;
    final List<ActionItem> items;
    OtherDataFriendItemListener(OtherDataDetails details, List<ActionItem> items) {
	this.details = details;
	this.items = items;
    }

    @Override
    public void onItemClick(final AdapterView<?> l, final View v, final int position, final long id) {

	// Unlike the help list, the position indexes items directly.
	switch (items.get(position).getId()) {
	case 0:
	    // The message is set only when no dialog is showing, so a dialog that is already up keeps
	    // its text.
	    if (!details.progressDialog.isShowing()) {
		details.progressDialog.setMessage(details.getString(R.string.deleting));
		details.progressDialog.show();
	    }
	    // A user listed under the black list title is handled with operFriendRequest code 4
	    // instead of deleteFriendRequest.
	    if (CharSequenceUtil.equals(details.groupInfo, UiStrings.BLACK_LIST_TITLE)) {
		Log.d(OtherDataDetails.logTag, "不是好友但在黑名单");
		ImChatUserLogic.operFriendRequest(details.userManager.getUserId(), details.userId, (byte) 4);
	    } else {
		ImChatUserLogic.deleteFriendRequest(details.userId, (byte) 1);
	    }
	    break;
	case 1:
	    if (!details.progressDialog.isShowing()) {
		details.progressDialog.setMessage(details.getString(R.string.deleting));
		details.progressDialog.show();
	    }
	    if (CharSequenceUtil.equals(details.groupInfo, UiStrings.BLACK_LIST_TITLE)) {
		Log.d(OtherDataDetails.logTag, "不是好友但在黑名单");
		ImChatUserLogic.operFriendRequest(details.userManager.getUserId(), details.userId, (byte) 4);
	    } else {
		ImChatUserLogic.deleteFriendRequest(details.userId, (byte) 1);
	    }
	    break;
	case 2:
	    if (!details.progressDialog.isShowing()) {
		details.progressDialog.setMessage(details.getString(R.string.doing));
		details.progressDialog.show();
	    }
	    // Id 2 sends operFriendRequest with code 3 from the current user to the viewed one.
	    ImChatUserLogic.operFriendRequest(details.userManager.getUserId(), details.userId, (byte) 3);
	    break;
        case 3:
		// With no network, a toast is shown and the method returns, skipping the runnable
		// scheduled at the end.
		if (!NetworkUtil2.isNetworkConnected(details.getContext())) {
		    ToastUtil.showToast(details.getContext(), details.getString(R.string.network_error_promt));
		    return;
		}
		// Without user info or its wealth level, only an error is logged and no dialog opens.
		if (details.userInfo == null || details.userInfo.getWealthLevel() == null) {
		    Log.e(OtherDataDetails.logTag, OtherDataDetails.instance.getResources().getString(R.string.parameter_anomaly));
		    break;
		}
		details.showAddFriendDialog(details.userId, details.getString(R.string.add_friend_item));
        break;
	default:
	    break;
	}
	// Posted 200 ms after the tap for every path that reaches the end of the switch.
	details.handler.postDelayed(new DismissDialogRunnable(this), 200);	
    }
}
