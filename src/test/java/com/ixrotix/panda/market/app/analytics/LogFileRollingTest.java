/*
 * Tests the rolling file logger by driving a FileLogHandler on the main looper through a
 * HandlerSink. Each write idles the looper, so the handler has run before the files are inspected;
 * the startup idle lets the folder be cleared before the first write. The tests cover rolling to
 * the next index when the newest file passes its size, clearing a folder of ten or more files on
 * start while keeping nine, and writing nothing when storage is not mounted.
 */
package com.ixrotix.panda.market.app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.ixrotix.panda.market.app.BackendRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.sink.HandlerSink;
import app.log.sink.file.FileLogHandler;

/**
 * The rolling log files: named by date and index, a new file once the newest is over its size, the folder cleared
 * when the logger starts with ten or more files, nothing written without mounted storage.
 */
@RunWith(BackendRunner.class)
public class LogFileRollingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Same date pattern as the file names, so the expected name for today can be built.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date());

    private static HandlerSink startLogger(File dir) {
        HandlerSink sink = new HandlerSink(new FileLogHandler(Looper.getMainLooper(), dir.getAbsolutePath()));
        // Runs the handler's startup work, including any clearing of old files, before the first
        // write.
        shadowOf(Looper.getMainLooper()).idle();
        return sink;
    }

    private static void write(HandlerSink sink, String line) {
        sink.write(Log.ERROR, "Test", line);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String read(File dir, String name) throws IOException {
        return Files.readString(new File(dir, name).toPath());
    }

    @Test
    public void linesGoToTodaysFirstFileUntilItIsOverItsSizeThenToTheNextOne() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = folder.newFolder("log");
        HandlerSink sink = startLogger(dir);
        write(sink, "first line\n");
        write(sink, "second line\n");
        assertArrayEquals(new String[] {TODAY + "_0.txt"}, dir.list());
        assertEquals("first line\nsecond line\n", read(dir, TODAY + "_0.txt"));

        // The newest file grows past 1501024 bytes: the next line starts the next file.
        try (RandomAccessFile full = new RandomAccessFile(new File(dir, TODAY + "_0.txt"), "rw")) {
            // One byte over the 1501024 limit, which is enough to force the next write into a new
            // file.
            full.setLength(1501025L);
        }
        write(sink, "third line\n");
        assertEquals("third line\n", read(dir, TODAY + "_1.txt"));
        // The full file is left as it was; the new line goes only to index 1.
        assertEquals(1501025L, new File(dir, TODAY + "_0.txt").length());
        write(sink, "fourth line\n");
        assertEquals("third line\nfourth line\n", read(dir, TODAY + "_1.txt"));
    }

    @Test
    public void aLoggerStartingOnTenOrMoreFilesClearsThemAllButNineAreKept() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File ten = folder.newFolder("ten");
        // Ten old files reach the clearing threshold.
        for (int i = 0; i < 10; i++) {
            Files.writeString(new File(ten, "2020_01_01_" + i + ".txt").toPath(), "old " + i);
        }
        write(startLogger(ten), "new line\n");
        // After start every old file is gone, leaving only today's first file.
        assertArrayEquals(new String[] {TODAY + "_0.txt"}, ten.list());
        assertEquals("new line\n", read(ten, TODAY + "_0.txt"));

        File nine = folder.newFolder("nine");
        for (int i = 0; i < 9; i++) {
            Files.writeString(new File(nine, "2020_01_01_" + i + ".txt").toPath(), "old " + i);
        }
        write(startLogger(nine), "new line\n");
        // Nine old files are kept, and the new file brings the count to ten.
        assertEquals(10, nine.list().length);
        // Nine files in the folder: today's search starts at index 8.
        assertEquals("new line\n", read(nine, TODAY + "_8.txt"));
    }

    @Test
    public void nothingIsWrittenWhileExternalStorageIsNotMounted() throws IOException {
        // With storage removed, the logger creates no file at all.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        File dir = folder.newFolder("log");
        write(startLogger(dir), "a line\n");
        assertEquals(0, dir.list().length);
    }
}
