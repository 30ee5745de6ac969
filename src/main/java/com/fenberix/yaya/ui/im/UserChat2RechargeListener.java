/*
 * Responds to the recharge guide toggle on the second chat screen. It opens the recharge list only
 * when the view reports itself as selected; a deselect does nothing.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

/**
* 点击充值列表的指引
*
*/
class UserChat2RechargeListener implements OnViewToggleClickListener{
    final UserChatActivity2 activity;

    UserChat2RechargeListener(final UserChatActivity2 activity){
        this.activity = activity;
    }

	@Override
	public void onClick(View view, boolean isSelected) {
		if(isSelected)
		{
			RechargeNavigator.startRechargeList(activity.getContext());
		}
		
	}

}
