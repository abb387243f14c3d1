/*
 * Static helper for the JSON reader that turns either point layout into a new PointF, multiplying
 * both axes by one scale.
 */
package parser;

import android.graphics.PointF;

import json.JsonReadException;
import json.JsonReader;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Reads a point written as an array [x, y, ...] (values after the first two are skipped) or as
     * an object {"x": x, "y": y} (other names are skipped), and scales both coordinates.
     */
    public static PointF jsonToPoint(JsonReader reader, float scale) throws JsonReadException {
        // Both start at 0, so an object without "x" or "y" yields 0 on that axis.
        float x = 0f;
        float y = 0f;
        // Peek code 1 selects the array layout; any other token is read as an object.
        if (reader.peek() == 1) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Skips the extra elements so that endArray finds the closing bracket next.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            // Names may come in any order, and a repeated name keeps its last value.
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        // Example: [2, 3] with scale 1.5 gives the point (3.0, 4.5).
        return new PointF(x * scale, y * scale);
    }
}
