/*
 * Static-only logging helper; the private constructor blocks instances, and messages go out at
 * info level.
 */
package adlog;

import android.util.Log;

/**
 * Writes ad messages to the log under the tag "Ads".
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }
}
