/*
 * Tests Logger's static settings: a log file path, a debug switch, a tag and a minimum level. Each
 * written line reads priority letter, slash, tag, space, caller's tag, colon, message, for example
 * "D/yaya YayaApplication: step 1". Because these settings are static, they are reset after every
 * test to no file, debug on and level 0.
 */
package com.fenberix.yaya.util.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void reset() {
        // Static settings outlive a test, so a file left set here would receive the next test's
        // lines.
        Logger.setLogFile(null);
        Logger.setDebug(true);
        Logger.setLevel(0);
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void logLineIsAppendedToTheFileItsFolderIsCreatedFor() throws Exception {
        // The folders yaya/logs do not exist under the temporary root; the test shows that Logger
        // creates them before appending.
        File file = new File(tmp.getRoot(), "yaya/logs/debug.log");
        Logger.setDebug(true);
        Logger.setTag("yaya");
        Logger.setLogFile(file.getPath());
        Logger.setLevel(0);

        Logger.debug("YayaApplication", "step 1");
        Logger.error("Http", "timeout");

        String text = read(file);
        assertTrue(text, text.contains("D/yaya YayaApplication: step 1\n"));
        assertTrue(text, text.contains("E/yaya Http: timeout\n"));
    }

    @Test
    public void debugOffKeepsOnlyWarningsAndErrorsAndLevelDropsLowerPriorities() throws Exception {
        File file = new File(tmp.getRoot(), "debug.log");
        Logger.setLogFile(file.getPath());
        // With debug off, even at level 0 an info line is dropped while a warning is written.
        Logger.setDebug(false);
        Logger.setLevel(0);
        Logger.info("A", "info while debug off");
        Logger.warn("A", "warn while debug off");

        Logger.setDebug(true);
        // Log.ERROR is 6 and Log.WARN is 5, so a warning falls below the level and is dropped,
        // while e, the short form of error, passes.
        Logger.setLevel(Log.ERROR);
        Logger.warn("B", "warn under level error");
        Logger.e("B", "error under level error");

        String text = read(file);
        assertFalse(text, text.contains("info while debug off"));
        assertTrue(text, text.contains("warn while debug off"));
        assertFalse(text, text.contains("warn under level error"));
        assertTrue(text, text.contains("error under level error"));
    }
}
