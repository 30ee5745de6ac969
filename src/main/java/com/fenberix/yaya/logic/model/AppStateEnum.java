package com.fenberix.yaya.logic.model;

/**
 * 游戏安装-卸载状态
 * 
 */
public enum AppStateEnum {
	/** 安装状态 **/
	INSTALL,
	/** 卸载状态，需要下载的状态 **/
	UNINSTALL
}
