/*
 * Hands back one object on each call, typed only as Object.
 */
package inject;

public interface Provider {
    Object get();
}
