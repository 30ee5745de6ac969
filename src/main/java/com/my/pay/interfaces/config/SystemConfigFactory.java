package com.my.pay.interfaces.config;

import com.my.pay.interfaces.constant.Constant;

/**
 * Holds the one SystemConfig chosen by buildConfig; every getter delegates to it, so buildConfig
 * must run before any getter or the delegate call throws NullPointerException.
 */
public class SystemConfigFactory {

	private SystemConfig systemConfig;
	private static SystemConfigFactory systemConfigFactory;

	
	private SystemConfigFactory(){
		
	}
	
	/**
	 * 获取单例
	 */
	public synchronized static SystemConfigFactory getInstance(){
		if(null == systemConfigFactory ){
			systemConfigFactory = new SystemConfigFactory();
		}
		return systemConfigFactory;
	}
	
	/**
	 * A null param selects the product config and turns logging off; "test" or "product" (any
	 * case) pick that config; any other value falls back to the test config with logging off.
	 */
	public void buildConfig(String param){
		if(null == param){
			getInstance().systemConfig = new ProductSystemConfig();
			Constant.LEVLE = Constant.LOG_NONE;
		}else if("test".equalsIgnoreCase(param)){
			getInstance().systemConfig = new TestSystemConfig();
		}else if("product".equalsIgnoreCase(param)){
			getInstance().systemConfig = new ProductSystemConfig();
		}else{
			getInstance().systemConfig = new TestSystemConfig();
			Constant.LEVLE = Constant.LOG_NONE;
		}
	}
	
	public String getPath(){
		return systemConfig.getPath();
	}
	
	public String getHttpServer(){
		return systemConfig.getHttpServer();
	}
	
	public String getPathLostReport(){
		return systemConfig.getPathLostReport();
	}
	
	public String getWebPayServer(){
		return systemConfig.getWebPayServer();
	}
	
	public String getJarPath(){
		return systemConfig.getJarPath();
	}
	public String getUpdateInfoStrorePath(){
		return systemConfig.getUpdateInfoStorePath();
	}
	
	public String getUpdateInfoStroreFileName(){
		return systemConfig.getUpdateInfoStoreFileName();
	}
	
	
	public String getApkOutputPath(){
		return systemConfig.getApkOutputPath();
	}
	
	public String getHttpServerNotPort(){
		return systemConfig.getHttpServerNotPort();
	}
	
	public String getPicPath(){
		return systemConfig.getPicPath();
	}
	
	public String getOrderServer(){
		return systemConfig.getOrderServer();
	}
}
