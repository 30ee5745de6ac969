package com.my.pay.interfaces.config;

/**
 * Stand-in for the pay SDK's test configuration: the "test" area of the local pay server address
 * (see SystemConfig).
 */
public class TestSystemConfig extends SystemConfig {

	@Override
	protected String area() {
		return "/pay/test";
	}
}
