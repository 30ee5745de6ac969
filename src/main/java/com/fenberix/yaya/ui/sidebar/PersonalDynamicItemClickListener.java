/*
 * Opens the detail screen for a tapped post, passing that post as the "info" extra and storing its
 * index in the activity's pageIndex.
 */
package com.fenberix.yaya.ui.sidebar;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

class PersonalDynamicItemClickListener implements  AdapterView.OnItemClickListener {
    final PersonalDynamicActivity activity;
    PersonalDynamicItemClickListener(PersonalDynamicActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("PersonalDynamicActivity1","position:"+position);
        // The position is reduced by one to index subjects, so position 1 maps to index 0; this
        // relies on exactly one list view coming before the posts.
        activity.pageIndex = position-1;
        Intent intent = new Intent(activity.getActivityContext(), TopicSubjectDetail.class);
        intent.putExtra("info", activity.subjects.get(position - 1));
        activity.startActivity(intent);
    }
}
