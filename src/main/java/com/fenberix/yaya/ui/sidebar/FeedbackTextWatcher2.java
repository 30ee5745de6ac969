/*
 * Only afterTextChanged does any work, and it runs after each edit of contentEdit. It reads the
 * caret positions before anything else so that a trim can cut the characters just typed. It also
 * copies the current text into the activity's content field.
 */
package com.fenberix.yaya.ui.sidebar;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.util.TextUtil;

/**
 * Keeps contentValid in step with the feedback text and trims input past maxContentLength.
 */
final class FeedbackTextWatcher2 implements TextWatcher {
	private final FeedbackActivity activity;
	
	FeedbackTextWatcher2(FeedbackActivity activity) {
		this.activity = activity;
	}

	private int selectionStart;
	private int selectionEnd;

	@Override
	public void onTextChanged(CharSequence cs, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable edit) {
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();

		activity.content = activity.contentEdit.getText().toString();
		// Blank or whitespace-only text marks the content invalid, but it stays in the field.
		if (activity.content == null || activity.content.trim().length() == 0) {
			activity.contentValid = false;
			return;
		}
		if (TextUtil.getStringWidth(edit.toString()) > activity.maxContentLength) {
			activity.contentValid = false;
			// This removes the characters from one before the selection start up to the selection
			// end, which for a collapsed caret is the character just before it.
			edit.delete(selectionStart - 1, selectionEnd);
			// Both the delete and setText fire this watcher again, so trimming repeats one
			// character at a time until the width is within maxContentLength; the caret then moves
			// to the end.
			activity.contentEdit.setText(edit);
			activity.contentEdit.setSelection(edit.toString().length());
		} else {
			activity.contentValid = true;
		}
	}
}
