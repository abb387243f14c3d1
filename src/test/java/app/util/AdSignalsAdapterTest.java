/*
 * Exercises four separate behaviours of the shared AdSignalsAdapter instance under Robolectric,
 * whose ShadowLog records log output by tag. One test checks a Crashlytics log line gated on log
 * level, and one checks signal logging. Another reads PointF values parsed from JSON. The last
 * reads the MediaDataSource that initialize hands to a retriever. Each test checks the recorded
 * side effect rather than internal state.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.List;

import json.JsonReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSignalsAdapterTest {
    private final AdSignalsAdapter adapter = AdSignalsAdapter.instanceE;

    @Test
    public void crashlyticsEventIsNotedOnlyWhenDebugIsLoggable() {
        // With the tag's level left at its default, the test expects nothing written; after
        // setLoggable enables DEBUG, the same call writes one line.
        adapter.logEvent(new Bundle());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        adapter.logEvent(new Bundle());
        assertEquals("Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }

    @Test
    public void signalsAreLoggedIndentedAndPassedOn() throws Exception {
        JSONObject signals = new JSONObject().put("ms", 1);
        // The test expects g_4 to return the very object passed in and to write two lines under
        // the Ads tag: a heading, then the JSON pretty-printed with a two-space indent.
        assertSame(signals, adapter.g_4(signals));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals("Ad request signals:", logs.get(0).msg);
        assertEquals("{\n  \"ms\": 1\n}", logs.get(1).msg);
    }

    private static void assertPoint(Object point) {
        assertEquals(6f, ((PointF) point).x, 0f);
        assertEquals(8f, ((PointF) point).y, 0f);
    }

    @Test
    public void pointsComeFromArraysObjectsAndBareNumbers() throws Exception {
        // Each call passes scale 2f, so x 3 and y 4 become 6 and 8. An array uses its first two
        // numbers and skips the 9; an object is read by its x and y names in any order, skipping
        // other names such as z.
        assertPoint(adapter.parse(new JsonReader(new StringReader("[3, 4, 9]")), 2f));
        assertPoint(adapter.parse(new JsonReader(new StringReader("{\"y\": 4, \"z\": [1], \"x\": 3}")), 2f));
        JsonReader bare = new JsonReader(new StringReader("[3, 4, 9, 9]"));
        // Already inside the array, parse reads a bare pair; endArray follows at once, so the test
        // expects parse to leave the reader at the array's end, past both trailing 9s.
        bare.beginArray();
        assertPoint(adapter.parse(bare, 2f));
        bare.endArray();
        JsonReader text = new JsonReader(new StringReader("[\"3\"]"));
        text.beginArray();
        // A string where a number, array or object is expected is rejected, and the message names
        // the token type.
        assertEquals("Cannot convert json to point. Next token is STRING",
                assertThrows(IllegalArgumentException.class, () -> adapter.parse(text, 2f)).getMessage());
    }

    @Test
    public void bufferIsServedThroughInitialize() throws Exception {
        MediaDataSource[] given = new MediaDataSource[1];
        // The anonymous retriever only records the MediaDataSource it receives, so the test can
        // read from that source directly.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever() {
            @Override
            public void setDataSource(MediaDataSource dataSource) {
                given[0] = dataSource;
            }
        };
        ByteBuffer buffer = ByteBuffer.wrap("0123456789".getBytes());
        // With limit 8, only bytes '0' to '7' are exposed.
        buffer.limit(8);
        adapter.initialize(retriever, buffer);
        byte[] out = new byte[5];
        assertEquals(8, given[0].getSize());
        // Asking for 4 bytes from position 5 into offset 1 is cut to the 3 bytes left before the
        // limit, '5', '6' and '7'. out[0] and out[4] stay zero.
        assertEquals(3, given[0].readAt(5, out, 1, 4));
        assertArrayEquals(new byte[]{0, '5', '6', '7', 0}, out);
        // A read starting at the limit returns -1, end of data.
        assertEquals(-1, given[0].readAt(8, out, 0, 4));
        // Reads take their position per call, so the test expects the buffer's own position to
        // stay at 0.
        assertEquals(0, buffer.position());
    }
}
