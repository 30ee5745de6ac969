/*
 * Shows a title, a message and confirm and cancel buttons, where title and content can be supplied
 * before or after the dialog is created. The setters store the text and update the views if they
 * already exist; initViews applies any stored non-empty text when onCreate runs. Confirm hands the
 * click and the dialog to an OnConfirmListener, or simply dismisses if none is set; cancel always
 * dismisses.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class ConfirmationDialog extends Dialog implements View.OnClickListener {

    String title;// 标题
    String content;
    private TextView contentView;
    private TextView titleView;
    private Button cancelButton;// 取消
    private Button confirmButton;// 确定

    /**
     * Optional; when set, confirming does not dismiss the dialog, so the listener must call
     * dismiss on the dialog it receives.
     */
    private OnConfirmListener confirmListener;

    public ConfirmationDialog(Context context) {
        super(context, R.style.dialog2);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirmation_dialog);
        initViews();
    }

    private void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);

        // A null or empty title or content leaves the layout's own text in place.
        if (title != null && !title.equals("")) {
            titleView.setText(title);
        }
        if(content != null && !content.equals("")){
            contentView.setText(content);
        }

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_conform);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Can be called before or after the dialog is created: the value is kept for initViews and, if
     * the view already exists, shown at once.
     */
    public void setContent(String string) {
        if (contentView != null) {
            contentView.setText(string);
        }
        this.content = string;

    }

    /**
     * Same pattern as setContent; this String overload is the one picked for String arguments, and
     * it stores the title for initViews.
     */
    public void setTitle(String string) {
        if (titleView != null) {
            titleView.setText(string);
        }
        this.title = string;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        public void onClick(View v, Dialog d);
    }

    @Override
    public void onClick(View myview) {
        switch (myview.getId()) {
            case R.id.btn_conform:
                if (confirmListener != null) {
                    confirmListener.onClick(myview, this);
                } else {
                    this.dismiss();
                }
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
