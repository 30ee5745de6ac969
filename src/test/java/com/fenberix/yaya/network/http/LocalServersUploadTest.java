/*
 * Writes a 400×200 PNG to a temporary folder and uploads it with HttpReqUtil.uploadPic, asking for
 * a 120-pixel thumbnail. The upload's listener fills an AtomicReference, and the test idles the
 * Robolectric main looper until that answer arrives. The JSON answer is then parsed, and both
 * returned paths are downloaded through ImageUtil.toAbsoluteUrl and checked against the file and
 * the requested size.
 */
package com.fenberix.yaya.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.ImageUtil;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/**
 * A picture uploaded through the app's HttpReqUtil (table_pic) to the local file server comes back
 * from the URLs the app builds of the answer (ImageUtil.toAbsoluteUrl): the file as sent, and a
 * thumbnail no larger than the size asked for.
 */
@RunWith(LocalServersRunner.class)
public class LocalServersUploadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void uploadedPictureIsServedBackWithItsThumbnail() throws Exception {
		BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		// One red pixel gives the image content beyond its default black fill, so the byte
		// comparison at the end checks real data.
		image.setRGB(10, 10, 0xff0000);
		File file = folder.newFile("photo.png");
		ImageIO.write(image, "png", file);
		// The expected bytes are read back from the written file, so the download is compared with
		// exactly what went to the server, not with the BufferedImage.
		byte[] sent = read(file.toURI().toURL());

		// The listener may run on another thread than the test, so the answer goes through an
		// AtomicReference; code and content are joined as "code content" so one reference holds
		// both.
		final AtomicReference<String> answer = new AtomicReference<String>();
		HttpReqUtil.uploadPic("", file.getPath(), 120, new UploadResultListener() {
			@Override
			public void notify(int resultCode, String content) {
				answer.set(resultCode + " " + content);
			}
		});
		// At most 200 rounds of 50 ms, about ten seconds; each round idles the main looper so
		// callbacks posted to it can run.
		for (int i = 0; i < 200 && answer.get() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(String.valueOf(answer.get()), answer.get() != null && answer.get().startsWith("0 "));
		// substring(2) drops the "0 " prefix checked above, leaving the JSON content.
		UploadFileRespInfo info = new Gson().fromJson(answer.get().substring(2), UploadFileRespInfo.class);

		assertArrayEquals(sent, read(new URL(ImageUtil.toAbsoluteUrl(info.getFile_id()))));
		BufferedImage thumbnail = ImageIO.read(new ByteArrayInputStream(read(new URL(ImageUtil.toAbsoluteUrl(info.getThumbnail())))));
		assertEquals(120, thumbnail.getWidth());
		// Width 120 with the 400×200 aspect ratio kept gives 200 × 120 / 400 = 60.
		assertEquals(60, thumbnail.getHeight());
	}

	/**
	 * Copies the stream in 8 KB chunks until read returns no more bytes; the finally block closes
	 * the stream even when a read throws.
	 */
	private static byte[] read(URL url) throws Exception {
		InputStream in = url.openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
