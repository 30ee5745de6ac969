/*
 * Handles taps in a post's image grid: a placeholder cell reports an add-image request, and any
 * other cell opens the viewer at that picture.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

import java.util.List;

class ImageItemClickListener2 implements AdapterView.OnItemClickListener
{
    final GuildTopicListAdapter adapter;
    final List list;
    final int position;
    final QuerySubject subject;
    ImageItemClickListener2(GuildTopicListAdapter adapter, List list, int position, QuerySubject subject)
    {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
        this.subject = subject;
    }

    public void onItemClick(AdapterView<?> parent, View view, int index, long id)
    {
        // Placeholders come after the real pictures in the padded list, so a real cell's index is
        // also its index in getPics.
        if (((String)list.get(index)).equals("add"))
        {
            if (adapter.onAddImageListener != null)
            {
                adapter.onAddImageListener.onAddImage(adapter.subjects.get(position), position);
            }
        } else
        {
            adapter.openImageViewer(subject.getPics(), index);
        }
    }
}
