/*
 * Stand-in server (local HTTP hosts of the app): the gift catalogues, GET
 * /getgiftinfo?appId=<id>&itemType=<n>[&barType=<b>] as LiveService1 calls it, answered with
 * {"result":200,"msg":"ok","giftInfoList":[GiftInfo...]}. The items come from a data file (setting
 * yaya.stub.gifts, default stubs/data/gifts.json): a JSON array of GiftInfo objects, each with the
 * itemType it belongs to (1 gifts, 4 cars, 5 horns, 6 props, 9 sofas, 10 play-with, 12 privileges,
 * 13 game gifts, 19 lucky, 21 special, 22 funny, 23 physical) and optionally a barType. An item's
 * icon (iconUrl, files/<name>: a picture of stubs/data/gifts, which this part publishes in the file
 * store, or one another part publishes there) is given as a full address on the HTTP server
 * (yaya.http.base), since the app downloads gift and car icons from the address as it comes.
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
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GiftCatalogue implements HttpStubServer.Part {

	static final int RESULT_OK = 200;

	static final int RESULT_BAD_REQUEST = 400;

	private final List<JsonObject> items = new ArrayList<JsonObject>();

	public GiftCatalogue(File file) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			JsonArray array = JsonParser.parseReader(reader).getAsJsonArray();
			String base = System.getProperty("yaya.http.base", "");
			for (JsonElement element : array) {
				JsonObject item = element.getAsJsonObject();
				if (item.has("iconUrl") && !item.get("iconUrl").getAsString().contains("://")) {
					item.addProperty("iconUrl", base + "/" + item.get("iconUrl").getAsString());
				}
				items.add(item);
			}
		} finally {
			reader.close();
		}
	}

	/** The file named by yaya.stub.gifts, default stubs/data/gifts.json. */
	public static File defaultFile() {
		return new File(System.getProperty("yaya.stub.gifts", "stubs/data/gifts.json"));
	}

	@Override
	public void register(HttpStubServer server) {
		try {
			FileStore.publish(new File("stubs/data/gifts"), FileStore.defaultDir());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.route("/getgiftinfo", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				call.json(answer(call.query("itemType"), call.query("barType")));
			}
		});
	}

	/** The gifts (GiftInfo JSON) of an item type and, when given, a bar type. */
	public List<JsonObject> items(int itemType, String barType) {
		List<JsonObject> result = new ArrayList<JsonObject>();
		for (JsonObject item : items) {
			if (!item.has("itemType") || item.get("itemType").getAsInt() != itemType) {
				continue;
			}
			if (barType != null && barType.length() > 0 && item.has("barType")
					&& !barType.equals(item.get("barType").getAsString())) {
				continue;
			}
			result.add(item);
		}
		return result;
	}

	/** Every item of every catalogue, in file order. */
	public List<JsonObject> all() {
		return new ArrayList<JsonObject>(items);
	}

	/** The gift of an id, in any catalogue, or null. */
	public JsonObject byId(long id) {
		for (JsonObject item : items) {
			if (item.has("id") && item.get("id").getAsLong() == id) {
				return item;
			}
		}
		return null;
	}

	private Map<String, Object> answer(String itemType, String barType) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		Long type = HttpStubServer.toLong(itemType);
		if (type == null) {
			answer.put("result", RESULT_BAD_REQUEST);
			answer.put("msg", "itemType missing");
			return answer;
		}
		answer.put("result", RESULT_OK);
		answer.put("msg", "ok");
		answer.put("giftInfoList", items(type.intValue(), barType));
		return answer;
	}
}
