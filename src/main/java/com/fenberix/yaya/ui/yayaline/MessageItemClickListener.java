/*
 * Opens the subject detail screen for a tapped notification, putting its subject id in the
 * "subject_id" extra; a notification without a subject id does nothing.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.CircleReplyOrPraiseMsg;

	class MessageItemClickListener implements AdapterView.OnItemClickListener {
		MessageItemClickListener(YayaLineMessageNotify activity){
			this.activity = activity;
		}
		final YayaLineMessageNotify activity;

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// List positions are one ahead of message indexes: position 1 reads messages[0].
			CircleReplyOrPraiseMsg msg = (CircleReplyOrPraiseMsg) activity.messages.get(position - 1);
			if (msg.getSubId() != null) {
				Intent intent = new Intent(activity.getContext(),YayaLineSubjectInfoActivity.class);
				intent.putExtra("subject_id", msg.getSubId());
				activity.startActivity(intent);
			}
		}
	}
