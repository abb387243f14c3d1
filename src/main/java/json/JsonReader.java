/*
 * Every call goes through read, which runs a Step and rethrows any IOException as
 * JsonReadException, so callers deal with one exception type. Step exists because the standard
 * functional interfaces cannot throw checked exceptions. The void calls return null to fit it.
 */
package json;

import java.io.IOException;
import java.io.Reader;

/**
 * android.util.JsonReader with tokens as numbers: peek() gives the JsonToken's ordinal + 1, so 1 is
 * BEGIN_ARRAY, 3 BEGIN_OBJECT, 5 NAME, 6 STRING, 7 NUMBER.
 */
public final class JsonReader {
    private interface Step<T> {
        T run() throws IOException;
    }

    private final android.util.JsonReader reader;

    public JsonReader(Reader in) {
        reader = new android.util.JsonReader(in);
    }

    private static <T> T read(Step<T> step) throws JsonReadException {
        try {
            return step.run();
        } catch (IOException e) {
            // The cause is kept, so the underlying reader's message stays available.
            throw new JsonReadException(e);
        }
    }

    public int peek() throws JsonReadException {
        // The other ordinals follow the same rule: END_ARRAY gives 2, END_OBJECT 4, BOOLEAN 8,
        // NULL 9 and END_DOCUMENT 10.
        return read(() -> reader.peek().ordinal() + 1);
    }

    public boolean hasNext() throws JsonReadException {
        return read(reader::hasNext);
    }

    public double nextDouble() throws JsonReadException {
        return read(reader::nextDouble);
    }

    public String nextName() throws JsonReadException {
        return read(reader::nextName);
    }

    /**
     * Skips a whole value, including any nested arrays or objects.
     */
    public void skipValue() throws JsonReadException {
        read(() -> { reader.skipValue(); return null; });
    }

    public void beginArray() throws JsonReadException {
        read(() -> { reader.beginArray(); return null; });
    }

    public void endArray() throws JsonReadException {
        read(() -> { reader.endArray(); return null; });
    }

    public void beginObject() throws JsonReadException {
        read(() -> { reader.beginObject(); return null; });
    }

    public void endObject() throws JsonReadException {
        read(() -> { reader.endObject(); return null; });
    }
}
