/*
 * Turns an OpenHelperConfig into an OpenHelper for that database.
 */
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig config);
}
