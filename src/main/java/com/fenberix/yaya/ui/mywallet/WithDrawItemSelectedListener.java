/*
 * Copies the chosen withdrawal option into WithDrawActivityStepone: withdrawMoney, and
 * selectedAmount, which the submit listener compares with the balance.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;
import android.widget.AdapterView;

/**
 * WithDrawActivityStepone 的监听器，封装提现金额下拉选择逻辑。
 */
class WithDrawItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final WithDrawActivityStepone activity;

    WithDrawItemSelectedListener(WithDrawActivityStepone activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // With an empty option list the selection is ignored, and both fields keep their previous
        // values.
        if (this.activity.withdrawMoneys.size() > 0) {
            this.activity.withdrawMoney = this.activity.withdrawMoneys.get(position).getMoney();
            // Dividing by 100.0 keeps cents: a douya value of 1550 gives 15.5, where integer
            // division would give 15.
            this.activity.selectedAmount = this.activity.withdrawMoneys.get(position).getDouya().intValue() / 100.0;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
