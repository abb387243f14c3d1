/*
 * Produces a value on each newValue call; its type is left open.
 */
package threads;

public interface ValueFactory {
    Object newValue();
}
