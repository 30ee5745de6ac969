/*
 * Response to the price query, decoded by Gson from the server's JSON; on failure IAppPayLogic
 * posts one with result -1 and a null pay point list.
 */
package com.fenberix.network.http.ipay;

import java.util.List;

public class GetAppPricesResp extends CommonResp {
	private List<IAppPaypointInfo> paypointInfos;

	@Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GetAppPricesResp:{");
        builder.append("paypointInfos:").append(paypointInfos);
        builder.append("}");
        return builder.toString();
    }

	public List<IAppPaypointInfo> getPaypointInfos() {
		return paypointInfos;
	}

	public void setPaypointInfos(List<IAppPaypointInfo> paypointInfos) {
		this.paypointInfos = paypointInfos;
	}
	
}
