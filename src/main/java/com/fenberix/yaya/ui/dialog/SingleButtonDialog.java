/*
 * A centered, full-width message dialog with a single OK button. The constructors only store the
 * content, cancel flag, listener and window type. The views are looked up and filled in onCreate,
 * so the text is fixed once the dialog is shown. Tapping OK goes through DialogOkListener, which
 * closes the dialog before calling the caller's listener, and a non-cancelable dialog also ignores
 * the Back key.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * 单按钮确认框
 */
public class SingleButtonDialog extends Dialog {

    /**
     * Picks the content source that bindViews uses: true means contentResId, false means
     * contentString.
     */
    private boolean useResIds;
    private int contentResId;

    /**
     * The title and its divider are shown only when this is positive; at 0 the layout's own
     * visibility stands.
     */
    private int titleResId;

    private int buttonResId;
    private String contentString;

    private TextView contentText;
    private TextView titleText;
    /**
     * Package-private so DialogOkListener can read it; it may be null, and then OK only dismisses.
     */
    View.OnClickListener clickListener;
    /**
     * When false, onKeyDown swallows Back; touches outside never cancel, because onCreate turns
     * that off for every instance.
     */
    private boolean cancelable;
    private Button okButton;
    private ImageView dividerView;

    /**
     * A value of 1 switches the window to TYPE_PHONE in configureWindow; the default 0 leaves the
     * type as it is.
     */
    private int windowType = 0;

    public SingleButtonDialog(Context context, int content, boolean cancelable,
            View.OnClickListener okListener) {
        super(context, R.style.dialog);
        useResIds = true;
        this.contentResId = content;
        clickListener = okListener;
        this.cancelable = cancelable;
    }

    public SingleButtonDialog(Context context, String content,
            boolean cancelable, View.OnClickListener okListener) {
        super(context, R.style.dialog);
        useResIds = false;
        this.contentString = content;
        clickListener = okListener;
        this.cancelable = cancelable;
    }

    public SingleButtonDialog(Context context, String content,
            boolean cancelable, View.OnClickListener okListener, int windowType) {
        super(context, R.style.dialog);
        useResIds = false;
        this.contentString = content;
        clickListener = okListener;
        this.cancelable = cancelable;
        this.windowType = windowType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.single_button_dialog);
        setCanceledOnTouchOutside(false);
        configureWindow();
        // bindViews must follow setContentView, since findViewById only sees the inflated layout.
        bindViews();
    }

    private void bindViews() {
        contentText = (TextView) findViewById(R.id.txt_content);
        titleText = (TextView) findViewById(R.id.txt_title);
        dividerView = (ImageView) findViewById(R.id.iv_divider);
        okButton = (Button) findViewById(R.id.btn_ok);

        if (useResIds) {
            contentText.setText(contentResId);
        } else {
            contentText.setText(contentString);
        }

        if (titleResId > 0) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(titleResId);
            dividerView.setVisibility(View.VISIBLE);
        }

        if (buttonResId > 0) {
            okButton.setText(buttonResId);
        }

        // The listener reads clickListener at click time, not at the time it is attached.
        okButton.setOnClickListener(new DialogOkListener(this));
    }

    private Window window = null;

    /**
     * Stretches the dialog to the display's full width; a 1080 px wide screen, for example, gives
     * lp.width 1080.
     */
    public void configureWindow() {
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (windowType == 1) {
            lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lp.gravity = Gravity.CENTER;
        Display display = window.getWindowManager().getDefaultDisplay();
        lp.width = display.getWidth(); // 设置宽度
        window.setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so a non-cancelable dialog stays until OK is tapped; other
        // keys get the default handling.
        if (!cancelable && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
