/*
 * Appends messages with a timestamp, returns the stored log as text, and closes the store.
 */
package logs;

public interface LogStore {
    void writeLog(String message, long timestamp);

    String getLogText();

    void closeLog();
}
