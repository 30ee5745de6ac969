/*
 * Starts PostTextActivity from the adapter's context, with no extras, when the compose icon that
 * SubjectAdapter2 shows on view-type-2 rows is tapped.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.yayaline.PostTextActivity;

class PostTextClickListener implements View.OnClickListener {

    final SubjectAdapter2 adapter;

    PostTextClickListener(SubjectAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PostTextActivity.class);
        adapter.context.startActivity(intent);
    }
}
