/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package listeners;

public interface Listener {
}
