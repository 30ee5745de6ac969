/*
 * Finishes one marquee scroll. When a view's animation ends, the view is taken out of its scroll
 * view, its lane's showing flag is cleared and the lane's next queued message, if any, is started.
 * This keeps each lane showing one message at a time.
 */
package com.fenberix.yaya.ui.room;

import android.animation.Animator;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.fenberix.yaya.ui.room.view.HornView;
import com.fenberix.yaya.ui.room.view.LuckyView;

class MarqueeAnimatorListener implements Animator.AnimatorListener {

	final RoomMarqueeManager manager;
	final HorizontalScrollView scrollView;
	final View view;
	
	MarqueeAnimatorListener(RoomMarqueeManager manager,
			HorizontalScrollView sv, View view) {
		this.manager = manager;
		this.scrollView = sv;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		scrollView.removeView(view);
		if (view instanceof LuckyView) {
			manager.luckyShowing = false;
			if (!manager.pendingLuckyQueue.isEmpty()) {
				manager.showNextLucky();
			}
		}
		if (view instanceof HornView) {
			manager.hornShowing = false;
			if (!manager.pendingHornQueue.isEmpty()) {
				manager.showNextHorn();
			}
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

}
