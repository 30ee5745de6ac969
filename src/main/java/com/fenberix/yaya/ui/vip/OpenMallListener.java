/*
 * Dialog callback for a purchase refused with result 40004. A true click opens MallActivity with
 * no "page" extra, so it starts on page 0.
 */
package com.fenberix.yaya.ui.vip;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class OpenMallListener implements OnViewToggleClickListener {
    final CarMallFragment fragment;

    OpenMallListener(CarMallFragment carMallFragment) {
        fragment = carMallFragment;
    }

    @Override
    public void onClick(View view, boolean confirmed) {
        if (confirmed)
            fragment.startActivity(new Intent(fragment.getActivity(), MallActivity.class));
    }
}
