/*
 * Stand-in server (local HTTP hosts of the app): the file server. POST /table_up?f=<name>&t=<token>
 * and /table_pic?f=<name>&t=<token>&x=<size> take the raw file as the body, store it under the
 * directory named by the setting yaya.stub.files (default target/stub-server/files) and answer
 * {"result":0,"file_id":...,"thumbnail":...,"voiceUrl":...}: ids are paths relative to the server
 * URL ("files/12_a.jpg"), which the app appends to it (ImageUtil.toAbsoluteUrl). table_pic also
 * makes a thumbnail no larger than x pixels when the file is an image. GET /files/<id> serves them.
 */
package com.fenberix.stub.server;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class FileStore implements HttpStubServer.Part {

	/** Path prefix under which stored files are served, relative to the server URL. */
	static final String PATH = "files/";

	private final File dir;

	private final AtomicLong ids;

	public FileStore(File dir) {
		this.dir = dir;
		dir.mkdirs();
		long max = 0;
		String[] names = dir.list();
		if (names != null) {
			for (String name : names) {
				int cut = name.indexOf('_');
				Long id = HttpStubServer.toLong(cut > 0 ? name.substring(0, cut) : name);
				if (id != null) {
					max = Math.max(max, id);
				}
			}
		}
		ids = new AtomicLong(max);
	}

	/** Copies the pictures of a data folder (named files/<name> by the data) into a store directory, which serves them. */
	static void publish(File pictures, File dir) throws IOException {
		File[] files = pictures.listFiles();
		if (files == null) {
			return;
		}
		dir.mkdirs();
		for (File file : files) {
			Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** The directory named by yaya.stub.files, default target/stub-server/files. */
	public static File defaultDir() {
		return new File(System.getProperty("yaya.stub.files", "target/stub-server/files"));
	}

	@Override
	public void register(HttpStubServer server) {
		server.route("/table_up", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				upload(call, 0);
			}
		});
		server.route("/table_pic", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				Long size = HttpStubServer.toLong(call.query("x"));
				upload(call, size == null ? 0 : size.intValue());
			}
		});
		server.routePrefix("/" + PATH, new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				serve(call);
			}
		});
	}

	/** True when a stored file of this name exists. */
	public boolean exists(String name) {
		return fileOf(name) != null;
	}

	private File fileOf(String name) {
		if (name == null || name.length() == 0 || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
			return null;
		}
		File file = new File(dir, name);
		return file.isFile() ? file : null;
	}

	private void upload(HttpStubServer.Call call, int thumbnailSize) throws IOException {
		byte[] body = call.body();
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		if (body.length == 0) {
			answer.put("result", 1L);
			answer.put("msg", "empty file");
			call.json(answer);
			return;
		}
		String original = call.query("f");
		String name = ids.incrementAndGet() + "_" + safe(original);
		write(new File(dir, name), body);
		String thumbnail = name;
		if (thumbnailSize > 0) {
			String small = thumbnail(name, body, thumbnailSize);
			if (small != null) {
				thumbnail = small;
			}
		}
		answer.put("result", 0L);
		answer.put("msg", "");
		answer.put("file_id", PATH + name);
		answer.put("thumbnail", PATH + thumbnail);
		answer.put("voiceUrl", PATH + name);
		call.json(answer);
	}

	private static String safe(String name) {
		if (name == null || name.length() == 0) {
			return "file";
		}
		String cleaned = name.replaceAll("[^A-Za-z0-9._-]", "_");
		return cleaned.startsWith(".") ? "_" + cleaned : cleaned;
	}

	/** Scales an image down to at most size pixels on its longer side; null when it isn't an image. */
	private String thumbnail(String name, byte[] body, int size) throws IOException {
		BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(body));
		if (image == null) {
			return null;
		}
		double scale = Math.min(1.0, (double) size / Math.max(image.getWidth(), image.getHeight()));
		int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
		int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
		BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = small.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		graphics.drawImage(image, 0, 0, width, height, null);
		graphics.dispose();
		String smallName = name.replaceAll("\\.[^.]*$", "") + "_s" + size + ".jpg";
		if (!ImageIO.write(small, "jpg", new File(dir, smallName))) {
			return null;
		}
		return smallName;
	}

	private static void write(File file, byte[] bytes) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}

	private void serve(HttpStubServer.Call call) throws IOException {
		File file = fileOf(call.path.substring(PATH.length() + 1));
		if (file == null) {
			call.notFound();
			return;
		}
		byte[] bytes = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			int off = 0;
			for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0;) {
				off += n;
			}
		} finally {
			in.close();
		}
		String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
		call.send(200, type == null ? "application/octet-stream" : type, bytes);
	}
}
