package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class LinkClickListener implements View.OnClickListener{
    final MessageHolders.ImageHolder holder;
    final String [] fixText;

    LinkClickListener(MessageHolders.ImageHolder holder,String [] fixText){
        this.holder=holder;
        this.fixText=fixText;
    }

    @Override
    public void onClick(View v) {
            // Fewer than two fields leaves nothing to open, for example the single empty field
            // made from a null text.
            if (fixText.length < 2) {
                return;
            }
            if (fixText[0].equals("local")) {
                //这里给他传本地的就可以了
                IntentLauncher.openImageViewer(holder.getContext(), "file://" + fixText[1]);
            } else {
                IntentLauncher.openImageViewer(holder.getContext(), fixText[1]);
            }
    }
}
