package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class LinkClickListener  implements View.OnClickListener{

	final ChatMessageAdapter adapter;
	final String[] params;

	LinkClickListener(ChatMessageAdapter chatMessageAdapter, String[] params) {
		this.adapter = chatMessageAdapter;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		if(params[0].equals("local")){
			IntentLauncher.openImageViewer(adapter.context, "file://"+params[1]);
		}else{
			IntentLauncher.openImageViewer(adapter.context, params[1]);
		}
		
	}
}
