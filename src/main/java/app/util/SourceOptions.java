package app.util;

/**
 * The options a stream source is made with.
 */
public final class SourceOptions {
}
