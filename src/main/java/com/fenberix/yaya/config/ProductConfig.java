/*
 * Supplies production settings to EnvConfig callers: the fixed main host and port 6666, fixed
 * update, chat, gift, speech and web URLs, debug off, and server and API URLs formed as the
 * ServerUrls base plus a trailing slash.
 */
package com.fenberix.yaya.config;

import android.os.Environment;

import com.fenberix.yaya.application.YayaApplication;

import java.io.File;

/** 生产环境配置类。 */
class ProductConfig extends EnvConfig {

    @Override
    public String getHost() {
        return "main.vendor.example";
    }

    @Override
    public int getPort() {
        return 6666;
    }

    @Override
    public String getStorageDir() {
        String sdPath = "";
        // Picks external storage when MEDIA_MOUNTED and the app's internal files directory
        // otherwise; either way the path ends in the "yaya" folder, such as <internal files
        // dir>/yaya.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdPath = Environment.getExternalStorageDirectory().toString() + File.separator + getAppFolder();
        } else {
            sdPath = YayaApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + getAppFolder();
        }
        return sdPath;
    }

    @Override
    public String getUpdateUrl() {
        return "http://version.vendor.example/app?m=UPDATE";
    }

    @Override
    public String getServerUrl() {
        return ServerUrls.getBaseUrl() + "/";
    }

    @Override
    public String getAppFolder() {
        return "yaya";
    }

    @Override
    public String getChatUrl() {
    	return "http://bbs2.vendor.example:9000";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getGiftInfoUrl() {
        return "http://item2.vendor.example:8000/getgiftinfo?appId=";
    }

	@Override
	public String getApiBaseUrl() {
		 return ServerUrls.getBaseUrl() + "/";
	}

	@Override
	public String getApiRootUrl() {
		 return ServerUrls.getBaseUrl() + "/";
	}
	
	@Override
	public String getGiftReportDir() {
		// Builds on getStorageDir, so the gift report path follows the same mounted-or-internal
		// choice, as in <storage dir>/giftReport.
		return getStorageDir() + File.separator + "giftReport";
	}
	
	@Override
	public String getDownloadUrl() {
		// The download URL comes from ServerUrls unchanged, without the slash appended to the
		// server and API URLs.
		return ServerUrls.getDownloadUrl();
	}

	@Override
	public String getSpeechDiscernUrl() {
		return "http://yuyin.vendor.example:9999/speechDiscern";
	}

	@Override
	public String getWebUrl() {
		return "http://web.partner.example";
	}
	
}
