/*
 * Handles the praise tap on a subject's detail screen. The shown count is updated locally, the two
 * praise views are swapped, the praise request is sent, and other screens are flagged to reload.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.ui.exercise.StarConcertBeforeActivity;
import com.fenberix.yaya.ui.exercise.YayaCrowdfundingActivityPage;
import com.fenberix.yaya.ui.group.GroupMainPageActivity;

/**
 * Praises once; the hidden count view marks that no praise has been shown yet.
 */
class PraiseClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   PraiseClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      Log.d("TopicSubjectDetil", "layout_praise onClick");
      // The visibility of praisedText is the only gate. Once it is shown, later taps do nothing.
      if(this.detail.praisedText.getVisibility() == View.GONE) {
         TextView praiseText = this.detail.praisedText;
         StringBuilder builder = (new StringBuilder()).append(" ");
         // Shows the stored count plus one with a leading space, so 4 is displayed as " 5",
         // without waiting for the server reply.
         long count = 1L + this.detail.subject.getPraiseCount();
         String text = builder.append(count).toString();
         praiseText.setText(text);
         this.detail.praiseText.setVisibility(View.GONE);
         this.detail.praisedText.setVisibility(View.VISIBLE);
         // The request goes out after the views change, so the screen does not wait on the
         // network.
         this.detail.sendPraise("1", this.detail.subject.getId());
         // Other screens showing this subject reload it when they come back.
         TopicSubjectBar.needsRefresh = true;
         StarConcertBeforeActivity.needRefresh = true;
         YayaCrowdfundingActivityPage.pendingRefresh = true;
         GroupMainPageActivity.needItemRefresh = true;
      }

   }
}
