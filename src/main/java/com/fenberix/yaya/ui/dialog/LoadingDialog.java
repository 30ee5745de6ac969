/*
 * A centred, untitled loading dialog whose message can be set at any time. setMessage stores the
 * text and, once onCreate has bound the text view, also writes it straight into the view.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * 进度条对话框
 */
public class LoadingDialog extends Dialog {

    private TextView messageText;
    private CharSequence message;

    public LoadingDialog(Context ctx) {
        super(ctx, R.style.dialog);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
        initWindow();
        messageText = (TextView) findViewById(R.id.txt_message);

        // Applies a message that was set before the dialog was created; an empty or null message
        // keeps the layout's default text.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;

        if (messageText != null) {
            messageText.setText(message);
        }
    }

    public void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.getWindowManager().getDefaultDisplay();
        window.setAttributes(wl);
    }

    private Window window = null;

}
