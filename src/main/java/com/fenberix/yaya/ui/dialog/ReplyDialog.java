/*
 * A copy/delete dialog for a piece of text. Copy puts the content on the clipboard, shows a toast
 * and closes without telling the listener. Delete closes the dialog and then hands the clicked
 * view to the OnReplyClickListener. The listener is read only when the click happens, so it may be
 * set at any time before that.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.SimpleClipboard;
import com.fenberix.yaya.util.TextUtil;

/**
 * 复制/删除操作对话框
 */
public class ReplyDialog extends Dialog implements
        View.OnClickListener {

    TextView copyButton;
    TextView deleteButton;
    Context context;
    String content;
    boolean showDelete;

    OnReplyClickListener listener;

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    public ReplyDialog(Context ctx, String content, boolean showDelete) {
        super(ctx, R.style.dialog4);
        this.content = content;
        this.showDelete = showDelete;
        context = ctx;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bbs_reply_dialog);

        deleteButton = (TextView) findViewById(R.id.btn_delete);
        copyButton = (TextView) findViewById(R.id.btn_copy);

        // Hidden with GONE so the copy button takes its space; the listener is still attached
        // below, but a hidden view cannot be clicked.
        if (!showDelete) {
            deleteButton.setVisibility(View.GONE);
        }

        copyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_delete: {

                // Dismisses before notifying, so the listener runs with the dialog already closed.
                this.dismiss();

                if (listener != null) {
                    listener.onClick(v);
                }

                break;
            }

            case R.id.btn_copy: {

                SimpleClipboard.copyPlainText(context, content);
                Toast.makeText(context, TextUtil.getString2(R.string.copy_success), Toast.LENGTH_SHORT).show();
                this.dismiss();
                break;
            }
        }
    }

    public interface OnReplyClickListener {
        /**
         * 点击删除
         *
         * @param v View
         */
        void onClick(View v);
    }

}
