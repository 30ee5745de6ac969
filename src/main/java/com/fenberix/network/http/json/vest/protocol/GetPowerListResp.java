/*
 * Reply to the power list request. OBJ carries power as one json string that still needs its own
 * parsing, and OBJ is null until filled.
 */
package com.fenberix.network.http.json.vest.protocol;

/**
 * 获取权限列表的应答（json），OBJ.power是权限数组的json串
 */
public class GetPowerListResp {

	private PowerObj OBJ; // 权限数据

	public PowerObj getOBJ() {
		return OBJ;
	}

	/**
	 * 权限数据
	 */
	public static class PowerObj {

		private String power; // 权限数组的json串

		public String getPower() {
			return power;
		}

		@Override
		public String toString() {
			return "PowerObj [power=" + power + "]";
		}
	}

	@Override
	public String toString() {
		return "GetPowerListResp [OBJ=" + OBJ + "]";
	}
}
