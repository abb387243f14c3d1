package options;

/**
 * The options a load runs with.
 */
public final class Options {
}
