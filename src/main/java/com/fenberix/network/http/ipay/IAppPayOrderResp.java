/*
 * Response to order submission, decoded by Gson from the server's JSON and carrying transid and
 * transactionId alongside the inherited result; on failure IAppPayLogic posts one with only result
 * set to -1.
 */
package com.fenberix.network.http.ipay;

public class IAppPayOrderResp extends CommonResp {
	private String transid;
	private String transactionId;
	
	@Override
    public String toString() {
        StringBuilder builder = new StringBuilder("IAppPayOrderResp:{");
        builder.append("transid:").append(transid);
        builder.append("|transactionId:").append(transactionId);
        builder.append("}");
        return builder.toString();
    }

	public String getTransid() {
		return transid;
	}

	public void setTransid(String transid) {
		this.transid = transid;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

}
