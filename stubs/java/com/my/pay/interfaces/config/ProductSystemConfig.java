package com.my.pay.interfaces.config;

/**
 * Stand-in for the pay SDK's product configuration: the "product" area of the local pay server
 * address (see SystemConfig).
 */
public class ProductSystemConfig extends SystemConfig {

	@Override
	protected String area() {
		return "/pay/product";
	}
}
