/*
 * TextView that always reports itself as focused, so focus-dependent behavior such as marquee
 * scrolling runs without real focus.
 */
package com.fenberix.yaya.ui.room.speaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SpeakerTextView extends TextView {

	public SpeakerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
