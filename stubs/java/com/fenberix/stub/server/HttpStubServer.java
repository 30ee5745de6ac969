/*
 * Stand-in server (local HTTP hosts of the app): one HTTP server on loopback (the JDK's
 * com.sun.net.httpserver) standing in for all the hosts the app calls over HTTP; the setting
 * yaya.http.base points every one of the app's HTTP URLs at it with their paths kept. Requests are
 * routed by path (repeated slashes, which some of the app's URLs carry, are collapsed) to the
 * endpoint classes (UpdateCheck, GiftCatalogue, FileStore, Forum, SpeechDiscern, IAppPayOrders,
 * CrashReports). Parts may be added while it runs.
 */
package com.fenberix.stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class HttpStubServer {

	static final Charset UTF8 = Charset.forName("UTF-8");

	/** One endpoint (or a group of them under a path prefix). */
	public interface Endpoint {
		void handle(Call call) throws IOException;
	}

	/** A group of endpoints with their own state. */
	public interface Part {
		void register(HttpStubServer server);
	}

	/** One request and its answer. */
	public static final class Call {
		private final HttpExchange exchange;
		public final String path;
		private final Map<String, List<String>> query;
		private byte[] body;
		private Map<String, List<String>> form;

		Call(HttpExchange exchange, String path) {
			this.exchange = exchange;
			this.path = path;
			this.query = parse(exchange.getRequestURI().getRawQuery());
		}

		public String method() {
			return exchange.getRequestMethod();
		}

		/** A query parameter (first value), or null. */
		public String query(String name) {
			List<String> values = query.get(name);
			return values == null || values.isEmpty() ? null : values.get(0);
		}

		/** The request body. */
		public byte[] body() throws IOException {
			if (body == null) {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				body = out.toByteArray();
			}
			return body;
		}

		/** A parameter of a URL-encoded form body (first value), or null. */
		public String form(String name) throws IOException {
			List<String> values = forms(name);
			return values.isEmpty() ? null : values.get(0);
		}

		/** All values of a form parameter (a form may repeat one, e.g. pics). */
		public List<String> forms(String name) throws IOException {
			if (form == null) {
				form = parse(new String(body(), UTF8));
			}
			List<String> values = form.get(name);
			return values == null ? new ArrayList<String>() : values;
		}

		/** A form parameter as a Long; null when absent or not a number (the app sends "null"). */
		public Long formLong(String name) throws IOException {
			return toLong(form(name));
		}

		public void json(Object value) throws IOException {
			send(200, "application/json; charset=utf-8", new Gson().toJson(value).getBytes(UTF8));
		}

		public void send(int status, String contentType, byte[] bytes) throws IOException {
			exchange.getResponseHeaders().set("Content-Type", contentType);
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}

		public void notFound() throws IOException {
			send(404, "text/plain", ("not found: " + path).getBytes(UTF8));
		}
	}

	static Long toLong(String value) {
		if (value == null) {
			return null;
		}
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Parses a=1&b=2&b=3; the app appends some values unencoded, so bad escapes are kept as they are. */
	static Map<String, List<String>> parse(String text) {
		Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
		if (text == null || text.length() == 0) {
			return values;
		}
		for (String pair : text.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq));
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
			List<String> list = values.get(name);
			if (list == null) {
				list = new ArrayList<String>();
				values.put(name, list);
			}
			list.add(value);
		}
		return values;
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (IllegalArgumentException e) {
			return text;
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	private final Map<String, Endpoint> exact = new ConcurrentHashMap<String, Endpoint>();

	private final Map<String, Endpoint> prefixes = new ConcurrentHashMap<String, Endpoint>();

	private HttpServer server;

	private String base;

	/** Answers requests to exactly this path. */
	public void route(String path, Endpoint endpoint) {
		exact.put(path, endpoint);
	}

	/** The endpoint answering exactly this path, or null (a part sharing the path hands it the rest). */
	public Endpoint endpoint(String path) {
		return exact.get(path);
	}

	/** Answers requests to paths starting with this prefix (e.g. "/subject/"). */
	public void routePrefix(String prefix, Endpoint endpoint) {
		prefixes.put(prefix, endpoint);
	}

	public <P extends Part> P add(P part) {
		part.register(this);
		return part;
	}

	/** Starts on the given port (0: a free one) of the given host; returns the port. */
	public synchronized int start(String host, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				dispatch(exchange);
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		int bound = server.getAddress().getPort();
		base = "http://" + host + ":" + bound;
		return bound;
	}

	/** The port it listens on. */
	public int port() {
		return server.getAddress().getPort();
	}

	/** scheme://host:port of this server, no trailing slash. */
	public String base() {
		return base;
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private void dispatch(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
		Call call = new Call(exchange, path);
		try {
			Endpoint endpoint = exact.get(path);
			if (endpoint == null) {
				for (Map.Entry<String, Endpoint> entry : prefixes.entrySet()) {
					if (path.startsWith(entry.getKey())) {
						endpoint = entry.getValue();
						break;
					}
				}
			}
			if (endpoint == null) {
				System.err.println("[stub-http] no endpoint for " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
				call.notFound();
			} else {
				if (Boolean.getBoolean("yaya.stub.verbose")) {
					System.out.println("[stub-http] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
				}
				endpoint.handle(call);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			call.send(500, "text/plain", String.valueOf(e).getBytes(UTF8));
		} finally {
			exchange.close();
		}
	}
}
