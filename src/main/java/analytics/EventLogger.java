/*
 * One method takes an event's values packed into a Bundle.
 */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle bundle);
}
