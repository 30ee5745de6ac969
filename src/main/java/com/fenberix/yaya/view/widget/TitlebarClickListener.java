/*
 * Routes a title bar click by the view's tag. The left button, title text and right button each go
 * to their own listener, and a missing listener or unknown tag does nothing.
 */
package com.fenberix.yaya.view.widget;

import android.view.View;

class TitlebarClickListener implements View.OnClickListener {
	final MyTitlebarView titlebar;

	TitlebarClickListener(MyTitlebarView titlebar) {
		this.titlebar = titlebar;
	}

	@Override
	public void onClick(View view) {
		// The tag must be a String or null: any other type makes the cast throw, and a null tag
		// matches no branch.
		String temptag = (String) view.getTag();
		if ("tag_left_button".equals(temptag)) {
			if (this.titlebar.leftClickListener != null) {
				this.titlebar.leftClickListener.onLeftClick(view);
			}
		} else if ("tag_title_textview".equals(temptag)) {
			if (this.titlebar.titleClickListener != null) {
				this.titlebar.titleClickListener.onTitleClick(view);
			}
		} else if ("tag_right_button".equals(temptag)
				&& this.titlebar.rightClickListener != null) {
			this.titlebar.rightClickListener.onRightClick(view);
		}

	}
}
