/*
 * Routes taps in the avatar chooser popup by view id: cancel only closes the popup, while the
 * camera and gallery entries first start the matching capture on the own-profile screen and then
 * close it.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.R;

class AvatarDialogClickListener implements View.OnClickListener {
    final OwnDataDetails details;

    AvatarDialogClickListener(OwnDataDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // Any other id does nothing and leaves the popup open.
        switch (v.getId()) {
            case R.id.tv_cancel:
                details.avatarPopup.dismiss();
                break;
            case R.id.tv_photograph:
                details.startCamera();
                details.avatarPopup.dismiss();
                break;
            case R.id.tv_from_mobile:
                details.startImagePick();
                details.avatarPopup.dismiss();
                break;
        }
    }
}
