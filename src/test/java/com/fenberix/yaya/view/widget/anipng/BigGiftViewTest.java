/*
 * Tests big-gift playback through BigGiftView and GiftUnpacker. The first test builds the folder
 * that unpacking leaves beside a gift zip, hands the view its surface, plays the zip path and
 * polls the main looper until the end callback. It checks one start and one end, the folder
 * deleted and the view hidden again. The second test unpacks a zip with a folder prefix and a flat
 * zip and checks where their list file ends up.
 */
package com.fenberix.yaya.view.widget.anipng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.fenberix.yaya.AppRunner;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A big-gift animation through BigGiftView and the anipng renderer (libanipng stand-in). */
@RunWith(AppRunner.class)
public class BigGiftViewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aBigGiftPlaysToItsEndAndItsUnpackedFolderIsDeleted() throws Exception {
        // what GiftUnpacker.unpack leaves next to the downloaded car.zip
        File folder = tmp.newFolder("car");
        // car.list names three frames; the frame files themselves are not written here.
        Files.write(new File(folder, "car.list").toPath(), "f1.png\nf2.png\nf3.png\n".getBytes(StandardCharsets.UTF_8));
        BigGiftView view = new BigGiftView(RuntimeEnvironment.getApplication());
        final List<String> calls = new ArrayList<String>();
        view.setPlayCallback(new PlayCallback() {
            @Override
            public void onPlayStart() {
                calls.add("start");
            }

            @Override
            public void onPlayEnd() {
                calls.add("end");
            }
        });
        // the surface comes up and is handed to the renderer
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        assertEquals(View.GONE, view.getVisibility());

        // The path given is ".../car.zip"; what plays is the unpacked folder of the same name
        // beside it.
        view.play(folder.getPath() + ".zip");

        // The loop polls for up to 10 seconds and idles the main looper every 5 ms, so callbacks
        // posted from the render side run; it stops as soon as "end" is recorded.
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains("end") && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("start", "end"), calls);
        assertFalse(folder.exists());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aBigGiftZipWithoutFolderEntriesUnpacksIntoTheGiftsFolder() throws Exception {
        // one zip holds its files in a folder but lists no folder entry, the other is flat
        for (String[] gift : new String[][] { { "car", "anim/" }, { "boat", "" } }) {
            File zip = new File(tmp.getRoot(), gift[0] + ".zip");
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
            out.putNextEntry(new ZipEntry(gift[1] + "anim.list"));
            out.write("f1.png\n".getBytes(StandardCharsets.UTF_8));
            out.close();

            GiftUnpacker.unpack(zip.getPath());

            // Both end up as <name>/anim.list beside the zip, so car's inner "anim/" folder does
            // not carry over: "car/anim.list" and "boat/anim.list".
            assertTrue(new File(tmp.getRoot(), gift[0] + "/anim.list").isFile());
        }
    }
}
