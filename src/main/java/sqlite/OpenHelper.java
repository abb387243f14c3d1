package sqlite;

/**
 * Opens and creates one database.
 */
public interface OpenHelper {
}
