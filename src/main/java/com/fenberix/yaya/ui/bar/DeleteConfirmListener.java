/*
 * Runs after the user confirms deleting the image on show in the pager: it deletes the file, drops
 * its path from the activity's list, and then either returns the empty list as the result or
 * rebuilds the pager on a neighbouring page. It reaches the activity through the delete-click
 * listener that opened the dialog.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.FileUtils;

class DeleteConfirmListener implements OnViewToggleClickListener {

    final ShowImageDeleteClickListener parentClick;
    
    DeleteConfirmListener(ShowImageDeleteClickListener parentClick) {
        this.parentClick = parentClick;
    }
    
    @Override
    public void onClick(View view, boolean confirm) {
        // A cancel tap arrives with confirm false and changes nothing.
        if(confirm) {
            // The target page is worked out before the list shrinks: on page 2 of 4 it is 1, so
            // the view moves back one; on page 0 it stays 0, which after removal shows the old
            // second image.
            int current = parentClick.activity.viewPager.getCurrentItem() == 0 ? 0 : parentClick.activity.viewPager.getCurrentItem() - 1;
            // Delete and remove both use the current item index, which still points at the image
            // on show because the pager has not been touched yet.
            FileUtils.deleteRecursively(parentClick.activity.imagePaths.get(parentClick.activity.viewPager.getCurrentItem()));

            parentClick.activity.imagePaths.remove(parentClick.activity.viewPager.getCurrentItem());

            if(parentClick.activity.imagePaths.size() == 0 ){
                // 已无图片，返回结果
                Intent intent = parentClick.activity.getIntent();
                // With every image gone, the empty path list goes back as the result and the
                // screen closes.
                intent.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(0, parentClick.activity.imagePaths));
                parentClick.activity.setResult(Activity.RESULT_OK, intent);
                parentClick.activity.finish();
            }else{
                // A new adapter is built over the shortened list and set on the pager, and the
                // indicator is attached again so it follows the replaced adapter.
                parentClick.activity.adapter = parentClick.activity.new ImagePagerAdapter(parentClick.activity,parentClick.activity.imagePaths);
                parentClick.activity.viewPager.setAdapter(parentClick.activity.adapter);
                parentClick.activity.indicator.attachViewPager(parentClick.activity.viewPager);
                parentClick.activity.viewPager.setCurrentItem(current);
            }
        }
    }
}
