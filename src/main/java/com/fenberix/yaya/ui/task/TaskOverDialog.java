/*
 * Dialog that shows a points gain as "+" followed by integralText and a space. When expValue is
 * positive, it also shows an experience line such as "+15"; otherwise that view is hidden. Both
 * values are read only in onCreate.
 */
package com.fenberix.yaya.ui.task;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class TaskOverDialog extends Dialog {
    /***
     * 任务增加的积分
     */
    private String integralText;
    /***
     * 任务获得的经验值
     */
    private Integer expValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.task_over_dialog_layout);
        TextView intergalTextView = (TextView) findViewById(R.id.tv_interal);
        intergalTextView.setText("+" + this.integralText + " ");
        // A null or zero expValue takes the else branch, so the view is hidden rather than showing
        // "+0".
        if (expValue != null && expValue > 0) {
            TextView expView = (TextView)findViewById(R.id.task_over_dialog_exp_tv);
            expView.setVisibility(View.VISIBLE);
            expView.setText(String.format("+%d", expValue));

        } else {
            findViewById(R.id.task_over_dialog_exp_tv).setVisibility(View.GONE);
        }
    }

    protected TaskOverDialog() {
        super(null);
    }

}
