/*
 * From withdraw step three, closes the screen and opens WalletActivity.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.view.View;

class StepthreeToWalletListener implements View.OnClickListener{
    
    final WithDrawActivityStepthree stepthree;

    StepthreeToWalletListener(WithDrawActivityStepthree activity){
        this.stepthree = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing before startActivity still works, because the Intent is built from the same
        // activity instance.
        stepthree.finish();
        Intent intent = new Intent(stepthree, WalletActivity.class);
        stepthree.startActivity(intent);
    }
}
