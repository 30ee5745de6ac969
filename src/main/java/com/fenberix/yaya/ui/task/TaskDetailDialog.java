/*
 * Dialog that shows a text description and, when one was supplied, a title. The constructor only
 * stores both strings, and onCreate writes them into the layout, so they must be set before the
 * dialog is first shown.
 */
package com.fenberix.yaya.ui.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 任务详情Dialog
 */
public class TaskDetailDialog extends Dialog {
    private String description; // 描述
    private String title;

    public TaskDetailDialog(Context context, String callMessage) {
        super(context, R.style.dialog);
        this.description = callMessage;
    }

    public TaskDetailDialog(Context context, String callMessage, String titile) {
        super(context, R.style.dialog);
        this.description = callMessage;
        this.title = titile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.task_detaily_dialog_layout);
        TextView des = (TextView) findViewById(R.id.tv_desc);
        des.setText(description);
        TextView title = (TextView) findViewById(R.id.tv_title);
        // A blank or null title leaves the layout's own title text unchanged; the two-argument
        // constructor never sets one.
        if (TextUtil.isNotBlank(this.title)) {
            title.setText(this.title);
        }
    }

}
