package core;

/**
 * Marks a constructor form; it carries nothing.
 */
public final class Marker {
}
