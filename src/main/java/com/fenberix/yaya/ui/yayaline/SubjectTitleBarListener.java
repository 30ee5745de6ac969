/*
 * Handles the title bar's left button on the user subject page. Viewing one's own subjects closes
 * the page, and otherwise it opens that user's chat info screen.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class SubjectTitleBarListener implements MyTitlebarView.OnLeftClickListener {

	final YayaLineUserSubjectPage page;

	SubjectTitleBarListener(YayaLineUserSubjectPage page) {
		this.page = page;
	}

	@Override
	public void onLeftClick(View v) {
		// The boxed id from userManager is unboxed with longValue, so this compares numeric values
		// and not object identity.
		if (page.userId == page.userManager.getFenberixId().longValue()) {
			page.finish();
		} else {
			// Nickname and avatar are passed only once userInfo has been loaded; before that the
			// screen is opened with the id alone.
			if (page.userInfo != null) {
				IntentLauncher.openChatUserInfo(page.getContext(), page.userId, page.nickName, page.iconUrl, null);
			} else {
				IntentLauncher.openChatUserInfo(page.getContext(), page.userId, null, null, null);
			}
		}
	}
}
