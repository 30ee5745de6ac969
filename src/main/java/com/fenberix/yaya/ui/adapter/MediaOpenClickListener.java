package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class MediaOpenClickListener implements View.OnClickListener {
    final String[] args;
    final GroupChatAdapter adapter;

    MediaOpenClickListener(GroupChatAdapter adapter, String[] args) {
        this.adapter = adapter;
        this.args = args;
    }

    public void onClick(View view) {
        if (args[0].equals("local"))
            IntentLauncher.openImageViewer(adapter.context, "file://" + args[1]);
        else
            IntentLauncher.openImageViewer(adapter.context, args[1]);
    }
}
