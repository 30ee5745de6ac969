/*
 * Last withdrawal screen: a title bar with a back action and one button, each handled by a
 * listener class constructed with this activity.
 */
package com.fenberix.yaya.ui.mywallet;

import android.os.Bundle;
import android.widget.Button;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * @category 提现
 */
public class WithDrawActivityStepthree extends BaseActivity {

    private Button zhifubaoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_three_activity);
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        MyTitlebarView view = (MyTitlebarView) findViewById(R.id.tab_title_view);
        view.setTitle(this.getString(R.string.money_get));
        view.setLeftIcon(R.drawable.btn_back_n);
        view.setTitleListener(new StepthreeTitleListener(this));
    }

    private void initViews() {
        zhifubaoButton = (Button) findViewById(R.id.btn_withdraw_to_zhifubao_three);

        // All of the button's behaviour lives in StepthreeToWalletListener, which receives this
        // activity.
        zhifubaoButton.setOnClickListener(new StepthreeToWalletListener(this));

    }
}
