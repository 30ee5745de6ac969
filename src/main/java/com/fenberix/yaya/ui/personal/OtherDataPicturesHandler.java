/*
 * Processes the picture list result on the thread whose Looper it was built on. Status 0 carries
 * JSON that is parsed into GetTopicPicturesResp, and any other status shows a timeout message. On
 * success it refills the screen's pictures list with at most three images and refreshes the
 * adapter.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicPicturesResp;

class OtherDataPicturesHandler extends Handler {

	final OtherDataDetails details;

	OtherDataPicturesHandler(OtherDataDetails details) {
		super();
		this.details = details;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String content = (String) msg.obj;
			try {
				Gson gson = new Gson();
				GetTopicPicturesResp resp = gson.fromJson(content, GetTopicPicturesResp.class);
				if (resp != null) {
					if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
						if (resp.getPictures() != null && resp.getPictures().size() > 0) {
							// The list is cleared only when the reply has pictures, so an empty
							// reply keeps the images already shown.
							details.pictures.clear();
							int count = resp.getPictures().size();
							for (int i = 0; i < count; i++) {
								String pro = resp.getPictures().get(i);
								// Each entry may hold several comma-separated images; entries
								// "a,b" and "c,d" fill pictures with a, b and c.
								String[] images = pro.split(",");
								for (int j = 0; j < images.length; j++) {
									if(details.pictures.size() < 3){
										details.pictures.add(images[j]);
									}
								}
							}
							details.pictureAdapter.notifyDataSetChanged();   
						}

					} else {
						// A non-success result shows the server message; a null msg shows as the
						// text null.
						details.showMessage("" + resp.getMsg());
					}
				}
			} catch (Exception e) {
				// Any exception while parsing or filling, such as malformed JSON, ends handling
				// with no message shown.
				break;
			}
			break;
		default:
			details.showMessage(details.getString(R.string.request_timeout));
			break;
		}
	}

}
