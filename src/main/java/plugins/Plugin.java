/*
 * Marker interface with no methods; it asks nothing of implementers.
 */
package plugins;

public interface Plugin {
}
