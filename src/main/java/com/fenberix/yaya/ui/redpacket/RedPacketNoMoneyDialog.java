/*
 * Full-width dialog at the bottom of the screen whose confirm button opens the recharge list; both
 * buttons close it.
 */
package com.fenberix.yaya.ui.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

public class RedPacketNoMoneyDialog extends Dialog implements View.OnClickListener{
    private Window window = null;
    private Context context;
    private Button okButton;
    private Button cancelButton;
    /**
     * A value of 1 shows the dialog as a TYPE_PHONE system window; any other value shows it as a
     * normal application window.
     */
    private int type;
    
    public RedPacketNoMoneyDialog(Context context,int type) {
        super(context, R.style.dialog3);
        this.context = context;
        this.type = type;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_no_money_dialog);
        // Window attributes are set right after the layout, before the buttons are wired.
        setupWindow();
        okButton = (Button) findViewById(R.id.btn_ok);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_cancel:
            dismiss();
            break;
        case R.id.btn_ok:
            // Starts the recharge screen from the dialog's context, then closes the dialog.
            RechargeNavigator.startRechargeList(getContext());
            dismiss();
            break;
        }
    }
    
    public void setupWindow() {
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // The display is used only for its width below.
        Display d = window.getWindowManager().getDefaultDisplay();
        if (type == 1) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        // The width matches the full display width, so the dialog spans the screen from edge to
        // edge.
        params.width = d.getWidth();
        window.setAttributes(params);
     }
}
