/*
 * Finishes ShowPicActivity with RESULT_OK, returning the activity's current imageUrls wrapped in a
 * ShowImageItem under EXTRA_ITEM.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.logic.model.serializable.ShowImageItem;

class ShowPicDoneListener implements View.OnClickListener {

    ShowPicDoneListener(ShowPicActivity activity) {
        this.activity = activity;
    }
    
    final ShowPicActivity activity;

    @Override
    public void onClick(View v) {
        // The launching intent is reused as the result, so its original extras travel back with
        // the item.
        Intent intent = activity.getIntent();
        ShowImageItem item = new ShowImageItem(0, activity.imageUrls);
        intent.putExtra(ShowPicActivity.EXTRA_ITEM, item);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
    
}
