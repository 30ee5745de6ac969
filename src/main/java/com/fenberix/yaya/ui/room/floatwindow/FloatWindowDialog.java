/*
 * A LoadingDialog whose window is switched to the phone-level system window type in onCreate. This
 * lets it appear from the room floating window rather than only inside an activity.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.fenberix.yaya.ui.dialog.LoadingDialog;

public class FloatWindowDialog extends LoadingDialog {
    private Context context;
    private Window window = null;

    public FloatWindowDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    @Override
    public void initWindow() {
        // The attributes are fetched, changed and written back with setAttributes, because editing
        // lp alone does not change the window.
        window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        window.setAttributes(lp);
    }
}
