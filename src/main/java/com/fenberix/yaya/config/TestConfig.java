/*
 * Supplies test-environment settings to EnvConfig callers, with fixed hosts and URLs, debug
 * enabled, storage under a "yaya-test" folder, and server and API URLs built as the ServerUrls
 * base with a trailing slash.
 */
package com.fenberix.yaya.config;

import android.os.Environment;

import com.fenberix.yaya.application.YayaApplication;

import java.io.File;

/** 测试环境配置类。 */
class TestConfig extends EnvConfig {

    @Override
    public String getHost() {
        return "plugin.vendor.example";
    }

    @Override
    public int getPort() {
        return 6666;
    }

    @Override
    public String getStorageDir() {
        String sdPath = "";
        // External storage is used only when its state is MEDIA_MOUNTED; otherwise the path falls
        // back to the app's internal files directory, and the choice is re-evaluated on each call.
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
        return ServerUrls.getBaseUrl() + "/";
    }

    @Override
    public String getAppFolder() {
        return "yaya-test";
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
        // The URL carries osType=1 and ends with an appId parameter that has no value.
        return "http://plugin.vendor.example:8000/getgiftinfo?osType=1&appId=";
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
		// Nests giftReport inside the current storage directory, as in <storage dir>/giftReport.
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
		return "http://dev.vendor.example:9090";
	}
	
}
