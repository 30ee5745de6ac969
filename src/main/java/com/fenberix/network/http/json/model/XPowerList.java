/*
 * Wraps the power list; the getter returns the stored ArrayList itself, which is null until
 * filled.
 */
package com.fenberix.network.http.json.model;

import java.util.ArrayList;

/**
 * 权限列表
 */
public class XPowerList {

	private ArrayList<Power> power; // 权限

	public ArrayList<Power> getPower() {
		return power;
	}

	@Override
	public String toString() {
		return "XPowerList [power=" + power + "]";
	}
}
