package com.my.pay.interfaces.config;

import com.fenberix.yaya.config.AppConfig;
import com.my.pay.interfaces.constant.Constant;

/**
 * Stand-in for the pay SDK's server/storage configuration (its real pay servers are not
 * available). Every server address is the local setting yaya.http.base (the machine's HTTP
 * stand-in, default http://127.0.0.1) plus the SDK area's path; storage paths lie under the app's
 * storage directory. Subclasses name the area: "product" or "test".
 */
public abstract class SystemConfig {

	/** path of this configuration's area on the pay server, e.g. "/pay/product" */
	protected abstract String area();

	String base() {
		String base = System.getProperty("yaya.http.base");
		return base == null || base.length() == 0 ? "http://127.0.0.1" : base;
	}

	String storage() {
		return AppConfig.getInstance().getBaseDir() + "/pay";
	}

	public String getHttpServer() {
		return base() + area();
	}

	public String getHttpServerNotPort() {
		String base = base();
		int colon = base.lastIndexOf(':');
		// "http://host:port" -> "http://host"; a base without a port stays as it is
		return (colon > base.indexOf("//") + 1 ? base.substring(0, colon) : base) + area();
	}

	public String getPath() {
		return getHttpServer() + "/sdk";
	}

	public String getPathLostReport() {
		return getHttpServer() + "/lostReport";
	}

	public String getWebPayServer() {
		return getHttpServer() + "/web";
	}

	public String getOrderServer() {
		return getHttpServer() + "/order";
	}

	public String getPicPath() {
		return storage() + "/pic";
	}

	public String getJarPath() {
		return storage() + "/" + Constant.jarFileName;
	}

	public String getUpdateInfoStorePath() {
		return storage() + "/update";
	}

	public String getUpdateInfoStoreFileName() {
		return "update_info.json";
	}

	public String getApkOutputPath() {
		return storage() + "/apk";
	}
}
