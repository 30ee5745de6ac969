/*
 * Opens the image viewer at the first picture when a post's lone image is tapped.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

class ImageClickListener implements
    android.view.View.OnClickListener
{
    final GuildTopicListAdapter adapter;
    final QuerySubject subject;
    ImageClickListener(GuildTopicListAdapter adapter, QuerySubject subject)
    {
        this.adapter = adapter;
        this.subject = subject;
    }

    public void onClick(View v)
    {
        // Passes the post's own picture list, which held one URL when this listener was bound.
        adapter.openImageViewer(subject.getPics(), 0);
    }
}
