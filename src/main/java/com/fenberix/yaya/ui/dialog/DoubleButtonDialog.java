/*
 * Shows a two-button dialog whose content and button labels come either from string resource ids
 * or from plain strings, depending on the constructor used. onCreate removes the title bar, sets
 * the layout, applies window attributes (centered, full display width, optionally a system window)
 * and then fills and wires the views. The buttons use DoubleButtonCancelListener and
 * DoubleButtonOkListener, which dismiss the dialog and report false or true to the
 * OnViewToggleClickListener held in listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

/**
 * 双按钮对话框
 * 
 */
public class DoubleButtonDialog extends  Dialog {

    private TextView contentView;
    private TextView titleTextView;
    private ImageView dividerView;
    private Button cancelButton;
    private Button okButton;

    /**
     * 0 means a normal dialog; only WINDOWTYPE_FLOAT (1), passed through the six-argument string
     * constructor, changes the window type.
     */
    private int windowType = 0;
    private static final int WINDOWTYPE_FLOAT = 1;

    /**
     * Left at true, so applyWindowParams lets a touch outside the window cancel the dialog.
     */
    private boolean cancelable = true;

    private int titleResId;
    private int contentResId;
    private int cancelResId;
    private int okResId;

    private String titleText;
    private String contentText;
    private String cancelText;
    private String okText;

    /**
     * Package-visible so the two click listeners can call it; it may be null, in which case the
     * buttons only dismiss.
     */
    OnViewToggleClickListener listener;

    /**
     * Set to false by every String constructor; initViews uses it to choose between the ResId
     * fields and the Text fields.
     */
    private boolean useResourceText = true;// 标识是否使用文本类型（是否使用资源中文本）

    private Window window = null;

    /**
     * Resource-id variant: content and button labels are resolved from string resources in
     * initViews, and no title is set.
     */
    public DoubleButtonDialog(Context context, int contentId, int cancel,
            int ok, OnViewToggleClickListener listener) {

        super(context, R.style.dialog);
        this.contentResId = contentId;
        this.cancelResId = cancel;
        this.okResId = ok;
        this.listener = listener;
    }



    public DoubleButtonDialog(Context context, String content,
                              String cancel, String ok, OnViewToggleClickListener listener) {
        super(context, R.style.dialog);
        this.useResourceText = false;
        this.contentText = content;
        this.cancelText = cancel;
        this.okText = ok;
        this.listener = listener;
    }

    public DoubleButtonDialog(Context context, String content,
                              String cancel, String ok, OnViewToggleClickListener listener, int windowType) {
        super(context, R.style.dialog);
        this.useResourceText = false;
        this.contentText = content;
        this.cancelText = cancel;
        this.okText = ok;
        this.listener = listener;
        this.windowType = windowType;
    }

    /**
     * The only constructor that sets a title, which makes the title view and its divider visible.
     */
    public DoubleButtonDialog(Context context, String title, String content,
                              String cancel, String ok, OnViewToggleClickListener listener) {
        super(context, R.style.dialog);
        this.useResourceText = false;
        this.contentText = content;
        this.cancelText = cancel;
        this.okText = ok;
        this.listener = listener;
        this.titleText = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.double_button_dialog);
        // Window attributes are applied after the layout is in place and before the views are
        // filled and wired.
        applyWindowParams();
        initViews();

    }

    private void initViews() {

        contentView = (TextView) findViewById(R.id.txt_content);
        titleTextView = (TextView) findViewById(R.id.txt_title);
        dividerView = (ImageView) findViewById(R.id.iv_divider);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);

        if (useResourceText) {
            contentView.setText(contentResId);
            cancelButton.setText(cancelResId);
            okButton.setText(okResId);
        } else {
            // A null string here shows as empty text on the view.
            contentView.setText(contentText);
            cancelButton.setText(cancelText);
            okButton.setText(okText);
        }

        // The title and divider become visible only when a title exists; if both a resource title
        // and a text title were present, the text, applied second, wins.
        if (titleResId > 0) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(titleResId);
            dividerView.setVisibility(View.VISIBLE);
        }
        if (titleText != null) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(titleText);
            dividerView.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(new DoubleButtonCancelListener(this));

        okButton.setOnClickListener(new DoubleButtonOkListener(this));

    }

    /**
     * 应用位置缩放参数
     */
    public void applyWindowParams() {
        window = getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();

        if (windowType == WINDOWTYPE_FLOAT) {
            // 悬浮窗口使用系统窗口类型
            wl.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        setCanceledOnTouchOutside(cancelable); // 如果窗口外按下时cancel dialog。
        wl.gravity = Gravity.CENTER;
        // Width is set to the full default display width in pixels, with the dialog centered.
        wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(wl);
    }
}
