/*
 * A TextView that consumes a touch only when it lands on a ClickableSpan, so other taps reach the
 * parent, such as a list row. onTouchEvent clears linkHit, runs the normal handling (which calls
 * the movement method when one is set) and returns linkHit. TouchConsumeMovementMethod sets that
 * flag when it finds a link under the finger, so this view should be given that movement method.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * <pre>
 * 含可点击文字(ClickableSpan)的TextView: 只有点到链接时才消费触摸事件,
 * 其余点击交给外层(如列表项)处理
 * </pre>
 */
public class TextViewFixTouchConsume extends TextView {

	/**
	 * Package-visible so the movement method can set it during the super call.
	 */
	boolean linkHit;

	public TextViewFixTouchConsume(Context context) {
		super(context);
	}

	public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reset on every event so an earlier hit cannot carry over.
		linkHit = false;
		super.onTouchEvent(event);
		return linkHit;
	}

	/**
	 * 只在点到链接时处理触摸的MovementMethod
	 */
	public static class TouchConsumeMovementMethod extends LinkMovementMethod {
		/**
		 * A single shared instance, created on the first request.
		 */
		private static TouchConsumeMovementMethod instance;

		public static TouchConsumeMovementMethod getInstance() {
			if (instance == null) {
				instance = new TouchConsumeMovementMethod();
			}
			return instance;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				// Converts the touch point to text-layout coordinates by removing padding and
				// adding scroll. For example, x 120 with left padding 20 and no scroll gives 100.
				int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
				int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);
				ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
				if (links.length != 0) {
					// The link fires on UP, while DOWN only highlights its span as a selection.
					if (action == MotionEvent.ACTION_UP) {
						links[0].onClick(widget);
					} else {
						Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
					}
					// Only this subclass records the hit. A plain TextView relies on the return
					// value alone.
					if (widget instanceof TextViewFixTouchConsume) {
						((TextViewFixTouchConsume) widget).linkHit = true;
					}
					return true;
				}
				// On a miss, the highlight is cleared and Touch still gets the event. Returning
				// false leaves the tap unconsumed.
				Selection.removeSelection(buffer);
				Touch.onTouchEvent(widget, buffer, event);
				return false;
			}
			// Other actions, such as MOVE, go straight to Touch.
			return Touch.onTouchEvent(widget, buffer, event);
		}
	}

	/**
	 * 同TouchConsumeMovementMethod, 用于普通TextView
	 */
	public static class ClickableMovementMethod extends TouchConsumeMovementMethod {
		/**
		 * Behaviour is inherited unchanged. This class keeps its own shared instance, separate
		 * from the parent's.
		 */
		private static ClickableMovementMethod instance;

		public static ClickableMovementMethod getInstance() {
			if (instance == null) {
				instance = new ClickableMovementMethod();
			}
			return instance;
		}
	}
}
