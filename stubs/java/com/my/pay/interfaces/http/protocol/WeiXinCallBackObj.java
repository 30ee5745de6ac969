package com.my.pay.interfaces.http.protocol;

/**
 * Stand-in for the pay SDK's WeChat order (JSON from the pay page, read with Gson): the token,
 * agent id and transaction id the heepay plugin is started with.
 */
public class WeiXinCallBackObj {

	private String token;
	private String agentId;
	private String transactionId;

	public String getToken() {
		return token;
	}

	public String getAgentId() {
		return agentId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	@Override
	public String toString() {
		return "WeiXinCallBackObj [token=" + token + ", agentId=" + agentId + ", transactionId=" + transactionId + "]";
	}
}
