/*
 * Marker interface with no methods, implemented by SimpleLoader and built by LoaderFactory.
 */
package loader;

public interface Loader {
}
