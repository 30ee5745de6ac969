/*
 * Stand-in server (local HTTP hosts of the app): the update check, POST /app?m=UPDATE with the JSON
 * {CMD:100, OBJ:{xUpdateInfo:{version,...}}} that HttpUpdateInfoPostRequest sends, answered with
 * {CMD:101, OBJ:{xUpdateDown:...}}. The newest version is a setting (yaya.stub.update.version, the
 * version code; yaya.stub.update.file names the package in the file store, yaya.stub.update.force
 * 1 for a forced update): without a newer version and its file the answer is "no update".
 */
package com.fenberix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateCheck implements HttpStubServer.Part {

	static final int UPDATE_REQ_CMD = 100;

	static final int UPDATE_RESP_CMD = 101;

	private final FileStore files;

	public UpdateCheck(FileStore files) {
		this.files = files;
	}

	@Override
	public void register(final HttpStubServer server) {
		server.route("/app", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				if (!"UPDATE".equals(call.query("m"))) {
					call.notFound();
					return;
				}
				check(call, server);
			}
		});
	}

	private void check(HttpStubServer.Call call, HttpStubServer server) throws IOException {
		JsonObject request;
		try {
			request = JsonParser.parseString(new String(call.body(), HttpStubServer.UTF8)).getAsJsonObject();
		} catch (RuntimeException e) {
			call.send(400, "text/plain", "not a JSON update request".getBytes(HttpStubServer.UTF8));
			return;
		}
		if (!request.has("CMD") || request.get("CMD").getAsInt() != UPDATE_REQ_CMD) {
			call.send(400, "text/plain", "unknown CMD".getBytes(HttpStubServer.UTF8));
			return;
		}
		int version = -1;
		JsonElement obj = request.get("OBJ");
		if (obj != null && obj.isJsonObject() && obj.getAsJsonObject().has("xUpdateInfo")) {
			JsonObject info = obj.getAsJsonObject().getAsJsonObject("xUpdateInfo");
			if (info.has("version")) {
				version = info.get("version").getAsInt();
			}
		}
		Map<String, Object> down = null;
		int latest = Integer.getInteger("yaya.stub.update.version", -1);
		String file = System.getProperty("yaya.stub.update.file");
		if (latest > version && file != null && files.exists(file)) {
			down = new LinkedHashMap<String, Object>();
			down.put("file_url", server.base() + "/" + FileStore.PATH + file);
			down.put("file_info", file);
			down.put("remark", System.getProperty("yaya.stub.update.remark", "Version " + latest));
			down.put("force", Integer.getInteger("yaya.stub.update.force", 0));
		}
		Map<String, Object> obj2 = new LinkedHashMap<String, Object>();
		obj2.put("xUpdateDown", down);
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		response.put("CMD", UPDATE_RESP_CMD);
		response.put("OBJ", obj2);
		call.json(response);
	}
}
