/*
 * Stand-in server (local HTTP hosts of the app): the recharge (iapppay) web calls of IAppPayLogic,
 * POST /iapppay/queryPrice and /iapppay/submitOrder, each with a Base64-encoded JSON body.
 * queryPrice answers the price points of the app ({"result":0,"paypointInfos":[...]}, from a data
 * file: setting yaya.stub.paypoints, default stubs/data/paypoints.json; realMoney in cents).
 * submitOrder checks the amount against the price point (or takes a custom amount above 0), makes
 * an order and answers its transid; billing is a stand-in, so every order stays unpaid.
 */
package com.fenberix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IAppPayOrders implements HttpStubServer.Part {

	static final long RESULT_OK = 0L;

	static final long RESULT_BAD_REQUEST = 1L;

	static final long RESULT_BAD_PRICE = 2L;

	/** One order; state is always "unpaid" here. */
	public static final class Order {
		public String transid;
		public String transactionId;
		public long fenberixId;
		public Long pointId;
		public long amountCents;
		public String state = "unpaid";
		public long createTime;
	}

	private final List<JsonObject> points = new ArrayList<JsonObject>();

	private final Map<String, Order> orders = new LinkedHashMap<String, Order>();

	private long lastOrder;

	public IAppPayOrders(File pricePoints) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(pricePoints), "UTF-8");
		try {
			JsonArray array = JsonParser.parseReader(reader).getAsJsonArray();
			for (JsonElement element : array) {
				points.add(element.getAsJsonObject());
			}
		} finally {
			reader.close();
		}
	}

	/** The file named by yaya.stub.paypoints, default stubs/data/paypoints.json. */
	public static File defaultFile() {
		return new File(System.getProperty("yaya.stub.paypoints", "stubs/data/paypoints.json"));
	}

	@Override
	public void register(HttpStubServer server) {
		server.route("/iapppay/queryPrice", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				JsonObject request = request(call);
				call.json(request == null ? answer(RESULT_BAD_REQUEST, "body is not Base64 JSON") : prices(request));
			}
		});
		server.route("/iapppay/submitOrder", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				JsonObject request = request(call);
				call.json(request == null ? answer(RESULT_BAD_REQUEST, "body is not Base64 JSON") : submit(request));
			}
		});
	}

	public synchronized List<Order> orders() {
		return new ArrayList<Order>(orders.values());
	}

	private static JsonObject request(HttpStubServer.Call call) throws IOException {
		try {
			String json = new String(Base64.getMimeDecoder().decode(call.body()), HttpStubServer.UTF8);
			return JsonParser.parseString(json).getAsJsonObject();
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static Map<String, Object> answer(long result, String msg) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("result", result);
		answer.put("msg", msg);
		return answer;
	}

	private static String string(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static Long number(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? null : Long.valueOf(value.getAsLong());
	}

	/** The price points of the request's app (points without an appId belong to every app). */
	private Map<String, Object> prices(JsonObject request) {
		String appId = string(request, "appId");
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject point : points) {
			String pointApp = string(point, "appId");
			if (pointApp == null || pointApp.equals(appId)) {
				list.add(point);
			}
		}
		Map<String, Object> answer = answer(RESULT_OK, "");
		answer.put("paypointInfos", list);
		return answer;
	}

	private JsonObject point(Long pointId) {
		for (JsonObject point : points) {
			if (pointId.equals(number(point, "pointId"))) {
				return point;
			}
		}
		return null;
	}

	private synchronized Map<String, Object> submit(JsonObject request) {
		Long user = number(request, "fenberixId");
		Long pointId = number(request, "pointId");
		JsonElement priceValue = request.get("price");
		if (user == null || priceValue == null || priceValue.isJsonNull()) {
			return answer(RESULT_BAD_REQUEST, "fenberixId and price are needed");
		}
		long cents = Math.round(priceValue.getAsDouble() * 100);
		if (pointId != null) {
			JsonObject point = point(pointId);
			if (point == null) {
				return answer(RESULT_BAD_PRICE, "no such price point");
			}
			if (number(point, "realMoney").longValue() != cents) {
				return answer(RESULT_BAD_PRICE, "amount does not match the price point");
			}
		} else if (cents <= 0) {
			return answer(RESULT_BAD_PRICE, "amount must be above 0");
		}
		Order order = new Order();
		order.fenberixId = user;
		order.pointId = pointId;
		order.amountCents = cents;
		order.createTime = System.currentTimeMillis();
		order.transactionId = String.format("%d%06d", order.createTime, ++lastOrder);
		order.transid = "T" + order.transactionId;
		orders.put(order.transid, order);
		Map<String, Object> answer = answer(RESULT_OK, "");
		answer.put("transid", order.transid);
		answer.put("transactionId", order.transactionId);
		return answer;
	}
}
