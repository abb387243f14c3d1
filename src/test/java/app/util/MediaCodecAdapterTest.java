/*
 * Checks three behaviours of the shared MediaCodecAdapter instance under Robolectric. The first is
 * parsing a Scale from JSON. The second is the values g_5 gives for codec names built as vj1. The
 * third is opening a file as a ParcelFileDescriptor and closing it, checked alongside
 * StreamSourceFactory, which does the same with an InputStream.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.vj1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.Files;

import json.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import values.Scale;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecAdapterTest {
    private final MediaCodecAdapter adapter = MediaCodecAdapter.instance;

    private static void assertScale(Object scale) {
        // Inputs 50 and 200 become 1 and 4: each is taken as a percentage, divided by 100, then
        // multiplied by the 2f scale passed to parse.
        assertEquals(1f, ((Scale) scale).scaleX, 0f);
        assertEquals(4f, ((Scale) scale).scaleY, 0f);
    }

    @Test
    public void scalesArePercentagesFromArraysOrBareNumbers() throws Exception {
        // The third value, 7, is ignored.
        assertScale(adapter.parse(new JsonReader(new StringReader("[50, 200, 7]")), 2f));
        JsonReader bare = new JsonReader(new StringReader("[50, 200, 7]"));
        // Inside the array, parse reads a bare pair and the test closes the array afterwards.
        bare.beginArray();
        assertScale(adapter.parse(bare, 2f));
        bare.endArray();
        // Unlike the point parser, an object is not accepted here and fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> adapter.parse(new JsonReader(new StringReader("{\"x\": 50}")), 2f));
    }

    @Test
    public void frameworkCodecsRankFirst() {
        // Case matters: the OMX.google. and c2.android. names give 1, while the lower-case
        // spelling gives 0.
        assertEquals(1, adapter.g_5(new vj1("OMX.google.aac.decoder")));
        assertEquals(1, adapter.g_5(new vj1("c2.android.aac.decoder")));
        assertEquals(0, adapter.g_5(new vj1("omx.google.aac.decoder")));
        // API 35: the MTK raw decoder is not ranked down.
        assertEquals(0, adapter.g_5(new vj1("OMX.MTK.AUDIO.DECODER.RAW")));
    }

    @Test
    public void fileOpenersOpenAndClose() throws Exception {
        File file = File.createTempFile("opener", ".bin");
        Files.write(file.toPath(), "ab".getBytes());
        // open returns Object, so the test casts to the type this opener produces.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) adapter.open(file);
        assertEquals('a', new FileInputStream(descriptor.getFileDescriptor()).read());
        adapter.close(descriptor);
        // After close, the descriptor's FileDescriptor is no longer valid.
        assertFalse(descriptor.getFileDescriptor().valid());

        StreamSourceFactory factory = new StreamSourceFactory();
        InputStream stream = (InputStream) factory.open(file);
        assertEquals('a', stream.read());
        factory.close(stream);
        // A read after close throws IOException, showing that close shut the stream.
        assertThrows(IOException.class, stream::read);

        file.delete();
        // Once the file is gone, both openers throw FileNotFoundException rather than returning
        // null.
        assertThrows(FileNotFoundException.class, () -> adapter.open(file));
        assertThrows(FileNotFoundException.class, () -> factory.open(file));
    }
}
