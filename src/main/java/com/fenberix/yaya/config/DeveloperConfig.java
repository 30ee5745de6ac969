/*
 * Supplies the developer environment's settings to EnvConfig callers: a fixed host and port, fixed
 * service URLs and a true debug flag, while server, API and download URLs come from ServerUrls and
 * storage paths are built from getAppFolder.
 */
package com.fenberix.yaya.config;

import android.os.Environment;

import com.fenberix.yaya.application.YayaApplication;

import java.io.File;

/** 开发者环境配置类。 */
class DeveloperConfig extends EnvConfig {

    @Override
    public String getHost() {
        return "203.0.113.48";
    }

    @Override
    public int getPort() {
        return 6666;
    }

    @Override
    public String getStorageDir() {
        String sdPath = "";
        // Uses the external storage root when its state is MEDIA_MOUNTED and the app's internal
        // files directory otherwise, so the result can change between calls; mounted storage gives
        // <external root>/yaya-developer.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdPath = Environment.getExternalStorageDirectory().toString() + File.separator + getAppFolder();
        } else {
            sdPath = YayaApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + getAppFolder();
        }
        return sdPath;
    }

    @Override
    public String getUpdateUrl() {
        return "http://plugin.vendor.example/app?m=UPDATE";
    }

    @Override
    public String getServerUrl() {
        return ServerUrls.getBaseUrl();
    }

    @Override
    public String getAppFolder() {
        return "yaya-developer";
    }

    @Override
    public String getChatUrl() {
        return "http://chat.vendor.example:8000";
    }

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getGiftInfoUrl() {
        return "http://plugin.vendor.example:8000/getgiftinfo?appId=";
    }

	@Override
	public String getApiBaseUrl() {
		 // Returns the ServerUrls base with no trailing slash, while getApiRootUrl below appends
		 // one.
		 return ServerUrls.getBaseUrl();
	}

	@Override
	public String getApiRootUrl() {
		 return ServerUrls.getBaseUrl() + "/";
	}
	
	@Override
	public String getGiftReportDir() {
		// Recomputes the storage directory on every call.
		return getStorageDir() + File.separator + "giftReport";
	}
	
	@Override
	public String getDownloadUrl() {
		return ServerUrls.getDownloadUrl();
	}

	@Override
	public String getSpeechDiscernUrl() {
		return "http://plugin.vendor.example:9777/speechDiscern";
	}

	@Override
	public String getWebUrl() {
		return "http://web.partner.example";
	}
	
}
