package com.fenberix.yaya.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.logic.model.serializable.ShowImageItem;

/**
 * Done button in the image viewer: returns the current, possibly shortened, path list as a
 * ShowImageItem inside the activity's own launch intent with RESULT_OK, then closes.
 */
class ShowImageDoneClickListener implements View.OnClickListener {

    final ShowImageActivity activity;
    
    ShowImageDoneClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 返回结果
        Intent intent = activity.getIntent();
        // The same result shape is sent by DeleteConfirmListener when the last image is deleted.
        intent.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(0, activity.imagePaths));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
