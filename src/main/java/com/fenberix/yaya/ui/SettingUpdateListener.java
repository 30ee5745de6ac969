/*
 * Toggle handler for the update prompt on the settings screen: switching on downloads the APK
 * described by the update info, and switching off stops YayaService when the update is forced.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.update.UpdateDownReturnInfo;
import com.fenberix.yaya.network.http.update.UpdateManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

import java.io.File;

class SettingUpdateListener implements OnViewToggleClickListener {

	final SettingActivity activity;
	final UpdateDownReturnInfo info;

	SettingUpdateListener(SettingActivity activity, UpdateDownReturnInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v, boolean on) {
		if (on) {
			// The file goes to the update folder under the app folder, named from file_info plus
			// .apk, with the force value passed as a long.
			new UpdateManager().downloadApk(this.activity, this.info.getFile_url(), ConfigManager.getInstance().getAppFolder() + File.separator + "update",
					this.info.getFile_info() + ".apk", this.activity.getString(R.string.yaya_update), this.info.getRemark(), (long) this.info.getForce().intValue());
		} else {
			// force is compared as text, so only a value of 1 stops the service; turning it off in
			// any other case does nothing.
			if (String.valueOf(this.info.getForce()).equals("1")) {
				Intent intent = new Intent(this.activity, YayaService.class);
				this.activity.stopService(intent);
			}
		}
	}

}
