/*
 * Opens the image viewer on the subject's pictures. The tapped item's position is passed unchanged
 * as the starting index into that picture list.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;
import android.widget.AdapterView;

class PicItemClickListener implements AdapterView.OnItemClickListener {
   final TopicSubjectDetail detail;

   PicItemClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.detail.openImages(this.detail.subject.getPics(), position);
   }
}
