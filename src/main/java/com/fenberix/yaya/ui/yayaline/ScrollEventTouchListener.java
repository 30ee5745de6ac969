/*
 * Watches vertical drags on a ListView and posts scroll-direction events on the EventBus, but only
 * once the list has scrolled past its first item. onTouch returns false, so the list still gets
 * every event and scrolls normally.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.fenberix.yaya.logic.model.EventMsg;

import de.greenrobot.event.EventBus;

public class ScrollEventTouchListener implements View.OnTouchListener {

	float touchStartY = 0;
	float lastTouchY = 0;
	int lastDeltaY = 0;
	int deltaY = 0;
	int touchSlop = 10;
	private ListView listView;

	public ScrollEventTouchListener(Context context, ListView lv) {
		
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		// The threshold is 90% of the system touch slop: a scaled slop of 16 gives (int) 14.4 = 14
		// pixels.
		touchSlop = (int)(0.9 * configuration.getScaledTouchSlop());
		listView = lv;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = event.getY();
			lastTouchY = event.getY();
			deltaY = 0;
			lastDeltaY = 0;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			deltaY = 0;
			lastDeltaY = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag is reported only when the first visible position is above 0; while the first
			// row is visible, no event is posted.
			if (listView.getFirstVisiblePosition() > 0) {
				float moveY = event.getY();
				float absDelta = Math.abs(moveY - touchStartY);
				if(absDelta > touchSlop) {
					lastTouchY = moveY;
					deltaY = (int)(lastTouchY - touchStartY);
					if(lastDeltaY != deltaY) {
						// For example, with a start at y=500 and a move to y=480, deltaY is -20;
						// the finger moved up, so SCROLL_DOWN is posted. A move to 520 posts
						// SCROLL_UP.
						if(deltaY < 0) {
							EventBus.getDefault().post(new EventMsg(EventMsg.MSG_YAYALINE_SCROLL_DOWN));
						} else {
							EventBus.getDefault().post(new EventMsg(EventMsg.MSG_YAYALINE_SCROLL_UP));
						}
					}
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

}
